/*
 * Binds each channel notice row: notice text, an optional image, a sender label with time, markers
 * for visible-range and pinned state, and a read state shown only to role "3". convert turns the
 * item's topping string into a 0/1 state. The pin button's click handler captures that state, so
 * the listener receives the value computed at bind time. Row and pin taps go to the single
 * NoticeActionListener. Until setActionListener is called, taps do nothing.
 */
package com.gartenor.febore.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gartenor.febore.R
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.GlideHelper
import com.gartenor.febore.data.bean.ModelResponse
import ext.isBlank
import ext.isNotEmpty
import ext.isNumeric

// 频道公告列表适配器
@Suppress("DEPRECATION")
class ChannelNoticeListAdapter(list: ArrayList<ModelResponse.NoticeList>,
    private val userRole: String) :
    BaseQuickAdapter<ModelResponse.NoticeList, BaseViewHolder>(R.layout.item_channel_message, list) {
    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun convert(holder: BaseViewHolder, item: ModelResponse.NoticeList) {
        val it = item

        // 消息内容
        holder.setText(R.id.item_channel_message_tv_message, it.groupNotice)

        //是否有文字消息显示1/0
        if(it.groupNotice.isNotEmpty()) {
            holder.setVisible(R.id.item_channel_message_tv_message,true)
        }else{
            holder.setGone(R.id.item_channel_message_tv_message,true)
        }
        //默认加载到id为item_channel_message_img_info中
        val imgInfo = holder.getView<ImageView>(R.id.item_channel_message_img_info)
         // When there is no file, the drawable is also set to null, so a hidden, reused image view
         // holds no old bitmap.
         if(it.groupNoticeFile.isNotEmpty()){
             holder.setVisible(R.id.item_channel_message_img_info,true)
            GlideHelper.loadWithRoundCorner(imgInfo,it.groupNoticeFile,AppHelper.dp2px(5))
         }else{
             holder.setGone(R.id.item_channel_message_img_info,true)
            imgInfo.setImageDrawable(null)
         }

        // 发送用户名
        var userName = ""
        // The remark takes precedence over userName. Either one is cut to its first 5 characters
        // plus "..." when it is longer than 5, then ":" and the time are appended. For example,
        // remark "abcdefg" with time "10:30" gives "abcde...:10:30", while "abc" gives
        // "abc:10:30".
        if (it.conUserRemark.isNotEmpty()) {
            if (it.conUserRemark.length > 5) {
                val firstTenChars = it.conUserRemark.substring(0, 5)
                userName = "$firstTenChars...:${it.time}"
            } else {
                userName = "${it.conUserRemark}:${it.time}"
            }
        } else {
            if (it.userName.length > 5) {
                val firstTenChars = it.userName.substring(0, 5)
                userName = "$firstTenChars...:${it.time}"
            } else {
                userName = "${it.userName}:${it.time}"
            }
        }
        holder.setText(R.id.item_channel_message_tv_user_name, userName)

        //可见范围不为空时显示
        if(it.whoCanSee.isNotEmpty()){
            holder.setVisible(R.id.item_channel_message_tv_soft_down,true)
        }else{
            holder.setGone(R.id.item_channel_message_tv_soft_down,true)
        }
        //显示是否置顶图标,初始化为0，未置顶
        if(it.topping.isBlank()){
            it.topping = "0"
        }
        //更新item状态的值
        val topState=  if(!it.topping.isNumeric()){
            holder.setGone(R.id.item_channel_message_tv_top,true)
            0
        } else if(it.topping.toInt()>0){
            holder.setVisible(R.id.item_channel_message_tv_top,true)
            1
        }else{
            holder.setGone(R.id.item_channel_message_tv_top,true)
            0
        }
        //角色为"3"时隐藏置顶按钮，显示已读状态
        if(userRole.isNotEmpty()&&userRole=="3"){
            holder.setGone(R.id.item_channel_message_img_top,true)
            holder.setVisible(R.id.item_channel_message_tv_is_read,true)
        }else{
            holder.setVisible(R.id.item_channel_message_img_top,true)
            holder.setGone(R.id.item_channel_message_tv_is_read,true)
        }
        //显示已读/未读，"1"已读
        if(it.unRead.isNotEmpty()&&it.unRead=="1"){
            holder.setText(R.id.item_channel_message_tv_is_read,"已读")
        }else{
            holder.setText(R.id.item_channel_message_tv_is_read,"未读")
        }

        holder.itemView.setOnClickListener {
            listener?.onItemClick(item)
        }

        val imgTop=  holder.getView<ImageView>(R.id.item_channel_message_img_top)
        // The handler passes the topState computed during this bind along with the bound item.
        imgTop.setOnClickListener {
            listener?.onToppingClick(topState,item)
        }

    }

    /**
     * Stays null until setActionListener is called; every invocation uses ?. so taps before that
     * are ignored.
     */
    private var listener: NoticeActionListener? = null
    fun setActionListener(listener: NoticeActionListener) {
        this.listener = listener
    }

    /**
     * Within this adapter, only onItemClick and onToppingClick are called, from the row and
     * pin-button taps.
     */
    interface NoticeActionListener {
        fun onItemClick(item:  ModelResponse.NoticeList)
        fun onToppingClick(state :Int, item:  ModelResponse.NoticeList)
        fun resolveToppingState(state: Int) : Int
        fun onReadClick(item:  ModelResponse.NoticeList)
        fun onEditClick(item:  ModelResponse.NoticeList)
        fun onDeleteClick(item:  ModelResponse.NoticeList)
    }
}
