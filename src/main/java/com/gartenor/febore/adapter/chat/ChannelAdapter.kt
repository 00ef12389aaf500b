/*
 * Shows channel categories as collapsible sections, each with a counted title and a nested list of
 * groups bound by ChannelChildAdapter. Each item's status field holds its state, with 0 meaning
 * expanded, and tapping the arrow icon flips it. Group taps pass from the child adapter through
 * this adapter to one outer listener.
 */
package com.gartenor.febore.adapter.chat

import android.annotation.SuppressLint
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.utils.view.init
import com.selsavel.tools.utils.view.setGone
import com.selsavel.tools.utils.view.setVisible
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse
import com.tencent.imsdk.v2.V2TIMGroupInfo

class ChannelAdapter(list: ArrayList<ModelResponse.ChatGroupInfo>) : BaseQuickAdapter<ModelResponse.ChatGroupInfo, BaseViewHolder>(R.layout.item_channel_list, list) {

    private var listener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ModelResponse.ChatGroupInfo) {
        // The title appends the group count in parentheses: a category named "Work" with three
        // groups shows "Work(3)".
        holder.setText(R.id.itemChannelTitle_name,item.name+"("+item.info.size+")")
        val info = item.info
        val item_recyclerView = holder.getView<RecyclerView>(R.id.item_recyclerView)
        // A new child adapter is built on every bind, so the nested list shows this category's own
        // groups even when the row view is recycled.
        val channelChildAdapter = ChannelChildAdapter(info)
        item_recyclerView.init(LinearLayoutManager(this.context),channelChildAdapter)
        channelChildAdapter.setOnItemClickListener(object :ChannelChildAdapter.OnItemClickListener{
            override fun setOnItemChatClick(info: V2TIMGroupInfo) {
                this@ChannelAdapter.listener?.setOnItemChatClick(info)
            }
        })
        if (item.status == 0){
            item_recyclerView.setVisible()
        }else{
            item_recyclerView.setGone()
        }

        /**
         * 监听状态
         */
        val itemChannelTitle_status = holder.getView<ImageView>(R.id.itemChannelTitle_status)
        itemChannelTitle_status.setOnClickListener {
            if (item.status == 0){
                // The new state is written back into the item, so a later rebind of this row keeps
                // it collapsed or expanded.
                item.status=1
                item_recyclerView.setGone()
                itemChannelTitle_status.rotation=0F
            }else{
                item.status=0
                item_recyclerView.setVisible()
                itemChannelTitle_status.rotation=90F
            }
        }



    }

    interface OnItemClickListener {
        fun setOnItemChatClick(info:V2TIMGroupInfo)
    }
}
