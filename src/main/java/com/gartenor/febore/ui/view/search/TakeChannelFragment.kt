/*
 * Shows a group channel's profile and lets the user either subscribe to it or, if already a
 * member, open its chat. loadDataOnce fetches the group info and fills the name, ID, member count,
 * introduction and avatar. It then starts two more async calls: one loads the owner's avatar, the
 * other checks the user's joined groups to set isGroupUser and the button label. The click proxy
 * reads isGroupUser and groupName from that step, so it chooses between joining and chatting
 * correctly only after the group-list check has answered. The callbacks that update views check
 * _binding first, so replies arriving after onDestroy draw nothing.
 */
package com.gartenor.febore.ui.view.search

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selsavel.tools.utils.JsonHelper
import com.selsavel.tools.utils.LoggerHelper
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.setGone
import com.selsavel.tools.utils.view.setInvisible
import com.selsavel.tools.utils.view.setVisible
import com.gartenor.febore.R
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.databinding.FragmentTakeChannelBinding
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.glide.GlideHelper
import com.gartenor.febore.helper.tuikit.TUIContactsHelper
import com.gartenor.febore.helper.tuikit.TUIConversationHelper
import com.gartenor.febore.helper.tuikit.TUIGroupHelper
import com.gartenor.febore.helper.tuikit.TUIUserHelper
import com.gartenor.febore.helper.tuikit.listener.GetGroupInfoListener
import com.gartenor.febore.helper.tuikit.listener.GroupListListener
import com.gartenor.febore.ui.view.profile.ReportFragment
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils

@SuppressLint("SetTextI18n")
class TakeChannelFragment : BaseFragment() {

    /**
     * Nullable backing field that onDestroy clears; mBinding throws if read after that, so async
     * callbacks test _binding instead.
     */
    private var _binding: FragmentTakeChannelBinding? = null
    private val mBinding get() = _binding!!
    /**
     * Read lazily from the fragment arguments; toString turns a missing "channelId" into the text
     * "null" instead of failing.
     */
    private val channelId by lazy {
        requireArguments().getString("channelId").toString()
    }

    /**
     * Starts false, so a click before the group-list reply arrives takes the join path.
     */
    private var isGroupUser = false
    /**
     * Kept for the join request and for the one-character text avatar.
     */
    private var groupName = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTakeChannelBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * Only onSuccess is overridden here, so a failed lookup changes nothing on screen through this
     * listener.
     */
    override fun loadDataOnce() {
        TUIGroupHelper.getGroupInfo(channelId, object : GetGroupInfoListener {
            override fun onSuccess(result: V2TIMGroupInfoResult) {
                LoggerHelper.getLogger("TUIChat")
                    .json(JsonHelper.beanToJson(result))
                initShowGroupInfo(result)
            }
        })
    }

    private fun initShowGroupInfo(result: V2TIMGroupInfoResult) {
        // The reply can arrive after the view is gone; then nothing is drawn.
        if (_binding == null) return
        // Runs first so the rule text and the free/pay groups are set up whenever group info
        // arrives.
        initFreeRule()
        val groupInfo = result.groupInfo

        groupName = groupInfo.groupName
        mBinding.takeChannelName.text = groupName
        mBinding.takeChannelId.text = groupInfo.groupID
        // Example: a memberCount of 12 shows "共12人".
        mBinding.takeChannelNum.text = "共" + groupInfo.memberCount + "人"
        mBinding.takeChannelSign.text = groupInfo.introduction

        // With no face URL, the text avatar shows the name's first character (a name of "读书会"
        // shows "读"), or the fixed character when the name is empty.
        groupInfo.faceUrl.let {
            if (StringHelper.isNotEmpty(it)) {
                GlideHelper.loadCircleAvatar(mBinding.takeChannelAvatar, it)
                mBinding.takeChannelAvatar.setVisible()
                mBinding.takeChannelAvatarText.setInvisible()
            } else {
                mBinding.takeChannelAvatar.setInvisible()
                mBinding.takeChannelAvatarText.setVisible()
                if (StringHelper.isNotEmpty(groupName)) {
                    mBinding.takeChannelAvatarText.text = groupName.substring(0, 1)
                } else {
                    mBinding.takeChannelAvatarText.text = "频"
                }
            }
        }

        groupInfo.owner.let {
            // The owner's avatar is loaded through AppConfig's thumbnail URL; an empty URL or an
            // error leaves the image unchanged.
            TUIUserHelper.getUserInfo(it, object : TUIUserHelper.OnGetUserInfoListener {
                override fun onGetSuccess(info: V2TIMUserFullInfo) {
                    if (_binding == null) return
                    info.faceUrl.let { url ->
                        if (StringHelper.isNotEmpty(url)) {
                            GlideHelper.loadCircleAvatar(
                                mBinding.takeChannelUserAvatar,
                                AppConfig.getThumbnailAvatar(url)
                            )
                        }
                    }
                }

                override fun onGetError(code: Int, desc: String) {

                }
            })
        }

        // Gets the groups the current user has joined and marks membership if any groupID equals
        // channelId; this sets both the button label and the branch in onTakeChannelClick.
        TUIContactsHelper.getGroupList(object : GroupListListener {
            override fun onSuccess(list: ArrayList<V2TIMGroupInfo>) {
                if (_binding == null) return
                val bean = list.firstOrNull { group -> group.groupID == channelId }
                if (bean != null) {
                    mBinding.channelFreeBtn.text = "已加入频道，去聊天"
                    isGroupUser = true
                } else {
                    isGroupUser = false
                    mBinding.channelFreeBtn.text = "立即订阅"
                }
            }

            override fun onError() {
                // A failed lookup keeps the join path and leaves the button label as it was.
                isGroupUser = false
            }

        })

    }

