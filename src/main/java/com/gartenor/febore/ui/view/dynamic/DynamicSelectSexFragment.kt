/*
 * A bottom-sheet dialog lets the user choose the sex filter, stores the choice through CacheHelper
 * and reports it over the event bus. newInstance packs the event key and feed into the arguments,
 * and onCreate reads them back. initView hands a ProxyClick instance to the binding, so the
 * layout's click bindings call its methods.
 */
package com.gartenor.febore.ui.view.dynamic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsavel.tools.utils.event.EventBusHelper
import com.gartenor.febore.base.BaseBottomDialogFragment
import com.gartenor.febore.databinding.FragmentDynamicSelectSexBinding
import com.gartenor.febore.helper.CacheHelper

class DynamicSelectSexFragment : BaseBottomDialogFragment() {

    private var _binding: FragmentDynamicSelectSexBinding? = null

    private val mBinding get() = _binding!!

    /**
     * Read in onCreate; orEmpty turns a missing argument into an empty string.
     */
    private var eventKey = ""

    private var feed = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            eventKey = it.getString("ARG_PARAM1").orEmpty()
            feed = it.getString("ARG_PARAM2").orEmpty()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDynamicSelectSexBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
    }

    override fun createObserver() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is released in onDestroy rather than onDestroyView, so it lives as long as
        // the fragment instance.
        _binding = null
    }

    inner class ProxyClick {
        fun onSelectSexClick(type: Int) {
            // Type 0 stores an empty string and types 1 and 2 store one sex value each; any other
            // type writes nothing.
            when (type) {
                0 -> CacheHelper.setPlazaWatchSex("")
                1 -> CacheHelper.setPlazaWatchSex("男")
                2 -> CacheHelper.setPlazaWatchSex("女")
            }
            // Listeners must subscribe with the same event key string the
            // caller passed to newInstance. The selected type is posted even when no cache write
            // happened.
            EventBusHelper.postIntOk(eventKey, type)
            dismiss()
        }

        /**
         * Closes the dialog without writing the cache or posting an event.
         */
        fun onSetDismissClick() {
            dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(eventKey: String, feed: String) =
            DynamicSelectSexFragment().apply {
                arguments = Bundle().apply {
                    putString("ARG_PARAM1", eventKey)
                    putString("ARG_PARAM2", feed)
                }
            }
    }
}
