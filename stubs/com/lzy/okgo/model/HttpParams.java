package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for OkGo's HttpParams (OkGo is not on Maven Central): the text and file parameters of a request.
 * A GET sends the text ones in the query; a POST sends them as a form, or multipart when there are files.
 */
public class HttpParams {
    final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    public HttpParams() {
    }

    public Map<String, List<String>> urlParams() {
        return urlParamsMap;
    }

    public Map<String, List<File>> fileParams() {
        return fileParamsMap;
    }

    /** Adds every parameter of other to these. */
    public void put(HttpParams other) {
        if (other == null) return;
        for (Map.Entry<String, List<String>> e : other.urlParamsMap.entrySet()) {
            urlParamsMap.computeIfAbsent(e.getKey(), k -> new ArrayList<>()).addAll(e.getValue());
        }
        for (Map.Entry<String, List<File>> e : other.fileParamsMap.entrySet()) {
            fileParamsMap.computeIfAbsent(e.getKey(), k -> new ArrayList<>()).addAll(e.getValue());
        }
    }

    public void put(String key, String value) {
        urlParamsMap.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    public void put(String key, File file) {
        fileParamsMap.computeIfAbsent(key, k -> new ArrayList<>()).add(file);
    }

    @Override
    public String toString() {
        return "urlParams " + urlParamsMap + " fileParams " + fileParamsMap;
    }
}
