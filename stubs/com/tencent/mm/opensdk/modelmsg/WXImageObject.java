/*
 * Stand-in for WeChat OpenSDK's WXImageObject: the served WeChat OpenSDK (com.tencent.mm.opensdk:wechat-sdk-android 6.8.34) fails class verification under Robolectric (VerifyError: no stack map frames), so it is replaced here.
 * The image is kept as PNG bytes, as the SDK keeps it.
 */
package com.tencent.mm.opensdk.modelmsg;

import android.graphics.Bitmap;
import java.io.ByteArrayOutputStream;

public class WXImageObject implements WXMediaMessage.IMediaObject {
    public byte[] imageData;

    public WXImageObject(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        imageData = out.toByteArray();
    }
}
