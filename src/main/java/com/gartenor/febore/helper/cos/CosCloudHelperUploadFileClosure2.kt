/*
 * Adapts a COS upload callback to an OnUploadListener, reporting the uploaded object's access URL
 * on success and a bare error on failure. The task result or the exception details are written to
 * the log first.
 */
package com.gartenor.febore.helper.cos

import com.selsavel.tools.utils.JsonHelper
import com.orhanobut.logger.Logger
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask

class CosCloudHelperUploadFileClosure2(private val listener: CosCloudHelper.OnUploadListener) : CosXmlResultListener {
    override fun onSuccess(request: CosXmlRequest, result1: CosXmlResult) {
        // The cast fails with ClassCastException for any result that is not an upload-task result,
        // and the listener is then not called.
        val result = result1 as COSXMLUploadTask.COSXMLUploadTaskResult
        Logger.d("上传成功")
        Logger.json(
            JsonHelper.beanToJson(result)
        )
        listener.onUploadSuccess(result.accessUrl)
    }

    override fun onFail(
        request: CosXmlRequest,
        clientException: CosXmlClientException?,
        serviceException: CosXmlServiceException?
    ) {
        Logger.d(
            "上传失败:${clientException?.message},${serviceException?.errorMessage},${clientException?.errorCode},${serviceException?.errorCode}"
        )
        listener.onUploadError()
    }
}
