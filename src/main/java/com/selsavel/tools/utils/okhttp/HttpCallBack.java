package com.selsavel.tools.utils.okhttp;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.lzy.okgo.callback.AbsCallback;
import com.orhanobut.logger.Logger;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * The target type comes from the subclass's generic superclass, so a callback must be created as a
 * subclass with a concrete T, such as an anonymous class.
 */
public abstract class HttpCallBack<T> extends AbsCallback<T> {
    @Override
    public T convertResponse(Response response) throws Throwable {
        // The body can be read only once. Any failure, including a JSON parse error, is
        // printed and rethrown, and the callback then receives an error.
        try {
            String string = response.body().string();
            Logger.json(string);
            Type type = getSuperclassTypeParameter(getClass());
            return new Gson().fromJson(string, type);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    private static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        // A raw subclass with no type argument gives null, and Gson then throws inside the try, so
        // the callback receives an error.
        if (superclass instanceof Class) {
            return null;
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }
}
