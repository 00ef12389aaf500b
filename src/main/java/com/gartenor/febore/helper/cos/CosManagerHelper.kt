/*
 * Lists one page of at most 50 bucket objects under a prefix, through the shared COS service,
 * starting after the given marker. The callback gets the page and the marker for the next call,
 * which is null when the listing is complete. A failed request is logged and reported as an empty
 * page with a null marker, so a paging loop stops in either case.
 */
package com.gartenor.febore.helper.cos

import com.orhanobut.logger.Logger
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.model.bucket.GetBucketRequest
import com.tencent.cos.xml.model.bucket.GetBucketResult
import com.tencent.cos.xml.model.tag.ListBucket

/**
 * 后台：按前缀分页列出桶里的对象
 */
object CosManagerHelper {

    private const val PAGE_SIZE = 50L

    /**
     * 回调这一页的对象和下一页的 marker (没有下一页时为 null)；失败时回调空列表
     */
    fun getCosData(prefix: String, marker: String, listener: (ArrayList<ListBucket.Contents>, String?) -> Unit) {
        val request = GetBucketRequest(CosCloudHelper.BUCKET)
        request.prefix = prefix
        request.marker = marker
        request.maxKeys = PAGE_SIZE
        CosCloudHelper.cosService.getBucketAsync(request, object : CosXmlResultListener {
            override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
                val listBucket = (result as GetBucketResult).listBucket
                // nextMarker is passed on only when the result is truncated, so a complete listing
                // never asks for another page.
                val nextMarker = if (listBucket.isTruncated) listBucket.nextMarker else null
                listener(ArrayList(listBucket.contentsList), nextMarker)
            }

            override fun onFail(
                request: CosXmlRequest?,
                clientException: CosXmlClientException?,
                serviceException: CosXmlServiceException?
            ) {
                Logger.d("获取列表失败:${clientException?.message},${serviceException?.errorMessage}")
                listener(ArrayList(), null)
            }
        })
    }
}
