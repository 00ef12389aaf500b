package com.lzy.okgo.model;

/**
 * Stand-in for OkGo's Response (OkGo is not on Maven Central): the outcome of a request as the callback
 * gets it: the converted body, the HTTP code and message, or the exception that ended it.
 */
public final class Response<T> {
    private final T body;
    private final int code;
    private final String message;
    private final Throwable exception;

    private Response(T body, int code, String message, Throwable exception) {
        this.body = body;
        this.code = code;
        this.message = message;
        this.exception = exception;
    }

    public static <T> Response<T> success(T body, okhttp3.Response raw) {
        return new Response<>(body, raw.code(), raw.message(), null);
    }

    public static <T> Response<T> error(okhttp3.Response raw, Throwable exception) {
        return new Response<>(null, raw == null ? -1 : raw.code(), raw == null ? null : raw.message(), exception);
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }
}
