/*
 * Shows one agreement or help text, picked by the "type" argument, inside a web view under a title
 * bar. The privacy agreement is loaded straight from a page URL, while every other type is
 * requested through AgreementViewModel. That request's result comes back on agreementLiveData, and
 * the observer maps it onto loadService states. initView attaches the load service to the web view
 * and gives it loadDataOnce as the retry action. A successful response can replace the fixed title
 * with the name it carries.
 */
package com.gartenor.febore.ui.view.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.R
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.databinding.FragmentAgreementBinding
import com.gartenor.febore.helper.LoadServiceHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.container.AgreementViewModel

class AgreementFragment : BaseFragment() {

    /**
     * A missing argument becomes the string "null", because of Kotlin's nullable toString. That
     * value matches no title branch, so it is still sent to getAgreement as "null".
     */
    private val type by lazy { arguments?.getString("type").toString() }
    private val mViewModel: AgreementViewModel by lazy { ViewModelProvider(this, InjectorProvider.getAgreementFactory()).get(AgreementViewModel::class.java) }
    /**
     * Only valid between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val mBinding get() = _binding!!
    private var _binding: FragmentAgreementBinding? = null

    companion object {
        @JvmStatic
        fun newInstance() = AgreementFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAgreementBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun loadDataOnce() {
        // The privacy agreement is loaded from its page URL in initView, so it never goes through
        // the view model.
        if(type != "privacyAgreement"){
            mViewModel.getAgreement(type)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Types not listed keep whatever title the layout already has, unless the response later
        // supplies a name.
        when(type){
            "fbhyxz" -> mBinding.titleView.setTitleContent("会员须知")
            "commonProblem" -> mBinding.titleView.setTitleContent("帮助中心")
            "privacyAgreement" -> mBinding.titleView.setTitleContent("隐私协议")
            "userAgreement" -> mBinding.titleView.setTitleContent("用户协议")
            "reportDetails" -> mBinding.titleView.setTitleContent("举报细节")
            "importantReminder" -> mBinding.titleView.setTitleContent("重要提醒")
            "channelRules" -> mBinding.titleView.setTitleContent("频道规则")
            "withdrawalRules" -> mBinding.titleView.setTitleContent("提现规则")
            "refundAgreement" -> mBinding.titleView.setTitleContent("付款及退款规则")
            else -> {}
        }
        if(type != "privacyAgreement"){
            setLoadSir(mBinding.webView){
                loadDataOnce()
            }
        }else{
            // The base address comes from the "febore.api" system property and falls back to a
            // fixed host when the property is unset.
            mBinding.webView.loadUrl(System.getProperty("febore.api", "http://api.app-host.example:8060/") + "yinsixieyi.html")
        }
    }

    override fun createObserver() {
        // The guard stops a second observer from being added if createObserver runs again for the
        // same view model.
        if(!mViewModel.agreementLiveData.hasObservers()){
            mViewModel.agreementLiveData.observe(this){
                // Success is shown first. Each failure branch below then overwrites it with an
                // error or empty state.
                loadService.showSuccess()
                // A null from getOrNull means the call itself failed, so the generic network error
                // string is shown instead of a server message.
                val response = it.getOrNull() ?:let {
                    with(LoadServiceHelper) { loadService.showError(getString(R.string.net_error)) }
                    return@observe
                }

                if(response.isFailure) with(LoadServiceHelper) { loadService.showError(response.msg) }
                else {
                    // A successful response with no data counts as empty content rather than as an
                    // error.
                    val agreement = response.data ?: return@observe run { with(LoadServiceHelper) { loadService.showEmpty() } }
                    val content = agreement.content
                    val name = agreement.name
                    if(StringHelper.isNotEmpty(content)){
                        // getWebData turns the raw content into the HTML string that is loaded as
                        // UTF-8. Blank content leaves the web view untouched.
                        val data = mViewModel.getWebData(content!!)
                        mBinding.webView.loadData(data, "text/html;charset=UTF-8", null)
                    }
                    if(StringHelper.isNotEmpty(name)){
                        mBinding.titleView.setTitleContent(name)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun eventMessageOk(message: EventMessage) {}
}
