/*
 * Hosts a one-to-one TUIKit chat screen and reacts to app-wide event bus messages while the
 * activity is alive. initChat, which the base activity calls, stores the ChatInfo and creates a
 * C2CChatPresenter. It hands that presenter to a TUIC2CChatFragment placed into R.id.empty_view,
 * and the event handler later uses both to send gift messages or open the gift sheet. Other events
 * open a membership prompt that leads to the VIP page through ContainerActivity, or, on the first
 * successful send only, may ask MainViewModel to run messageReceive for the recipient. The event
 * bus subscription starts in onCreate and ends in onDestroy.
 */
package com.gartenor.febore.ui.view.message

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.selsavel.tools.utils.JsonHelper
import com.selsavel.tools.utils.LoggerHelper
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventAction
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.R
import com.gartenor.febore.appViewModel
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.data.entity.TUIChatUserInfo
import com.gartenor.febore.helper.tuikit.TUIInfoHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.MainViewModel
import com.gartenor.febore.ui.view.container.ContainerActivity
import com.gartenor.febore.ui.view.dialog.DefaultDialogHintFragment
import com.gartenor.febore.ui.view.profile.vip.VipHomeFragment
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuichat.TUIChatConstants
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.GiftMessage
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatActivity
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatFragment
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatActivity : TUIBaseChatActivity() {

    /**
     * Set only by initChat; until then the mPresenter?. send below does nothing.
     */
    private var mPresenter: C2CChatPresenter? = null
    /**
     * Null until initChat runs, and while null the gift events are ignored.
     */
    private var mChatInfo: ChatInfo? = null

    /**
     * Built on first access, which is initMessageReceive during onCreate, from the shared
     * InjectorProvider.mainFactory.
     */
    private val mViewModel: MainViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.mainFactory)[MainViewModel::class.java]
    }

    /**
     * Cleared by the first CHAT_SEND_MESSAGE_SUCCESS event even when a later early return stops
     * the check, so the recipient check runs at most once per activity instance.
     */
    private var isFirstSend = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.registerEventBus(this)
        initMessageReceive()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only when still registered.
        if (EventBusHelper.isRegisterEventBus(this)) {
            EventBusHelper.unRegisterEventBus(this)
        }
    }

    /**
     * Runs on the main thread, so dialogs and fragments can be shown directly; only ACTION_OK
     * events are handled, and unknown types match no branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainEventThread(message: EventMessage) {
        if (message.action === EventAction.ACTION_OK) {
            when (message.type) {
                "SEND_GIFT_SUCCESS" -> {
                    if (mChatInfo != null) {
                        val userId = mChatInfo!!.id
                        val bundle = message.bundleMsg
                        val targetId = bundle.getString("targetId")
                        // A gift event is turned into a chat message only when its targetId equals
                        // the open conversation's id; gifts for anyone else are dropped here.
                        if (targetId == userId) {
                            val giftMessage = GiftMessage()
                            val giftName = bundle.getString("giftName", "")
                            giftMessage.giftName = giftName
                            giftMessage.giftUrl = bundle.getString("giftUrl", "")
                            giftMessage.giftJson = bundle.getString("giftJson", "")
                            giftMessage.giftId = bundle.getString("giftId", "")
                            giftMessage.version = TUIChatConstants.version
                            // The gift fields become the JSON payload of a custom message, with
                            // giftName as its description and, as bytes, its extension.
                            val param = JsonHelper.beanToJson(giftMessage)
                            val v = ChatMessageBuilder.buildCustomMessage(param, giftName, giftName.toByteArray())
                            // The callback overrides nothing, so the send result is not acted on.
                            mPresenter?.sendMessage(v, false, object : IUIKitCallback<TUIMessageBean>() {})
                        }
                    }
                }

                "SHOW_GIFT_DIALOG" -> {
                    if (mChatInfo == null) {
                        return
                    }
                    GiftBottomFragment.newInstance(mChatInfo!!.id).showNow(supportFragmentManager, "GiftBottomFragment")
                }

                "PAY_VIP" -> {
                    // intMsg picks the prompt text: 1 selects the audio text, 2 the video text,
                    // and any other value keeps the combined audio/video text.
                    val type = message.intMsg
                    var title = "实时音频/视频通话需要先开通会员才能使用，现在要去开通吗?"
                    if (type == 1) {
                        title = "实时音频通话需要先开通尊享会员才能使用，现在要去开通吗?"
                    } else if (type == 2) {
                        title = "实时视频通话需要先开通超级会员才能使用，现在要去开通吗?"
                    }
                    val fragment = DefaultDialogHintFragment.newInstance(title, "去开通")
                    fragment.showNow(supportFragmentManager, "DefaultDialogHintFragment")
                    fragment.setOnItemClickListener(object : DefaultDialogHintFragment.OnItemClickListener {
                        override fun setOnItemSubmitClick() {
                            // Confirming opens ContainerActivity with VipHomeFragment's class name
                            // and no extra bundle.
                            startContainerActivity(VipHomeFragment::class.qualifiedName, null)
                        }
                    })
                }

                "CHAT_SEND_MESSAGE_SUCCESS" -> {
                    if (!isFirstSend) {
                        return
                    }
                    isFirstSend = false
                    // A null phone counts as an empty string and does not cause a return.
                    if ((appViewModel.phone.value ?: "").startsWith("12")) {
                        return
                    }
                    val toUserId = message.stringMsg
                    // Empty ids and ids of 20 characters or fewer stop here; for example, a
                    // 32-character id continues.
                    if (!StringHelper.isNotEmpty(toUserId) || toUserId.length <= 20) {
                        return
                    }
                    TUIInfoHelper.getUserInfo(toUserId, object : TUIInfoHelper.GetUserListener {
                        override fun onSuccess(user: TUIChatUserInfo) {
                            // The level of the fetched user is compared with 129; below it
                            // messageReceive runs, otherwise it runs only for the one fixed id or
                            // for a manager account.
                            val phone = user.level
                            LoggerHelper.getLogger("TUIChat").d("phone:$phone")
                            if (phone < 129) {
                                mViewModel.messageReceive(toUserId)
                            } else if (toUserId == "af881d72a4c54a71a18ded4edd591809") {
                                mViewModel.messageReceive(toUserId)
                            } else {
                                val flag = AppConfig.isManagerAccount(toUserId)
                                if (flag) {
                                    mViewModel.messageReceive(toUserId)
                                }
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * The fragment class name travels as the "fragment" extra, and "bundle" is added only when
     * params is non-null.
     */
    fun startContainerActivity(fragment: String?, params: Bundle?) {
        val intent = Intent(this, ContainerActivity::class.java)
        intent.putExtra("fragment", fragment)
        if (params != null) {
            intent.putExtra("bundle", params)
        }
        startActivity(intent)
    }

    /**
     * A null chatInfo leaves the presenter and info unset. The presenter's listener is set up
     * before it is given to the fragment, and commitAllowingStateLoss lets the replace go through
     * even after state has been saved.
     */
    override fun initChat(chatInfo: ChatInfo?) {
        chatInfo?.let {
            mChatInfo = chatInfo
            mPresenter = C2CChatPresenter()
            val baseChatFragment = TUIC2CChatFragment()
            val args = Bundle()
            args.putSerializable("chatInfo", chatInfo)
            baseChatFragment.arguments = args
            mPresenter!!.initListener()
            baseChatFragment.setPresenter(mPresenter!!)
            supportFragmentManager.beginTransaction().replace(R.id.empty_view, baseChatFragment).commitAllowingStateLoss()
        }
    }

    private fun initMessageReceive() {
        // Attaches the observer only if none is attached yet, so repeated calls do not stack
        // observers.
        if (!mViewModel.messageReceiveLiveData.hasObservers()) {
            mViewModel.messageReceiveLiveData.observe(this) {

            }
        }
    }
}
