/*
 * Shows a group's members as one flat list in which item.type decides what each row is. Types 4, 5
 * and 6 are section titles for super admins, admins and ordinary members, and 7 to 10 are add and
 * remove buttons. Rows with info show the nickname and a circular avatar, while rows without info
 * show a plus icon for 7 and 9 or a minus icon for 8 and 10. The role string decides both whether
 * the edit group can stay visible and which button taps reach the listener.
 */
package com.gartenor.febore.adapter.channel

import android.widget.ImageView
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.glide.GlideHelper

class ChannelUserAdapter(
    list: ArrayList<ModelResponse.GroupInfo>,
    userRole: String
) :
    BaseQuickAdapter<ModelResponse.GroupInfo, BaseViewHolder>(
        R.layout.item_channel_user_list,
        list
    ) {

    private var listener: OnItemClickListener? = null
    /**
     * Compared with "1", "2" and "3" in convert; any other value hides the edit group on every row
     * and, for type 10, still allows removal.
     */
    private var mUserRole = userRole

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun convert(
        holder: BaseViewHolder,
        item: ModelResponse.GroupInfo
    ) {
        val info = item.info
        //加一个默认空值
        holder.setText(R.id.channel_user_list_name, "")
        if (info != null) {
            val name = info.nickName
            val faceUrl = info.faceUrl
            holder.setText(R.id.channel_user_list_name, name)
            val avatarView = holder.getView<ImageView>(R.id.channel_user_list_avatar)
            GlideHelper.loadCircleAvatar(avatarView, faceUrl)
        } else {
            val avatarView = holder.getView<ImageView>(R.id.channel_user_list_avatar)
            //为加号
            if (item.type == 7 || item.type == 9) {
                GlideHelper.loadCircleAvatar(avatarView, R.mipmap.icon_channel_add_user)
                //为减号
            } else if (item.type == 8 || item.type == 10) {
                GlideHelper.loadCircleAvatar(avatarView, R.mipmap.icon_channel_delete_user)
            }
        }
        // Title types hide the member group and show the title group, and every other type does
        // the reverse, so exactly one of the two is visible on each row.
        when(item.type) {
            //为超级管理员标题
            4 -> {
                holder.setText(R.id.channel_user_list_title, "超级管理员")
                //隐藏组列表
                holder.setGone(R.id.channel_user_list_group, true)
                holder.setVisible(R.id.channel_user_list_title_group, true)
            }
            //为管理员标题
            5 -> {
                holder.setText(R.id.channel_user_list_title, "管理员")
                //隐藏组列表
                holder.setGone(R.id.channel_user_list_group, true)
                holder.setVisible(R.id.channel_user_list_title_group, true)
            }
            //为成员标题
            6 -> {
                holder.setText(R.id.channel_user_list_title, "普通成员")
                //隐藏组列表
                holder.setGone(R.id.channel_user_list_group, true)
                holder.setVisible(R.id.channel_user_list_title_group, true)
            }
            else ->{
                holder.setVisible(R.id.channel_user_list_group, true)
                holder.setGone(R.id.channel_user_list_title_group, true)
            }
        }
        //隐藏编辑按钮
        if (mUserRole == "1") {
            when(item.type) {
                4 -> {
                    holder.setGone(R.id.channel_user_list_edit_group, true)
                }

                5 -> {
                    holder.setGone(R.id.channel_user_list_edit_group, true)
                }

                6 -> {
                    holder.setGone(R.id.channel_user_list_edit_group, true)
                }
            }
        } else if (mUserRole == "2") {
            when(item.type) {
                4 -> {
                    holder.setGone(R.id.channel_user_list_edit_group, true)
                }

                5 -> {
                    holder.setGone(R.id.channel_user_list_edit_group, true)
                }

                6 -> {
                    holder.setGone(R.id.channel_user_list_edit_group, true)
                }
            }
        } else {
            holder.setGone(R.id.channel_user_list_edit_group, true)
        }
        // The member group is gone on title rows, so types 4 to 6 never reach this handler. Adding
        // or removing admins (7, 8) needs role "1", invites (9) work for any role, member removal
        // (10) is refused only for role "3", and taps on other types do nothing.
        holder.getView<RelativeLayout>(R.id.channel_user_list_group).setOnClickListener {
            when(item.type) {
                1, 2, 3 -> {
                    listener?.setOnItemClick(item)
                }
                7 -> {
                    if (mUserRole == "1") {
                        listener?.setOnAddManagerClick(item)
                    }
                }

                8 -> {
                    if (mUserRole == "1") {
                        listener?.setOnRemoveManagerClick(item)
                    }
                }

                9 -> {
                    listener?.setOnItemInviteClick(item)
                }

                10 -> {
                    //普通成员不能删除
                    if (mUserRole != "3"){
                        listener?.setOnRemoveClick(item)
                    }
                }
            }
        }
    }

    interface OnItemClickListener {
        fun setOnItemClick(item: ModelResponse.GroupInfo)
        fun setOnItemInviteClick(item: ModelResponse.GroupInfo)
        fun setOnAddManagerClick(item: ModelResponse.GroupInfo)
        fun setOnRemoveManagerClick(item: ModelResponse.GroupInfo)
        fun setOnRemoveClick(item: ModelResponse.GroupInfo)
    }
}
