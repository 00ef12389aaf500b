/*
 * Shows a report form: it loads report types from the view model, lets the user pick a type, a
 * reason and up to 9 screenshots, asks for the rules to be accepted, and submits everything as one
 * request. The view model's lists are shared with the three grid adapters, so each handler changes
 * a list first and then notifies its adapter. listFilePath holds the chosen local paths, and may
 * end with a "default_image" entry for the add tile. listImage holds the uploaded URLs in the same
 * order, because each upload event sends the path at index listImage.size. createObserver must be
 * set up before loadDataOnce's result arrives, and submission needs the uploads to have finished.
 */
package com.gartenor.febore.ui.view.profile

import android.app.Activity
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
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.engine.ImageSelectHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.R
import com.gartenor.febore.adapter.profile.FeedbackAdapter
import com.gartenor.febore.adapter.profile.ReportAdapter
import com.gartenor.febore.adapter.profile.ReportTypeAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentReportBinding
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.LoadServiceHelper
import com.gartenor.febore.helper.cos.CosCloudHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.profile.ReportViewModel
import com.gartenor.febore.ui.view.container.AgreementFragment

/**
 * 举报相关
 */
class ReportFragment : BaseFragment() {

    /**
     * Valid only between onCreateView and onDestroyView; mBinding throws if it is read outside
     * that window.
     */
    private var _binding: FragmentReportBinding? = null
    private val mBinding get() = _binding!!
    internal val mViewModel: ReportViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.reportFactory)[ReportViewModel::class.java]
    }
    /**
     * Both come from the fragment arguments and are sent as the reported target's identifiers in
     * onSubmitClick.
     */
    private val type by lazy { arguments?.getString("type").toString() }
    private val typeId by lazy { arguments?.getString("typeId").toString() }

    private val mAdapterType by lazy { ReportTypeAdapter(mViewModel.listType) }
    private val mAdapterReason by lazy { ReportAdapter(mViewModel.listReason) }
    internal val mAdapter by lazy { FeedbackAdapter(mViewModel.listFilePath) }
    /**
     * 1 means the rules checkbox is ticked and 0 means it is not; onSubmitClick refuses to submit
     * unless it is 1.
     */
    private var isCheckAgreement = 0

    companion object {
        @JvmStatic
        fun newInstance() = ReportFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReportBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * Shows the loading state and requests the type list; the reply is handled by the
     * reportListLiveData observer. Pull-to-refresh and the LoadSir retry also call this.
     */
    override fun loadDataOnce() {
        with(LoadServiceHelper) { loadService.showLoading() }
        mViewModel.getReportList()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
        mBinding.recyclerViewType.init(GridLayoutManager(mActivity, 3), mAdapterType)
        mBinding.recyclerView.init(GridLayoutManager(mActivity, 3), mAdapterReason)
        mBinding.recyclerViewImage.init(GridLayoutManager(mActivity, 3), mAdapter)

        val message = "我已阅读并同意《飞报举报细则》,确认此内容违规"
        val messageStyle = SpannableString(message)
        messageStyle.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("type", "reportDetails")
                startContainerActivity(AgreementFragment::class.java.canonicalName, bundle)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = AppHelper.getColors(R.color.textColorBlue)
                ds.isUnderlineText = false
            }
        }, message.indexOf("《飞报举报细则》"), message.indexOf("《飞报举报细则》") + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpan.
        mBinding.reportAgreement.movementMethod = LinkMovementMethod.getInstance()
        mBinding.reportAgreement.setHintTextColor(Color.parseColor("#00000000"))
        mBinding.reportAgreement.text = messageStyle

        mAdapterType.setOnItemClickListener(object : ReportTypeAdapter.OnItemClickListener {
            override fun setOnItemClick(item: ModelResponse.ReportList) {
                // Reasons belong to a type, so switching type clears the chosen reason and swaps
                // in that type's reasons.
                mViewModel.reportTypeId = item.typeId
                mViewModel.reportReasonId = ""
                mViewModel.listReason.clear()
                mViewModel.listReason.addAll(item.list)
                mAdapterReason.notifyDataSetChanged()
            }
        })
        mAdapterReason.setOnItemClickListener(object : ReportAdapter.OnItemClickListener {
            override fun setOnItemClick(item: ModelResponse.ReportReason) {
                mViewModel.reportReasonId = item.reasonId
            }
        })
        mAdapter.setOnItemClickListener(object : FeedbackAdapter.OnItemClickListener {
            override fun setOnItemShowBigClick(item: String) {
            }

            override fun setOnItemAddClick() {
                // The placeholder is removed before picking so it cannot be counted among the up
                // to 9 selected images.
                mViewModel.listFilePath.remove("default_image")
                ImageSelectHelper.pictureSelectImage(
                    mActivity as Activity,
                    9,
                    ReportFragmentInitViewSetOnItemAddClickClosure3x1(this@ReportFragment)
                )
            }

            override fun setOnItemDeleteClick(position: Int, item: String) {
                // listImage runs parallel to listFilePath, so the URL at the same index is dropped
                // only if that file was already uploaded.
                mViewModel.listFilePath.removeAt(position)
                if (position < mViewModel.listImage.size) {
                    mViewModel.listImage.removeAt(position)
                }
                // Adds the add tile back at the end once there is room below 9 entries and the
                // tile is not already shown.
                if (mViewModel.listFilePath.size < 9 && !mViewModel.listFilePath.contains("default_image")) {
                    mViewModel.listFilePath.add("default_image")
                }
                mAdapter.notifyDataSetChanged()
            }
        })
        mBinding.smartRefreshLayout.setOnRefreshListener { loadDataOnce() }
        setLoadSir(mBinding.smartRefreshLayout) {
            loadDataOnce()
        }
    }


    override fun createObserver() {
        // The hasObservers guards stop a second observer from being attached if createObserver
        // runs again, which would show toasts twice.
        if (!mViewModel.reportLiveData.hasObservers()) {
            mViewModel.reportLiveData.observe(this) {
                // A null value from getOrNull means the call itself failed; a non-null failure
                // result carries the server message instead.
                val result = it.getOrNull()
                if (result == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (result.isFailure()) {
                    showWarnToast(result.msg)
                    return@observe
                }
                showSuccessToast("举报信息提交成功")
                // A successful submission closes the hosting activity.
                mActivity.finish()
            }
        }
        if (!mViewModel.reportListLiveData.hasObservers()) {
            mViewModel.reportListLiveData.observe(this) {
                // Refresh is finished and the success state is shown first, so that an error or
                // empty state set below replaces it.
                mBinding.smartRefreshLayout.finishRefresh()
                mBinding.smartRefreshLayout.finishLoadMore()
                loadService.showSuccess()
                val result = it.getOrNull()
                if (result == null) {
                    with(LoadServiceHelper) { loadService.showError(getString(R.string.net_error)) }
                    return@observe
                }
                if (result.isFailure()) {
                    with(LoadServiceHelper) { loadService.showError(result.msg) }
                    return@observe
                }
                val data = result.data
                if (data == null || data.size == 0) {
                    with(LoadServiceHelper) { loadService.showEmpty() }
                    return@observe
                }
                // Refills the types and selects the first one by default, with status 1 and its
                // typeId and reasons, so the user still has to pick a reason.
                mViewModel.listType.clear()
                mViewModel.listReason.clear()
                mViewModel.listType.addAll(data)
                mViewModel.listType[0].status = 1
                mAdapterType.notifyDataSetChanged()
                mViewModel.reportTypeId = mViewModel.listType[0].typeId
                mViewModel.reportReasonId = ""
                mViewModel.listReason.clear()
                mViewModel.listReason.addAll(mViewModel.listType[0].list)
                mAdapterReason.notifyDataSetChanged()
                // The add tile is added only when the list is empty, so a refresh keeps images
                // that were already picked.
                if (mViewModel.listFilePath.size == 0) {
                    mViewModel.listFilePath.add("default_image")
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    inner class ProxyClick {
        fun onCheckClick() {
            if (isCheckAgreement == 0) {
                isCheckAgreement = 1
                mBinding.reportCheck.setImageResource(R.mipmap.icon_login_check)
            } else {
                isCheckAgreement = 0
                mBinding.reportCheck.setImageResource(R.mipmap.icon_login_un_check)
            }

        }
        /**
         * Joins the uploaded URLs with commas and drops the trailing comma, so [u1, u2] becomes
         * "u1,u2". Checks then run in this order: arguments, type, reason, at least one image,
         * agreement. The first one that fails shows a toast and stops.
         */
        fun onSubmitClick() {
            var image = ""
            mViewModel.listImage.forEach {
                image = "$image$it,"
            }
            if (StringHelper.isNotEmpty(image)) {
                image = image.substring(0, image.length - 1)
            }
            if (StringHelper.isEmpty(type) || StringHelper.isEmpty(typeId)) {
                showWarnToast("参数错误")
                return
            }
            if (StringHelper.isEmpty(mViewModel.reportTypeId)) {
                showWarnToast("请选择举报类型")
                return
            }
            if (StringHelper.isEmpty(mViewModel.reportReasonId)) {
                showWarnToast("请选择举报原因")
                return
            }
            if (StringHelper.isEmpty(image)) {
                showWarnToast("请上传要举报的截图")
                return
            }
            if (isCheckAgreement != 1) {
                showWarnToast("请阅读并同意举报细则")
                return
            }
            val params = ModelParams.ReportParams(
                typeId,
                type,
                mViewModel.reportTypeId,
                mViewModel.reportReasonId,
                mBinding.reportEt.text.toString(),
                image,
            )
            // The result arrives through reportLiveData, which shows a toast and closes the screen
            // on success.
            mViewModel.report(params)
        }

    }
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    /**
     * Each "user_upload_report_image_next" event uploads the one file at index listImage.size, and
     * on success posts the same event again, so files upload one at a time in list order.
     */
    override fun eventMessageOk(message: EventMessage) {
        if (message.type == "user_upload_report_image_next") {
            // When the add tile is present it sits last and is not a real file, so one fewer entry
            // counts as pending. For [a, b, default_image] with one URL, 2 > 1 uploads b; after
            // that, 2 > 2 is false and the chain stops.
            if (mViewModel.listFilePath.contains("default_image")) {
                if (mViewModel.listFilePath.size - 1 > mViewModel.listImage.size) {
                    CosCloudHelper.uploadFile(
                        mActivity as Activity,
                        mViewModel.listFilePath[mViewModel.listImage.size],
                        object : CosCloudHelper.OnUploadListener {
                            override fun onUploadSuccess(url: String) {
                                // The upload callback may run off the main thread, so listImage is
                                // changed and the next event is posted on the UI thread.
                                mActivity.runOnUiThread {
                                    mViewModel.listImage.add(url)
                                    if (mViewModel.listImage.size < mViewModel.listFilePath.size) {
                                        EventBusHelper.postOk("user_upload_report_image_next")
                                    }
                                }
                            }

                            override fun onUploadProgress(progress: Double) {}
                            override fun onUploadError() {}
                        })
                }
            } else {
                // With no add tile every entry is a real path, so uploads go on until listImage is
                // as long as listFilePath, at most 9.
                if (mViewModel.listFilePath.size > mViewModel.listImage.size) {
                    CosCloudHelper.uploadFile(
                        mActivity as Activity,
                        mViewModel.listFilePath[mViewModel.listImage.size],
                        object : CosCloudHelper.OnUploadListener {
                            override fun onUploadSuccess(url: String) {
                                mActivity.runOnUiThread {
                                    mViewModel.listImage.add(url)
                                    if (mViewModel.listImage.size < mViewModel.listFilePath.size) {
                                        EventBusHelper.postOk("user_upload_report_image_next")
                                    }
                                }
                            }

                            override fun onUploadProgress(progress: Double) {}
                            override fun onUploadError() {}
                        })
                }
            }
        }
    }
}
