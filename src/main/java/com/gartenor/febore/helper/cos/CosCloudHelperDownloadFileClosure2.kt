/*
 * Adapts a COS download callback to an OnDownloadListener. A success becomes a local path made
 * from a directory plus a name read from an AtomicReference, and a failure becomes a bare error
 * call.
 */
package com.gartenor.febore.helper.cos

import com.selsavel.tools.utils.JsonHelper
import com.orhanobut.logger.Logger
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLDownloadTask
import java.util.concurrent.atomic.AtomicReference

class CosCloudHelperDownloadFileClosure2(
    private val savePathDir: String,
    private val saveName: AtomicReference<String?>,
    private val listener: CosCloudHelper.OnDownloadListener
) : CosXmlResultListener {
    override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
        result as COSXMLDownloadTask.COSXMLDownloadTaskResult
        // The name is read from the reference only at success time, so a value set after
        // construction is the one used. For example, "/dl" and "a.jpg" give "/dl/a.jpg".
        val paths = "$savePathDir/${saveName.get()}"
        Logger.d("paths:$paths")
        Logger.json(
            JsonHelper.beanToJson(result)
        )
        listener.onDownloadSuccess(paths)
    }

    override fun onFail(
        request: CosXmlRequest?,
        clientException: CosXmlClientException?,
        serviceException: CosXmlServiceException?
    ) {
        // Neither exception is passed on, so the listener learns only that the download failed.
        listener.onDownloadError()
    }
}
