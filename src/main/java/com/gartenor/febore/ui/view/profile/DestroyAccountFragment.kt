/*
 * Fills the account-destroy screen: it masks the stored phone number into a heading and shows or
 * hides three groups from Boolean flags in the fragment's arguments. initView attaches the
 * ProxyClick handler to the binding, reads appViewModel.phone once and sets each group's
 * visibility. The binding exists only between onCreateView and onDestroyView.
 */
package com.gartenor.febore.ui.view.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.appViewModel
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.databinding.FragmentDestroyAccountBinding

class DestroyAccountFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): DestroyAccountFragment {
            return DestroyAccountFragment()
        }
    }

    private var _binding: FragmentDestroyAccountBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView.
     */
    private val mBinding get() = _binding!!

    /**
     * Each flag is read lazily on first access, and a missing bundle or key yields false.
     * newInstance sets no arguments, so all three flags are false and every group is shown.
     */
    private val balance: Boolean? by lazy { if (arguments == null) false else arguments?.getBoolean("balance", false) }
    private val groupState: Boolean? by lazy { if (arguments == null) false else arguments?.getBoolean("groupState", false) }
    private val settledBalance: Boolean? by lazy { if (arguments == null) false else arguments?.getBoolean("settledBalance", false) }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDestroyAccountBinding.inflate(inflater, container, false)
        return mBinding.root
    }


    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
        val phone = appViewModel.phone.value
        if (StringHelper.isNotEmpty(phone)) {
            // Masking runs only for an 11-character number: 12345678901 becomes 123****8901. Any
            // other length leaves the text view as the layout defines it.
            if (phone!!.length == 11) {
                mBinding.destroyAccountPhone.text = "将${phone.substring(0, 3)}****${
                    phone.substring(
                        7,
                        11
                    )
                }登录的账号注销"
            }
        }
        // A true flag hides its group, while false shows it: groupState drives group 1,
        // settledBalance group 2 and balance group 3.
        if (groupState!!) {
            mBinding.destroyGroup1.visibility = View.GONE
        } else {
            mBinding.destroyGroup1.visibility = View.VISIBLE
        }
        if (settledBalance!!) {
            mBinding.destroyGroup2.visibility = View.GONE
        } else {
            mBinding.destroyGroup2.visibility = View.VISIBLE
        }
        if (balance!!) {
            mBinding.destroyGroup3.visibility = View.GONE
        } else {
            mBinding.destroyGroup3.visibility = View.VISIBLE
        }
    }

    override fun createObserver() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun eventMessageOk(message: EventMessage) {

    }

    override fun loadDataOnce() {

    }


    inner class ProxyClick {

        fun setOnDestroyAccount() {
        }
    }
}
