/*
 * Times when an ad for one ad slot is offered, using a Handler to schedule attempts. The
 * constructor registers a bus listener and queues a first attempt after the configured awake
 * delay. Each attempt does one of three things: it re-queues itself when showing is blocked, it
 * requests a load and waits for a matching AdLoadedEvent, or it hands a ready ad off in a posted
 * InsertAdEvent. When the ad closes or the event finishes, scheduleLoop queues the next attempt if
 * looping is enabled. The runnables, the listener and the ad callbacks all share the plain flag
 * fields, and release() stops all of them.
 */
package com.bytedance.sdk.dp.proguard.news;

import android.os.Handler;

import com.bytedance.sdk.dp.proguard.sharedialog.AdHandle;
import com.bytedance.sdk.dp.proguard.sharedialog.AdLoader;
import com.bytedance.sdk.dp.proguard.sharedialog.AdManager;
import com.bytedance.sdk.dp.proguard.bus.Event;
import com.bytedance.sdk.dp.proguard.bus.EventBus2;
import com.bytedance.sdk.dp.proguard.bus.EventListener2;
import com.bytedance.sdk.dp.proguard.events.AdLoadedEvent;
import com.bytedance.sdk.dp.proguard.events.InsertAdEvent;
import com.bytedance.sdk.dp.proguard.settings.SettingsManager;
import com.bytedance.sdk.dp.utils.LG;

class InsertTimerTask {
    private final Handler handler;
    private final AdLoader adSlot;
    /**
     * Cleared only by release() or by an awake setting of -1. Once it is false, tryShowAd and
     * scheduleLoop return at once, and nothing sets it back to true.
     */
    private boolean timerEnabled = true;
    /**
     * Set only while a load requested by tryShowAd is pending. The listener ignores load events
     * while it is false, so a load of the same code id started elsewhere does not trigger a show.
     */
    private boolean waitingForAd = false;
    private boolean canShow = true;
    /**
     * Showing is blocked only when canShow is false and this count is zero. A positive count lets
     * attempts proceed even with canShow false.
     */
    private int activeCount;
    // Shows the ad as soon as the requested one has been loaded
    private final EventListener2 interactionListener = new EventListener2() {
        @Override
        public void onEvent(Event event) {
            if (event instanceof AdLoadedEvent) {
                String codeId = ((AdLoadedEvent) event).getCodeId();
                // The match is by code id, and a null code id on either side never matches.
                if (codeId != null && adSlot != null && codeId.equals(adSlot.getCodeId()) && waitingForAd) {
                    waitingForAd = false;
                    // Queued timer attempts are dropped so that the freshly loaded ad is shown
                    // once, now, rather than again by a pending runnable.
                    handler.removeCallbacks(loopRunnable);
                    handler.removeCallbacks(delayRunnable);
                    tryShowAd();
                }
            }
        }
    };

    InsertTimerTask(Handler handler, AdLoader adSlot) {
        this.handler = handler;
        this.adSlot = adSlot;
        EventBus2.getInstance().register(interactionListener);
        // Because scheduling starts in the constructor, the listener stays registered and attempts
        // keep coming until release() is called.
        startTimer();
    }

    public void setCanShow(boolean canShow) {
        this.canShow = canShow;
    }

    public void updateActiveCount(boolean increment) {
        if (increment) {
            activeCount += 1;
        } else {
            activeCount -= 1;
        }
        // Extra decrements are clamped: from 0, a decrement gives -1, which is reset to 0.
        if (activeCount < 0) {
            activeCount = 0;
        }
    }

    public void release() {
        timerEnabled = false;
        EventBus2.getInstance().unregister(interactionListener);
        handler.removeCallbacks(loopRunnable);
        handler.removeCallbacks(delayRunnable);
    }

    /**
     * There are two runnables with identical bodies so that the initial delayed attempt and the
     * repeating loop attempt can be cancelled independently with removeCallbacks.
     */
    private final Runnable loopRunnable = new Runnable() {
        @Override
        public void run() {
            tryShowAd();
        }
    };

