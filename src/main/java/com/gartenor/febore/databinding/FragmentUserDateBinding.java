/*
 * Gives code typed, direct access to the views of the user date layout: a LinearLayout root, four
 * TextViews and a RecyclerView. Both inflate methods end in bind, and bind can also be given a
 * root inflated elsewhere. bind looks up each child by id in a fixed order and returns a holder
 * only when all five are found; otherwise it throws, naming the first id that was missing.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartenor.febore.R;

public final class FragmentUserDateBinding implements ViewBinding {
    /**
     * bind casts the passed root to LinearLayout, so binding a view whose top element is another
     * type throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnClearTime;

    @NonNull
    public final TextView btnEndTime;

    @NonNull
    public final TextView btnSendMessage;

    @NonNull
    public final TextView btnStartTime;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private; instances come only from bind, after every view has been checked for null.
     */
    private FragmentUserDateBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClearTime,
            @NonNull TextView btnEndTime, @NonNull TextView btnSendMessage,
            @NonNull TextView btnStartTime, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnClearTime = btnClearTime;
        this.btnEndTime = btnEndTime;
        this.btnSendMessage = btnSendMessage;
        this.btnStartTime = btnStartTime;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserDateBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false leaves the new view unattached, so the caller must add getRoot
        // to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached so that root is the layout's own LinearLayout rather than the
        // parent; the optional attach follows by hand.
        View root = inflater.inflate(R.layout.fragment_user_date, parent, false);
        // When attachToParent is true, parent must not be null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserDateBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Checks run in declaration order and stop at the first miss, so if btnEndTime and
            // recyclerView are both absent, only btnEndTime is reported.
            id = R.id.btnClearTime;
            TextView btnClearTime = ViewBindings.findChildViewById(rootView, id);
            if (btnClearTime == null) {
                break missingId;
            }

            id = R.id.btnEndTime;
            TextView btnEndTime = ViewBindings.findChildViewById(rootView, id);
            if (btnEndTime == null) {
                break missingId;
            }

            id = R.id.btnSendMessage;
            TextView btnSendMessage = ViewBindings.findChildViewById(rootView, id);
            if (btnSendMessage == null) {
                break missingId;
            }

            id = R.id.btnStartTime;
            TextView btnStartTime = ViewBindings.findChildViewById(rootView, id);
            if (btnStartTime == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // The lookup result is typed by this assignment, so a view with this id that is not a
            // RecyclerView fails here with ClassCastException.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new FragmentUserDateBinding((LinearLayout) rootView, btnClearTime, btnEndTime,
                    btnSendMessage, btnStartTime, recyclerView);
        }
        // The message carries the resource name, not the raw number, so the missing view can be
        // traced to the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
