/*
 * Shows the agreement dialog and turns the two bracketed titles in its text into blue,
 * non-underlined links. Each link opens AgreementFragment in a container activity, passing a
 * "type" of "userAgreement" or "privacyAgreement". The layout's buttons call ProxyClick, which
 * posts "exit_app", or calls CacheHelper.setIsFirstOpen and posts "welcome_app", and then
 * dismisses the dialog. The view binding exists only from onCreateView until onDestroyView.
 */
package com.gartenor.febore.ui.view.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.R
import com.gartenor.febore.base.BaseDialogFragment
import com.gartenor.febore.databinding.FragmentAgreementDialogBinding
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.ui.view.container.AgreementFragment

class AgreementDialog : BaseDialogFragment() {

    private var _binding: FragmentAgreementDialogBinding? = null
    /**
     * Non-null view of the binding; it throws if read before onCreateView or after onDestroyView
     * clears it.
     */
    private val mBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAgreementDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Gives the layout's data-binding variable the handlers that its dismiss and submit
        // buttons call.
        mBinding.click = ProxyClick()
        
        val content = AppHelper.getString(R.string.agreement_dialog_content)
        val mSpannableString = SpannableString(content)
        
        // LinkMovementMethod is what delivers taps to ClickableSpan.onClick; without it the spans
        // would be colored but not react.
        mBinding.textView.movementMethod = LinkMovementMethod.getInstance()
        // "#00000000" has zero alpha, so any hint text is fully transparent.
        mBinding.textView.setHintTextColor(Color.parseColor("#00000000"))
        
        // The span runs from the first occurrence of the marker to its end, so the content string
        // must contain the marker. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
        // outside the link.
        mSpannableString.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                // super applies the default link styling first; the color is then replaced with
                // textColorBlue and the underline is removed.
                super.updateDrawState(ds)
                ds.color = AppHelper.getColors(R.color.textColorBlue)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("type", "userAgreement")
                startContainerActivity(AgreementFragment::class.java.canonicalName, bundle)
            }
        }, content.indexOf("《用户协议》"), content.indexOf("《用户协议》") + "《用户协议》".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        
        mSpannableString.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = AppHelper.getColors(R.color.textColorBlue)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("type", "privacyAgreement")
                startContainerActivity(AgreementFragment::class.java.canonicalName, bundle)
            }
        }, content.indexOf("《隐私协议》"), content.indexOf("《隐私协议》") + "《隐私协议》".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.textView.setText(mSpannableString)
    }

    override fun createObserver() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }

    inner class ProxyClick {
        fun onDismissClick() {
            EventBusHelper.postOk("exit_app")
            this@AgreementDialog.dismiss()
        }

        fun onSubmitClick() {
            // Records the first open before posting the welcome event, so receivers of
            // "welcome_app" run after the flag is set.
            CacheHelper.setIsFirstOpen()
            EventBusHelper.postOk("welcome_app")
            this@AgreementDialog.dismiss()
        }
    }

    override fun eventMessageOk(message: EventMessage) {

    }
}
