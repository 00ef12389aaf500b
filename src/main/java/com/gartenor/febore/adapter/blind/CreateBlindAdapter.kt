/*
 * Lays out the picture grid used while creating a blind box, where each ImageInfo row is either
 * the add placeholder or a chosen picture. isDefault 0 marks the placeholder: it shows the add
 * icon, hides the delete mark and a tap asks the listener to add a picture. Any other row shows
 * imageUrl when set, else the local file path when that file exists, both with 10dp rounded
 * corners, and reports delete taps and enlarge taps with the holder's current position.
 */
package com.gartenor.febore.adapter.blind

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.utils.StringHelper
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.glide.GlideHelper
import java.io.File

class CreateBlindAdapter(list:ArrayList<ModelResponse.ImageInfo>):
    BaseQuickAdapter<ModelResponse.ImageInfo, BaseViewHolder>(R.layout.item_create_blind_image, list){

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) { this.listener = listener }

    override fun convert(holder: BaseViewHolder, item: ModelResponse.ImageInfo) {
        val iv = holder.getView<ImageView>(R.id.item_image)
        val delete = holder.getView<ImageView>(R.id.item_delete)

        if (item.isDefault == 0){
            //假的图片
            iv.setImageResource(R.mipmap.icon_add_blind)
            holder.setGone(R.id.item_delete, true)
            iv.setOnClickListener {
                listener?.setOnAddImageClick()
            }
        }else{
            // The delete mark is made visible again because a recycled holder may last have bound
            // the placeholder, which hid it.
            holder.setVisible(R.id.item_delete, true)
            if (StringHelper.isNotEmpty(item.imageUrl)){
               GlideHelper.loadWithRoundCorner(iv, item.imageUrl, AppHelper.dp2px(10))
            }else if (StringHelper.isNotEmpty(item.file)){
                // file holds a local path, used only when imageUrl is empty and the file is found
                // on disk.
                val file = File(item.file)
                if (file.exists()){
                    GlideHelper.loadWithRoundCorner(iv, file, AppHelper.dp2px(10))
                }
            }

            delete.setOnClickListener {
                // adapterPosition is read when the tap happens, not at bind time, so it follows
                // moves and removals made after this row was bound.
                listener?.setOnDeleteClick(item, holder.adapterPosition)
            }

            iv.setOnClickListener {
                listener?.setOnShowBigClick(item, holder.adapterPosition)
            }
        }
    }

    interface OnItemClickListener{
        fun setOnDeleteClick(item: ModelResponse.ImageInfo, position: Int)
        fun setOnAddImageClick()
        fun setOnShowBigClick(item: ModelResponse.ImageInfo, position: Int)
    }
}
