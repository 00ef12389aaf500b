/*
 * Asks the user to confirm deleting one item, identified by the id passed to showForId. Cancel
 * reports onCancel and delete reports onDelete with that id, and both then close the dialog.
 * Because back presses and outside touches are disabled in onCreate, only these two buttons close
 * it.
 */
package com.bytedance.sdk.dp.proguard.comment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.bytedance.sdk.dp.dpsdk_lite.R;

public class DeleteConfirmDialog extends Dialog {

    private CommentDeleteCallback listener;
    private TextView cancelView;
    private TextView deleteView;
    private String deleteId;

    /**
     * Shared by the cancel button; the callback is optional and the dialog closes either way.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        }
    };

    public static DeleteConfirmDialog newInstance(Context context) {
        return new DeleteConfirmDialog(context);
    }

    public DeleteConfirmDialog(Context context) {
        super(context);
    }

    public void setListener(CommentDeleteCallback listener) {
        this.listener = listener;
    }

    /**
     * Stores the id before showing, so the delete button reports the id of the most recent call.
     */
    public void showForId(String id) {
        this.deleteId = id;
        this.show();
    }

    @Override
    public void show() {
        // Layout is applied after super.show on every showing; the window fills the screen without
        // dimming, and any failure while setting it is ignored, leaving the default layout.
        super.show();
        if (getWindow() == null) {
            return;
        }
        try {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            params.dimAmount = 0f;
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            getWindow().setAttributes(params);
        } catch (Throwable ignored) {
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ttdp_delete_commemt_confirm_layout2);
        if (getWindow() != null) {
            try {
                getWindow().setBackgroundDrawableResource(R.color.ttdp_comment_dialog_background);
            } catch (Throwable ignored) {
            }
        }
        // Together these block the back key and outside touches from closing the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        bindViews();
    }

    private void bindViews() {
        cancelView = findViewById(R.id.tv_cancel);
        deleteView = findViewById(R.id.tv_delete);

        cancelView.setOnClickListener(clickListener);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a stored id, pressing delete only closes the dialog.
                if (listener != null && deleteId != null) {
                    listener.onDelete(deleteId);
                }
                dismiss();
            }
        });
    }
}
