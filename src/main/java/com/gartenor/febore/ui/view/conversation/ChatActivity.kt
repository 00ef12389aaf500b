/*
 * Runs the chat screen for one private or ultra-group conversation, identified by the targetId,
 * title and chatType extras of the launching Intent. Messages live in viewModel.messageList, which
 * the adapter renders. Outgoing messages go through MyApplication.getRongUtils() with one of two
 * listeners, and both funnel into onSendSuccess or onSendError, which update that list and scroll
 * to the end. Incoming work arrives through handleEvent actions and LiveData observers, and
 * delayed UI steps are queued on messageHandler by what-code. onCreate must assign binding before
 * any other step, because every later step reads it with !!.
 */
package com.gartenor.febore.ui.view.conversation

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import avatarcallback.AvatarClickListener
import channelstore.ChannelStore
import chatcallback.ChatAtRecallListener
import chatcallback.ChatInputCallback
import chatcallback.ChatLayoutCallback
import chatcallback.CompressCallback
import chathelper.ChatMessageListener
import chathelper.TitleCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.gartenor.febore.MyApplication
import com.gartenor.febore.adapter.ChatAdapter
import com.gartenor.febore.base.BaseActivity
import com.gartenor.febore.databinding.ActivityChatBinding
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.LubanHelper
import com.gartenor.febore.helper.bus.EventCommon
import com.gartenor.febore.helper.im.utils.BaseRongUtils
import com.gartenor.febore.helper.im.utils.ChannelDbHelper
import com.gartenor.febore.helper.init
import com.gartenor.febore.model.bean.MentionedContentType
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.ui.model.conversation.ChatViewModel
import eventmessage.EventMessage
import io.rong.imlib.model.Conversation
import io.rong.message.MediaMessageContent
import io.rong.message.RecallNotificationMessage
import jp.wasabeef.glide.transformations.BlurTransformation
import jsonutil.JsonUtils
import liveevent.LiveEventSender
import logging.LogHelper
import refreshcallback.ChatRefreshListener
import repository.ChatNetwork
import repository.ChatRepository
import titlecallback.ChatMenuClickListener
import touchcallback.ChatTouchListener
import viewmodelfactory.ModelFactories

/**
 * 聊天界面：私聊 / 超级群的消息列表与输入。
 */
class ChatActivity : BaseActivity() {

    /**
     * Assigned in onCreate and nulled in onDestroy; every use asserts non-null with !!, so code
     * may only touch it between those two callbacks.
     */
    private var binding: ActivityChatBinding? = null

    /**
     * Built lazily through a factory that wraps the singleton repository. ViewModelProvider scopes
     * the instance to this activity, so the same ViewModel, with its message list and request
     * state, survives configuration changes.
     */
    private val viewModel: ChatViewModel by lazy {
        ViewModelProvider(
            this,
            ModelFactories.ChatViewModelFactory(ChatRepository.getInstance(ChatNetwork.getInstance()))
        )[ChatViewModel::class.java]
    }

    private val targetId: String by lazy {
        // String?.toString() turns a missing extra into the text "null" rather than an empty
        // string, which is why later checks compare against "null".
        intent?.extras?.getString("targetId").toString()
    }
    private val title: String by lazy {
        intent?.extras?.getString("title").toString()
    }
    private val conversationType: Conversation.ConversationType by lazy {
        // Only the exact value "ULTRA_GROUP" selects an ultra group; a missing or any other
        // chatType falls back to PRIVATE.
        val chatType = intent?.extras?.getString("chatType").toString()
        if (chatType == "ULTRA_GROUP") {
            Conversation.ConversationType.ULTRA_GROUP
        } else {
            Conversation.ConversationType.PRIVATE
        }
    }
    /**
     * 聊天列表 adapter，数据源为 ViewModel 中的消息列表。
     */
    private val adapter: ChatAdapter by lazy {
        // Receives viewModel.messageList, so the list this class adds to, replaces in or clears is
        // the one the adapter is handed.
        ChatAdapter(viewModel.messageList)
    }

