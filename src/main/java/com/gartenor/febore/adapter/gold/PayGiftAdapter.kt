/*
 * Binds gift options into item_pay_gift cells, showing the gold cost followed by 金币, the gift name
 * and a round-cornered gift image. The item's status changes only the cell's stroke. A tap on the
 * cell passes the item to the registered listener.
 */
package com.gartenor.febore.adapter.gold

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.base.widget.image.SquareImageView
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.weight.shape.ShapeRelativeLayout
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.glide.GlideHelper

class PayGiftAdapter(list: ArrayList<ModelResponse.PayGiftInfo>) : BaseQuickAdapter<ModelResponse.PayGiftInfo, BaseViewHolder>(
    R.layout.item_pay_gift, list) {

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener (listener: OnItemClickListener) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun setOnItemClick(item: ModelResponse.PayGiftInfo)
    }

    override fun convert(holder: BaseViewHolder, item: ModelResponse.PayGiftInfo) {

        holder.setText(R.id.item_gold, "${item.goldNums}金币")

        holder.setText(R.id.item_gift_name, item.gift)

        val itemGift =  holder.getView(R.id.item_gift) as SquareImageView
        // The image is loaded only when giftFile is non-empty, with a corner radius of 10 dp
        // converted to pixels.
        if (StringHelper.isNotEmpty(item.giftFile)) {
            GlideHelper.loadWithRoundCorner(itemGift, item.giftFile, AppHelper.dp2px(10))
        }

        val itemGroup =  holder.getView(R.id.item_group) as ShapeRelativeLayout
        // Both branches set the same background. Status 0 gets a 1 dp white stroke, and any other
        // status gets a 2 dp stroke in the other colour.
        if (item.status==0) {
            itemGroup.setBgColor(Color.parseColor("#45474E"))
            itemGroup.setStrokeColor(Color.WHITE, AppHelper.dp2px(1f))
        } else {
            itemGroup.setBgColor(Color.parseColor("#45474E"))
            itemGroup.setStrokeColor(Color.parseColor("#2FDAFF"), AppHelper.dp2px(2f))
        }

        holder.itemView.setOnClickListener { listener?.setOnItemClick(item) }

    }


}
