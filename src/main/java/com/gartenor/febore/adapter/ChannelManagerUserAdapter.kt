/*
 * Binds each channel member row to a rounded 25dp avatar and a display name. The avatar is loaded
 * from userHead when it is non-empty; otherwise the default avatar drawable is used. Both branches
 * write to the avatar view, so a reused holder never keeps the previous member's image.
 */
package com.gartenor.febore.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gartenor.febore.R
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.GlideHelper
import com.gartenor.febore.data.bean.ModelResponse
import ext.isNotEmpty

//频道管理-成员列表适配器
@Suppress("DEPRECATION")
class ChannelManagerUserAdapter(list: ArrayList<ModelResponse.SuperGroupUser>) :
    BaseQuickAdapter<ModelResponse.SuperGroupUser, BaseViewHolder>(R.layout.item_channel_manager_user, list) {

    override fun convert(holder: BaseViewHolder, item: ModelResponse.SuperGroupUser) {
        val superGroupUser = item
        val imgAvatar = holder.getView<ImageView>(R.id.item_channel_manager_user_avatar)
        // isNotEmpty comes from the project's ext package, so its treatment of null or placeholder
        // strings decides which branch runs.
        if(superGroupUser.userHead.isNotEmpty()){
            GlideHelper.loadWithRoundCorner(imgAvatar, superGroupUser.userHead, AppHelper.dp2px(25))
        }else{
            imgAvatar.setImageResource(R.drawable.default_user_avatar)
        }

        val name = superGroupUser.targetName
        val remark = superGroupUser.conUserRemark
        //显示名称选择：名称-备注-userName
        if (name.isNotEmpty()) {
            holder.setText(R.id.item_channel_manager_user_username, name)
        }else if(remark.isNotEmpty()){
            holder.setText(R.id.item_channel_manager_user_username, remark)
        }else{
            holder.setText(R.id.item_channel_manager_user_username, superGroupUser.userName)
        }
    }
}
