/*
 * Adapts a COS upload callback to an OnUploadFileListener. On success it pairs the access URL with
 * the local source path given at construction, while failures are logged and reported as a bare
 * error without the path.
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

class CosCloudHelperUploadFileClosure5(
    private val listener: CosCloudHelper.OnUploadFileListener,
    private val srcPath: String
) : CosXmlResultListener {
    override fun onSuccess(request: CosXmlRequest, result1: CosXmlResult) {
        val result = result1 as COSXMLUploadTask.COSXMLUploadTaskResult
        Logger.d("上传成功")
        Logger.json(
            JsonHelper.beanToJson(result)
        )
        // srcPath is passed back unchanged alongside its URL, for example "/sd/a.png", so the
        // listener can match the result to its input file.
        listener.onUploadSuccess(srcPath, result.accessUrl)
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
