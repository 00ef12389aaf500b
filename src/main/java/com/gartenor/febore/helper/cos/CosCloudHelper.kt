/*
 * Wraps one COS service and one transfer manager, both created on first use, for the app's bucket
 * in the Guangzhou region over HTTPS. Uploads either get a fresh key in a per-day folder under
 * febore_image/ or use a given key to overwrite an object. Each upload and download returns its
 * task with progress already sent to the listener as a percentage and completion handed to a
 * result closure. Downloads and deletes turn an object URL back into a key through keyOf, and
 * checkImage confirms that a URL serves a decodable picture.
 */
package com.gartenor.febore.helper.cos

import android.app.Activity
import android.graphics.BitmapFactory
import android.net.Uri
import com.gartenor.febore.MyApplication
import com.orhanobut.logger.Logger
import com.gartenor.febore.helper.TimeHelper
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.model.`object`.DeleteObjectRequest
import com.tencent.cos.xml.transfer.COSXMLDownloadTask
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.qcloud.core.auth.ShortTimeCredentialProvider
import java.io.File
import java.net.URL
import java.net.URLDecoder
import java.util.UUID
import kotlin.concurrent.thread

/**
 * 腾讯云 COS 上传、下载、删除
 */
object CosCloudHelper {

    const val BUCKET = "febore"

    private const val REGION = "ap-guangzhou"

    /**
     * 上传图片的目录，按天分 (后台 CosChildFragment 按 febore_image/yyyyMMdd 列出)
     */
    private const val IMAGE_DIR = "febore_image/"

    /**
     * Lazy, so MyApplication.instance must exist by the first use; CosManagerHelper's listing goes
     * through this same instance.
     */
    val cosService: CosXmlService by lazy {
        val config = CosXmlServiceConfig.Builder()
            .setRegion(REGION)
            .isHttps(true)
            .builder()
        CosXmlService(MyApplication.instance, config, ShortTimeCredentialProvider("", "", 300))
    }

    /**
     * Built on cosService, so its first use also creates the service.
     */
    private val transferManager: TransferManager by lazy {
        TransferManager(cosService, TransferConfig.Builder().build())
    }

    /**
     * newCosPath makes a new random key on each call, so uploading the same file twice stores two
     * objects.
     */
    fun uploadFile(activity: Activity, srcPath: String, listener: OnUploadListener): COSXMLUploadTask {
        val task = transferManager.upload(BUCKET, newCosPath(srcPath), srcPath, null)
        task.setCosXmlProgressListener { complete, target -> listener.onUploadProgress(percent(complete, target)) }
        task.setCosXmlResultListener(CosCloudHelperUploadFileClosure2(listener))
        return task
    }

    /**
     * Same upload as above, except the result closure also receives srcPath, matching
     * onUploadSuccess(srcPath, url) on this listener type.
     */
    fun uploadFile(activity: Activity, srcPath: String, listener: OnUploadFileListener): COSXMLUploadTask {
        val task = transferManager.upload(BUCKET, newCosPath(srcPath), srcPath, null)
        task.setCosXmlProgressListener { complete, target -> listener.onUploadProgress(percent(complete, target)) }
        task.setCosXmlResultListener(CosCloudHelperUploadFileClosure5(listener, srcPath))
        return task
    }

    /**
     * 上传后检查图片，通过才回调成功
     */
    fun uploadFileAndCheck(activity: Activity, srcPath: String, listener: OnUploadListener): COSXMLUploadTask {
        val task = transferManager.upload(BUCKET, newCosPath(srcPath), srcPath, null)
        task.setCosXmlProgressListener { complete, target -> listener.onUploadProgress(percent(complete, target)) }
        task.setCosXmlResultListener(CosCloudHelperUploadFileAndCheckClosure2(activity, listener))
        return task
    }

    /**
     * 覆盖已有对象 (后台替换图片)
     */
    fun uploadDefaultFile(activity: Activity, srcPath: String, key: String, listener: OnUploadListener): COSXMLUploadTask {
        // The caller's key is used unchanged, so an object already at that key is replaced.
        val task = transferManager.upload(BUCKET, key, srcPath, null)
        task.setCosXmlProgressListener { complete, target -> listener.onUploadProgress(percent(complete, target)) }
        task.setCosXmlResultListener(CosCloudHelperUploadDefaultFileClosure2(listener))
        return task
    }

