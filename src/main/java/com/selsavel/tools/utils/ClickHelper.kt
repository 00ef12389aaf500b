/*
 * Lets through at most one click per 500 ms of elapsed time, while letting repeated checks for
 * that same click pass too.
 */
package com.selsavel.tools.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * 防止重复点击
 * */
object ClickHelper {

    private const val MIN_CLICK_DELAY_TIME = 500L

    private var lastClickTime = 0L

    /** 放行的那次点击所在的消息还没处理完（适配器和页面对同一次点击各查一次） */
    private var sameClick = false

    /**
     * 距上次放行的点击不足 500ms 时返回 true；同一次点击里的再次检查仍返回 false
     */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime == 0L || now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now
            sameClick = true
            // The flag clears when the main looper reaches this message, which is after the
            // current click has been handled. Later checks within 500 ms then report a fast click.
            Handler(Looper.getMainLooper()).post { sameClick = false }
            return false
        }
        return !sameClick
    }
}
