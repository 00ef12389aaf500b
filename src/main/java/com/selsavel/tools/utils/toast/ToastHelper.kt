/*
 * Shows short custom toasts built from an inflated layout with an optional icon, a message and a
 * colored background shape. The companion object holds one shared instance and the context.
 * getInstance must run first, because every show call returns silently while no context is stored.
 * The public show methods only choose an icon and a background drawable. They pass these, with
 * white text and Toast.LENGTH_SHORT, to the private showToast, which inflates the view, fills it
 * in and shows it.
 */
package com.selsavel.tools.utils.toast

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.selsavel.tools.R

// 自定义 Toast 工具类
class ToastHelper {
    companion object {
        /**
         * Created lazily by getInstance; the show methods never read it and only need mContext to
         * be set.
         */
        private var toastHelper: ToastHelper? = null
        @SuppressLint
        private var mContext: Context? = null

        /**
         * Replaces the stored context with the application context on every call, even when the
         * instance already exists, so the last application passed in is the one used; the instance
         * itself is created only once.
         */
        fun getInstance(application: Application): ToastHelper? {
            // 在这里建议使用 ApplicationContext，因为 ToastHelper 是单例的，可以防止一些对 Context 发起的异常操作
            mContext = application.applicationContext
            if (toastHelper == null) {
                toastHelper = ToastHelper()
            }
            return toastHelper
        }

        fun showSuccessToast(message: String) {
            // Pairs the success icon with the success background shape through the two-argument
            // overload.
            showSuccessToast(message, R.mipmap.toast_success)
        }

        fun showWarnToast(message: String) {
            showWarnToast(message, R.mipmap.toast_warn)
        }

        fun showDefaultToast(message: String) {
            showWarnToast(message, R.mipmap.toast_warn)
        }

        fun showErrorToast(message: String) {
            showDefaultToast(message, 0)
        }

        fun showErrorToast(message: String, iconId: Int) {
            showToast(
                message, iconId, Color.WHITE, Toast.LENGTH_SHORT,
                R.drawable.toast_error_shape
            )
        }

        fun showSuccessToast(message: String, iconId: Int) {
            showToast(
                message, iconId, Color.WHITE, Toast.LENGTH_SHORT,
                R.drawable.toast_success_shape
            )
        }

        fun showDefaultToast(message: String, iconId: Int) {
            showToast(
                message, iconId, Color.WHITE, Toast.LENGTH_SHORT,
                R.drawable.toast_warn_shape
            )
        }

        fun showWarnToast(message: String, iconId: Int) {
            showToast(
                message, iconId, Color.WHITE, Toast.LENGTH_SHORT,
                R.drawable.toast_warn_shape
            )
        }


        /**
         * A value of 0 selects a fallback for each argument: iconId 0 hides the icon, textColorInt
         * 0 gives white text and toastBgDrawable 0 gives the default shape. An empty message shows
         * nothing at all.
         */
        private fun showToast(
            message: String, iconId: Int, textColorInt: Int, duration: Int,
            toastBgDrawable: Int
        ) {
            if (mContext == null || TextUtils.isEmpty(message)) {
                return
            }
            val toast = Toast(mContext)

            // Inflated with no parent, so the root view's own layout_ attributes are not applied;
            // the whole view is handed to the toast below.
            val layout_toast: View = LayoutInflater.from(mContext).inflate(R.layout.toast_layout, null)

            val toast_container: RelativeLayout = layout_toast.findViewById(R.id.toast_container)
            val toast_icon: ImageView = layout_toast.findViewById(R.id.toast_icon)
            val toast_message: TextView = layout_toast.findViewById(R.id.toast_message)

            // 设置图标
            if (iconId != 0) {
                toast_icon.visibility = View.VISIBLE
                toast_icon.setImageResource(iconId)
            } else {
                toast_icon.visibility = View.GONE
            }

            // 设置内容
            toast_message.text = message

            // 设置字体颜色
            if (textColorInt != 0) {
                toast_message.setTextColor(textColorInt)
            } else {
                toast_message.setTextColor(Color.parseColor("#ffffff"))
            }

            // 设置背景
            if (toastBgDrawable != 0) {
                toast_container.setBackgroundResource(toastBgDrawable)
            } else {
                toast_container.setBackgroundResource(R.drawable.toast_default_shape)
            }
            // 设置字体
            toast_message.typeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL)
            //设置View
            toast.view = layout_toast
            // 设置显示时间
            toast.duration = duration
            toast.show()
            // On Android 11 and later, a callback cancels the toast once it has been hidden;
            // earlier versions register no callback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                toast.addCallback(object : Toast.Callback() {
                    override fun onToastHidden() {
                        super.onToastHidden()
                        toast.cancel()
                    }
                })
            }
        }

    }
}
