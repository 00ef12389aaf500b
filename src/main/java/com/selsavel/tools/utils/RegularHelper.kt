/*
 * Finds web links in free text with one precompiled pattern.
 */
package com.selsavel.tools.utils

import java.util.regex.Pattern

/**
 * 正则
 * */
object RegularHelper {

    private val URL_PATTERN: Pattern =
        Pattern.compile("(https?://|www\\.)[-A-Za-z0-9+&@#/%?=~_|!:,.;]*[-A-Za-z0-9+&@#/%=~_|]")

    /**
     * 文本中的所有链接 (按出现顺序，去重)
     */
    @JvmStatic
    fun pattenUrl(text: String): List<String> {
        // The insertion-ordered set drops repeated links and keeps the order in which each was
        // first seen.
        val urls = LinkedHashSet<String>()
        val matcher = URL_PATTERN.matcher(text)
        while (matcher.find()) {
            urls.add(matcher.group())
        }
        return ArrayList(urls)
    }
}
