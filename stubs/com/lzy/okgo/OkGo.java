/*
 * Keeps one OkHttpClient with fixed 60-second timeouts and a main-thread Handler from the first
 * getInstance call on. Unlike the library, it has no init(Application) or setOkHttpClient, so the
 * client can't be configured or replaced.
 */
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Stand-in for OkGo (com.lzy.net:okgo, published only to the retired JCenter, not on Maven Central), built
 * on the served OkHttp 4.12. The members the app calls: OkGo.get/post(url) give a request to which
 * tag, params, headers and upJson are added; execute(callback) sends it with OkHttp, converts the response
 * on OkHttp's thread (callback.convertResponse) and reports onSuccess / onError / downloadProgress on the
 * main thread through a Handler; cancelTag(tag) cancels the requests that carry the tag.
 */
public final class OkGo {
    private static volatile OkGo instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();
    private final Handler delivery = new Handler(Looper.getMainLooper());

    private OkGo() {
    }

    public static OkGo getInstance() {
        if (instance == null) {
            synchronized (OkGo.class) {
                if (instance == null) instance = new OkGo();
            }
        }
        return instance;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /** Cancels the queued and running requests that carry this tag; each reports onError. */
    public void cancelTag(Object tag) {
        for (okhttp3.Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (okhttp3.Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public Handler getDelivery() {
        return delivery;
    }
}
