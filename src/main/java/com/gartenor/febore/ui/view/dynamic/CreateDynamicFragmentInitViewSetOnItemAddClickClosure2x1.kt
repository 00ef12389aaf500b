/*
 * Takes the image paths chosen through ImageSelectHelper and uses them to replace the fragment's
 * imageFileList. It then refreshes the adapter and posts user_upload_plaza_image_next to start the
 * upload chain.
 */
package com.gartenor.febore.ui.view.dynamic

import com.selsavel.tools.utils.engine.ImageSelectHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.orhanobut.logger.Logger

class CreateDynamicFragmentInitViewSetOnItemAddClickClosure2x1 internal constructor(
    private val fragment: CreateDynamicFragment
) : ImageSelectHelper.OnLoadImagePathListener {
    override fun onResult(result: ArrayList<String>) {
        // An empty result leaves the current list as it is. For example, three picked paths give a
        // list of four ending in "default_image", while four picked paths give exactly four.
        if (result.size > 0) {
            Logger.d(result)
            fragment.imageFileList.clear()
            fragment.imageFileList.addAll(result)
            // placeholder slot for the "add image" item while fewer than 4 images are selected
            if (fragment.imageFileList.size < 4) {
                fragment.imageFileList.add("default_image")
            }
            fragment.initRefreshAdapter()
            EventBusHelper.postOk("user_upload_plaza_image_next")
        }
    }
}
