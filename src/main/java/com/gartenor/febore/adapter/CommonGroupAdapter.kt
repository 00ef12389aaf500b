/*
 * Binds common group rows: a name with fallbacks, the introduction, and either a circular avatar
 * image or a text avatar. Both avatar branches make one view visible and the other invisible, so
 * exactly one avatar form shows per row. Taps pass the item to GroupClickListener.
 */
package com.gartenor.febore.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gartenor.febore.R
import com.gartenor.febore.helper.GlideHelper
import com.gartenor.febore.helper.setInvisible
import com.gartenor.febore.helper.setVisible
import com.gartenor.febore.data.bean.ModelResponse
import ext.isNotEmpty

//共同群组列表适配器
@Suppress("DEPRECATION")
class CommonGroupAdapter(list: ArrayList<ModelResponse.GroupListInfo>?) :
    BaseQuickAdapter<ModelResponse.GroupListInfo, BaseViewHolder>(R.layout.item_common_group, list) {
    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun convert(holder: BaseViewHolder, item: ModelResponse.GroupListInfo) {
        val it = item

        // 群组名
        val groupName = when {
            it.groupName.isNotEmpty() -> it.groupName
            it.groupId.isNotEmpty() -> it.groupId
            else -> "频道"
        }
        holder.setText(R.id.item_common_group_tv_name, groupName )

        // 描述
        holder.setText(R.id.item_common_group_tv_desc, it.groupIntroduce)

        val imgAvatar = holder.getView<ImageView>(R.id.item_common_group_img_head)
        val textAvatar = holder.getView<TextView>(R.id.item_common_group_text_avatar)
        if(it.groupHead.isNotEmpty()){
            GlideHelper.loadCircleAvatar(imgAvatar,it.groupHead)
            imgAvatar.setVisible()
            textAvatar.setInvisible()
            // The text avatar is cleared so a reused row that switches to an image carries no old
            // letter.
            holder.setText(R.id.item_common_group_text_avatar,"")

        }else{
            //显示名称第一个字
            if(groupName.isNotEmpty()) {
                // Takes the first character of the chosen name, so "Alpha" becomes "A".
                val firstCharacter = groupName.substring(0, 1)
                holder.setText(R.id.item_common_group_text_avatar,firstCharacter)
            }else{
                holder.setText(R.id.item_common_group_text_avatar,"频")
            }
            imgAvatar.setInvisible()
            textAvatar.setVisible()

        }


        // The handler is reattached on every bind so it always refers to the item bound here.
        holder.itemView.setOnClickListener {
            listener?.onGroupClick(item)
        }
    }

    private var listener: GroupClickListener? = null
    fun setGroupClickListener(listener: GroupClickListener) {
        this.listener = listener
    }

    interface GroupClickListener {
        fun onGroupClick(item: ModelResponse.GroupListInfo)
    }
}
