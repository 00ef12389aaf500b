/*
 * Collects a feedback entry with a type, a text and up to nine screenshots, and submits it through
 * FeedbackViewModel. Picked image paths live in the view model's listFilePath, which the grid
 * adapter shows. A "default_image" entry at the end of that list acts as the add cell while fewer
 * than nine files are held. Uploaded URLs go into listImage in the same order, so listImage.size
 * is also the index of the next file to upload. Uploads run one at a time: a selection posts an
 * event, the event handler uploads the next file, and each success posts the event again until
 * every file has a URL. Submitting needs text, at least one URL and no upload chain in progress.
 */
package com.gartenor.febore.ui.view.profile

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.engine.ImageSelectHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.afterTextChanged
import com.selsavel.tools.utils.view.init
import com.selsavel.tools.weight.dialog.LoadingDialog
import com.gartenor.febore.R
import com.gartenor.febore.adapter.profile.FeedbackAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.databinding.FragmentFeedbackBinding
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.cos.CosCloudHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.profile.FeedbackViewModel

class FeedbackFragment : BaseFragment() {
    private var _binding: FragmentFeedbackBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
     * because _binding is null then.
     */
    private val mBinding get() = _binding!!

    /**
     * Created on first use through a factory looked up by the view model's canonical class name;
     * the !! makes a missing factory throw here rather than passing null on.
     */
    internal val mViewModel: FeedbackViewModel by lazy {
        ViewModelProvider(
            this,
            InjectorProvider.getFactoryNew(FeedbackViewModel::class.java.canonicalName!!)!!
        )[FeedbackViewModel::class.java]
    }

    internal val mAdapter: FeedbackAdapter by lazy {
        // The adapter is given the view model's listFilePath, and every change to that list below
        // is followed by notifyDataSetChanged so the grid shows it.
        FeedbackAdapter(mViewModel.listFilePath)
    }

    /**
     * Set true only when a finished upload leaves more files queued, and false when the last one
     * finishes; onSubmitClick refuses to submit while it is true.
     */
    private var isUploadLoading = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFeedbackBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
        mBinding.viewModel = mViewModel
        mBinding.recyclerView.init(GridLayoutManager(mActivity, 3), mAdapter)

        // Placeholder entry that renders the "add image" cell
        if (!mViewModel.listFilePath.contains("default_image")) {
            // The contains check keeps a second placeholder out when the view is rebuilt while the
            // view model and its list survive.
            mViewModel.listFilePath.add("default_image")
            mAdapter.notifyDataSetChanged()
        }

        mBinding.feedbackEt.afterTextChanged {
            mViewModel.content.set(it)
        }

