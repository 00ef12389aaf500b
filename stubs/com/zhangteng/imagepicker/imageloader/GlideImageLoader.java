package com.zhangteng.imagepicker.imageloader;

/**
 * Stand-in for the zhangteng image picker's GlideImageLoader (served only from JitPack, not from Maven
 * Central). The app only puts one into its picker config (helper/ImagePickerHelper); nothing calls it.
 */
public class GlideImageLoader {
    public GlideImageLoader() {
    }
}
