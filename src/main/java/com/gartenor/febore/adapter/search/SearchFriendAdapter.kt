/*
 * Binds add-friend search results. The avatar is a thumbnail of the user's head image or a bundled
 * default image, and the nickname is the user name or, failing that, the user id. Row taps hand
 * the position and item to an optional listener.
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

class SearchFriendAdapter(list: ArrayList<ModelResponse.SelectAddFriend>): BaseQuickAdapter<ModelResponse.SelectAddFriend,BaseViewHolder>(R.layout.item_search_friend,list) {
    private var listener: OnItemClickListener?=null
    fun setOnItemClickListener(listener: OnItemClickListener){
        this.listener=listener
    }
    override fun convert(holder: BaseViewHolder, item: ModelResponse.SelectAddFriend) {
        // The empty-head case sets a local mipmap directly on the view instead of loading through
        // GlideHelper.
        if (StringHelper.isEmpty(item.userHead)){
            holder.setImageResource(R.id.itemSearchFriend_image,R.mipmap.icon_girl_avatar)
        }else{
            val iv=holder.getView<ImageView>(R.id.itemSearchFriend_image)
            GlideHelper.loadCircleAvatar(iv, AppConfig.getThumbnailAvatar(item.userHead))
        }
        // When the user name is empty, the raw user id is shown as the nickname.
        if (StringHelper.isNotEmpty(item.userName)){
            holder.setText(R.id.itemSearchFriend_nickname,item.userName)
        }else{
            holder.setText(R.id.itemSearchFriend_nickname,item.userId)
        }
        this.run {
            holder.itemView.setOnClickListener {
                // The listener field and position are both read at tap time.
                listener?.setOnItemClick(holder.adapterPosition,item)
            }
        }
    }
    interface OnItemClickListener{
        fun setOnItemClick(position: Int,item: ModelResponse.SelectAddFriend)
    }
}
