/*
 * A bottom sheet whose only output is an integer code. ProxyClick, bound into the layout, sends
 * each button to select, which hands 0, 1, 2 or 3 to the registered listener and then closes. The
 * follow label depends on the followState argument, so the sheet must be built through
 * newInstance.
 */
package com.gartenor.febore.ui.view.dynamic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.base.BaseBottomDialogFragment
import com.gartenor.febore.databinding.DynamicMenuBottomDialogBinding

/**
 * 用户主页底部菜单：关注/取消关注(0)、屏蔽(1)、举报(2)、备注(3)，选中后回调给调用方并关闭
 */
class DynamicMenuBottomDialog : BaseBottomDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(followState: String, type: String, remarks: String) =
            DynamicMenuBottomDialog().apply {
                arguments = Bundle().apply {
                    putString("followState", followState)
                    putString("type", type)
                    putString("remarks", remarks)
                }
            }
    }

    interface OnItemClickListener {
        fun setOnItemClick(type: Int)
    }

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * Read lazily. requireArguments throws if the dialog was created without arguments, and a
     * missing key yields an empty string.
     */
    private val followState by lazy { requireArguments().getString("followState", "") }

    private var _binding: DynamicMenuBottomDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; using it outside that window throws.
     */
    private val mBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DynamicMenuBottomDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
        // Only "1" shows 取消关注; any other value shows 关注.
        mBinding.tvFollow.text = if (followState == "1") "取消关注" else "关注"
    }

    override fun createObserver() {
    }

    override fun eventMessageOk(message: EventMessage) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    inner class ProxyClick {
        fun onFollowClick() = select(0)
        fun onShieldClick() = select(1)
        fun onReportClick() = select(2)
        fun onRemarkClick() = select(3)
        fun onDismissClick() {
            dismiss()
        }
    }

    /**
     * With no listener set, the choice is dropped but the sheet still closes.
     */
    private fun select(type: Int) {
        listener?.setOnItemClick(type)
        dismiss()
    }
}
