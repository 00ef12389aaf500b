/*
 * Handles a COS upload callback whose success is followed by a check. A success does not report to
 * the OnUploadListener directly. Instead it forwards the access URL, the Activity and the listener
 * to CosCloudHelper.checkImage, while a failure logs the exceptions and signals an error.
 */
package com.gartenor.febore.helper.cos

import android.app.Activity
import com.selsavel.tools.utils.JsonHelper
import com.orhanobut.logger.Logger
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask

class CosCloudHelperUploadFileAndCheckClosure2(
    private val context: Activity,
    private val listener: CosCloudHelper.OnUploadListener
) : CosXmlResultListener {
    override fun onSuccess(request: CosXmlRequest, result1: CosXmlResult) {
        val result = result1 as COSXMLUploadTask.COSXMLUploadTaskResult
        Logger.d("上传成功")
        Logger.json(
            JsonHelper.beanToJson(result)
        )
        // This class never calls onUploadSuccess, so any further report to the listener is left to
        // checkImage.
        CosCloudHelper.checkImage(context, result.accessUrl, listener)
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
