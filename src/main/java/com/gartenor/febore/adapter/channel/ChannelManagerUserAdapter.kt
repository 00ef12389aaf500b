/*
 * Binds each group member from the messaging SDK into a row with an avatar and a name. The avatar
 * is loaded from its URL with rounded corners, or a gray default is shown when there is none, and
 * the friend remark replaces the nickname whenever the remark is non-empty.
 */
package com.gartenor.febore.adapter.channel

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.utils.StringHelper
import com.gartenor.febore.R
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.glide.GlideHelper
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo

class ChannelManagerUserAdapter(list: ArrayList<V2TIMGroupMemberFullInfo>) :
    BaseQuickAdapter<V2TIMGroupMemberFullInfo, BaseViewHolder>(R.layout.item_channel_user, list) {

    override fun convert(
        holder: BaseViewHolder,
        item: V2TIMGroupMemberFullInfo,
    ) {
        val avatarView = holder.getView<ImageView>(R.id.itemChannelUserAvatar)
        // With no URL, any pending Glide request on the view is cleared before the default icon is
        // set, so a late load from the row's previous item cannot overwrite it.
        if (StringHelper.isNotEmpty(item.faceUrl)) {
            GlideHelper.loadWithRoundCorner(avatarView, item.faceUrl, AppHelper.dp2px(25))
        } else {
            Glide.with(avatarView).clear(avatarView)
            avatarView.setImageResource(R.mipmap.icon_default_avatar_gray)
        }
        val nickName = item.nickName
        val remark = item.friendRemark
        if (StringHelper.isNotEmpty(remark)) {
            holder.setText(R.id.itemChannelUserName, remark)
        } else {
            holder.setText(R.id.itemChannelUserName, nickName)
        }
    }
}
