/*
 * Wraps a BaseNativeData as a DPBanner item and exposes the FeedItem it holds, which is read by
 * reflection from its private mFeed field.
 */
package com.bytedance.sdk.dp.proguard.news;

import com.bytedance.sdk.dp.core.business.bunative.BaseNativeData;
import com.bytedance.sdk.dp.core.business.view.DPBanner;
import com.bytedance.sdk.dp.proguard.model.FeedItem;
import com.bytedance.sdk.dp.utils.Reflector;

public class NativeFeedHolder implements DPBanner.Item<FeedItem> {

    public BaseNativeData nativeData;

    public NativeFeedHolder(BaseNativeData nativeData) {
        this.nativeData = nativeData;
    }

    // Reads the feed kept in the native data's private field
    public FeedItem getFeed() {
        // Returns null when the reflective lookup throws DPReflectedException. A field holding
        // some other type would fail the cast instead.
        try {
            return (FeedItem) Reflector.on("com.bytedance.sdk.dp.core.business.bunative.BaseNativeData", true, this.getClass().getClassLoader())
                    .field("mFeed").get(nativeData);
        } catch (Reflector.DPReflectedException e) {
            e.printStackTrace();
        }
        return null;
    }
}
