/*
 * Shows greeting texts as a single-choice list: the item whose status is 1 gets a blue background,
 * every other item a white one. A tap makes the tapped item the only selected one, redraws all
 * rows and passes the choice to the listener if one is set.
 */
package com.gartenor.febore.adapter.friendship

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.weight.shape.ShapeTextView
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.AppHelper

import java.util.ArrayList

class SayHelloTextAdapter(list: ArrayList<ModelResponse.SayHelloContent>) :
    BaseQuickAdapter<ModelResponse.SayHelloContent, BaseViewHolder>(R.layout.item_say_hello_text, list){

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ModelResponse.SayHelloContent) {
        val itemContent = holder.getView<ShapeTextView>(R.id.item_content)
        itemContent.text = item.content

        if (item.status == 1) {
            itemContent.setBgColor(AppHelper.getColors(R.color.textColorBlueNew))
        } else {
            itemContent.setBgColor(AppHelper.getColors(R.color.textColorWhite))
        }

        itemContent.setOnClickListener {
            // Every status is reset first so at most one item stays selected, and the whole list
            // is redrawn because the previously chosen row can be anywhere.
            data.forEach {
                it.status = 0
            }
            item.status = 1
            val position = holder.absoluteAdapterPosition
            notifyDataSetChanged()

            // The position is read before the redraw request; the listener gets the adapter index
            // together with the chosen item.
            listener?.setOnItemClick(position, item)
        }

    }

    interface OnItemClickListener {
        fun setOnItemClick(index:Int, item: ModelResponse.SayHelloContent)
    }

}
