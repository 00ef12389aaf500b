/*
 * Turns a plain action into a dialog callback that runs the action and ignores the dialog.
 */
package com.gartenor.febore.helper

import com.afollestad.materialdialogs.MaterialDialog

internal class CacheHelperShowMessageClosure3x1(private val positiveAction: () -> Unit) :
    (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        positiveAction.invoke()
    }
}
