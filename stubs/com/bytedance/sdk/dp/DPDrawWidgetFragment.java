/*
 * Stand-in for the short-drama content SDK's drama feed widget (what DPSdk.factory().createDraw gives): the SDK is a
 * service (its dramas come from ByteDance's servers) and is not rebuilt here. This is a plain placeholder feed: a
 * solid-coloured page that shows the drama and episode it "plays". Episodes play for febore.dp.episodeMs (default
 * 30000) while the page is resumed and follow each other; in the feed the first dramaFree episodes of a drama are
 * free and the next one is locked: it is not played, the drama listener hears onDPEpisodeLocked, and "进入短剧" hands
 * the drama to the host's enter delegate. "下一部" moves to the next drama (onDPVideoOver for the one left,
 * onDPPageChange). With adOffset > 0 a placeholder ad page plays after every adOffset episodes (IDPAdListener).
 * The listeners hear play/pause/continue/completion in that order, as the SDK gives them.
 */
package com.bytedance.sdk.dp;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import java.util.HashMap;
import java.util.Map;

public class DPDrawWidgetFragment extends Fragment implements IDPWidget {
    private enum State { IDLE, EPISODE, AD, LOCKED }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable playEnd = this::onPlayEnd;
    private DPWidgetDrawParams params = DPWidgetDrawParams.obtain();
    private State state = State.IDLE;
    private long dramaId;
    private int episode;
    private int position;
    private int playedSinceAd;
    private int adCount;
    private long remaining;
    private long endAt;
    private boolean running;
    private TextView title;
    private TextView status;

    static DPDrawWidgetFragment create(DPWidgetDrawParams params) {
        DPDrawWidgetFragment fragment = new DPDrawWidgetFragment();
        if (params != null) {
            fragment.params = params;
        }
        return fragment;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        root.setBackgroundColor(Color.rgb(33, 33, 33));
        LinearLayout column = new LinearLayout(requireContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        int top = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, params.titleTopMargin,
                getResources().getDisplayMetrics());
        column.setPadding(0, top, 0, 0);
        title = text(22f);
        status = text(14f);
        column.addView(title);
        column.addView(status);
        if (!params.hideDramaEnter) {
            column.addView(button("进入短剧", v -> enterDrama()));
        }
        column.addView(button("下一部", v -> nextDrama()));
        if (!params.hideClose && params.closeListener != null) {
            column.addView(button("关闭", params.closeListener));
        }
        root.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        running = true;
        if (state == State.IDLE) {
            dramaId = params.topDramaId > 0 ? params.topDramaId : 1L;
            episode = 1;
            startEpisode();
        } else if (state == State.EPISODE || state == State.AD) {
            if (state == State.EPISODE) {
                if (params.listener != null) {
                    params.listener.onDPVideoContinue(episodeMap());
                }
            } else if (params.adListener != null) {
                params.adListener.onDPAdPlayContinue(adMap());
            }
            schedule(remaining);
        }
        render();
    }

    @Override
    public void onPause() {
        super.onPause();
        running = false;
        if (state == State.EPISODE || state == State.AD) {
            remaining = Math.max(0L, endAt - SystemClock.uptimeMillis());
            handler.removeCallbacks(playEnd);
            if (state == State.EPISODE) {
                if (params.listener != null) {
                    params.listener.onDPVideoPause(episodeMap());
                }
            } else if (params.adListener != null) {
                params.adListener.onDPAdPlayPause(adMap());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacks(playEnd);
        title = null;
        status = null;
    }

    private int freeEpisodes() {
        return params.dramaFree > 0 ? params.dramaFree : 1;
    }

    private IDPDramaListener dramaListener() {
        return params.dramaDetailConfig != null ? params.dramaDetailConfig.listener : null;
    }

    private void startEpisode() {
        if (episode > freeEpisodes()) {
            state = State.LOCKED;
            IDPDramaListener drama = dramaListener();
            if (drama != null) {
                drama.onDPEpisodeLocked(episodeMap());
            }
            render();
            return;
        }
        state = State.EPISODE;
        Map<String, Object> map = episodeMap();
        if (params.listener != null) {
            params.listener.onDPVideoPlay(map);
        }
        IDPDramaListener drama = dramaListener();
        if (drama != null) {
            drama.onDPVideoPlay(map);
        }
        schedule(Long.getLong("febore.dp.episodeMs", 30000L));
        render();
    }

    private void startAd() {
        state = State.AD;
        adCount++;
        if (params.adListener != null) {
            params.adListener.onDPAdShow(adMap());
            params.adListener.onDPAdPlayStart(adMap());
        }
        schedule(Long.getLong("febore.ad.playMs", 15000L));
        render();
    }

    private void schedule(long millis) {
        remaining = millis;
        endAt = SystemClock.uptimeMillis() + millis;
        if (running) {
            handler.removeCallbacks(playEnd);
            handler.postDelayed(playEnd, millis);
        }
    }

    private void onPlayEnd() {
        if (state == State.AD) {
            if (params.adListener != null) {
                params.adListener.onDPAdPlayComplete(adMap());
            }
            episode++;
            startEpisode();
            return;
        }
        if (state != State.EPISODE) {
            return;
        }
        Map<String, Object> map = episodeMap();
        if (params.listener != null) {
            params.listener.onDPVideoCompletion(map);
        }
        IDPDramaListener drama = dramaListener();
        if (drama != null) {
            drama.onDPVideoCompletion(map);
        }
        playedSinceAd++;
        if (params.adOffset > 0 && playedSinceAd >= params.adOffset) {
            playedSinceAd = 0;
            startAd();
        } else {
            episode++;
            startEpisode();
        }
    }

    private void nextDrama() {
        handler.removeCallbacks(playEnd);
        if (state == State.EPISODE && params.listener != null) {
            params.listener.onDPVideoOver(episodeMap());
        }
        position++;
        if (params.listener != null) {
            params.listener.onDPPageChange(position);
        }
        dramaId++;
        episode = 1;
        startEpisode();
    }

    private void enterDrama() {
        DPDramaDetailConfig config = params.dramaDetailConfig;
        if (config != null && config.enterDelegate != null) {
            config.enterDelegate.onEnter(requireContext(), dramaId, episode);
        }
    }

    private Map<String, Object> episodeMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("drama_id", dramaId);
        map.put("index", episode);
        return map;
    }

    private Map<String, Object> adMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("ad_id", adCount);
        return map;
    }

    private void render() {
        if (title == null) {
            return;
        }
        if (state == State.AD) {
            title.setText("Ad");
            status.setText("");
            return;
        }
        title.setText(params.hideDramaInfo ? "第" + episode + "集" : "短剧 " + dramaId + " · 第" + episode + "集");
        status.setText(state == State.LOCKED ? "未解锁，进入短剧观看" : "播放中");
    }

    private TextView text(float sp) {
        TextView view = new TextView(requireContext());
        view.setTextColor(Color.WHITE);
        view.setTextSize(sp);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private Button button(String label, View.OnClickListener onClick) {
        Button button = new Button(requireContext());
        button.setText(label);
        button.setOnClickListener(onClick);
        return button;
    }
}
