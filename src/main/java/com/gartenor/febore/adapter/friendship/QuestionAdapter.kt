/*
 * Binds question rows into the item_question layout: each row shows the poster's avatar, name,
 * question text and total count, and sends taps to one OnItemClickListener set from outside. The
 * listener is read when a tap happens, so setting it after binding still works, and taps do
 * nothing while it is null. Avatar taps split by owner: the current user's own avatar opens the
 * question, anyone else's opens their home page.
 */
package com.gartenor.febore.adapter.friendship

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.utils.StringHelper
import com.gartenor.febore.appViewModel
import com.gartenor.febore.R
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.glide.GlideHelper

import java.util.ArrayList

class QuestionAdapter(list: ArrayList<ModelResponse.QuestionInfo>) :
    BaseQuickAdapter<ModelResponse.QuestionInfo, BaseViewHolder>(R.layout.item_question, list) {

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ModelResponse.QuestionInfo) {
        val userHead = item.userHead
        val avatar = holder.getView<ImageView>(R.id.item_avatar)
        if (StringHelper.isNotEmpty(userHead)) {
            GlideHelper.loadCircleAvatar(avatar, AppConfig.getThumbnailAvatar(userHead))
        } else {
            Glide.with(avatar).clear(avatar)
            avatar.setImageResource(R.mipmap.icon_girl_avatar)
        }
        holder.setText(R.id.item_nickname, item.userName)
        holder.setText(R.id.item_content, item.dataContent)
        holder.setText(R.id.item_comment, item.countAll.toString())
        avatar.setOnClickListener {
            // appViewModel.userId is read at tap time, not at bind time, so a later change of
            // signed-in user is respected.
            if (item.userId == appViewModel.userId.value) {
                listener?.setOnItemClick(item)
            } else {
                listener?.setOnUserHomeClick(item.userId)
            }
        }
        holder.getView<ImageView>(R.id.item_more).setOnClickListener {
            listener?.setOnMoreClick(item)
        }
        holder.itemView.setOnClickListener {
            listener?.setOnItemClick(item)
        }
    }

    interface OnItemClickListener {
        fun setOnItemClick(item: ModelResponse.QuestionInfo)
        fun setOnMoreClick(item: ModelResponse.QuestionInfo)
        fun setOnUserHomeClick(uid: String)
    }

}
