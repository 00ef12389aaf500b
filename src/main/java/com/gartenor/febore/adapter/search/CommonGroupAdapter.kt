/*
 * Binds each group entry to an item_common_group row: it picks a display name, shows either a
 * circular avatar image or a one-character text avatar, and passes row taps to an optional
 * listener. The click lambda reads the listener field when the tap happens, so a listener set
 * after binding still gets taps.
 */
package com.gartenor.febore.adapter.search

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.view.setInvisible
import com.selsavel.tools.utils.view.setVisible
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.glide.GlideHelper

class CommonGroupAdapter(list: ArrayList<ModelResponse.GroupListInfo>): BaseQuickAdapter<ModelResponse.GroupListInfo,BaseViewHolder>(R.layout.item_common_group,list) {
    private var listener: OnItemClickListener?= null
    fun setOnItemClickListener(listener: OnItemClickListener){
        this.listener=listener
    }
    override fun convert(holder: BaseViewHolder, item: ModelResponse.GroupListInfo) {
        // The name falls back from the group name to the group id, then to a fixed default text.
        val groupName=if (StringHelper.isNotEmpty(item.groupName)){
            item.groupName
        }else{
            if (StringHelper.isNotEmpty(item.groupId)) item.groupId else "频道"
        }
        holder.setText(R.id.itemCommonGroup_name,groupName)
        holder.setText(R.id.itemCommonGroup_content,item.groupIntroduce)
        val avatar=holder.getView<ImageView>(R.id.itemCommonGroup_avatar)
        val avatarText=holder.getView<TextView>(R.id.itemCommonGroup_avatar_text)
        if (StringHelper.isNotEmpty(item.groupHead)){
            GlideHelper.loadCircleAvatar(avatar,item.groupHead)
            avatar.setVisible()
            avatarText.setInvisible()
            // The letter text is cleared so that a recycled row does not keep the previous row's
            // letter behind the image.
            holder.setText(R.id.itemCommonGroup_avatar_text,"")
        }else{
            // The letter avatar is the first character of the chosen name.
            if (StringHelper.isNotEmpty(groupName)){
                holder.setText(R.id.itemCommonGroup_avatar_text,groupName.substring(0,1))
            }else{
                holder.setText(R.id.itemCommonGroup_avatar_text,"频")
            }
            avatar.setInvisible()
            avatarText.setVisible()
        }
        this.run {
            holder.itemView.setOnClickListener {
                // absoluteAdapterPosition is read at tap time, so it reflects the row's current
                // place rather than its place at bind time.
                listener?.setOnItemClick(holder.absoluteAdapterPosition,item)
            }
        }
    }
    interface OnItemClickListener{
        fun setOnItemClick(position:Int,item: ModelResponse.GroupListInfo)
    }
}
