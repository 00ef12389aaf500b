/*
 * Shows a full-width comment box pinned to the bottom of the screen and hands the trimmed text to
 * a SubmitListener. onCreate inflates the views, sizes the window, then wires the listeners, so
 * the views exist before any listener touches them. Each show clears the field and raises the soft
 * keyboard after a short delay, and dismiss lowers it first. A text watcher caps input at 500
 * characters and shows the submit button only while the field holds text.
 */
package com.bytedance.sdk.dp.proguard.comment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.dpsdk_lite.R;
import com.bytedance.sdk.dp.proguard.support.ToastUtils;
import com.bytedance.sdk.dp.utils.DensityUtils;

import java.lang.ref.WeakReference;

/**
 * Bottom dialog with a comment input field and a submit button.
 */
public class CommentInputDialog extends Dialog {

    private EditText cancelView;
    private ImageView submitView;
    private FrameLayout submitContainer;

    private SubmitListener listener;
    private String hint;

    /**
     * Bound to the main looper, so the runnable posted from show runs on the UI thread.
     */
    private Handler handler = new WeakDialogHandler(this, Looper.getMainLooper());
    private View container;

    public CommentInputDialog(Context context) {
        super(context, R.style.ttdp_dialog_no_title);
    }

    /**
     * Read only in initViews, so a hint set after the dialog is first created never reaches the
     * field.
     */
    public void setHint(String s) {
        this.hint = s;
    }

    public void setListener(SubmitListener listener) {
        this.listener = listener;
    }

    public static CommentInputDialog newInstance(Context context,
                                                 SubmitListener listener,
                                                 String hint) {
        CommentInputDialog dialog = new CommentInputDialog(context);
        dialog.setListener(listener);
        dialog.setHint(hint);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        configureWindow();
        bindListeners();
    }

    /**
     * Full width, as tall as its content, anchored to the bottom, with no dimming of what lies
     * behind.
     */
    private void configureWindow() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0f;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

    private void bindListeners() {
        submitView.setOnClickListener(v -> {
            // Text is trimmed before the check, so "  ok " is submitted as "ok", while "   "
            // becomes empty, shows a toast and keeps the dialog open.
            String message = cancelView.getText().toString().trim();
            if (TextUtils.isEmpty(message) || message.length() > 500) {
                ToastUtils.show(getContext(), "表达你的态度再评论吧");
            } else {
                listener.onSubmit(message);
                CommentInputDialog.this.dismiss();
            }
        });
        cancelView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String source = s.toString();
                // Longer text is cut to its first 500 characters; the setText call re-enters this
                // method with exactly 500 characters, which skips this branch and only updates the
                // button.
                if (source.length() > 500) {
                    source = source.substring(0, 500);
                    cancelView.setText(source);
                    ToastUtils.show(getContext(), "最多可输入500字");
                }
                // The button follows the untrimmed text, so whitespace-only input shows it even
                // though submitting that text is rejected.
                if (!TextUtils.isEmpty(source)) {
                    submitContainer.setVisibility(View.VISIBLE);
                } else {
                    submitContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initViews() {
        setContentView(R.layout.ttdp_comment_input_view);
        cancelView = findViewById(R.id.et_input);
        submitView = findViewById(R.id.iv_submit);
        submitContainer = findViewById(R.id.fl_submit_container);
        submitContainer.setVisibility(View.GONE);
        cancelView.setHint(hint);
        cancelView.setFocusable(true);
        cancelView.setFocusableInTouchMode(true);
        container = findViewById(R.id.ll_container);
        applyTextStyle();
    }

    /**
     * Focus is requested first so the keyboard attaches to this view; nothing happens if the input
     * method service is unavailable.
     */
    public static void showKeyboard(View view) {
        InputMethodManager inputMgr = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMgr != null) {
            view.requestFocus();
            inputMgr.showSoftInput(view, 0);
        }
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void show() {
        super.show();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Clear the input and open the keyboard once the dialog is attached
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clearing the text also runs the watcher, which hides the submit button again, so
                // every showing starts empty.
                cancelView.setText("");
                showKeyboard(cancelView);
            }
        }, 50);
    }

    @Override
    public void dismiss() {
        // Runs before super.dismiss so the container's window token still belongs to an attached
        // window.
        hideKeyboard(container);
        super.dismiss();
    }

    public interface SubmitListener {

        void onSubmit(String message);
    }

    /**
     * Overrides no message handling and keeps the dialog only weakly, so it merely runs posted
     * runnables on the given looper.
     */
    private static class WeakDialogHandler extends Handler {
        WeakReference<Dialog> dialogRef;

        WeakDialogHandler(Dialog returnClass, Looper looper) {
            super(looper);
            dialogRef = new WeakReference<>(returnClass);
        }
    }

    private void applyTextStyle() {
        // Only the extra-large article font changes anything: the input text takes the XL
        // dimension in pixels and the submit icon gets equal padding on every side.
        if (DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL) {
            cancelView.setTextSize(0, cancelView.getResources().getDimension(R.dimen.ttdp_iv_input_text_size_xl));

            submitView.getLayoutParams();

            int paddingHV = DensityUtils.dp2px(-3f);
            submitView.setPadding(paddingHV, paddingHV, paddingHV, paddingHV);
        }
    }
}