    override fun initView(savedInstanceState: Bundle?) {
        // The layout's click bindings call into this ProxyClick instance.
        mBinding.click = ProxyClick()
    }

    private fun initFreeRule() {
        // The resource text must contain "举报"; the clickable span covers the two characters
        // starting at its first occurrence.
        val rules = AppHelper.getString(R.string.recommend_channel_detail)
        val spannableString = SpannableString(rules)
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        mBinding.tackChannelRule.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tackChannelRule.setHintTextColor(Color.parseColor("#00000000"))
        // The "举报" part of the rule text opens the report page for this channel
        spannableString.setSpan(object : ClickableSpan() {
            // Draws the link in the blue text colour with no underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = AppHelper.getColors(R.color.textColorBlue)
                ds.isUnderlineText = false
            }

            // Opens ReportFragment in a container activity, with type "2" and this channel's ID as
            // typeId.
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("type", "2")
                bundle.putString("typeId", channelId)
                startContainerActivity(ReportFragment::class.java.canonicalName, bundle)
            }
        }, rules.indexOf("举报"), rules.indexOf("举报") + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.tackChannelRule.text = spannableString

        // Only the free-subscription layout is shown; the pay group and pay time are hidden.
        mBinding.channelFreeGroup.setVisible()
        mBinding.channelPayGroup.setGone()
        mBinding.channelPayTime.setGone()
    }

    inner class ProxyClick {

        fun onTakeChannelClick() {
            // Members open the group's conversation and this page closes; everyone else sends a
            // join request that uses the loaded groupName.
            if (isGroupUser) {
                TUIConversationHelper.getConversationForGroup(
                    channelId,
                    object : TUIConversationHelper.GetConversationListener {
                        override fun onSuccess(conversation: V2TIMConversation) {
                            TUIConversationUtils.startChatActivity(
                                mActivity,
                                conversation
                            )
                            // Closes this page after starting the chat, so going back skips past
                            // it.
                            mActivity.finish()
                        }
                    })
            } else {
                TUIGroupHelper.joinGroup(channelId, groupName, object : TUIGroupHelper.OnJoinGroupListener {
                    override fun onJoinSuccess() {
                        // On success a toast confirms that the request was sent, and the page
                        // closes.
                        showSuccessToast("发送成功")
                        mActivity.finish()
                    }

                    override fun onJoinError(code: Int, msg: String) {
                        showWarnToast(
                            when (code) {
                                10010 -> "该频道不存在或已解散"
                                10013 -> "已经是频道成员"
                                10014 -> "频道已经满员"
                                10007 -> "禁止加入频道"
                                else -> msg
                            }
                        )
                    }
                })
            }
        }

    }

    override fun createObserver() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, pending callbacks see a null _binding and return without touching views.
        _binding = null
    }

    override fun eventMessageOk(message: EventMessage) {
    }

}
