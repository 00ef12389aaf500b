package com.gartenor.febore.helper

import android.app.Activity
import android.content.Context
import android.os.AsyncTask
import android.text.TextUtils
import java.io.File
import kc.c_2
import sg.d
import sg.e_2
import sg.f_2
import sg.g_2

/**
 * LubanCompress
 */
object LubanHelper {


    /**
     * Queues one file for compression; results reach the listener through onStart, onSuccess and
     * onError.
     */
    fun compress(
        activity: Activity,
        filePath: String,
        listener: OnLubanCompressListener
    ) {
        val builder = f_2.a_2(activity)
        val file = File(filePath)
        builder.e.add(e_2(file))
        builder.b = 100
        //跳过空路径和"null"
        builder.d = { path: String? -> !("null" == path || TextUtils.isEmpty(path)) }
        builder.c = object : g_2 {

            override fun onStart() {
                c_2.b("Luban-onStart")
                listener.onStart()
            }

            override fun onSuccess(file: File) {
                c_2.b("Luban-onSuccess:path:" + file.absolutePath)
                listener.onSuccess(file)
            }

            override fun onError(e: Throwable) {
                c_2.b("Luban-onError:" + e.message)
                listener.onError(e)
            }

        }
        val luban = f_2(builder)
        val context: Context = builder.a
        val providers = luban.f
        // The && binds tighter than ||, so a null provider list calls luban.d with nothing
        // checked, while an empty list reports only when luban.d is set.
        if (providers == null || providers.size == 0 && luban.d != null) {
            luban.d.onError(NullPointerException("image file cannot be null"))
        }
        val iterator = luban.f.iterator()
        while (iterator.hasNext()) {
            val provider = iterator.next() as sg.c_2
            // SERIAL_EXECUTOR runs the queued jobs one at a time, in order, off the calling
            // thread.
            AsyncTask.SERIAL_EXECUTOR.execute(d(luban, context, provider))
            // Each provider is removed once queued, so a later pass over the same list does not
            // compress it again.
            iterator.remove()
        }
    }

    interface OnLubanCompressListener {
        fun onStart()
        fun onSuccess(file: File)
        fun onError(throwable: Throwable)
    }
}
