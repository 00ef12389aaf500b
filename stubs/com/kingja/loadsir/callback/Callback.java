package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for LoadSir's Callback (com.kingja.loadsir:loadsir, not served by Maven Central): one state
 * page (loading, empty, error ...) that a LoadService shows over the page it wraps. A subclass names its
 * layout in onCreateView; the view is inflated once, into the wrapping layout. A tap on it goes to
 * onReloadEvent and, unless that returns true, to the service's OnReloadListener.
 */
public abstract class Callback {
    private View rootView;
    private OnReloadListener onReloadListener;

    public Callback() {
    }

    /** The layout resource of this state page. */
    protected abstract int onCreateView();

    /** Called once the view is inflated. */
    protected void onViewCreate(Context context, View view) {
    }

    /** Called each time the page is shown. */
    public void onAttach(Context context, View view) {
    }

    /** Called each time the page is taken away. */
    public void onDetach() {
    }

    /** Return true to take the tap here instead of passing it to the reload listener. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** The page's view, inflated into parent on first use (the service calls it). */
    public final View obtainView(Context context, ViewGroup parent, OnReloadListener listener) {
        onReloadListener = listener;
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(onCreateView(), parent, false);
            final View view = rootView;
            view.setOnClickListener(v -> {
                if (onReloadEvent(context, view)) return;
                if (onReloadListener != null) onReloadListener.onReload(v);
            });
            onViewCreate(context, view);
        }
        return rootView;
    }

    /** Listener for a tap on a state page: usually loads the page again. */
    public interface OnReloadListener {
        void onReload(View v);
    }
}
