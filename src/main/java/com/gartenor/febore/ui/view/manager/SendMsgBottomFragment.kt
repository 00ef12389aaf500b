/*
 * A bottom dialog where the user types a message and sends it to whoever registered an
 * OnItemClickListener. Each text change is copied into content. Send hands that text to the
 * listener and dismisses at once, while Cancel only dismisses. After the dialog shows, it focuses
 * the field and raises the keyboard, and a layout listener pads the bottom group by the keyboard's
 * height so the input stays above it.
 */
package com.gartenor.febore.ui.view.manager

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.lifecycleScope

import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.afterTextChanged
import com.gartenor.febore.base.BaseBottomDialogFragment
import com.gartenor.febore.databinding.FragmentSendMsgBottomBinding

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *  @Description: 发布消息的弹窗
 */


class SendMsgBottomFragment : BaseBottomDialogFragment() {

    private var _binding: FragmentSendMsgBottomBinding? = null
    private val mBinding: FragmentSendMsgBottomBinding get() = _binding!!
    /**
     * Null until setOnItemClickListener is called; in that case Send only dismisses.
     */
    private var listener: OnItemClickListener? = null
    private var minKeyboardHeight = 0
    /**
     * Starts empty, so pressing Send before typing passes an empty string.
     */
    private var content = ""

    interface OnItemClickListener {
        fun setOnSendClick(content: String)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSendMsgBottomBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        //弹窗弹出后， 键盘自动弹出
        lifecycleScope.launch {
            // The one-second wait runs in lifecycleScope, so it is cancelled if the fragment's
            // lifecycle ends first.
            delay(1000L)
            mActivity.runOnUiThread {
                mBinding.editText.requestFocus()
                val inputMethodManager = mBinding.editText.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(mBinding.editText, 0)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.editText.afterTextChanged {
            content = it
        }
        mBinding.btnCancel.setOnClickListener {
            dismissNow()
        }
        mBinding.btnSend.setOnClickListener {
            listener?.setOnSendClick(content)
            dismissNow()
        }

        // 监听键盘弹起收起，改变view的padding-bottom
        mBinding.bottomGroup.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            mBinding.editText.getWindowVisibleDisplayFrame(r)
            // Covered height is the root height minus the bottom of the visible frame; for example
            // 2000 - 1100 = 900 pixels hidden at the bottom.
            val keyboardHeight = mBinding.bottomGroup.rootView.height - r.bottom
            // Starts at 0 and can only move down, so it is never above 0.
            minKeyboardHeight = keyboardHeight.coerceAtMost(minKeyboardHeight)
            // A gap of 200 pixels or less counts as no keyboard. For example, a gap of 900 gives
            // padding 900 minus minKeyboardHeight, and a gap of 150 gives padding 0.
            val newKeyboardHeight = if (keyboardHeight > 200) {
                keyboardHeight - minKeyboardHeight
            } else
                0
            if (keyboardHeight > 200) {
                mBinding.bottomGroup.setPadding(0, 0, 0, newKeyboardHeight)
            } else {
                mBinding.bottomGroup.setPadding(0, 0, 0, 0)
            }
        }

    }


    override fun createObserver() {

    }

    override fun eventMessageOk(message: EventMessage) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
