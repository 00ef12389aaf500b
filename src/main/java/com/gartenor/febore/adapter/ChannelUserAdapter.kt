/*
 * Binds a mixed channel user list in which each item's type picks the row style. Types -1 and 1
 * are group header rows, 0 is a member with name and avatar, and 2/4/6 and 3/5 are icon-only rows
 * with fixed drawables. Each listed type sets the header label, the add icon and the member
 * layout's visibility, because one holder can be reused across types. userRole is a public var
 * read at bind time, so changing it affects only rows bound afterwards.
 */
package com.gartenor.febore.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gartenor.febore.R
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.GlideHelper
import com.gartenor.febore.data.bean.ModelResponse

//频道管理-用户列表适配器
@Suppress("DEPRECATION")
class ChannelUserAdapter(list: ArrayList<ModelResponse.SimpleGroupUserInfo>, var userRole: String) :
    BaseQuickAdapter<ModelResponse.SimpleGroupUserInfo, BaseViewHolder>(R.layout.item_channel_group_user, list) {
    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun convert(holder: BaseViewHolder, item: ModelResponse.SimpleGroupUserInfo) {
        val memberInfo = item

        //设置item的group前后选项样式
        when (memberInfo.type) {
            -1, 1 -> {//群组选项
                holder.setVisible(R.id.item_channel_group_user_group, true)
                holder.setText(R.id.item_channel_group_user_group, memberInfo.groupName)
                // Header rows hide the member layout and clear its name and avatar, so an earlier
                // member's data cannot show through.
                holder.setGone(R.id.layout_item_channel, true)
                //清空头像,成员名称不显示
                var imgAvatar: ImageView = holder.getView(R.id.item_channel_group_user_avatar)
                holder.setText(R.id.item_channel_group_user_username, "")
                imgAvatar.setImageDrawable(null)

                //加人
                if (memberInfo.type != -1 && (userRole == "1" || userRole == "2")) {
                    //显示加人图标
                    holder.setVisible(R.id.item_channel_group_user_add, true)
                } else {
                    //隐藏加人图标
                    holder.setGone(R.id.item_channel_group_user_add, true)
                }

            }
            0 -> {//成员类型0，显示名称和头像
                holder.setVisible(R.id.layout_item_channel, true)

                holder.setText(R.id.item_channel_group_user_group, "")
                //隐藏群组item
                holder.setGone(R.id.item_channel_group_user_group, true)
                holder.setGone(R.id.item_channel_group_user_add, true)

                holder.setText(R.id.item_channel_group_user_username, memberInfo.userName)

                var imgAvatar: ImageView = holder.getView<ImageView>(R.id.item_channel_group_user_avatar)

                // The literal string "null" is treated like an empty head, and the default
                // drawable is shown instead.
                if ("null" != memberInfo.userHead && !TextUtils.isEmpty(memberInfo.userHead)) {
                    //Glide加载圆角头像
                    GlideHelper.loadWithRoundCorner(
                        imgAvatar,
                        memberInfo.userHead,
                        AppHelper.dp2px(25)
                    )
                } else {
                    //无头像加载默认图标
                    imgAvatar.setImageResource(R.drawable.default_user_avatar)
                }

            }
            // These types show a fixed avatar drawable with an empty name, and userName is not
            // displayed.
            2, 4, 6 -> {
                holder.setImageResource(
                    R.id.item_channel_group_user_avatar,
                    R.drawable.ic_user_avatar_64px_hq
                )
                holder.setGone(R.id.item_channel_group_user_group, true)
                holder.setGone(R.id.item_channel_group_user_add, true)
                holder.setVisible(R.id.layout_item_channel, true)

                //成员名称不显示
                holder.setText(R.id.item_channel_group_user_username, "")

            }
            // Same layout as types 2/4/6, but with a different fixed drawable.
            3, 5 -> {
                holder.setImageResource(
                    R.id.item_channel_group_user_avatar,
                    R.drawable.ic_member_list_64px
                )
                holder.setGone(R.id.item_channel_group_user_group, true)
                holder.setGone(R.id.item_channel_group_user_add, true)
                holder.setVisible(R.id.layout_item_channel, true)

                //成员名称不显示
                holder.setText(R.id.item_channel_group_user_username, "")

            }
        }

        // Handlers are attached for every type. On header rows the member layout is gone, and a
        // gone view receives no taps.
        holder.getView<RelativeLayout>(R.id.layout_item_channel).setOnClickListener {
            listener?.onUserClick(memberInfo)
        }

        // This adapter never changes the visibility of the delete and set-admin icons, and their
        // taps forward the bound item as it is.
        val imgDelUser = holder.getView<ImageView>(R.id.item_channel_group_user_del)
        imgDelUser.setOnClickListener {
            listener?.onRemoveClick(memberInfo)
        }

        val imgSetAdmin = holder.getView<ImageView>(R.id.item_channel_group_user_free)
        imgSetAdmin.setOnClickListener {
            listener?.onSetAdminClick(memberInfo)
        }

    }

    private var listener: UserActionListener? = null
    fun setActionListener(listener: UserActionListener) {
        this.listener = listener
    }

    /**
     * convert calls only onUserClick, onRemoveClick and onSetAdminClick.
     */
    interface UserActionListener {
        fun onUserClick(item: ModelResponse.SimpleGroupUserInfo)

        fun onRemoveClick(item: ModelResponse.SimpleGroupUserInfo)
        fun onSetAdminClick(item: ModelResponse.SimpleGroupUserInfo)
        fun onMuteClick(item: ModelResponse.SimpleGroupUserInfo)

        fun onAvatarClick(item: ModelResponse.SimpleGroupUserInfo)

        fun onTransferClick(item: ModelResponse.SimpleGroupUserInfo)
    }
}
