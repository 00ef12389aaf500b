/*
 * Binds VIP benefit entries to rows with a title, a subtitle and an image loaded from the entry's
 * url.
 */
package com.gartenor.febore.adapter.profile

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.glide.GlideHelper

import java.util.ArrayList

class VipInterestsAdapter(list: java.util.ArrayList<ModelResponse.ChatVipInitAuthoritiesSup>) :
    BaseQuickAdapter<ModelResponse.ChatVipInitAuthoritiesSup, BaseViewHolder>(
        R.layout.layout_vip_interests, list
    ) {
    override fun convert(holder: BaseViewHolder, item: ModelResponse.ChatVipInitAuthoritiesSup) {
        holder.setText(R.id.item_title, item.title)
        holder.setText(R.id.item_content, item.subtitle)
        val mImage: ImageView = holder.getView(R.id.item_image)
        // The image goes through the circular avatar loader, so each benefit icon is drawn cropped
        // to a circle.
        GlideHelper.loadCircleAvatar(mImage, item.url)

    }
}
