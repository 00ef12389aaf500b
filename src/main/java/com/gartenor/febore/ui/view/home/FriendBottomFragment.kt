/*
 * Bottom action panel for the friends tab. initView shows the bottomGroup panel through the base
 * class's showDialog, and cancel hides it again. The group-manager action waits for the panel's
 * dismiss callback before it opens the group manager screen and closes this dialog.
 */
package com.gartenor.febore.ui.view.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartenor.febore.base.BaseDialogFragment
import com.gartenor.febore.databinding.FragmentFriendBottomBinding

/**
 *
 * 功能描述      好友标签，Tab底部扩展
 *
 */
class FriendBottomFragment : BaseDialogFragment() {

    companion object {

        @JvmStatic
        fun newInstance(): FriendBottomFragment = FriendBottomFragment()

    }

    private var _binding: FragmentFriendBottomBinding? = null
    private val mBinding: FragmentFriendBottomBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFriendBottomBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
        // 显示弹窗
        showDialog(mBinding.bottomGroup)
    }

    override fun createObserver() {

    }

    // 点击事件处理
    inner class ProxyClick {

        fun onCancelClick() {
            dismissDialog(mBinding.bottomGroup)
        }

        fun onToGroupManagerClick() {
            // Navigation runs inside the dismiss callback, so it starts only once the panel
            // reports it has been dismissed. The target screen is named by the fragment class's
            // canonical name.
            dismissDialog(mBinding.bottomGroup, object : OnDialogDismissListener {
                override fun onDialogDismiss() {
                    startContainerActivity(FriendGroupManagerFragment::class.java.canonicalName)
                    dismiss()
                }

            })
        }
    }
}
