/*
 * Lists Tencent IM V2TIMUserFullInfo profiles as rows with a circular avatar, a name label
 * carrying the user's id, and the self signature. The id is read from the profile's custom info
 * map. A row tap hands the whole profile to the listener set through setOnItemClickListener.
 */
package com.gartenor.febore.adapter.manager

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.utils.StringHelper
import com.gartenor.febore.R
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.helper.glide.GlideHelper
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import kotlin.text.Charsets

class OnlineUserAdapter(list: ArrayList<V2TIMUserFullInfo>) :
    BaseQuickAdapter<V2TIMUserFullInfo, BaseViewHolder>(R.layout.item_online_user, list) {

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: V2TIMUserFullInfo) {
        val head = item.faceUrl
        val nickname = item.nickName
        val userDesc = item.selfSignature
        // This stays "" when customInfo has no "uid" entry, and the label then ends in "(ID:)".
        // When the entry exists, its stored byte array is decoded as UTF-8.
        var userCid: String? = ""
        if (null != item.customInfo.get("uid")) {
            userCid = item.customInfo.get("uid")?.toString(Charsets.UTF_8)
        }
        // Nicknames longer than 6 characters are cut to their first 6 plus "..." before the id, so
        // an 8-character name shows 6 of them. Nicknames of 6 or fewer characters are shown whole.
        if (StringHelper.isNotEmpty(nickname) && nickname.length > 6) {
            holder.setText(
                R.id.item_name,
                "${nickname.substring(0, 6)}...(ID:${userCid})"
            )
        } else {
            holder.setText(
                R.id.item_name,
                "${nickname}(ID:${userCid})"
            )
        }
        holder.setText(R.id.item_content, userDesc)
        val recordAvatar = holder.getView<ImageView>(R.id.item_avatar)
        if (StringHelper.isNotEmpty(head)) {
            GlideHelper.loadCircleAvatar(recordAvatar, AppConfig.getThumbnailAvatar(head))
        } else {
            // With no avatar URL any Glide load a recycled view may still have pending is cleared
            // before the image is set directly.
            Glide.with(recordAvatar).clear(recordAvatar)
            recordAvatar.setImageResource(R.mipmap.icon_girl_avatar)
        }

        holder.itemView.setOnClickListener {
            listener?.setOnItemClick(item)
        }

    }

    interface OnItemClickListener {
        fun setOnItemClick(item: V2TIMUserFullInfo)
    }

}
