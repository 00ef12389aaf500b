package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for LoadSir's Callback (com.kingja.loadsir:loadsir, not served by Maven Central): one state
 * page (loading, empty, error ...) that a LoadService shows over the page it wraps. A subclass names its
 * layout in onCreateView; the view is inflated once, into the wrapping layout. A tap on it goes to the
 * service's OnReloadListener.
 */
public abstract class Callback {
    private View rootView;
    private OnReloadListener onReloadListener;

    public Callback() {
    }

    /** The layout resource of this state page. */
    protected abstract int onCreateView();

    /** The page's view, inflated into parent on first use (the service calls it). */
    public final View obtainView(Context context, ViewGroup parent, OnReloadListener listener) {
        onReloadListener = listener;
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(onCreateView(), parent, false);
            rootView.setOnClickListener(v -> {
                if (onReloadListener != null) onReloadListener.onReload(v);
            });
        }
        return rootView;
    }

    /** Listener for a tap on a state page: usually loads the page again. */
    public interface OnReloadListener {
        void onReload(View v);
    }
}
