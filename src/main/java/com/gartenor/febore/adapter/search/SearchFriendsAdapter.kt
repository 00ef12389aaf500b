/*
 * Binds friend search results into rows. The first row carries the section title, and dividers
 * depend on whether a row is last. Each row shows a display name chosen by priority and a circular
 * avatar. Taps pass the current position and item to an optional listener.
 */
package com.gartenor.febore.adapter.search

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.utils.StringHelper
import com.gartenor.febore.R
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.glide.GlideHelper

class SearchFriendsAdapter(list: ArrayList<ModelResponse.FriendsRes>): BaseQuickAdapter<ModelResponse.FriendsRes,BaseViewHolder>(R.layout.item_search_friends,list) {
    private var listener: OnItemClickListener?=null
    fun setOnItemClickListener(listener: OnItemClickListener){
        this.listener=listener
    }
    override fun convert(holder: BaseViewHolder, item: ModelResponse.FriendsRes) {
        // Only position 0 shows the title group. All other rows hide it with gone, which also
        // resets recycled views.
        if (holder.adapterPosition==0){
            holder.setVisible(R.id.itemSearchFriends_title_group,true)
        }else{
            holder.setGone(R.id.itemSearchFriends_title_group,true)
        }
        // With a single result, position 0 is also the last row, so it shows both the title and
        // line2 rather than line1.
        if (holder.adapterPosition<data.size-1){
            holder.setGone(R.id.itemSearchFriends_line1,false)
            holder.setGone(R.id.itemSearchFriends_line2,true)
        }else{
            holder.setGone(R.id.itemSearchFriends_line1,true)
            holder.setGone(R.id.itemSearchFriends_line2,false)
        }
        // Name priority: remark, then user name, then a fixed prefix plus the first 6 characters
        // of the user id; a shorter id is used whole.
        val name=if (StringHelper.isNotEmpty(item.friendRemark)){
            item.friendRemark
        }else{
            if (StringHelper.isNotEmpty(item.userName)) item.userName else "飞报"+item.userId.take(6)
        }
        holder.setText(R.id.itemSearchFriends_nickname,name)
        val iv=holder.getView<ImageView>(R.id.itemSearchFriends_avatar)
        // With no head image the grey default avatar is loaded, so a recycled view never keeps the
        // previous row's avatar.
        if (StringHelper.isNotEmpty(item.userHead)){
            GlideHelper.loadCircleAvatar(iv, AppConfig.getThumbnailAvatar(item.userHead))
        }else{
            GlideHelper.loadCircleAvatar(iv, R.mipmap.icon_default_avatar_gray)
        }
        this.run {
            holder.itemView.setOnClickListener {
                // adapterPosition is read when tapped and can differ from the bind-time position
                // after list changes.
                listener?.setOnItemClick(holder.adapterPosition,item)
            }
        }
    }
    /**
     * Implemented by the caller to receive the tapped position and friend entry.
     */
    interface OnItemClickListener{
        fun setOnItemClick(position:Int,item: ModelResponse.FriendsRes)
    }
}
