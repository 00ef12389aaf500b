/*
 * Binds one task-user row per entry: nickname with userCid in parentheses, total and daily points,
 * total and daily task counts, and a circular avatar. Rows have no click handling in convert.
 */
package com.gartenor.febore.adapter.profile

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.glide.GlideHelper

import java.util.ArrayList

class TaskUserAdapter(list: ArrayList<ModelResponse.TaskUserInfos>) :
    BaseQuickAdapter<ModelResponse.TaskUserInfos, BaseViewHolder>(R.layout.item_task_user, list) {

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ModelResponse.TaskUserInfos) {
        // The label joins the nickname and ID with no space, so "name" and 42 give "name(42)".
        holder.setText(R.id.item_nickname, item.nickname + "(" + item.userCid + ")")
        // The numbers are converted to strings because BaseViewHolder.setText with an Int reads it
        // as a string resource id.
        holder.setText(R.id.item_point, item.point.toString())
        holder.setText(R.id.item_today_point, item.todayPoint.toString())
        holder.setText(R.id.item_task, item.task.toString())
        holder.setText(R.id.item_today_task, item.todayTask.toString())
        val mAvatar:ImageView = holder.getView(R.id.item_avatar)
        // The avatar address is loaded as given, without the thumbnail conversion the ranking rows
        // use.
        GlideHelper.loadCircleAvatar(mAvatar, item.avatar)
    }

    interface OnItemClickListener {
        fun setOnItemClick(position: Int, item: ModelResponse.TaskUserInfos)
    }
}
