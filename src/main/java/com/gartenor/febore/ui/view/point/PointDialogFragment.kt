/*
 * Shows a dialog with a single point count and a close button. newInstance puts the count in the
 * arguments bundle under "point", onCreate copies it into the point field, and initView writes it
 * into the text view, so the value must be read before the view is filled. Closing calls the
 * optional listener first and then dismisses at once. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package com.gartenor.febore.ui.view.point

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartenor.febore.base.BaseDialogFragment
import com.gartenor.febore.databinding.FragmentPointDialogBinding

class PointDialogFragment : BaseDialogFragment() {

    private var _binding: FragmentPointDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val mBinding get() = _binding!!
    private var point = 0

    companion object {
        @JvmStatic
        fun newInstance(point: Int): PointDialogFragment {
            val mPointDialogFragment = PointDialogFragment()
            val bundle = Bundle()
            bundle.putInt("point", point)
            mPointDialogFragment.arguments = bundle
            return mPointDialogFragment
        }
    }

    /**
     * Optional: when it is null, the close button only dismisses the dialog.
     */
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun setOnDismissClick()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setStatusBarLightMode()
        _binding = FragmentPointDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.taskPoint.text = point.toString()
        mBinding.btnClose.setOnClickListener {
            // The callback runs before dismissNow, so the listener is notified while the dialog is
            // still attached.
            listener?.setOnDismissClick()
            this.dismissNow()
        }
    }

    override fun createObserver() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the arguments have no "point" entry, the count stays 0.
            point = it.getInt("point", 0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