    /**
     * 图片检查：地址能取到且是一张图片
     */
    fun checkImage(context: Activity, url: String, listener: OnUploadListener) {
        // Runs on a new thread, so the listener is called off the main thread in both outcomes.
        thread {
            val isImage = try {
                // inJustDecodeBounds reads only the image header, without allocating pixels. A
                // stream that does not decode leaves the sizes non-positive, and any exception
                // from opening or reading the URL also counts as not an image.
                URL(url).openStream().use { input ->
                    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                    BitmapFactory.decodeStream(input, null, options)
                    options.outWidth > 0 && options.outHeight > 0
                }
            } catch (e: Exception) {
                Logger.d("图片检查失败:${e.message}")
                false
            }
            if (isImage) listener.onUploadSuccess(url) else listener.onUploadError()
        }
    }

    fun deleteFile(activity: Activity, urls: ArrayList<String>) {
        // Each URL becomes its own async delete request, and its result is only logged, so the
        // caller is not told whether any delete failed.
        urls.forEach { url ->
            cosService.deleteObjectAsync(DeleteObjectRequest(BUCKET, keyOf(url)), object : CosXmlResultListener {
                override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
                    Logger.d("删除成功:$url")
                }

                override fun onFail(
                    request: CosXmlRequest?,
                    clientException: CosXmlClientException?,
                    serviceException: CosXmlServiceException?
                ) {
                    Logger.d("删除失败:$url,${clientException?.message},${serviceException?.errorMessage}")
                }
            })
        }
    }

    /**
     * 下载到应用的下载目录，文件名取对象名
     */
    fun downloadFile(activity: Activity, url: String, listener: OnDownloadListener): COSXMLDownloadTask {
        val key = keyOf(url)
        // Falls back to a download folder in internal storage when the external files folder is
        // unavailable. The local name is the key's last segment, so two keys ending in the same
        // name land on the same file.
        val savePath = (activity.getExternalFilesDir("download") ?: File(activity.filesDir, "download")).absolutePath
        val fileName = key.substringAfterLast('/')
        val task = transferManager.download(activity, BUCKET, key, savePath, fileName)
        task.setCosXmlProgressListener { complete, target -> listener.onDownloadProgress(percent(complete, target)) }
        task.setCosXmlResultListener(CosCloudHelperDownloadFileClosure4(savePath, fileName, listener))
        return task
    }

    /**
     * 对象地址中的 key：去掉域名，和本地对象服务地址里的桶名
     */
    fun keyOf(url: String): String {
        // Takes the still-encoded path, drops the leading slash and a leading bucket segment, then
        // decodes: /febore/dir/a%20b.jpg gives dir/a b.jpg. URLDecoder also turns a plus sign into
        // a space.
        val path = Uri.parse(url).encodedPath?.removePrefix("/") ?: ""
        return URLDecoder.decode(path.removePrefix("$BUCKET/"), "UTF-8")
    }

    private fun newCosPath(srcPath: String): String {
        // The extension is kept only when the text after the last dot has no slash: /a/b.jpg keeps
        // .jpg, while /a.d/b keeps nothing.
        val ext = srcPath.substringAfterLast('.', "").let { if (it.isEmpty() || it.contains('/')) "" else ".$it" }
        // Keys take the form febore_image/ followed by the day from TimeHelper in yyyyMMdd, a
        // slash, 32 hex characters and the extension.
        val day = TimeHelper.formatTime(System.currentTimeMillis(), "yyyyMMdd")
        return "$IMAGE_DIR$day/${UUID.randomUUID().toString().replace("-", "")}$ext"
    }

    /**
     * Returns 0 when the total is zero or unknown instead of dividing by it: 512 of 2048 bytes
     * gives 25.0.
     */
    private fun percent(complete: Long, target: Long): Double =
        if (target <= 0) 0.0 else complete * 100.0 / target

    interface OnUploadListener {
        fun onUploadProgress(progress: Double)

        fun onUploadSuccess(url: String)

        fun onUploadError()
    }

    interface OnUploadFileListener {
        fun onUploadProgress(progress: Double)

        fun onUploadSuccess(srcPath: String, url: String)

        fun onUploadError()
    }

    interface OnDownloadListener {
        fun onDownloadProgress(progress: Double)

        fun onDownloadSuccess(url: String)

        fun onDownloadError()
    }
}
