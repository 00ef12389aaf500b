/*
 * Wraps one shared Gson instance for converting objects to JSON and back. deserialize turns any
 * failure into null. jsonToArrayList gives an empty list where Gson yields null but lets parse
 * errors through. formatJson returns its input when parsing fails.
 */
package com.selsavel.tools.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

/**
 * Json 转换 (Gson)
 * */
object JsonHelper {

    val gson: Gson = Gson()

    /**
     * 对象转 json
     */
    @JvmStatic
    fun beanToJson(bean: Any?): String = gson.toJson(bean)

    @JvmStatic
    fun serialize(bean: Any?): String = gson.toJson(bean)

    /**
     * json 转对象，解析失败返回 null
     */
    @JvmStatic
    fun <T> deserialize(json: String?, clazz: Class<T>): T? {
        // Any exception, including one from malformed JSON, is printed and becomes null, so the
        // caller cannot tell bad input from a JSON null.
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? = deserialize(json, clazz)

    /**
     * json 数组转 ArrayList
     */
    inline fun <reified T> jsonToArrayList(json: String?): ArrayList<T> {
        // The reified T lets the anonymous TypeToken capture ArrayList<T> with its real element
        // type, so Gson builds elements of T.
        return gson.fromJson(json, object : TypeToken<ArrayList<T>>() {}.type) ?: ArrayList()
    }

    @JvmStatic
    fun <T> jsonToArrayList(json: String?, clazz: Class<T>): ArrayList<T> {
        // Builds the ArrayList-of-clazz type at runtime for Java callers, who cannot use the
        // reified form.
        val type = TypeToken.getParameterized(ArrayList::class.java, clazz).type
        return gson.fromJson<ArrayList<T>>(json, type) ?: ArrayList()
    }

    /**
     * 格式化 json 用于日志，不是 json 时原样返回
     */
    @JvmStatic
    fun formatJson(json: String): String {
        return try {
            // serializeNulls keeps null fields visible in the pretty-printed output, and any parse
            // exception falls through to returning the text unchanged.
            GsonBuilder().setPrettyPrinting().serializeNulls().create()
                .toJson(JsonParser.parseString(json))
        } catch (e: Exception) {
            json
        }
    }
}
