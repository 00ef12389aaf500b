/*
 * Reads a text file from the activity's assets into one string; an IOException is printed, and
 * whatever was read so far, possibly an empty string, is returned.
 */
package com.gartenor.febore.helper

import android.app.Activity
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object GlobalHelper {
    /**
     * 获取Assets下的json文件
     */
    fun getAssetsJson(context: Activity, fileName: String): String { //将json数据变成字符串
        val stringBuilder = StringBuilder()
        try { //获取assets资源管理器
            val assetManager = context.assets //通过管理器打开文件并读取
            val bf = BufferedReader(
                InputStreamReader(
                    assetManager.open(fileName)
                )
            )
            var line: String?
            while (bf.readLine().also { line = it } != null) {
                // readLine strips line terminators, so a file holding "a\nb" comes back as "ab".
                stringBuilder.append(line)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }
}
