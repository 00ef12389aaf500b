package com.gartenor.febore.ui.view.login

import com.selsavel.tools.utils.engine.ImageSelectHelper
import com.gartenor.febore.helper.glide.GlideHelper
import java.io.File

class UpdateUserInfoFragmentProxyClickSetOnUploadClickClosure internal constructor(
    private val fragment: UpdateUserInfoFragment
) : ImageSelectHelper.OnLoadImagePathListener {


    override fun onResult(result: ArrayList<String>) {
        // An empty selection (for example a cancelled picker) leaves the avatar and upload
        // untouched.
        if (result.size > 0){
            // Only the first selected image is used; any further paths are ignored.
            val path = result[0]
            val avatarFile = File(path)
            GlideHelper.loadCircleAvatar(
                fragment.mBinding.updateInfoAvatar,
                avatarFile
            )
            // The preview is shown before the upload starts; a failed upload puts it back to the
            // head that is kept.
            fragment.initUpload(path)
        }
    }


}
