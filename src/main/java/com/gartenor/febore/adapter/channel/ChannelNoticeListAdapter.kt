/*
 * Renders group notices as rows of text, an optional image, an author-and-time line, a visibility
 * marker and a pinned marker, plus either a read label or a menu button depending on the role
 * given. Row taps go straight to the listener. Menu taps first ask the listener through
 * setOnShowPopupWindow which way to open, then show a ChannelNoticePopupWindow whose pin, edit and
 * delete callbacks are forwarded back to the same listener with the row's item. Nothing reacts to
 * taps until setOnItemClickListener has been called.
 */
package com.gartenor.febore.adapter.channel

import android.view.Gravity
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.utils.LoggerHelper
import com.selsavel.tools.utils.StringHelper
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.glide.GlideHelper
import com.gartenor.febore.ui.view.dialog.ChannelNoticePopupWindow

class ChannelNoticeListAdapter(
    list: ArrayList<ModelResponse.NoticeList>,
    userRole: String
) :
    BaseQuickAdapter<ModelResponse.NoticeList, BaseViewHolder>(
        R.layout.item_channel_notice,
        list
    ) {

    /**
     * While null, row taps and the menu button do nothing; once set it cannot return to null
     * because the setter takes a non-null argument.
     */
    private var listener: OnItemClickListener? = null
    /**
     * Compared against "3" in convert, the one value for which the read label is shown and the
     * menu is hidden.
     */
    private val role = userRole

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun convert(
        holder: BaseViewHolder,
        item: ModelResponse.NoticeList
    ) {
        holder.setText(R.id.item_content, item.groupNotice)
        if (StringHelper.isNotEmpty(item.groupNotice)) {
            holder.setVisible(R.id.item_content, true)
        } else {
            holder.setGone(R.id.item_content, true)
        }
        val imageView = holder.getView<ImageView>(R.id.item_image)
        if (StringHelper.isNotEmpty(item.groupNoticeFile)) {
            holder.setVisible(R.id.item_image, true)
            GlideHelper.loadWithRoundCorner(imageView, item.groupNoticeFile, AppHelper.dp2px(5))
        } else {
            holder.setGone(R.id.item_image, true)
            imageView.setImageDrawable(null)
        }
        // The author part is the remark if non-empty, otherwise userName, cut to 5 characters plus
        // "..." when longer. For example, a remark "abcdefg" with time "10:00" gives
        // "abcde...:10:00", while a remark "abc" gives "abc:10:00".
        var time: String
        if (StringHelper.isNotEmpty(item.conUserRemark)) {
            if (item.conUserRemark.length > 5) {
                val temp = item.conUserRemark.substring(0, 5)
                time = "$temp...:${item.time}"
            } else {
                time = "${item.conUserRemark}:${item.time}"
            }
        } else {
            if (item.userName.length > 5) {
                val temp = item.userName.substring(0, 5)
                time = "$temp...:${item.time}"
            } else {
                time = "${item.userName}:${item.time}"
            }
        }
        holder.setText(R.id.item_time, time)
        if (StringHelper.isNotEmpty(item.whoCanSee)) {
            holder.setVisible(R.id.item_group, true)
        } else {
            holder.setGone(R.id.item_group, true)
        }
        // Set to 1 only when topping parses to an integer above zero; passed to the popup window
        // together with whether whoCanSee is set.
        var isTopType = 0
        // An empty topping is written back as "0" on the item itself, so binding changes the list
        // data. A non-integer value hides the pinned marker just as zero does.
        if (StringHelper.isEmpty(item.topping)) {
            item.topping = "0"
        }
        if (StringHelper.isIntNumber(item.topping)) {
            if (item.topping.toInt() > 0) {
                holder.setVisible(R.id.item_isTop, true)
                isTopType = 1
            } else {
                holder.setGone(R.id.item_isTop, true)
            }
        } else {
            holder.setGone(R.id.item_isTop, true)
        }
        //如果是普通成员,显示是否已读状态
        if (StringHelper.isNotEmpty(role) && role == "3") {
            holder.setGone(R.id.item_menu, true)
            holder.setVisible(R.id.item_read, true)
        } else {
            holder.setVisible(R.id.item_menu, true)
            holder.setGone(R.id.item_read, true)
        }
        //1.已读 0.未读
        if (StringHelper.isNotEmpty(item.unRead) && item.unRead == "1") {
            holder.setText(R.id.item_read, "已读")
        } else {
            holder.setText(R.id.item_read, "未读")
        }
        holder.itemView.setOnClickListener {
            // adapterPosition is read when the tap happens, not at bind time, so it follows later
            // moves and is -1 if the row is no longer in the adapter.
            listener?.setOnItemClick(holder.adapterPosition, item)
        }
        val menuImageView = holder.getView<ImageView>(R.id.item_menu)
        menuImageView.setOnClickListener {
            if (listener != null) {
                // The listener's return value picks the direction: 1 drops the popup below the
                // button, any other value raises it 222dp. Both cases shift it 100dp to the left.
                val clickType = listener!!.setOnShowPopupWindow(holder.adapterPosition)
                val groupPopupWindow = ChannelNoticePopupWindow(context, isTopType,
                    StringHelper.isNotEmpty(item.whoCanSee))
                LoggerHelper.dd("type:$clickType")
                //1:向下弹窗,其他:向上弹窗
                if (clickType == 1) {
                    groupPopupWindow.showAsDropDown(
                        menuImageView, -AppHelper.dp2px(100), 0, Gravity.LEFT
                    )
                } else {
                    groupPopupWindow.showAsDropDown(
                        menuImageView,
                        -AppHelper.dp2px(100),
                        -AppHelper.dp2px(222),
                        Gravity.TOP
                    )
                }
                // Each callback uses listener!!, which holds because this block runs only when
                // listener was non-null and it cannot be reset to null.
                groupPopupWindow.setOnItemClickListener(object :
                    ChannelNoticePopupWindow.OnItemClickListener {
                    override fun setOnTopClick() {
                        listener!!.setOnTopClick(item)
                    }

                    override fun setOnEditClick() {
                        listener!!.setOnEditClick(item)
                    }

                    override fun setOnDeleteClick() {
                        // The position is read when delete is chosen in the popup, not when the
                        // menu was opened.
                        listener!!.setOnDeleteClick(holder.adapterPosition, item)
                    }
                })
            }
        }
    }

    /**
     * 公告
     */
    interface OnItemClickListener {

        /**
         * 点击回调方法
         */
        fun setOnItemClick(position: Int, item: ModelResponse.NoticeList)

        /**
         * 点击弹窗
         */
        fun setOnShowPopupWindow(position: Int): Int

        /**
         * 置顶
         */
        fun setOnTopClick(item: ModelResponse.NoticeList)

        /**
         * 编辑
         */
        fun setOnEditClick(item: ModelResponse.NoticeList)

        /**
         * 删除
         */
        fun setOnDeleteClick(position: Int, item: ModelResponse.NoticeList)
    }
}
