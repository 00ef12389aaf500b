/*
 * Stand-in for Tencent COS (cos-android) TransferManager: the served cos-android talks to the Tencent cloud only; the
 * stand-in's store is a local folder served over HTTP (see com.tencent.cos.xml.CosXmlSimpleService). Each transfer
 * starts at once on a background thread; its listeners are called there.
 */
package com.tencent.cos.xml.transfer;

import android.content.Context;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.model.object.GetObjectRequest;
import com.tencent.cos.xml.model.object.PutObjectRequest;

public class TransferManager {
    private final CosXmlSimpleService service;
    private final TransferConfig config;

    public TransferManager(CosXmlSimpleService service, TransferConfig config) {
        this.service = service;
        // Stored but never read, so unlike the SDK no config setting changes how a transfer runs
        // here.
        this.config = config;
    }

    /** Uploads the file srcPath as cosPath; uploadId (a resumed multipart upload) has no meaning for a local copy. */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        return upload(new PutObjectRequest(bucket, cosPath, srcPath), uploadId);
    }

    public COSXMLUploadTask upload(PutObjectRequest request, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask(service, request);
        task.start();
        return task;
    }

    /** Downloads cosPath into the folder savePathDir, named as the key's last part. */
    public COSXMLDownloadTask download(Context context, String bucket, String cosPath, String savePathDir) {
        return download(context, new GetObjectRequest(bucket, cosPath, savePathDir));
    }

    public COSXMLDownloadTask download(Context context, String bucket, String cosPath, String savePathDir,
                                       String savedFileName) {
        return download(context, new GetObjectRequest(bucket, cosPath, savePathDir, savedFileName));
    }

    public COSXMLDownloadTask download(Context context, GetObjectRequest request) {
        COSXMLDownloadTask task = new COSXMLDownloadTask(service, request);
        task.start();
        return task;
    }
}
