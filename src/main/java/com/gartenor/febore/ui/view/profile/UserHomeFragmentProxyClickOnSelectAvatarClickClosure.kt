/*
 * Upload listener for UserHomeFragment's avatar. When a local path is ready, it shows that file as
 * a circular avatar. After the upload, it stores the returned avatar in the view model and calls
 * updateUserHead. The error and progress callbacks do nothing.
 */
package com.gartenor.febore.ui.view.profile

import com.gartenor.febore.helper.ImageUploadHelper
import com.gartenor.febore.helper.glide.GlideHelper

import java.io.File

class UserHomeFragmentProxyClickOnSelectAvatarClickClosure(private val fragment: UserHomeFragment) :
    ImageUploadHelper.OnUploadAvatarListener {
    override fun setOnError(path: String) {

    }

    override fun setOnPathSuccess(path: String) {
        GlideHelper.loadCircleAvatar(fragment.mBinding.userHomeAvatar, File(path))
    }

    override fun setOnProgress(progress: Double) {

    }

    override fun setOnSuccess(avatar: String) {
        // Switching to the UI thread keeps the observable field update and updateUserHead on the
        // main thread, whichever thread delivers the callback.
        fragment.mActivity.runOnUiThread {
            fragment.mViewModel.head.set(avatar)
            fragment.mViewModel.updateUserHead()
        }
    }

}
