/*
 * Lists the instant-messaging blacklist and lets a tap remove a user from it. loadDataOnce asks
 * BlockViewModel for the list. The result comes back as a "get_black_list_success" event rather
 * than through LiveData, and eventMessageOk then ends the refresh, picks the success or empty
 * state and redraws the adapter. Pull-to-refresh and the LoadSir retry both rerun loadDataOnce,
 * and loading more is switched off.
 */
package com.gartenor.febore.ui.view.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.adapter.home.BlockAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.databinding.FragmentBlockBinding
import com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding
import com.gartenor.febore.helper.LoadServiceHelper
import com.gartenor.febore.helper.tuikit.listener.AddToBlackListener
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.profile.BlockViewModel
import com.tencent.imsdk.v2.V2TIMFriendInfo

class BlockFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = BlockFragment()
    }

    private lateinit var mSmartRecyclerViewBinding: IncludeSmartRecyclerViewBinding

    private var _binding: FragmentBlockBinding? = null
    private val mBinding get() = _binding!!

    internal val mViewModel: BlockViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.getBlockFactory())[BlockViewModel::class.java]
    }

    internal val mAdapter: BlockAdapter by lazy {
        // The adapter is given the view model's blackList and is later only redrawn with
        // notifyDataSetChanged; it is never handed a new list.
        BlockAdapter(mViewModel.blackList)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBlockBinding.inflate(inflater, container, false)
        // The included recycler layout is bound from this root, so it must come after the inflate
        // above.
        mSmartRecyclerViewBinding = IncludeSmartRecyclerViewBinding.bind(mBinding.root)
        return mBinding.root
    }

    override fun loadDataOnce() {
        mViewModel.getImBlackList()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mSmartRecyclerViewBinding.recyclerView.init(
            LinearLayoutManager(mActivity),
            mAdapter
        )

        mAdapter.setOnItemClickListener(object : BlockAdapter.OnItemClickListener {
            override fun setOnItemClick(position: Int, item: V2TIMFriendInfo) {
                mViewModel.removeBlock(item.userID, object : AddToBlackListener {
                    override fun addResultSuccess(isInBlackList: Boolean) {
                        // Only a result saying the user is no longer blacklisted removes the row;
                        // a true result or an error leaves the list unchanged.
                        if(!isInBlackList){
                            mAdapter.remove(item)

                            // After the last removal the screen switches to the empty state
                            // instead of showing a blank list.
                            if(mViewModel.blackList.size == 0){
                                with(LoadServiceHelper) { loadService.showEmpty() }
                            }
                        }
                    }

                    override fun addResultError() {
                    }

                })
            }
        })

        with(mSmartRecyclerViewBinding.smartRefreshLayout) {

            // Each load fetches the list through one getImBlackList call with no paging, so
            // load-more is disabled.
            setNoMoreData(true)
            setEnableAutoLoadMore(false)
            setEnableLoadMore(false)

            // 下拉刷新
            setOnRefreshListener {
                loadDataOnce()
            }
        }

        setLoadSir(mSmartRecyclerViewBinding.smartRefreshLayout) {
            loadDataOnce()
        }

    }

    override fun createObserver() {
    }

    override fun eventMessageOk(message: EventMessage) {
        if(message.type == "get_black_list_success"){
            // showSuccess runs first and the empty check may then replace it: a list of 0 ends on
            // the empty view, while a list of 3 stays on the filled list.
            loadService.showSuccess()

            mSmartRecyclerViewBinding.smartRefreshLayout.finishRefresh()

            if(mViewModel.blackList.size == 0){
                with(LoadServiceHelper) { loadService.showEmpty() }
            }

            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
