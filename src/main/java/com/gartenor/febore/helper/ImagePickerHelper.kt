/*
 * Builds configurations for the image picker library, with Glide as the image loader and the app's
 * green and white colors. Every public method ends in initImagePicker and varies only
 * multi-select, the video and image toggles, the selection limit and whether cropping is on. The
 * size limits and the empty preselected path list are the same for every configuration.
 */
package com.gartenor.febore.helper

import com.gartenor.febore.R
import com.zhangteng.imagepicker.callback.HandlerCallBack
import com.zhangteng.imagepicker.config.ImagePickerConfig
import com.zhangteng.imagepicker.config.ImagePickerEnum
import com.zhangteng.imagepicker.imageloader.GlideImageLoader

object ImagePickerHelper {


    private fun initImagePicker(
        isMultiple: Boolean,
        showVideo: Boolean,
        showImage: Boolean,
        maxCount: Int,
        isCircle: Boolean
    ): ImagePickerConfig {
        return ImagePickerConfig.Builder()
            .imageLoader(GlideImageLoader())
            .iHandlerCallBack(HandlerCallBack())
            .multiSelect(isMultiple)                      //单选or多选
            .isVideoPicker(showVideo)                     //是否启用视频选择
            .isImagePicker(showImage)                     //是否启用图片选择
            .imagePickerType(ImagePickerEnum.PHOTO_PICKER)
            .isMirror(false)                              //是否是镜像显示
            .maxImageSelectable(maxCount)                 //最大图片选择数量
            .maxHeight(5000)
            .maxWidth(5000)
            .maxImageSize(30)
            .maxVideoLength((5000 * 60 * 60).toLong())
            .maxVideoSize(180)
            .isCrop(isCircle, 1.0f)    //是否开启裁剪功能
            .pathList(ArrayList())                        //已选择的数据
            .pickerThemeColorRes(R.color.green)            //相册主题色值
            .pickerTitleColorRes(R.color.textColorWhite)   //相册title色值
            .cropThemeColorRes(R.color.green)              //裁剪页面主题色值
            .cropTitleColorRes(R.color.textColorWhite)     //裁剪页面title色值
            .build()
    }

    fun getImagePickerConfig(): ImagePickerConfig {
        // Defaults to multi-select, images only, with up to 9 picks.
        return getImagePickerConfig(true, false, true, 9)
    }

    fun getImagePickerConfig(maxNum: Int): ImagePickerConfig {
        return getImagePickerConfig(true, false, true, maxNum)
    }

    fun getImagePickerConfig(
        isMultiple: Boolean,
        showVideo: Boolean,
        showImage: Boolean,
        maxCount: Int
    ): ImagePickerConfig {
        // Passes false for isCircle, so none of the getImagePickerConfig overloads crop.
        return initImagePicker(isMultiple, showVideo, showImage, maxCount, false)
    }

    //通道头像，单选且裁剪
    fun getImageChannelAvatarConfig(): ImagePickerConfig {
        // A single image with cropping on; this is the only public method that enables the crop.
        return initImagePicker(false, false, true, 1, true)
    }

    fun getSingleImagePickerConfig(): ImagePickerConfig {
        return getImagePickerConfig(false, false, true, 1)
    }


}
