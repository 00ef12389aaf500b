/*
 * Shows the authentication layout with a ProxyClick bound to it, and listens for "id_card_1" and
 * "id_card_2" events. The binding exists only from onCreateView until onDestroyView.
 */
package com.gartenor.febore.ui.view.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.databinding.FragmentAuthenticationBinding

class AuthenticationFragment : BaseFragment() {

    inner class ProxyClick {
        fun onTakePhotoClick(type:Int){

        }
    }

    private var _binding: FragmentAuthenticationBinding? = null
    private val mBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAuthenticationBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Relies on onCreateView having already set _binding; mBinding throws on null.
        mBinding.click = ProxyClick()
    }

    override fun createObserver() {
    }

    override fun eventMessageOk(message: EventMessage) {
        when(message.type){
            "id_card_1"->{

            }
            "id_card_2"->{

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference once the view is gone, so any later mBinding access throws
        // instead of touching a dead view.
        _binding = null
    }
}
