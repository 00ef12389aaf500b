/*
 * A bottom sheet of actions for a comment. A string argument read in onCreate decides which of
 * three option groups show, and a manager account is also always shown group2. Tapping an option
 * forwards its int to the listener set through setOnItemClickListener, then dismisses. Without a
 * listener, a tap only closes the sheet.
 */
package com.gartenor.febore.ui.view.friendship.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.setGone
import com.selsavel.tools.utils.view.setVisible
import com.gartenor.febore.base.BaseBottomDialogFragment
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.databinding.FragmentCommentMoreBottomDialogBinding

class CommentMoreBottomDialog : BaseBottomDialogFragment() {

    private var _binding: FragmentCommentMoreBottomDialogBinding? = null
    private val mBinding get() = _binding!!
    /**
     * The argument from newInstance; stays an empty string when no arguments are given, which
     * takes the else branch in initView.
     */
    private var type = ""
    /**
     * Optional callback; set it before the user can tap, since onItemClick skips a null listener
     * and just dismisses.
     */
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun setOnItemClick(type: Int)
    }

    companion object {
        private const val ARG_PARAM = "ARG_PARAM"

        /**
         * Puts the value in the arguments bundle so the fragment can read it again in onCreate
         * after being recreated.
         */
        @JvmStatic
        fun newInstance(param: String) =
            CommentMoreBottomDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM, param)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getString(ARG_PARAM, "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentCommentMoreBottomDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
        // Example: newInstance("1") hides group1 and group3 and shows group2; newInstance("2") or
        // "" shows group1 and group3 and hides group2.
        if (this.type == "1") {
            mBinding.group1.setGone()
            mBinding.group2.setVisible()
            mBinding.group3.setGone()
        }else{
            mBinding.group1.setVisible()
            mBinding.group2.setGone()
            mBinding.group3.setVisible()
        }

        // Runs after the branch so it overrides it; for a manager with type "" all three groups
        // are visible.
        if (AppConfig.mineUidIsManagerAccount()) {
            mBinding.group2.setVisible()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    inner class ProxyClick {

        fun onItemClick(type: Int) {
            // The int comes from the layout's click binding, not from the type field.
            listener?.setOnItemClick(type)
            dismiss()
        }

        fun onDismissClick() {
            dismiss()
        }
    }

    override fun createObserver() {
    }

    override fun eventMessageOk(message: EventMessage) {
    }
}
