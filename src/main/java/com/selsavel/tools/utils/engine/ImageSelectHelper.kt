/*
 * Wraps the PictureSelector gallery picker in a stateless singleton, so callers can pick images,
 * videos or mixed media with one call and get back either file paths or LocalMedia items. Each
 * public method builds a fresh style, chains the picker options onto a builder and registers an
 * OnResultCallbackListener through forResult, which launches the picker. When the user confirms,
 * that callback copies the non-null LocalMedia entries into a new list and hands it to the
 * caller's listener. Every onCancel body is empty, so listeners hear nothing if the user backs
 * out. No state is kept between calls.
 */
package com.selsavel.tools.utils.engine

import android.app.Activity
import android.graphics.Color

import androidx.fragment.app.Fragment

import com.selsavel.tools.R
import com.selsavel.tools.utils.JsonHelper
import com.selsavel.tools.utils.LoggerHelper
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.utils.DensityUtil

import java.util.ArrayList

object ImageSelectHelper {

    /**
     * Images only: delegates to select with isWithVideo false, so no video is listed in the
     * gallery.
     */
    fun selectImage(mActivity: Activity, maxNum: Int, listener: OnLoadImagePathListener) {
        select(mActivity, maxNum, false, listener)
    }

    /**
     * When isWithVideo is true, the gallery lists all media types and caps videos at one, while
     * maxNum still caps the total number of picks.
     */
    fun selectImage(
        mActivity: Activity,
        maxNum: Int,
        isWithVideo: Boolean,
        listener: OnLoadImagePathListener
    ) {
        select(mActivity, maxNum, isWithVideo, listener)
    }

