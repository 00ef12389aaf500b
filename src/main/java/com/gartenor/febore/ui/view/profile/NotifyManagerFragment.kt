/*
 * Shows seven switch rows, each tied to a notification setting numbered 1 to 7 in CacheHelper,
 * where a stored 0 means on and is shown as a checked switch. initView first sets every switch
 * from the stored values. It then gives each row a click handler that reads the stored value,
 * flips it and sets the switch to match. Because the stored value, not the switch's own state,
 * decides each toggle, the row and the cache stay in step.
 */
package com.gartenor.febore.ui.view.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.databinding.FragmentNotifyManagerBinding
import com.gartenor.febore.helper.CacheHelper

class NotifyManagerFragment: BaseFragment() {

    private var _binding: FragmentNotifyManagerBinding? = null
    /**
     * Throws NullPointerException when read while _binding is null, so initView's work must run
     * after onCreateView has set it.
     */
    private val mBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentNotifyManagerBinding.inflate(inflater, container, false)

        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.apply {
            // Only an exact 0 counts as on. Any other stored value, 1 or otherwise, leaves the
            // switch unchecked.
            mItemLayout1.setSwitchChecked(CacheHelper.getNotificationState(1) == 0)
            mItemLayout2.setSwitchChecked(CacheHelper.getNotificationState(2) == 0)
            mItemLayout3.setSwitchChecked(CacheHelper.getNotificationState(3) == 0)
            mItemLayout4.setSwitchChecked(CacheHelper.getNotificationState(4) == 0)
            mItemLayout5.setSwitchChecked(CacheHelper.getNotificationState(5) == 0)
            mItemLayout6.setSwitchChecked(CacheHelper.getNotificationState(6) == 0)
            mItemLayout7.setSwitchChecked(CacheHelper.getNotificationState(7) == 0)
            // Example: if setting 1 holds 0, a tap stores 1 and unchecks the switch, and the next
            // tap reads 1, stores 0 and checks it again. Any value other than 0 is reset to 0 on
            // the first tap.
            mItemLayout1.setOnSwitchClick {
                if (CacheHelper.getNotificationState(1) == 0) {
                    CacheHelper.setNotificationState(1, 1)
                    mItemLayout1.setSwitchChecked(false)
                } else {
                    CacheHelper.setNotificationState(1, 0)
                    mItemLayout1.setSwitchChecked(true)
                }
            }
            // Same toggle as row 1, applied to setting 2. Rows 3 to 7 below repeat it with their
            // own index, so changing the on/off encoding means editing all seven handlers as well
            // as the initial setup above.
            mItemLayout2.setOnSwitchClick {
                if (CacheHelper.getNotificationState(2) == 0) {
                    CacheHelper.setNotificationState(2, 1)
                    mItemLayout2.setSwitchChecked(false)
                } else {
                    CacheHelper.setNotificationState(2, 0)
                    mItemLayout2.setSwitchChecked(true)
                }
            }
            mItemLayout3.setOnSwitchClick {
                if (CacheHelper.getNotificationState(3) == 0) {
                    CacheHelper.setNotificationState(3, 1)
                    mItemLayout3.setSwitchChecked(false)
                } else {
                    CacheHelper.setNotificationState(3, 0)
                    mItemLayout3.setSwitchChecked(true)
                }
            }
            mItemLayout4.setOnSwitchClick {
                if (CacheHelper.getNotificationState(4) == 0) {
                    CacheHelper.setNotificationState(4, 1)
                    mItemLayout4.setSwitchChecked(false)
                } else {
                    CacheHelper.setNotificationState(4, 0)
                    mItemLayout4.setSwitchChecked(true)
                }
            }
            mItemLayout5.setOnSwitchClick {
                if (CacheHelper.getNotificationState(5) == 0) {
                    CacheHelper.setNotificationState(5, 1)
                    mItemLayout5.setSwitchChecked(false)
                } else {
                    CacheHelper.setNotificationState(5, 0)
                    mItemLayout5.setSwitchChecked(true)
                }
            }
            mItemLayout6.setOnSwitchClick {
                if (CacheHelper.getNotificationState(6) == 0) {
                    CacheHelper.setNotificationState(6, 1)
                    mItemLayout6.setSwitchChecked(false)
                } else {
                    CacheHelper.setNotificationState(6, 0)
                    mItemLayout6.setSwitchChecked(true)
                }
            }
            mItemLayout7.setOnSwitchClick {
                if (CacheHelper.getNotificationState(7) == 0) {
                    CacheHelper.setNotificationState(7, 1)
                    mItemLayout7.setSwitchChecked(false)
                } else {
                    CacheHelper.setNotificationState(7, 0)
                    mItemLayout7.setSwitchChecked(true)
                }
            }
        }
    }

    override fun createObserver() {

    }

    inner class ProxyClick {

    }



    override fun eventMessageOk(message: EventMessage) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the binding reference when the fragment is destroyed. Any later read of mBinding
        // throws.
        _binding = null
    }
}
