/*
 * Shows a static hint screen by inflating its binding layout and returning the root view. The
 * base-class hooks for view setup, observers and event messages are left empty. The binding is
 * held only between onCreateView and onDestroyView, where it is set back to null.
 */
package com.gartenor.febore.ui.view.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.databinding.FragmentLogoutSignificanceHintBinding

class LogoutSignificanceHintFragment: BaseFragment() {

    companion object {

        @JvmStatic
        fun newInstance(): LogoutSignificanceHintFragment {
            return LogoutSignificanceHintFragment()
        }
    }

    private var _binding: FragmentLogoutSignificanceHintBinding? = null
    /**
     * Non-null view of _binding. Reading it before onCreateView or after onDestroyView throws
     * NullPointerException.
     */
    private val mBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding = FragmentLogoutSignificanceHintBinding.inflate(inflater,container,false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun createObserver() {

    }

    override fun eventMessageOk(message: EventMessage) {

    }
}
