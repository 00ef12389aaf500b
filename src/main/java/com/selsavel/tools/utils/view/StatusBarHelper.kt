/*
 * Holds stateless helpers for an Activity's system bars and for unit conversion. The bar methods
 * either OR flags into the window attributes or overwrite the decor view's systemUiVisibility
 * outright, so the last overwrite decides the visibility flags. The conversion methods scale by
 * the screen density and round to the nearest whole number.
 */
package com.selsavel.tools.utils.view

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.WindowManager

object StatusBarHelper {

    fun fullScreen(activity: Activity) {
        activity.window?.apply {
            // Or-ing the flag in adds it to the existing window flags rather than replacing
            // them.
            attributes = attributes.apply {
                    flags = flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            }
        }
    }

    fun fullScreenWithNavication(activity: Activity) {
        activity.window?.apply {
            attributes = attributes.apply {
                flags = flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            }
        }
    }


    fun setStatusBarLightMode(activity: Activity) {
        // Assigning replaces every visibility flag set earlier. The light flag asks for dark
        // status bar icons, and layout-fullscreen lets content draw under the status bar.
        activity.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    fun setStatusBarDarkMode(activity: Activity) {
        // Only the translucent window flag is added here, so systemUiVisibility keeps whatever it
        // held before.
        fullScreen(activity)
    }

    fun hideActionBar(activity: Activity) {
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        activity.actionBar?.apply { hide() }
    }

    fun hideSystemUI(activity: Activity) {
        // These flags are distinct single bits, so xor combines them exactly as or would.
        activity.window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE
                        xor View.SYSTEM_UI_FLAG_FULLSCREEN
                        xor View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        xor View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        xor View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        xor View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide navigation bar
                )
    }

    fun showSystemUI(activity: Activity) {
        activity.window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        xor View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        xor View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )
    }


    fun dp2px(context: Context,value: Int): Int {
        // Adding 0.5 before truncating rounds non-negative results to the nearest integer, e.g. 10
        // dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (value * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    fun sp2px(context: Context, value:Int): Int {
        return (value * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()
    }


    fun px2dp(context: Context, value: Int):Int {
        // Using the same rounding, 28 px at density 2.75 gives 10.18 + 0.5, which truncates to 10.
        return (value / context.resources.displayMetrics.density + 0.5f).toInt()
    }

    fun px2sp(context: Context, value:Int):Int {
        return (value/ context.resources.displayMetrics.scaledDensity + 0.5f).toInt()
    }

    fun getStatusBarHeight(context: Context): Int {
        var result = 0
        // getIdentifier returns 0 when the platform has no such dimen, so the method then returns
        // 0.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId);
        }
        return result
    }

}
