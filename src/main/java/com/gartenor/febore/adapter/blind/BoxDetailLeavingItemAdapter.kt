/*
 * Binds one reply row inside a comment, using the same VIP ring, name colour, text, image and time
 * rules as BoxDetailLeavingAdapter, and resets the views on the non-matching branches for recycled
 * holders. Taps on the image, the action button and the "more" icon go to this adapter's listener,
 * which the parent adapter sets so that they are forwarded to its own listener. A reply's own
 * nextNodes are shown by building another adapter of this same class, so nesting follows the depth
 * of the data.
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
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.TimeHelper
import com.gartenor.febore.helper.glide.GlideHelper

class BoxDetailLeavingItemAdapter(list: ArrayList<ModelResponse.BlindLeavingListInfo>) :
    BaseQuickAdapter<ModelResponse.BlindLeavingListInfo, BaseViewHolder>(
        R.layout.item_box_leaving_child,
        list
    ) {

    /**
     * Read by the click lambdas at tap time; while it is null, taps are ignored.
     */
    private var listener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ModelResponse.BlindLeavingListInfo) {
        val itemAvatar = holder.getView<ImageView>(R.id.item_avatar)

        //会员标签
        if (item.chatVip == "1") {
            holder.setImageResource(R.id.item_avatar_circle, R.mipmap.icon_vip_circle_1)
        } else if (item.chatVip == "2") {
            holder.setImageResource(R.id.item_avatar_circle, R.mipmap.icon_vip_circle_2)
        } else {
            // chatVip codes "1" and "2" pick the two ring images; any other value clears the ring
            // left by an earlier row.
            holder.setImageDrawable(R.id.item_avatar_circle, null)
        }

        //会员名字
        val itemName = holder.getView<TextView>(R.id.item_name)
        // The same codes choose the blue or gold name colour and trailing badge; otherwise the
        // name is black with no compound drawable.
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

        val itemImage = holder.getView<SquareImageView>(R.id.item_content_image)
        // The avatar is loaded only for http(s) urls. Otherwise the grey default avatar replaces
        // an earlier one in a reused holder.
        if (StringHelper.isNotEmpty(item.userHead) && item.userHead.startsWith("http")) {
            val userHead = AppConfig.getThumbnailAvatar(item.userHead)
            GlideHelper.loadCircleAvatar(itemAvatar, userHead)
        } else {
            GlideHelper.loadCircleAvatar(itemAvatar, R.mipmap.icon_default_avatar_gray)
        }

        if (StringHelper.isNotEmpty(item.content)) {
            holder.setText(R.id.item_content, item.content)
            holder.setVisible(R.id.item_content, true)
        } else {
            holder.setText(R.id.item_content, "")
            // The content is cleared as well as hidden, so a reused holder does not keep the
            // previous reply's text.
            holder.setGone(R.id.item_content, true)
        }

        // 清空图片，防止循环使用导致的图片复用
        itemImage.setImageDrawable(null)
        if (StringHelper.isNotEmpty(item.file)) {
            GlideHelper.loadWithRoundCorner(itemImage, item.file!!, AppHelper.dp2px(10))
            itemImage.setVisible()
            // The image tap sends this reply item through setOnItemBigClick, which the parent
            // forwards as a large-image request.
            itemImage.setOnClickListener {
                listener?.setOnItemBigClick(item)
            }
        } else {
            itemImage.setGone()
        }

        // 时间
        val time = TimeHelper.formatTimeToLong(item.createTime)
        val timeStr = TimeHelper.getShowTime(time)
        // If the formatted time contains the epoch date, the time view is not written for this
        // row.
        if (!timeStr.contains("1970-01-01")) {
            holder.setText(R.id.item_time, "$timeStr · ${item.address}")
        }

        val itemCall = holder.getView<ShapeTextView>(R.id.item_call)
        // Only the click is set here; the button's text and colours come from the layout. A tap
        // always calls setOnCallClick with this reply.
        itemCall.setOnClickListener {
            listener?.setOnCallClick(item)
        }

        val itemMore = holder.getView<ImageView>(R.id.item_more)
        itemMore.setOnClickListener {
            listener?.setOnShowMore(item)
        }

        val childRv = holder.getView<RecyclerView>(R.id.item_recyclerView)
        val nextNodes = item.nextNodes
        // Any non-null nextNodes list, even an empty one, makes the nested list visible; only null
        // hides it.
        if (nextNodes != null) {
            // This is a new instance of this class for the next level, built again on every bind.
            val adapter = BoxDetailLeavingItemAdapter(nextNodes)
            childRv.init(LinearLayoutManager(context), adapter)
            childRv.setVisible()
        } else {
            childRv.setGone()
        }

    }


    /**
     * Each callback receives the reply item that was tapped; the parent adapter forwards every one
     * to its own listener.
     */
    interface OnItemClickListener{
        fun setOnItemBigClick(items: ModelResponse.BlindLeavingListInfo)

        fun setOnItemCallBackClick(items: ModelResponse.BlindLeavingListInfo)

        fun setOnCallClick(items: ModelResponse.BlindLeavingListInfo)

        fun setOnShowMore(items: ModelResponse.BlindLeavingListInfo)
    }
}