        mAdapter.setOnItemClickListener(object : FeedbackAdapter.OnItemClickListener {
            // Paths and URLs share indexes, so the URL at the same position is removed only if
            // that file was already uploaded. The placeholder then comes back once the count drops
            // below nine; for example, deleting one of nine files leaves eight paths plus the add
            // cell.
            override fun setOnItemDeleteClick(position: Int, item: String) {
                if (position < mViewModel.listImage.size) {
                    mViewModel.listImage.removeAt(position)
                }
                mViewModel.listFilePath.removeAt(position)
                if (mViewModel.listFilePath.size < 9 && !mViewModel.listFilePath.contains(
                        "default_image"
                    )
                ) {
                    mViewModel.listFilePath.add("default_image")
                }
                mAdapter.notifyDataSetChanged()
            }

            override fun setOnItemShowBigClick(item: String) {

            }

            override fun setOnItemAddClick() {
                // The placeholder is taken out first so it is not kept in the list while the
                // picker, limited to nine images, supplies new paths.
                mViewModel.listFilePath.remove("default_image")
                ImageSelectHelper.pictureSelectImage(mActivity,
                    9,
                    object : ImageSelectHelper.OnLoadImagePathListener {
                        override fun onResult(result: java.util.ArrayList<String>) {
                            // Selection replaces every previous path, and listImage is cleared too,
                            // so the next-file index starts again from the first selected file.
                            mViewModel.listImage.clear()
                            mViewModel.listFilePath.clear()
                            mViewModel.listFilePath.addAll(result)
                            if (mViewModel.listFilePath.size < 9) {
                                mViewModel.listFilePath.add("default_image")
                            }
                            mAdapter.notifyDataSetChanged()
                            // Because listImage was just cleared, this starts the upload chain at
                            // index 0, the first selected file.
                            EventBusHelper.postOk("user_upload_feedback_image_next")
                        }
                    })
            }
        })
    }

    override fun createObserver() {
        // The guard stops a second observer from being added if createObserver runs again for the
        // same view model.
        if (!mViewModel.addFeedbackLiveData.hasObservers()) {
            mViewModel.addFeedbackLiveData.observe(this) {
                showSuccessToast("提交成功")
                mActivity.finish()
            }
        }
    }

    /**
     * When the placeholder is present, the file count is size minus one. With three files plus the
     * add cell (size 4) and one URL stored, 3 > 1 holds and listFilePath[1] is uploaded; once
     * every file has a URL, nothing happens.
     */
    override fun eventMessageOk(message: EventMessage) {
        when (message.type) {
            "user_upload_feedback_image_next" -> {
                // Uploads the next selected file that has no uploaded URL yet
                if (mViewModel.listFilePath.contains("default_image")) {
                    if (mViewModel.listFilePath.size - 1 > mViewModel.listImage.size) {
                        upload(mViewModel.listFilePath[mViewModel.listImage.size])
                    }
                } else {
                    if (mViewModel.listFilePath.size > mViewModel.listImage.size) {
                        upload(mViewModel.listFilePath[mViewModel.listImage.size])
                    }
                }
            }
        }
    }

    private fun upload(path: String) {
        // The loading dialog is the shared LoadingDialog instance, opened on the first progress
        // report rather than when the upload call is made.
        CosCloudHelper.uploadFile(mActivity, path, object : CosCloudHelper.OnUploadListener {
            override fun onUploadProgress(progress: Double) {
                if (!LoadingDialog.getInstance().isLoading()) {
                    LoadingDialog.getInstance().showDialog(mActivity, "上传中...")
                }
            }

            override fun onUploadSuccess(url: String) {
                // The URL is appended on the UI thread, the same thread the click handlers use to
                // change these lists.
                mActivity.runOnUiThread {
                    mViewModel.listImage.add(url)
                    val isHaveDefault = mViewModel.listFilePath.contains("default_image")
                    // Decides whether files remain. With three files plus the add cell, after the
                    // second URL 2 + 1 < 4 posts the next event; after the third, 3 + 1 < 4 fails,
                    // so the dialog closes and the flag clears.
                    if (isHaveDefault && mViewModel.listImage.size + 1 < mViewModel.listFilePath.size) {
                        isUploadLoading = true
                        EventBusHelper.postOk("user_upload_feedback_image_next")
                    } else if (!isHaveDefault && mViewModel.listImage.size < mViewModel.listFilePath.size) {
                        isUploadLoading = true
                        EventBusHelper.postOk("user_upload_feedback_image_next")
                    } else {
                        isUploadLoading = false
                        LoadingDialog.getInstance().dismissDialog()
                    }
                }

            }

            override fun onUploadError() {
                // No next event is posted here, so the chain stops and isUploadLoading keeps its
                // last value.
                LoadingDialog.getInstance().dismissDialog()
            }
        })
    }

    inner class ProxyClick {
        /**
         * The type is stored as a string; 1 highlights the first option and greys the second, and
         * every other value does the reverse.
         */
        fun onSelectClick(type: Int) {
            mViewModel.type.set(type.toString())
            if (type == 1) {
                mBinding.feedbackType1.setTextColor(Color.WHITE)
                mBinding.feedbackType1.setBgColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.textColorBlue
                    )
                )
                mBinding.feedbackType1.setStrokeColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.textColorBlue
                    ), AppHelper.dp2px(1)
                )

                mBinding.feedbackType2.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.textColorGray
                    )
                )
                mBinding.feedbackType2.setBgColor(Color.WHITE)
                mBinding.feedbackType2.setStrokeColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.textColorGray
                    ), AppHelper.dp2px(1)
                )
            } else {
                mBinding.feedbackType2.setTextColor(Color.WHITE)
                mBinding.feedbackType2.setBgColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.textColorBlue
                    )
                )
                mBinding.feedbackType2.setStrokeColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.textColorBlue
                    ), AppHelper.dp2px(1)
                )

                mBinding.feedbackType1.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.textColorGray
                    )
                )
                mBinding.feedbackType1.setBgColor(Color.WHITE)
                mBinding.feedbackType1.setStrokeColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.textColorGray
                    ), AppHelper.dp2px(1)
                )

            }
        }

        fun onSelectImage() {

        }

        fun onSubmitClick() {
            // Checks run in this order: text present, at least one uploaded URL, then no upload
            // chain in progress. Only after all three pass is the feedback sent, and the observer
            // closes the screen when the result arrives.
            if (StringHelper.isEmpty(mViewModel.content.get())) {
                showWarnToast("请填写反馈信息")
                return
            }
            if (mViewModel.listImage.size == 0) {
                showWarnToast("请上传相关截图")
                return
            }
            if (isUploadLoading) {
                showWarnToast("图片正在上传")
                return
            }
            mViewModel.addFeedback()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
