/*
 * Binds channel application rows: time, user name, title, avatar, and a status line chosen from
 * receiveSend and state. For rows with receiveSend "1", the status is text only. For other rows,
 * accept and refuse buttons appear while state is "0", and taps reach the NotifyActionListener as
 * onResponse("1") or onResponse("2"). In each branch, both buttons are hidden first and shown
 * again only for the pending case, so reused rows never keep stale buttons.
 */
package com.gartenor.febore.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.weight.shape.ShapeTextView
import com.gartenor.febore.R
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.GlideHelper
import com.gartenor.febore.data.bean.ModelResponse

//申请列表适配器
@Suppress("DEPRECATION")
class ChannelNotificationAdapter(list: ArrayList<ModelResponse.ChannelNotifyInfo>) :
    BaseQuickAdapter<ModelResponse.ChannelNotifyInfo, BaseViewHolder>(R.layout.item_channel_notification, list) {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun convert(holder: BaseViewHolder, item: ModelResponse.ChannelNotifyInfo) {
        val it = item

        // 创建时间
        holder.setText(R.id.item_channel_message_tv_user_name, it.createTime)
        // 用户名
        holder.setText(R.id.item_channel_notification_tv_username, it.userName)
        // 内容
        holder.setText(R.id.item_channel_message_tv_message, it.title)

        val imgAvatar = holder.getView<ImageView>(R.id.item_channel_notification_img_avatar)
        // The literal "null" string is treated like an empty avatar, and the default avatar is
        // loaded then, so a recycled row never keeps another user's avatar.
        if ("null" !=it.userHead&&!TextUtils.isEmpty(it.userHead))
            //Glide加载圆角头像
            GlideHelper.loadWithRoundCorner(imgAvatar, it.userHead,AppHelper.dp2px(25))
        else
            GlideHelper.loadWithRoundCorner(imgAvatar, R.drawable.default_user_avatar, R.drawable.default_user_avatar, AppHelper.dp2px(25))
        //按钮操作
        val accept=holder.getView<ShapeTextView>(R.id.item_channel_notification_btn_accept)
        val refuse=holder.getView<ShapeTextView>(R.id.item_channel_notification_btn_refuse)
        // In this branch the buttons stay hidden and state maps to text: "0" waiting, "1" agreed,
        // "2" refused, "3" expired. Any other state sets no text, so the view keeps what an
        // earlier bind left.
        if ("1"==it.receiveSend) {
            accept.visibility = View.GONE
            refuse.visibility = View.GONE
            when(it.state){
                "0"->{
                    holder.setText(R.id.item_channel_notification_text_desc,"等待验证")}
                "1"->{
                    holder.setText(R.id.item_channel_notification_text_desc,"已同意")
                }
                "2"->{
                    holder.setText(R.id.item_channel_notification_text_desc,"已拒绝")
                }
                "3"->{
                    holder.setText(R.id.item_channel_notification_text_desc,"已过期")
                }
            }
        }else{
            //0未处理,1同意 2拒绝  3已过期
            accept.visibility = View.GONE
            refuse.visibility = View.GONE
            // State "0" shows both buttons and clears the status text. States "1" to "3" show the
            // same texts as the branch above, and any other state leaves both buttons hidden and
            // the text untouched.
            when(it.state){
                "0"-> {
                    accept.visibility = View.VISIBLE
                    refuse.visibility = View.VISIBLE
                    holder.setText(R.id.item_channel_notification_text_desc,"")
                }
                "1"->{
                    holder.setText(R.id.item_channel_notification_text_desc,"已同意")
                }
                "2"->{
                    holder.setText(R.id.item_channel_notification_text_desc,"已拒绝")
                }
                "3"->{
                    holder.setText(R.id.item_channel_notification_text_desc,"已过期")
                }
            }
            //同意/拒绝
            accept.setOnClickListener {
                // "1" means accept and "2" means refuse, matching the state codes noted above.
                listener?.onResponse("1",item)
            }
            refuse.setOnClickListener {
                listener?.onResponse("2",item)
            }
        }
    }
    /**
     * Null until setActionListener is called; button taps before that do nothing.
     */
    private var listener: NotifyActionListener? = null
    fun setActionListener(listener: NotifyActionListener) {
        this.listener = listener
    }

    interface NotifyActionListener {
        fun onResponse(state:String,item:  ModelResponse.ChannelNotifyInfo)
    }
}
