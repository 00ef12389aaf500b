/*
 * Adapts a COS upload callback to an OnUploadListener. On success it logs the task result as JSON
 * and passes on the uploaded object's access URL. On failure it logs both exception kinds and
 * signals an error.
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

class CosCloudHelperUploadDefaultFileClosure2(private val listener: CosCloudHelper.OnUploadListener) : CosXmlResultListener {
    override fun onSuccess(request: CosXmlRequest, result1: CosXmlResult) {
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
        // Either exception may be null, so each field is read with ?. and a missing one prints as
        // "null" in the message.
        Logger.d(
            "上传失败:${clientException?.message},${serviceException?.errorMessage},${clientException?.errorCode},${serviceException?.errorCode}"
        )
        listener.onUploadError()
    }
}
