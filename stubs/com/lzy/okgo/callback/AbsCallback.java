package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

/**
 * Stand-in for OkGo's AbsCallback (OkGo is not on Maven Central). convertResponse turns the OkHttp response
 * into T on OkHttp's thread; onSuccess, onError and downloadProgress then run on the main thread.
 */
public abstract class AbsCallback<T> {

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
        Throwable e = response == null ? null : response.getException();
        Log.w("OkGo", "request failed", e);
    }

    public void downloadProgress(Progress progress) {
    }
}
