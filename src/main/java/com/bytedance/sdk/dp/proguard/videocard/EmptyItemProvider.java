/*
 * Supplies a blank placeholder row for MoreItem entries, sized like a video card, and holds its
 * own copy of the card width and height formulas. createView needs setCardParams to have run
 * first. bindView does nothing, so the row shows only its layout.
 */
package com.bytedance.sdk.dp.proguard.videocard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.dpsdk_lite.R;
import com.bytedance.sdk.dp.proguard.holder.BaseViewHolder2;
import com.bytedance.sdk.dp.proguard.holder.ItemBinder;
import com.bytedance.sdk.dp.proguard.model.MoreItem;
import com.bytedance.sdk.dp.utils.DensityUtils;
import com.bytedance.sdk.dp.utils.InnerManager;

class EmptyItemProvider extends ItemBinder {
    private DPWidgetVideoCardParams cardParams;
    private RecyclerView recyclerView;
    /**
     * Holds the card type, which the adapter passes in through setPosition; it is used as that
     * type when sizing.
     */
    private int position;

    @Override
    public Object createView() {
        View view = LayoutInflater.from(InnerManager.getContext()).inflate(
                R.layout.ttdp_video_card_empty_item, recyclerView, false);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            // The computed sizes are already in pixels and are applied without conversion.
            lp.width = calcCardWidth(position, cardParams.mCardHeight);
            lp.height = calcCardHeight(position, cardParams.mCardHeight);
            view.setLayoutParams(lp);
        }
        return view;
    }

    @Override
    public void bindView(BaseViewHolder2 holder, Object o, int adapterPosition) {
    }

    @Override
    public boolean accepts(Object o, int position) {
        return o instanceof MoreItem;
    }

    public void setCardParams(DPWidgetVideoCardParams cardParams) {
        this.cardParams = cardParams;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    // Card type 3 with a fixed height derives the width from that height; otherwise the screen width is divided by a per-type factor.
    public static int calcCardWidth(int cardType, int cardHeight) {
        // Example: with a screen width of 1080, type 1 gives (int)(1080 / 1.5182186) = 711 and
        // type 2 gives (int)(1080 / 2.586207) = 417. The whole quotient is truncated once.
        float widthScale = cardType == 2 ? 2.586207f : 1.5182186f;
        return (int) (cardType == 3 && cardHeight > 0 ? calcCardHeight(cardType, cardHeight) / 1.3562753f : DensityUtils.screenWidth(InnerManager.getContext()) / widthScale);
    }

    public static int calcCardHeight(int cardType, int cardHeight) {
        // Type 3 with a positive height returns here without calling calcCardWidth. Every other
        // case computes the width from the screen, so the two methods never call each other
        // endlessly.
        if (cardType == 3 && cardHeight > 0) {
            return DensityUtils.dp2px(cardHeight);
        }
        // Truncated, not rounded: a width of 711 gives (int)(711 * 1.3562753) = 964.
        return (int) (calcCardWidth(cardType, cardHeight) * 1.3562753f);
    }
}
