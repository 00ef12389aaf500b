/*
 * Binds each notice record into a row. The row shows the sender's name and reply text, the avatar,
 * the referenced post's author and text, and a line combining the raw createTime string with a
 * left-a-message or replied-to-you text. That text depends on whether the record's nextNodes list
 * is empty. The avatar and the row box each pass the bound record to a separate method of the
 * listener set through setOnItemClickListener.
 */
package com.gartenor.febore.adapter.friendship

import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.utils.StringHelper
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.TimeHelper
import com.gartenor.febore.helper.glide.GlideHelper

/**
 * @desc Truth消息列表item
 */
class TruthNoticeAdapter(list: ArrayList<ModelResponse.TruthNoticeInfo>) :
    BaseQuickAdapter<ModelResponse.TruthNoticeInfo, BaseViewHolder>(
        R.layout.item_truth_notice_list,
        list
    ) {

    /**
     * Stays null until setOnItemClickListener is called; taps before that are dropped by the safe
     * calls.
     */
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ModelResponse.TruthNoticeInfo) {

        //昵称
        holder.setText(R.id.item_nickname, item.userName)

        //回复文案
        holder.setText(R.id.item_content, item.dataContent)

        //头像
        val avatar = holder.getView<ImageView>(R.id.item_avatar)
        // An empty head URL skips the Glide load and clears any image left from a reused row.
        if (StringHelper.isNotEmpty(item.userHead)) {
            GlideHelper.loadCircleAvatar(avatar, item.userHead)
        } else {
            Glide.with(avatar).clear(avatar)
        }

        // Reassigned on every bind so the closure holds the record now shown in this recycled row.
        avatar.setOnClickListener {
            listener?.setOnItemHomeClick(item)
        }

        //@的人
        holder.setText(R.id.item_dynamic_name, "@" + item.detailsRes.userName)

        //动态描述
        holder.setText(R.id.item_dynamic_content, item.detailsRes.dataContent)

        //回复时间
        val createTime = item.createTime
        val time = TimeHelper.formatTimeToLong(createTime)

        if (!TimeHelper.getShowTime(time).contains("1970-01-01")) {

            // An empty nextNodes list selects the left-a-message text, and a non-empty one selects
            // the replied text. The createTime string is shown as received, not the parsed value.
            if (item.nextNodes.isEmpty()) {//判断是否有下一子节点 没有下级评论
                holder.setText(R.id.item_time, "${createTime}给你留言")
            } else {//有下级评论
                holder.setText(R.id.item_time, "${createTime}回复了你的留言")
            }
        } else {
            if (item.nextNodes.isEmpty()) {//判断是否有下一子节点 没有下级评论
                holder.setText(R.id.item_time, "${createTime}给你留言")
            } else {//有下级评论
                holder.setText(R.id.item_time, "${createTime}回复了你的留言")
            }
        }

        //点击事件
        holder.getView<RelativeLayout>(R.id.item_group1).apply {
            // Taps anywhere on this box go to setOnItemBoxClick, separate from avatar taps, which
            // go to setOnItemHomeClick.
            setOnClickListener {
                listener?.setOnItemBoxClick(item)
            }
        }
    }

    interface OnItemClickListener {
        fun setOnItemBoxClick(item: ModelResponse.TruthNoticeInfo)
        fun setOnItemHomeClick(item: ModelResponse.TruthNoticeInfo)
    }

}
