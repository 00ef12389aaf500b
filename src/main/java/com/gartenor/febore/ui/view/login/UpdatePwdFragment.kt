/*
 * Sets a new login or payment password, chosen by the "type" argument. initView titles the screen
 * for that type, ProxyClick validates the two entered passwords and calls the view model, and
 * createObserver reacts to the view model's two LiveData results with toasts and by finishing the
 * activity. The masking flags toggled by the show-password buttons are kept in the view model
 * rather than in the views.
 */
package com.gartenor.febore.ui.view.login

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.R
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.databinding.FragmentUpdatePwdBinding
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.login.UpdatePwdViewModel

class UpdatePwdFragment : BaseFragment() {

    private val mViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.updatePwdFactory)[UpdatePwdViewModel::class.java]
    }
    private var _binding: FragmentUpdatePwdBinding? = null
    private val mBinding get() = _binding!!
    /**
     * A missing argument gives the text "null" here, because toString runs on the nullable result;
     * for type that matches neither branch in initView or onProofPhoneClick, so the title stays as
     * laid out and a valid submit does nothing.
     */
    private val phone by lazy { arguments?.getString("phone").toString() }
    private val type by lazy { arguments?.getString("type").toString() }

    companion object {
        @JvmStatic
        fun newInstance() = UpdatePwdFragment()
    }

    override fun createObserver() {
        // The hasObservers check keeps a repeated createObserver call from adding a second
        // observer, which would toast and finish twice.
        if (!mViewModel.updatePwdLiveData.hasObservers()) {
            mViewModel.updatePwdLiveData.observe(this) { result ->
                dismissLoadingView()
                // A null inner value, from a failed Result or a null value, shows the
                // network-error toast; otherwise the inner isFailure flag picks between the server
                // message and success.
                result.getOrNull()?.run {
                    if (isFailure) {
                        showWarnToast(msg)
                    } else {
                        showSuccessToast("修改成功")
                        mActivity.finish()
                    }
                } ?: showWarnToast(R.string.net_error)
            }
        }
        if (!mViewModel.payPasswordLiveData.hasObservers()) {
            // Only the login-password path shows the loading view, so this observer has none to
            // dismiss; on success it posts refresh_user_info before finishing.
            mViewModel.payPasswordLiveData.observe(this) { result ->
                result.getOrNull()?.run {
                    if (isFailure) {
                        showWarnToast(msg)
                    } else {
                        showSuccessToast("设置成功")
                        // 发个消息更新用户信息
                        EventBusHelper.postOk("refresh_user_info")
                        mActivity.finish()
                    }
                } ?: showWarnToast(R.string.net_error)
            }
        }
    }

    override fun eventMessageOk(message: EventMessage) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUpdatePwdBinding.inflate(inflater, container, false)
        return initLoadingView(mBinding.root)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
        mBinding.viewModel = mViewModel
        when (type) {
            "updatePassword" -> {
                mBinding.tvTitle.text = "请填写新的登录密码"
            }

            "updatePayPassword" -> {
                mBinding.tvTitle.text = "请填写新的支付密码"
            }
        }
    }

    inner class ProxyClick {

        fun onShowPwdClick(num: Int) {
            if (num == 1) {
                // The flag is read before it is flipped: true switches the field to plain text and
                // clears the flag, false masks the field and sets it, and the icon follows.
                if (mViewModel.isShowPwd1) {
                    mViewModel.isShowPwd1 = false
                    mBinding.updatePwd1.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                    mBinding.updatePwdShow1.setImageResource(R.mipmap.icon_password_open)
                } else {
                    mViewModel.isShowPwd1 = true
                    mBinding.updatePwd1.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                    mBinding.updatePwdShow1.setImageResource(R.mipmap.icon_password_close)
                }
                // Swapping the transformation method can move the cursor, so it is put back at the
                // end; a null text gives position 0.
                mBinding.updatePwd1.setSelection(
                    mBinding.updatePwd1.text?.length ?: 0
                )
            } else if (num == 2) {
                if (mViewModel.isShowPwd2) {
                    mViewModel.isShowPwd2 = false
                    mBinding.updatePwd2.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                    mBinding.updatePwdShow2.setImageResource(R.mipmap.icon_password_open)
                } else {
                    mViewModel.isShowPwd2 = true
                    mBinding.updatePwd2.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                    mBinding.updatePwdShow2.setImageResource(R.mipmap.icon_password_close)
                }
                mBinding.updatePwd2.setSelection(
                    mBinding.updatePwd2.text?.length ?: 0
                )
            }
        }

        fun onProofPhoneClick() {
            when {
                // Checks run in order and stop at the first failure: password1 empty, password2
                // empty, then mismatch, e.g. "abc" and "abd" toast that the two entries differ.
                mViewModel.password1.get().isEmpty() -> showWarnToast("请填写密码")

                mViewModel.password2.get().isEmpty() -> showWarnToast("请再次填写密码")

                mViewModel.password1.get() != mViewModel.password2.get() -> showWarnToast("两次密码填写不同")

                else -> {
                    when (type) {
                        "updatePassword" -> {
                            showLoadingView()
                            // The login-password change sends the phone argument, password1 and
                            // the fixed value "1".
                            mViewModel.onUpdatePwd(phone, mViewModel.password1.get(), "1")
                        }

                        "updatePayPassword" -> {
                            mViewModel.payPassword()
                        }
                    }

                }
            }
        }

    }

}
