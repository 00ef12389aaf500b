/*
 * Shows a form for sending a friend request to the user whose ID arrives in the "friendUid"
 * argument, with an optional remark prefilled from the "remark" argument. initView binds the click
 * proxy and view model, sets a default group name and asks TUIGroupHelper to create that group. A
 * "select_friend_group" event can later replace the group name. On submit, the current user's own
 * ID is refused. Any other ID is sent with the view model's remark, group name and note to
 * TUIContactsHelper.addFriend, and the returned code is turned into a toast.
 */
package com.gartenor.febore.ui.view.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.selsavel.tools.utils.LoggerHelper
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.appViewModel
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.databinding.FragmentAddFriendBinding
import com.gartenor.febore.helper.tuikit.TUIContactsHelper
import com.gartenor.febore.helper.tuikit.TUIGroupHelper
import com.gartenor.febore.helper.tuikit.listener.AddFriendListener
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.search.AddFriendViewModel

class AddFriendFragment: BaseFragment() {

    /**
     * A missing argument yields an empty value, so the isNotEmpty check in initView skips it.
     */
    private val remark by lazy { arguments?.getString("remark") ?: "" }
    /**
     * The text "null" when the argument is absent; the self-check below then compares against that
     * text.
     */
    private val friendUid by lazy { arguments?.getString("friendUid").toString() }
    private var _binding: FragmentAddFriendBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
     * because _binding is null then.
     */
    private val mBinding get() = _binding!!
    private val mViewModel by lazy {
        // Scoped to this fragment and built by addFriendFactory, so the data-bound fields live as
        // long as the fragment.
        ViewModelProvider(this, InjectorProvider.addFriendFactory)[AddFriendViewModel::class.java]
    }

    inner class ProxyClick {
        /**
         * 分组
         */
        fun onAddGroupClick() {
            startContainerActivity(MineFriendGroupFragment::class.java.canonicalName)
        }

        /**
         * 添加
         */
        fun onAddFriendClick() {
            // Compared with the signed-in user's ID from appViewModel; on a match no request is
            // sent.
            if (friendUid != appViewModel.userId.value) {
                TUIContactsHelper.addFriend(friendUid,
                    mViewModel.remark.get(),
                    mViewModel.groupName.get(),
                    mViewModel.note.get(),
                    object : AddFriendListener {
                        // The result code and info are handed to showAddResult; the log line only
                        // records them.
                        override fun addFriendSuccess(uid: String, code: Int, info: String) {
                            LoggerHelper.getLogger("").d("uid:$uid,code:$code,info:$info")
                            showAddResult(code, info)
                        }
                        override fun addFriendError() {
                        }
                })
            }else {
               showWarnToast("不能添加自己为好友")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAddFriendBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
        mBinding.viewModel = mViewModel
        // Set before the create call, so a submit made without choosing a group files the friend
        // under this default name.
        mViewModel.groupName.set("我的好友")
        TUIGroupHelper.createFriendGroup("我的好友")
        // Only a non-empty argument overwrites the view model's remark, so an earlier value is not
        // cleared.
        if (StringHelper.isNotEmpty(remark)) {
            mViewModel.remark.set(remark)
        }
    }

    override fun createObserver() {
    }

    private fun showAddResult(code: Int, info: String?) {
        // Codes missing from this list show no toast. For example, code 30001 shows a toast only
        // when info equals that exact text, so a 30001 reply with other info stays silent.
        when (code) {
            0 -> showSuccessToast("添加成功")
            30001 -> {
                if (info == "Err_SNS_FriendAdd_Friend_Exist") {
                    showSuccessToast("已经成为好友")
                }
            }
            30009 -> showSuccessToast("您已被禁止添加好友")
            30014 -> showSuccessToast("添加失败，对方好友数量到上限")
            30525 -> showSuccessToast("添加失败，自己已被对方拉入黑名单")
            31804 -> showSuccessToast("对方账号已注销或不存在")
            30515 -> showSuccessToast("对方已在黑名单中，请先移除")
            30516 -> showSuccessToast("对方拒绝任何人添加为好友")
            30539 -> showSuccessToast("发送成功，等待对方同意")
            30540 -> showSuccessToast("请勿频繁发起添加好友请求")
            else -> {
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept alive through this fragment.
        _binding = null
    }

    override fun eventMessageOk(message: EventMessage) {
        // Only "select_friend_group" is handled; its string becomes groupName, which the next add
        // request reads.
        when (message.type) {
            "select_friend_group" -> {
                val stringMsg = message.stringMsg
                mViewModel.groupName.set(stringMsg)
            }
        }
    }
}
