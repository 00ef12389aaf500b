/*
 * Adapts a COS download callback to an OnDownloadListener. A success is reported as a local path
 * joined from a directory and a file name that are both fixed at construction, and any failure as
 * a bare error call.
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

class CosCloudHelperDownloadFileClosure4(
    private val savePath: String,
    private val fileName: String,
    private val listener: CosCloudHelper.OnDownloadListener
) : CosXmlResultListener {
    override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
        // The cast only checks the result type. A result of any other type throws
        // ClassCastException before the listener is reached.
        result as COSXMLDownloadTask.COSXMLDownloadTaskResult
        val paths = "$savePath/$fileName"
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
        listener.onDownloadError()
    }
}
