/*
 * Lists POI search results as a title line and an address line, and marks each item whose status
 * is non-zero with a check mark. Taps pass the item itself to MapAddressClickListener, and
 * selection state is held on the items, which this adapter only reads.
 */
package com.gartenor.febore.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse
import java.util.ArrayList

/**
 * 地图地址选择
 */
class MapAddressAdapter(list: ArrayList<ModelResponse.PoiSearchItem>) :
    BaseQuickAdapter<ModelResponse.PoiSearchItem, BaseViewHolder>(
        R.layout.item_map_address,
        list
    ) {

    var listener: MapAddressClickListener? = null

    override fun convert(holder: BaseViewHolder, item: ModelResponse.PoiSearchItem) {
        holder.setText(R.id.tv_map_address, item.title)
        holder.setText(R.id.tv_map_address_detail, item.address)
        // Only exactly 0 hides the mark, so more than one item can show as chosen if several have
        // non-zero status.
        if (item.status == 0) {
            holder.setVisible(R.id.iv_map_address_choose, false)
        } else {
            holder.setVisible(R.id.iv_map_address_choose, true)
        }

        holder.itemView.setOnClickListener {
            listener?.onAddressSelected(item)
        }
    }

    interface MapAddressClickListener {
        fun onAddressSelected(address: ModelResponse.PoiSearchItem)
    }

}
