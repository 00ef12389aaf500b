package com.gartenor.febore.adapter.manager

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.utils.StringHelper
import com.gartenor.febore.R
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.TimeHelper
import com.gartenor.febore.helper.glide.GlideHelper
import java.util.ArrayList

class MoreAccountAdapter(list: ArrayList<ModelResponse.AccountListInfo>) :
    BaseQuickAdapter<ModelResponse.AccountListInfo, BaseViewHolder>(R.layout.item_more_account, list) {
    private var listener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }
    override fun convert(holder: BaseViewHolder, item: ModelResponse.AccountListInfo) {
        // Names over 6 characters are cut to 6 plus "..." before the phone number, e.g. "abcdefgh"
        // with 123 gives "abcdef...(123)".
        when(StringHelper.isNotEmpty(item.userName) && item.userName.length > 6){
            true -> {
                holder.setText(R.id.item_name,"${item.userName.substring(0,6)}...(${item.phone})")
            }else -> {
                holder.setText(R.id.item_name,"${item.userName}(${item.phone})")
            }
        }
        holder.setText(R.id.item_content,"未回复人数:${item.snedPeoNums}")
        when(StringHelper.isNotEmpty(item.sendTimes)){
            true -> {
                val view = holder.getView<TextView>(R.id.item_time)
                val formatTimeToLong = TimeHelper.formatTimeToLong(item.sendTimes)
                val tmpMessageTime = TimeHelper.getShowTime(formatTimeToLong)
                // A time that formats to the 1970-01-01 epoch date is treated as unset and shown
                // blank.
                if(!tmpMessageTime.contains("1970-01-01")){
                    holder.setText(R.id.item_time, tmpMessageTime)
                }else{
                    holder.setText(R.id.item_time,"")
                }
            }
            else -> {
                // The time is cleared here so a recycled row never shows the previous item's time.
                holder.setText(R.id.item_time,"")
            }
        }
        // The dot is shown only when unread is exactly "0"; every other value hides it.
        when(StringHelper.isNotEmpty(item.unread) && item.unread == "0"){
            true -> {
                holder.setVisible(R.id.item_point,true)
            }
            else ->{
                holder.setGone(R.id.item_point,true)
            }
        }
        val view = holder.getView<ImageView>(R.id.item_avatar)
        when(StringHelper.isNotEmpty(item.userHead)){
            true -> {
                GlideHelper.loadCircleAvatar(view,AppConfig.getThumbnailAvatar(item.userHead))
            }
            else ->{
                // The default avatar is set directly when userHead is empty, after clearing any Glide load
                // still pending on the recycled view.
                Glide.with(view).clear(view)
                view.setImageResource(R.mipmap.icon_girl_avatar)
            }
        }
        holder.itemView.setOnClickListener {
            listener?.setOnItemClick(item)
        }
    }
    interface OnItemClickListener {
        fun setOnItemClick(item: ModelResponse.AccountListInfo)
    }
}
