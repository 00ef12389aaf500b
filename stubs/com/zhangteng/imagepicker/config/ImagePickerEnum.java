package com.zhangteng.imagepicker.config;

/**
 * Stand-in for the zhangteng image picker's picker kinds (served only from JitPack, not from Maven
 * Central): the one the app uses.
 */
public enum ImagePickerEnum {
    PHOTO_PICKER
}
