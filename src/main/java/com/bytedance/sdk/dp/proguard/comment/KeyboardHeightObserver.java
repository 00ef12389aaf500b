/*
 * Detects the soft keyboard opening and closing by comparing the root view's height with the
 * visible window frame on every global layout pass. It registers itself when constructed and
 * notifies its listeners only on a change of state.
 */
package com.bytedance.sdk.dp.proguard.comment;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

public class KeyboardHeightObserver implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View rootView;
    private boolean keyboardVisible;
    private final List<KeyboardListener> listeners = new LinkedList<>();
    private int keyboardHeight;

    public KeyboardHeightObserver(View rootView) {
        this(rootView, false);
    }

    /**
     * The flag sets the starting state, so a keyboard already open at construction is not reported
     * as newly shown.
     */
    public KeyboardHeightObserver(View rootView, boolean visible) {
        this.rootView = rootView;
        this.keyboardVisible = visible;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }


    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int contentHeight = rootView.getRootView().getHeight();
        // For example, a root height of 2340 with a visible frame from 0 to 1500 gives 840, above
        // the 500 threshold, so a hidden keyboard is reported shown with 840; exactly 500 changes
        // nothing in either state.
        int keyboardHeight = contentHeight - (r.bottom - r.top);
        if (!keyboardVisible && keyboardHeight > 500) {
            keyboardVisible = true;
            notifyKeyboardShown(keyboardHeight);
        } else if (keyboardVisible && keyboardHeight < 500) {
            keyboardVisible = false;
            notifyKeyboardHidden();
        }
    }

    public void addListener(KeyboardListener listener) {
        listeners.add(listener);
    }

    private void notifyKeyboardShown(int keyboardHeight) {
        this.keyboardHeight = keyboardHeight;
        for (KeyboardListener listener : listeners) {
            if (listener != null) {
                listener.onKeyboardShown(keyboardHeight);
            }
        }
    }

    private void notifyKeyboardHidden() {
        for (KeyboardListener listener : listeners) {
            if (listener != null) {
                listener.onKeyboardHidden();
            }
        }
    }

    public interface KeyboardListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden();
    }

}
