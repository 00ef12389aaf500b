/*
 * Lists group members from the Tencent IM SDK, each with a name, an avatar and one action button
 * whose text and callback depend on the type string given at construction. The three known types
 * map to the add-manager, remove-manager and delete-user callbacks of OnItemClickListener, each
 * passing the position read at tap time. Taps on the row itself are not forwarded.
 */
package com.gartenor.febore.adapter.channel

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.view.setVisible
import com.selsavel.tools.weight.shape.ShapeTextView
import com.gartenor.febore.R
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.glide.GlideHelper
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo

class SelectGroupUserAdapter(list: ArrayList<V2TIMGroupMemberFullInfo>, type: String) :
    BaseQuickAdapter<V2TIMGroupMemberFullInfo, BaseViewHolder>(R.layout.item_select_group_user, list) {
    private var listener: OnItemClickListener? = null
    /**
     * Never reassigned in this class; convert compares it against literal type strings to
     * configure the button.
     */
    private var mType = type

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: V2TIMGroupMemberFullInfo) {
        if (holder.absoluteAdapterPosition == 0) {
            holder.setVisible(R.id.line_top, true)
        } else {
            holder.setGone(R.id.line_top, true)
        }
        if (holder.absoluteAdapterPosition == data.size - 1) {
            holder.setVisible(R.id.line_bottom, true)
        } else {
            holder.setGone(R.id.line_bottom, true)
        }

        // friendRemark is shown when set, otherwise nickName.
        holder.setText(
            R.id.item_name,
            if (StringHelper.isNotEmpty(item.friendRemark)) item.friendRemark else item.nickName
        )
        val avatar = holder.getView<ImageView>(R.id.item_avatar)
        // faceUrl goes through AppConfig.getThumbnailAvatar and is drawn with 20 dp corners
        // converted to pixels.
        if (StringHelper.isNotEmpty(item.faceUrl)) {
            GlideHelper.loadWithRoundCorner(
                avatar,
                AppConfig.getThumbnailAvatar(item.faceUrl),
                AppHelper.dp2px(20)
            )
        } else {
            // Clearing Glide's request on this view first keeps a load started for an earlier
            // bound item from replacing the default image when it finishes.
            Glide.with(avatar).clear(avatar)
            avatar.setImageResource(R.mipmap.icon_girl_avatar)
        }

        val btn = holder.getView<ShapeTextView>(R.id.item_btn)
        // Example: type "channel_del_group_manager" gives the button its fixed text and routes its
        // tap to setOnRemoveManagerClick.
        when (mType) {
            "channel_manager_add_manager_user" -> {
                btn.text = "添加"
                btn.setVisible()
                btn.setOnClickListener {
                    listener?.setOnAddManagerClick(holder.absoluteAdapterPosition, item)
                }
            }
            "channel_del_group_manager" -> {
                btn.text = "移除"
                btn.setVisible()
                btn.setOnClickListener {
                    listener?.setOnRemoveManagerClick(holder.absoluteAdapterPosition, item)
                }
            }
            "channel_del_group_with_user" -> {
                btn.text = "删除"
                btn.setVisible()
                btn.setOnClickListener {
                    listener?.setOnDeleteUserClick(holder.absoluteAdapterPosition, item)
                }
            }
        }

        holder.itemView.setOnClickListener { }
    }

    interface OnItemClickListener {
        fun setOnAddManagerClick(position: Int, item: V2TIMGroupMemberFullInfo)
        fun setOnRemoveManagerClick(position: Int, item: V2TIMGroupMemberFullInfo)
        fun setOnDeleteUserClick(position: Int, item: V2TIMGroupMemberFullInfo)
    }
}
