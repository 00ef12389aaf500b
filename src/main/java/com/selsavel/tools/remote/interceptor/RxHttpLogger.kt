/*
 * Gathers the lines that OkHttp's HttpLoggingInterceptor sends one at a time into one buffer and
 * prints each request as a single block. A line starting with "--> POST" or "--> GET" clears the
 * buffer and starts a new block with labelled method and address. Listed header lines are kept
 * only as line breaks, so their values are dropped. Lines shaped like JSON are pretty-printed
 * through JsonHelper.formatJson, and all other lines are kept as they are. When "<-- END HTTP"
 * arrives, runs of blank lines are squeezed and the block is logged once.
 */
package com.selsavel.tools.remote.interceptor

import com.selsavel.tools.utils.JsonHelper
import com.orhanobut.logger.Logger
import okhttp3.logging.HttpLoggingInterceptor

class RxHttpLogger : HttpLoggingInterceptor.Logger {

    private val mMessage = StringBuffer()

    override fun log(message: String) {
        when {
            message.startsWith("--> POST") || message.startsWith("--> GET") -> {
                // Clearing here also throws away any block that never reached "<-- END HTTP", such
                // as one from a call that failed partway.
                mMessage.setLength(0)
                mMessage.append("\r\n")
                mMessage.append("\n")

                // Only the prefix is replaced, so the method becomes a labelled line, the rest of
                // the line becomes the address, and the parameters label is added so the body
                // lines that follow sit under it.
                val s = message.replace("--> POST", "请求方式： POST\n请求地址：")
                    .replace("--> GET", "请求方式：GET\n请求地址：") + "\n请求参数： "

                mMessage.append(s)
                mMessage.append("\n")
            }

            // Each header branch adds only line breaks, which the collapse step at the end removes
            // again; startsWith is case-sensitive, which is why "Content-type" and "Content-Type"
            // each have their own branch.
            message.startsWith("Content-Length") -> {
                mMessage.append("\n")
                mMessage.append("")
                mMessage.append("\n")
            }

            message.startsWith("Content-type") -> {
                mMessage.append("\n")
                mMessage.append("")
                mMessage.append("\n")
            }

            message.startsWith("User-Agent") -> {
                mMessage.append("\n")
                mMessage.append("")
                mMessage.append("\n")
            }

            message.startsWith("--> END POST") -> {
                mMessage.append("\n")
                mMessage.append("")
                mMessage.append("\n")
            }

            message.startsWith("Date") -> {
                mMessage.append("\n")
                mMessage.append("")
                mMessage.append("\n")
            }

            message.startsWith("Server") -> {
                mMessage.append("\n")
                mMessage.append("")
                mMessage.append("\n")
            }

            message.startsWith("Upgrade") -> {
                mMessage.append("\n")
                mMessage.append("")
                mMessage.append("\n")
            }

            message.startsWith("Connection") -> {
                mMessage.append("\n")
                mMessage.append("")
                mMessage.append("\n")
            }

            message.startsWith("Set-Cookie") -> {
                mMessage.append("\n")
                mMessage.append("")
                mMessage.append("\n")
            }

            message.startsWith("Keep-Alive") -> {
                mMessage.append("\n")
                mMessage.append("")
                mMessage.append("\n")
            }

            // This branch only adds a break; the check below is what flushes the block.
            message.startsWith("<-- END HTTP") -> {
                mMessage.append("\n")
                mMessage.append("")
                mMessage.append("\n")
            }

            message.startsWith("Transfer-Encoding") -> {
                mMessage.append("\n")
                mMessage.append("")
                mMessage.append("\n")
            }

            message.startsWith("Content-Type") -> {
                mMessage.append("\n")
                mMessage.append("")
                mMessage.append("\n")
            }

            (message.startsWith("{") && message.endsWith("}")) || (message.startsWith("[") && message.endsWith(
                "]"
            )) -> {
                // A body is pretty-printed only when the whole line opens and closes with matching
                // braces or brackets.
                mMessage.append("\n")
                mMessage.append(JsonHelper.formatJson(message))
                mMessage.append("\n")
            }

            else -> {
                // Everything else is kept verbatim, including response status lines and bodies
                // that are not JSON.
                mMessage.append("\n")
                mMessage.append(message)
                mMessage.append("\n")
            }
        }

        if (message.startsWith("<-- END HTTP")) {
            var s = mMessage.toString()

            // Each replaceFirst removes only the first match of its run, wherever that match
            // falls. The replace calls then shrink the remaining runs: twelve newlines from six
            // header lines become three with the 4-to-1 pass, then one with the 3-to-1 pass.
            s = s.replaceFirst("\n\n\n\n", "").replaceFirst("\n\n\n", "")
                .replaceFirst("\n\n", "")
                .replaceFirst("\n", "")
                .replace("\n\n\n\n", "\n")
                .replace("\n\n\n", "\n")
                .replace("\n\n", "\n")
            // One log call per request, under the same "request" tag that LoggerHelper.request
            // uses.
            Logger.t("request").d(s)
        }
    }
}
