/*
 * Takes the image picker result for the comment dialog, uploads the first path and previews that
 * same file in the comment view; an empty result does nothing.
 */
package com.gartenor.febore.ui.view.dynamic

import com.selsavel.tools.utils.engine.ImageSelectHelper
import java.io.File

class DynamicCommentBottomDialogInitViewSetOnAddImageClickClosure3x1(private val dialog: DynamicCommentBottomDialog) : ImageSelectHelper.OnLoadImagePathListener {
    override fun onResult(result: ArrayList<String>) {
        if (result.size > 0) {
            val path = result[0]
            // 上传图片
            dialog.upload(path)
            // 显示图
            dialog.mBinding.commentView.setImageFile(File(result[0]))
        }
    }
}
