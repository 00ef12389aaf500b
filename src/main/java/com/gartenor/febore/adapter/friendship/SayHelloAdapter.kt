/*
 * Lists people for a one-click greeting as a checklist: each row shows name, avatar, a joined line
 * of sex, age and address, and a check icon driven by the item's status field. Tapping a row flips
 * status between 0 and 1 on the data object itself and rebinds only that row, so the caller reads
 * the selection back from the list it passed in.
 */
package com.gartenor.febore.adapter.friendship

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.utils.StringHelper
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.glide.GlideHelper

import java.util.ArrayList

class SayHelloAdapter(list: ArrayList<ModelResponse.OneClickSayHello>) :
    BaseQuickAdapter<ModelResponse.OneClickSayHello, BaseViewHolder>(R.layout.item_say_hello, list) {

    override fun convert(holder: BaseViewHolder, item: ModelResponse.OneClickSayHello) {
        holder.setText(R.id.item_name, item.userName)
        val avatar = holder.getView<ImageView>(R.id.item_avatar)
        // With no head image the grey default avatar is loaded, so a recycled view never keeps the
        // previous row's avatar.
        GlideHelper.loadCircleAvatar(avatar, item.userHead)
        val address = item.address
        val sex = item.sex
        val age = item.age
        val stringBuilder = StringBuilder()
        // Empty parts are skipped; sex F, age 23 and address A join as "F  |  23岁  |  A".
        if (StringHelper.isNotEmpty(sex)) {
            stringBuilder.append(sex)
        }
        if (StringHelper.isNotEmpty(age)) {
            stringBuilder.append("  |  ").append(age).append("岁")
        }
        if (StringHelper.isNotEmpty(address)) {
            stringBuilder.append("  |  ").append(address)
        }
        holder.setText(R.id.item_content, stringBuilder.toString())
        // Only 0 counts as unchecked; any other status shows the blue check.
        if (item.status == 0) {
            holder.setImageResource(R.id.item_status, R.mipmap.icon_un_check_gray)
        } else {
            holder.setImageResource(R.id.item_status, R.mipmap.icon_check_blue_new)
        }
        // The divider is hidden on the last row only and shown again elsewhere, since a recycled
        // view keeps its previous visibility.
        if (data.size - 1 == holder.absoluteAdapterPosition) {
            holder.setGone(R.id.item_line, true)
        } else {
            holder.setVisible(R.id.item_line, true)
        }
        holder.itemView.setOnClickListener {
            item.status = if (item.status == 1) 0 else 1
            notifyItemChanged(holder.adapterPosition)
        }
    }

}
