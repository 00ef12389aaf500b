/*
 * Binds gift entries into item_mine_gift_item cells, showing the gift title, sender name, gift
 * image and a circular avatar. The cell has two separate tap targets, and both pass the whole item
 * to the single registered listener. The user group calls setOnUserClick and the gift group calls
 * setOnGiftClick.
 */
package com.gartenor.febore.adapter.gold

import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.base.widget.image.SquareImageView
import com.selsavel.tools.weight.shape.ShapeRelativeLayout
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.glide.GlideHelper

class MineGiftItem2Adapter(list: ArrayList<ModelResponse.MineGiftInfo>) : BaseQuickAdapter<ModelResponse.MineGiftInfo, BaseViewHolder>(
    R.layout.item_mine_gift_item, list) {

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener (listener: OnItemClickListener) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun setOnGiftClick(item: ModelResponse.MineGiftInfo)
        fun setOnUserClick(item: ModelResponse.MineGiftInfo)
    }

    override fun convert(holder: BaseViewHolder, item: ModelResponse.MineGiftInfo) {

        holder.setText(R.id.item_gift_name, item.title)
        holder.setText(R.id.item_nickname, item.userName)

        val giftView =  holder.getView(R.id.item_gift) as SquareImageView
        GlideHelper.loadImage(giftView, item.giftFile)

        GlideHelper.loadCircleAvatar(holder.getView(R.id.item_avatar), item.userHead)

        // Both click handlers are set again on every bind, replacing the ones this recycled cell
        // held for its previous item. They read listener at click time.
        val userGroup =  holder.getView(R.id.item_user_group) as LinearLayout
        userGroup.setOnClickListener { listener?.setOnUserClick(item) }

        val giftGroup =  holder.getView(R.id.item_gift_group) as ShapeRelativeLayout
        giftGroup.setOnClickListener { listener?.setOnGiftClick(item) }
    }
}
