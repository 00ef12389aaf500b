/*
 * Stand-in for Tencent COS (cos-android) GetObjectRequest: the served cos-android talks to the Tencent cloud only; this stand-in
 * keeps objects in a local folder served over HTTP on 127.0.0.1 (see CosXmlSimpleService).
 */
package com.tencent.cos.xml.model.object;

import com.tencent.cos.xml.model.CosXmlRequest;

import java.io.File;

/** Downloads the key cosPath into the folder savePath, as saveFileName (default: the key's last part). */
public class GetObjectRequest extends CosXmlRequest {
    private final String savePath;
    private final String saveFileName;

    public GetObjectRequest(String bucket, String cosPath, String savePath) {
        this(bucket, cosPath, savePath, null);
    }

    public GetObjectRequest(String bucket, String cosPath, String savePath, String saveFileName) {
        super(bucket, cosPath);
        this.savePath = savePath;
        this.saveFileName = saveFileName;
    }

    /** The file the object is written to. */
    public String getDownloadPath() {
        String name = saveFileName;
        if (name == null || name.isEmpty()) {
            name = cosPath.substring(cosPath.lastIndexOf('/') + 1);
        }
        return new File(savePath, name).getPath();
    }
}
