/*
 * Binds one top-level comment row of a box's message list: avatar with VIP ring, coloured name,
 * optional text and rounded image, time with address, an action button, a "more" icon and a nested
 * reply list. In each case the code resets the views that the other case would set, so a recycled
 * holder does not keep the previous row's badge, image or visibility. The action button's style
 * and callback depend on the box owner id from setBoxUserId, compared with the logged-in user id
 * read from the app view model. Taps from this row and from its nested BoxDetailLeavingItemAdapter
 * all reach the one OnItemClickListener stored here.
 */
package com.gartenor.febore.adapter.blind

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.base.widget.image.SquareImageView
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.view.init
import com.selsavel.tools.utils.view.setGone
import com.selsavel.tools.utils.view.setVisible
import com.selsavel.tools.weight.shape.ShapeTextView
import com.gartenor.febore.R
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.getAppViewModel
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.TimeHelper
import com.gartenor.febore.helper.glide.GlideHelper

class BoxDetailLeavingAdapter(list: ArrayList<ModelResponse.BlindLeavingListInfo>) :
    BaseQuickAdapter<ModelResponse.BlindLeavingListInfo, BaseViewHolder>(R.layout.item_box_leaving, list) {
    /**
     * Owner id of the box whose comments are listed. convert reads it while binding, so set it
     * before rows are bound; a later change only affects rows bound after it.
     */
    private var boxUid = ""

    fun setBoxUserId(uid: String){
        boxUid = uid
    }

    /**
     * Click lambdas read this property when tapped, not when bound, so a listener set after
     * binding still gets events; while it is null, taps do nothing.
     */
    private var listener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ModelResponse.BlindLeavingListInfo) {
        val itemAvatar = holder.getView<ImageView>(R.id.item_avatar)
        val itemImage = holder.getView<SquareImageView>(R.id.item_content_image)
        // The avatar is only loaded for http(s) urls. Otherwise the grey default avatar replaces
        // whatever a reused holder showed.
        if (StringHelper.isNotEmpty(item.userHead) && item.userHead.startsWith("http")) {
            val userHead = AppConfig.getThumbnailAvatar(item.userHead)
            GlideHelper.loadCircleAvatar(itemAvatar, userHead)
        } else {
            GlideHelper.loadCircleAvatar(itemAvatar, R.mipmap.icon_default_avatar_gray)
        }
        //会员标签
        if (item.chatVip == "1") {
            holder.setImageResource(R.id.item_avatar_circle, R.mipmap.icon_vip_circle_1)
        } else if (item.chatVip == "2") {
            holder.setImageResource(R.id.item_avatar_circle, R.mipmap.icon_vip_circle_2)
        } else {
            // Any other chatVip value clears the ring, so a reused holder loses the previous row's
            // ring.
            holder.setImageDrawable(R.id.item_avatar_circle, null)
        }

        //会员名字
        val itemName = holder.getView<TextView>(R.id.item_name)
        // The same two chatVip codes pick the name colour and a trailing badge drawable; the
        // fallback restores black text and removes every compound drawable.
        if (StringHelper.isNotEmpty(item.chatVip) && item.chatVip == "1") {
            itemName.setTextColor(AppHelper.getColors(R.color.textColorVipBlue))
            itemName.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                AppHelper.getDrawable(R.mipmap.icon_vip_blue),
                null
            )
        } else if (StringHelper.isNotEmpty(item.chatVip) && item.chatVip == "2") {
            itemName.setTextColor(AppHelper.getColors(R.color.textColorVipGold))
            itemName.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                AppHelper.getDrawable(R.mipmap.icon_vip_gold),
                null
            )
        } else {
            itemName.setTextColor(AppHelper.getColors(R.color.textColorBlack))
            itemName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
        itemName.text = item.userName
        //内容
        if (StringHelper.isNotEmpty(item.content)) {
            holder.setText(R.id.item_content, item.content)
            holder.setVisible(R.id.item_content, true)
        } else {
            // The text is cleared as well as hidden, so a reused view never keeps earlier content.
            holder.setText(R.id.item_content, "")
            holder.setGone(R.id.item_content, true)
        }

        // 清空图片，防止循环使用导致的图片复用
        itemImage.setImageDrawable(null)
        if (StringHelper.isNotEmpty(item.file)) {
            // The corner radius is 10dp, turned into pixels by dp2px before Glide gets it.
            GlideHelper.loadWithRoundCorner(itemImage, item.file!!, AppHelper.dp2px(10))
            itemImage.setVisible()
            // Tapping the image reports this row's item through setOnItemBigClick.
            itemImage.setOnClickListener {
                listener?.setOnItemBigClick(item)
            }
        } else {
            itemImage.setGone()
        }

        // 时间
        val time = TimeHelper.formatTimeToLong(item.createTime)
        val timeStr = TimeHelper.getShowTime(time)
        // A formatted time containing the epoch date is treated as having no valid time, and the
        // time view is then not written for this row.
        if (!timeStr.contains("1970-01-01")) {
            holder.setText(R.id.item_time, "$timeStr · ${item.address}")
        }

        val itemCall = holder.getView<ShapeTextView>(R.id.item_call)
        // The highlighted greeting style only applies when the viewer owns the box and the comment
        // is by someone else; that style calls setOnCallClick. For example, with owner "A" and
        // viewer "A", a row by "B" gets the blue greeting button. A row by "A", or any row seen by
        // a viewer who is not the owner, gets the grey reply button, which calls
        // setOnItemCallBackClick.
        if(boxUid == getAppViewModel().userId.value && boxUid != item.userId){
            itemCall.setBgColor(AppHelper.getColors(R.color.textColorBlueNew))
            itemCall.setStrokeColor(AppHelper.getColors(R.color.textColorBlueNew), AppHelper.dp2px(1))
            itemCall.setTextColor(AppHelper.getColors(R.color.textColorWhite))
            itemCall.text = "打招呼"
            itemCall.setOnClickListener {
                listener?.setOnCallClick(item)
            }
        }else{
            itemCall.setBgColor(AppHelper.getColors(R.color.textColorWhite))
            itemCall.setStrokeColor(AppHelper.getColors(R.color.textColorGray), AppHelper.dp2px(1))
            itemCall.setTextColor(AppHelper.getColors(R.color.textColorGray))
            itemCall.text = "回复"
            itemCall.setOnClickListener {
                listener?.setOnItemCallBackClick(item)
            }
        }

        val itemMore = holder.getView<ImageView>(R.id.item_more)
        itemMore.setOnClickListener {
            listener?.setOnShowMore(item)
        }

        val childRv = holder.getView<RecyclerView>(R.id.item_recyclerView)
        val nextNodes = item.nextNodes
        // Replies are only shown for a non-empty nextNodes list. Each bind builds a fresh child
        // adapter and layout manager for them, so nothing is carried over from the row this holder
        // showed before.
        if (nextNodes != null && nextNodes.size > 0) {
            val adapter = BoxDetailLeavingItemAdapter(nextNodes)
            childRv.init(LinearLayoutManager(context), adapter)
            childRv.setVisible()
            adapter.setOnItemClickListener(object : BoxDetailLeavingItemAdapter.OnItemClickListener{
                override fun setOnItemBigClick(items: ModelResponse.BlindLeavingListInfo) {
                    // Each child callback forwards the reply item to this adapter's listener, so
                    // one handler covers both levels.
                    listener?.setOnItemBigClick(items)
                }

                override fun setOnItemCallBackClick(items: ModelResponse.BlindLeavingListInfo) {
                    listener?.setOnItemCallBackClick(items)
                }

                override fun setOnCallClick(items: ModelResponse.BlindLeavingListInfo) {
                    listener?.setOnCallClick(items)
                }

                override fun setOnShowMore(items: ModelResponse.BlindLeavingListInfo) {
                    listener?.setOnShowMore(items)
                }
            })
        }else {
            childRv.setGone()
        }

    }


    /**
     * Every callback receives the item the tap came from. Because nested replies are forwarded
     * here too, an implementation may get either a top-level comment or a reply.
     */
    interface OnItemClickListener{
        fun setOnItemBigClick(item: ModelResponse.BlindLeavingListInfo)

        fun setOnItemCallBackClick(item: ModelResponse.BlindLeavingListInfo)

        fun setOnCallClick(item: ModelResponse.BlindLeavingListInfo)

        fun setOnShowMore(item: ModelResponse.BlindLeavingListInfo)
    }
}
