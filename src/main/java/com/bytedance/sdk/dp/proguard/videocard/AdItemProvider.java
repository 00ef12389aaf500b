/*
 * Supplies the RecyclerView row for ad items in the video card strip. createView inflates the ad
 * layout and sizes it from the card dimensions. bindView then asks AdManager for the ad handle of
 * the configured loader, shows the ad and moves its view into the row's frame. Sizing goes through
 * the static calcAdHeight and calcAdWidth, which read, and may overwrite, the static cardType
 * shared by every instance. The setters must run before createView, which reads cardParams.
 */
package com.bytedance.sdk.dp.proguard.videocard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.dpsdk_lite.R;
import com.bytedance.sdk.dp.proguard.sharedialog.AdHandle;
import com.bytedance.sdk.dp.proguard.sharedialog.AdLoader;
import com.bytedance.sdk.dp.proguard.sharedialog.AdManager;
import com.bytedance.sdk.dp.proguard.sharedialog.AdViewHelper;
import com.bytedance.sdk.dp.proguard.holder.BaseViewHolder2;
import com.bytedance.sdk.dp.proguard.holder.ItemBinder;
import com.bytedance.sdk.dp.proguard.model.AdItem;
import com.bytedance.sdk.dp.utils.DensityUtils;
import com.bytedance.sdk.dp.utils.InnerManager;

class AdItemProvider extends ItemBinder {
    /**
     * Static, so setCardType on any instance, or a call to calcAdWidth or calcAdHeight with a
     * different nonzero type, changes it for all instances at once.
     */
    private static int cardType;

    private VideoCardAdapter.OnCardClickListener clickListener;
    private AdLoader adLoader;
    private RecyclerView recyclerView;
    private DPWidgetVideoCardParams cardParams;

    @Override
    public Object createView() {
        View root = LayoutInflater.from(InnerManager.getContext()).inflate(R.layout.ttdp_item_video_card_ad, recyclerView, false);
        ViewGroup.LayoutParams lp = root.getLayoutParams();
        if (lp != null) {
            // calcAdHeight and calcAdWidth return dp, so both results are converted back to pixels
            // before being applied.
            lp.height = DensityUtils.dp2px(calcAdHeight(cardType, cardParams.mCardHeight));
            lp.width = DensityUtils.dp2px(calcAdWidth(cardType, cardParams.mCardHeight));
            root.setLayoutParams(lp);
        }
        return root;
    }

    @Override
    public void bindView(BaseViewHolder2 holder, Object o, int adapterPosition) {
        FrameLayout adContainer = (FrameLayout) holder.findView(R.id.ttdp_video_card_item_ad_frame);
        adContainer.setClipToOutline(true);
        AdHandle adHandle = AdManager.getInstance().getAdHandle(adLoader);
        // With no ad handle for this loader the frame is left untouched and no ad is shown.
        if (adHandle == null) {
            return;
        }
        bindAdView(holder, adHandle, adapterPosition);
        View adView = adHandle.getAdView();
        if (adView != null) {
            // The frame is emptied first so it holds exactly one child, the current ad view, even
            // when the holder is recycled.
            adContainer.removeAllViews();
            adContainer.addView(adView);
            AdViewHelper.updateLayout(adContainer);
        }
    }

    @Override
    public boolean accepts(Object o, int position) {
        return o instanceof AdItem;
    }

    public void setCardParams(DPWidgetVideoCardParams cardParams) {
        this.cardParams = cardParams;
    }

    public void setAdLoader(AdLoader adLoader) {
        this.adLoader = adLoader;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setClickListener(VideoCardAdapter.OnCardClickListener listener) {
        this.clickListener = listener;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    private void bindAdView(BaseViewHolder2 holder, AdHandle adHandle, final int adPosition) {
        if (adHandle == null || holder == null || cardParams.mActivity == null) {
            return;
        }
        adHandle.show(cardParams.mActivity, new AdHandle.AdInteractionListener() {
            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onError(int code, String message) {
                if (clickListener != null) {
                    clickListener.onItemClick(null, adPosition);
                }
            }

            @Override
            public void onAdClose() {

            }
        });
    }

    public static int calcAdWidth(int cardType, int cardHeight) {
        if (AdItemProvider.cardType != cardType && cardType != 0) {
            AdItemProvider.cardType = cardType;
        }
        // The width is 0.56 of the ad height in dp, truncated. For example, a height of 200 dp
        // gives (int)(200 * 0.56) = 112 dp.
        return (int) (calcAdHeight(AdItemProvider.cardType, cardHeight) * 0.56);
    }

    public static int calcAdHeight(int cardType, int cardHeight) {
        if (AdItemProvider.cardType != cardType && cardType != 0) {
            AdItemProvider.cardType = cardType;
        }
        // Takes the pixel height from VideoItemProvider.calcCardHeight and converts it to dp. A
        // cardType of 0 keeps the stored static type. Example: type 3 with cardHeight 200 yields
        // dp2px(200) pixels, which converts back to about 200 dp.
        return DensityUtils.px2dp(VideoItemProvider.calcCardHeight(AdItemProvider.cardType, cardHeight));
    }
}
