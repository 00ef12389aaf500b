/*
 * Shows a bottom input for leaving a message on a blind box, either new or as a reply, with at
 * most one picture. newInstance stores boxId, lastId and ipAddress in the arguments, and the lazy
 * fields read them back under the same keys. Picking an image starts a cloud upload; only its
 * success callback fills uploadPath, and deleting the image clears it. Send passes the text,
 * lastId, uploadPath and the IP label to blindBoxLeaving. createObserver handles that result: it
 * toasts, posts REFRESH_BOX_COMMENT on the event bus and dismisses.
 */
package com.gartenor.febore.ui.view.friendship.blind

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.selsavel.tools.utils.ClickHelper
import com.selsavel.tools.utils.KeyBoardHelper
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.engine.ImageSelectHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.weight.dialog.LoadingDialog
import com.gartenor.febore.R
import com.gartenor.febore.base.BaseDialogFragment
import com.gartenor.febore.databinding.FragmentBoxCommentBottomDialogBinding
import com.gartenor.febore.helper.bus.EventCommon
import com.gartenor.febore.helper.cos.CosCloudHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.blind.BlindBoxDetailViewModel
import com.gartenor.febore.weight.CommentView
import java.io.File

/**
 * 盲盒留言（表白）输入框：BlindBoxDetailFragment 以盒子id、回复的留言id和ip属地打开，
 * 发送 blindBoxLeaving，成功后通知详情页刷新留言列表。
 */
class BoxCommentBottomDialog : BaseDialogFragment() {

    private var _binding: FragmentBoxCommentBottomDialogBinding? = null
    /**
     * Throws outside the window from onCreateView to onDestroyView, so late callbacks such as the
     * upload use _binding directly.
     */
    private val mBinding get() = _binding!!

    private val mViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.blindBoxDetailFactory)[BlindBoxDetailViewModel::class.java]
    }

    /**
     * A missing argument reads as an empty string rather than null.
     */
    private val boxId: String by lazy { requireArguments().getString("boxId", "") }

    /**
     * Empty means a new message rather than a reply; the hint is chosen by it, and it is sent
     * unchanged either way.
     */
    private val lastId: String by lazy { requireArguments().getString("lastId", "") }

    private val ipAddress: String by lazy { requireArguments().getString("ipAddress", "") }

    /**
     * Remote URL of the uploaded picture, or empty when there is none. BlindBoxTest polls it to
     * know an upload finished.
     */
    internal var uploadPath: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBoxCommentBottomDialogBinding.inflate(inflater, container, false)
        // Sets the host activity's window, not the dialog's, to resize for the keyboard.
        mActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
        showDialog(mBinding.root)
        mBinding.commentView.editText.hint = if (StringHelper.isNotEmpty(lastId)) "回复留言" else "友善留言，做温暖的人"
        mBinding.commentView.setOnClickViewListener(object : CommentView.OnClickViewListener {
            override fun setOnSendClick(content: String?, url: String?) {
                if (ClickHelper.isFastClick()) return
                // A send goes through when there is text or an uploaded picture; when both are
                // empty it warns and sends nothing.
                if (StringHelper.isNotEmpty(content) || StringHelper.isNotEmpty(uploadPath)) {
                    // An empty IP label is replaced by the fixed fallback text.
                    mViewModel.blindBoxLeaving(boxId, content.toString(), lastId, uploadPath, if (StringHelper.isNotEmpty(ipAddress)) ipAddress else "未知")
                } else {
                    showWarnToast("留言不能为空")
                }
            }

            override fun setOnAddImageClick() {
                if (ClickHelper.isFastClick()) return
                ImageSelectHelper.pictureSelectOneImage(mActivity, object : ImageSelectHelper.OnLoadImagePathListener {
                    override fun onResult(result: ArrayList<String>) {
                        // Only the first picked path is used. The preview shows the local file at
                        // once, but uploadPath changes only when the upload succeeds.
                        if (result.size > 0) {
                            upload(result[0])
                            mBinding.commentView.setImageFile(File(result[0]))
                        }
                    }
                })
            }

            override fun setOnDeleteImageClick() {
                if (ClickHelper.isFastClick()) return
                uploadPath = ""
            }
        })
    }

    override fun createObserver() {
        // Skips registration when an observer is already attached, so a repeated createObserver
        // does not handle one result twice.
        if (!mViewModel.blindBoxLeavingLiveData.hasObservers()) {
            mViewModel.blindBoxLeavingLiveData.observe(this) { result ->
                val response = result.getOrNull() ?: return@observe showWarnToast(R.string.net_error)
                if (response.isFailure()) return@observe showWarnToast(response.msg)
                showSuccessToast("留言成功")
                EventBusHelper.postOk(EventCommon.Box.REFRESH_BOX_COMMENT)
                dismiss()
            }
        }
    }

    override fun eventMessageOk(message: EventMessage) {
    }

    /** 上传图片：地址随留言一起发送 */
    private fun upload(path: String) {
        // The loading dialog appears only once progress is reported; the isLoading check stops
        // every progress tick from showing it again.
        val loadingDialog = LoadingDialog.getInstance()
        CosCloudHelper.uploadFile(mActivity, path, object : CosCloudHelper.OnUploadListener {
            override fun onUploadProgress(progress: Double) {
                // Progress and success are moved to the UI thread before they touch views or
                // uploadPath.
                mActivity.runOnUiThread {
                    if (!loadingDialog.isLoading) loadingDialog.showDialog(mActivity, "上传中...")
                }
            }

            override fun onUploadSuccess(url: String) {
                mActivity.runOnUiThread {
                    uploadPath = url
                    loadingDialog.dismissDialog()
                    // The binding may already be gone if the dialog closed during the upload;
                    // uploadPath is still set in that case.
                    _binding?.commentView?.setImageUrl(url)
                }
            }

            override fun onUploadError() {
                loadingDialog.dismissDialog()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    inner class ProxyClick {
        fun onCancelClick() {
            val rect = Rect()
            mActivity.window.decorView.getWindowVisibleDisplayFrame(rect)
            // Treats a gap of more than 300 px below the visible frame as an open keyboard. For
            // example, a root height of 2400 with a frame bottom of 1600 gives 800, so the first
            // tap hides the keyboard and a later tap dismisses the dialog.
            if (mActivity.window.decorView.rootView.height - rect.bottom > 300) {
                KeyBoardHelper.hideInputMethod(mActivity, mBinding.commentView.editText)
            } else {
                dismissDialog(mBinding.root)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(boxId: String, lastId: String, ipAddress: String) = BoxCommentBottomDialog().apply {
            arguments = Bundle().apply {
                putString("boxId", boxId)
                putString("lastId", lastId)
                putString("ipAddress", ipAddress)
            }
        }
    }
}
