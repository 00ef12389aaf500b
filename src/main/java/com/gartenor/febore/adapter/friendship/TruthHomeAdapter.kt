/*
 * Binds each question record into a list row: avatar, nickname, question text, an answer-count
 * title and, when answers exist, a preview of the first answer. The preview holds the answer's
 * author, text and a line joining a relative time with a location. convert runs on every bind of a
 * recycled row, so each branch sets or hides the views it touches to avoid showing a previous
 * record's data. Row taps pass the bound record to the listener registered through
 * setOnItemClickListener. getTime turns the answer's timestamp string into the short time label.
 */
package com.gartenor.febore.adapter.friendship

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.utils.StringHelper
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.TimeHelper
import com.gartenor.febore.helper.glide.GlideHelper

/**
 * @desc Truth列表item
 */
class TruthHomeAdapter(list: ArrayList<ModelResponse.TruthListInfo>) :
    BaseQuickAdapter<ModelResponse.TruthListInfo, BaseViewHolder>(R.layout.item_truth, list) {

    /**
     * Stays null until setOnItemClickListener is called; taps before that are dropped by the safe
     * call in convert.
     */
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ModelResponse.TruthListInfo) {

        // The handler is replaced on every bind so the closure reports the record now shown, not
        // the one a recycled row held before.
        holder.itemView.setOnClickListener {
            listener?.setOnItemClick(item)
        }

        //头像
        GlideHelper.loadCircleAvatar(holder.getView(R.id.item_avatar), item.userHead)

        //昵称 问题
        holder.setText(R.id.item_nickname, item.userName)
        holder.setText(R.id.item_question, item.problem)

        val countAll = item.countAll
        holder.setText(R.id.item_comment_title, "全部回答（$countAll）")

        // A count of zero or below takes the else branch, which hides the preview group and shows
        // the prompt text instead of the see-more text.
        if (countAll > 0) {

            // Needed because a recycled row may have had this group hidden by an earlier bind.
            holder.setVisible(R.id.item_content_group, true)

            //评论顶端个人信息 评论大于0有评论内容 显示 不大于显示为空状态
            if (item.list != null && item.list.size != 0) {

                // Only the first answer is previewed, however many the list holds.
                val infoList = item.list[0]

                GlideHelper.loadCircleAvatar(
                    holder.getView(R.id.item_comment_avatar),
                    infoList.userHead
                )

                //昵称
                if (StringHelper.isNotEmpty(infoList.userRemark)) {
                    // A non-empty remark is shown in place of the answer author's own name.
                    holder.setText(R.id.item_comment_name, infoList.userRemark)
                } else {
                    holder.setText(R.id.item_comment_name, infoList.userName)
                }

                //评论内容
                if (StringHelper.isNotEmpty(infoList.dataContent)) {
                    holder.setText(R.id.item_comment_content, infoList.dataContent)
                } else {
                    // Set explicitly so a recycled row does not keep an earlier answer's text.
                    holder.setText(R.id.item_comment_content, "")
                }

                //评论时间
                val time = getTime(infoList.createTime)

                //ip
                val address = infoList.address

                // Branches are tested in order: time and address both present give time, separator
                // and location; an empty address gives the time with the unknown marker; an empty
                // time with an address gives only the location.
                if (StringHelper.isNotEmpty(time) && StringHelper.isNotEmpty(address)) {
                    holder.setText(R.id.item_time_and_ip, "$time · 来自$address")
                } else if (StringHelper.isEmpty(address)) {
                    holder.setText(R.id.item_time_and_ip, "$time · 未知")
                } else if (StringHelper.isEmpty(time)) {
                    holder.setText(R.id.item_time_and_ip, "来自$address")
                } else {
                    holder.setText(R.id.item_time_and_ip, "未知")
                }
            } else {
                holder.setGone(R.id.item_content_group, true)
            }
            holder.setText(R.id.item_watch_more, "点击查看更多回答")
        } else {
            holder.setGone(R.id.item_content_group, true)
            holder.setText(R.id.item_watch_more, "快去回答TA的问题吧~")
        }
    }

    private fun getTime(createTime: String): String {
        if (StringHelper.isEmpty(createTime)) {
            return TimeHelper.formatTime(0)
        }
        val longTime = TimeHelper.formatTimeToLong(createTime)
        val trueTime = TimeHelper.getNowTime() - longTime

        // Limits are in milliseconds of elapsed time, and a future timestamp gives a negative
        // difference that lands here. Example: 119 minutes is 7,140,000 ms, past the one-hour
        // limit, and 7,140,000 / 3,600,000 truncates to 1 hour.
        return if (trueTime < 10 * 60 * 1000) {//十分钟内
            "刚刚"
        } else if (trueTime < 60 * 60 * 1000) {//一小时内
            (trueTime / (60 * 1000)).toString() + "分钟前"
        } else if (trueTime < 24 * 60 * 60 * 1000) {//一天内
            (trueTime / (60 * 60 * 1000)).toString() + "小时前"
        } else if (longTime >= TimeHelper.getYearStartTime()) {//大于今年开始时间，显示月日
            // Older than a day but on or after the start of the current year, only month and day
            // are shown.
            TimeHelper.formatTime(longTime, "MM-dd")
        } else {//今年之前
            TimeHelper.formatTime(longTime, "yyyy-MM-dd")
        }
    }

    interface OnItemClickListener {
        fun setOnItemClick(item: ModelResponse.TruthListInfo)
    }
}