    private final Runnable delayRunnable = new Runnable() {
        @Override
        public void run() {
            tryShowAd();
        }
    };

    private void startTimer() {
        int awake = SettingsManager.getInstance().getInteractionAwake();
        LG.d("InsertTimerTask", "news interaction awake: " + awake);
        // The value -1 turns the timer off for good. Otherwise the value is a delay in seconds;
        // for example, 5 posts the first attempt after 5000 ms.
        if (awake == -1) {
            timerEnabled = false;
            return;
        }
        handler.removeCallbacks(delayRunnable);
        handler.postDelayed(delayRunnable, awake * 1000L);
    }

    private void tryShowAd() {
        if (!timerEnabled) {
            return;
        }
        // When showing is blocked, the attempt is retried on the loop schedule. If looping is off,
        // nothing is re-queued, and the task stays idle.
        if (!canShow && activeCount <= 0) {
            LG.d("InsertTimerTask", "not can show result: " + canShow + ", " + activeCount);
            scheduleLoop();
            return;
        }
        AdHandle adHandle = AdManager.getInstance().getAd(adSlot);
        // When no ad is ready, the task marks itself as waiting, cancels both timers and requests
        // a load. Showing resumes from the listener once the matching load event arrives.
        if (adHandle == null) {
            waitingForAd = true;
            handler.removeCallbacks(loopRunnable);
            handler.removeCallbacks(delayRunnable);
            AdManager.getInstance().loadAd(adSlot, 0);
            return;
        }
        waitingForAd = false;
        // Only the close callback drives the schedule; the other callbacks just log.
        adHandle.setInteractionListener(new AdHandle.InteractionListener() {
            @Override
            public void onAdShow(AdHandle adHandle) {
                LG.d("InsertTimerTask", "onAdShow");
            }

            @Override
            public void onAdVideoBarClick(AdHandle adHandle) {
                LG.d("InsertTimerTask", "onAdVideoBarClick");
            }

            @Override
            public void onAdClose(AdHandle adHandle) {
                LG.d("InsertTimerTask", "onAdClose");
                scheduleLoop();
            }

            @Override
            public void onVideoComplete(AdHandle adHandle) {
                LG.d("InsertTimerTask", "onVideoComplete");
            }

            @Override
            public void onSkippedVideo(AdHandle adHandle) {
                LG.d("InsertTimerTask", "onSkippedVideo");
            }
        });
        // The ad is not displayed here. It is packed with the slot's scene and code id into an
        // InsertAdEvent and posted, and the event's finish callback restarts the loop.
        InsertAdEvent runner = new InsertAdEvent();
        runner.setScene(adSlot.getScene());
        runner.setCodeId(adSlot.getCodeId());
        runner.setAd(adHandle);
        runner.setOnFinish(new Runnable() {
            @Override
            public void run() {
                scheduleLoop();
            }
        });
        runner.post();
    }

    /**
     * Both onAdClose and the event's finish callback can reach this method. Removing callbacks
     * before postDelayed keeps at most one loop attempt queued.
     */
    private void scheduleLoop() {
        if (!timerEnabled) {
            return;
        }
        LG.d("InsertTimerTask", "news interaction loop: " + SettingsManager.getInstance().isInteractionLoop());
        LG.d("InsertTimerTask", "news interaction loop: " + SettingsManager.getInstance().getInteractionLoopInterval());
        if (SettingsManager.getInstance().isInteractionLoop()) {
            // Negative intervals are clamped to 0. For example, -3 posts with no delay, and 30
            // posts after 30000 ms.
            int interval = Math.max(SettingsManager.getInstance().getInteractionLoopInterval(), 0);
            handler.removeCallbacks(loopRunnable);
            handler.postDelayed(loopRunnable, interval * 1000L);
            return;
        }
        // With looping off, any queued loop attempt is cancelled and the task goes idle.
        handler.removeCallbacks(loopRunnable);
    }
}
