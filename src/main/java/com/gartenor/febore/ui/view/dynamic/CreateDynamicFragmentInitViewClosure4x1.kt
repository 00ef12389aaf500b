/*
 * Handles the buttons of the hint dialog shown by CreateDynamicFragment: cancel closes the hint
 * and posts CLOSE_CREATE_PLAZA_DIALOG, and submit saves the post as a draft.
 */
package com.gartenor.febore.ui.view.dynamic

import com.selsavel.tools.utils.event.EventBusHelper

class CreateDynamicFragmentInitViewClosure4x1 internal constructor(
    private val hintDialog: CommonHintDialogFragment,
    private val fragment: CreateDynamicFragment
) : CommonHintDialogFragment.OnHintDialogClickListener {

    override fun onCancelClick() {
        hintDialog.dismiss()
        EventBusHelper.postOk("CLOSE_CREATE_PLAZA_DIALOG")
    }

    override fun onSubmitClick() {
        fragment.isSaveDraft = true
        // isSaveDraft is set before either call runs; an existing editDynamicInfo selects
        // initUpdate, and otherwise initSave runs.
        if (fragment.editDynamicInfo != null) {
            fragment.initUpdate()
        } else {
            fragment.initSave()
        }
        hintDialog.dismiss()
    }
}
