/*
 * Binds each NewUserSelect to a row with an avatar, a name, a creation time, a selection checkbox
 * icon and an age badge whose colours and icon depend on userSex. The selection state is stored in
 * each item's own status string. Tapping the checkbox therefore edits the backing list in place
 * and then redraws every row. The host learns of row and checkbox taps only through the listener
 * passed to setOnItemClickListener.
 */
package com.gartenor.febore.adapter.manager

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.utils.StringHelper
import com.gartenor.febore.helper.TimeHelper
import com.selsavel.tools.weight.shape.ShapeTextView
import com.gartenor.febore.R
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.data.bean.ModelResponse.NewUserSelect
import com.gartenor.febore.helper.glide.GlideHelper

class NewUserSelectAdapter(list: ArrayList<NewUserSelect>) :
    BaseQuickAdapter<NewUserSelect, BaseViewHolder>(R.layout.item_new_user_info, list) {

    /**
     * While this is null, a checkbox tap still flips status and redraws the rows, but neither
     * callback fires, and row taps do nothing.
     */
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: NewUserSelect) {
        val avatarView = holder.getView<ImageView>(R.id.item_avatar)
        // When userHead is empty, the placeholder is loaded explicitly, so a recycled view gets a
        // fresh image on every bind.
        if (StringHelper.isNotEmpty(item.userHead)) {
            GlideHelper.loadCircleAvatar(avatarView, AppConfig.getThumbnailAvatar(item.userHead))
        } else {
            GlideHelper.loadCircleAvatar(avatarView, R.mipmap.icon_placeholder)
        }
        holder.setText(R.id.item_name, item.userName)
        // createTime is parsed to a long first, and that long is what TimeHelper.getShowTime turns
        // into the displayed text.
        holder.setText(R.id.item_time, TimeHelper.getShowTime(TimeHelper.formatTimeToLong(item.createTime)))

        // Only the exact string "0" counts as unselected; any other value, null included, shows
        // the checked icon.
        if ("0" == item.status) {
            holder.setImageResource(R.id.item_status, R.mipmap.icon_un_check_gray)
        } else {
            holder.setImageResource(R.id.item_status, R.mipmap.icon_check_blue_new)
        }

        holder.itemView.setOnClickListener {
            listener?.setOnItemHomeClick(item)
        }

        holder.getView<ImageView>(R.id.item_status).setOnClickListener {
            // Any status other than "0" flips to "0", so after a tap the field holds only "0" or
            // "1". notifyDataSetChanged rebinds every row so the icon follows. The host callback
            // has no arguments, so the host must read the statuses from the list itself.
            item.status = if ("0" == item.status) "1" else "0"
            notifyDataSetChanged()
            listener?.setOnItemSelectClick()
        }
        val itemSex = holder.getView<ShapeTextView>(R.id.item_sex)
        var age = 0L
        if (StringHelper.isNotEmpty(item.userBirth)) {
            // Dashes and underscores are stripped so that a separated birth string becomes plain
            // digits for the yyyyMMdd parse. If the remainder is not a long number, age stays 0.
            val formatBirth = item.userBirth.replace("-", "").replace("_", "")
            if (StringHelper.isLongNumber(formatBirth)) {
                val time = TimeHelper.formatTimeToLong(formatBirth, "yyyyMMdd")
                // Whole years come from integer division of the elapsed milliseconds by 365 days,
                // which is 31,536,000,000 ms. The 365L makes this Long arithmetic. An elapsed span
                // of 9.9 such years shows 9.
                age = (System.currentTimeMillis() - time) / (1000 * 3600 * 24 * 365L)
            }
        }
        // The two recognised values get a coloured badge with a gender icon and only the age as
        // text. Any other value, null included, gets a neutral badge with no icon and a text
        // label.
        when (item.userSex) {
            "男" -> {
                itemSex.setText(" $age")
                itemSex.setBgColor(Color.parseColor("#3478F5"))
                itemSex.setTextColor(Color.WHITE)
                itemSex.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        itemSex.context,
                        R.mipmap.icon_profile_boy
                    ), null, null, null
                )
            }
            "女" -> {
                itemSex.setText(" $age")
                itemSex.setBgColor(Color.parseColor("#FF5B99"))
                itemSex.setTextColor(Color.WHITE)
                itemSex.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        itemSex.context,
                        R.mipmap.icon_profile_girl
                    ), null, null, null
                )
            }
            else -> {
                itemSex.setText("  未知 ${age}岁")
                itemSex.setBgColor(Color.parseColor("#F0F0F0"))
                itemSex.setTextColor(Color.parseColor("#353535"))
                itemSex.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            }
        }
    }

    interface OnItemClickListener {
        fun setOnItemHomeClick(item: NewUserSelect)
        fun setOnItemSelectClick()
    }

}
