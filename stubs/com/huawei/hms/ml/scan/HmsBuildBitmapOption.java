/*
 * Stand-in for Huawei HMS ScanKit HmsBuildBitmapOption: ScanKit is served only from Huawei's own repository and decodes with native
 * code. This stand-in makes and reads codes with the served ZXing core. How a code bitmap is drawn: the colour of its dark modules and its margin in modules (background white).
 */
package com.huawei.hms.ml.scan;

import android.graphics.Color;

public class HmsBuildBitmapOption {
    public final int bitmapColor;
    public final int bitmapMargin;

    private HmsBuildBitmapOption(Creator creator) {
        bitmapColor = creator.bitmapColor;
        bitmapMargin = creator.bitmapMargin;
    }

    public static class Creator {
        private int bitmapColor = Color.BLACK;
        private int bitmapMargin = 1;

        public Creator setBitmapColor(int color) {
            bitmapColor = color;
            return this;
        }

        public Creator setBitmapMargin(int margin) {
            bitmapMargin = margin;
            return this;
        }

        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption(this);
        }
    }
}
