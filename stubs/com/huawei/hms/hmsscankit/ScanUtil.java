/*
 * Stand-in for Huawei HMS ScanKit ScanUtil: ScanKit is served only from Huawei's own repository and decodes with
 * native code. This stand-in makes and reads codes with the served ZXing core: buildBitmap draws a real QR (or Data
 * Matrix) code, decodeWithBitmap reads one from a picture's pixels.
 */
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ScanUtil {
    private ScanUtil() {
    }

    /** A width x height bitmap of the code for content, dark modules in the option's colour on white. */
    public static Bitmap buildBitmap(String content, int type, int width, int height, HmsBuildBitmapOption options) {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            throw new IllegalArgumentException("buildBitmap: empty content or size");
        }
        // Every type except Data Matrix is drawn as QR here, while ScanKit draws the requested
        // format.
        BarcodeFormat format = type == HmsScan.DATAMATRIX_SCAN_TYPE ? BarcodeFormat.DATA_MATRIX : BarcodeFormat.QR_CODE;
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, options == null ? 1 : options.bitmapMargin);
        BitMatrix matrix;
        // Writer failures come out as IllegalArgumentException, unlike ScanKit, whose buildBitmap
        // throws its own checked WriterException.
        try {
            matrix = new MultiFormatWriter().encode(content, format, width, height, hints);
        } catch (WriterException e) {
            throw new IllegalArgumentException("buildBitmap: " + e.getMessage(), e);
        }
        int dark = options == null ? Color.BLACK : options.bitmapColor;
        int w = matrix.getWidth(), h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? dark : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** The codes of the option's types found in the bitmap; an empty array when there is none. */
    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        if (bitmap == null) return new HmsScan[0];
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return decode(pixels, w, h, options == null || options.scanTypes == 0 ? 0 : options.scanTypes);
    }

    /** Reads ARGB pixels for codes of the given types (0: all this stand-in knows). */
    static HmsScan[] decode(int[] argb, int width, int height, int scanTypes) {
        List<BarcodeFormat> formats = new ArrayList<>();
        if (scanTypes == 0 || (scanTypes & HmsScan.QRCODE_SCAN_TYPE) != 0) formats.add(BarcodeFormat.QR_CODE);
        if (scanTypes == 0 || (scanTypes & HmsScan.DATAMATRIX_SCAN_TYPE) != 0) formats.add(BarcodeFormat.DATA_MATRIX);
        if (formats.isEmpty() || width <= 0 || height <= 0) return new HmsScan[0];
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, argb)));
        try {
            Result r = new MultiFormatReader().decode(image, hints);
            int type = r.getBarcodeFormat() == BarcodeFormat.DATA_MATRIX ? HmsScan.DATAMATRIX_SCAN_TYPE : HmsScan.QRCODE_SCAN_TYPE;
            return new HmsScan[]{new HmsScan(r.getText(), type)};
        } catch (ReaderException e) {
            return new HmsScan[0];
        }
    }
}
