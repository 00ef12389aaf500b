/*
 * Supplies the header row for HeaderItem entries from a fixed layout resource. bindView sets
 * nothing, so the row shows only what that layout defines.
 */
package com.bytedance.sdk.dp.proguard.videocard;

import com.bytedance.sdk.dp.dpsdk_lite.R;
import com.bytedance.sdk.dp.proguard.holder.BaseViewHolder2;
import com.bytedance.sdk.dp.proguard.holder.ItemBinder;
import com.bytedance.sdk.dp.proguard.model.HeaderItem;

class HeaderItemProvider extends ItemBinder {

    @Override
    public Object createView() {
        return R.layout.ttdp_video_card_item_header;
    }

    @Override
    public boolean accepts(Object o, int position) {
        return o instanceof HeaderItem;
    }

    @Override
    public void bindView(BaseViewHolder2 holder, Object data, int adapterPosition) {
    }
}
