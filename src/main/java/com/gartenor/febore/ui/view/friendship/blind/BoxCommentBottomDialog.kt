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
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.R
import com.gartenor.febore.base.BaseDialogFragment
import com.gartenor.febore.databinding.FragmentBoxCommentBottomDialogBinding
import com.gartenor.febore.helper.bus.EventCommon
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.blind.BlindBoxDetailViewModel
import com.gartenor.febore.weight.CommentView

/**
 * 盲盒留言（表白）输入框：BlindBoxDetailFragment 以盒子id、回复的留言id和ip属地打开，
 * 发送 blindBoxLeaving，成功后通知详情页刷新留言列表。
 */
class BoxCommentBottomDialog : BaseDialogFragment() {

    private var _binding: FragmentBoxCommentBottomDialogBinding? = null
    private val mBinding get() = _binding!!

    private val mViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.blindBoxDetailFactory)[BlindBoxDetailViewModel::class.java]
    }

    private val boxId: String by lazy { requireArguments().getString("boxId", "") }

    private val lastId: String by lazy { requireArguments().getString("lastId", "") }

    private val ipAddress: String by lazy { requireArguments().getString("ipAddress", "") }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBoxCommentBottomDialogBinding.inflate(inflater, container, false)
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
                if (StringHelper.isNotEmpty(content)) {
                    mViewModel.blindBoxLeaving(boxId, content!!, lastId, "", if (StringHelper.isNotEmpty(ipAddress)) ipAddress else "未知")
                } else {
                    showWarnToast("留言不能为空")
                }
            }

            override fun setOnAddImageClick() {}

            override fun setOnDeleteImageClick() {}
        })
    }

    override fun createObserver() {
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

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    inner class ProxyClick {
        fun onCancelClick() {
            val rect = Rect()
            mActivity.window.decorView.getWindowVisibleDisplayFrame(rect)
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
