/*
 * Binds each PlazaInfo post into an item_dynamic row. The row shows the author's avatar, name and
 * VIP styling, a chat or say-hello button, a visibility label on the viewer's own posts, like and
 * hug counts, a relative time, the address, the text and an image grid built on
 * GroundImageAdapter. BaseQuickAdapter calls convert for each bind, and convert hands work to
 * initCommonUserInfo, initShowTime and initShowDetail. Every tap is forwarded to the one
 * OnItemClickListener stored by setOnItemClickListener, and ownership is decided by comparing the
 * author id with the app view model's userId and userIdAnonymous.
 */
package com.gartenor.febore.adapter.dynamic

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.utils.ClickHelper
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.view.init
import com.selsavel.tools.utils.view.setGone
import com.selsavel.tools.utils.view.setVisible
import com.selsavel.tools.weight.shape.ShapeTextView
import com.gartenor.febore.R
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.data.bean.ModelResponse.DynamicListUserVo
import com.gartenor.febore.data.bean.ModelResponse.PlazaInfo
import com.gartenor.febore.getAppViewModel
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.TimeHelper
import com.gartenor.febore.helper.glide.GlideHelper
import java.util.Locale

/**
 * When anonymous is "1" the chat button is hidden and the hug count is shown. When isUserHome is
 * true the chat button is hidden too.
 */
