/*
 * Shows one paged list of gift records for one of three modes, read from the fragment argument set
 * by newInstance. Mode "1" uses a vertical list with MineGiftItem1Adapter, while modes "2" and "3"
 * use a three-column grid with MineGiftItem2Adapter. Refresh, load-more and the retry placeholder
 * set mViewModel.pageNum, then call myGifts. The observer merges each result into the view model's
 * shared list and notifies the adapter for the current mode. onCreate must set type before
 * initView picks the layout and adapter.
 */
package com.gartenor.febore.ui.view.gold

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.adapter.gold.MineGiftItem1Adapter
import com.gartenor.febore.adapter.gold.MineGiftItem2Adapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentMineGiftItemBinding
import com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding
import com.gartenor.febore.helper.LoadServiceHelper
import com.gartenor.febore.helper.LoadServiceHelper.showEmpty
import com.gartenor.febore.helper.LoadServiceHelper.showError
import com.gartenor.febore.helper.LoadServiceHelper.showNetError
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.gold.MineGiftItemViewModel
import com.gartenor.febore.ui.view.dynamic.DynamicHomeFragment

class MineGiftItemFragment() : BaseFragment() {
    private var _binding: FragmentMineGiftItemBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val mBinding get() = _binding!!
    private lateinit var mSmartBinding: IncludeSmartRecyclerViewBinding

    private val mViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.mineGiftItemFactory).get(
            MineGiftItemViewModel::class.java
        )
    }
    /**
     * Stays empty when no arguments were given, and then initView matches no branch and attaches
     * no adapter.
     */
    private var type: String = ""

    /**
     * Both adapters wrap the same mViewModel.list, so the observer fills that list and then calls
     * notify to update whichever adapter is attached.
     */
    private val mAdapter1 by lazy {
        MineGiftItem1Adapter(mViewModel.list)
    }
    private val mAdapter2 by lazy {
        MineGiftItem2Adapter(mViewModel.list)
    }

    companion object {
        @JvmStatic
        fun newInstance(param: String) =
            MineGiftItemFragment().apply {
                arguments = Bundle().apply {
                    putString("ARG_PARAM", param)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Falls back to "1" only when arguments exist but lack the key.
            type = it.getString("ARG_PARAM", "1")
        }
    }

    /**
     * Requests whatever page mViewModel.pageNum holds at call time, so every caller sets pageNum
     * first.
     */
    override fun loadDataOnce() {
        mViewModel.myGifts(type)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMineGiftItemBinding.inflate(inflater, container, false)
        // Binds the included layout's views from the root, so the root layout must contain them.
        mSmartBinding = IncludeSmartRecyclerViewBinding.bind(mBinding.root)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The mode is fixed here, and the observer branches on the same type: "1" notifies
        // mAdapter1 and any other value notifies mAdapter2.
        when (type) {
            "1" -> {
                mSmartBinding.recyclerView.init(LinearLayoutManager(mActivity), mAdapter1)
                mAdapter1.setOnItemClickListener(object : MineGiftItem1Adapter.OnItemClickListener {
                    override fun setOnItemClick(item: ModelResponse.MineGiftInfo) {
                        val bundle = Bundle()
                        bundle.putString("anonymousType", "0")
                        bundle.putString("targetUserId", item.userId)
                        startContainerActivity(DynamicHomeFragment::class.java.canonicalName, bundle)
                    }

                })

            }
            "2" -> {
                mSmartBinding.recyclerView.init(GridLayoutManager(mActivity, 3), mAdapter2)
                mAdapter2.setOnItemClickListener(object : MineGiftItem2Adapter.OnItemClickListener {
                    override fun setOnUserClick(item: ModelResponse.MineGiftInfo) {
                        val bundle = Bundle()
                        bundle.putString("anonymousType", "0")
                        bundle.putString("targetUserId", item.userId)
                        startContainerActivity(DynamicHomeFragment::class.java.canonicalName, bundle)
                    }

                    // Gift taps have no action in this mode; only user taps open a page.
                    override fun setOnGiftClick(item: ModelResponse.MineGiftInfo) {
                    }
                })
            }
            "3" -> {
                mSmartBinding.recyclerView.init(GridLayoutManager(mActivity, 3), mAdapter2)
                mAdapter2.setOnItemClickListener(object : MineGiftItem2Adapter.OnItemClickListener {
                    override fun setOnUserClick(item: ModelResponse.MineGiftInfo) {
                        val bundle = Bundle()
                        bundle.putString("anonymousType", "0")
                        bundle.putString("targetUserId", item.userId)
                        startContainerActivity(DynamicHomeFragment::class.java.canonicalName, bundle)
                    }

                    override fun setOnGiftClick(item: ModelResponse.MineGiftInfo) {
                    }
                })
            }
        }
        mSmartBinding.smartRefreshLayout.run {
            setOnRefreshListener {
                // Going back to page 1 and clearing the no-more flag lets load-more work again,
                // and the observer then replaces the list instead of appending.
                mViewModel.pageNum = 1
                resetNoMoreData()
                loadDataOnce()
            }
            setOnLoadMoreListener {
                // The page is advanced before the request, and the observer steps it back if the
                // request fails. For example, if page 3 fails, pageNum returns to 2, so the next
                // load-more asks for 3 again.
                mViewModel.pageNum++
                loadDataOnce()
            }
        }
        // A retry from the load-state placeholder always restarts at page 1.
        setLoadSir(mSmartBinding.smartRefreshLayout) {
            mViewModel.pageNum = 1
            loadDataOnce()
        }
    }

    override fun createObserver() {

        // Skips registering again if an observer already exists, so each result is handled only
        // once.
        if (!mViewModel.myGiftsLiveData.hasObservers()) {
            mViewModel.myGiftsLiveData.observe(this) {
                // Both finish calls run on every result because either a refresh or a load-more
                // may have started the request.
                mSmartBinding.smartRefreshLayout.finishRefresh()
                mSmartBinding.smartRefreshLayout.finishLoadMore()
                loadService.showSuccess()
                // A null outcome is shown as a network error, and a failed response is shown as an
                // error with its message.
                val result = it.getOrNull()
                if ((result == null || result.isFailure) && mViewModel.pageNum > 1) {
                    mViewModel.pageNum--
                }
                if (result == null) {
                    loadService.showNetError()
                    return@observe
                }
                if (result.isFailure) {
                    loadService.showError(result.msg)
                    return@observe
                }
                // Page 1 replaces the list contents, and later pages append to them.
                if (mViewModel.pageNum == 1) {
                    mViewModel.list.clear()
                }
                val data = result.data
                if (data != null) {
                    mViewModel.list.addAll(data.lists)
                    when (type) {
                        "1" -> {
                            mAdapter1.notifyDataSetChanged()
                        }
                        else -> {
                            mAdapter2.notifyDataSetChanged()

                        }
                    }
                } else {
                    // A response without data ends paging.
                    mSmartBinding.smartRefreshLayout.setNoMoreData(true)
                }
                // If the list is still empty after merging, for example when page 1 returns zero
                // items, the empty placeholder is shown and load-more is turned off.
                if (mViewModel.list.size == 0) {
                    mSmartBinding.smartRefreshLayout.setNoMoreData(true)
                    loadService.showEmpty()
                }
            }
        }
    }

    override fun eventMessageOk(message: EventMessage) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive.
        _binding = null
    }
}
