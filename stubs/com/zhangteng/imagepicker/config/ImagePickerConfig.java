/*
 * A Builder gathers the settings of a pick, with defaults of image picking on, the photo picker
 * kind, at most 9 selectable images and a crop ratio of 1 with crop off. build hands the Builder
 * to the private constructor, which copies each setting into a final field. The path list is
 * copied too, so later changes to the list given to pathList don't reach a built config.
 */
package com.zhangteng.imagepicker.config;

import com.zhangteng.imagepicker.callback.HandlerCallBack;
import com.zhangteng.imagepicker.imageloader.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the zhangteng image picker's ImagePickerConfig (served only from JitPack, not from Maven
 * Central): the settings of a pick, made with its Builder (helper/ImagePickerHelper). The app builds these
 * configs but starts no pick with them, so this holds the values only.
 */
public final class ImagePickerConfig {
    private final GlideImageLoader imageLoader;
    private final HandlerCallBack handlerCallBack;
    private final boolean multiSelect;
    private final boolean videoPicker;
    private final boolean imagePicker;
    private final ImagePickerEnum pickerType;
    private final boolean mirror;
    private final int maxImageSelectable;
    private final int maxHeight;
    private final int maxWidth;
    private final int maxImageSize;
    private final long maxVideoLength;
    private final int maxVideoSize;
    private final boolean crop;
    private final float cropRatio;
    private final List<String> pathList;
    private final int pickerThemeColorRes;
    private final int pickerTitleColorRes;
    private final int cropThemeColorRes;
    private final int cropTitleColorRes;

    private ImagePickerConfig(Builder b) {
        imageLoader = b.imageLoader;
        handlerCallBack = b.handlerCallBack;
        multiSelect = b.multiSelect;
        videoPicker = b.videoPicker;
        imagePicker = b.imagePicker;
        pickerType = b.pickerType;
        mirror = b.mirror;
        maxImageSelectable = b.maxImageSelectable;
        maxHeight = b.maxHeight;
        maxWidth = b.maxWidth;
        maxImageSize = b.maxImageSize;
        maxVideoLength = b.maxVideoLength;
        maxVideoSize = b.maxVideoSize;
        crop = b.crop;
        cropRatio = b.cropRatio;
        pathList = new ArrayList<>(b.pathList);
        pickerThemeColorRes = b.pickerThemeColorRes;
        pickerTitleColorRes = b.pickerTitleColorRes;
        cropThemeColorRes = b.cropThemeColorRes;
        cropTitleColorRes = b.cropTitleColorRes;
    }

    public static final class Builder {
        private GlideImageLoader imageLoader;
        private HandlerCallBack handlerCallBack;
        private boolean multiSelect;
        private boolean videoPicker;
        private boolean imagePicker = true;
        private ImagePickerEnum pickerType = ImagePickerEnum.PHOTO_PICKER;
        private boolean mirror;
        private int maxImageSelectable = 9;
        private int maxHeight;
        private int maxWidth;
        private int maxImageSize;
        private long maxVideoLength;
        private int maxVideoSize;
        private boolean crop;
        private float cropRatio = 1f;
        private List<String> pathList = new ArrayList<>();
        private int pickerThemeColorRes;
        private int pickerTitleColorRes;
        private int cropThemeColorRes;
        private int cropTitleColorRes;

        public Builder() {
        }

        public Builder imageLoader(GlideImageLoader imageLoader) {
            this.imageLoader = imageLoader;
            return this;
        }

        public Builder iHandlerCallBack(HandlerCallBack handlerCallBack) {
            this.handlerCallBack = handlerCallBack;
            return this;
        }

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public Builder isVideoPicker(boolean videoPicker) {
            this.videoPicker = videoPicker;
            return this;
        }

        public Builder isImagePicker(boolean imagePicker) {
            this.imagePicker = imagePicker;
            return this;
        }

        public Builder imagePickerType(ImagePickerEnum pickerType) {
            this.pickerType = pickerType;
            return this;
        }

        public Builder isMirror(boolean mirror) {
            this.mirror = mirror;
            return this;
        }

        public Builder maxImageSelectable(int maxImageSelectable) {
            this.maxImageSelectable = maxImageSelectable;
            return this;
        }

        public Builder maxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder maxImageSize(int maxImageSize) {
            this.maxImageSize = maxImageSize;
            return this;
        }

        public Builder maxVideoLength(long maxVideoLength) {
            this.maxVideoLength = maxVideoLength;
            return this;
        }

        public Builder maxVideoSize(int maxVideoSize) {
            this.maxVideoSize = maxVideoSize;
            return this;
        }

        public Builder isCrop(boolean crop, float ratio) {
            this.crop = crop;
            this.cropRatio = ratio;
            return this;
        }

        public Builder pathList(List<String> pathList) {
            this.pathList = pathList;
            return this;
        }

        public Builder pickerThemeColorRes(int colorRes) {
            this.pickerThemeColorRes = colorRes;
            return this;
        }

        public Builder pickerTitleColorRes(int colorRes) {
            this.pickerTitleColorRes = colorRes;
            return this;
        }

        public Builder cropThemeColorRes(int colorRes) {
            this.cropThemeColorRes = colorRes;
            return this;
        }

        public Builder cropTitleColorRes(int colorRes) {
            this.cropTitleColorRes = colorRes;
            return this;
        }

        public ImagePickerConfig build() {
            return new ImagePickerConfig(this);
        }
    }
}
