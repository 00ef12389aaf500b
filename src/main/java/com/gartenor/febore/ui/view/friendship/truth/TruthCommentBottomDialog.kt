/*
 * Shows a comment input dialog that raises the soft keyboard shortly after each resume and lifts
 * the comment bar above it. Each edit updates commentContent and shows the send button only while
 * there is text. Sending passes the text to the registered OnItemClickListener and dismisses the
 * dialog. The hint switches to a reply form when a "commonTitle" argument is given. Cancel hides
 * an open keyboard first and dismisses only when the keyboard is closed.
 */
package com.gartenor.febore.ui.view.friendship.truth

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import com.selsavel.tools.utils.KeyBoardHelper
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.afterTextChanged
import com.selsavel.tools.utils.view.setGone
import com.selsavel.tools.utils.view.setVisible
import com.gartenor.febore.base.BaseDialogFragment
import com.gartenor.febore.databinding.FragmentTruthCommentBottomDialogBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TruthCommentBottomDialog : BaseDialogFragment() {

    private var _binding: FragmentTruthCommentBottomDialogBinding? = null
    private val mBinding get() = _binding!!

    private var listener: OnItemClickListener? = null

    private val commonTitle by lazy {
        requireArguments().getString("commonTitle", "")
    }

    interface OnItemClickListener {
        fun setOnItemClick(content: String)
    }

    /**
     * Not reassigned in this class, so it stays 0 and the layout listener subtracts nothing from
     * keyboards taller than 200 px.
     */
    private var minKeyboardHeight = 0
    private var keyboardMoveHeight = 0
    private var commentContent = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTruthCommentBottomDialogBinding.inflate(inflater, container, false)
        // Changes the host activity's window, not only this dialog, so that it resizes when the
        // keyboard opens.
        mActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return mBinding.root
    }

    fun setOnItemClickListener(listener: OnItemClickListener){
        this.listener = listener
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
        showDialog(mBinding.root)

        mBinding.editText.afterTextChanged {
            commentContent = it
            isShowSendBtn()
        }

        // Shift the comment bar up by the keyboard height while the keyboard is shown
        mBinding.editText.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            mBinding.editText.getWindowVisibleDisplayFrame(rect)
            // Root height minus the bottom of the visible frame is the covered height: a 2000 px
            // root with a frame ending at 1200 gives 800.
            val keyboardHeight = mBinding.commentGroup.rootView.height - rect.bottom
            val minHeight = keyboardHeight.coerceAtMost(minKeyboardHeight)
            // Differences of 200 px or less count as no keyboard. For 800 with minKeyboardHeight
            // 0, the move is 800 - 0 = 800, so the bar is translated to -800.
            keyboardMoveHeight = if( keyboardHeight > 200 ) keyboardHeight - minHeight  else 0
            mBinding.commentGroup.translationY = -keyboardMoveHeight.toFloat()
        }

        if (StringHelper.isNotEmpty(commonTitle)) {
            mBinding.editText.hint = "回复$commonTitle"
        } else {
            mBinding.editText.hint = "友善评论，做温暖的人"
        }
        mBinding.commentBtn.setOnClickListener {
            // The button is already hidden while the text is empty, but this check still refuses
            // empty text with a warning.
            if (StringHelper.isNotEmpty(commentContent)) {
                listener?.setOnItemClick(commentContent)
                dismissDialog(mBinding.root)
            } else {
                showWarnToast("评论不能为空")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // lifecycleScope cancels the delayed job if the fragment is destroyed within the 300 ms.
        // Otherwise the edit text is made focusable, focused and given the keyboard.
        lifecycleScope.launch {
            delay(300)
            mActivity.runOnUiThread {
                mBinding.editText.isFocusable = true;
                mBinding.editText.isFocusableInTouchMode = true;
                mBinding.editText.requestFocus();
                val imm: InputMethodManager = mBinding.editText.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(mBinding.editText, 0);
            }
        }
    }

    private fun isShowSendBtn() {
        if (StringHelper.isNotEmpty(commentContent)) {
            mBinding.commentBtn.setVisible()
        } else {
            mBinding.commentBtn.setGone()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun createObserver() {
    }

    override fun eventMessageOk(message: EventMessage) {
    }

    inner class ProxyClick {
        fun onCancelClick() {
            // Measures the activity decor view the same way as the layout listener but with a 300
            // px threshold. Above it, the tap only hides the keyboard and the dialog stays open.
            val view: View = mActivity.window.decorView
            val rect = Rect()
            mActivity.window.decorView.getWindowVisibleDisplayFrame(rect)
            val keyboardHeight: Int = view.rootView.height - rect.bottom
            if (keyboardHeight > 300) {
                //hide
                KeyBoardHelper.hideInputMethod(mActivity, mBinding.editText)
            } else {
                dismissDialog(mBinding.root)
            }
        }
    }
}
