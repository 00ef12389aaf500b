/*
 * Shows one feed item as a tappable video card inside a frame layout. create builds the view with
 * the SDK's stored context and calls bind, which saves style, item, params and source tag, then
 * replaces the children with the layout for that style and creates the event reporter once. Style
 * 1 gets the news layout with cover, title, duration and an info line; other styles get the
 * cover-and-title layout. A tap opens the player, sends a play event, reports a click and calls
 * the params listener; each attach to a window reports a show.
 */
package com.bytedance.sdk.dp.proguard.singlecard;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.core.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.core.business.view.DPRoundImageView;
import com.bytedance.sdk.dp.dpsdk_lite.R;
import com.bytedance.sdk.dp.proguard.tracking.VideoEventReporter;
import com.bytedance.sdk.dp.proguard.settings.SettingsManager;
import com.bytedance.sdk.dp.proguard.model.CoverImage;
import com.bytedance.sdk.dp.proguard.model.FeedItem;
import com.bytedance.sdk.dp.proguard.image.ImageLoader;
import com.bytedance.sdk.dp.proguard.image.ImageRequest;
import com.bytedance.sdk.dp.proguard.report.EventReporter;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.TimeFormatter;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

class SingleCardView extends FrameLayout {
    private DPWidgetVideoSingleCardParams cardParams;
    private FeedItem item;
    private String sourceTag;
    /**
     * 0 picks the default layout and the pop-card player, and 1 picks the news layout and the
     * single-card player; any other value, such as 2, gets the default layout, the pop page name
     * and the single-card player.
     */
    private int cardStyle = 0;

    /**
     * Only the first bind creates it, so its page name follows the style at that time; a later
     * bind with another style keeps it.
     */
    private EventReporter reporter;


    public SingleCardView(Context context) {
        super(context);
    }

    /**
     * Layout goes first because it clears and inflates the children; the tap handlers read
     * reporter only when tapped, so creating it afterwards still reaches them.
     */
    private void bindViews() {
        selectLayout();
        initReporter();
    }

