/*
 * Wraps the negative action as a dialog callback; the dialog passed in is never used.
 */
package com.gartenor.febore.helper

import com.afollestad.materialdialogs.MaterialDialog

internal class CacheHelperShowMessageClosure3x2(
    private val negativeAction: () -> Unit
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        negativeAction.invoke()
    }
}
