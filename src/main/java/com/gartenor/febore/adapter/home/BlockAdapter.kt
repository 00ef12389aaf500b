/*
 * Renders each friend entry as a row with an avatar, a display name and a divider. Remove taps on
 * the row are passed to a listener registered through setOnItemClickListener. The avatar is a
 * gender-based built-in image when the profile has no face URL, and a rounded thumbnail otherwise.
 * The name prefers the friend remark over the profile nickname.
 */
package com.gartenor.febore.adapter.home

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.weight.shape.ShapeTextView
import com.gartenor.febore.R
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.glide.GlideHelper
import com.tencent.imsdk.v2.V2TIMFriendInfo

/**
 * 黑名单列表适配器
 */
class BlockAdapter(list: ArrayList<V2TIMFriendInfo>) : BaseQuickAdapter<V2TIMFriendInfo, BaseViewHolder>(
        R.layout.item_block, list) {
    /**
     * Null until setOnItemClickListener is called, and taps made before that are silently dropped.
     */
    private var listener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener){
        this.listener = listener
    }
    override fun convert(holder: BaseViewHolder, item: V2TIMFriendInfo) {
        val imageView = holder.getView<ImageView>(R.id.item_head)
        val userProfile = item.userProfile
        // When faceUrl is empty, gender 1 gets the boy image and every other gender value, unknown
        // included, gets the girl image.
        if (StringHelper.isEmpty(userProfile.faceUrl) ){
            if (userProfile.gender ==1){
                imageView.setImageResource(R.mipmap.icon_boy_avatar)
            }else{
                imageView.setImageResource(R.mipmap.icon_girl_avatar)
            }
        }else{
            // The thumbnail URL comes from AppConfig, and corners are rounded by 25dp converted to
            // pixels.
            GlideHelper.loadWithRoundCorner(imageView, AppConfig.getThumbnailAvatar(userProfile.faceUrl), AppHelper.dp2px(25))
        }
        if (StringHelper.isNotEmpty(item.friendRemark)){
            holder.setText(R.id.item_name, item.friendRemark)
        }else{
            holder.setText(R.id.item_name, userProfile.nickName)
        }
        // The divider shows only on the last row, for example position 4 when data holds 5
        // entries; every other row removes it with setGone.
        if (holder.adapterPosition == data.size -1){
            holder.setVisible(R.id.item_line, true)
        }else{
            holder.setGone(R.id.item_line, true)
        }
       val remove = holder.getView<ShapeTextView>(R.id.item_remove)
        // The position is read when the tap happens rather than at bind time, so it follows the
        // row after earlier rows are inserted or removed.
        remove.setOnClickListener {
            listener?.setOnItemClick(holder.adapterPosition, item)
        }

    }
    /**
     * Implemented by the screen that owns the list, which receives the row position and the tapped
     * friend entry.
     */
    interface OnItemClickListener {
        fun setOnItemClick(position: Int, item:V2TIMFriendInfo)
    }

}
