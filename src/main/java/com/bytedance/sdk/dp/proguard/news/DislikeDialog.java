/*
 * Shows a bottom-anchored dialog that lists a feed item's dislike reasons as tappable labels in a
 * flex-wrapped RecyclerView. Callers build it through create or the chained setters and then call
 * show. The first show runs onCreate, which inflates the layout and binds labels from the item set
 * beforehand. A label tap goes from LabelAdapter to an inner listener that forwards the reason to
 * the caller's DislikeListener and then dismisses. Touching outside, or tapping the outside view
 * or the close button, dismisses without a callback.
 */
package com.bytedance.sdk.dp.proguard.news;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.core.business.flexlayout.FlexboxItemDecoration;
import com.bytedance.sdk.dp.core.business.flexlayout.FlexboxLayoutManager;
import com.bytedance.sdk.dp.dpsdk_lite.R;
import com.bytedance.sdk.dp.proguard.model.DislikeReason;
import com.bytedance.sdk.dp.proguard.model.FeedItem;

import java.util.List;

public class DislikeDialog extends Dialog {

    /**
     * Read only in bindLabels during onCreate, so it must be set before the first show; changing
     * it later does not rebind the labels.
     */
    private FeedItem item;
    /**
     * May be null; a label tap then only dismisses the dialog.
     */
    private DislikeListener listener;

    /**
     * Chains the setters so the item and listener are in place before show triggers onCreate.
     */
    public static DislikeDialog create(Context context, FeedItem item, DislikeListener listener) {
        return new DislikeDialog(context).setItem(item).setListener(listener);
    }

    public DislikeDialog(@NonNull Context context) {
        super(context, R.style.ttdp_news_dislike_dialog);
    }

    public DislikeDialog setItem(FeedItem item) {
        this.item = item;
        return this;
    }

    public DislikeDialog setListener(DislikeListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ttdp_layout_dislike_label_dialog);
        // Both a touch outside and the back key cancel the dialog.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        bindLabels();
    }

    @Override
    public void show() {
        // Window params change only after super.show, so on the first show the content from
        // onCreate is already set. Gravity BOTTOM with full width and wrapped height anchors the
        // dialog to the bottom edge, and the decor padding is cleared. Any failure here is
        // swallowed, and the dialog stays shown with its style's layout.
        super.show();
        if (getWindow() != null) {
            try {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                getWindow().getDecorView().setPadding(0, 0, 0, 0);
                getWindow().setAttributes(lp);
            } catch (Throwable e) {
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * The label list gets an adapter only when the item has a non-null, non-empty reason list;
     * otherwise only the two dismiss handlers are wired.
     */
    private void bindLabels() {
        RecyclerView labelRv = findViewById(R.id.ttdp_dislike_label_recyclerview);
        if (item != null) {
            List<DislikeReason> labels = item.getDislikeReasons();
            if (labels != null && !labels.isEmpty()) {
                FlexboxLayoutManager flm = new FlexboxLayoutManager(getContext());
                flm.c(1);
                flm.b(0);
                flm.d(0);
                labelRv.setLayoutManager(flm);
                LabelAdapter labelAdapter = new LabelAdapter(labels);
                // Each selection reaches the caller's listener first and then closes the dialog,
                // so the caller sees the reason while the dialog is still showing.
                labelAdapter.setListener(new DislikeListener() {
                    @Override
                    public void onSelected(DislikeReason label) {
                        if (listener != null) {
                            listener.onSelected(label);
                        }
                        dismiss();
                    }
                });
                labelRv.setAdapter(labelAdapter);
                FlexboxItemDecoration labelDecoration = new FlexboxItemDecoration(getContext());
                // The drawable is fully transparent (alpha 0) with an intrinsic width of 20 px, so
                // the decoration can take its size but paints nothing visible.
                ShapeDrawable sd = new ShapeDrawable(new RectShape());
                sd.setIntrinsicWidth(20);
                sd.setAlpha(0);
                labelDecoration.setDrawable(sd);
                labelRv.addItemDecoration(labelDecoration);
            }
        }

        findViewById(R.id.ttdp_outside).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.ttdp_news_dislike_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Callback for a chosen reason, also reused internally to link the adapter to the dialog.
     */
    interface DislikeListener {
        void onSelected(DislikeReason label);
    }

    private static class LabelViewHolder extends RecyclerView.ViewHolder {

        public LabelViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Binds one inflated label per reason, reading from the list passed in.
     */
    private static class LabelAdapter extends RecyclerView.Adapter<LabelViewHolder> {

        private final List<DislikeReason> labels;
        private DislikeListener listener;

        LabelAdapter(List<DislikeReason> labels) {
            this.labels = labels;
        }

        @NonNull
        @Override
        public LabelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return inflateItem(parent, viewType);
        }

        public LabelViewHolder inflateItem(ViewGroup parent, int viewType) {

            return new LabelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ttdp_dislike_label, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull LabelViewHolder holder, int position) {
            bindItem(holder, position);
        }

        /**
         * Expects the inflated root to be a FrameLayout whose first child is the TextView; any
         * other layout fails the casts. A null reason leaves the text unset, but tapping it still
         * reports null to the listener.
         */
        public void bindItem(LabelViewHolder holder, int position) {
            final DislikeReason label = labels.get(position);
            FrameLayout fl = (FrameLayout) holder.itemView;
            TextView labelTv = (TextView) fl.getChildAt(0);
            if (label != null) {
                labelTv.setText(label.getName());
            }
            labelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSelected(label);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, though the dialog only builds the adapter for a
            // non-empty one.
            return labels == null ? 0 : labels.size();
        }

        public void setListener(DislikeListener listener) {
            this.listener = listener;
        }
    }
}
