/*
 * Shows blind boxes as rows of item_box with content, nickname, avatar and first picture, in one
 * of two modes set through setOnNotifyData. In mode 0 the status icon is hidden and a tap on the
 * row goes to setOnItemClick; in any other mode the row tap is removed and the status icon shows a
 * selected or unselected mark from item.status, with taps on it going to setOnItemCheckClick. The
 * mode is one field shared by all rows, so switching it rebinds the whole list.
 */
package com.gartenor.febore.adapter.blind

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.utils.StringHelper
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse.BlindBox
import com.gartenor.febore.helper.glide.GlideHelper

class BoxListAdapter(list: ArrayList<BlindBox>):
    BaseQuickAdapter<BlindBox,BaseViewHolder>(R.layout.item_box, list){

    private var listener: OnItemClickListener? = null
    /**
     * 0 is browse mode and any other value is check mode; convert reads it for each row.
     */
    private var type: Int = 0

    fun setOnNotifyData(status: Int){
        this.type = status
        // Every row must switch mode together, so the whole list is rebound rather than one item.
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) { this.listener = listener }

    override fun convert(holder: BaseViewHolder, item: BlindBox) {
        holder.setText(R.id.item_content, item.content)
        holder.setText(R.id.item_nickname, item.userName)

        val image = holder.getView<ImageView>(R.id.item_image)
        val head = holder.getView<ImageView>(R.id.item_avatar)
        // An empty userHead loads the grey default avatar, which also replaces a load still under way.
        GlideHelper.loadCircleAvatar(head, item.userHead)

        if (type == 0){
            holder.setGone(R.id.item_status, true)
            holder.itemView.setOnClickListener {
                listener?.setOnItemClick(item)
            }
        }else{
            // Removes the row tap a recycled holder may keep from browse mode, so in check mode a
            // row reacts only through its status icon.
            holder.itemView.setOnClickListener(null)
            holder.setVisible(R.id.item_status,true)
            // status 0 shows the unselected icon and any other value the selected one; status is
            // only read here, so the icon changes only after the listener updates the item and the
            // row is bound again.
            if (item.status == 0){
                holder.setImageResource(R.id.item_status, R.mipmap.icon_channel_un_select)
            }else{
                holder.setImageResource(R.id.item_status, R.mipmap.icon_channel_select)
            }
            holder.getView<ImageView>(R.id.item_status).setOnClickListener {
                listener?.setOnItemCheckClick(item)
            }
        }

        // Cleared first so a row whose file is empty, or whose first entry is empty as in
        // ",b.jpg", shows no picture left from a recycled holder.
        image.setImageDrawable(null)
        if (StringHelper.isNotEmpty(item.file)){
            val files = item.file.split(",")
            if (files.isNotEmpty()){
                val file = files[0]
                if (StringHelper.isNotEmpty(file)){
                    GlideHelper.loadImage(image, file)
                }
            }
        }
    }

    interface OnItemClickListener{
        fun setOnItemClick(item: BlindBox)

        fun setOnItemCheckClick(item: BlindBox)
    }
}
