/*
 * Native-data form of one push item. enterDetail opens the draw player for the item, using ad code
 * ids from ConfigManager and the caller's scene and listeners. It then reports the click to both
 * the video reporter and an "inapp_push" event logger.
 */
package com.bytedance.sdk.dp.proguard.push;

import com.bytedance.sdk.dp.DPWidgetInnerPushParams;
import com.bytedance.sdk.dp.core.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.core.business.bunative.BaseNativeData;
import com.bytedance.sdk.dp.proguard.event.EventReporter;
import com.bytedance.sdk.dp.proguard.report.VideoEventReporter;
import com.bytedance.sdk.dp.proguard.config.ConfigManager;
import com.bytedance.sdk.dp.proguard.model.FeedItem;

public class InnerPushNativeData extends BaseNativeData {

    private final DPWidgetInnerPushParams pushParams;
    private final EventReporter eventLogger;

    public InnerPushNativeData(FeedItem feed, String category, DPWidgetInnerPushParams params) {
        super(feed, category);
        pushParams = params;
        // The logger is built once per object from the category passed to the base class and is
        // reused for every click.
        eventLogger = new EventReporter(null, mCategory, "inapp_push", null);
    }

    @Override
    public void enterDetail() {
        // Without a feed nothing opens and no click is reported.
        if (mFeed == null) {
            return;
        }
        DPDrawPlayActivity.openInnerPush(mFeed, ConfigManager.getInstance().getDrawAdCodeId(), ConfigManager.getInstance().getDrawNativeAdCodeId(), pushParams.mScene, pushParams.mListener, pushParams.mAdListener);
        VideoEventReporter.reportClick("video_inner_push", pushParams.mComponentPosition, pushParams.mScene, mFeed, null);
        eventLogger.reportPushClick(pushParams.mScene);
    }
}
