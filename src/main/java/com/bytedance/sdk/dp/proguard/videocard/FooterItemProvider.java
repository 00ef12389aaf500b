/*
 * Drives the footer row at the end of the strip, which reacts to pull progress. bindView caches
 * the text and refresh views, resets the text to the load string and registers an event-bus
 * listener. That listener turns each ScrollProgressEvent into a progress value on the refresh
 * view. Once progress reaches half, it also switches the text and plays a single scale pulse. The
 * cached views and the refreshing flag are shared between bindView and the listener, which is
 * registered only from bindView, after those views are set.
 */
package com.bytedance.sdk.dp.proguard.videocard;

import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.core.business.view.videocard.DPRVideoCardRefreshView;
import com.bytedance.sdk.dp.dpsdk_lite.R;
import com.bytedance.sdk.dp.proguard.bus.Event;
import com.bytedance.sdk.dp.proguard.bus.EventBus2;
import com.bytedance.sdk.dp.proguard.bus.EventListener2;
import com.bytedance.sdk.dp.proguard.event.ScrollProgressEvent;
import com.bytedance.sdk.dp.proguard.holder.BaseViewHolder2;
import com.bytedance.sdk.dp.proguard.holder.ItemBinder;
import com.bytedance.sdk.dp.proguard.model.FooterItem;

class FooterItemProvider extends ItemBinder {
    private TextView footerText;
    /**
     * Set once the 0.5 threshold has been crossed and the pulse played. Cleared when progress
     * drops below 0.5 or the row is bound again.
     */
    private boolean refreshing;
    /**
     * Holds the card type passed in by the adapter; the larger text applies only to type 1.
     */
    private int position;
    private DPRVideoCardRefreshView refreshView;
    private EventListener2 listener = new EventListener2() {
        @Override
        public void onEvent(Event event) {
            if (event instanceof ScrollProgressEvent) {
                float progress = ((ScrollProgressEvent) event).getProgress();
                // Values above 1 are clamped, so progress 1.4 is shown as 1.
                if (progress > 1) {
                    progress = 1;
                }
                refreshView.setProgress(progress);
                if (progress >= 0.5f) {
                    footerText.setText(R.string.ttdp_video_card_refresh_text);
                    // Example: 0.6 sets the refresh text and plays the pulse. A following 0.7 only
                    // sets the text again. Then 0.3 restores the load text and clears the flag, so
                    // the next crossing pulses again.
                    if (refreshing) {
                        return;
                    }
                    startScaleAnimation();
                    refreshing = true;
                } else {
                    footerText.setText(R.string.ttdp_video_card_load_text);
                    refreshing = false;
                }
            }
        }
    };

    @Override
    public Object createView() {
        return R.layout.ttdp_video_card_item_footer;
    }

    @Override
    public boolean accepts(Object o, int position) {
        return o instanceof FooterItem;
    }

    @Override
    public void bindView(BaseViewHolder2 holder, Object o, int adapterPosition) {
        if (holder == null) {
            return;
        }
        footerText = (TextView) holder.findView(R.id.ttdp_video_card_footer_text);
        refreshView = (DPRVideoCardRefreshView) holder.findView(R.id.ttdp_video_card_footer_load_view);
        footerText.setText(R.string.ttdp_video_card_load_text);
        refreshing = false;

        // With the extra-large font style and card type 1, the text size becomes 1.3 times the
        // pixel dimension. For example, 12 becomes 15.6.
        if (DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL && position == 1) {
            holder.setTextSize2(R.id.ttdp_video_card_footer_text,
                    holder
                            .itemView
                            .getContext()
                            .getResources()
                            .getDimension(R.dimen.ttdp_video_card_load_text_size) * 1.3f);
        }
        // Unregistering first keeps repeated binds from registering the same listener more than
        // once.
        EventBus2.getInstance().unregister(listener);
        EventBus2.getInstance().register(listener);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    private void startScaleAnimation() {
        // Scales the text from its centre up to 1.1 times over 200 ms at constant speed.
        // Fill-after is not set, so the text returns to normal size when the animation ends.
        ScaleAnimation sa = new ScaleAnimation(1f, 1.1f, 1f, 1.1f,
                footerText.getWidth() / 2f, footerText.getHeight() / 2f);
        sa.setDuration(200);
        sa.setInterpolator(new LinearInterpolator());
        footerText.startAnimation(sa);
    }
}
