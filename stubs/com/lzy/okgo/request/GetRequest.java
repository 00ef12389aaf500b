package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * Stand-in for OkGo's GetRequest (OkGo is not on Maven Central): a GET with the text parameters in the query.
 */
public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder build() {
        HttpUrl.Builder url = HttpUrl.get(this.url).newBuilder();
        for (Map.Entry<String, List<String>> e : params.urlParams().entrySet()) {
            for (String value : e.getValue()) url.addQueryParameter(e.getKey(), value);
        }
        return new okhttp3.Request.Builder().url(url.build()).get();
    }
}
