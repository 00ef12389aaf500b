/*
 * Gives code typed, direct access to the views of the upgrade layout: a FrameLayout root, one
 * plain View and six TextViews. Both inflate methods end in bind, and bind can also be called on a
 * root that was inflated elsewhere. bind looks up each child by id in a fixed order and builds the
 * holder only when all seven are present; otherwise it throws with the name of the first id it
 * could not find. The fields are final, so a holder never changes after bind returns it.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartenor.febore.R;

public final class FragmentUpgradeBinding implements ViewBinding {
    /**
     * getRoot hands this back, and bind casts the given root to FrameLayout, so the layout's top
     * element must be one.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TextView downloadProgress;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView upgradeFeature;

    @NonNull
    public final TextView upgradeInfo;

    /**
     * Private, so bind is the only way to make an instance, and bind passes only views it has
     * checked for null.
     */
    private FragmentUpgradeBinding(@NonNull FrameLayout rootView, @NonNull View bottomLine,
            @NonNull TextView cancelButton, @NonNull TextView confirmButton,
            @NonNull TextView downloadProgress, @NonNull TextView title,
            @NonNull TextView upgradeFeature, @NonNull TextView upgradeInfo) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.downloadProgress = downloadProgress;
        this.title = title;
        this.upgradeFeature = upgradeFeature;
        this.upgradeInfo = upgradeInfo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false leaves the view unattached, and no parent layout parameters are
        // applied to its root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUpgradeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so root is always the layout's own top view. Inflating
        // with true would return the parent instead, and bind would then search the wrong view, so
        // attaching is done by hand just after.
        View root = inflater.inflate(R.layout.fragment_upgrade, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUpgradeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is set before each lookup, so a break leaves the failing id in it. The order of the
        // checks decides which id is reported: with cancel_button and title both absent, the
        // message names cancel_button.
        missingId: {
            id = R.id.bottom_line;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.download_progress;
            TextView downloadProgress = ViewBindings.findChildViewById(rootView, id);
            if (downloadProgress == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.upgrade_feature;
            TextView upgradeFeature = ViewBindings.findChildViewById(rootView, id);
            if (upgradeFeature == null) {
                break missingId;
            }

            id = R.id.upgrade_info;
            TextView upgradeInfo = ViewBindings.findChildViewById(rootView, id);
            if (upgradeInfo == null) {
                break missingId;
            }

            return new FragmentUpgradeBinding((FrameLayout) rootView, bottomLine, cancelButton,
                    confirmButton, downloadProgress, title, upgradeFeature, upgradeInfo);
        }
        // getResourceName gives the full package:id/name form of the id, so the message names the
        // view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
