/*
 * A six-cell code entry backed by one EditText. After every text change, each cell is redrawn from
 * the text length alone, so the cells show how many characters were typed but never which ones.
 */
package com.gartenor.febore.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.gartenor.febore.databinding.AuthCodeViewBinding
import com.selsavel.tools.utils.view.afterTextChanged

/**
 * 6 位密码输入：隐藏的输入框接收数字，6 个格子显示已输入的位数
 */
class AuthCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = AuthCodeViewBinding.inflate(LayoutInflater.from(context), this, true)

    private val codeViews = listOf(
        binding.authCode1, binding.authCode2, binding.authCode3,
        binding.authCode4, binding.authCode5, binding.authCode6
    )

    init {
        // Cells whose index is below the length show ●. With "472" typed, the first three cells
        // fill and the last three are blank; beyond six characters, all six stay filled.
        binding.etAuthCode.afterTextChanged { text ->
            codeViews.forEachIndexed { index, view -> view.text = if (index < text.length) "●" else "" }
        }
    }

    fun clearText() {
        binding.etAuthCode.setText("")
    }
}