    override fun initData() {
        // Clears the unread count for this conversation as soon as it is opened, then leaves the
        // current channel if an ultra-group channel is still recorded.
        viewModel.clearUnreadStatus(conversationType, targetId)
        quitSuperGroupIfNeeded()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        // Refreshes remote profile data only when the local database copy is missing or stale. The
        // limit is 10 * 60 * 1000 = 600000 ms, so a row updated 11 minutes ago (660000 ms)
        // triggers a request, and one updated 5 minutes ago does not.
        when (conversationType) {
            Conversation.ConversationType.PRIVATE -> {
                val chatUserInfo = MyApplication.getDbManager().getDatabase().chatUserInfoDao().queryById(targetId)
                if (chatUserInfo == null || System.currentTimeMillis() - chatUserInfo.updateTime > 10 * 60 * 1000) {
                    viewModel.friendDetailEvent.value = ModelParams.FriendDetail(targetId)
                }
            }

            Conversation.ConversationType.ULTRA_GROUP -> {
                val chaInfo = MyApplication.getDbManager().getDatabase().channelInfoDao().queryById(targetId)
                // For ultra groups the refresh also requires targetId to be shorter than 16
                // characters; longer ids never request group details here.
                if (targetId.length < 16 && (chaInfo == null || System.currentTimeMillis() - chaInfo.updateTime > 10 * 60 * 1000)) {
                    viewModel.superGroupEvent.value = ModelParams.SuperGroupDetail(targetId)
                }
            }

            else -> {}
        }

        MyApplication.getRongUtils().addMessageRecallListener(conversationType, ChatAtRecallListener(this))

        // 使用屏幕宽度动态调整背景图尺寸，并加载默认背景
        val screenWidth = screenWidth()
        val lp = binding!!.backgroundImage.layoutParams
        lp.width = screenWidth
        // Keeps a 720:1280 aspect ratio at full screen width; a 1080 px wide screen gives a height
        // of 1080 / 720 * 1280 = 1920 px.
        lp.height = ((screenWidth / 720f) * 1280).toInt()
        binding!!.backgroundImage.layoutParams = lp
        binding!!.backgroundImage.setImageResource(2131689504)

        getData()

        binding!!.chatTitleContent.text = title
        // Shows the Intent title at once; updateTitle then replaces it asynchronously with data
        // from the IM conversation.
        updateTitle()

        binding!!.titleView.setOnMenuClickListener(ChatMenuClickListener(this))
        binding!!.chatRecyclerView.init(LinearLayoutManager(this), adapter)
        binding!!.chatRecyclerView.setOnTouchListener(ChatTouchListener(this))
        binding!!.refreshLayout.setOnRefreshListener(ChatRefreshListener(binding!!.refreshLayout, this))
        binding!!.inputLayout.setOnBottomGroupShowListener(ChatInputCallback(this))
        binding!!.inputLayout.setOnAtClickListener(ChatAtRecallListener(this))
        binding!!.inputLayout.setOnChatInputLayoutClickListener(ChatInputCallback(this))
        // Hands the listener both send callbacks, so messages resent or forwarded from list items
        // reach the same onSendSuccess and onSendError path as messages from the input bar.
        adapter.messageListener =
            ChatMessageListener(viewModel, binding!!, this, adapter, sendMediaMessageListener, sendMessageListener)
        binding!!.inputLayout.setOnGlobalLayoutListener(ChatLayoutCallback(this))

        // 私聊隐藏功能面板
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            // Private chats hide the input layout's bottom function panel; ultra groups keep it.
            binding!!.inputLayout.bottomGroup.visibility = View.GONE
        }
        adapter.avatarListener = AvatarClickListener()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are only handled when the picker returns RESULT_OK. CHAT_SELECT_IMAGE handles gallery
        // or camera images, CHAT_SELECT_FILE a file Uri, and CHAT_TAKE_PHOTO_OR_VIDEO recorded media.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                EventCommon.Photo.CHAT_SELECT_IMAGE -> {
                    data?.let {
                        // PICKER_PATH is checked first, so if both extras are present only the
                        // picker paths are sent.
                        if (it.hasExtra("PICKER_PATH")) {
                            // 1. 图片选择页面 picker
                            val result = it.getStringArrayListExtra("PICKER_PATH")
                            LogHelper.tag("default").d("聊天选择发送图片：$result")
                            sendPickedMedia(result)
                        } else if (it.hasExtra("CAMERA_PATH")) {
                            // 2. 拍照页面返回的图片
                            val result = it.getStringArrayListExtra("CAMERA_PATH")
                            LogHelper.tag("default").d("聊天选择发送拍照图片：$result")
                            sendPickedMedia(result)
                        }
                    }
                }

                EventCommon.Photo.CHAT_SELECT_FILE -> {
                    data?.let {
                        val uri = it.data
                        // A null Uri sends nothing; the file is sent as a media message, so upload
                        // progress updates the list through onProgress.
                        uri?.let { url ->
                            MyApplication.getRongUtils().sendFileMessage(url, targetId, conversationType, sendMediaMessageListener)
                        }
                    }
                }

                EventCommon.Photo.CHAT_TAKE_PHOTO_OR_VIDEO -> {
                    // 音视频录制功能
                    data?.let {
                        val result = it.getStringArrayListExtra("CAMERA_PATH")
                        LogHelper.tag("default").d("聊天拍照、录视频：$result")
                        // Paths ending in lowercase ".mp4" go out as video and every other path as
                        // an image. Unlike sendPickedMedia, GIF paths here skip the compression
                        // step.
                        result?.forEach { path ->
                            if (path.endsWith(".mp4")) {
                                MyApplication.getRongUtils().sendVideoMessage(path, targetId, conversationType, sendMediaMessageListener)
                            } else {
                                MyApplication.getRongUtils().sendImageMessage(path, targetId, conversationType, sendMediaMessageListener)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends each path as its own message, so picking three images produces three sends and three
     * sets of listener callbacks. A null or empty list returns at once.
     */
    private fun sendPickedMedia(result: ArrayList<String>?) {
        if (result.isNullOrEmpty()) return
        result.forEach {
            // The suffix test is case-sensitive, so "clip.MP4" falls through to the image branch.
            if (it.endsWith(".mp4")) {
                // 带有后缀 mp4 视为视频文件
                MyApplication.getRongUtils().sendVideoMessage(it, targetId, conversationType, sendMediaMessageListener)
            } else if (it.endsWith(".gif") || it.endsWith(".GIF")) {
                // GIFs with either lowercase or uppercase suffix go to LubanHelper.compress with a
                // CompressCallback that receives this activity and the original path, instead of
                // being sent directly from here.
                LubanHelper.compress(this, it, CompressCallback(this, it))
            } else {
                MyApplication.getRongUtils().sendImageMessage(it, targetId, conversationType, sendMediaMessageListener)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = ActivityChatBinding.inflate(layoutInflater)
        // Assigned before updateBackground, and updateBackground resolves the lazy
        // conversationType and targetId from the Intent, which is already set in onCreate.
        binding = viewBinding
        setContentView(viewBinding.root)
        updateBackground()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending message and callback. Doing this before binding is
        // nulled stops delayed what-codes 0, 2 and 4, which all dereference binding, from running
        // on a destroyed screen.
        messageHandler.removeCallbacksAndMessages(null)
        binding = null
    }

    /**
     * Bound to the looper of the thread that constructs the activity, normally the main thread;
     * myLooper()!! throws if that thread has none. Codes: 0 marks read and scrolls to the bottom,
     * 1 reloads, 2 redraws, 3 requests group-user info in a batch, 4 drives the mute countdown.
     */
    private val messageHandler = object : Handler(Looper.myLooper()!!) {
        @SuppressLint("NotifyDataSetChanged")
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // 获取新消息后，滚动到底部
                0 -> {
                    // 清除列表消息未读状态
                    viewModel.clearUnreadStatus(conversationType, targetId)
                    // The last item is scrolled to offset 0 from the top, so the newest message
                    // ends up at the top edge when the list is shorter than a screen.
                    adapter.notifyDataSetChanged()
                    (binding!!.chatRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(adapter.itemCount - 1, 0)
                    // 新消息已读  通知对话列表  更新首页消息未读数量
                    LiveEventSender.send("get_message_unread_number")
                }

                1 -> {
                    // Reloads from the store, then schedules code 0 after 150 ms so the scroll
                    // runs after the reload has had time to fill the list.
                    viewModel.loadMessages(targetId, conversationType)
                    // 最后滚动到底部
                    sendEmptyMessageDelayed(0, 150)
                }

                2 -> {
                    adapter.notifyDataSetChanged()
                }

                3 -> {
                    // 群聊时候请求用户消息
                    if (conversationType == Conversation.ConversationType.ULTRA_GROUP && targetId.length < 20) {
                        // Joins the collected user ids with commas, skipping "null" and empty
                        // entries, then drops the trailing comma. For example, targetIds ["a",
                        // "null", "b"] builds "a,b," and sends "a,b". This only happens in ultra
                        // groups whose targetId is shorter than 20 characters.
                        val userIdBuilder = StringBuilder()
                        viewModel.targetIds.forEach {
                            if (it != "null" && !TextUtils.isEmpty(it)) {
                                userIdBuilder.append(it).append(",")
                            }
                        }
                        if (userIdBuilder.isNotEmpty()) {
                            val targetIds = userIdBuilder.toString()
                            viewModel.groupUserEvent.value = ModelParams.GroupUserMess(targetId, targetIds.substring(0, targetIds.length - 1))
                        }
                    }
                }

                4 -> {
                    // Drops any other pending code 4, so only one mute countdown chain is active
                    // at a time.
                    removeMessages(4)
                    // Each mute tick also rechecks whether the recorded channel should be left,
                    // which can finish this screen.
                    quitSuperGroupIfNeeded()
                    val b = msg.data
                    val silentTime = b.getLong("silentTime")
                    val curTime = System.currentTimeMillis()
                    if (silentTime > curTime) {
                        binding!!.inputLayout.setSilentMode(true, silentTime)
                        // A fresh Message carries the same bundle forward, because the Message
                        // being handled still belongs to the looper and cannot be sent again.
                        val mesS = Message()
                        mesS.what = 4
                        mesS.data = b
                        // Rechecks every 60 s while more than a minute remains, otherwise at the
                        // remaining time plus 2 s. With 90 s left, it waits 60 s, then finds 30 s
                        // left and waits 32 s; on that run silentTime is past and mute is lifted.
                        if (silentTime - curTime > 60000L) {
                            sendMessageDelayed(mesS, 60000L)
                        } else {
                            sendMessageDelayed(mesS, (silentTime - curTime) + 2000)
                        }
                    } else {
                        // 取消禁言
                        binding!!.inputLayout.setSilentMode(false, silentTime)
                    }
                }
            }
        }
    }

    /**
     * 发送消息的监听器.
     */
    private val sendMessageListener = object : BaseRongUtils.OnSendMessageListener {
        override fun onSuccess(message: io.rong.imlib.model.Message) {
            // 记录消息发送耗时
            LogHelper.tag("default").d("消息发送耗时:time:${System.currentTimeMillis() - message.sentTime}")
            onSendSuccess(message)
        }

        override fun onError(message: io.rong.imlib.model.Message, errorMessage: String) {
            onSendError(message)
        }
    }

    /**
     * 发送媒体消息的监听器.
     */
    private val sendMediaMessageListener = object : BaseRongUtils.OnSendMediaMessageListener {
        // Stores the percentage as text in the media content extra, so progress 40 becomes "40".
        // onSendSuccess then replaces the list entry with the same messageId, which redraws the
        // bubble on every tick.
        override fun onProgress(message: io.rong.imlib.model.Message, progress: Int) {
            val content = message.content
            if (content is MediaMessageContent) {
                content.setExtra(progress.toString())
            }
            onSendSuccess(message)
        }

        override fun onSuccess(message: io.rong.imlib.model.Message) {
            // 记录消息发送耗时
            LogHelper.tag("default").d("消息发送耗时:time:${System.currentTimeMillis() - message.sentTime}")
            onSendSuccess(message)
        }

        override fun onError(message: io.rong.imlib.model.Message, errorMessage: String) {
            onSendError(message)
        }
    }

    /**
     * Appends the failed message at the end whenever toChatItem can convert it. Unlike
     * onSendSuccess, it does not look for an existing entry with the same messageId.
     */
    private fun onSendError(message: io.rong.imlib.model.Message) {
        LogHelper.tag("default").d("time:${System.currentTimeMillis() - message.sentTime}")
        // 将消息封装成聊天消息实体类
        val chatMessage = viewModel.toChatItem(message)
        // 判断非空
        if (chatMessage != null) {
            viewModel.messageList.add(chatMessage)
            adapter.notifyDataSetChanged()
            binding!!.chatRecyclerView.scrollToPosition(adapter.itemCount - 1)
        }
    }

    /**
     * Inserts or updates by messageId. The first callback for a media message adds it, and later
     * progress or success callbacks replace that entry in place.
     */
    private fun onSendSuccess(message: io.rong.imlib.model.Message) {
        // 将消息封装成聊天消息实体类
        val chatMessage = viewModel.toChatItem(message)
        // 判断非空
        if (chatMessage != null) {
            // 媒体文件上传进行字段更新操作
            val oldMessage = viewModel.messageList.find { it.message.messageId == message.messageId }
            if (oldMessage != null) {
                val index = viewModel.messageList.indexOf(oldMessage)
                // indexOf finds the entry by equality, so the bounds check only guards the
                // assignment when no equal element is located.
                if (index >= 0 && index < viewModel.messageList.size) {
                    viewModel.messageList[index] = chatMessage
                }
            } else {
                viewModel.messageList.add(chatMessage)
            }

            adapter.notifyDataSetChanged()
            binding!!.chatRecyclerView.scrollToPosition(adapter.itemCount - 1)
            // Clearing lastMessage after any successful conversion resets the ViewModel's record
            // of the last message.
            viewModel.lastMessage = null
        }
    }

    /**
     * 根据键盘的高度 调整 聊天界面
     * 起到键盘显示和隐藏，界面显示的是键盘上一条的内容
     */
    fun adjustListForKeyboard(keyboardHeightPx: Int) {
        viewModel.unreadCount = keyboardHeightPx
        var height = 0
        val childLayoutManager = binding!!.chatRecyclerView.layoutManager as LinearLayoutManager
        val f = childLayoutManager.findFirstVisibleItemPosition()
        val l = childLayoutManager.findLastVisibleItemPosition()
        // Adds up the heights of the on-screen item views, which gives the content height when the
        // list does not fill the screen.
        if (f == l) {
            val view = childLayoutManager.findViewByPosition(f)
            if (view != null) height += view.height
        } else {
            for (i in f..l) {
                val view = childLayoutManager.findViewByPosition(i)
                if (view != null) height += view.height
            }
        }
        val chatAnimatorUpUtils: Float = // adapter中各个item高度总和 小于 聊天区可视化高度时，则不进行位移操作
            if (binding!!.chatRecyclerView.height - height > keyboardHeightPx) {
                0f
            } else {
                // 各个item高度总和 大于 聊天区可视化高度时，如果 item 的总和正好和键盘高度近似，那么就不进行位移
                // 反之 则进行位移，最后一条 item 显示在键盘上方
                if (binding!!.chatRecyclerView.height - height > 0) {
                    -(keyboardHeightPx - (binding!!.chatRecyclerView.height - height)).toFloat()
                } else {
                    // 聊天区正好一屏全屏 则 位移键盘需要位移的距离
                    -keyboardHeightPx.toFloat()
                }
            }
        // translationY moves the drawn list without changing its layout; the scroll that follows
        // keeps the last item in view.
        binding!!.chatRecyclerView.translationY = chatAnimatorUpUtils
        // 移动到可视化区域最后一条数据显示在键盘上放
        childLayoutManager.scrollToPositionWithOffset(adapter.itemCount - 1, 0)
    }

    /**
     * 退出超级群频道
     */
    private fun quitSuperGroupIfNeeded() {
        // Acts only in ultra groups, and only when the channel store holds a current channel that
        // is neither null, empty nor the text "null". The quit result is handled in observeData,
        // which clears the channel data and finishes the screen.
        if (conversationType == Conversation.ConversationType.ULTRA_GROUP
            && (ChannelStore.getInstance().currentChannel.value != "null"
                    && !TextUtils.isEmpty(ChannelStore.getInstance().currentChannel.value))
        ) {
            viewModel.quitSuperGroupEvent.value =
                ModelParams.QuitSuperGroup(targetId, ChannelStore.getInstance().currentChannel.value.toString())
        }
    }

    /**
     * 更新 聊天界面顶部 title 显示内容
     */
    private fun updateTitle() {
        // Asynchronous; TitleCallback writes the fetched conversation data into the title view,
        // overwriting the Intent title set earlier.
        MyApplication.getRongUtils().getConversation(conversationType, targetId, TitleCallback(binding!!.chatTitleContent))
    }

    private fun updateBackground() {
        // 拉取背景图
        if (conversationType == Conversation.ConversationType.ULTRA_GROUP) {
            // The request's parameter order tells the two chat types apart: ultra groups pass the
            // id as the second argument, private chats as the first. Only a response whose
            // data.targetId equals this targetId is applied.
            viewModel.postBackgroundImageRequest("", targetId)
        } else {
            viewModel.postBackgroundImageRequest(targetId, "")
        }
    }

    fun getData() {
        // 拉取消息
        viewModel.loadMessages(targetId, conversationType)
    }

    override fun observeData() {
        // The hasObservers guards keep a repeated observeData call from registering a second
        // observer, which would run every handler twice. collectionData has no such guard.
        if (!viewModel.quitSuperGroupData.hasObservers()) {
            viewModel.quitSuperGroupData.observe(this, Observer {
                if (it) {
                    ChannelStore.getInstance().clearCurrentChannelData()
                    finish()
                }
            })
        }

        // 收藏数据通知  更新收藏页面数据
        viewModel.collectionData.observe(this, Observer {
            // Only non-empty responses of type 2 tell the collection screen to refresh.
            if (!TextUtils.isEmpty(it.mess) && it.type == 2) {
                LiveEventSender.send("refresh_collect_data")
            }
        })

        if (!viewModel.friendDetailData.hasObservers()) {
            viewModel.friendDetailData.observe(this, Observer {
                if (it) {
                    // 更新首页朋友列表数据
                    LiveEventSender.send("update_home_friend_list")
                }
            })
        }
        if (!viewModel.channelUserData.hasObservers()) {
            viewModel.channelUserData.observe(this, Observer {
                if (it.code == 0) {
                    val intent = Intent()
                    intent.putExtra("channelId", it.channelId)
                    intent.putExtra("channelUsers", it.channelUser)
                    LiveEventSender.sendWithIntent("update_channel_user_info", intent)
                }
            })
        }
        if (!viewModel.superGroupData.hasObservers()) {
            viewModel.superGroupData.observe(this, Observer {
                if (it.code == 0) {
                    ChannelDbHelper.rebuildChannelDatas(it)
                }
            })
        }
        if (!viewModel.groupUserData.hasObservers()) {
            viewModel.groupUserData.observe(this, Observer {
                if (it.code == 0) {
                    ChannelDbHelper.rebuildChannelGroupUser(it)
                }
            })
            // This registration sits inside the groupUserData guard, so the background observer is
            // added only on the pass that also adds the groupUserData observer.
            if (!viewModel.backgroundImageData.hasObservers()) {
                viewModel.backgroundImageData.observe(this, Observer {
                    if (it.code == 0 && it.data != null && TextUtils.equals(it.data.targetId, targetId)) {
                        // When oss is 1 the image is shown sharp and center-cropped; otherwise it
                        // is blurred with radius 25 and then center-cropped. Both paths skip the
                        // memory cache and keep the transformed resource on disk.
                        if (it.data.oss == 1) {
                            Glide.with(baseContext)
                                .load(it.data.url)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .centerCrop()
                                .into(binding!!.backgroundImage)
                        } else {
                            Glide.with(baseContext)
                                .load(it.data.url)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .transform(BlurTransformation(25), CenterCrop())
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(binding!!.backgroundImage)
                        }
                    }
                })
            }
        }
    }

    /**
     * 处理事件总线消息.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun handleEvent(messageEvent: EventMessage) {
        when (messageEvent.action) {
            "recall_message" -> {
                val bundle = messageEvent.extras
                val message = bundle.getParcelable<io.rong.imlib.model.Message>("message")
                val recallMessage = bundle.getParcelable<RecallNotificationMessage>("recall_message")
                // If the recalled message is on screen, the whole list is cleared and reloaded
                // rather than patched in place. The message extra must be present, because of the
                // !!.
                val chatMessage = viewModel.messageList.find { it.message.messageId == message!!.messageId }
                if (chatMessage != null) {
                    viewModel.messageList.clear()
                    getData()
                }
            }

            "refresh_chat_list" -> {
                // intValue is the adapter position to show after paging. Both the refresh and the
                // load-more indicators are stopped, whichever one was active.
                val position = messageEvent.intValue
                adapter.notifyDataSetChanged()
                binding!!.refreshLayout.finishRefresh()
                binding!!.refreshLayout.finishLoadMore()
                (binding!!.chatRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
            }

            "update_chat_background" -> {
                updateBackground()
            }

            "receive_new_message" -> {
                val bundle = messageEvent.extras
                // Ignores messages for other conversations. Code 0, queued 150 ms later, clears
                // the unread count and scrolls to the new message.
                if (bundle.getString("targetId") == targetId) {
                    val message = bundle.getParcelable<io.rong.imlib.model.Message>("message")!!
                    val chatMessage = viewModel.toChatItem(message)
                    if (chatMessage != null) {
                        viewModel.messageList.add(chatMessage)
                        adapter.notifyDataSetChanged()
                        messageHandler.sendEmptyMessageDelayed(0, 150)
                    }
                }
            }

            "collection_to_notice" -> {
                val target = messageEvent.content
                if (target == targetId) {
                    updateTitle()
                }
            }

            "empty_channel_user_info" -> {
                val userId = messageEvent.extras.getString("userId").toString()
                // Collects each missing user id once per channel.
                if (messageEvent.extras.getString("channelId").toString() == targetId && !viewModel.targetIds.contains(userId)) {
                    viewModel.targetIds.add(userId)
                }
                // Removing code 3 before re-posting it debounces the request, so a burst of these
                // events less than 100 ms apart produces one batched query.
                messageHandler.removeMessages(3)
                messageHandler.sendEmptyMessageDelayed(3, 100L)
            }

            "update_channel_user_info" -> {
                // Each event queues its own redraw after 200 ms; earlier pending code 2 messages
                // are not removed.
                messageHandler.sendEmptyMessageDelayed(2, 200L)
            }

            "first_get_chat_list" -> {
                messageHandler.sendEmptyMessage(0)
            }

            "submit_at_message" -> {
                // Builds the mention payload and the highlighted prefix from a JSON list. Entry
                // types are 1 user, 2 group, 3 sex, 4 age range and 5 area, and any other type is
                // skipped.
                viewModel.mentionUsers.clear()
                val channelAtInfos = JsonUtils.toList(messageEvent.content, ModelResponse.ChannelAtInfo::class.java)
                viewModel.mentionMessageBuilder.clear()
                var title = ""
                val channelGroup = MentionedContentType.ChannelGroup()
                val mentionGroups = ArrayList<MentionedContentType.Group>()
                channelAtInfos.forEach {
                    when (it.type) {
                        1 -> {
                            viewModel.mentionMessageBuilder.addAtUser(MentionedContentType.AddMentionUser(it.userId, it.name))
                            title = "$title@${it.name} "
                        }

                        2 -> {
                            // All type-2 entries share a single ChannelGroup, whose channelId ends
                            // up as that of the last type-2 entry.
                            channelGroup.channelId = it.channelId
                            mentionGroups.add(MentionedContentType.Group(it.groupId, it.groupName))
                            title = "$title@${it.groupName} "
                        }

                        3 -> {
                            viewModel.mentionMessageBuilder.addAtSex(it.sex)
                            title = "$title@${it.sex}性 "
                        }

                        4 -> {

                            val age = MentionedContentType.Age(it.minAge, it.maxAge)
                            viewModel.mentionMessageBuilder.addAtAge(age)
                            // A maxAge of 100 or more is shown as open-ended: minAge 18 with
                            // maxAge 100 gives "@18岁以上 ", while 18 to 30 gives "@18至30岁 ".
                            title = if (it.maxAge >= 100) {
                                "$title@${it.minAge}岁以上 "
                            } else {
                                "$title@${it.minAge}至${it.maxAge}岁 "
                            }

                        }

                        5 -> {
                            viewModel.mentionMessageBuilder.addAtArea(MentionedContentType.Area(it.provinceId, it.provinceName))
                            title = "$title@${it.provinceName} "
                        }
                    }
                }

                // The group mention is attached once, after the loop, and only if at least one
                // type-2 entry was present.
                if (mentionGroups.size > 0) {
                    channelGroup.group.addAll(mentionGroups)
                    viewModel.mentionMessageBuilder.addAtChannelGroup(channelGroup)
                }

                val binding = binding!!.inputLayout.layoutInput
                val spannableContentBuilder: Editable = binding.text
                val colorText = ForegroundColorSpan(AppHelper.getColors(2131100410))
                // Puts the prefix before the current input with an extra space and colors only the
                // prefix. For prefix "@A " and input "hi", the text becomes "@A  hi", with
                // characters 0 to 3 colored.
                val spannableString = SpannableString("$title $spannableContentBuilder")
                spannableString.setSpan(
                    colorText,
                    0,
                    title.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.setText(spannableString)
            }

            "select_map_address_point" -> {
                val data = messageEvent.extras
                val lat = data.getDouble("lat")
                val lon = data.getDouble("lon")
                val poi = data.getString("poi")
                val title = data.getString("title")
                // Builds a static map image from the point, with longitude before latitude, zoom
                // 17 and a single marker at the same point. It is sent through
                // sendMessageListener, so no upload progress is reported.
                val imageUrl =
                    "https://restapi.amap.com/v3/staticmap?location=$lon,$lat&zoom=17&scale=2&size=408*240&markers=mid,,A:$lon,$lat&key=YOUR_AMAP_KEY"
                MyApplication.getRongUtils().sendLocationMessage(targetId, conversationType, lat, lon, poi, title, imageUrl, sendMessageListener)
            }

            "refresh_chat_list_data" -> {
                // intValue carries a messageId here, not a position. The adapter is redrawn even
                // when no entry matched.
                val messageID = messageEvent.intValue
                val chatMessage = viewModel.messageList.find { it.message.messageId == messageID }
                if (chatMessage != null) {
                    viewModel.messageList.remove(chatMessage)
                }
                adapter.notifyDataSetChanged()
            }

            "clear_message" -> {
                viewModel.messageList.clear()
                adapter.notifyDataSetChanged()
            }

            "channel_destroy_success" -> {
                finish()
            }

            "exit_channel_success" -> {
                // Unlike the other closing actions, this one finishes only when the exited channel
                // is this conversation.
                if (targetId == messageEvent.content) {
                    // 退出成功
                    finish()
                }
            }

            "default_at_message" -> {
                // 默认 @ 消息
                val users = JsonUtils.toList(messageEvent.content, MentionedContentType.AddMentionUser::class.java)
                // Clearing first means the find below only removes duplicate uids within this
                // payload.
                viewModel.mentionUsers.clear()
                for (user in users) {
                    val info = viewModel.mentionUsers.find { user.uid == it.uid }
                    if (info == null) {
                        viewModel.mentionUsers.add(user)
                        // 显示在输入框中并高亮 @ 文字
                        val editText = binding!!.inputLayout.layoutInput
                        val selection: Int = editText.selectionStart
                        val content: CharSequence = editText.text
                        // Inserts " @name " at the cursor. For "hello" with the cursor at 5 and
                        // user "B", the text becomes "hello @B " and the cursor moves to 9, so the
                        // next user is inserted after it.
                        val start = content.subSequence(0, selection).toString() + " @" + user.userName + " "
                        val end = content.subSequence(selection, content.length).toString()
                        editText.setText(start + end)
                        val editable = editText.text
                        val ss = SpannableString(editable)
                        for (m in viewModel.mentionUsers) {
                            try {
                                val s = "@${m.userName}"
                                if (editable.contains(s)) {
                                    // indexOf colors only the first occurrence of each "@name", so
                                    // a name typed twice is highlighted once.
                                    val startIndex: Int = editable.indexOf(s)
                                    val endIndex: Int = startIndex + s.length
                                    ss.setSpan(ForegroundColorSpan(AppHelper.getColors(2131100404)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                }
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }

                        editText.setText(ss)
                        editText.setSelection(start.length)
                    }
                }
            }

            "chat_to_new_target" -> {
                finish()
            }

            "conversation_get_current_channel" -> {
            }

            "delete_friend_success" -> {
                finish()
            }

            "channel_get_userinfo" -> {
                // 聊天界面拉取的群组成员信息
                val bundle = messageEvent.extras
                // Inside this block, targetId is shadowed by the requested user's id, while
                // mChannelId holds the conversation id.
                val mChannelId = bundle.getString("channelId").toString()
                if (targetId == mChannelId) {
                    val targetId = bundle.getString("userId").toString()
                    val requestGroupUser = ModelResponse.RequestGroupUserInfo(mChannelId, targetId, 0)
                    val requestGUsers = viewModel.requestGroupUsers
                    val seen: MutableSet<List<String?>> = HashSet()
                    val predicate = ArrayList<ModelResponse.RequestGroupUserInfo>()
                    for (item in requestGUsers) {
                        if (seen.add(listOf(item.channelId, item.userId))) {
                            predicate.add(item)
                        }
                    }
                    // requestGroupUsers records every channel and user pair already requested. A
                    // repeat pair sends nothing, so each user's info is fetched at most once while
                    // the ViewModel lives.
                    val data = viewModel.requestGroupUsers.find {
                        it.channelId == mChannelId && it.userId == targetId
                    }
                    // The caller's channel role is read from the local database and passed along
                    // with the request.
                    val channelRole = ChannelDbHelper.getChannelRole(mChannelId)
                    if (data == null) {
                        viewModel.requestGroupUsers.add(requestGroupUser)
                        viewModel.channelUserEvent.value = ModelParams.ChannelUserParams(mChannelId, targetId, channelRole)
                    }
                }
            }
        }
    }
}
