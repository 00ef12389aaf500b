package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;

/**
 * Stand-in for OkGo's base Request (OkGo is not on Maven Central): url, tag, parameters and headers, and
 * execute(callback), which enqueues the call on OkHttp. A response outside 2xx, a transport failure or a
 * failed conversion is reported to onError; a converted body to onSuccess (both on the main thread).
 */
public abstract class Request<T, R extends Request<T, R>> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();
    protected Object tag;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(HttpHeaders headers) {
        if (headers != null) this.headers.getHeadersMap().putAll(headers.getHeadersMap());
        return (R) this;
    }

    /** The OkHttp request builder for this method and body. */
    protected abstract okhttp3.Request.Builder build();

    public void execute(AbsCallback<T> callback) {
        okhttp3.Request.Builder builder = build();
        for (Map.Entry<String, String> e : headers.getHeadersMap().entrySet()) builder.header(e.getKey(), e.getValue());
        if (tag != null) builder.tag(Object.class, tag);
        OkGo okGo = OkGo.getInstance();
        okGo.getOkHttpClient().newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                okGo.getDelivery().post(() -> callback.onError(Response.error(null, e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try (okhttp3.Response response = raw) {
                    if (!response.isSuccessful()) {
                        IllegalStateException e = new IllegalStateException(
                                "network error! http response code is " + response.code());
                        okGo.getDelivery().post(() -> callback.onError(Response.error(response, e)));
                        return;
                    }
                    T body = callback.convertResponse(response);
                    okGo.getDelivery().post(() -> callback.onSuccess(Response.success(body, response)));
                } catch (Throwable t) {
                    okGo.getDelivery().post(() -> callback.onError(Response.error(raw, t)));
                }
            }
        });
    }
}
