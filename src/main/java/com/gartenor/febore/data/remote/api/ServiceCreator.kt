/*
 * Builds one Retrofit instance at object init and hands out service proxies from it. Its OkHttp
 * client keeps cookies, caches responses on disk and runs two interceptors in order. The header
 * interceptor stamps user, token and device fields on each request, then the logger records full
 * bodies with the token masked. Client construction reads MyApplication.instance, so that must be
 * set before create is first called, while appViewModel is read afresh on every request.
 */
package com.gartenor.febore.data.remote.api

import com.selsavel.tools.remote.factory.GsonTypeAdapterFactory
import com.selsavel.tools.remote.interceptor.RxHttpLogger
import com.selsavel.tools.remote.monitor.listener.NetworkListener
import com.selsavel.tools.remote.persistentcookiejar.PersistentCookieJar
import com.selsavel.tools.remote.persistentcookiejar.cache.SetCookieCache
import com.selsavel.tools.remote.persistentcookiejar.persistence.SharedPressCookiePersist
import com.gartenor.febore.MyApplication
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.appViewModel
import com.gartenor.febore.helper.AppHelper
import com.google.gson.GsonBuilder
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object ServiceCreator {

    /**
     * Lazy, but first read while the client is built, so it is created alongside the Retrofit
     * instance.
     */
    private val cookieJar: PersistentCookieJar by lazy {
        PersistentCookieJar(
            SetCookieCache(),
            SharedPressCookiePersist(MyApplication.instance)
        )
    }

    /**
     * The febore.api system property, read once at init, overrides the default host. Scalars is
     * registered before Gson, so String and primitive bodies use it rather than JSON.
     */
    private val builder: Retrofit.Builder = Retrofit.Builder()
        .baseUrl(System.getProperty("febore.api", "https://api.service.example:8086"))
        .client(provideOKHttpClient())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder()
                    .registerTypeAdapterFactory(GsonTypeAdapterFactory())
                    .create()
            )
        )

    private val retrofit = builder.build()

    /**
     * All proxies share the one client, cookie jar and cache.
     */
    fun <T> create(serviceClass: Class<T>): T = retrofit.create(serviceClass)

    private fun provideOKHttpClient(): OkHttpClient {
        // log 拦截器
        val interceptor = HttpLoggingInterceptor(RxHttpLogger())
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        interceptor.redactHeader("token")

        val builder = OkHttpClient.Builder().run {
            cache(
                Cache(
                    File(MyApplication.instance.cacheDir, "febore_cache"),
                    AppConfig.APP_CACHE_MAX_SIZE
                )
            )
            cookieJar(cookieJar)
            connectTimeout(30L, TimeUnit.SECONDS)
            readTimeout(30L, TimeUnit.SECONDS)
            writeTimeout(30L, TimeUnit.SECONDS)
            retryOnConnectionFailure(true)
            eventListenerFactory(NetworkListener.get())
            // Application interceptors run in the order added, so the logger sees the headers
            // added here.
            addInterceptor(HeaderInterceptor())
            addInterceptor(interceptor)
        }
        return builder.build()
    }


    class HeaderInterceptor : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // String templates turn a null userId or token into the text null, which is then sent.
            val userId = "${appViewModel.userId.value}"
            val token = "${appViewModel.token.value}"
            var builder = request.newBuilder()
            // header() replaces any same-named header, so these values override any set on the
            // service method.
            builder.header("userId", userId)
            builder.header("token", token)
            builder.header("platform", "android")
            builder.header("channel", "vivo")
            // oaid and uuid both carry the device serial.
            builder.header("oaid", AppHelper.getDeviceSerial())
            builder.header("uuid", AppHelper.getDeviceSerial())
            builder.header("versionName", AppHelper.getVersionName(MyApplication.instance))
            builder.header(
                "versionCode",
                AppHelper.getVersionCode(MyApplication.instance).toString()
            )
            builder.header("Content-type", "application/json; charset=utf-8")
            builder.header("User-Agent", System.getProperty("http.agent") ?: "unknown")
            return chain.proceed(builder.build())
        }
    }
}
