/*
 * Binds each DynamicEntity to the item_dynamic row layout and sends every tap in that row to one
 * OnItemClickListener. convert takes the PlazaInfo held in the entry and fills the row in a fixed
 * order: author header, chat button, time and address, visibility label, like and hug counters,
 * then the text and media grid, and last the more button and row click handlers. The constructor
 * values anonymous, isUserHome and type decide which parts appear; anonymous "2" takes the
 * share-style grid and hides the time, while other values use the regular grid. RecyclerView
 * reuses row views, so most helpers write both the shown and the hidden state of each view they
 * touch.
 */
package com.gartenor.febore.adapter.dynamic

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.utils.ClickHelper
import com.selsavel.tools.utils.StringHelper.isEqualsNotNull
import com.selsavel.tools.utils.StringHelper.isNotEmpty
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
import com.gartenor.febore.data.entity.DynamicEntity
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.TimeHelper
import com.gartenor.febore.helper.glide.GlideHelper

/**
 * 动态信息列表页面适配器
 */
@SuppressLint("SetTextI18n")
class DynamicInfoAdapter(
    list: ArrayList<DynamicEntity>,
    val anonymous: String,
    val isUserHome: Boolean,
    val type: String
) :
    BaseMultiItemQuickAdapter<DynamicEntity, BaseViewHolder>(list) {
    //动态条目点击事件
    private var listener: OnItemClickListener? = null

    /**
     * Registers item_dynamic for item type 0, the only type registered here;
     * BaseMultiItemQuickAdapter picks a row layout by the entity's item type.
     */
    init {
        addItemType(0, R.layout.item_dynamic)
    }

    /**
     * Runs once for each bind of a reused row, so every listener set below replaces the one left
     * by the entry the row showed before.
     */
    override fun convert(holder: BaseViewHolder, item: DynamicEntity) {
        // Nothing is bound for an entry without info.
        val data = item.info ?: return
        // The avatar, nickname and VIP styling are written only when the author object is present.
        if (data.dynamicListUserVo != null) {
            initCommonUserInfo(holder, data.dynamicListUserVo!!, data)
        }
        //构建打招呼或去聊天按钮点击事件
        initChat(holder, data, listener)

        //构建动态发送时间及地址
        initTimeAndAddress(holder, data)

        //构建可见权限
        initWhoCanWatch(holder, data)

        //构建点赞与回复
        //构建点赞于回复点击事件
        initComment(holder, data)

        //展示内容信息
        if (anonymous != "2") {
            //展示内容信息
            initShowDetail(holder, data)
        } else {
            //分享模式
            //展示信息
            initShowJokeDetail(holder, data)
        }

        //item点击更多按钮
        holder.getView<TextView>(R.id.item_more)
            .setOnClickListener(View.OnClickListener {
                // A tap is dropped when ClickHelper.isFastClick() reports true, which keeps one
                // tap from opening the menu twice.
                if (ClickHelper.isFastClick()) {
                    return@OnClickListener
                }
                if (listener != null) {
                    // The position is read when the tap happens, not when the row was bound, so it
                    // follows inserts and removals made since; RecyclerView returns NO_POSITION
                    // (-1) if the row is no longer attached.
                    listener!!.setOnItemMoreClick(
                        holder.absoluteAdapterPosition,
                        data
                    )
                }
            })
        //条目点击事件
        holder.itemView.setOnClickListener(View.OnClickListener {
            if (ClickHelper.isFastClick()) {
                return@OnClickListener
            }
            if (listener != null) {
                // A row tap passes only the PlazaInfo, with no position, unlike most other
                // callbacks.
                listener!!.setOnItemClick(data)
            }
        })
    }

    /**
     * 初始化分享模式的动态条目(即 笑话与心情界面)
     */
    private fun initShowJokeDetail(holder: BaseViewHolder, item: PlazaInfo) {
        // Fills the text and media grid for share mode; the grid uses DynamicImageAdapter, and a
        // single image is laid out in a linear list instead of a grid.
        val imageRecycler = holder.getView<RecyclerView>(R.id.item_image_recyclerView)
        val data = item.dynamicListContentVo
        if (data == null) {
            return
        }

        //构建动态消息内容
        val content = holder.getView<TextView>(R.id.item_content)
        // The text view is cleared and set to gone when there is no text, so a reused row never
        // keeps the previous entry's text or its space.
        if (isNotEmpty(data.content)) {
            content.text = data.content
            content.setVisible()
        } else {
            content.text = ""
            content.setGone()
        }
        val files = data.file
        // file holds comma-separated media URLs; isNotEmpty keeps an empty string out of the
        // split.
        if (files != null && isNotEmpty(files)) {
            val split = files.split(",")
            val images = split.toMutableList()
            // Blank entries pad the list so the grid ends on a full row: 5 URLs become 6 and 8
            // become 9 in three columns, and 7 become 9 after two blanks.
            if (split.size == 5 || split.size == 8) {
                images.add("")
            } else if (split.size == 7) {
                images.add("")
                images.add("")
            }

            //初始化
            val adapter = DynamicImageAdapter(images, "2")
            //根据图片数量显示不同样式
            val width = AppHelper.widthPixels - AppHelper.dp2px(32)
            val layoutParams = imageRecycler.layoutParams
            if (split.size <= 1 && split.isNotEmpty()) {
                layoutParams.width = width * 2 / 3
                imageRecycler.layoutParams = layoutParams
                imageRecycler.init(LinearLayoutManager(context), adapter)
            } else if (split.size <= 2) {
                layoutParams.width = width
                imageRecycler.layoutParams = layoutParams
                imageRecycler.init(
                    GridLayoutManager(context, 2),
                    adapter
                )
            } else if (split.size <= 3) {
                layoutParams.width = width
                imageRecycler.layoutParams = layoutParams
                imageRecycler.init(
                    GridLayoutManager(context, 2),
                    adapter
                )
            } else if (split.size <= 4) {
                layoutParams.width = width
                imageRecycler.layoutParams = layoutParams
                imageRecycler.init(
                    GridLayoutManager(context, 2),
                    adapter
                )
            } else {
                // Five or more URLs use three columns, which matches the padding above (6 or 9
                // cells).
                layoutParams.width = width
                imageRecycler.layoutParams = layoutParams
                imageRecycler.init(
                    GridLayoutManager(context, 3),
                    adapter
                )
            }
            //构建图片点击事件
            adapter.setOnItemClickListener(object :
                DynamicImageAdapter.OnItemClickListener {
                // Image cell taps are filtered by the same fast-click check as the row before they
                // reach the item listener.
                override fun setOnItemClick(position: Int, url: String) {
                    if (ClickHelper.isFastClick()) {
                        return
                    }
                    if (isNotEmpty(url)) {
                        // The extension is compared after upper-casing, so "clip.mp4" and
                        // "CLIP.MP4" both start video playback, while "a.jpg" opens the
                        // full-screen image.
                        if (url.uppercase().endsWith(".MP4")) {
                            if (listener != null) listener!!.setOnPlayVideoClick(
                                position,
                                item
                            )
                        } else {
                            if (listener != null) listener!!.setOnShowBigImage(
                                position,
                                item
                            )
                        }
                    } else {
                        // A cell that reports an empty URL, such as a padding cell, is handled as
                        // a tap on the whole row.
                        if (listener != null) listener!!.setOnItemClick(item)
                    }
                }
            })
        } else {
            // Without media an empty GroundImageAdapter replaces the previous one, so a reused row
            // shows no stale images.
            val images = mutableListOf<String>()
            val adapter =
                GroundImageAdapter(images)
            imageRecycler.init(
                GridLayoutManager(context, 3),
                adapter
            )
        }
    }

    /**
     * 初始化匿名模式的条目内容（即 假装聊天界面）
     */
    private fun initShowDetail(
        holder: BaseViewHolder,
        item: PlazaInfo
    ) {
        // Fills the text and media grid for every value of anonymous other than "2", always
        // through GroundImageAdapter, with counts grouped differently from share mode.
        val imageRecycler = holder.getView<RecyclerView>(R.id.item_image_recyclerView)
        val data = item.dynamicListContentVo
        if (data == null) {
            return
        }

        //构建动态消息内容
        val content = holder.getView<TextView>(R.id.item_content)
        if (isNotEmpty(data.content)) {
            content.text = data.content
            content.setVisible()
        } else {
            content.text = ""
            content.setGone()
        }
        val files = data.file
        //构建图片
        if (files != null && isNotEmpty(files)) {
            val split = files.split(",")
            val images = ArrayList(split)
            // Unlike share mode, one URL is also padded to two, so a single image fills half of a
            // two-column grid instead of using a linear list.
            if (split.size == 1 || split.size == 5 || split.size == 8) {
                images.add("")
            } else if (split.size == 7) {
                images.add("")
                images.add("")
            }

            //初始化
            val adapter = GroundImageAdapter(images)
            //根据图片数量显示不同样式
            val width = AppHelper.widthPixels - AppHelper.dp2px(32)
            val layoutParams = imageRecycler.layoutParams
            // One or two URLs use two columns at full width.
            if (split.size <= 1) {
                layoutParams.width = width
                imageRecycler.layoutParams = layoutParams
                imageRecycler.init(
                    GridLayoutManager(context, 2),
                    adapter
                )
            } else if (split.size <= 2) {
                layoutParams.width = width
                imageRecycler.layoutParams = layoutParams
                imageRecycler.init(
                    GridLayoutManager(context, 2),
                    adapter
                )
            } else if (split.size <= 3) {
                // Three URLs fill one three-column row exactly, so no padding is added.
                layoutParams.width = width
                imageRecycler.layoutParams = layoutParams
                imageRecycler.init(
                    GridLayoutManager(context, 3),
                    adapter
                )
            } else if (split.size <= 4) {
                // Four URLs form a 2×2 block at three-quarters of the width; with a width of 984
                // that is 738.
                layoutParams.width = width * 3 / 4
                imageRecycler.layoutParams = layoutParams
                imageRecycler.init(
                    GridLayoutManager(context, 2),
                    adapter
                )
            } else {
                // Five or more URLs use three columns after padding to 6 or 9 cells.
                layoutParams.width = width
                imageRecycler.layoutParams = layoutParams
                imageRecycler.init(
                    GridLayoutManager(context, 3),
                    adapter
                )
            }
            //构建图片点击事件
            adapter.setOnItemClickListener(object :
                GroundImageAdapter.OnItemClickListener {
                override fun setOnItemClick(position: Int, url: String) {
                    if (ClickHelper.isFastClick()) {
                        return
                    }
                    if (isNotEmpty(url)) {
                        if (url.uppercase().endsWith(".MP4")) {
                            if (listener != null) listener!!.setOnPlayVideoClick(
                                position,
                                item
                            )
                        } else {
                            if (listener != null) listener!!.setOnShowBigImage(
                                position,
                                item
                            )
                        }
                    } else {
                        if (listener != null) listener!!.setOnItemClick(item)
                    }
                }
            })
        } else {
            val images = mutableListOf<String>()
            val adapter = GroundImageAdapter(images)
            imageRecycler.init(
                GridLayoutManager(context, 3),
                adapter
            )
        }
    }

    /**
     * 构建时间及地址描述
     */
    private fun initTimeAndAddress(holder: BaseViewHolder, item: PlazaInfo) {
        //分享模式隐藏
        if (anonymous == "2") {
            // In share mode the time text is hidden, but the address below is still bound.
            holder.setGone(R.id.item_time, true)
        } else {
            holder.setVisible(R.id.item_time, true)
            holder.setText(R.id.item_time, item.createTime)
            // createTime is written first as raw text, then replaced by a relative or formatted
            // time taken from the gap between now and the parsed time.
            val dynamicTime = TimeHelper.formatTimeToLong(item.createTime)
            val diff = TimeHelper.getNowTime() - dynamicTime
            // The bounds are in milliseconds; for example a diff of 1,500,000 gives 25 "分钟前" and
            // 7,500,000 gives 2 "小时前", since integer division drops the remainder.
            if (diff < 600000) {
                //小于10分钟
                holder.setText(R.id.item_time, "刚刚")
            } else if (diff < 3600000) {
                //大于10分钟小于1小时
                holder.setText(R.id.item_time, (diff / 60000).toString() + "分钟前")
            } else if (diff < 86400000) {
                //大于一小时小于一天
                holder.setText(R.id.item_time, (diff / 3600000).toString() + "小时前")
            } else {
                // Entries from a day or more ago leave out the year when they fall in the current
                // year and show it when they are older.
                if (dynamicTime >= TimeHelper.getYearStartTime()) {
                    holder.setText(R.id.item_time, TimeHelper.formatTime(dynamicTime, "MM-dd HH:mm"))
                } else {
                    holder.setText(R.id.item_time, TimeHelper.formatTime(dynamicTime, "yyyy-MM-dd HH:mm"))
                }
            }
        }

        // The address is hidden only when type is "3" and anonymous is "0" together; every other
        // combination shows it when present.
        if (type == "3" && anonymous == "0") {
            holder.setGone(R.id.item_address, true)
        } else {
            val textView = holder.getView<TextView>(R.id.item_address)
            val address = item.address
            if (isNotEmpty(address)) {
                // Spaces become separators, so "CityA DistrictB" shows as "CityA · DistrictB".
                textView.text = address!!.replace(" ", " · ")
                textView.setVisible()
            } else {
                textView.text = ""
                textView.setGone()
            }
        }
    }

    /**
     * 构建点赞于回复点击事件
     */
    private fun initComment(
        holder: BaseViewHolder,
        item: PlazaInfo
    ) {
        //评论数量
        holder.setText(R.id.item_reply_num, item.commentNum)
        //点赞数量
        val like = holder.getView<TextView>(R.id.item_like_num)
        // The like counter and the like button are the same TextView, so the count, the colour and
        // the icon all sit on one view.
        like.text = item.thumbsNum
        //点赞按钮事件
        like.setOnClickListener {
            if (listener != null) {
                listener!!.setOnItemLikeClick(
                    holder.absoluteAdapterPosition,
                    item
                )
            }
        }
        // Only a thumbsState of exactly "1" shows the blue liked state; empty, null or any other
        // value shows grey.
        if (isNotEmpty(item.thumbsState) && item.thumbsState == "1") {
            //已点赞
            like.setTextColor(AppHelper.getColors(R.color.textColorBlueNew))
            like.setCompoundDrawablesWithIntrinsicBounds(
                like.context.getDrawable(R.mipmap.icon_like_blue),
                null,
                null,
                null
            )
        } else {
            //未点赞
            like.setTextColor(AppHelper.getColors(R.color.textColorGray))
            like.setCompoundDrawablesWithIntrinsicBounds(
                like.context.getDrawable(R.mipmap.icon_like),
                null,
                null,
                null
            )
        }

        //拥抱数量
        val hug = holder.getView<TextView>(R.id.item_hug_num)
        // The hug counter appears only when anonymous is "1"; its colour and icon follow
        // hugNumState the same way the like counter follows thumbsState.
        if (anonymous == "1") {
            holder.setVisible(R.id.item_hug_num, true)
            hug.text = item.hugNum.toString()
            if (isNotEmpty(item.hugNumState) && item.hugNumState == "1") {
                //已拥抱
                hug.setTextColor(AppHelper.getColors(R.color.textColorBlueNew))
                hug.setCompoundDrawablesWithIntrinsicBounds(
                    hug.context.getDrawable(R.mipmap.icon_hub_blue),
                    null,
                    null,
                    null
                )
            } else {
                //未拥抱
                hug.setTextColor(AppHelper.getColors(R.color.textColorGray))
                hug.setCompoundDrawablesWithIntrinsicBounds(
                    hug.context.getDrawable(R.mipmap.icon_hug_gray),
                    null,
                    null,
                    null
                )
            }
            //拥抱按钮事件
            hug.setOnClickListener {
                if (listener != null) {
                    listener!!.setOnItemHugClick(
                        holder.absoluteAdapterPosition,
                        item
                    )
                }
            }
        } else {
            // The count is reset and the view hidden, so a reused row from the hug mode does not
            // keep its number; its old click listener stays attached to the hidden view.
            hug.text = "0"
            holder.setVisible(R.id.item_hug_num, false)
        }
    }

    /**
     * 构建可见权限
     */
    private fun initWhoCanWatch(
        holder: BaseViewHolder,
        item: PlazaInfo
    ) {
        val userVo = item.dynamicListUserVo
        // A missing author or id becomes the text "null" through toString, and the same holds for
        // empty login and anonymous ids.
        val userId = userVo?.userId.toString()
        val loginUserId = appViewModel.userId.value.toString()
        val anonymousUserId = appViewModel.userIdAnonymous.value.toString()
        // Share mode hides the whole time group, which also hides the visibility label.
        if (this.anonymous == "2") {
            val timeGroup = holder.getView<View>(R.id.item_time_group)
            timeGroup.setGone()
        } else {
            val timeGroup = holder.getView<View>(R.id.item_time_group)
            timeGroup.setVisible()
            val watch = holder.getView<TextView>(R.id.item_watch)
            // The visibility label is shown only when the author's id matches either the login id
            // or the anonymous id, so other users' entries never show it.
            if (isEqualsNotNull(userId, loginUserId) || isEqualsNotNull(
                    userId, anonymousUserId
                )
            ) {
                val own1 = watch.context.getDrawable(R.mipmap.icon_dynamic_watch1)
                val own2 = watch.context.getDrawable(R.mipmap.icon_dynamic_watch2)
                // Values "0" to "3" share one icon and "4" uses a different one; the value goes
                // through toString first, so a numeric or a text lookAtDynamic maps the same way.
                when (item.lookAtDynamic.toString()) {
                    "0" -> {
                        watch.text = "所有人可见"
                        watch.setCompoundDrawablesWithIntrinsicBounds(own2, null, null, null)
                        watch.setVisible()
                    }
                    "1" -> {
                        watch.text = "粉丝和好友"
                        watch.setCompoundDrawablesWithIntrinsicBounds(own2, null, null, null)
                        watch.setVisible()
                    }
                    "2" -> {
                        watch.text = "粉丝可见"
                        watch.setCompoundDrawablesWithIntrinsicBounds(own2, null, null, null)
                        watch.setVisible()
                    }
                    "3" -> {
                        watch.text = "好友可见"
                        watch.setCompoundDrawablesWithIntrinsicBounds(own2, null, null, null)
                        watch.setVisible()
                    }
                    "4" -> {
                        watch.text = "自己可见"
                        watch.setCompoundDrawablesWithIntrinsicBounds(own1, null, null, null)
                        watch.setVisible()
                    }
                    else -> {
                        // Any other value, including null, clears the text and icon and hides the
                        // label.
                        watch.text = ""
                        watch.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                        watch.setGone()
                    }
                }
            } else {
                // Entries by other users hide the label and clear it, so a reused row from one of
                // the user's own entries shows nothing.
                watch.text = ""
                watch.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                watch.setGone()
            }
        }
    }

    /**
     * 构建聊天按钮点击事件
     */
    private fun initChat(
        holder: BaseViewHolder,
        item: PlazaInfo,
        listener: OnItemClickListener?
    ) {
        // The chat button appears only when anonymous is "0" and the list is not a user's home
        // page; the listener given here is the one held at bind time, so one set later reaches
        // this button only after the row is bound again.
        val textView = holder.getView<ShapeTextView>(R.id.item_chat)
        val userVo = item.dynamicListUserVo
        val userId = userVo?.userId.toString()
        val loginUserId = appViewModel.userId.value.toString()
        val anonymousUserId = appViewModel.userIdAnonymous.value.toString()
        if (this.anonymous == "0" && !isUserHome) {
            // Plain string equality is used here instead of isEqualsNotNull, so two missing ids,
            // both "null", count as the user's own entry.
            if (userId == loginUserId || userId == anonymousUserId) {
                textView.setInvisible()
            } else {
                textView.setVisible()
                //判断是否是好友
                if (item.friendState.toString() == "1") {
                    //已经是好友，直接聊天
                    textView.text = "去聊天"
                    textView.setCompoundDrawablesWithIntrinsicBounds(
                        textView.context.getDrawable(R.mipmap.icon_say_chat),
                        null,
                        null,
                        null
                    )
                    // friendState "1" shows the chat action; any other value, including null,
                    // shows the greeting action with its own icon and callback.
                    textView.setOnClickListener {
                        if (ClickHelper.isFastClick()) {
                            return@setOnClickListener
                        }
                        listener?.setOnChatClick(holder.absoluteAdapterPosition, item)
                    }
                } else {
                    //不是好友，打招呼
                    textView.text = "打招呼"
                    textView.setCompoundDrawablesWithIntrinsicBounds(
                        textView.context.getDrawable(R.mipmap.icon_say_hello),
                        null,
                        null,
                        null
                    )
                    textView.setOnClickListener {
                        if (ClickHelper.isFastClick()) {
                            return@setOnClickListener
                        }
                        listener?.setOnSayHelloClick(holder.absoluteAdapterPosition, item)
                    }
                }
            }
        } else {
            // Hidden with setInvisible rather than gone, so the button keeps its space and the row
            // layout does not shift between modes.
            textView.setInvisible()
        }
    }

    /**
     * 构建通用动态信息
     */
    private fun initCommonUserInfo(
        holder: BaseViewHolder,
        userVo: DynamicListUserVo,
        item: PlazaInfo
    ) {
        //构建用户头像
        val avatar = holder.getView<ImageView>(R.id.item_avatar)
        // The avatar loads through the thumbnail URL built from userHead and is drawn as a circle.
        GlideHelper.loadCircleAvatar(avatar, AppConfig.getThumbnailAvatar(userVo.userHead))
        // chatVip "1" and "2" pick different avatar rings; any other value clears the drawable so
        // a reused row loses a previous VIP ring.
        if (userVo.chatVip == "1") {
            //蓝钻VIP
            holder.setImageResource(R.id.item_avatar_circle, R.mipmap.icon_vip_circle_1)
        } else if (userVo.chatVip == "2") {
            holder.setImageResource(R.id.item_avatar_circle, R.mipmap.icon_vip_circle_2)
        } else {
            holder.setImageDrawable(R.id.item_avatar_circle, null)
        }

        //构建用户昵称及VIP标签
        val nickname = holder.getView<TextView>(R.id.item_nickname)
        //构建VIP样式
        if (isNotEmpty(userVo.chatVip) && userVo.chatVip == "1") {
            //蓝色VIP
            nickname.setTextColor(AppHelper.getColors(R.color.textColorVipBlue))
            nickname.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                AppHelper.getDrawable(R.mipmap.icon_vip_blue),
                null
            )
        } else if (isNotEmpty(userVo.chatVip) && userVo.chatVip == "2") {
            //金色VIP
            nickname.setTextColor(AppHelper.getColors(R.color.textColorVipGold))
            nickname.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                AppHelper.getDrawable(R.mipmap.icon_vip_gold),
                null
            )
        } else {
            //非VIP
            nickname.setTextColor(AppHelper.getColors(R.color.textColorBlack))
            // Non-VIP names get black text and no end icon, which also clears a badge left by a
            // VIP row before this one.
            nickname.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
        //优先显示备注名
        nickname.text = if (isNotEmpty(userVo.remarks)) userVo.remarks else userVo.userName
        //构建用户名称
        if (isNotEmpty(userVo.remarks)) {
            holder.setText(R.id.item_nickname, userVo.remarks)
        } else {
            holder.setText(R.id.item_nickname, userVo.userName)
        }

        //用户头像点击事件
        avatar.setOnClickListener {
            // The avatar tap reports the position at the time of the tap; unlike the more button
            // and image cells, it does not filter fast clicks.
            if (listener != null) {
                listener!!.setOnToUserHomeClick(
                    holder.absoluteAdapterPosition,
                    item
                )
            }
        }

    }

    /**
     * 动态条目点击事件
     */
    interface OnItemClickListener {
        //全屏显示图片
        fun setOnShowBigImage(index: Int, item: PlazaInfo)

        //条目：单击
        fun setOnItemClick(item: PlazaInfo)

        //更多按钮：点击
        fun setOnItemMoreClick(position: Int, item: PlazaInfo)

        //点赞按钮：点击
        fun setOnItemLikeClick(position: Int, item: PlazaInfo)

        //拥抱按钮：点击
        fun setOnItemHugClick(position: Int, item: PlazaInfo)

        //播放视频
        fun setOnPlayVideoClick(position: Int, item: PlazaInfo)

        //去打招呼按钮点击事件
        fun setOnSayHelloClick(position: Int, item: PlazaInfo)

        //去聊天按钮点击事件
        fun setOnChatClick(position: Int, item: PlazaInfo)

        //去用户的主页
        fun setOnToUserHomeClick(position: Int, item: PlazaInfo)
    }

    /**
     * Holds a single listener, and each call replaces the previous one; until one is set, taps on
     * the row, menu, like, hug, avatar and images do nothing.
     */
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }
}
