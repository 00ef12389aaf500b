/*
 * Stand-in for Tencent COS (cos-android) COSXMLDownloadTask: the served cos-android talks to the Tencent cloud only;
 * the stand-in's store is a local folder (see com.tencent.cos.xml.CosXmlSimpleService). The download is a copy out of
 * the store into the folder and file name given.
 */
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.GetObjectRequest;
import com.tencent.cos.xml.model.object.GetObjectResult;

public final class COSXMLDownloadTask extends COSXMLTask {
    private final CosXmlSimpleService service;

    COSXMLDownloadTask(CosXmlSimpleService service, GetObjectRequest request) {
        super(request);
        this.service = service;
    }

    @Override
    protected CosXmlResult execute() throws CosXmlClientException, CosXmlServiceException {
        GetObjectResult get = service.getObject((GetObjectRequest) request);
        COSXMLDownloadTaskResult result = new COSXMLDownloadTaskResult();
        result.httpCode = get.httpCode;
        result.httpMessage = get.httpMessage;
        result.headers = get.headers;
        result.accessUrl = get.accessUrl;
        result.eTag = get.eTag;
        return result;
    }

    public static class COSXMLDownloadTaskResult extends CosXmlResult {
        public String eTag;
    }
}
