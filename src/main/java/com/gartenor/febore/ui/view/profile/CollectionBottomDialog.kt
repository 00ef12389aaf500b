/*
 * Shows a bottom action sheet for one favorited file and turns each button into either an
 * event-bus message or a follow-up dialog. initView binds ProxyClick to the layout and shows
 * bottomGroup with showDialog, and every action hides that group again through dismissDialog.
 * Resend and delete post the "send_collection" and "delete_collection" types that
 * CollectionFileFragment.eventMessageOk handles. Label editing opens CollectionLabelFragment only
 * from the dismiss callback, after the sheet has been hidden.
 */
package com.gartenor.febore.ui.view.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.base.BaseDialogFragment
import com.gartenor.febore.databinding.FragmentCollectionBottomDialogBinding

/**
 * 收藏文件管理
 */
class CollectionBottomDialog : BaseDialogFragment() {

    /**
     * The binding is non-null only between onCreateView and onDestroyView, so mBinding throws if
     * it is read outside that window.
     */
    private var _binding: FragmentCollectionBottomDialogBinding? = null
    private val mBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCollectionBottomDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
        showDialog(mBinding.bottomGroup)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun createObserver() {

    }

    override fun eventMessageOk(message: EventMessage) {

    }

    inner class ProxyClick {
        /**
         * 转发
         */
        fun onReSendClick() {
            EventBusHelper.postOk("send_collection")
            dismissDialog(mBinding.bottomGroup)
        }

        /**
         * 编辑标签
         */
        fun onEditLabelClick() {
            // The label screen is created inside the dismiss callback, so it is shown only after
            // bottomGroup has been dismissed.
            dismissDialog(mBinding.bottomGroup, object : BaseDialogFragment.OnDialogDismissListener {
                override fun onDialogDismiss() {
                    val bundle = Bundle()
                    // "add_label_collection" is the same type that
                    // CollectionFileFragment.eventMessageOk treats as a new label value.
                    bundle.putString("actionType", "add_label_collection")
                    val labelFragment = CollectionLabelFragment().apply {
                        this.arguments = bundle
                    }
                    labelFragment.showNow(mActivity.supportFragmentManager, "")
                }
            })
        }

        /**
         * 删除
         */
        fun onDeleteClick() {
            dismissDialog(
                mBinding.bottomGroup,
                object : BaseDialogFragment.OnDialogDismissListener {
                    override fun onDialogDismiss() {
                        // The event is posted and the fragment dismissed only once the hide
                        // completes; on the file screen this type triggers delGroupCollection.
                        EventBusHelper.postOk("delete_collection")
                        this@CollectionBottomDialog.dismiss()
                    }
                })
        }

        /**
         * 取消
         */
        fun onCancelClick() {
            dismissDialog(mBinding.bottomGroup)
        }
    }

}
