package com.selsavel.tools.utils

import android.os.SystemClock

/**
 * 防止重复点击
 * */
object ClickHelper {

    private const val MIN_CLICK_DELAY_TIME = 500L

    private var lastClickTime = 0L

    /**
     * 距上次点击不足 500ms 时返回 true
     */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val fast = lastClickTime != 0L && now - lastClickTime < MIN_CLICK_DELAY_TIME
        lastClickTime = now
        return fast
    }
}
