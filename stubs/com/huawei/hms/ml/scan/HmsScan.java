/*
 * Stand-in for Huawei HMS ScanKit HmsScan: ScanKit is served only from Huawei's own repository and decodes with native
 * code. This stand-in makes and reads codes with the served ZXing core. One code read: its text and its type.
 */
package com.huawei.hms.ml.scan;

public class HmsScan {
    public static final int QRCODE_SCAN_TYPE = 1;
    public static final int DATAMATRIX_SCAN_TYPE = 1 << 1;

    public final String originalValue;
    public final int scanType;

    public HmsScan(String originalValue, int scanType) {
        this.originalValue = originalValue;
        this.scanType = scanType;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public int getScanType() {
        return scanType;
    }
}
