/*
 * Stand-in for Huawei HMS ScanKit RemoteView, the camera scan view: ScanKit is served only from Huawei's own repository
 * and decodes with native code, and there is no camera on the JVM. Its camera here is a picture: each time the view
 * resumes it reads one frame, the image file named by the system property febore.scan.image (read with BitmapFactory,
 * or, when that yields no code, with the JDK's ImageIO: under Robolectric's legacy graphics BitmapFactory reads back
 * only what Bitmap.compress wrote), decodes it with the served ZXing core for the formats set, and hands what it
 * finds to the result callback on the main thread.
 * Without continuous scanning it stops after the first code found. The view itself shows a black preview area.
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class RemoteView extends FrameLayout {
    private static final String TAG = "RemoteView";

    /**
     * The box is kept but never limits decoding here; ScanKit scans only inside it.
     */
    private final Rect boundingBox;
    private final boolean continuouslyScan;
    private final int scanTypes;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnResultCallback callback;
    private boolean resumed;
    private boolean found;

    private RemoteView(Context context, Builder builder) {
        super(context);
        boundingBox = builder.boundingBox;
        continuouslyScan = builder.continuouslyScan;
        scanTypes = builder.scanTypes;
        setBackgroundColor(Color.BLACK);
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    /**
     * This does nothing here; in ScanKit onCreate sets up the camera preview.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        resumed = true;
        main.post(this::readFrame);
    }

    public void onPause() {
        resumed = false;
    }

    public void onStop() {
    }

    public void onDestroy() {
        resumed = false;
        callback = null;
    }

    private void readFrame() {
        if (!resumed || (found && !continuouslyScan)) return;
        String path = System.getProperty("febore.scan.image");
        if (path == null || path.isEmpty()) return;
        HmsScan[] result = new HmsScan[0];
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(path);
        } catch (RuntimeException e) {
            Log.w(TAG, "BitmapFactory cannot read " + path + ", trying ImageIO", e);
        }
        if (bitmap != null) {
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            result = ScanUtil.decode(pixels, w, h, scanTypes);
        }
        if (result.length == 0) {
            try {
                BufferedImage image = ImageIO.read(new File(path));
                if (image != null) {
                    int w = image.getWidth(), h = image.getHeight();
                    result = ScanUtil.decode(image.getRGB(0, 0, w, h, null, 0, w), w, h, scanTypes);
                }
            } catch (IOException e) {
                Log.w(TAG, "camera picture unreadable: " + path, e);
            }
        }
        if (result.length == 0) return;
        found = true;
        OnResultCallback c = callback;
        if (c != null) c.onResult(result);
    }

    public interface OnResultCallback {
        void onResult(HmsScan[] result);
    }

    public static class Builder {
        private Activity context;
        private Rect boundingBox;
        private boolean continuouslyScan = true;
        private int scanTypes;

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        public Builder setBoundingBox(Rect boundingBox) {
            this.boundingBox = boundingBox;
            return this;
        }

        public Builder setContinuouslyScan(boolean continuouslyScan) {
            this.continuouslyScan = continuouslyScan;
            return this;
        }

        public Builder setFormat(int type, int... moreTypes) {
            scanTypes = type;
            for (int t : moreTypes) scanTypes |= t;
            return this;
        }

        public RemoteView build() {
            return new RemoteView(context, this);
        }
    }
}
