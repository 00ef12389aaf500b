/*
 * Shows the profile held in the app view model's userInfo and offers a button that opens a
 * one-to-one chat through the IM SDK's conversation manager. The profile fields are read once in
 * initView, and createObserver is empty, so later changes to userInfo appear only when the view is
 * rebuilt. Clicks reach ProxyClick through the binding's click variable.
 */
package com.gartenor.febore.ui.view.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.databinding.FragmentMineChatHomeBinding
import com.gartenor.febore.getAppViewModel
import com.gartenor.febore.helper.glide.GlideHelper
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils

class MineChatHomeFragment : BaseFragment() {

    private var _binding : FragmentMineChatHomeBinding? = null
    private val mBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentMineChatHomeBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()

        // If userInfo has no value yet, the views keep their layout defaults.
        val user = getAppViewModel().userInfo.value
        user?.let {
            GlideHelper.loadCircleAvatar(
                mBinding.friendHomeAvatar,
                it.head
            )
            mBinding.friendHomeRemarkNickname.text = it.userName
            mBinding.friendHomeSign.text = it.sign
            // For example, a codeId of 1001 shows as "ID:1001".
            mBinding.friendHomeId.text = "ID:${it.codeId}"
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun createObserver() {

    }

    inner class ProxyClick{
        fun onFriendChatClick(){
            val userId = getAppViewModel().userId.value
            // An empty or missing userId skips the lookup, so the click does nothing.
            if (StringHelper.isNotEmpty(userId)) {
                // The conversation ID is "c2c_" plus the user ID, so user 1001 gives c2c_1001; a
                // null result or an error leaves the screen unchanged.
                V2TIMManager.getConversationManager().getConversation(
                    "c2c_$userId", object : V2TIMValueCallback<V2TIMConversation> {
                        // The callback may arrive after detach, and mActivity!! would then
                        // throw.
                        override fun onSuccess(v2TIMConversation: V2TIMConversation?) {
                            if (v2TIMConversation != null) {
                                TUIConversationUtils.startChatActivity(mActivity!!, v2TIMConversation)
                            }
                        }

                        override fun onError(code: Int, desc: String) {

                        }
                    })
            }
        }
    }


    override fun eventMessageOk(message: EventMessage) {

    }
}
