package com.zhangteng.imagepicker.callback;

/**
 * Stand-in for the zhangteng image picker's HandlerCallBack (served only from JitPack, not from Maven
 * Central). The app only puts one into its picker config (helper/ImagePickerHelper); nothing calls it.
 */
public class HandlerCallBack {
    public HandlerCallBack() {
    }
}
