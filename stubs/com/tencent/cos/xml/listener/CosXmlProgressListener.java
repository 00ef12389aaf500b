/*
 * Stand-in for Tencent COS (cos-android) CosXmlProgressListener: the served cos-android talks to the Tencent cloud only;
 * this stand-in keeps objects in a local folder. Called on a background thread with the bytes done so far and in all.
 */
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
