/*
 * Puts image, video and avatar picking behind a media permission request, and for avatars or
 * single images it also uploads the picked file through CosCloudHelper. Each public entry point
 * asks PermissionHelper first, and only a full grant opens the picker. A partial grant or a failed
 * request shows the same warning toast. In the avatar path, the first picked path goes to the
 * listener, the upload starts, and each upload callback is reposted to the activity's UI thread.
 */
package com.gartenor.febore.helper

import android.app.Activity
import com.selsavel.tools.utils.engine.ImageSelectHelper
import com.selsavel.tools.utils.engine.ImageSelectHelper.OnLoadImagePathListener
import com.selsavel.tools.utils.toast.ToastHelper
import com.gartenor.febore.helper.cos.CosCloudHelper
import com.gartenor.febore.helper.cos.CosCloudHelper.OnUploadListener

object ImageUploadHelper {
    /**
     * The size and video flag go straight to ImageSelectHelper, and its listener receives the
     * picked paths; nothing is uploaded here.
     */
    fun uploadImage(activity: Activity, size: Int, isWithVideo: Boolean, listener: OnLoadImagePathListener) {
        PermissionHelper.requestMedia(activity, object : PermissionHelper.OnPermissionListener {
            override fun setOnRequestSuccess(isAll: Boolean) {
                // A false isAll means some permissions were refused, so the picker stays closed
                // and the user sees only the toast.
                if (isAll) {
                    ImageSelectHelper.selectImage(activity, size, isWithVideo, listener)
                } else
                    ToastHelper.showWarnToast("上传图片/视频需要向您申请存储权限")
            }

            override fun setOnRequestFail() {
                ToastHelper.showWarnToast("上传图片/视频需要向您申请存储权限")
            }
        })
    }

    /**
     * This is the same permission gate as above, but it calls ImageSelectHelper's overload that
     * takes no video flag.
     */
    fun uploadImage(activity: Activity, size: Int, listener: OnLoadImagePathListener) {
        PermissionHelper.requestMedia(activity, object : PermissionHelper.OnPermissionListener {
            override fun setOnRequestSuccess(isAll: Boolean) {
                if (isAll) {
                    ImageSelectHelper.selectImage(activity, size, listener)
                } else
                    ToastHelper.showWarnToast("上传图片/视频需要向您申请存储权限")
            }

            override fun setOnRequestFail() {
                ToastHelper.showWarnToast("上传图片/视频需要向您申请存储权限")
            }
        })
    }

    /**
     * Cropping is always requested here; otherwise this matches uploadOneImage with isCrop true.
     */
    fun uploadAvatar(activity: Activity, listener: OnUploadAvatarListener) {
        PermissionHelper.requestMedia(activity, object : PermissionHelper.OnPermissionListener {
            override fun setOnRequestSuccess(isAll: Boolean) {
                if (isAll) {
                    selectAvatar(activity, true, listener)
                } else
                    ToastHelper.showWarnToast("上传图片/视频需要向您申请存储权限")
            }

            override fun setOnRequestFail() {
                ToastHelper.showWarnToast("上传图片/视频需要向您申请存储权限")
            }
        })
    }

    fun uploadOneImage(
        activity: Activity,
        isCrop: Boolean,
        listener: OnUploadAvatarListener
    ) {
        PermissionHelper.requestMedia(activity, object : PermissionHelper.OnPermissionListener {
            override fun setOnRequestSuccess(isAll: Boolean) {
                if (isAll) {
                    selectAvatar(activity, isCrop, listener)
                } else
                    ToastHelper.showWarnToast("上传图片/视频需要向您申请存储权限")
            }

            override fun setOnRequestFail() {
                ToastHelper.showWarnToast("上传图片/视频需要向您申请存储权限")
            }
        })
    }

    /**
     * No permission is requested here, unlike in the public entry points that call it.
     */
    internal fun selectAvatar(
        activity: Activity,
        isCrop: Boolean,
        listener: OnUploadAvatarListener
    ) {
        ImageSelectHelper.selectAvatar(activity, isCrop, object : OnLoadImagePathListener {
            override fun onResult(result: ArrayList<String>) {
                // An empty result fires no listener callback, so the caller gets neither a path
                // nor an error.
                if (result.size > 0) {
                    val s = result[0]
                    // The local path is reported before the upload starts, so it arrives ahead of
                    // any progress or result callback.
                    listener.setOnPathSuccess(s)
                    uploadAvatarImage(activity, s, listener)
                }
            }
        })
    }

    internal fun uploadAvatarImage(
        activity: Activity,
        path: String,
        listener: OnUploadAvatarListener
    ) {
        // Every upload callback is reposted with runOnUiThread, so the listener runs on the
        // activity's UI thread whatever thread CosCloudHelper calls back on.
        CosCloudHelper.uploadFileAndCheck(activity, path, object : OnUploadListener {
            override fun onUploadProgress(progress: Double) {
                activity.runOnUiThread {
                    listener.setOnProgress(progress)
                }
            }

            override fun onUploadSuccess(url: String) {
                activity.runOnUiThread {
                    listener.setOnSuccess(url)
                }
            }

            override fun onUploadError() {
                activity.runOnUiThread {
                    // On failure the listener receives the local path instead of a URL.
                    listener.setOnError(path)
                }
            }
        })
    }

    /**
     * For one pick the order is setOnPathSuccess, then any setOnProgress calls, then either
     * setOnSuccess with the uploaded URL or setOnError with the local path.
     */
    interface OnUploadAvatarListener {
        fun setOnPathSuccess(path: String)

        fun setOnProgress(progress: Double)

        fun setOnSuccess(avatar: String)

        fun setOnError(path: String)
    }
}
