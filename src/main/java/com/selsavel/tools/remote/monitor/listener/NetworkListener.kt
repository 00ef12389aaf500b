/*
 * Times each OkHttp call from its start to its end or failure, and logs the URL with the elapsed
 * milliseconds.
 */
package com.selsavel.tools.remote.monitor.listener

import com.selsavel.tools.utils.LoggerHelper
import java.io.IOException
import okhttp3.Call
import okhttp3.EventListener

/**
 * 网络请求监听：记录每个请求的耗时与失败
 */
class NetworkListener : EventListener() {

    /**
     * The factory below gives each call its own listener, so this start time is never shared
     * between calls.
     */
    private var callStartNanos = 0L

    override fun callStart(call: Call) {
        callStartNanos = System.nanoTime()
    }

    override fun callEnd(call: Call) {
        LoggerHelper.request("${call.request().url} ${elapsedMillis()}ms")
    }

    override fun callFailed(call: Call, ioe: IOException) {
        LoggerHelper.request("${call.request().url} failed after ${elapsedMillis()}ms: ${ioe.message}")
    }

    /**
     * Nanoseconds divided by 1,000,000 and truncated, so 2,499,999 ns logs as 2ms.
     */
    private fun elapsedMillis(): Long = (System.nanoTime() - callStartNanos) / 1_000_000

    companion object {
        @JvmStatic
        fun get(): EventListener.Factory = EventListener.Factory { NetworkListener() }
    }
}
