package com.gartenor.febore.ui.view.profile

import com.selsavel.tools.utils.engine.ImageSelectHelper
import com.selsavel.tools.utils.event.EventBusHelper

class ReportFragmentInitViewSetOnItemAddClickClosure3x1(reportFragment: ReportFragment) : ImageSelectHelper.OnLoadImagePathListener {

    private val reportFragment: ReportFragment = reportFragment

    override fun onResult(result: ArrayList<String>) {

        // The picked paths replace the previous list, so repeated picks never accumulate beyond
        // what the picker returned; the uploaded urls are cleared too, so uploads start again from
        // the first picked path.
        reportFragment.mViewModel.listImage.clear()
        reportFragment.mViewModel.listFilePath.clear()
        reportFragment.mViewModel.listFilePath.addAll(result)

        // Below nine entries a "default_image" placeholder is appended, presumably rendered as the
        // add slot; a full list of nine gets none.
        if (reportFragment.mViewModel.listFilePath.size < 9) {
            reportFragment.mViewModel.listFilePath.add("default_image")
        }

        reportFragment.mAdapter.notifyDataSetChanged()
        EventBusHelper.postOk("user_upload_report_image_next")
    }
}
