/*
 * Binds each MarkingFriendInfo into a marking_friend_item row. Each row shows the name styled by
 * VIP level, an avatar ring, a signature with a fallback greeting, a sex-and-age line, and an
 * avatar that is either a bundled default or a loaded thumbnail. Avatar taps ask the listener to
 * show a full image, the button reports the item with its current position, and other row taps
 * open the user's home. All three go through one OnItemClickListener that may be unset, in which
 * case taps do nothing.
 */
package com.gartenor.febore.adapter.friendship

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.weight.shape.ShapeLinearLayout
import com.gartenor.febore.R
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.glide.GlideHelper

class MarkingFriendAdapter(list: ArrayList<ModelResponse.MarkingFriendInfo>) :
    BaseQuickAdapter<ModelResponse.MarkingFriendInfo, BaseViewHolder>(
        R.layout.marking_friend_item,
        list
    ) {

    private var listener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ModelResponse.MarkingFriendInfo) {
        val item_name = holder.getView<TextView>(R.id.item_name)
        // chatVip "1" gives blue text and badge and "2" gold; anything else gives black with the
        // badge cleared, so a recycled row does not keep it.
        if (StringHelper.isNotEmpty(item.chatVip) && item.chatVip == "1") {
            holder.setTextColorRes(R.id.item_name, R.color.textColorVipBlue)
            item_name.setCompoundDrawablesWithIntrinsicBounds(null,null,AppHelper.getDrawable(R.mipmap.icon_vip_blue),null)
        } else if (StringHelper.isNotEmpty(item.chatVip) && item.chatVip == "2") {
            holder.setTextColorRes(R.id.item_name, R.color.textColorVipGold)
            item_name.setCompoundDrawablesWithIntrinsicBounds(null,null,AppHelper.getDrawable(R.mipmap.icon_vip_gold),null)
        } else {
            holder.setTextColorRes(R.id.item_name, R.color.textColorBlack)
            item_name.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
        }
        holder.setText(R.id.item_name, item.userName)

        // The avatar ring follows the same two chatVip values and is cleared otherwise.
        if (item.chatVip == "1") {
            holder.setImageResource(R.id.item_avatar_circle, R.mipmap.icon_vip_circle_1)
        } else if (item.chatVip == "2") {
            holder.setImageResource(R.id.item_avatar_circle, R.mipmap.icon_vip_circle_2)
        } else {
            holder.setImageDrawable(R.id.item_avatar_circle, null)
        }

        //个人签名
        if (StringHelper.isNotEmpty(item.userSign)) {
            holder.setText(R.id.item_sign, item.userSign)
        } else {
            holder.setText(R.id.item_sign, "打个招呼，了解一下吧~")
        }
        // Reads as sex, a bar, then the age followed by the character for years, e.g. sex "男" and
        // age "20" give "男 | 20岁".
        holder.setText(R.id.item_content, item.userSex + " | " + item.userAge + "岁")

        val item_avatar = holder.getView<ImageView>(R.id.item_avatar)
        // Clearing first keeps a recycled row from showing the previous user's avatar while a new
        // one loads.
        item_avatar.setImageDrawable(null)
        item_avatar.setOnClickListener {
            // The tap picks the full image separately from what is displayed. A userHead
            // containing the fixed path fragment is swapped for the default boy URL when userSex
            // is "男" and the girl URL otherwise. Any other userHead is passed unchanged, not its
            // thumbnail.
            if (item.userHead.contains("2022/08/05/20220805_20220805084948A001.png")) {
                if (item.userSex == "男") {
                    listener?.setShowBigImage("https://cdn.example/avatar/icon_boy_avatar.png")
                } else {
                    listener?.setShowBigImage("https://cdn.example/avatar/icon_girl_avatar.png")
                }
            } else {
                listener?.setShowBigImage(item.userHead)
            }
        }
        // The displayed avatar is checked in order. An empty userHead shows the bundled girl
        // image, and the fixed path fragment picks a bundled image by sex. Either default URL
        // fragment maps to its bundled image, and only the rest is loaded as a circular thumbnail.
        if (StringHelper.isEmpty(item.userHead)) {
            item_avatar.setImageResource(R.mipmap.icon_girl_avatar)
        } else if (item.userHead.contains("2022/08/05/20220805_20220805084948A001.png")) {
            if (item.userSex == "男") {
                item_avatar.setImageResource(R.mipmap.icon_boy_avatar)
            } else {
                item_avatar.setImageResource(R.mipmap.icon_girl_avatar)
            }
        } else if (item.userHead.contains("avatar/icon_boy_avatar.png")) {
            item_avatar.setImageResource(R.mipmap.icon_boy_avatar)
        } else if (item.userHead.contains("avatar/icon_girl_avatar.png")) {
            item_avatar.setImageResource(R.mipmap.icon_girl_avatar)
        } else {
            GlideHelper.loadCircleAvatar(item_avatar, AppConfig.getThumbnailAvatar(item.userHead))
        }

        val btn = holder.getView<ShapeLinearLayout>(R.id.item_btn)
        btn.setOnClickListener {
            // absoluteAdapterPosition is read when tapped, so it reflects the row's current place
            // in the adapter.
            listener?.setOnItemClick(holder.absoluteAdapterPosition, item)
        }
        holder.itemView.setOnClickListener {
            listener?.setToUserHome(item)
        }
    }

    /**
     * setOnItemClick comes from item_btn, setToUserHome from the rest of the row, and
     * setShowBigImage from the avatar with the URL chosen in its tap handler.
     */
    interface OnItemClickListener {
        fun setOnItemClick(position: Int, item: ModelResponse.MarkingFriendInfo)
        fun setToUserHome(item: ModelResponse.MarkingFriendInfo)
        fun setShowBigImage(imageUrl: String)
    }
}
