/*
 * Binds each FateExpress entry into an item_fate_express row, showing name, login time, sex icon
 * and avatar. For manager accounts, as reported by AppConfig.mineUidIsManagerAccount, it adds an
 * online badge and a name marker. The chat button and the whole row report the tapped item to one
 * OnItemClickListener; nothing happens until one is set.
 */
package com.gartenor.febore.adapter.friendship

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.utils.StringHelper
import com.gartenor.febore.helper.TimeHelper
import com.selsavel.tools.utils.view.setInvisible
import com.selsavel.tools.utils.view.setVisible
import com.selsavel.tools.weight.shape.ShapeTextView
import com.gartenor.febore.R
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.glide.GlideHelper

class FateExpressAdapter(list: ArrayList<ModelResponse.FateExpress>) :
    BaseQuickAdapter<ModelResponse.FateExpress, BaseViewHolder>(R.layout.item_fate_express, list) {
    private var listener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ModelResponse.FateExpress) {
        //用户名
        if (StringHelper.isNotEmpty(item.virtually) && item.virtually == "1" && AppConfig.mineUidIsManagerAccount()) {
            // A marker suffix is appended only when virtually is "1" and the viewing account is a
            // manager account; all other viewers see the plain userName.
            holder.setText(R.id.item_nickname, item.userName + "(\uD83C\uDF3A)")
        } else {
            holder.setText(R.id.item_nickname, item.userName)
        }

        //在线状态
        val online = holder.getView<ShapeTextView>(R.id.item_online)
        // Non-manager viewers never see the badge. For managers, online "1" paints it gray and "2"
        // green; any other value hides it.
        if (AppConfig.mineUidIsManagerAccount()) {
            if (StringHelper.isNotEmpty(item.online) && item.online == "1") {
                online.setBgColor(AppHelper.getColors(R.color.textColorGray))
                online.setVisible()
            } else if (StringHelper.isNotEmpty(item.online) && item.online == "2") {
                online.setBgColor(Color.parseColor("#00ff00"))
                online.setVisible()
            } else {
                online.setInvisible()
            }
        } else {
            online.setInvisible()
        }

        //显示登录时间
        val loginLongTime = TimeHelper.formatTimeToLong(item.loginTime,"yyyy-MM-dd HH:mm")
        // loginTime is parsed with the "yyyy-MM-dd HH:mm" pattern before TimeHelper.getShowTime
        // formats the resulting long.
        holder.setText(R.id.item_time, TimeHelper.getShowTime(loginLongTime))
        //性别
        if (StringHelper.isNotEmpty(item.userSex) && item.userSex == "男") {
            // Only "男" selects the first sex icon; any other value, including null or empty, shows
            // the second.
            holder.setImageResource(R.id.userSex, R.mipmap.icon_plaza_user_sex1)
        } else {
            holder.setImageResource(R.id.userSex, R.mipmap.icon_plaza_user_sex2)
        }

        val iv_feel_icon = holder.getView<ImageView>(R.id.item_avatar)
        // The two default avatar URLs are matched exactly and mapped to bundled images, so no
        // network load is made for them; anything else is loaded as a circle from
        // AppConfig.getThumbnailAvatar.
        if (item.userHead == "https://cdn.example/avatar/icon_boy_avatar.png") {
            iv_feel_icon.setImageResource(R.mipmap.icon_boy_avatar)
        } else if (item.userHead == "https://cdn.example/avatar/icon_girl_avatar.png") {
            iv_feel_icon.setImageResource(R.mipmap.icon_girl_avatar)
        } else {
            GlideHelper.loadCircleAvatar(
                iv_feel_icon,
                AppConfig.getThumbnailAvatar(item.userHead)
            )
        }

        holder.getView<ShapeTextView>(R.id.item_chat).setOnClickListener {
            listener?.setOnItemClick(item)
        }

        holder.itemView.setOnClickListener {
            listener?.setOnToHomeClick(item)
        }
    }

    /**
     * setOnItemClick fires from the chat button, and setOnToHomeClick from a tap anywhere else on
     * the row.
     */
    interface OnItemClickListener {
        fun setOnItemClick(item: ModelResponse.FateExpress)
        fun setOnToHomeClick(item: ModelResponse.FateExpress)
    }
}
