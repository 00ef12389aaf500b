/*
 * Shows a date picker dialog whose default, range, visible columns and wheel wrapping depend on a
 * type string and an optional starting timestamp. Both values arrive as newInstance arguments.
 * onCreate reads the arguments, and initView seeds currentTime and configures datePicker for the
 * type. The picker's change listener then keeps currentTime in step with the wheel. Submitting
 * hands currentTime to the caller's OnItemClickListener and dismisses; cancelling only dismisses.
 * A timestamp of 0 means no default was given, so each branch falls back to now or, for unknown
 * types, a fixed time.
 */
package com.gartenor.febore.ui.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartenor.febore.base.BaseDialogFragment
import com.gartenor.febore.databinding.FragmentDatePickBinding

class DatePickFragment : BaseDialogFragment() {

    private var _binding: FragmentDatePickBinding? = null
    private val mBinding get() = _binding!!

    /**
     * Selects the configuration branch in initView; "1" to "6" have their own ranges and any other
     * value falls to the final branch.
     */
    private var type = "0"
    /**
     * 0 stands for no supplied default; type "6" also uses this value as its lower bound.
     */
    private var defaultTime : Long = 0
    /**
     * Result returned on submit; starts at the shown default and follows the wheel.
     */
    private var currentTime: Long = 946656000000
    /**
     * Optional; if it is never set, submit still dismisses but the chosen time is not delivered
     * anywhere.
     */
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // These defaults match the field initializers, so missing arguments behave like
            // newInstance("0", 0).
            type = it.getString("ARG_PARAM", "0")
            defaultTime = it.getLong("ARG_PARAM_TIME", 0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDatePickBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        showDialog(mBinding.root)
        mBinding.click = ProxyClick()
        // Uses the same precedence as the picker setup below: a non-zero default wins, types 1 to
        // 6 fall back to now, and other types keep the initial value, which equals the last
        // branch's shown default. For example, type "2" with timestamp 0 gives currentTime = now.
        currentTime = when {
            defaultTime != 0L -> defaultTime
            type in arrayOf("1", "2", "3", "4", "5", "6") -> System.currentTimeMillis()
            else -> currentTime
        }
        when (type) {
            "1" -> {
                if (defaultTime == 0L) {
                    mBinding.datePicker.setDefaultMillisecond(System.currentTimeMillis())
                } else {
                    mBinding.datePicker.setDefaultMillisecond(defaultTime)
                }
                // Type 1 looks forward, from now to 30 days ahead (86400000 ms is one day). It
                // shows display columns 0 to 4 and lets the wheel wrap.
                mBinding.datePicker.setMinMillisecond(System.currentTimeMillis())
                mBinding.datePicker.setMaxMillisecond(System.currentTimeMillis() + 86400000L * 30)
                mBinding.datePicker.setDisplayType(intArrayOf(0, 1, 2, 3, 4))
                mBinding.datePicker.setWrapSelectorWheel(true)
            }
            "2" -> {
                if (defaultTime == 0L) {
                    mBinding.datePicker.setDefaultMillisecond(System.currentTimeMillis())
                } else {
                    mBinding.datePicker.setDefaultMillisecond(defaultTime)
                }
                // Types 2 to 5 differ only in lower bound and wrapping; each ends at now and shows
                // display columns 0, 1 and 2.
                mBinding.datePicker.setMinMillisecond(1680710400000)
                mBinding.datePicker.setMaxMillisecond(System.currentTimeMillis())
                mBinding.datePicker.setDisplayType(intArrayOf(0, 1, 2))
                mBinding.datePicker.setWrapSelectorWheel(false)
            }
            "3" -> {
                if (defaultTime == 0L) {
                    mBinding.datePicker.setDefaultMillisecond(System.currentTimeMillis())
                } else {
                    mBinding.datePicker.setDefaultMillisecond(defaultTime)
                }
                mBinding.datePicker.setMinMillisecond(1677600000000)
                mBinding.datePicker.setMaxMillisecond(System.currentTimeMillis())
                mBinding.datePicker.setDisplayType(intArrayOf(0, 1, 2))
                mBinding.datePicker.setWrapSelectorWheel(true)
            }
            "4" -> {
                if (defaultTime == 0L) {
                    mBinding.datePicker.setDefaultMillisecond(System.currentTimeMillis())
                } else {
                    mBinding.datePicker.setDefaultMillisecond(defaultTime)
                }
                mBinding.datePicker.setMinMillisecond(1677600000000)
                mBinding.datePicker.setMaxMillisecond(System.currentTimeMillis())
                mBinding.datePicker.setDisplayType(intArrayOf(0, 1, 2))
                mBinding.datePicker.setWrapSelectorWheel(false)
            }
            "5" -> {
                if (defaultTime == 0L) {
                    mBinding.datePicker.setDefaultMillisecond(System.currentTimeMillis())
                } else {
                    mBinding.datePicker.setDefaultMillisecond(defaultTime)
                }
                mBinding.datePicker.setMinMillisecond(1619798400000)
                mBinding.datePicker.setMaxMillisecond(System.currentTimeMillis())
                mBinding.datePicker.setDisplayType(intArrayOf(0, 1, 2))
                mBinding.datePicker.setWrapSelectorWheel(false)
            }
            "6" -> {
                if (defaultTime == 0L) {
                    mBinding.datePicker.setDefaultMillisecond(System.currentTimeMillis())
                } else {
                    mBinding.datePicker.setDefaultMillisecond(defaultTime)
                }
                // Allow at most 31 days after the default time, capped at now
                val mDefaultMaxTime = if (defaultTime + 86400000L * 31 > System.currentTimeMillis()) System.currentTimeMillis() else defaultTime + 86400000L * 31
                // For example, a default 10 days ago gives a range from that day up to now, while
                // a default 40 days ago ends 31 days after it.
                mBinding.datePicker.setMinMillisecond(defaultTime)
                mBinding.datePicker.setMaxMillisecond(mDefaultMaxTime)
                mBinding.datePicker.setDisplayType(intArrayOf(0, 1, 2))
                mBinding.datePicker.setWrapSelectorWheel(false)
            }
            else -> {
                if (defaultTime == 0L) {
                    mBinding.datePicker.setDefaultMillisecond(946656000000)
                } else {
                    mBinding.datePicker.setDefaultMillisecond(defaultTime)
                }
                mBinding.datePicker.setMinMillisecond(-1577952000000)
                // The latest selectable date lies 6570 days before now.
                mBinding.datePicker.setMaxMillisecond(System.currentTimeMillis() - 86400000L * 6570)
                mBinding.datePicker.setDisplayType(intArrayOf(0, 1, 2))
                mBinding.datePicker.setWrapSelectorWheel(false)
            }
        }
        mBinding.datePicker.setOnDateTimeChangedListener {
            // currentTime is updated only on change, so an untouched picker submits the default
            // set above.
            currentTime = it
        }
    }

    inner class ProxyClick {
        fun onSubmitClick() {
            // The listener runs before dismissal, while the binding is still set.
            listener?.setOnItemClick(currentTime)
            this@DatePickFragment.dismissDialog(mBinding.root)
        }

        fun onDismissClick() {
            this@DatePickFragment.dismissDialog(mBinding.root)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun createObserver() {

    }

    interface OnItemClickListener {
        fun setOnItemClick(timestamp: Long)
    }


    companion object {

        @JvmStatic
        fun newInstance(type: String, timestamp: Long): DatePickFragment {
            val fragment = DatePickFragment()
            val args = Bundle()
            args.putString("ARG_PARAM", type)
            args.putLong("ARG_PARAM_TIME", timestamp)
            fragment.arguments = args
            return fragment
        }


    }
}