class PlazaAdapter(list: ArrayList<PlazaInfo>, val anonymous:String, val isUserHome:Boolean)
    : BaseQuickAdapter<PlazaInfo, BaseViewHolder>(R.layout.item_dynamic, list) {

    /**
     * Every callback is invoked with a safe call, so taps made before a listener is set do
     * nothing.
     */
    private var listener: OnItemClickListener? = null

    /**
     * Row-level callbacks receive the holder's adapter position. Taps inside the image grid pass
     * the index within the grid instead, and this includes the padding slots.
     */
    interface OnItemClickListener {
        fun setOnItemLikeClick(position: Int, item:PlazaInfo)
        fun setOnItemHugClick(position: Int, item:PlazaInfo)
        fun setOnItemMoreClick(position: Int, item:PlazaInfo)
        fun setOnChatClick(position: Int, item:PlazaInfo)
        fun setOnSayHelloClick(position: Int, item:PlazaInfo)
        fun setOnPlayVideoClick(position: Int, item:PlazaInfo)
        fun setOnItemClick(position: Int, item:PlazaInfo)
        fun setOnToUserHomeClick(position: Int, item:PlazaInfo)
        fun setOnShowBigImage(index: Int, item:PlazaInfo)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * Rows are recycled, so most branches below set both the shown and the hidden state and reset
     * text, which stops values from a previous post leaking into this row.
     */
    override fun convert(holder: BaseViewHolder, item: PlazaInfo) {
        //头像
        val imgAvatar = holder.getView<ImageView>(R.id.item_avatar)
        item.dynamicListUserVo?.let { userInfoVo ->
            GlideHelper.loadCircleAvatar(imgAvatar, AppConfig.getThumbnailAvatar(userInfoVo.userHead))
            //昵称
            initCommonUserInfo(holder, userInfoVo, item)
            // Ownership is tested on string forms, so a user id matches whether it is stored as a
            // number or as text.
            val uid = userInfoVo.userId.toString()
            val mineUid = getAppViewModel().userId.value.toString()
            val mineUidAnonymous = getAppViewModel().userIdAnonymous.value.toString()
            val tvChat = holder.getView<ShapeTextView>(R.id.item_chat)
            //我的动态不显示
            if(uid == mineUid || uid == mineUidAnonymous) {
                tvChat.setGone()
            }else {
                //匿名动态和个人首页看不到
                if((StringHelper.isNotEmpty(anonymous) && anonymous == "1") || isUserHome) {
                    tvChat.setGone()
                }else {
                    tvChat.setVisible()
                    // friendState "1" means the two users are already friends, so the button opens
                    // a chat. Any other value shows the say-hello action.
                    if(item.friendState.toString() == "1") {
                        tvChat.text = "去聊天"
                        tvChat.setCompoundDrawablesWithIntrinsicBounds(tvChat.context.getDrawable(R.mipmap.icon_say_chat), null, null, null)
                        tvChat.setOnClickListener {
                            // The position is read when the tap happens, not at bind time, so it
                            // follows later inserts or removals. RecyclerView reports NO_POSITION
                            // (-1) if the row has already been removed.
                            listener?.setOnChatClick(holder.adapterPosition, item)
                        }
                    }else {
                        tvChat.text = "打招呼"
                        tvChat.setCompoundDrawablesWithIntrinsicBounds(tvChat.context.getDrawable(R.mipmap.icon_say_hello), null, null, null)
                        tvChat.setOnClickListener {
                            listener?.setOnSayHelloClick(holder.adapterPosition, item)
                        }
                    }
                }
            }
            //谁可见
            val tvWatch = holder.getView<TextView>(R.id.item_watch)
            //只有自己当前才显示
            if(StringHelper.isEqualsNotNull(uid, mineUid) || StringHelper.isEqualsNotNull(uid, mineUidAnonymous)) {
                // lookAtDynamic codes 0 to 4 map to visibility labels, and only code 4 (self only)
                // uses the watch1 icon. Any other code hides the label together with
                // item_time_group.
                when(item.lookAtDynamic.toString()) {
                    "0" -> {
                        tvWatch.text = "所有人可见"
                        tvWatch.setCompoundDrawablesWithIntrinsicBounds(tvWatch.context.getDrawable(R.mipmap.icon_dynamic_watch2), null, null, null)
                        holder.setVisible(R.id.item_time_group, true)
                        tvWatch.setVisible()
                    }
                    "1" -> {
                        tvWatch.text = "粉丝和好友"
                        tvWatch.setCompoundDrawablesWithIntrinsicBounds(tvWatch.context.getDrawable(R.mipmap.icon_dynamic_watch2), null, null, null)
                        holder.setVisible(R.id.item_time_group, true)
                        tvWatch.setVisible()
                    }
                    "2" -> {
                        tvWatch.text = "粉丝可见"
                        tvWatch.setCompoundDrawablesWithIntrinsicBounds(tvWatch.context.getDrawable(R.mipmap.icon_dynamic_watch2), null, null, null)
                        holder.setVisible(R.id.item_time_group, true)
                        tvWatch.setVisible()
                    }
                    "3" -> {
                        tvWatch.text = "好友可见"
                        tvWatch.setCompoundDrawablesWithIntrinsicBounds(tvWatch.context.getDrawable(R.mipmap.icon_dynamic_watch2), null, null, null)
                        holder.setVisible(R.id.item_time_group, true)
                        tvWatch.setVisible()
                    }
                    "4" -> {
                        tvWatch.text = "自己可见"
                        tvWatch.setCompoundDrawablesWithIntrinsicBounds(tvWatch.context.getDrawable(R.mipmap.icon_dynamic_watch1), null, null, null)
                        holder.setVisible(R.id.item_time_group, true)
                        tvWatch.setVisible()
                    }
                    else -> {
                        tvWatch.text = ""
                        tvWatch.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                        holder.setGone(R.id.item_time_group, true)
                        tvWatch.setGone()
                    }
                }
            }else {
                // On other users' posts the label and the whole item_time_group are hidden.
                tvWatch.text = ""
                tvWatch.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                holder.setGone(R.id.item_time_group, true)
                tvWatch.setGone()
            }
        }
        //拥抱数
        if(anonymous == "1") {
            // The hug count is set further down for every post but is only shown in the anonymous
            // feed.
            holder.setVisible(R.id.item_hug_num, true)
        }else {
            holder.setVisible(R.id.item_hug_num, false)
        }
        //评论数量
        holder.setText(R.id.item_reply_num, item.commentNum)
        //点赞数量
        val tvLikeNum = holder.getView<TextView>(R.id.item_like_num)
        // thumbsNum is also shown as it arrives, while hugNum below goes through toString.
        tvLikeNum.text = item.thumbsNum
        //点赞监听
        tvLikeNum.setOnClickListener {
            listener?.setOnItemLikeClick(holder.adapterPosition, item)
        }
        //是否点赞
        if(StringHelper.isNotEmpty(item.thumbsState) && item.thumbsState == "1") {
            tvLikeNum.setTextColor(AppHelper.getColors(R.color.textColorBlueNew))
            tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(tvLikeNum.context.getDrawable(R.mipmap.icon_like_blue), null, null, null)
        }else {
            tvLikeNum.setTextColor(AppHelper.getColors(R.color.textColorGray))
            tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(tvLikeNum.context.getDrawable(R.mipmap.icon_like), null, null, null)
        }
        //拥抱的数量
        val tvHugNum = holder.getView<TextView>(R.id.item_hug_num)
        tvHugNum.text = item.hugNum.toString()
        //是否拥抱
        if(StringHelper.isNotEmpty(item.hugNumState) && item.hugNumState == "1") {
            tvHugNum.setTextColor(AppHelper.getColors(R.color.textColorBlueNew))
            tvHugNum.setCompoundDrawablesWithIntrinsicBounds(tvHugNum.context.getDrawable(R.mipmap.icon_hub_blue), null, null, null)
        }else {
            tvHugNum.setTextColor(AppHelper.getColors(R.color.textColorGray))
            tvHugNum.setCompoundDrawablesWithIntrinsicBounds(tvHugNum.context.getDrawable(R.mipmap.icon_hug_gray), null, null, null)
        }
        //拥抱监听
        tvHugNum.setOnClickListener {
            listener?.setOnItemHugClick(holder.adapterPosition, item)
        }
        //详情
        holder.itemView.setOnClickListener {
            // Tapping anywhere else on the row opens the post detail.
            listener?.setOnItemClick(holder.adapterPosition, item)
        }
        //更多
        holder.getView<TextView>(R.id.item_more).setOnClickListener {
            listener?.setOnItemMoreClick(holder.adapterPosition, item)
        }
        //跳转主页
        imgAvatar.setOnClickListener {
            // setOnClickListener replaces the avatar listener set in initCommonUserInfo, so this
            // one, which reports adapterPosition, is the one that fires.
            listener?.setOnToUserHomeClick(holder.adapterPosition, item)
        }
        //显示时间
        initShowTime(holder, item)
        //显示地址
        val address = item.address
        // The address is cleared first so a recycled row never keeps an old one. Each space
        // becomes " · ", so "Guangdong Shenzhen" reads "Guangdong · Shenzhen".
        holder.setText(R.id.item_address, "")
        if(StringHelper.isNotEmpty(address)) {
            holder.setText(R.id.item_address, address!!.replace(" ", " · "))
            holder.setVisible(R.id.item_address, true)
        }else {
            holder.setText(R.id.item_address, "")
            holder.setGone(R.id.item_address, true)
        }
        //显示内容
        item.dynamicListContentVo?.let { contentVo ->
            //内容
            val dynamicContent = holder.getView<TextView>(R.id.item_content)
            // Empty text is hidden with gone, so it takes no space between the header and the
            // images.
            if(StringHelper.isNotEmpty(contentVo.content)) {
                dynamicContent.text = contentVo.content
                dynamicContent.setVisible()
            }else {
                dynamicContent.text = ""
                dynamicContent.setGone()
            }
            //显示详情
            initShowDetail(holder, item)
        } ?: run {
            // With no content object the text is cleared and the grid gets an empty adapter, which
            // stops a recycled row from showing the previous post's images.
            val dynamicContent = holder.getView<TextView>(R.id.item_content)
            dynamicContent.text = ""
            dynamicContent.setGone()
            holder.getView<RecyclerView>(R.id.item_image_recyclerView).init(GridLayoutManager(context, 3), GroundImageAdapter(ArrayList<String>()))
        }
    }

    /**
     * 正常用户头像昵称信息
     */
    private fun initCommonUserInfo(holder: BaseViewHolder, userInfoVo: DynamicListUserVo, item: PlazaInfo) {
        // The avatar is loaded again here, so it is set even when this method is used on its own.
        val imgAvatar = holder.getView<ImageView>(R.id.item_avatar)
        GlideHelper.loadCircleAvatar(imgAvatar, AppConfig.getThumbnailAvatar(userInfoVo.userHead))
        //头像框
        when (userInfoVo.chatVip) {
            "1" -> holder.setImageResource(R.id.item_avatar_circle, R.mipmap.icon_vip_circle_1)
            "2" -> holder.setImageResource(R.id.item_avatar_circle, R.mipmap.icon_vip_circle_2)
            else -> holder.setImageDrawable(R.id.item_avatar_circle, null)
        }
        //昵称
        val tvName = holder.getView<TextView>(R.id.item_nickname)
        // chatVip "1" gives blue name text and a blue badge, and "2" gives gold text and a gold
        // badge. Any other value resets the color to black and removes the badge, just as the
        // frame above is cleared.
        if (StringHelper.isNotEmpty(userInfoVo.chatVip) && userInfoVo.chatVip == "1") {
            tvName.setTextColor(AppHelper.getColors(R.color.textColorVipBlue))
            tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, AppHelper.getDrawable(R.mipmap.icon_vip_blue), null)
        }else if (StringHelper.isNotEmpty(userInfoVo.chatVip) && userInfoVo.chatVip == "2") {
            tvName.setTextColor(AppHelper.getColors(R.color.textColorVipGold))
            tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, AppHelper.getDrawable(R.mipmap.icon_vip_gold), null)
        }else {
            tvName.setTextColor(AppHelper.getColors(R.color.textColorBlack))
            tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
        //显示昵称
        tvName.text = if (StringHelper.isNotEmpty(userInfoVo.remarks)) {
            // A remark takes priority over the user name. For a manager account the post id is
            // appended, so a post with id 123 shows as "remark(123)".
            userInfoVo.remarks + if(AppConfig.mineUidIsManagerAccount()) {"(${item.id})"}else {""}
        }else {
            userInfoVo.userName + if(AppConfig.mineUidIsManagerAccount()) {"(${item.id})"}else {""}
        }
        //头像点击
        imgAvatar.setOnClickListener {
            // This listener is replaced right after the call returns to convert.
            listener?.setOnToUserHomeClick(holder.absoluteAdapterPosition, item)
        }
    }

    /**
     * 时间
     */
    private fun initShowTime(holder:BaseViewHolder, item: PlazaInfo) {
        // The raw createTime is written first and is always overwritten by one of the branches
        // below.
        holder.setText(R.id.item_time, item.createTime)
        val timeDay = TimeHelper.formatTimeToLong(item.createTime)
        // timeSub is in milliseconds. A createTime later than now gives a negative value, which
        // falls into the first branch.
        val timeSub = TimeHelper.getNowTime() - timeDay

        when {
            // Under 600000 ms (10 minutes) the time shows as "just now".
            timeSub < 600000 -> {
                //10分钟之内
                holder.setText(R.id.item_time, "刚刚")
            }
            // Minutes are whole numbers from integer division, so 1,500,000 ms shows as 25 minutes
            // ago.
            timeSub < 3600000 -> {
                //1小时内
                holder.setText(R.id.item_time, "${timeSub / 60000}分钟前")
            }
            // Under a day the hours are truncated, so 5,400,000 ms (1.5 hours) shows as 1 hour
            // ago.
            timeSub < 86400000 -> {
                //1天内
                holder.setText(R.id.item_time, "${timeSub / 3600000}小时前")
            }
            // Posts older than a day but from this year omit the year. Older posts show the full
            // date.
            timeDay >= TimeHelper.getYearStartTime() -> {
                //今年之内
                holder.setText(R.id.item_time, TimeHelper.formatTime(timeDay, "MM-dd HH:mm:ss"))
            }
            else -> {
                //今年之前
                holder.setText(R.id.item_time, TimeHelper.formatTime(timeDay, "yyyy-MM-dd HH:mm:ss"))
            }
        }
    }

    /**
     * 展示详情
     */
    private fun initShowDetail(holder: BaseViewHolder, item: PlazaInfo) {
        //图片集合
        val imgRecyclerView = holder.getView<RecyclerView>(R.id.item_image_recyclerView)
        // The text was already bound in convert, and binding it again here gives the same result.
        item.dynamicListContentVo?.let { contentVo ->
            //内容
            val dynamicContent = holder.getView<TextView>(R.id.item_content)
            if(StringHelper.isNotEmpty(contentVo.content)) {
                dynamicContent.text = contentVo.content
                dynamicContent.setVisible()
            }else {
                dynamicContent.text = ""
                dynamicContent.setGone()
            }
            // file holds comma-separated paths. Splitting a non-empty string yields at least one
            // entry, so fileList.size is 1 or more below.
            val file = contentVo.file
            if (file != null && StringHelper.isNotEmpty(file)) {
                val fileList = file.split(",")
                val mImages = ArrayList(fileList)
                //1、5、8张时补一个空位，7张时补两个空位
                if (fileList.size == 1 || fileList.size == 5 || fileList.size == 8) {
                    mImages.add("")
                }else if(fileList.size == 7) {
                    mImages.add("")
                    mImages.add("")
                }
                val groupAdapter = GroundImageAdapter(mImages)
                //最大宽度
                val mMaxWidth = AppHelper.getWidthPixels() - AppHelper.dp2px(32)
                val layoutParams = imgRecyclerView.layoutParams
                // One or two images use 2 columns at full width, and three use 3 columns. Four
                // images use 2 columns at three quarters width (984 * 3 / 4 = 738px in the example
                // above), and five or more use 3 columns.
                when {
                    fileList.size <= 1 -> {
                        //一排2个
                        layoutParams.width = mMaxWidth
                        imgRecyclerView.layoutParams = layoutParams
                        imgRecyclerView.init(GridLayoutManager(context, 2), groupAdapter)
                    }
                    fileList.size <= 2 -> {
                        //一排2个
                        layoutParams.width = mMaxWidth
                        imgRecyclerView.layoutParams = layoutParams
                        imgRecyclerView.init(GridLayoutManager(context, 2), groupAdapter)
                    }
                    fileList.size <= 3 -> {
                        //一排3个
                        layoutParams.width = mMaxWidth
                        imgRecyclerView.layoutParams = layoutParams
                        imgRecyclerView.init(GridLayoutManager(context, 3), groupAdapter)
                    }
                    fileList.size <= 4 -> {
                        //一排2个
                        layoutParams.width = mMaxWidth * 3 / 4
                        imgRecyclerView.layoutParams = layoutParams
                        imgRecyclerView.init(GridLayoutManager(context, 2), groupAdapter)
                    }
                    else -> {
                        //一排3个
                        layoutParams.width = mMaxWidth
                        imgRecyclerView.layoutParams = layoutParams
                        imgRecyclerView.init(GridLayoutManager(context, 3), groupAdapter)
                    }
                }
                // A new grid adapter and listener are created on every bind, so each tap refers to
                // the item bound last.
                groupAdapter.setOnItemClickListener(object: GroundImageAdapter.OnItemClickListener {
                    override fun setOnItemClick(position: Int, path: String) {
                        // Repeated taps within ClickHelper's fast-click window are dropped, so a
                        // double tap does not open two screens.
                        if(ClickHelper.isFastClick()) {
                            return
                        }
                        if(StringHelper.isNotEmpty(path)) {
                            // The path is uppercased with Locale.ROOT, which makes the ".MP4"
                            // check case-insensitive without locale-specific letter mapping. Any
                            // other extension is treated as an image.
                            if(path.uppercase(Locale.ROOT).endsWith(".MP4")) {
                                listener?.setOnPlayVideoClick(position, item)
                            }else {
                                listener?.setOnShowBigImage(position, item)
                            }
                        }else {
                            // An empty path is one of the padding slots, and tapping it opens the
                            // post detail with the grid index as the position.
                            listener?.setOnItemClick(position, item)
                        }
                    }
                })
            }else {
                // With no files the grid gets an empty adapter, so no images from a recycled row
                // remain.
                val list = ArrayList<String>()
                val groupAdapter = GroundImageAdapter(list)
                imgRecyclerView.init(GridLayoutManager(context, 3), groupAdapter)
            }
        }
    }
}
