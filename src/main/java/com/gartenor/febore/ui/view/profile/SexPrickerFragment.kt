/*
 * Shows a dialog with a non-cyclic wheel of two fixed entries. On submit it posts the chosen entry
 * over the event bus, keyed by the "type" argument, and then closes. initView fills the wheel and
 * keeps the current pick in selectSex, and ProxyClick handles the two buttons bound in the layout.
 */
package com.gartenor.febore.ui.view.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.selsavel.tools.utils.event.EventBusHelper
import com.gartenor.febore.base.BaseDialogFragment
import com.gartenor.febore.databinding.FragmentSexPrickerBinding

import java.util.ArrayList

class SexPrickerFragment : BaseDialogFragment() {

    companion object {

        @JvmStatic
        fun newInstance() = SexPrickerFragment()
    }

    /**
     * This is read lazily from the "type" argument. If the arguments or the key are missing,
     * calling toString on null gives the text "null", and that text is used as the event key.
     */
    private val type by lazy {
        arguments?.getString("type").toString()
    }

    /**
     * This starts as the wheel's first entry, so submitting without scrolling still posts a value.
     * Only the wheel listener changes it.
     */
    private var selectSex: String = "男"

    private var _binging: FragmentSexPrickerBinding? = null
    /**
     * This non-null accessor is valid only after onCreateView has inflated the binding.
     */
    private val mBinding get() = _binging!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binging = FragmentSexPrickerBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()

        mBinding.sexPickerWheelView.setCyclic(false)
        val sexList = ArrayList<String>()
        sexList.add("男")
        sexList.add("女")
        // The index maps into the same list that is given to the adapter, so index 1 selects the
        // second entry.
        mBinding.sexPickerWheelView.setOnItemSelectedListener {
            selectSex = sexList[it]
        }
        mBinding.sexPickerWheelView.adapter = ArrayWheelAdapter(sexList)
    }

    override fun createObserver() {
    }

    inner class ProxyClick {
        fun onCancelClick() {
            this@SexPrickerFragment.dismiss()
        }

        fun onSubmitClick() {
            EventBusHelper.postStringOk(type, selectSex)
            this@SexPrickerFragment.dismiss()
        }
    }
}
