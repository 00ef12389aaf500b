/*
 * Lists place-search results as title and address rows with single selection. Status 1 marks the
 * selected item and shows its indicator, and 0 hides it. A row tap resets every item, marks the
 * tapped one, redraws the whole list and then reports the position and item to the listener.
 */
package com.gartenor.febore.adapter.container

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse

class MapAddressAdapter(list: ArrayList<ModelResponse.PoiSearchItem>) :
    BaseQuickAdapter<ModelResponse.PoiSearchItem, BaseViewHolder>(
        R.layout.item_map_address, list
    ) {

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ModelResponse.PoiSearchItem) {
        holder.setText(R.id.item_address, item.title)
        holder.setText(R.id.item_address_content, item.address)
        // 0:未选中，1：选中
        if (item.status == 0) {
            holder.setVisible(R.id.item_address_status, false)
        } else {
            holder.setVisible(R.id.item_address_status, true)
        }

        holder.itemView.setOnClickListener {
            // Clearing all items before marking the tapped one keeps exactly one selected: tapping
            // row 2 after row 0 leaves row 0 at 0 and row 2 at 1.
            data.forEach { mapAddress -> mapAddress.status = 0 }
            item.status = 1
            // Read before the redraw request, which leaves the holder without a position.
            val position = holder.adapterPosition
            notifyDataSetChanged()
            // Called after the redraw request, so by this point every item's status already
            // reflects the new selection.
            listener?.setOnItemClick(position, item)
        }
    }

    interface OnItemClickListener {
        fun setOnItemClick(position: Int, item: ModelResponse.PoiSearchItem)
    }
}
