/*
 * Downloads any URL with OkGo, tagged with the activity so the request can be cancelled by that
 * tag. The saved file is then renamed to the given name in the same folder.
 */
package com.gartenor.febore.helper.cos

import android.app.Activity
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.FileCallback
import com.lzy.okgo.model.Response
import java.io.File

/**
 * 其他云上的文件：直接下载，存为给定的文件名
 */
object DownloadFileHelper {

    fun download(activity: Activity, url: String, fileName: String, listener: OnDownloadListener) {
        OkGo.get<File>(url)
            .tag(activity)
            .execute(object : FileCallback() {
                override fun onSuccess(response: Response<File>) {
                    val file = response.body()
                    val target = File(file.parentFile, fileName)
                    // No rename is tried when the file already has that name. If the rename fails,
                    // the listener still gets success, with the path the file was saved under.
                    if (file.absolutePath == target.absolutePath || file.renameTo(target)) {
                        listener.onDownloadSuccess(target.absolutePath)
                    } else {
                        listener.onDownloadSuccess(file.absolutePath)
                    }
                }

                override fun onError(response: Response<File>) {
                    super.onError(response)
                    listener.onDownloadError()
                }
            })
    }

    interface OnDownloadListener {
        fun onDownloadSuccess(path: String)

        fun onDownloadError()
    }
}
