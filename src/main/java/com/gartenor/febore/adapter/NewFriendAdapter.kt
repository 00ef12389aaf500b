/*
 * Renders friend requests: each row shows the other user's avatar, name, a timestamp, the joined
 * request notes and, depending on direction and state, Agree and Reject buttons. Direction comes
 * from receiveSend and progress from addState, both compared as strings, and only a row whose
 * receiveSend is not "1" and whose addState is "1" shows both buttons. Button taps go to
 * NewFriendClickListener with the position read at tap time, and this adapter never changes an
 * item's state itself.
 */
package com.gartenor.febore.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.weight.shape.ShapeTextView
import com.gartenor.febore.R
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.GlideHelper
import com.gartenor.febore.data.bean.ModelResponse
import u5.TimeUtils
import java.util.ArrayList

/**
 * 新的朋友适配器
 */
class NewFriendAdapter(list: ArrayList<ModelResponse.NewFriendInfo>) :
    BaseQuickAdapter<ModelResponse.NewFriendInfo, BaseViewHolder>(
        R.layout.item_new_friend,
        list
    ) {

    var listener: NewFriendClickListener? = null

    override fun convert(holder: BaseViewHolder, item: ModelResponse.NewFriendInfo) {
        val agree: ShapeTextView = holder.getView(R.id.stv_new_friend_agree)
        val reject: ShapeTextView = holder.getView(R.id.stv_new_friend_reject)
        val icon: ImageView = holder.getView(R.id.iv_new_friend_icon)
        val addTime = item.times
        val timeText: TextView = holder.getView(R.id.tv_time)
        // The day and week bounds are recomputed on every bind and compared directly with times,
        // so both must use the same unit; the second branch subtracts 86400000, which is one day
        // in milliseconds.
        val todayStart = TimeUtils.todayStart()
        val todayEnd = TimeUtils.todayEnd()
        val weekEnd = TimeUtils.thisWeekEnd()
        val weekStart = TimeUtils.thisWeekStart()
        if (todayStart <= addTime && addTime < todayEnd) {
            val time = TimeUtils.format(addTime, "")
            timeText.text = time
        } else if (todayStart - 86400000 <= addTime && addTime < todayStart) {
            // 昨天：今天零点前 24 小时内
            val time = TimeUtils.format(addTime, "")
            timeText.text = "" + time
        } else if (weekStart <= addTime && addTime < weekEnd) {
            val time = TimeUtils.format(addTime, "")
            timeText.text = time
        } else {
            val time = TimeUtils.format(addTime, "")
            timeText.text = time
        }
        //用户头像
        if ("null" == item.userHead || TextUtils.isEmpty(item.userHead)) {
            icon.setImageResource(R.drawable.default_group_icon)
        } else {
            GlideHelper.loadWithRoundCorner(icon, item.userHead, AppHelper.dp2px(25))
        }
        //消息
        var note = ""
        // The notes are joined with no separator, so the remarks "Hi" and "it's Ann" give "Hiit's
        // Ann"; an empty list leaves the note text at its initial value.
        item.addRemarkNoteList.forEach { note += it.addRemark }

        holder.setText(R.id.tv_new_friend_name, item.userName)
        holder.setText(R.id.tv_new_friend_info, note)
        if (item.receiveSend == "1") {//只显示状态button,不能操作
            // For a receiveSend of "1" both buttons are hidden whatever the state, so that row can
            // never raise accept or reject.
            agree.visibility = View.GONE
            reject.visibility = View.GONE
            when (item.addState) {
                "1" -> {
                    holder.setText(R.id.tv_new_friend_status, "")
                }
                "2" -> {
                    holder.setText(R.id.tv_new_friend_status, "")
                }
                "3" -> {
                    holder.setText(R.id.tv_new_friend_status, "")
                }
                "4" -> {
                    holder.setText(R.id.tv_new_friend_status, "")
                }
            }

        } else {//可操作
            when (item.addState) {
                "1" -> {
                    // On the actionable side only addState "1" shows the buttons; states "2" to
                    // "4" hide them.
                    agree.visibility = View.VISIBLE
                    reject.visibility = View.VISIBLE

                    holder.setText(R.id.tv_new_friend_status, "")
                }
                "2" -> {
                    agree.visibility = View.GONE
                    reject.visibility = View.GONE

                    holder.setText(R.id.tv_new_friend_status, "")
                }
                "3" -> {
                    agree.visibility = View.GONE
                    reject.visibility = View.GONE

                    holder.setText(R.id.tv_new_friend_status, "")
                }
                "4" -> {
                    agree.visibility = View.GONE
                    reject.visibility = View.GONE

                    holder.setText(R.id.tv_new_friend_status, "")
                }
            }
        }

        // The listeners are attached even when the buttons are GONE, but a GONE view receives no
        // taps, so only visible buttons can fire.
        agree.setOnClickListener {
            listener?.onAcceptClick(holder.adapterPosition, item)
        }

        reject.setOnClickListener {
            listener?.onRejectClick(holder.adapterPosition, item)
        }
    }

    interface NewFriendClickListener {
        fun onAcceptClick(position: Int, info: ModelResponse.NewFriendInfo)
        fun onRejectClick(position: Int, info: ModelResponse.NewFriendInfo)
    }

}
