/*
 * Shows a bottom panel for replacing or deleting one file. newInstance stores the path in the
 * arguments, onCreate copies it into filePath, and initView wires the buttons only when that path
 * is non-empty. Replace and delete taps go to the listener set through setOnItemClickListener,
 * then close the panel. The binding exists only between onCreateView and onDestroyView.
 */
package com.gartenor.febore.ui.view.manager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.base.BaseDialogFragment
import com.gartenor.febore.databinding.FragmentCosChildBottomBinding

/**
 * 文件替换/删除底部弹窗
 */
class CosChildBottomFragment : BaseDialogFragment() {

    /**数据绑定*/
    private var _binding: FragmentCosChildBottomBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val mBinding get() = _binding!!

    private var listener: OnItemClickListener? = null            //数据监听
    /**
     * Stays empty when no path argument was given, which leaves every button in initView without a
     * handler.
     */
    private var filePath: String = ""                            //文件路径


    /**设置监听*/
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }


    companion object {
        /**
         * 传值构造弹窗
         */
        @JvmStatic
        fun newInstance(url: String): CosChildBottomFragment {
            val fragment = CosChildBottomFragment()
            val args = Bundle()
            // This key must match the one read in onCreate.
            args.putString("PARAM_URL", url)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setStatusBarLightMode()
        //初始化绑定
        _binding = FragmentCosChildBottomBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        showDialog(mBinding.bottomGroup)
        // With an empty path no click handlers are set, so neither the buttons, the background nor
        // the close button react.
        if (StringHelper.isNotEmpty(filePath)) {
            //设置按钮点击事件

            mBinding.cosReplaceBtn.setOnClickListener {
                // The listener is called before the panel closes; with no listener set, the tap
                // only closes it.
                listener?.setOnReplaceClick()
                dismissDialog(mBinding.bottomGroup)
            }

            mBinding.cosDeleteBtn.setOnClickListener {
                listener?.setOnDeleteClick()
                dismissDialog(mBinding.bottomGroup)
            }

            mBinding.dialogBackground.setOnClickListener {
                dismissDialog(mBinding.bottomGroup)
            }

            mBinding.closeBtn.setOnClickListener {
                dismissDialog(mBinding.bottomGroup)
            }
        }
    }

    private fun isImage(url: String): Boolean {
        if (StringHelper.isEmpty(url)) {
            return false
        }
        val upperUrl = url.uppercase()
        // Returns true for any name not ending in one of these extensions, checked
        // case-insensitively: "a.mp4" gives false, while "a.png" and "a.txt" both give true.
        return !(upperUrl.endsWith(".MP4") || upperUrl.endsWith(".3GP") || upperUrl.endsWith(".FLV") || upperUrl.endsWith(
            ".AVI"
        ) ||
                upperUrl.endsWith(".MOV") || upperUrl.endsWith(".WMV") || upperUrl.endsWith(".RMVB") || upperUrl.endsWith(".MP3") || upperUrl.endsWith(
            ".WAV"
        ))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Falls back to "" when the key is absent.
            filePath = it.getString("PARAM_URL", "")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases the views.
        _binding = null
    }

    override fun createObserver() {
    }

    override fun eventMessageOk(message: EventMessage) {
    }

    interface OnItemClickListener {

        /**删除文件*/
        fun setOnDeleteClick()

        /**重新选择*/
        fun setOnReplaceClick()
    }
}
