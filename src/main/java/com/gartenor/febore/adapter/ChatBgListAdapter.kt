/*
 * Binds chat background choices. Each item's file path is loaded with 4dp corners into a square
 * image, and an icon shows whether the item is selected. Taps report the row's layout position and
 * the item to the BackgroundSelectListener. Selection lives in each item's status field, which
 * this adapter only reads, so a new selection shows only after status is updated and the row is
 * bound again.
 */
package com.gartenor.febore.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.base.widget.image.SquareImageView
import com.gartenor.febore.R
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.GlideHelper
import com.gartenor.febore.data.bean.ModelResponse

// chat背景图片适配器
@Suppress("DEPRECATION")
class ChatBgListAdapter(list: ArrayList<ModelResponse.BackgroundImg>) :
    BaseQuickAdapter<ModelResponse.BackgroundImg, BaseViewHolder>(R.layout.item_bg_image, list) {
    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun convert(holder: BaseViewHolder, item: ModelResponse.BackgroundImg) {
        val image = item //实体类

        //获取list对应的url
        val imgPath = image.file

        val imgBg = holder.getView<SquareImageView>(R.id.item_bg_img)
        val imgStatus = holder.getView<ImageView>(R.id.item_bg_img_status)
        // With no usable path the image is cleared, so a recycled holder never keeps the previous image.
        if ("null" != imgPath&&!TextUtils.isEmpty(imgPath))
            GlideHelper.loadWithRoundCorner(imgBg, imgPath,AppHelper.dp2px(4))
        else
            Glide.with(imgBg).clear(imgBg)

        //未选中/选中状态图标
        if (image.status==0) {
            imgStatus.setImageResource(R.drawable.ic_unselect_14px)
        }else{
            imgStatus.setImageResource(R.drawable.ic_selected_14px)
        }
        imgBg.setOnClickListener {
            // layoutPosition is read when the tap happens, not at bind time, so it reflects any
            // moves since the row was bound.
            listener?.onBackgroundSelected(holder.layoutPosition, image)
        }
    }

    private var listener: BackgroundSelectListener? = null
    fun setBackgroundSelectListener(listener: BackgroundSelectListener) {
        this.listener = listener
    }
    interface BackgroundSelectListener {
        /**
         * The Int parameter named type receives the row's layout position.
         */
        fun onBackgroundSelected(type : Int,item: ModelResponse.BackgroundImg)
    }
}
