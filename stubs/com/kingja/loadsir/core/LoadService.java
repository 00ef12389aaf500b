package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for LoadSir's LoadService (not served by Maven Central). It puts a FrameLayout (the load layout)
 * where the target view stood in its parent, with the target's layout params, and the target inside it.
 * showCallback(X) shows state page X over the target (the target is hidden); showSuccess() shows the target
 * again. setCallBack(X, transport) hands X's view to the transport, to change it before it is shown.
 */
public class LoadService<T> {
    private final FrameLayout loadLayout;
    private final View target;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private Class<? extends Callback> current;

    LoadService(View target, Callback.OnReloadListener onReloadListener) {
        this.target = target;
        this.onReloadListener = onReloadListener;
        Context context = target.getContext();
        loadLayout = new FrameLayout(context);
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams params = target.getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            parent.removeViewAt(index);
            parent.addView(loadLayout, index, params);
        } else if (params != null) {
            loadLayout.setLayoutParams(params);
        }
        loadLayout.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showSuccess() {
        detachCurrent();
        target.setVisibility(View.VISIBLE);
    }

    public void showCallback(Class<? extends Callback> callback) {
        Callback page = obtain(callback);
        View view = page.obtainView(loadLayout.getContext(), loadLayout, onReloadListener);
        if (current != callback) {
            detachCurrent();
            if (view.getParent() == null) loadLayout.addView(view);
            current = callback;
        }
        target.setVisibility(View.INVISIBLE);
        view.setVisibility(View.VISIBLE);
        view.bringToFront();
    }

    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        Callback page = obtain(callback);
        transport.order(loadLayout.getContext(), page.obtainView(loadLayout.getContext(), loadLayout, onReloadListener));
        return this;
    }

    private void detachCurrent() {
        if (current == null) return;
        Callback page = callbacks.get(current);
        View view = page.obtainView(loadLayout.getContext(), loadLayout, onReloadListener);
        loadLayout.removeView(view);
        current = null;
    }

    /**
     * This makes any callback class on first use; LoadSir shows only callbacks registered with its
     * builder and throws otherwise.
     */
    private Callback obtain(Class<? extends Callback> callback) {
        Callback page = callbacks.get(callback);
        if (page == null) {
            try {
                page = callback.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot make callback " + callback.getName(), e);
            }
            callbacks.put(callback, page);
        }
        return page;
    }
}
