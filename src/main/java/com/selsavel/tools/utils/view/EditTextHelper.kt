/*
 * Adds a text watcher that passes the whole text to the callback after every change, leaving the
 * other two hooks empty.
 */
package com.selsavel.tools.utils.view

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * 输入框文字变化后回调当前文字
 */
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            // toString is called on a nullable Editable, so a null editable reaches the callback
            // as the string "null".
            afterTextChanged.invoke(editable.toString())
        }
    })
}
