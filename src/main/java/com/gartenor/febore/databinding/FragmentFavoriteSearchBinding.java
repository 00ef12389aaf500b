/*
 * Wraps the inflated root of fragment_favorite_search and keeps no child view fields. inflate
 * builds the view tree and hands it to bind, which checks for null and casts.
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

/**
 * View binding for fragment_favorite_search; the root must be a LinearLayout. The search title and
 * the list come from its includes and are bound by their own include bindings.
 */
public final class FragmentFavoriteSearchBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;


    private FragmentFavoriteSearchBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFavoriteSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFavoriteSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; attachToParent is applied below and then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_favorite_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFavoriteSearchBinding bind(@NonNull View rootView) {
        // Rejects null with a NullPointerException naming rootView, before the cast runs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        // No child lookups are made, so bind cannot fail on a missing id, only on a null root or a
        // root that is not a LinearLayout.
        return new FragmentFavoriteSearchBinding((LinearLayout) rootView);
    }
}
