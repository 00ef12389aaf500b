/*
 * Binds each message left on a box into a row of item_box_leaving_list: the writer's nickname,
 * avatar and text, then the box it was left on with its first picture, the box owner's name and
 * content, and a time line telling whether the entry is a reply. convert runs for each bound row
 * and reads every value from the BoxLeavingList item; the only state kept between rows is the one
 * listener. Taps go out through OnItemClickListener, the avatar to setOnItemHomeClick and the
 * group1 area to setOnItemBoxClick, so nothing happens on a tap until a listener is set.
 */
package com.gartenor.febore.adapter.blind

import android.widget.ImageView
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.base.widget.image.SquareImageView
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.view.setGone
import com.selsavel.tools.utils.view.setVisible
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.TimeHelper
import com.gartenor.febore.helper.glide.GlideHelper

class BoxLeavingAdapter(list: ArrayList<ModelResponse.BoxLeavingList>):
    BaseQuickAdapter<ModelResponse.BoxLeavingList, BaseViewHolder>(R.layout.item_box_leaving_list, list){

    /**
     * Null until setOnItemClickListener is called; taps made before then are dropped by the ?.
     * calls.
     */
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) { this.listener = listener }

    override fun convert(holder: BaseViewHolder, item: ModelResponse.BoxLeavingList) {
        holder.setText(R.id.item_nickname, item.userName)
        holder.setText(R.id.item_content, item.content)

        val head = holder.getView<ImageView>(R.id.item_avatar)
        // An empty userHead loads the grey default avatar, which also replaces a load still under way.
        GlideHelper.loadCircleAvatar(head, item.userHead)

        head.setOnClickListener {
            listener?.setOnItemHomeClick(item)
        }

        val image = holder.getView<SquareImageView>(R.id.item_dynamic_image)
        // Clearing the recycled view first keeps a row without boxFile, or with a load still
        // running, from showing the picture of the row this holder last bound.
        image.setImageDrawable(null)
        val file = item.boxFile
        if (StringHelper.isNotEmpty(file)){
            // boxFile is a comma-separated list and only its first entry is shown, so
            // "a.jpg,b.jpg" loads a.jpg; a value with no comma splits into a one-item list, so
            // files[0] exists here.
            val files = file.split(",")
            GlideHelper.loadImage(image, files[0])
            image.setVisible()
        }else{
            image.setGone()
        }

        // The owner's name gets an @ prefix, so boxUserName "abc" shows as "@abc".
        holder.setText(R.id.item_dynamic_name, "@${item.boxUserName}")
        holder.setText(R.id.item_dynamic_content, item.boxContent)

        // 当服务端的next不为空时需要显示回复内容
        val time = item.createTime
        val timeMillis = TimeHelper.formatTimeToLong(time)
        //格式化
        if (!TimeHelper.getShowTime(timeMillis).contains("1970-01-01")){
            // A non-empty nextNodes list marks the entry as a reply and gives "<time>回复了你的留言"
            // (replied to your message); null or empty gives "<time>给你留言" (left you a message),
            // using the raw createTime string.
            if (item.nextNodes != null && item.nextNodes!!.isNotEmpty()){
                holder.setText(R.id.item_time, "${time}回复了你的留言")
            }else{
                holder.setText(R.id.item_time, "${time}给你留言")
            }
        }else {
            if (item.nextNodes != null && item.nextNodes!!.isNotEmpty()){
                holder.setText(R.id.item_time, "${time}回复了你的留言")
            }else{
                holder.setText(R.id.item_time, "${time}给你留言")
            }
        }


        // The group1 area opens the box, separately from the avatar, which opens the writer's
        // home.
        holder.getView<RelativeLayout>(R.id.item_group1).setOnClickListener {
            listener?.setOnItemBoxClick(item)
        }
    }

    /**
     * Implemented by the host screen; each call receives the item bound to the tapped row.
     */
    interface OnItemClickListener{
        fun setOnItemHomeClick(item: ModelResponse.BoxLeavingList)
        fun setOnItemBoxClick(item: ModelResponse.BoxLeavingList)
    }
}
