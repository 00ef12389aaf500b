/*
 * Binds each PlazaInfo post into one item_dynamic row of a RecyclerView list. convert runs a fixed
 * series of private helpers that fill in, in turn, the author, the chat button, the time and
 * address, the visibility label, the like and hug counters, and the text and media area. Every tap
 * goes to a single optional OnItemClickListener, together with the holder's current position and
 * the item. The constructor values anonymous, isUserHome and type, along with the login ids read
 * from appViewModel, decide which parts appear. Rows are recycled, so most helpers set both the
 * shown and the hidden state of their views on every bind.
 */
package com.gartenor.febore.adapter.dynamic

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.utils.ClickHelper
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.view.init
import com.selsavel.tools.utils.view.setGone
import com.selsavel.tools.utils.view.setInvisible
import com.selsavel.tools.utils.view.setVisible
import com.selsavel.tools.weight.shape.ShapeTextView
import com.gartenor.febore.appViewModel
import com.gartenor.febore.R
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.data.bean.ModelResponse.DynamicListUserVo
import com.gartenor.febore.data.bean.ModelResponse.PlazaInfo
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.TimeHelper
import com.gartenor.febore.helper.glide.GlideHelper

/**
 * anonymous and type are compared against string codes such as "0", "1", "2" and "3" throughout.
 * isUserHome only matters in initChat, where true always hides the chat button.
 */
