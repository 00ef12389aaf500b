/*
 * Fills each ranking row from a ranking entry, but only when both userId and userName are
 * non-empty; otherwise the row only has its divider hidden. For complete entries, convert sets the
 * title visibility from the row position and writes the rank number, padded to two digits. The
 * chatVip code "1" or "2" picks the avatar ring and the nickname colour and badge; any other code
 * resets both. The nickname, gold count and circular avatar thumbnail are then set and the divider
 * is shown.
 */
package com.gartenor.febore.adapter.profile

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.utils.StringHelper
import com.gartenor.febore.R
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.glide.GlideHelper

import java.util.ArrayList

class RankingAdapter(list: ArrayList<ModelResponse.PhoebeRankingListInfo>) :
    BaseQuickAdapter<ModelResponse.PhoebeRankingListInfo, BaseViewHolder>(R.layout.item_ranking, list) {
    override fun convert(holder: BaseViewHolder, item: ModelResponse.PhoebeRankingListInfo) {
        if (StringHelper.isNotEmpty(item.userId) && StringHelper.isNotEmpty(item.userName)) {
            // The two tests together pass only at adapter position 1, so the title appears above
            // the second row and is gone on every other row.
            if (holder.adapterPosition <= 1 && holder.adapterPosition != 0) {
                holder.setVisible(R.id.item_title, true)
            } else {
                holder.setGone(R.id.item_title, true)
            }

            // Values below ten get a leading zero, so 7 shows as "07" while 12 shows as "12".
            if (item.assetsNums < 10) {
                holder.setText(R.id.item_sort, "0" + item.assetsNums)
            } else {
                holder.setText(R.id.item_sort, item.assetsNums.toString())
            }

            // Codes other than "1" and "2", including null, clear the ring so a recycled row does
            // not keep a previous user's ring.
            when (item.chatVip) {
                "1" -> {
                    holder.setImageResource(R.id.item_avatar_circle, R.mipmap.icon_vip_circle_1)
                }

                "2" -> {
                    holder.setImageResource(R.id.item_avatar_circle, R.mipmap.icon_vip_circle_2)
                }

                else -> {
                    holder.setImageDrawable(R.id.item_avatar_circle, null)
                }
            }
            val mNickname: TextView = holder.getView(R.id.item_nickname)
            // The nickname uses the same two codes as the ring, with a coloured text and a
            // trailing badge; the else branch resets both colour and badge because recycled
            // TextViews keep them.
            if (StringHelper.isNotEmpty(item.chatVip) && item.chatVip == "1") {
                mNickname.setTextColor(AppHelper.getColors(R.color.textColorVipBlue))
                mNickname.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    AppHelper.getDrawable(R.mipmap.icon_vip_blue),
                    null
                )
            } else if (StringHelper.isNotEmpty(item.chatVip) && item.chatVip == "2") {
                mNickname.setTextColor(AppHelper.getColors(R.color.textColorVipGold))
                mNickname.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    AppHelper.getDrawable(R.mipmap.icon_vip_gold),
                    null
                )
            } else {
                mNickname.setTextColor(AppHelper.getColors(R.color.textColorBlack))
                mNickname.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            mNickname.text = item.userName

            // goldGiftNums is passed as text, not as a resource id.
            holder.setText(R.id.item_gold, item.goldGiftNums)
            val mAvatar: ImageView = holder.getView(R.id.item_avatar)
            // With an empty head the grey default avatar is loaded instead of keeping whatever a
            // recycled row last showed.
            GlideHelper.loadCircleAvatar(mAvatar, AppConfig.getThumbnailAvatar(item.userHead))
            holder.setVisible(R.id.item_line, true)
        } else {
            // For entries missing an id or a name, no text or image is written, so those views
            // keep whatever the recycled row last held.
            holder.setGone(R.id.item_line, true)
        }
    }
}
