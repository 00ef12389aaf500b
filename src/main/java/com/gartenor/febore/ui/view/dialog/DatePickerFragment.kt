/*
 * Shows a date picker and reports the picked time through EventBusHelper.postLongOk, using the
 * "type" argument as the label instead of a listener. For "select_user_birthday3", the picker
 * starts at now and has a fixed lower bound, with no upper bound set here. Every other type starts
 * at AppConfig.CURRENT_BIRTHDAY_DEFAULT_TIME, with a lower bound and a maximum of now minus 6570
 * days. currentTime follows the wheel and is what submit sends.
 */
package com.gartenor.febore.ui.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsavel.tools.utils.event.EventBusHelper
import com.gartenor.febore.base.BaseDialogFragment
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.databinding.FragmentDatePickerBinding

class DatePickerFragment : BaseDialogFragment() {

    private var _binding: FragmentDatePickerBinding? = null
    private val mBinding get() = _binding!!

    /**
     * Read once, on first use; an absent argument becomes the text "null" through Kotlin's
     * nullable toString, which takes the else branch.
     */
    private val type: String by lazy {
        arguments?.getString("type").toString()
    }
    /**
     * Equals the else-branch default, so an untouched picker submits the date it shows.
     */
    private var currentTime: Long = AppConfig.CURRENT_BIRTHDAY_DEFAULT_TIME

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDatePickerBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        showDialog(mBinding.root)
        mBinding.click = ProxyClick()
        if (type == "select_user_birthday3") {
            currentTime = System.currentTimeMillis()
            mBinding.datePicker.setDefaultMillisecond(currentTime)
            mBinding.datePicker.setMinMillisecond(1656604800000)
        } else {
            mBinding.datePicker.setDefaultMillisecond(AppConfig.CURRENT_BIRTHDAY_DEFAULT_TIME)
            mBinding.datePicker.setMinMillisecond(-1577952000000)
            // The adult-birthday range ends at now minus 6570 days.
            mBinding.datePicker.setMaxMillisecond(System.currentTimeMillis() - 86400000L * 6570)
        }
        mBinding.datePicker.setDisplayType(intArrayOf(0, 1, 2))
        mBinding.datePicker.setWrapSelectorWheel(false)
        mBinding.datePicker.setOnDateTimeChangedListener {
            currentTime = it
        }
    }

    inner class ProxyClick {
        fun onSubmitClick() {
            // Posts before dismissing, passing the type string together with the chosen time.
            EventBusHelper.postLongOk(type, currentTime)
            this@DatePickerFragment.dismissDialog(mBinding.root)
        }

        fun onDismissClick() {
            this@DatePickerFragment.dismissDialog(mBinding.root)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun createObserver() {

    }


    companion object {

        @JvmStatic
        fun newInstance(): DatePickerFragment {
            // Creates the fragment without arguments, so type reads as "null" unless the caller
            // sets arguments before the view is built.
            return DatePickerFragment().apply {}
        }
    }
}