    /**
     * Shared body of both selectImage overloads. It opens a multi-select gallery capped at maxNum
     * and sets a file size filter of 20 * 1024 = 20480, which the existing comment reads as 20MB.
     * The compress engine is set, but the callback reads only realPath from each item, never
     * another path field.
     */
    private fun select(
        activity: Activity,
        maxNum: Int,
        isWithVideo: Boolean,
        callback: OnLoadImagePathListener
    ) {
        val selectorStyle = getStyle()
        (if (isWithVideo) {
            // 查询所有
            PictureSelector.create(activity).openGallery(SelectMimeType.ofAll())
                .setMaxVideoSelectNum(1)
        } else {
            // 只查询图片
            PictureSelector.create(activity).openGallery(SelectMimeType.ofImage())
        })
            .setSelectorUIStyle(selectorStyle)
            .setImageEngine(GlideEngine.createGlideEngine())
            // 多选
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            //设置每行显示个数
            .setImageSpanCount(4)
            //同时选择图片的数量
            .setMaxSelectNum(maxNum)
            //过滤超过20MB的文件
            .setFilterMaxFileSize((20 * 1024).toLong())
            //设置是否能选择gif格式
            .isGif(true)
            //设置支持选择视频和图片
            .isWithSelectVideoImage(false)
            //设置当达到最大选择数量时，图片不可选择
            .isMaxSelectEnabledMask(true)
            //开启过滤视频最小秒数
            .isFilterSizeDuration(true)
            //开启过滤视频最小秒数
            .isFilterSizeDuration(true)
            // 是否前置后置摄像头
            .isCameraAroundState(true)
            // 是否旋转拍照图片
            .isCameraRotateImage(true)
            // 压缩
            .setCompressEngine(ImageFileCompressEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                /**
                 * 结果回调
                 *
                 * @param result 结果
                 */
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    // A null result, or null entries inside it, are skipped, so the callback still
                    // runs and receives an empty list.
                    val pathList = ArrayList<String>()
                    result?.forEach { localMedia ->
                        localMedia?.let {
                            pathList.add(it.realPath)
                        }
                    }
                    callback.onResult(pathList)
                }

                /**
                 * 退出时取消回调
                 */
                override fun onCancel() {
                }
            })
    }

    /**
     * 选择头像图片
     *
     * @param mActivity
     * @param listener
     * @param isCrop   是否需要裁剪
     */
    fun selectAvatar(mActivity: Activity, isCrop: Boolean, listener: OnLoadImagePathListener) {
        // Single-selection image picker for avatars. A crop step is added only when isCrop is
        // true; the compress engine is always set.
        val selectorStyle = getStyle()
        PictureSelector.create(mActivity).openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(selectorStyle)
            .setImageEngine(GlideEngine.createGlideEngine())
            // 单选
            .setSelectionMode(SelectModeConfig.SINGLE)
            //设置每行显示个数
            .setImageSpanCount(4)
            //设置是否能选择gif格式
            .isGif(true)
            //设置当达到最大选择数量时，图片不可选择
            .isMaxSelectEnabledMask(true)
            //开启过滤视频最小秒数
            .isFilterSizeDuration(true)
            // 是否前置后置摄像头
            .isCameraAroundState(true)
            // 是否旋转拍照图片
            .isCameraRotateImage(true)
            // 压缩
            .setCompressEngine(ImageFileCompressEngine())
            .apply {
                // The ImageFileCropEngine gets the same style instance used for the gallery, so
                // both share the same window animations.
                if (isCrop) {
                    setCropEngine(ImageFileCropEngine(selectorStyle))
                }
                // forResult is called inside apply, after the optional crop engine is set, so the
                // crop choice is part of the configuration before the picker launches.
                forResult(object : OnResultCallbackListener<LocalMedia?> {
                    /**
                     * 结果回调
                     *
                     * @param result 结果
                     */
                    override fun onResult(result: ArrayList<LocalMedia?>?) {
                        val pathList = ArrayList<String>()
                        result?.forEach {
                            it?.let {
                                // When isCut is true the cropped file's cutPath is returned,
                                // otherwise realPath; for example, an item with isCut false yields
                                // its realPath.
                                pathList.add(if (it.isCut) it.cutPath else it.realPath)
                            }
                        }
                        listener.onResult(pathList)

                    }

                    /**
                     * 退出时取消回调
                     */
                    override fun onCancel() {

                    }

                })
            }
    }

    /**
     * Same single-image flow as selectAvatar, but with cropping always on. Each result uses
     * cutPath for items with isCut set and realPath otherwise.
     */
    fun pictureSelectOneImage(mActivity: Activity, listener: OnLoadImagePathListener) {
        val selectorStyle = getStyle()
        PictureSelector.create(mActivity).openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(selectorStyle)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            //设置每行显示个数
            .setImageSpanCount(4)
            //设置是否能选择gif格式
            .isGif(true)
            //设置当达到最大选择数量时，图片不可选择
            .isMaxSelectEnabledMask(true)
            //开启过滤视频最小秒数
            .isFilterSizeDuration(true)
            // 是否前置后置摄像头
            .isCameraAroundState(true)
            // 是否旋转拍照图片
            .isCameraRotateImage(true)
            // 压缩
            .setCompressEngine(ImageFileCompressEngine())
            .setCropEngine(ImageFileCropEngine(selectorStyle))
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    val pathList = ArrayList<String>()
                    result?.forEach {
                        it?.let {
                            pathList.add(if (it.isCut) it.cutPath else it.realPath)
                        }
                    }
                    listener.onResult(pathList)
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Multi-select image-only picker capped at size items, with the same 20480 size filter as
     * select. Like select, it returns realPath for each pick even though a compress engine is set.
     */
    fun pictureSelectImage(mActivity: Activity, size: Int, listener: OnLoadImagePathListener) {
        val selectorStyle = getStyle()
        PictureSelector.create(mActivity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setSelectorUIStyle(selectorStyle)
            .setMaxSelectNum(size)
            .isMaxSelectEnabledMask(true)
            //设置每行显示个数
            .setImageSpanCount(4)
            //设置是否能选择gif格式
            .isGif(true)
            //过滤超过20MB的文件
            .setFilterMaxFileSize((20 * 1024).toLong())
            //开启过滤视频最小秒数
            .isFilterSizeDuration(true)
            // 是否前置后置摄像头
            .isCameraAroundState(true)
            // 是否旋转拍照图片
            .isCameraRotateImage(true)
            // 压缩
            .setCompressEngine(ImageFileCompressEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    val pathList = ArrayList<String>()
                    result?.forEach {
                        it?.let {
                            pathList.add(it.realPath)
                        }
                    }
                    listener.onResult(pathList)
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Defaults the video picker to a cap of one item.
     */
    fun selectVideo(mActivity: Activity, listener: OnLoadImagePathListener) {
        selectVideo(mActivity, 1, listener)

    }

    fun selectVideo(
        mActivity: Activity,
        size: Int,
        listener: OnLoadImagePathListener
    ) {
        // Lists video only and caps multi-selection at size. No gif, camera or crop options are
        // set, and each pick is returned as its realPath.
        val selectorStyle = getStyle()
        PictureSelector.create(mActivity).openGallery(SelectMimeType.ofVideo())
            .setSelectorUIStyle(selectorStyle)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setMaxSelectNum(size)
            .isMaxSelectEnabledMask(true)
            //设置每行显示个数
            .setImageSpanCount(4)
            //开启过滤视频最小秒数
            .isFilterSizeDuration(true)
            .setCompressEngine(ImageFileCompressEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    val pathList = ArrayList<String>()
                    result?.forEach {
                        it?.let {
                            pathList.add(it.realPath)
                        }
                    }
                    listener.onResult(pathList)
                }

                override fun onCancel() {
                }

            })
    }

    /**
     * Picks any media type and hands back the LocalMedia objects themselves rather than paths, so
     * callers can read fields beyond the file location.
     */
    fun pictureSelectFile(mActivity: Activity, size: Int, listener: OnLoadFilePathListener) {
        // The style is built by hand instead of with getStyle. It uses the same enter and exit
        // animations and adds the main style from getTheme, which only this method applies.
        val selectorStyle = PictureSelectorStyle()
        val windowAnimationStyle: PictureWindowAnimationStyle = PictureWindowAnimationStyle()
        windowAnimationStyle.setActivityEnterAnimation(R.anim.ps_anim_up_in)
        windowAnimationStyle.setActivityExitAnimation(R.anim.ps_anim_down_out)
        selectorStyle.windowAnimationStyle = windowAnimationStyle
        selectorStyle.selectMainStyle = getTheme(mActivity)
        val pictureSelectorModel = PictureSelector.create(mActivity).openGallery(SelectMimeType.ofAll())
            .setImageEngine(GlideEngine.createGlideEngine())
        // A positive size switches to multi-select and uses size as both the total cap and the
        // video cap; for example, size 3 allows up to three items, any of which may be videos.
        // Zero or a negative size falls back to single selection with no explicit cap.
        if (size > 0) {
            pictureSelectorModel.setSelectionMode(SelectModeConfig.MULTIPLE)
            pictureSelectorModel.setMaxVideoSelectNum(size)
            pictureSelectorModel.setMaxSelectNum(size)
        } else {
            pictureSelectorModel.setSelectionMode(SelectModeConfig.SINGLE)
        }
        // The remaining options chain onto the same builder held in pictureSelectorModel, so the
        // mode chosen above stays in effect. The size limit here is set with setSelectMaxFileSize
        // and 100 * 1024 = 102400, a different call from the setFilterMaxFileSize used by the
        // other pickers.
        pictureSelectorModel.setSelectorUIStyle(selectorStyle)
            //设置最大100MB
            .setSelectMaxFileSize((100 * 1024).toLong())
            //设置每行显示个数
            .setImageSpanCount(4)
            .isOriginalControl(false)
            //设置是否能选择gif格式
            .isGif(true)
            //开启过滤视频最小秒数
            .isFilterSizeDuration(true)
            // 是否前置后置摄像头
            .isCameraAroundState(true)
            // 是否旋转拍照图片
            .isCameraRotateImage(true)
            // 压缩
            .setCompressEngine(ImageFileCompressEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    val pathList = ArrayList<LocalMedia>()
                    result?.forEach {
                        it?.let {
                            pathList.add(it)
                        }
                    }
                    // The picked items are serialized to JSON and logged through the logger named
                    // ImageSelectHelper before the listener runs.
                    LoggerHelper.getLogger("ImageSelectHelper").json(JsonHelper.beanToJson(pathList))
                    listener.onResult(pathList)
                }

                override fun onCancel() {
                }

            })
    }

    /**
     * Builds the main gallery style: numbered check marks, a strip of selected items in preview,
     * and white text on a black list background. Sizes given in dp go through DensityUtil.dip2px
     * with this activity, so 52 and 6 scale with the screen density.
     */
    fun getTheme(mActivity: Activity): SelectMainStyle {
        val mainStyle: SelectMainStyle = SelectMainStyle()
        mainStyle.isSelectNumberStyle = true //是否使用数字勾选
        mainStyle.isPreviewSelectNumberStyle = false //预览图片右上脚是否显示下标样式
        mainStyle.isPreviewDisplaySelectGallery = true //预览图片是否显示已选列表
        mainStyle.selectBackground = R.drawable.ps_default_num_selector //图片列表右上角选中时数字样式
        mainStyle.previewSelectBackground = R.drawable.ps_preview_checkbox_selector //预览图片选中时数字样式
        mainStyle.selectNormalBackgroundResources = R.drawable.ps_select_complete_normal_bg
        mainStyle.selectNormalTextColor = Color.parseColor("#53575e") //图片列表底部查看按钮未选中字体颜色
        mainStyle.selectNormalText = "完成"
        mainStyle.adapterPreviewGalleryBackgroundResource =
            R.drawable.ps_preview_gallery_bg //预览已选列表背景
        mainStyle.adapterPreviewGalleryItemSize =
            DensityUtil.dip2px(mActivity, 52f) //预览已选列表条目大小
        mainStyle.previewSelectText = "选择"
        mainStyle.previewSelectTextSize = 14 //预览图片选择文字大小
        mainStyle.previewSelectTextColor = Color.WHITE //预览图片选择文字颜色

        mainStyle.previewSelectMarginRight = DensityUtil.dip2px(mActivity, 6f)
        mainStyle.selectBackgroundResources = R.drawable.ps_select_complete_bg
        // Format string with two positional integer placeholders. The escaped dollar signs keep
        // Kotlin from reading %1$d and %2$d as string templates.
        mainStyle.selectText = "完成(%1\$d/%2\$d)"
        mainStyle.selectTextColor = Color.WHITE
        mainStyle.mainListBackgroundColor = Color.BLACK

        mainStyle.isCompleteSelectRelativeTop = true
        mainStyle.isPreviewSelectRelativeBottom = true
        mainStyle.isAdapterItemIncludeEdge = false
        return mainStyle
    }

    /**
     * 获取图片并裁剪
     * 通过fragment获取图片资源
     * @param fragment Fragment对象
     * @param listener 回调结果方法
     */
    fun getImageAndCrop(fragment: Fragment, listener: OnLoadFilePathListener) {
        // Fragment-based variant that picks a single image with a mandatory crop and delivers the
        // LocalMedia itself. Only the first entry is forwarded, wrapped in a new one-element list.
        // A null or empty result, or a null first entry, means the listener is never called.
        val selectorStyle = getStyle()
        PictureSelector.create(fragment)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(selectorStyle)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setCropEngine(ImageFileCropEngine(selectorStyle))
            .setSelectionMode(SelectModeConfig.SINGLE)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    result?.let { localMedias ->
                        if (localMedias.size > 0) {
                            localMedias[0]?.let {
                                val list = ArrayList<LocalMedia>()
                                list.add(it)
                                listener.onResult(list)
                            }
                        }
                    }
                }


                override fun onCancel() {
                }

            })
    }

    /**
     * Returns a new style on each call with only the up-in enter and down-out exit animations set,
     * so no style object is shared between picker launches.
     */
    fun getStyle(): PictureSelectorStyle {
        val selectorStyle = PictureSelectorStyle()

        val windowAnimationStyle: PictureWindowAnimationStyle = PictureWindowAnimationStyle()
        windowAnimationStyle.setActivityEnterAnimation(R.anim.ps_anim_up_in)
        windowAnimationStyle.setActivityExitAnimation(R.anim.ps_anim_down_out)
        selectorStyle.windowAnimationStyle = windowAnimationStyle

        return selectorStyle
    }

    /**
     * Receives file paths. Each picker using it fills the list from realPath, or from cutPath for
     * items marked isCut.
     */
    interface OnLoadImagePathListener {
        /**
         * 路径list
         */
        fun onResult(result: ArrayList<String>)
    }

    /**
     * Receives the LocalMedia objects directly, for callers that need more than a path.
     */
    interface OnLoadFilePathListener {
        /**
         * 文件list
         */
        fun onResult(result: ArrayList<LocalMedia>)
    }
}
