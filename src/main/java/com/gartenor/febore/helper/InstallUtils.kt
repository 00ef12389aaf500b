/*
 * Opens a downloaded apk in the system installer through a content URI from the provider whose
 * authority is the package name plus .fileprovider, granting the installer read access; if that
 * authority is not declared, getUriForFile throws.
 */
package com.gartenor.febore.helper

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/**
 * 安装下载好的 apk
 */
object InstallUtils {

    fun installApk(activity: Activity, file: File) {
        val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", file)
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(intent)
    }
}
