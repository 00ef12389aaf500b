/*
 * Shows one app-wide loading dialog through a lazily created singleton whose dialog and flags are
 * static. showDialog waits 500 ms on the main thread before building the dialog, and dismissDialog
 * sets a cancel flag that the delayed task checks, so work that finishes within that delay never
 * flashes the dialog. isLoading stops a second dialog from stacking on one already showing, and it
 * is cleared by dismissal or by the user cancelling.
 */
package com.selsavel.tools.weight.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.selsavel.tools.R;

@SuppressWarnings({"unused", "BooleanMethodIsAlwaysInverted"})
public class LoadingDialog {
    private static LoadingDialog mInstance;

    private static AlertDialog dlg;

    //动画视图
    private View view;

    private TextView text;

    private static boolean isLoading = false;

    private static boolean isCancelLoading = false;

    public static LoadingDialog getInstance() {
        if (mInstance == null) {
            synchronized (LoadingDialog.class) {
                if (mInstance == null) {
                    mInstance = new LoadingDialog();
                    return mInstance;
                }
            }
        }
        return mInstance;
    }

    private Context context;

    /**
     * 根据上下文显示加载框，默认可取消
     */
    public void showDialog(Context context) {
        // Only this overload returns early while a dialog is up; the others rely on the isLoading
        // check inside the delayed task.
        if (isLoading()) return;
        this.context = context;
        showDialog(context, "努力加载中");
    }

    /**
     * 显示加载信息，默认可取消
     */
    public void showDialog(Context context, String loadingInfo) {
        showDialog(context, loadingInfo, true, true);
    }

    /**
     * 显示加载信息，可控制点击外部是否可取消
     */
    public void showDialog(Context context, String loadingInfo, boolean isCancelOnTouchOutside) {
        showDialog(context, loadingInfo, true, isCancelOnTouchOutside);
    }

    /**
     * 显示加载信息，可控制返回键是否可取消
     */
    public void showDialog(Context context, boolean isCancelOnBackKey) {
        showDialog(context, "努力加载中", isCancelOnBackKey, true);
    }

    /**
     * 显示加载信息，用于控制是否可用以及是否监听返回键
     */
    public void showDialog(Context context, boolean isCancelOnBackKey, boolean isCancelOnTouchOutside) {
        showDialog(context, "努力加载中", isCancelOnBackKey, isCancelOnTouchOutside);
    }

    /**
     * 显示加载信息，用于控制是否可用以及是否监听返回键
     */
    public void showDialog(Context context, String loadingInfo, boolean isCancelOnBackKey, boolean isCancelOnTouchOutside) {
        this.context = context;
        // Reset here so that a dismiss from an earlier request does not suppress this one; a
        // dismiss made after this point and before the delay ends does suppress it.
        isCancelLoading = false;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // context must be an Activity, since it is cast to check isFinishing. Two requests
            // made within the same 500 ms both reach this check, but the first sets isLoading and
            // the second then skips.
            if (context != null && !((Activity) context).isFinishing() && !isLoading && !isCancelLoading) {
                dlg = new AlertDialog.Builder(context, R.style.dialogStyle).create();
                view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
                text = view.findViewById(R.id.dialog_loading_text);
                text.setText(loadingInfo);
                Window window = dlg.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                dlg.show();
                isLoading = true;
                // Cancelling with the back key or an outside touch closes the dialog without going
                // through dismissDialog, so this listener keeps isLoading in step.
                dlg.setOnCancelListener(d -> isLoading = false);
                dlg.setCancelable(isCancelOnBackKey);
                dlg.setCanceledOnTouchOutside(isCancelOnTouchOutside);
                dlg.setContentView(view);
            }
        }, 500);
    }

    // Valid only after a dialog has been built; before that, text is null.
    public void update(String loadingInfo) {
        text.setText(loadingInfo);
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void dismissDialog() {
        try {
            // Setting the flag first stops a still-pending show task from displaying the dialog.
            isCancelLoading = true;
            isLoading = false;
            if (context != null) {
                context = null;
            }
            if (dlg != null) {
                dlg.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
