/*
 * Stand-in for Tencent COS (cos-android) COSXMLUploadTask: the served cos-android talks to the Tencent cloud only; the
 * stand-in's store is a local folder served over HTTP (see com.tencent.cos.xml.CosXmlSimpleService). The upload is a
 * copy into the store; its result's accessUrl is the object's address on the local server.
 */
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.cos.xml.model.object.PutObjectResult;

public final class COSXMLUploadTask extends COSXMLTask {
    private final CosXmlSimpleService service;

    COSXMLUploadTask(CosXmlSimpleService service, PutObjectRequest request) {
        super(request);
        this.service = service;
    }

    @Override
    protected CosXmlResult execute() throws CosXmlClientException, CosXmlServiceException {
        PutObjectResult put = service.putObject((PutObjectRequest) request);
        COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
        result.httpCode = put.httpCode;
        result.httpMessage = put.httpMessage;
        result.headers = put.headers;
        result.accessUrl = put.accessUrl;
        result.eTag = put.eTag;
        return result;
    }

    public static class COSXMLUploadTaskResult extends CosXmlResult {
        public String eTag;
    }
}
