/*
 * Shows a dialog listing group-number types in a three-column grid and posts the chosen one as
 * JSON through the event bus. loadDataOnce asks the view model to fetch the types. createObserver
 * then refills mViewModel.list, which the adapter displays. Tapping an item marks it as the only
 * one with status 1. onSubmitClick reads that status, posts the item and dismisses the dialog.
 */
package com.gartenor.febore.ui.view.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.R
import com.gartenor.febore.adapter.channel.ChannelTypeAdapter
import com.gartenor.febore.base.BaseDialogFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentChannelNumTypeBinding
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.channel.ChannelNumTypeViewModel
import com.google.gson.Gson

class ChannelNumTypeFragment : BaseDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): ChannelNumTypeFragment {
            return ChannelNumTypeFragment()
        }
    }

    private val mViewModel: ChannelNumTypeViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.getChannelNumTypeFactory()).get(
            ChannelNumTypeViewModel::class.java
        )
    }

    private val mAdapter: ChannelTypeAdapter by lazy {
        // The adapter is given mViewModel.list, which the observer and the click listener change
        // in place before calling notifyDataSetChanged.
        ChannelTypeAdapter(mViewModel.list)
    }

    private var _binding: FragmentChannelNumTypeBinding? = null

    /**
     * This throws if it is read before onCreateView has set _binding.
     */
    private val mBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentChannelNumTypeBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        showDialog(mBinding.root)
        mBinding.click = ProxyClick()
        mBinding.channelNumTypeRv.init(
            GridLayoutManager(mActivity, 3),
            mAdapter
        )
        mAdapter.setOnItemClickListener(object : ChannelTypeAdapter.OnItemClickListener {
            override fun setOnItemClick(position: Int, item: ModelResponse.GroupNumType) {
                // Keeps a single selection: every status is reset to 0 and only the tapped
                // position gets 1. For example, tapping position 2 of three items leaves the
                // statuses as 0, 0, 1.
                for (group in mViewModel.list) {
                    group.status = 0
                }
                mViewModel.list[position].status = 1
                mAdapter.notifyDataSetChanged()
            }

        })
    }

    override fun loadDataOnce() {
        mViewModel.getChannelNum()
    }

    override fun createObserver() {
        // This guard stops a second observer from being added if createObserver runs again, which
        // would make every result be handled twice.
        if (!mViewModel.channelNumLiveData.hasObservers()) {
            mViewModel.channelNumLiveData.observe(this) { result ->
                val response = result.getOrNull()
                // A null result from getOrNull shows the generic network error. A response that
                // reports failure shows the message the server sent.
                if (response == null) {
                    showWarnToast(R.string.net_error)
                } else if (response.isFailure()) {
                    showWarnToast(response.msg)
                } else {
                    // On success the old items are dropped and replaced by the server data, and
                    // their status values come with that data.
                    mViewModel.list.clear()
                    response.data?.let {
                        mViewModel.list.addAll(it)
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * 点击事件
     */
    inner class ProxyClick {

        fun onSubmitClick() {
            // If no item has status 1, the initial value is posted. If several have it, the last
            // one in list order is the one posted.
            var s = ""
            mViewModel.list.forEach {
                if (it.status == 1) {
                    val gson = Gson()
                    s = gson.toJson(it)
                }
            }

            // Listeners pick up the selection by this event key.
            EventBusHelper.postStringOk("channel_select_person_number", s)
            dismissDialog(mBinding.root)
        }

        fun onCancelClick() {
            dismissDialog(mBinding.root)
        }
    }

}
