/*
 * Requests page configuration on demand and sends a PageUpdateEvent when the response holds a
 * non-empty page. An AtomicBoolean marks a request in flight, so a call to update made before the
 * callback arrives is ignored. Both callbacks clear that mark, so the next call can send a new
 * request.
 */
package com.bytedance.sdk.dp.proguard.support;

import com.bytedance.sdk.dp.proguard.callback.ApiCallback;
import com.bytedance.sdk.dp.proguard.event.PageUpdateEvent;
import com.bytedance.sdk.dp.proguard.model.PageInfo;
import com.bytedance.sdk.dp.proguard.request.RequestManager;
import com.bytedance.sdk.dp.proguard.response.ConfigResponse;

import java.util.concurrent.atomic.AtomicBoolean;

public class UpdateManager {
    private volatile static UpdateManager instance;
    /**
     * Set to true once a response with a page count above zero has arrived; it is never reset.
     */
    private boolean hasData = false;
    private final AtomicBoolean updating = new AtomicBoolean(false);

    private UpdateManager() {
    }

    public static UpdateManager getInstance() {
        if (instance == null) {
            synchronized (UpdateManager.class) {
                if (instance == null) {
                    instance = new UpdateManager();
                }
            }
        }
        return instance;
    }

    public void update() {
        requestUpdate();
    }

    private void requestUpdate() {
        // Calls made while a request is in flight are dropped rather than queued, so they do not
        // cause a later fetch.
        if (updating.get()) {
            return;
        }

        updating.set(true);
        RequestManager.fetchConfig(new ApiCallback<ConfigResponse>() {
            @Override
            public void onSuccess(ConfigResponse data) {
                updating.set(false);
                PageInfo pageInfo = data.getPageInfo();
                // A missing page, or a count of zero or less, sends no event, but updating has
                // already been cleared above so later updates still go out.
                if (pageInfo != null && pageInfo.getCount() > 0) {
                    hasData = true;
                    PageUpdateEvent event = new PageUpdateEvent(pageInfo.getCount(), pageInfo.getContent());
                    event.send();
                }
            }

            @Override
            public void onError(int code, String message, ConfigResponse data) {
                // On error the in-flight mark is cleared, so the next call to update can try
                // again.
                updating.set(false);
            }
        });
    }
}
