/*
 * Collects per-file upload URLs into a list supplied by the caller while removing entries from the
 * front of the caller's source-path list.
 */
package com.gartenor.febore.helper.cos

import java.util.ArrayList

class CosCloudHelperUploadFileListsClosure(
    private val listener: CosCloudHelper.OnUploadListListener,
    private val srcPath: ArrayList<String>,
    private val uploadArrayList: ArrayList<String>
) : CosCloudHelper.OnUploadListener {
    override fun onUploadProgress(progress: Double) {
        // Progress is divided by the number of paths still in the list. For example, 0.6 with
        // three paths left gives 0.2.
        listener.onUploadProgress(progress / srcPath.size)
    }

    override fun onUploadSuccess(url: String) {
        uploadArrayList.add(url)
        srcPath.removeAt(0)
    }

    override fun onUploadError() {
        listener.onUploadError()
    }
}
