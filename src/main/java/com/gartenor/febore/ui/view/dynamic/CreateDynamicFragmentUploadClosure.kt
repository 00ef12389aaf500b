/*
 * Upload callback for one file of CreateDynamicFragment's post. Each success appends the returned
 * URL to listImage. It then either posts user_upload_plaza_image_next to upload the next file or,
 * once every selected file has a URL, clears isUploadLoading and closes the shared loading dialog.
 * Progress and success work is run on the activity's UI thread.
 */
package com.gartenor.febore.ui.view.dynamic

import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.weight.dialog.LoadingDialog
import com.gartenor.febore.helper.cos.CosCloudHelper
import com.orhanobut.logger.Logger
import kotlin.text.endsWith

class CreateDynamicFragmentUploadClosure internal constructor(
    private val loadingDialog: LoadingDialog,
    private val fragment: CreateDynamicFragment,
    private val path : String

) : CosCloudHelper.OnUploadListener {
    override fun onUploadProgress(progress: Double) {
        fragment.mActivity.runOnUiThread {
            // The first progress call opens the dialog; later calls update the percentage only for
            // .mp4 paths, so images keep the plain label.
            if (!loadingDialog.isLoading) {
                loadingDialog.showDialog(fragment.mActivity, "上传中...")
            } else {
                if(path.endsWith(".mp4")) {
                    loadingDialog.update("上传$progress%...")
                }
            }
        }
    }


    override fun onUploadSuccess(url: String) {
        fragment.mActivity.runOnUiThread {
            fragment.uploadUrl = ""
            fragment.listImage.add(url)
            Logger.d("path:$path\nlistImage:${fragment.listImage}\nimageFileList:${fragment.imageFileList}")
            // The "default_image" slot is not a file, so it is left out of the target count. For
            // example, imageFileList [a, b, default_image] needs two URLs: after the first, 1 < 2
            // starts the next upload, and after the second, 2 < 2 fails and the dialog closes.
            if (fragment.imageFileList.contains("default_image")) {
                if (fragment.listImage.size < fragment.imageFileList.size - 1) {
                    fragment.isUploadLoading = true
                    EventBusHelper.postOk("user_upload_plaza_image_next")
                } else {
                    fragment.isUploadLoading = false
                    loadingDialog.dismissDialog()
                }
            } else {
                if (fragment.listImage.size < fragment.imageFileList.size) {
                    fragment.isUploadLoading = true
                    EventBusHelper.postOk("user_upload_plaza_image_next")
                } else {
                    fragment.isUploadLoading = false
                    loadingDialog.dismissDialog()
                }
            }
        }
    }

    override fun onUploadError() {
        // Only the dialog is closed; listImage and isUploadLoading keep their values.
        loadingDialog.dismissDialog()
    }
}
