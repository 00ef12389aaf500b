package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

/**
 * Stand-in for LoadSir (com.kingja.loadsir:loadsir, not served by Maven Central): register(view, listener)
 * wraps a view so that state pages (loading, empty, error: Callback subclasses) can be swapped in over it.
 * The app sets up no builder, so each Callback class is made (through its no-argument constructor) the
 * first time it is shown.
 */
public class LoadSir {
    private static volatile LoadSir defaultInstance;

    private LoadSir() {
    }

    public static LoadSir getDefault() {
        if (defaultInstance == null) {
            synchronized (LoadSir.class) {
                if (defaultInstance == null) defaultInstance = new LoadSir();
            }
        }
        return defaultInstance;
    }

    public <T> LoadService<T> register(View target, Callback.OnReloadListener onReloadListener) {
        return new LoadService<>(target, onReloadListener);
    }
}