    /**
     * The view is bound before it is returned, so the caller only has to add it to a parent.
     */
    public static SingleCardView create(DPWidgetVideoSingleCardParams params, FeedItem item,
            int cardStyle, String sourceTag) {
        Context context = InnerManager.getContext();
        SingleCardView view = new SingleCardView(context);
        view.bind(cardStyle, item, params, sourceTag);
        return view;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LG.d("onAttachedToWindow");
        // Runs on every attach, so removing and adding the view again reports a second show; with
        // no item or listener nothing is sent.
        if (cardParams != null && cardParams.mListener != null && item != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("group_id", item.getGroupId());
            cardParams.mListener.onDPClientShow(map);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LG.d("onDetachedFromWindow");
    }

    // 第一步，根据类型选择视图
    private void selectLayout() {
        // Only the exact value 1 selects the news layout.
        if (cardStyle == 1) {
            bindNewsLayout();
        } else {
            bindDefaultLayout();
        }
    }

    private void initReporter() {
        if (reporter == null) {
            String page = "pop_single_card";
            // Same split as the layout: 1 reports as the inflow card, everything else as the pop
            // card.
            if (cardStyle == 1) {
                page = "inflow_single_card";
            }
            reporter = new EventReporter(null, sourceTag, page, null);
        }
    }

    private void bindNewsLayout() {
        // Removing old children first keeps a second bind from stacking two layouts in this frame.
        removeAllViews();
        View.inflate(InnerManager.getContext(), R.layout.ttdp_video_single_card_news_view, this);
        FrameLayout fl_empty = findViewById(R.id.ttdp_video_single_card_empty_view);
        LinearLayout ll_content = findViewById(R.id.ttdp_video_single_card_content_container);
        // With no item, only the placeholder is shown, and tapping it still opens the player.
        // openVideo does nothing when cardParams is null.
        if (item == null) {
            fl_empty.setVisibility(VISIBLE);
            ll_content.setVisibility(GONE);
            fl_empty.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openVideo();
                }
            });
        } else {
            fl_empty.setVisibility(GONE);
            ll_content.setVisibility(VISIBLE);
            DPRoundImageView iv = findViewById(R.id.ttdp_video_single_card_news_cover);
            ImageView ivPlay = findViewById(R.id.ttdp_video_single_card_news_play);
            TextView tvTitle = findViewById(R.id.ttdp_video_single_card_news_title);
            TextView tvDuration = findViewById(R.id.ttdp_video_single_card_news_duration);
            TextView tvOther = findViewById(R.id.ttdp_video_single_card_news_other);
            if (item == null) {
                return;
            }
            // 加载封面图
            String url = item.getCover() == null? null : item.getCover().getUrl();
            // The first cover-list entry is used only when the main cover gives no URL; with
            // neither, a null URL is passed to the loader.
            if (url == null && item.getCoverList() != null && !item.getCoverList().isEmpty()) {
                url = ((CoverImage) item.getCoverList().get(0)).getUrl();
            }
            // RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888 and has no alpha
            // channel.
            ImageRequest imageRequest = ImageLoader.with(InnerManager.getContext())
                    .load(url)
                    .setTag("draw_video")
                    .setConfig(Bitmap.Config.RGB_565)
                    .build();
            // The request's crop mode and the view's scale type come from the same setting, so the
            // loaded bitmap and the view agree.
            if (!SettingsManager.getInstance().isCenterInside()) {
                imageRequest.centerCrop();
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                imageRequest.centerInside();
                iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
            imageRequest.into(iv);
            iv.setCornerRadius(SettingsManager.getInstance().getCornerRadius());
            if (cardParams != null && cardParams.mIsHidePlay) {
                ivPlay.setVisibility(GONE);
            }
            // Hiding the title only changes visibility; its text is still set below.
            if (cardParams != null && cardParams.mIsHideTitle) {
                tvTitle.setVisibility(GONE);
            }
            // 设置标题
            tvTitle.setText(item.getTitle());
            // 设置时长
            tvDuration.setText(TimeFormatter.format(item.getDuration()));
            // 设置底部一行信息
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            StringBuilder builder = new StringBuilder();
            builder.append("小视频 ");
            // Example: author name A with 12 comments gives "小视频 A 12评论 "; with no author or an
            // empty name, that part and its space are left out.
            if (item.getAuthor() != null && !TextUtils.isEmpty(item.getAuthor().getName())) {
                builder.append(item.getAuthor().getName()).append(" ");
            }
            builder.append(item.getCommentCount());
            builder.append("评论 ");
            // Like the title, the info line is hidden but still filled.
            if (cardParams != null && cardParams.mIsHideBottomInfo) {
                tvOther.setVisibility(GONE);
            }
            tvOther.setText(builder.toString());

            // The listener is set on the whole frame, so a tap anywhere on the card opens the
            // player, then reports the click and passes the item's group id to onDPClick.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openVideo();
                    if (reporter != null && cardParams != null) {
                        // reportClick reads cardParams.mScene, so it runs only when cardParams is
                        // present.
                        reporter.reportClick(cardParams.mScene);
                    }
                    if (cardParams != null && cardParams.mListener != null) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("group_id", item.getGroupId());
                        cardParams.mListener.onDPClick(map);
                    }
                }
            });
        }
    }

    private void bindDefaultLayout() {
        // Same flow as the news layout with the plainer card: the placeholder and its tap when
        // there is no item, otherwise cover and title in the content container.
        removeAllViews();
        View.inflate(InnerManager.getContext(), R.layout.ttdp_video_single_card_view,
                this);
        FrameLayout fl_empty = findViewById(R.id.ttdp_video_single_card_empty_view);
        FrameLayout fl_content = findViewById(R.id.ttdp_video_single_card_content_container);
        if (item == null) {
            fl_empty.setVisibility(VISIBLE);
            fl_content.setVisibility(GONE);
            fl_empty.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openVideo();
                }
            });
        } else {
            fl_empty.setVisibility(GONE);
            fl_content.setVisibility(VISIBLE);
            ImageView roundImageView = findViewById(R.id.ttdp_video_single_card_iv);
            TextView tvTitle = findViewById(R.id.ttdp_video_single_card_tv);
            RelativeLayout rlTitle = findViewById(R.id.ttdp_video_single_card_tv_bg);
            ImageView ivPlay = findViewById(R.id.ttdp_video_single_card_play);
            if (item == null) {
                return;
            }
            // 加载封面图
            String url = item.getCover() == null? null : item.getCover().getUrl();
            if (url == null && item.getCoverList() != null && !item.getCoverList().isEmpty()) {
                url = ((CoverImage) item.getCoverList().get(0)).getUrl();
            }
            // This layout always center-crops; the center-inside setting is not read here.
            ImageLoader.with(InnerManager.getContext())
                    .load(url)
                    .setTag("draw_video")
                    .setConfig(Bitmap.Config.RGB_565)
                    .build()
                    .centerCrop()
                    .into(roundImageView);
            if (cardParams != null && cardParams.mIsHidePlay) {
                ivPlay.setVisibility(GONE);
            }
            // The title's background bar is hidden with it, so no empty strip is left on the
            // cover.
            if (cardParams != null && cardParams.mIsHideTitle) {
                tvTitle.setVisibility(GONE);
                rlTitle.setVisibility(GONE);
            }
            // 设置标题
            tvTitle.setText(item.getTitle());

            // Same tap handling as the news layout: open the player, report the click, then notify
            // onDPClick with the group id.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openVideo();
                    if (reporter != null && cardParams != null) {
                        reporter.reportClick(cardParams.mScene);
                    }
                    if (cardParams != null && cardParams.mListener != null) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("group_id", item.getGroupId());
                        cardParams.mListener.onDPClick(map);
                    }
                }
            });
        }
    }

    private void openVideo() {
        // Style 0 opens the pop-card player; any other style opens the single-card player. Both
        // read cardParams, so nothing is opened when params are null.
        if (cardParams == null) {
            return;
        }
        if (cardStyle == 0) {
            DPDrawPlayActivity.startForPopCard(item,
                    cardParams.mVideoCardInnerAdCodeId,
                    cardParams.mVideoCardInnerNativeAdCodeId,
                    cardParams.mScene,
                    cardParams.mListener,
                    cardParams.mAdListener,
                    cardParams.mReportTopPadding,
                    cardParams.mDisableLuckView);
        } else {
            DPDrawPlayActivity.startForSingleCard(item,
                    cardParams.mVideoCardInnerAdCodeId,
                    cardParams.mVideoCardInnerNativeAdCodeId,
                    cardParams.mScene,
                    cardParams.mListener,
                    cardParams.mAdListener,
                    cardParams.mReportTopPadding,
                    cardParams.mDisableLuckView);
        }
        // Reached only after a player start was requested, so a tap with null params sends no play
        // event.
        reportClick();
    }

    private void reportClick() {
        // Needs non-null cardParams, which openVideo checks before calling. The tag mirrors the
        // player choice: style 0 gives video_pop, and any other style gives video_single_card.
        String openTag = cardStyle == 0 ? "video_pop" : "video_single_card";
        VideoEventReporter.report(openTag, cardParams.mComponentPosition,
                cardParams.mScene, item, null);
    }

    // 绑定数据
    public void bind(int cardStyle, FeedItem item, DPWidgetVideoSingleCardParams params,
            String sourceTag) {
        // All four fields are set before bindViews because the layout, the reporter and the tap
        // handlers read them; a second bind rebuilds the layout with the new values.
        this.cardStyle = cardStyle;
        this.item = item;
        this.cardParams = params;
        this.sourceTag = sourceTag;
        bindViews();
    }

}
