/*
 * Inflates the push card layout into this FrameLayout and fills it from one feed item and the
 * caller's styling params: background colour and corner radii, cover image with per-corner radii,
 * title, and a watch-count line. The card starts hidden. show makes it visible and schedules its
 * own hide after mShowDuration milliseconds. A tap opens the draw player, reports the click to the
 * video reporter and the inapp_push logger, and hides the card at once. create is the intended
 * path, because bind must run before show or a tap, both of which read pushParams.
 */
package com.bytedance.sdk.dp.proguard.push;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.dp.DPWidgetInnerPushParams;
import com.bytedance.sdk.dp.core.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.core.business.view.DPRoundImageView;
import com.bytedance.sdk.dp.dpsdk_lite.R;
import com.bytedance.sdk.dp.proguard.report.VideoEventReporter;
import com.bytedance.sdk.dp.proguard.image.ImageLoader;
import com.bytedance.sdk.dp.proguard.config.ConfigManager;
import com.bytedance.sdk.dp.proguard.event.EventReporter;
import com.bytedance.sdk.dp.proguard.model.CoverImage;
import com.bytedance.sdk.dp.proguard.model.FeedItem;
import com.bytedance.sdk.dp.utils.DensityUtils;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.NumberUtils;

class InnerPushView extends FrameLayout {

    private DPWidgetInnerPushParams pushParams;
    private FeedItem feed;
    private String category;
    private EventReporter eventLogger;

    public InnerPushView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // The layout is inflated with the InnerManager context rather than the constructor's, and
        // attached with this view as its parent.
        inflate(InnerManager.getContext(), R.layout.ttdp_push_view, this);
    }

    public static InnerPushView create(DPWidgetInnerPushParams params, FeedItem data, String category) {
        InnerPushView pushView = new InnerPushView(InnerManager.getContext());
        pushView.bind(data, params, category);
        return pushView;
    }

    public void bind(FeedItem data, DPWidgetInnerPushParams params, String category) {
        this.feed = data;
        this.pushParams = params;
        this.category = category;
        // A new logger is built on every bind so it carries the category just bound.
        eventLogger = new EventReporter(null, category, "inapp_push", null);
        renderContent();
    }

    private void renderContent() {
        RelativeLayout pushLayout = findViewById(R.id.ttdp_push_layout);
        // 背景颜色和圆角
        try {
            // The cast assumes the layout background is a GradientDrawable; if it is not, or
            // mBackgroundRadius is null, the exception is swallowed and neither radii nor colour
            // are applied.
            GradientDrawable drawable = (GradientDrawable) pushLayout.getBackground();
            // setCornerRadii takes x/y pairs for the four corners, so each dp value is converted
            // to pixels in the same order it was given.
            float[] pushRadii = new float[pushParams.mBackgroundRadius.length];
            for (int i = 0; i < pushParams.mBackgroundRadius.length; i++) {
                pushRadii[i] = DensityUtils.dp2px(pushParams.mBackgroundRadius[i]);
            }
            drawable.setCornerRadii(pushRadii);
            drawable.setColor(pushParams.mBackgroundColor);
        } catch (Exception e) {
        }

        // 封面
        DPRoundImageView image = findViewById(R.id.ttdp_push_cover);
        String imageUrl = null;
        // Prefer the single cover image and fall back to the first entry of the cover list; if
        // neither exists, a null URL is passed to the loader.
        if (feed.getCoverImage() != null) {
            imageUrl = feed.getCoverImage().getUrl();
        }

        if (imageUrl == null &&
                feed.getCoverList() != null &&
                !feed.getCoverList().isEmpty()) {
            imageUrl = ((CoverImage) feed.getCoverList().get(0)).getUrl();
        }

        ImageLoader.with(InnerManager.getContext())
                .load(imageUrl)
                .tag("draw_video")
                .config(Bitmap.Config.RGB_565)
                .fit()
                .centerCrop()
                .into(image);

        try {
            // Only indexes 0, 2, 4 and 6 are read, the x value of each corner pair, and they are
            // cast to int without dp conversion; a shorter array throws and the remaining corners
            // keep their defaults.
            image.setCornerTopLeftRadius((int) pushParams.mImageRadius[0]);
            image.setCornerTopRightRadius((int) pushParams.mImageRadius[2]);
            image.setCornerBottomRightRadius((int) pushParams.mImageRadius[4]);
            image.setCornerBottomLeftRadius((int) pushParams.mImageRadius[6]);
        } catch (Exception e) {
        }

        // title
        TextView title = findViewById(R.id.ttdp_push_title);
        // The layout params are read and set back unchanged.
        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) title.getLayoutParams();
        title.setLayoutParams(titleParams);
        title.setText(feed.getTitle());
        title.setTextSize(pushParams.mTitleTextSize);
        title.setTextColor(pushParams.mTitleTextColor);
        if (pushParams.mTitleTypeface != null) {
            title.setTypeface(pushParams.mTitleTypeface);
        }

        // 人气度
        TextView watchText = findViewById(R.id.ttdp_push_watch_text);
        String watchFormat = "人看过";
        // NumberUtils formats the count with 2 as its second argument, and the suffix means
        // "people have watched".
        watchText.setText(NumberUtils.formatCount(feed.getWatchCount(), 2) + watchFormat);
        watchText.setTextSize(pushParams.mWatchTextSize);
        watchText.setTextColor(pushParams.mWatchTextColor);
        if (pushParams.mWatchTypeface != null) {
            watchText.setTypeface(pushParams.mWatchTypeface);
        }
        // The text is filled even when mShowWatch hides it.
        watchText.setVisibility(pushParams.mShowWatch ? VISIBLE : GONE);

        // 点击
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                DPDrawPlayActivity.openInnerPush(feed, ConfigManager.getInstance().getDrawAdCodeId(), ConfigManager.getInstance().getDrawNativeAdCodeId(), pushParams.mScene, pushParams.mListener, pushParams.mAdListener);
                VideoEventReporter.reportClick("video_inner_push", pushParams.mComponentPosition, pushParams.mScene, feed, null);
                reportClick();

                // The animation is cleared before hiding so a running animation does not keep
                // drawing the view.
                clearAnimation();
                setVisibility(GONE);
            }
        });
        // Binding alone never shows the card; only show makes it visible.
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
        // Each show call queues its own delayed hide, and earlier ones are not cancelled, so a
        // hide from a previous call can end a later display early.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                clearAnimation();
                setVisibility(GONE);
            }
        }, pushParams.mShowDuration);
    }

    // 点击时上报 inapp_push 事件
    private void reportClick() {
        if (eventLogger != null) {
            eventLogger.reportPushClick(pushParams.mScene);
        }
    }
}
