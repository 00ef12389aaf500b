/*
 * Supplies the rows for FeedItem entries in the video card strip. createView inflates the card
 * layout at the computed card size. bindView fills in the cover image, the title and the dislike
 * control. Dislike uses a custom view from the card parameters' listener when one is given,
 * otherwise the built-in button and popup. Both paths end in one callback that reports the dislike
 * and posts an ItemChangeEvent. The static size methods also size ad rows through AdItemProvider.
 * The setters must run before createView, which reads cardParams.
 */
package com.bytedance.sdk.dp.proguard.videocard;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.DPVideoCardDislikeView;
import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.core.business.view.dislike.DPDislikeRelativeLayout;
import com.bytedance.sdk.dp.core.business.view.dislike.DislikeManager;
import com.bytedance.sdk.dp.dpsdk_lite.R;
import com.bytedance.sdk.dp.proguard.bus.EventBus2;
import com.bytedance.sdk.dp.proguard.event.ItemChangeEvent;
import com.bytedance.sdk.dp.proguard.holder.BaseViewHolder2;
import com.bytedance.sdk.dp.proguard.holder.ItemBinder;
import com.bytedance.sdk.dp.proguard.model.FeedItem;
import com.bytedance.sdk.dp.proguard.report.EventParams;
import com.bytedance.sdk.dp.utils.DensityUtils;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.StringUtils;

class VideoItemProvider extends ItemBinder {
    private RecyclerView recyclerView;
    private int cardType;
    private DPWidgetVideoCardParams cardParams;
    private String sceneName;

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    @Override
    public Object createView() {
        View root = LayoutInflater.from(InnerManager.getContext())
                .inflate(R.layout.ttdp_video_card_item, recyclerView, false);

        ViewGroup.LayoutParams lp = root.getLayoutParams();
        if (lp != null) {
            // Both sizes come from the static formulas below and are already in pixels.
            lp.width = calcCardWidth(cardType, cardParams.mCardHeight);
            lp.height = calcCardHeight(cardType, cardParams.mCardHeight);
            root.setLayoutParams(lp);
        }
        return root;
    }

    @Override
    public void bindView(BaseViewHolder2 holder, Object data, final int position) {
        // Rows whose data is not a FeedItem are left as inflated.
        if (holder == null || !(data instanceof FeedItem)) {
            return;
        }
        final FeedItem item = (FeedItem) data;
        String imageUrl = null;
        // Only the first cover image is used. With no images the URL stays null and is passed on
        // as null.
        if (item.getCoverImages() != null && !item.getCoverImages().isEmpty()) {
            imageUrl = item.getCoverImages().get(0).getUrl();
        }
        // The image is requested at half the card size in each dimension, so a 711 x 964 card asks
        // for 355 x 482.
        holder.loadImage(R.id.ttdp_video_card_item_iv, imageUrl,
                calcCardWidth(cardType, cardParams.mCardHeight) / 2,
                calcCardHeight(cardType, cardParams.mCardHeight) / 2);

        // The title is passed through StringUtils.ellipsize with a limit of 24.
        holder.setText2(R.id.ttdp_video_card_item_tv, StringUtils.ellipsize(item.getTitle(), 24));


        // Only card type 1 gets the extra-large text, and it is set in pixels to match
        // getDimension.
        if (DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL && cardType == 1) {
            TextView tv = (TextView) holder.itemView.findViewById(R.id.ttdp_video_card_item_tv);
            tv.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, holder.itemView.getResources()
                            .getDimension(R.dimen.ttdp_video_card_text_size_xl));
        }

        final RelativeLayout videoCardDislikeView = (RelativeLayout) holder.findView(R.id.ttdp_rl_dislike_container);
        // The custom view is used only when the params have a listener, that listener returns a
        // dislike view, and that view's getDislikeView is non-null.
        final DPVideoCardDislikeView customVideoCardDislikeView = cardParams.mListener != null
                ? cardParams.mListener.getVideoCardDislikeView() : null;
        final View videoCardDislikeCustomView = customVideoCardDislikeView != null ? customVideoCardDislikeView.getDislikeView() : null;

