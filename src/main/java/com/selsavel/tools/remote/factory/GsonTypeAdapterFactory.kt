/*
 * Wraps whichever adapter Gson would otherwise use for a type, so that a failed parse gives null
 * instead of throwing. The factory asks Gson for the next adapter in the chain after itself and
 * passes writes straight through to it. Reads go through the same adapter inside a catch of any
 * Throwable. On failure, consumeAll tries to skip the tokens of the broken value so the
 * surrounding document can still be read.
 */
package com.selsavel.tools.remote.factory

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class GsonTypeAdapterFactory : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson?, type: TypeToken<T>?): TypeAdapter<T> {
        // getDelegateAdapter skips this factory, so the wrapper never finds itself again; with a
        // null gson the adapter is null, so write does nothing and read returns null.
        val adapter = gson?.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter?, value: T?) {
                adapter?.write(out, value)
            }

            override fun read(jr: JsonReader): T? {
                // Stays null both when there is no delegate and when the delegate throws.
                var ret: T? = null
                try {
                    if (adapter != null) {
                        ret = adapter.read(
                            jr
                        )
                    } //正常解析
                } catch (ex: Throwable) {
                    // The reader may be stopped partway through a value here, so skipping starts
                    // from wherever the failure left it.
                    consumeAll(jr)
                }
                return ret
            }

            //尽量消费掉出错的 stream 的每一个元素。
            private fun consumeAll(jr: JsonReader) {
                // Consumes only the next value: after a name it recurses once for that name's
                // value, and for arrays and objects it recurses once for each element.
                if (jr.hasNext()) {
                    val token: JsonToken = jr.peek()
                    if (token == JsonToken.STRING) {
                        jr.nextString()
                    } else if (token == JsonToken.BEGIN_ARRAY) {
                        jr.beginArray()
                        while (jr.hasNext()) consumeAll(jr)
                        jr.endArray()
                    } else if (token == JsonToken.BEGIN_OBJECT) {
                        jr.beginObject()
                        while (jr.hasNext()) consumeAll(jr)
                        jr.endObject()
                    } else if (token == JsonToken.END_ARRAY) {
                        // If the failure left the reader just before a closing bracket, this
                        // closes that container so reading can go on at the outer level.
                        jr.endArray()
                    } else if (token == JsonToken.END_OBJECT) {
                        jr.endObject()
                    } else if (token == JsonToken.NUMBER) {
                        // Numbers are read as strings, so any numeric text is skipped without a
                        // conversion that could fail, even one too large for a long.
                        jr.nextString()
                    } else if (token == JsonToken.BOOLEAN) {
                        jr.nextBoolean()
                    } else if (token == JsonToken.NAME) {
                        jr.nextName()
                        consumeAll(jr)
                    } else if (token == JsonToken.NULL) {
                        jr.nextNull()
                    }
                }
            }
        }
    }
}
