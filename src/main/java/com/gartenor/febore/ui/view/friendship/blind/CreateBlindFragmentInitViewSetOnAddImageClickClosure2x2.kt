/*
 * Receives the paths picked in the image selector and, when at least one comes back, replaces the
 * fragment's mList with a new ImageInfo per path, each built with an empty second field and 1 as
 * the third. After that, whether or not any paths came back, it refreshes the fragment's images
 * and posts the event with -1.
 */
package com.gartenor.febore.ui.view.friendship.blind

import com.selsavel.tools.utils.engine.ImageSelectHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.gartenor.febore.data.bean.ModelResponse

import java.util.ArrayList

class CreateBlindFragmentInitViewSetOnAddImageClickClosure2x2(private val fragment: CreateBlindFragment) :
    ImageSelectHelper.OnLoadImagePathListener {
    override fun onResult(result: ArrayList<String>) {
        if (result.size > 0) {
            fragment.mList.clear()
            val info = fragment.mList.firstOrNull { it.isDefault == 0 }
            if (info != null) {
                fragment.mList.remove(info)
            }
            for (s in result) {
                val info1 = ModelResponse.ImageInfo(s, "", 1)
                fragment.mList.add(info1)
            }
        }
        fragment.initShowImage()
        EventBusHelper.postIntOk("user_upload_plaza_image_next", -1)
    }
}
