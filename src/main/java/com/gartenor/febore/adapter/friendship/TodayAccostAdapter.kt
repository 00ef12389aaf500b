/*
 * Shows TodayAccostInfo entries as a multi-select list of square portraits with names and check
 * icons. The check state lives in each item's status field; a tap flips it between 0 and 1 and
 * redraws the whole list, so the caller reads the picks from its own list.
 */
package com.gartenor.febore.adapter.friendship

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.base.widget.image.SquareImageView
import com.selsavel.tools.utils.StringHelper
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.glide.GlideHelper

import java.util.ArrayList

class TodayAccostAdapter(list: ArrayList<ModelResponse.TodayAccostInfo>) :
    BaseQuickAdapter<ModelResponse.TodayAccostInfo, BaseViewHolder>(R.layout.item_today_accost, list) {

    override fun convert(holder: BaseViewHolder, item: ModelResponse.TodayAccostInfo) {

        holder.setText(R.id.item_name, item.userName)

        val userHead = item.userHead
        val avatar = holder.getView<SquareImageView>(R.id.item_image)
        // The two stock avatar URLs are replaced by bundled local portraits instead of being
        // downloaded; any other non-empty URL is loaded centre-cropped.
        if (StringHelper.isNotEmpty(userHead)) {
            if (userHead == "https://cdn.example/avatar/icon_boy_avatar.png") {
                avatar.setImageResource(R.mipmap.icon_dynamic_boy)
            } else if (userHead == "https://cdn.example/avatar/icon_girl_avatar.png") {
                avatar.setImageResource(R.mipmap.icon_dynamic_girl)
            } else {
                GlideHelper.loadImageCenterCrop(avatar, userHead)
            }
        } else {
            val sex = item.userSex
            // With no image, sex "男" picks the boy portrait; any other value, or no sex at all,
            // falls back to the girl portrait.
            if (StringHelper.isNotEmpty(sex)) {
                if (sex == "男") {
                    avatar.setImageResource(R.mipmap.icon_dynamic_boy)
                } else {
                    avatar.setImageResource(R.mipmap.icon_dynamic_girl)
                }
            } else {
                avatar.setImageResource(R.mipmap.icon_dynamic_girl)
            }
        }


        val status = holder.getView<ImageView>(R.id.item_status)
        // Only status 1 shows the blue check; any other value shows the grey unchecked icon.
        if (item.status == 1) {
            status.setImageResource(R.mipmap.icon_check_blue_new)
        } else {
            status.setImageResource(R.mipmap.icon_un_check_gray)
        }

        holder.itemView.setOnClickListener {
            item.status = if (item.status == 1) 0 else 1
            notifyDataSetChanged()
        }

    }

}
