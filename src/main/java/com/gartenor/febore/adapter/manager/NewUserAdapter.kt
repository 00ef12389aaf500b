/*
 * Shows one row per day of new users, with total, male and female counts and three checkboxes that
 * select all of them, only the boys or only the girls. Selection lives on the item itself as three
 * "1"/"0" string flags. The click handlers rewrite those flags and redraw the list, and convert
 * turns the flags back into check icons. A tap elsewhere on the row passes the day's item to the
 * listener.
 */
package com.gartenor.febore.adapter.manager

import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse
import java.util.ArrayList

class NewUserAdapter(list: ArrayList<ModelResponse.NewUserInfo>) :
    BaseQuickAdapter<ModelResponse.NewUserInfo, BaseViewHolder>(R.layout.item_new_user, list) {
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ModelResponse.NewUserInfo) {
        holder.setText(R.id.item_select_all, "全选(${item.nums})")
        holder.setText(R.id.item_select_boy, "男(${item.boyNums})")
        holder.setText(R.id.item_select_girl, "女(${item.girlNums})")
        holder.setText(R.id.item_title_text, item.times)
        // The branches are tried in order, so if more than one flag is "1", the select-all check
        // wins, then boys, then girls. Every branch sets all three icons, so recycled rows never
        // keep stale checks.
        when {
            item.isSelectAll() == "1" -> {
                holder.setImageResource(R.id.item_title_select, R.mipmap.icon_check_blue_new)
                holder.setImageResource(R.id.item_title_select_boy, R.mipmap.icon_un_check_gray)
                holder.setImageResource(R.id.item_title_select_girl, R.mipmap.icon_un_check_gray)
            }

            item.isSelectAllBoy() == "1" -> {
                holder.setImageResource(R.id.item_title_select_boy, R.mipmap.icon_check_blue_new)
                holder.setImageResource(R.id.item_title_select, R.mipmap.icon_un_check_gray)
                holder.setImageResource(R.id.item_title_select_girl, R.mipmap.icon_un_check_gray)
            }

            item.isSelectAllGirl() == "1" -> {
                holder.setImageResource(R.id.item_title_select_girl, R.mipmap.icon_check_blue_new)
                holder.setImageResource(R.id.item_title_select, R.mipmap.icon_un_check_gray)
                holder.setImageResource(R.id.item_title_select_boy, R.mipmap.icon_un_check_gray)
            }

            else -> {
                holder.setImageResource(R.id.item_title_select, R.mipmap.icon_un_check_gray)
                holder.setImageResource(R.id.item_title_select_boy, R.mipmap.icon_un_check_gray)
                holder.setImageResource(R.id.item_title_select_girl, R.mipmap.icon_un_check_gray)
            }
        }
        holder.getView<LinearLayout>(R.id.item_select_group).setOnClickListener {
            // Each toggle flips its own flag and clears the other two, so after any tap at most
            // one flag is "1". Tapping a checked box again leaves none selected.
            item.setSelectAll(if (item.isSelectAll()  == "1") "0" else "1")
            item.setSelectAllGirl("0")
            item.setSelectAllBoy("0")
            // notifyDataSetChanged rebinds every visible row so the icons reflect the new flags,
            // even though only this item's flags changed.
            this.notifyDataSetChanged()
        }
        holder.getView<LinearLayout>(R.id.item_select_boy_group).setOnClickListener {
            item.setSelectAll("0")
            item.setSelectAllGirl("0")
            item.setSelectAllBoy(if (item.isSelectAllBoy()  == "1") "0" else "1")
            this.notifyDataSetChanged()
        }
        holder.getView<LinearLayout>(R.id.item_select_girl_group).setOnClickListener {
            item.setSelectAll("0")
            item.setSelectAllBoy("0")
            item.setSelectAllGirl(if (item.isSelectAllGirl()  == "1") "0" else "1")
            this.notifyDataSetChanged()
        }
        holder.itemView.setOnClickListener {
            listener?.setOnDayClick(item)
        }
    }

    interface OnItemClickListener {
        fun setOnDayClick(item: ModelResponse.NewUserInfo)
    }
}
