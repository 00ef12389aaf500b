/*
 * Confirmation dialog: show() builds it, stores the callback and displays it, and onCreate
 * inflates the layout and wires the clicks. Confirm runs the callback, if there is one, then
 * dismisses; the background, the cancel button, outside touches and back all only dismiss.
 */
package com.bytedance.sdk.dp.proguard.favorite;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.dp.dpsdk_lite.R;

public class InvalidFavoriteDialog extends Dialog {

    private View background;
    private TextView cancelView;
    private TextView yesView;

    private ConfirmCallback callback;

    public static InvalidFavoriteDialog show(Context context, ConfirmCallback callback) {
        InvalidFavoriteDialog dialog = new InvalidFavoriteDialog(context);
        dialog.callback = callback;
        dialog.show();
        return dialog;
    }

    public InvalidFavoriteDialog(Context context) {
        super(context, R.style.ttdp_fav_invalid_dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ttdp_fav_invalid_layout);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        bindViews();
    }

    private void bindViews() {
        View.OnClickListener cancelClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };

        background = findViewById(R.id.ttdp_fav_invalid_layout_bg);
        cancelView = findViewById(R.id.ttdp_fav_invalid_layout_cancel);
        yesView = findViewById(R.id.ttdp_fav_invalid_layout_yes);

        background.setOnClickListener(cancelClick);
        cancelView.setOnClickListener(cancelClick);
        // The callback gets the tapped view and runs before dismiss, which clears it.
        yesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onConfirm(v);
                }
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // Clearing the callback on every dismiss means it fires at most once, even if the same
        // dialog is shown again, and the dialog drops its reference to it.
        super.dismiss();
        callback = null;
    }

    public interface ConfirmCallback {
        void onConfirm(View v);
    }
}
