/*
 * Static helpers that log a request and hand it to OkGo, which runs it asynchronously and delivers
 * the parsed result to the given HttpCallBack. Form posts and gets attach a tag only when one is
 * given. JSON posts send the string as the request body, and the file helper uploads to a fixed
 * endpoint.
 */
package com.selsavel.tools.utils.okhttp;

import android.text.TextUtils;

import com.selsavel.tools.utils.JsonHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import java.io.File;

public class HttpUtils {

    /**
     * OkGo post请求
     */
    public static void post(String mUrl, HttpParams mParams, HttpCallBack callBack) {
        post(mUrl, mParams, "", callBack);
    }

    /**
     * A null or empty tag skips tagging; a non-empty tag groups the request so that OkGo can
     * cancel it by that tag.
     */
    public static void post(String mUrl, HttpParams mParams, String tag, HttpCallBack callBack) {
        Logger.d("url:" + mUrl + "\nparams:" + mParams.toString());
        if (TextUtils.isEmpty(tag)) {
            OkGo.post(mUrl)//
                    .params(mParams)//
                    .execute(callBack);
        } else {
            OkGo.post(mUrl)//
                    .tag(tag)//
                    .params(mParams)//
                    .execute(callBack);
        }
    }

    /**
     * 以JSON请求体发送post请求
     */
    public static void postTUI(String url, String params, HttpCallBack callBack) {
        Logger.d("url:" + url + "\nparams:" + params);
        // upJson sends params unchanged as the JSON request body, with no form parameters.
        OkGo.post(url)//
                .upJson(params)//
                .execute(callBack);
    }


    /**
     * OkGo get请求
     */
    public static void get(String url, HttpParams mParams, HttpCallBack callBack) {
        // Only this overload logs the request, so calls made directly to the tagged overload are
        // not logged.
        Logger.d("url:" + url + "\nparams:" + mParams.toString());
        get(url, mParams, "", callBack);
    }

    public static void get(String url, HttpParams mParams, String tag, HttpCallBack callBack) {
        if (TextUtils.isEmpty(tag)) {
            OkGo.get(url)//
                    .params(mParams)//
                    .execute(callBack);
        } else {
            OkGo.get(url)//
                    .tag(tag)//
                    .params(mParams)//
                    .execute(callBack);
        }
    }

    /**
     * 带请求头的JSON post请求
     */
    public static void postJson(String url, String params, HttpHeaders mHeader, HttpCallBack callBack) {
        Logger.d("Url:" + url + "\nparams:" + params + "\nHeader:" + JsonHelper.beanToJson(mHeader));
        OkGo.post(url)//
                .headers(mHeader)//
                .headers(mHeader)//
                .upJson(params)//
                .execute(callBack);
    }

    /**
     * 上传文件到固定的图片上传接口
     */
    public static void postSimpleFile(String tag, File mFile, HttpCallBack callBack) {
        // Sends mFile as the multipart part named "file"; the callback parses the response the
        // same way as for any other request.
        OkGo.post("https://app.example/api/addimg").tag(tag).params("file", mFile).execute(callBack);
    }
}
