/*
 * Binds LocationBean entries to item_map_address rows, showing each POI title and address plus a
 * marker for the selected entry. A row tap resets status on every item, marks the tapped one,
 * redraws the list and then notifies the listener, so one row is marked after any tap.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.component.location

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.LocationBean

class MapAddressAdapter(list: ArrayList<LocationBean>) :
    BaseQuickAdapter<LocationBean, BaseViewHolder>(R.layout.item_map_address, list)
{
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: LocationBean) {
        item.poi.let {
            holder.setText(R.id.item_address, it.title)
            holder.setText(R.id.item_address_content, it.address)

            // Status 0 hides the marker and any other value shows it.
            if (item.status == 0) {
                holder.setVisible(R.id.item_address_status, false)
            }
            else {
                holder.setVisible(R.id.item_address_status, true)
            }

            holder.itemView.setOnClickListener {
                data.forEach {
                    it.status = 0
                }
                item.status = 1
                // The whole list is refreshed because the row marked before sits elsewhere and
                // must be rebound to hide its marker.
                notifyDataSetChanged()

                // The position is read when the tap happens, not when the row was bound, so it
                // stays current after list changes.
                listener?.setOnItemClick(holder.absoluteAdapterPosition, item)
            }
        }
    }

    interface OnItemClickListener {
        fun setOnItemClick(position: Int, item: LocationBean)
    }
}
