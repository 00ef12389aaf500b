package com.gartenor.febore.weight

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * 金额输入框: the withdraw amount as typed (getStringPrice) and the whole balance put in by
 * "全部提现" (setPrice). Only decimal input is offered.
 */
class PriceEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        // Decimal keypad without the signed flag, so the keyboard offers no minus key.
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    }

    /**
     * Trimmed. Returns "" and never null when the field is empty.
     */
    fun getStringPrice(): String = text?.toString()?.trim() ?: ""

    fun setPrice(price: String?) {
        setText(price ?: "")
        // A null price clears the field. The cursor moves to the end so further typing appends.
        setSelection(length())
    }
}
