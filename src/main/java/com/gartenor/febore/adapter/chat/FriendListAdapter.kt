/*
 * Renders friend groups as collapsible sections, each with a nested list built by
 * FriendInfoAdapter. A group's status field holds its expanded state: 0 shows the nested list and
 * divider, and any other value hides them. The toggle button writes the new state back into
 * status, so a later rebind shows the same state. Taps on a friend in any nested list and long
 * presses on a group title both reach this adapter's single listener.
 */
package com.gartenor.febore.adapter.chat

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.utils.StringHelper.isNotEmpty
import com.selsavel.tools.utils.view.init
import com.selsavel.tools.utils.view.setGone
import com.selsavel.tools.utils.view.setVisible
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse
import com.tencent.imsdk.v2.V2TIMFriendInfo

class FriendListAdapter(list: ArrayList<ModelResponse.FriendInfo>) :
    BaseQuickAdapter<ModelResponse.FriendInfo, BaseViewHolder>(
        R.layout.item_friend_group_list, list
    ) {

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ModelResponse.FriendInfo) {
        // 状态，0:展开好友列表，其他:收起
        val status: Int = item.status
        val infoList: ArrayList<V2TIMFriendInfo> = item.info
        val name = item.name
        // A group named "家人" with 3 entries shows "家人(3人)"; an empty or null name uses the default
        // label with the same count suffix.
        holder.setText(R.id.itemGroupName,
            (if (isNotEmpty(name)) name else "我的好友") + "(" + infoList.size + "人)")
        val recyclerView: RecyclerView = holder.getView(R.id.item_friend)
        // 设置adapter
        val adapter = FriendInfoAdapter(infoList)
        recyclerView.init(LinearLayoutManager(context), adapter)

        if (status == 0) {
            recyclerView.setVisible()
            holder.setVisible(R.id.item_line1, true)
        } else {
            recyclerView.setGone()
            holder.setGone(R.id.item_line1, true)
        }
        // 如果联系人为空就不显示分割线
        if (infoList.size == 0) {
            holder.setGone(R.id.item_line1, true)
        }
        // 设置点击联系人的监听事件
        adapter.setOnItemClickListener(object : FriendInfoAdapter.OnItemClickListener {
            override fun setOnItemClick(info: V2TIMFriendInfo) {
                listener?.setOnUserClick(info)
            }
        })
        // 分组名的长按效果
        val groupName = holder.getView<TextView>(R.id.itemGroupName)
        groupName.setOnLongClickListener {
            // Passes the raw item.name, which may be null or empty, rather than the displayed
            // default label.
            listener?.setOnTitleClick(item.name)
            true
        }
        // 按钮点击效果
        val groupStatus = holder.getView<ImageView>(R.id.itemGroupStatus)
        // Changes status on the model before touching the views, so the next bind agrees with what
        // the user chose; rotation 90 marks the expanded arrow, 0 the collapsed one.
        groupStatus.setOnClickListener {
            if (item.status == 0) {
                item.status = 1
                recyclerView.setGone()
                groupStatus.rotation = 0f
            } else {
                item.status = 0
                recyclerView.setVisible()
                groupStatus.rotation = 90f
            }
        }
    }

    /**
     * 点击事件的监听
     */
    interface OnItemClickListener {
        fun setOnTitleClick(title: String?)
        fun setOnUserClick(info: V2TIMFriendInfo)
    }
}
