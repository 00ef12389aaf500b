/*
 * Stores cookies in one private SharedPreferences file, one entry per cookie, each as its header
 * text. Entries are keyed like SetCookieCache, so saving a cookie with the same identity
 * overwrites the old one. Loading rebuilds each cookie by parsing its stored text against the URL
 * held in its key.
 */
package com.selsavel.tools.remote.persistentcookiejar.persistence

import android.content.Context
import android.content.SharedPreferences
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * 把持久 Cookie 存进 SharedPreferences：键为 Cookie 的身份，值为 Set-Cookie 形式的文本
 */
class SharedPressCookiePersist(context: Context) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE)

    fun loadAll(): List<Cookie> {
        val cookies = ArrayList<Cookie>()
        sharedPreferences.all.forEach { (key, value) ->
            val url = key.substringBefore('|').toHttpUrlOrNull() ?: return@forEach
            // Each stored value is read as a String, and a cookie that Cookie.parse rejects is
            // dropped.
            Cookie.parse(url, value as String)?.let { cookies.add(it) }
        }
        return cookies
    }

    fun saveAll(cookies: Collection<Cookie>) {
        val editor = sharedPreferences.edit()
        cookies.forEach { editor.putString(key(it), it.toString()) }
        // apply writes in the background, so this returns before the change reaches disk.
        editor.apply()
    }

    fun removeAll(cookies: Collection<Cookie>) {
        val editor = sharedPreferences.edit()
        cookies.forEach { editor.remove(key(it)) }
        editor.apply()
    }

    fun clear() {
        sharedPreferences.edit().clear().apply()
    }

    private fun key(cookie: Cookie): String =
        "${if (cookie.secure) "https" else "http"}://${cookie.domain}${cookie.path}|${cookie.name}"
}
