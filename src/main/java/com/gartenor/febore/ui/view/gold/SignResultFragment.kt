/*
 * Shows a full-screen dialog whose layout binds to ProxyClick. Both click actions close the
 * dialog, and the watch-ad action first calls the OnItemClickListener, if one was registered
 * through setOnItemClickListener. newInstance passes a string that onCreate reads back into type.
 */
package com.gartenor.febore.ui.view.gold

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.base.BaseDialogFragment
import com.gartenor.febore.databinding.FragmentSignResultBinding

class SignResultFragment : BaseDialogFragment() {
    private var _binding: FragmentSignResultBinding? = null
    private val mBinding: FragmentSignResultBinding get() = _binding!!

    /**
     * Stays an empty string when there are no arguments or the "ARG_PARAM" key is missing.
     */
    private var type: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style is set in onCreate, before any view is created.
        setDialogStyleWithStatusBar()
        arguments?.let {
            type = it.getString("ARG_PARAM", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSignResultBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun createObserver() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The layout's click variable routes its click handlers to the methods below.
        mBinding.click = ProxyClick()
    }

    inner class ProxyClick {
        fun onDismissClick() {
            dismiss()
        }

        fun onWatchAdClick() {
            // With no listener set, this action only closes the dialog.
            listener?.setOnWatchClick()
            dismiss()
        }
    }

    override fun eventMessageOk(message: EventMessage) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Null until setOnItemClickListener is called.
     */
    private var listener: OnItemClickListener? = null

    // 定义一个接口，用于处理点击事件
    interface OnItemClickListener {
        fun setOnWatchClick()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    companion object {
        /**
         * Creates a new instance with [param] stored under "ARG_PARAM".
         */
        @JvmStatic
        fun newInstance(param: String) =
                SignResultFragment().apply {
                    arguments = Bundle().apply {
                        putString("ARG_PARAM", param)
                    }
                }
    }
}
