/*
 * Compresses a single image file with Luban. Its start, success and error callbacks are logged
 * first and then passed on to the caller's listener.
 */
package com.gartenor.febore.helper

import android.app.Activity
import android.text.TextUtils
import com.selsavel.tools.utils.LoggerHelper
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * LubanCompress
 */
object LubanHelper {


    fun compress(
        activity: Activity,
        filePath: String,
        listener: OnLubanCompressListener
    ) {
        Luban.with(activity)
            .load(File(filePath))
            .ignoreBy(100)
            //跳过空路径和"null"
            .filter { path: String? -> !("null" == path || TextUtils.isEmpty(path)) }
            .setCompressListener(object : OnCompressListener {

                override fun onStart() {
                    LoggerHelper.d("Luban-onStart")
                    listener.onStart()
                }

                override fun onSuccess(file: File) {
                    LoggerHelper.d("Luban-onSuccess:path:" + file.absolutePath)
                    listener.onSuccess(file)
                }

                override fun onError(e: Throwable) {
                    LoggerHelper.d("Luban-onError:" + e.message)
                    listener.onError(e)
                }

            })
            .launch()
    }

    /**
     * Receives the same three events as Luban's OnCompressListener, with onSuccess carrying the
     * compressed file.
     */
    interface OnLubanCompressListener {
        fun onStart()
        fun onSuccess(file: File)
        fun onError(throwable: Throwable)
    }
}