        final View dislikeButton = holder.findView(R.id.ttdp_item_dislike);
        // Shared by both dislike paths, so custom and built-in dislikes report and post the same
        // way. The event carries this item, and the reported values 3 and "list" are passed as
        // they are.
        final DPVideoCardDislikeView.DislikeCallback callback = new DPVideoCardDislikeView.DislikeCallback() {
            @Override
            public void onDislike() {
                ItemChangeEvent itemChangeEvent = new ItemChangeEvent();
                itemChangeEvent.setFeedItem(item);
                EventParams.reportDislike(sceneName, cardParams.mScene, null, item, 3, position, "list");
                EventBus2.getInstance().post(itemChangeEvent);
            }
        };
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The custom view is asked first, and a true result from showDislikeWindow skips
                // the built-in popup. That popup needs an activity, so without one an uncaught
                // click does nothing.
                boolean intercept = false;
                if (customVideoCardDislikeView != null) {
                    intercept = customVideoCardDislikeView.showDislikeWindow(v, callback);
                }
                if (!intercept && cardParams != null && cardParams.mActivity != null) {
                    // The popup is anchored to the built-in dislike button, even when the click
                    // came from the custom view.
                    DislikeManager.getInstance().showDislike(cardParams.mActivity, dislikeButton, new DPDislikeRelativeLayout.OnDislikeListener() {
                        @Override
                        public void call() {
                            callback.onDislike();
                        }
                    });
                }
            }
        };
        // Custom path: the built-in button is hidden and the container shows the custom view in
        // its place.
        if (videoCardDislikeCustomView != null) {
            dislikeButton.setVisibility(View.GONE);
            videoCardDislikeView.setVisibility(View.VISIBLE);
            videoCardDislikeView.removeAllViews();
            // An Android view can have only one parent, and addView throws if it already has one.
            // The custom view is therefore detached from whatever held it before being added here.
            if (videoCardDislikeCustomView.getParent() instanceof ViewGroup) {
                ((ViewGroup) videoCardDislikeCustomView.getParent()).removeView(videoCardDislikeCustomView);
            }
            videoCardDislikeView.addView(videoCardDislikeCustomView);
            ((View) videoCardDislikeCustomView).setOnClickListener(onClickListener);
        } else {
            // Built-in path: the button gets the click handler and a 10 dp margin, and the custom
            // container is hidden.
            dislikeButton.setVisibility(View.VISIBLE);
            dislikeButton.setOnClickListener(onClickListener);
            videoCardDislikeView.setVisibility(View.GONE);
            DensityUtils.setViewMargin(dislikeButton, DensityUtils.dp2px(10.0f));
        }
    }

    @Override
    public boolean accepts(Object o, int position) {
        return o instanceof FeedItem;
    }

    public void setCardParams(DPWidgetVideoCardParams cardParams) {
        this.cardParams = cardParams;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    // Card type 3 with a fixed height derives the width from that height; otherwise the screen width is divided by a per-type factor.
    public static int calcCardWidth(int cardType, int cardHeight) {
        // Example: type 3 with cardHeight 160 on a screen where 1 dp is 3 px gives a height of 480
        // and a width of (int)(480 / 1.3562753) = 353.
        float widthScale = cardType == 2 ? 2.586207f : 1.5182186f;
        return (int) (cardType == 3 && cardHeight > 0 ? calcCardHeight(cardType, cardHeight) / 1.3562753f : DensityUtils.screenWidth(InnerManager.getContext()) / widthScale);
    }

    public static int calcCardHeight(int cardType, int cardHeight) {
        // This branch returns without calling calcCardWidth. Other cases compute the width from
        // the screen, so the two methods never call each other endlessly.
        if (cardType == 3 && cardHeight > 0) {
            return DensityUtils.dp2px(cardHeight);
        }
        // Truncated: a type 2 width of 417 gives (int)(417 * 1.3562753) = 565.
        return (int) (calcCardWidth(cardType, cardHeight) * 1.3562753f);
    }
}
