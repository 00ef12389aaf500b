/*
 * Parses the string's HTML markup into a styled Spanned, using legacy mode by default.
 */
package com.selsavel.tools.utils.view

import android.text.Html
import android.text.Spanned

fun String.toHtml(flag: Int = Html.FROM_HTML_MODE_LEGACY): Spanned {
    return Html.fromHtml(this, flag)
}
