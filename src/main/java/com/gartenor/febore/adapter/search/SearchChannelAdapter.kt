/*
 * Renders channel search results. Only the first row shows the section title, and each row shows
 * one of two dividers depending on whether it is last. The avatar is either a thumbnail image or
 * the first character of the channel name. Taps go to an optional listener with the position and
 * the item.
 */
package com.gartenor.febore.adapter.search

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.utils.StringHelper
import com.gartenor.febore.R
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.glide.GlideHelper

class SearchChannelAdapter(list: ArrayList<ModelResponse.ChannelRes>): BaseQuickAdapter<ModelResponse.ChannelRes,BaseViewHolder>(R.layout.item_search_channel,list) {
    private var listener: OnItemClickListener?= null
    fun setOnItemClickListener(listener: OnItemClickListener){
        this.listener=listener
    }
    override fun convert(holder: BaseViewHolder, item: ModelResponse.ChannelRes) {
        // Only position 0 shows the title group. Other rows set it to gone so that a recycled
        // first-row view loses its title.
        if (holder.adapterPosition==0){
            with(holder){
                setVisible(R.id.itemSearchChannel_title_group,true)
            }
        }else{
            with(holder){
                setGone(R.id.itemSearchChannel_title_group,true)
            }
        }
        // Rows before the last show line1 and hide line2, and the last row swaps them. With 3
        // items, positions 0 and 1 get line1 and position 2 gets line2.
        if (holder.adapterPosition<data.size-1){
            with(holder){
                setGone(R.id.itemSearchChannel_line1,false)
                setGone(R.id.itemSearchChannel_line2,true)
            }
        }else{
            with(holder){
                setGone(R.id.itemSearchChannel_line1,true)
                setGone(R.id.itemSearchChannel_line2,false)
            }
        }
        with(holder){
            setText(R.id.itemSearchChannel_nickname,item.groupName)
            setText(R.id.itemSearchChannel_content,item.groupIntroduce)
        }
        val iv=holder.getView<ImageView>(R.id.itemSearchChannel_avatar)
        // With no head image, the image view is made INVISIBLE, so it keeps its space. The text
        // avatar shows the name's first character, or a fixed character when the name is empty.
        if (StringHelper.isEmpty(item.groupHead)){
            iv.visibility= View.INVISIBLE
            val text=item.groupName
            if (StringHelper.isEmpty(text)){
                holder.setText(R.id.itemSearchChannel_avatar_text,"频")
            }else{
                holder.setText(R.id.itemSearchChannel_avatar_text,text.substring(0,1))
            }
            holder.setVisible(R.id.itemSearchChannel_avatar_text,true)
        }else{
            holder.setVisible(R.id.itemSearchChannel_avatar_text,false)
            iv.visibility= View.VISIBLE
            // The head value goes through AppConfig.getThumbnailAvatar before it is loaded.
            GlideHelper.loadCircleAvatar(iv, AppConfig.getThumbnailAvatar(item.groupHead))
        }
        this.run {
            holder.itemView.setOnClickListener {
                // Position is read at tap time, not captured at bind time.
                listener?.setOnItemClick(holder.adapterPosition,item)
            }
        }
    }
    interface OnItemClickListener{
        fun setOnItemClick(position:Int,item: ModelResponse.ChannelRes)
    }
}
