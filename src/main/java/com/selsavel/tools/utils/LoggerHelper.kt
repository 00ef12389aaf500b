/*
 * Thin routing over the orhanobut Logger. d, dd, json and jsonD all write under the "default" tag,
 * request writes under "request", and getTag and getLogger return a printer for any tag the caller
 * gives.
 */
package com.selsavel.tools.utils

import androidx.fragment.app.Fragment
import com.orhanobut.logger.Logger
import com.orhanobut.logger.Printer

object LoggerHelper {

    fun getTag(tag: String): Printer = Logger.t(tag)

    fun d(any: Any?) {
        dd(any)
    }

    fun getLogger(tag: String): Printer = Logger.t(tag)

    fun d(fragment: androidx.fragment.app.Fragment, any: Any?) {
        // The fragment's fully qualified class name only prefixes the text; the message still goes
        // to the "default" tag.
        val tag = fragment.javaClass.name
        dd("$tag:$any")
    }

    fun dd(any: Any?) {
        dTag("default", any)
    }

    private fun dTag(tag: String, any: Any?) {
        Logger.t(tag).d(any)
    }

    fun request(any: Any?) {
        Logger.t("request").d(any)
    }

    fun json(any: String?) {
        jsonTag("default", any)
    }

    fun jsonD(any: String?) {
        jsonTag("default", any)
    }

    private fun jsonTag(tag: String, any: String?) {
        Logger.t(tag).json(any)
    }
}
