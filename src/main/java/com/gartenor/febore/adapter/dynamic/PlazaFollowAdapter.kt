/*
 * Binds the user's follow list into rows showing avatar, display name and a follow button styled
 * by followState. Taps on the button or avatar are passed to an optional listener with the row's
 * item, and the adapter itself changes no state.
 */
package com.gartenor.febore.adapter.dynamic

import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.weight.shape.ShapeTextView
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.glide.GlideHelper
import com.orhanobut.logger.Logger

import java.util.ArrayList

/**
 * Rows are drawn from item_follow; the listener stays null until setOnItemClickListener is called,
 * so earlier taps are ignored.
 */
class PlazaFollowAdapter(list: ArrayList<ModelResponse.MyFollowInfo>) :
    BaseQuickAdapter<ModelResponse.MyFollowInfo, BaseViewHolder>(R.layout.item_follow, list) {

    private var listener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ModelResponse.MyFollowInfo) {
        val itemAvatar = holder.getView<ImageView>(R.id.item_avatar)
        // 加载头像
        GlideHelper.loadCircleAvatar(itemAvatar, item.userHead)
        // 加载用户名
        if (StringHelper.isNotEmpty(item.remarks)) {
            holder.setText(R.id.item_nickname, item.remarks)
        } else {
            holder.setText(R.id.item_nickname, item.userName)
        }
        // 关注
        val itemFollow = holder.getView<ShapeTextView>(R.id.item_follow)
        // Only followState "1" counts as followed: gray stroke and text, a success icon and "已关注".
        // Every other value, null included, gets the blue "关注" style with the add icon. Both
        // branches reset stroke, colour, icon and text, so recycled rows carry nothing over.
        if (item.followState == "1") {
            val textColorGray = AppHelper.getColors(R.color.textColorGray)
            itemFollow.setStrokeColor(textColorGray, AppHelper.dp2px(1))
            itemFollow.setTextColor(textColorGray)
            itemFollow.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    context,
                    R.mipmap.icon_success_ground
                ), null, null, null
            )
            itemFollow.text = "已关注"
        } else {
            val textColorBlueNew = AppHelper.getColors(R.color.textColorBlueNew)
            itemFollow.setTextColor(textColorBlueNew)
            itemFollow.text = "关注"
            itemFollow.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    context,
                    R.mipmap.icon_add_ground
                ), null, null, null
            )
            itemFollow.setStrokeColor(textColorBlueNew, AppHelper.dp2px(1))
        }
        // The tap does not flip followState. The row only changes when the item is updated and
        // bound again.
        itemFollow.setOnClickListener {
            Logger.d("setOnItemClick")
            listener?.setOnItemClick(item)
        }
        itemAvatar.setOnClickListener {
            listener?.setToUserHomeClick(item)
        }

    }


    interface OnItemClickListener {
        fun setOnItemClick(item: ModelResponse.MyFollowInfo)
        fun setToUserHomeClick(item: ModelResponse.MyFollowInfo)
    }


}
