/*
 * Builds one Retrofit instance at object init whose OkHttp client keeps cookies, caches on disk
 * and runs a header interceptor before a body logger that masks the token. The header interceptor
 * adds identity and device fields, plus a time header and a sign header that getSign computes from
 * the same instant. Client construction reads MyApplication.instance, so that must be set before
 * create is first called. appViewModel and the cached OAID are read on each request.
 */
package com.gartenor.febore.data.remote.api

import com.selsavel.tools.remote.factory.GsonTypeAdapterFactory
import com.selsavel.tools.remote.interceptor.RxHttpLogger
import com.selsavel.tools.remote.monitor.listener.NetworkListener
import com.selsavel.tools.remote.persistentcookiejar.PersistentCookieJar
import com.selsavel.tools.remote.persistentcookiejar.cache.SetCookieCache
import com.selsavel.tools.remote.persistentcookiejar.persistence.SharedPressCookiePersist
import com.selsavel.tools.utils.StringHelper
import com.gartenor.febore.helper.TimeHelper
import com.gartenor.febore.MyApplication
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.appViewModel
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.CacheHelper
import com.google.gson.GsonBuilder
import com.mengpeng.encrypts.md5.Md5EncryptUtils
import com.mengpeng.encrypts.sha1.Sha1EncryptUtils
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

object ServiceCreatorNew {

    /**
     * Lazy, but first read while the client is built, so it exists as soon as the object does.
     */
    private val cookieJar: PersistentCookieJar by lazy {
        PersistentCookieJar(
            SetCookieCache(),
            SharedPressCookiePersist(MyApplication.instance)
        )
    }

    /**
     * Reads the same febore.api property as ServiceCreator, so setting it sends both creators to
     * one host; otherwise the 8060 port is used.
     */
    private val builder: Retrofit.Builder = Retrofit.Builder()
        .baseUrl(System.getProperty("febore.api", "https://api.service.example:8060"))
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
            addInterceptor(HeaderInterceptor())
            addInterceptor(interceptor)
        }
        return builder.build()
    }

    // md5(sha1("userId,oaid,serial,time,versionCode,channel") + " " + time)
    private fun getSign(time: String): String {
        // A null userId becomes 0, the same value the userId header gets.
        val userId = "${appViewModel.userId.value?:0}"
        val device = if (StringHelper.isEmpty(CacheHelper.getOAID())) "" else CacheHelper.getOAID()
        val osid =
            if (!StringHelper.isEmpty(AppHelper.getDeviceSerial())) AppHelper.getDeviceSerial() else ""
        // channel and versionCode are fixed and repeat the values sent in the channel and
        // versionCode headers.
        val channel = "vivo"
        val versionCode = "10906"
        var orgStr = "$userId,$device,$osid,$time,$versionCode,$channel"
        // For userId 5, OAID a, serial s and time T, this hashes "5,a,s,T,10906,vivo" with SHA-1,
        // appends a space and T, and returns the MD5 of that.
        orgStr = Sha1EncryptUtils.sha1Encode(orgStr)
        orgStr = orgStr + " " + time
        orgStr = Md5EncryptUtils.md5Encode(orgStr)
        return orgStr
    }


    class HeaderInterceptor : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val userId = "${appViewModel.userId.value?:0}"
            val token = "${appViewModel.token.value}"
            // Taken once, so the time header and the signed time describe the same instant. The
            // header sends raw milliseconds, while the sign uses the TimeHelper.formatTime form.
            val time = System.currentTimeMillis()
            var builder = request.newBuilder()
            // header() replaces any same-named header, so each name is sent once and overrides
            // values from the service method.
            builder.header("userId", userId)
            builder.header("token", token)
            builder.header("platform", "android")
            builder.header("channel", "vivo")
            // oaid comes from the cached OAID, while uuid and device both carry the device serial.
            builder.header("oaid", CacheHelper.getOAID())
            builder.header("uuid", AppHelper.getDeviceSerial())
            builder.header("versionCode", "10906")
            builder.header("device", AppHelper.getDeviceSerial())
            builder.header("channel", "vivo")
            builder.header("versionName", "1.9.6")
            builder.header("time", time.toString())
            builder.header("sign", getSign(TimeHelper.formatTime(time)))
            builder.header("version", "10906")
            builder.header("Content-type", "application/json; charset=utf-8")
            builder.header("User-Agent", System.getProperty("http.agent") ?: "unknown")
            return chain.proceed(builder.build())
        }
    }
}
