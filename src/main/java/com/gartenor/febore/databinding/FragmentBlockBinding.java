/*
 * Holds the root LinearLayout of the block fragment layout and creates it either by inflating that
 * layout or by wrapping an existing view.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartenor.febore.R;

public final class FragmentBlockBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;


    private FragmentBlockBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachment off and adds the view afterwards when attachToParent is
        // true, so the parent's layout params still apply to the inflated root.
        View root = inflater.inflate(R.layout.fragment_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBlockBinding bind(@NonNull View rootView) {
        // A null view fails at once with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        // The cast throws ClassCastException if the given root is not a LinearLayout.
        return new FragmentBlockBinding((LinearLayout) rootView);
    }
}
