/*
 * Fills each user row with a round avatar, a shortened name followed by the user's ID and phone
 * number, and a line summarising four permission flags. Every bind rebuilds the row from the item
 * alone.
 */
package com.gartenor.febore.adapter.manager

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.utils.StringHelper
import com.gartenor.febore.R
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.glide.GlideHelper

class AppUserAdapter(list :ArrayList<ModelResponse.AppUserListInfo>):
    BaseQuickAdapter<ModelResponse.AppUserListInfo,BaseViewHolder>(R.layout.app_user_item,list){
    override fun convert(holder: BaseViewHolder, item: ModelResponse.AppUserListInfo) {
        val view = holder.getView<ImageView>(R.id.item_avatar)
        // Both branches load an image, so a recycled row always replaces the previous user's
        // avatar, falling back to the placeholder when head is empty.
        when(StringHelper.isNotEmpty(item.head)){
            true -> {
                GlideHelper.loadCircleAvatar(view, AppConfig.getThumbnailAvatar(item.head))
            }
            else -> {
                GlideHelper.loadCircleAvatar(view,R.mipmap.icon_placeholder)
            }
        }
        val name = when(StringHelper.isNotEmpty(item.userName)){
            true -> {
                // Names over six characters are cut to the first six plus "...", so an
                // eight-character name shows six characters and the dots.
                val user_name = when(item.userName.length > 6){
                    true -> {
                        "${item.userName.substring(0,6)}..."
                    }else ->{
                        item.userName
                    }

                }
                user_name
            }
            else -> {
                "昵称为空"
            }
        }
        holder.setText(R.id.item_title,"${name}(ID:${item.codeId},号码:${item.phone})")
        // Each flag reads as normal only when it equals "0" exactly; any other value, null
        // included, shows as forbidden.
        holder.setText(R.id.item_content,"广场:${if(item.prohibitDynamics == "0") "正常" else "禁止"},评论:${if(item.prohibitComment == "0") "正常" else "禁止"},盲盒:${if(item.prohibitBlindBox == "0") "正常" else "禁止"},真心话:${if(item.prohibitTrueWords == "0") "正常" else "禁止"}")
    }

}
