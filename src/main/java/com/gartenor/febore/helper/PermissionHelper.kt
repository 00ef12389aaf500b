/*
 * Groups runtime permissions into camera, audio, media and location sets and requests them through
 * XXPermissions, reporting the outcome through OnPermissionListener. Each public method builds its
 * array and passes it to requestPermission, which skips the request entirely when everything is
 * already granted. Success carries whether the whole array was granted. A denial reports failure
 * and, when it is permanent, opens the permission settings page for the same array.
 */
package com.gartenor.febore.helper

import android.app.Activity
import android.content.Context
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

object PermissionHelper {
    fun requestTakePhoto(activity: Activity, listener: OnPermissionListener) {
        // Asks for microphone and camera together in one request.
        val permissions = arrayOf(
            Permission.RECORD_AUDIO,
            Permission.CAMERA
        )
        requestPermission(activity, permissions, listener)
    }


    fun requestAudio(activity: Activity, listener: OnPermissionListener) {
        // Asks for microphone access and all-files storage management together.
        val permissions = arrayOf(
            Permission.RECORD_AUDIO,
            Permission.MANAGE_EXTERNAL_STORAGE
        )
        requestPermission(activity, permissions, listener)
    }

    fun requestMedia(activity: Activity, listener: OnPermissionListener) {
        val permissions =
            arrayOf(Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VIDEO, Permission.READ_MEDIA_AUDIO)
        requestPermission(activity, permissions, listener)
    }

    fun requestLocation(activity: Activity, listener: OnPermissionListener) {
        val permissions =
            arrayOf(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)
        requestPermission(activity, permissions, listener)
    }


    private fun requestPermission(
        activity: Activity,
        permission: Array<String>,
        listener: OnPermissionListener
    ) {
        // When the whole array is already granted, setOnRequestSuccess(true) is called
        // synchronously and no dialog is shown.
        if (XXPermissions.isGranted(activity, permission)) {
            listener.setOnRequestSuccess(true)
        } else {
            XXPermissions.with(activity as Context)
                .permission(permission)
                .request(object : OnPermissionCallback {
                    override fun onGranted(
                        permissions: MutableList<String>,
                        all: Boolean
                    ) {
                        // all is false when only part of the array was granted; in that case the
                        // library also calls onDenied, so the listener can receive both a
                        // success(false) and a fail for one request.
                        listener.setOnRequestSuccess(all)
                    }

                    override fun onDenied(permissions: List<String>, never: Boolean) {
                        super.onDenied(permissions, never)
                        listener.setOnRequestFail()
                        if (never) {
                            // never marks a permanent denial that only the settings page can undo;
                            // the whole original array is passed there, not just the denied
                            // entries.
                            XXPermissions.startPermissionActivity(activity, permission)
                        }
                    }
                })
        }
    }


    /**
     * Success carries whether every requested permission was granted; fail carries no detail about
     * which one was refused.
     */
    interface OnPermissionListener {
        fun setOnRequestSuccess(isAll: Boolean)

        fun setOnRequestFail()
    }
}
