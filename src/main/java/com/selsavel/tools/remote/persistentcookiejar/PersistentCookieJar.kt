/*
 * Serves OkHttp's cookies from an in-memory cache backed by SharedPreferences. Responses add
 * cookies to both stores, requests read only the cache, and expired cookies found while loading
 * are dropped from both.
 */
package com.selsavel.tools.remote.persistentcookiejar

import com.selsavel.tools.remote.persistentcookiejar.cache.SetCookieCache
import com.selsavel.tools.remote.persistentcookiejar.persistence.SharedPressCookiePersist
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * 持久化 CookieJar：内存缓存 + SharedPreferences，会话 Cookie 只存在内存里，过期的 Cookie 随时清除
 */
class PersistentCookieJar(
    private val cache: SetCookieCache,
    private val persist: SharedPressCookiePersist
) : CookieJar {

    init {
        // Fills the cache from storage once; after that, loadForRequest reads only the cache.
        cache.addAll(persist.loadAll())
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cache.addAll(cookies)
        // Only cookies with an expiry are written to storage. Session cookies live in the cache
        // alone and are gone when the jar is rebuilt.
        persist.saveAll(cookies.filter { it.persistent })
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        val expired = ArrayList<Cookie>()
        val valid = ArrayList<Cookie>()
        // An expired cookie is removed even when it does not match this URL, and a matching cookie
        // is returned only if it has not expired.
        cache.forEach { cookie ->
            if (cookie.expiresAt < now) expired.add(cookie)
            else if (cookie.matches(url)) valid.add(cookie)
        }
        expired.forEach { cache.remove(it) }
        persist.removeAll(expired)
        return valid
    }

    @Synchronized
    fun clear() {
        cache.clear()
        persist.clear()
    }
}