class DynamicAdapter(
    list: ArrayList<PlazaInfo>,
    val anonymous: String,
    val isUserHome: Boolean,
    val type: String
) : BaseQuickAdapter<PlazaInfo, BaseViewHolder>(R.layout.item_dynamic, list) {

    /**
     * Called for each bind of a recycled holder. The helpers below write to separate views, so
     * their order only matters where two of them touch the same view. Both initTimeAndAddress and
     * initWhoCanWatch read anonymous == "2" and agree on hiding the time area.
     */
    override fun convert(holder: BaseViewHolder, item: PlazaInfo) {
        // When the post has no user object, the avatar, nickname and avatar click are left as the
        // recycled holder last set them.
        item.dynamicListUserVo?.let {
            // 初始化展示通用用户信息的View
            initCommonUserInfo(holder, it, item)
        }
        // 对话按钮的View
        initChat(holder, item, listener)
        // 发布时间+位置
        initTimeAndAddress(holder, item)
        // 展示可见范围
        initWhoCanWatch(holder, item)
        // 评论区
        initComment(holder, item)
        // 展示详情
        initShowDetail(holder, item)
        // All listeners read absoluteAdapterPosition at click time, not at bind time, so the
        // position stays right after items are added or removed above this row.
        holder.getView<TextView>(R.id.item_more).setOnClickListener {
            //双击过滤
            if (ClickHelper.isFastClick()) return@setOnClickListener
            listener?.setOnItemMoreClick(holder.absoluteAdapterPosition, item)
        }
        holder.itemView.setOnClickListener {
            //双击过滤
            if (ClickHelper.isFastClick()) return@setOnClickListener
            listener?.setOnItemClick(holder.absoluteAdapterPosition, item)
        }
    }

    /**
     * Starts by hiding the multi-image grid and the single-image group and clearing the single
     * image. This keeps a reused holder from showing the previous post's media when this post has
     * none.
     */
    private fun initShowDetail(holder: BaseViewHolder, item: PlazaInfo) {
        val multiGroup = holder.getView<RecyclerView>(R.id.item_image_recyclerView)
        multiGroup.setGone()
        holder.setGone(R.id.item_single_group, true)
        holder.setImageDrawable(R.id.item_image, null)
        item.dynamicListContentVo?.let {
            val contentTv = holder.getView<TextView>(R.id.item_content)
            if (StringHelper.isNotEmpty(it.content)) {
                contentTv.text = it.content
                contentTv.setVisible()
            } else {
                contentTv.text = ""
                contentTv.setGone()
            }
            // file is a comma-separated list of URLs. One entry takes the single-image path, two
            // or more take the grid path.
            val imageListStr = it.file
            if (StringHelper.isNotEmpty(imageListStr)) {
                val imageList = imageListStr!!.split(",")
                if (imageList.size == 1) {
                    // 单张照片
                    multiGroup.setGone()
                    holder.setVisible(R.id.item_single_group, true)
                    val url = imageList[0]
                    if (StringHelper.isNotEmpty(url)) {
                        val fileForImage = holder.getView<ImageView>(R.id.item_image)
                        // A case-sensitive ".mp4" ending marks a video. Tapping it plays the video
                        // and shows the play overlay; any other URL opens the big-image viewer at
                        // index 0 and hides the overlay.
                        if (url.endsWith(".mp4")) {
                            fileForImage.setOnClickListener {
                                //双击过滤
                                if (ClickHelper.isFastClick()) return@setOnClickListener
                                listener?.setOnPlayVideoClick(holder.absoluteAdapterPosition, item)
                            }
                            holder.setVisible(R.id.item_play, true)
                        } else {
                            fileForImage.setOnClickListener {
                                //双击过滤
                                if (ClickHelper.isFastClick()) return@setOnClickListener
                                listener?.setOnShowBigImage(0, item)
                            }
                            holder.setGone(R.id.item_play, true)
                        }
                        // loadImage resizes and fills the same item_image view whose click handler
                        // was just set.
                        loadImage(holder, url, item)
                    }
                } else {
                    // 多张照片
                    multiGroup.setVisible()
                    holder.setGone(R.id.item_single_group, true)
                    // remove drops only the first empty string. For example, "a,b," splits to [a,
                    // b, ""] and becomes [a, b].
                    val files = imageList.toMutableList().also {
                        it.remove("")
                    }
                    val showAdapter = GroundImageAdapter(files)
                    val size = files.size
                    // Column count depends on the cleaned count: 2, 3 or 4 images give two
                    // columns; 1 image or 5 or more give three. A new GroundImageAdapter is built
                    // on every bind.
                    if (size in 2..4) {
                        // 2/3/4 则显示两列
                        multiGroup.init(GridLayoutManager(context, 2), showAdapter)
                    } else {
                        multiGroup.init(GridLayoutManager(context, 3), showAdapter)
                    }
                    showAdapter.setOnItemClickListener(object : GroundImageAdapter.OnItemClickListener {
                        override fun setOnItemClick(position: Int, path: String) {
                            //双击过滤
                            if (ClickHelper.isFastClick()) return
                            // position is the index inside the grid, passed as the image index so
                            // the viewer can open on the tapped picture.
                            listener?.setOnShowBigImage(position, item)
                        }
                    })
                }
            }
        }
    }

    /**
     * Time text is chosen in steps from the gap between now and createTime, in milliseconds. Under
     * 10 minutes shows "刚刚". Under an hour shows whole minutes; 25 minutes (1,500,000 ms / 60,000)
     * shows "25分钟前". Under a day shows whole hours, truncated, so 5h59m gives 5. After that, the
     * format drops the year when the time falls in the current year.
     */
    private fun initTimeAndAddress(holder: BaseViewHolder, item: PlazaInfo) {
        // 发布时间
        if (anonymous == "2") {
            holder.setGone(R.id.item_time, true)
        } else {
            holder.setVisible(R.id.item_time, true)
            // Sets the raw createTime first. Every branch below then overwrites it with the
            // relative or formatted text.
            holder.setText(R.id.item_time, item.createTime)
            // 发布时间
            val time = TimeHelper.formatTimeToLong(item.createTime)
            val current = TimeHelper.getNowTime()
            val tenMinutes = 10 * 60 * 1000L
            val oneHour = 60 * 60 * 1000L
            val oneDay = 24 * 60 * 60 * 1000L
            if (current - time < tenMinutes) {
                // 若是发布不足10分钟，则为刚刚
                holder.setText(R.id.item_time, "刚刚")
            } else if (current - time < oneHour) {
                // 若是发布不足1小时，则展示：XX分钟前
                holder.setText(R.id.item_time, "${(current - time) / (1000 * 60)}分钟前")
            } else if (current - time < oneDay) {
                // 若是发布不足24小时，则展示：XX小时前
                holder.setText(R.id.item_time, "${(current - time) / (1000 * 60 * 60)}小时前")
            } else if (time >= TimeHelper.getYearStartTime()) {
                // 本年内
                holder.setText(R.id.item_time, TimeHelper.formatTime(time, "MM-dd HH:mm"))
            } else {
                // 超出本年
                holder.setText(R.id.item_time, TimeHelper.formatTime(time, "yyyy-MM-dd HH:mm"))
            }
        }
        // The address is hidden only when type is "3" and anonymous is "0"; every other
        // combination shows it when it is non-empty.
        if (type != "3" || anonymous != "0") {
            val addressTv = holder.getView<TextView>(R.id.item_address)
            if (StringHelper.isNotEmpty(item.address)) {
                // Spaces become separators, so "A B" shows as "A · B".
                addressTv.text = item.address!!.replace(" ", " · ")
                addressTv.setVisible()
            } else {
                addressTv.text = ""
                addressTv.setGone()
            }
        } else {
            holder.setGone(R.id.item_address, true)
        }
    }

    /**
     * The comment and like counts are always bound. A thumbsState of "1" switches the like counter
     * to the blue colour and icon; anything else, including null, uses gray.
     */
    private fun initComment(holder: BaseViewHolder, item: PlazaInfo) {
        // 评论数
        holder.setText(R.id.item_reply_num, item.commentNum)
        // 点赞UI
        val likeTvView = holder.getView<TextView>(R.id.item_like_num)
        likeTvView.text = item.thumbsNum
        likeTvView.setOnClickListener {
            listener?.setOnItemLikeClick(holder.absoluteAdapterPosition, item)
        }
        if (StringHelper.isNotEmpty(item.thumbsState) && item.thumbsState == "1") {
            likeTvView.setTextColor(AppHelper.getColors(R.color.textColorBlueNew))
            likeTvView.setCompoundDrawablesWithIntrinsicBounds(likeTvView.context.getDrawable(R.mipmap.icon_like_blue), null, null, null)
        } else {
            likeTvView.setTextColor(AppHelper.getColors(R.color.textColorGray))
            likeTvView.setCompoundDrawablesWithIntrinsicBounds(likeTvView.context.getDrawable(R.mipmap.icon_like), null, null, null)
        }
        val hugTvView = holder.getView<TextView>(R.id.item_hug_num)
        // The hug counter is used only when anonymous is "1". Otherwise it is reset to "0" and
        // made invisible through BaseViewHolder.setVisible(false), which keeps its space in the
        // layout.
        if (anonymous == "1") {
            holder.setVisible(R.id.item_hug_num, true)
            hugTvView.text = item.hugNum.toString()
            if (StringHelper.isNotEmpty(item.hugNumState) && item.hugNumState == "1") {
                hugTvView.setTextColor(AppHelper.getColors(R.color.textColorBlueNew))
                hugTvView.setCompoundDrawablesWithIntrinsicBounds(hugTvView.context.getDrawable(R.mipmap.icon_hub_blue), null, null, null)
            } else {
                hugTvView.setTextColor(AppHelper.getColors(R.color.textColorGray))
                hugTvView.setCompoundDrawablesWithIntrinsicBounds(hugTvView.context.getDrawable(R.mipmap.icon_hug_gray), null, null, null)
            }
            hugTvView.setOnClickListener {
                listener?.setOnItemHugClick(holder.absoluteAdapterPosition, item)
            }
        } else {
            hugTvView.text = "0"
            holder.setVisible(R.id.item_hug_num, false)
        }
    }

    /**
     * Ids are turned into strings with toString, so a null id becomes "null" before the
     * comparison.
     */
    private fun initWhoCanWatch(holder: BaseViewHolder, item: PlazaInfo) {
        val userId = item.dynamicListUserVo?.userId.toString()
        val loginUserId = appViewModel.userId.value.toString()
        val loginUserIdAnonymous = appViewModel.userIdAnonymous.value.toString()
        if (anonymous == "2") {
            holder.getView<View>(R.id.item_time_group).setGone()
        } else {
            holder.getView<View>(R.id.item_time_group).setVisible()
            val watchTvView = holder.getView<TextView>(R.id.item_watch)
            // The visibility label appears only for the login user's own posts, matched against
            // either the normal or the anonymous id. Codes "0" to "3" share icon2 and code "4"
            // uses icon1. Any other code, and any other author, clears and hides the label.
            if (StringHelper.isEqualsNotNull(userId, loginUserId) || StringHelper.isEqualsNotNull(userId, loginUserIdAnonymous)) {
                val icon1 = watchTvView.context.getDrawable(R.mipmap.icon_dynamic_watch1)
                val icon2 = watchTvView.context.getDrawable(R.mipmap.icon_dynamic_watch2)
                when (item.lookAtDynamic.toString()) {
                    "0" -> {
                        // 所有人可见
                        watchTvView.text = "所有人可见"
                        watchTvView.setCompoundDrawablesWithIntrinsicBounds(icon2, null, null, null)
                        watchTvView.setVisible()
                    }
                    "1" -> {
                        // 粉丝和好友可见
                        watchTvView.text = "粉丝和好友"
                        watchTvView.setCompoundDrawablesWithIntrinsicBounds(icon2, null, null, null)
                        watchTvView.setVisible()
                    }
                    "2" -> {
                        // 粉丝可见
                        watchTvView.text = "粉丝可见"
                        watchTvView.setCompoundDrawablesWithIntrinsicBounds(icon2, null, null, null)
                        watchTvView.setVisible()
                    }
                    "3" -> {
                        // 好友可见
                        watchTvView.text = "好友可见"
                        watchTvView.setCompoundDrawablesWithIntrinsicBounds(icon2, null, null, null)
                        watchTvView.setVisible()
                    }
                    "4" -> {
                        // 自己可见
                        watchTvView.text = "自己可见"
                        watchTvView.setCompoundDrawablesWithIntrinsicBounds(icon1, null, null, null)
                        watchTvView.setVisible()
                    }
                    else -> {
                        watchTvView.text = ""
                        watchTvView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                        watchTvView.setGone()
                    }
                }
            } else {
                watchTvView.text = ""
                watchTvView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                watchTvView.setGone()
            }
        }
    }

    /**
     * 对话按钮
     */
    private fun initChat(holder: BaseViewHolder, item: PlazaInfo, listener: OnItemClickListener?) {
        // ShapeTextView is used with setText and compound drawables here, so it is treated as a
        // TextView.
        val chatLayout = holder.getView<ShapeTextView>(R.id.item_chat)

        // When both the author id and a login id are null, both become "null" and compare equal,
        // so the button is hidden.
        val userId = item.dynamicListUserVo?.userId.toString()
        val loginUserId = appViewModel.userId.value.toString()
        val loginUserIdAnonymous = appViewModel.userIdAnonymous.value.toString()
        // The chat button is offered only when anonymous is "0", outside the user home page, and
        // for posts by someone other than the login user under either id.
        if (anonymous == "0" && !isUserHome &&
            userId != loginUserId && userId != loginUserIdAnonymous
        ) {
            chatLayout.setVisible()
            // A friendState of "1" shows "去聊天" and calls setOnChatClick. Every other value shows
            // "打招呼" and calls setOnSayHelloClick.
            if (item.friendState.toString() == "1") {
                chatLayout.text = "去聊天"
                chatLayout.setCompoundDrawablesWithIntrinsicBounds(
                    chatLayout.context.getDrawable(R.mipmap.icon_say_chat), null, null, null
                )
                chatLayout.setOnClickListener {
                    //双击过滤
                    if (ClickHelper.isFastClick()) return@setOnClickListener
                    listener?.setOnChatClick(holder.absoluteAdapterPosition, item)
                }
            } else {
                chatLayout.text = "打招呼"
                chatLayout.setCompoundDrawablesWithIntrinsicBounds(
                    chatLayout.context.getDrawable(R.mipmap.icon_say_hello), null, null, null
                )
                chatLayout.setOnClickListener {
                    //双击过滤
                    if (ClickHelper.isFastClick()) return@setOnClickListener
                    listener?.setOnSayHelloClick(holder.absoluteAdapterPosition, item)
                }
            }
        } else {
            // Invisible rather than gone, so the row keeps the button's space.
            chatLayout.setInvisible()
        }
    }

    /**
     * 展示Item的通用用户信息部分
     */
    private fun initCommonUserInfo(holder: BaseViewHolder, userVo: DynamicListUserVo, item: PlazaInfo) {
        val avatar = holder.getView<ImageView>(R.id.item_avatar)
        // The avatar URL passes through AppConfig.getThumbnailAvatar before it is loaded as a
        // circle.
        GlideHelper.loadCircleAvatar(avatar, AppConfig.getThumbnailAvatar(userVo.userHead))
        // 设置标题
        if (StringHelper.isNotEmpty(userVo.remarks)) {
            holder.setText(R.id.item_nickname, userVo.remarks)
        } else {
            holder.setText(R.id.item_nickname, userVo.userName)
        }
        avatar.setOnClickListener {
            listener?.setOnToUserHomeClick(holder.absoluteAdapterPosition, item)
        }
    }

    /**
     * Stays null until setOnItemClickListener is called. Every call site uses ?., so taps before
     * that do nothing.
     */
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun setOnToUserHomeClick(position: Int, item: PlazaInfo)
        fun setOnChatClick(position: Int, item: PlazaInfo)
        fun setOnSayHelloClick(position: Int, item: PlazaInfo)
        fun setOnItemLikeClick(position: Int, item: PlazaInfo)
        fun setOnItemHugClick(position: Int, item: PlazaInfo)
        fun setOnItemClick(position: Int, item: PlazaInfo)
        fun setOnShowBigImage(index: Int, item: PlazaInfo)
        fun setOnPlayVideoClick(position: Int, item: PlazaInfo)
        fun setOnItemMoreClick(position: Int, item: PlazaInfo)
    }

    /**
     * Replaces any earlier listener. Handlers set by convert read this field when tapped, so
     * already-bound rows use the new listener.
     */
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * Resolves the single image's final URL and size, then starts the load. Any URL not ending in
     * MP4 or GIF, in any letter case, is turned into a thumbnail URL.
     */
    private fun loadImage(holder: BaseViewHolder, url: String, item: PlazaInfo) {
        val fileForImage = holder.getView<ImageView>(R.id.item_image)
        var newUrl = url
        if (!newUrl.uppercase().endsWith(".MP4") && !newUrl.uppercase().endsWith(".GIF")) {
            newUrl = AppConfig.getThumbnailImages(newUrl)
        }
        // When the item carries width and height, they are written straight into the ImageView's
        // layout params before loading. The callback object receives the item, the view, this
        // adapter and the holder.
        if (item.width > 0 && item.height > 0) {
            // 有尺寸数据，直接重置ImageView的大小进行加载
            val imageParames = fileForImage.layoutParams
            imageParames.width = item.width
            imageParames.height = item.height
            fileForImage.layoutParams = imageParames
            GlideHelper.loadBitmap(newUrl, DynamicAdapterLoadImageClosure1x1(item, fileForImage, this, holder))
        } else {
            // 没有尺寸数据，需要自己获取实际宽高再加载
            val w = (AppHelper.widthPixels - AppHelper.dp2px(32)) * 2.0 / 3.0
            val h = w * 4.0 / 3.0
            // This check only matches ".GIF" or ".gif", so a mixed-case ending goes to the bitmap
            // branch.
            if (newUrl.endsWith(".GIF") || newUrl.endsWith(".gif")) {
                // 是gif
                GlideHelper.loadImageWithGif(fileForImage, newUrl)
            } else {
                // 不是gif
                GlideHelper.loadBitmap(newUrl, DynamicAdapterLoadImageClosure1x2(w, h, fileForImage, item, this, holder))
            }
        }
    }

    /**
     * Sizes item_image for an animated GIF using the same box as loadImage. When a first frame
     * exists, the view takes the size of that frame scaled to w by h. Without a frame it falls
     * back to a w by w square. In both cases the drawable is set and started.
     */
    internal fun showGif(holder: BaseViewHolder, gifDrawable: GifDrawable) {
        val w = (AppHelper.widthPixels - AppHelper.dp2px(32)) * 2.0 / 3.0
        val h = w * 4.0 / 3.0
        val imageParames: ViewGroup.LayoutParams
        val fileForImage: ImageView = holder.getView<ImageView>(R.id.item_image)
        try {
            val firstFrame = gifDrawable.firstFrame
            if (firstFrame != null) {
                val scaledFrame = GlideHelper.scaleBitmap(firstFrame, w.toInt(), h.toInt())
                // When scaling returns null, nothing is set and the view keeps its earlier size
                // and image.
                if (scaledFrame != null) {
                    imageParames = fileForImage.layoutParams
                    imageParames.width = scaledFrame.width
                    imageParames.height = scaledFrame.height
                    fileForImage.layoutParams = imageParames
                    fileForImage.setImageDrawable(gifDrawable)
                    gifDrawable.start()
                }
            } else {
                imageParames = fileForImage.layoutParams
                imageParames.width = w.toInt()
                imageParames.height = w.toInt()
                fileForImage.layoutParams = imageParames
                fileForImage.setImageDrawable(gifDrawable)
                gifDrawable.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
