/*
 * Shows an about screen with the app version and opens agreement pages. onCreateView inflates the
 * layout, then initView gives it a ProxyClick and fills in the version text. Each agreement tap
 * starts a container activity that hosts AgreementFragment, with a "type" string in its bundle.
 */
package com.gartenor.febore.ui.view.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.databinding.FragmentAboutUsBinding
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.ui.view.container.AgreementFragment

class AboutUsFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = AboutUsFragment()
    }

    inner class ProxyClick {
        /**
         * Type 1 opens with "userAgreement" and type 2 with "privacyAgreement"; any other value
         * starts nothing.
         */
        fun onAgreementClick(type:Int) {
            when(type){
               1-> {
                    val bundle = Bundle()
                    bundle.putString("type", "userAgreement")
                    startContainerActivity(AgreementFragment::class.java.canonicalName, bundle)
                }
                2->{
                    val bundle = Bundle()
                    bundle.putString("type", "privacyAgreement")
                    startContainerActivity(AgreementFragment::class.java.canonicalName, bundle)
                }
            }
        }
    }

    private var _binding: FragmentAboutUsBinding? = null
    private val mBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAboutUsBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Needs onCreateView to have run first, because mBinding throws while _binding is null.
        mBinding.click = ProxyClick()
        // The label is the fixed prefix, then "V", then the version name.
        mBinding.aboutUsVersion.text = "版本号:V${AppHelper.getAppVersionName()}"
    }

    override fun createObserver() {
    }

    override fun eventMessageOk(message: EventMessage) {
    }
}
