/*
 * Shows a ranking screen with a podium header for the top three entries, a list for the rest, and
 * a strip with the current user's name, gold count, rank and avatar. loadDataOnce shows the
 * loading state and asks RankingViewModel for the ranking of appViewModel's userId.
 * Pull-to-refresh, the title menu and the load layer's retry all lead back to loadData. The
 * observer on phoebeRankingLiveData ends the refresh, picks the load state, fills the user strip
 * (falling back to appViewModel.userInfo) and splits data.list between the podium and
 * mViewModel.list, the list the adapter was built with.
 */
package com.gartenor.febore.ui.view.gold

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.adapter.profile.RankingAdapter
import com.gartenor.febore.appViewModel
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.data.bean.ModelResponse.PhoebeRankingListInfo
import com.gartenor.febore.databinding.FragmentRankingBinding
import com.gartenor.febore.databinding.RankHeadviewBinding
import com.gartenor.febore.helper.LoadServiceHelper
import com.gartenor.febore.helper.LoadServiceHelper.showEmpty
import com.gartenor.febore.helper.LoadServiceHelper.showError
import com.gartenor.febore.helper.LoadServiceHelper.showLoading
import com.gartenor.febore.helper.LoadServiceHelper.showNetError
import com.gartenor.febore.helper.glide.GlideHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.gold.RankingViewModel

@Suppress("SetTextI18n")
class RankingFragment : BaseFragment() {
    private var _binding: FragmentRankingBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val mBinding: FragmentRankingBinding get() = _binding!!

    private lateinit var mHeadviewBinding: RankHeadviewBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRankingBinding.inflate(inflater, container, false)
        // Inflated without a parent; initView attaches its root to the adapter as a header view.
        mHeadviewBinding = RankHeadviewBinding.inflate(layoutInflater)
        setStatusBarLightMode()
        return mBinding.root
    }

    /**
     * Built on first use with rankingFactory and scoped to this fragment.
     */
    private val mViewModel: RankingViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.rankingFactory).get(RankingViewModel::class.java)
    }

    /**
     * The adapter holds mViewModel.list itself, so rows change only through the observer's edits
     * to that list followed by notifyDataSetChanged.
     */
    private val mAdapter: RankingAdapter by lazy { RankingAdapter(mViewModel.list) }

    override fun loadDataOnce() {
        loadService.showLoading()
        loadData()
    }

    private fun loadData() {
        // A request is sent only when the user id's string form is non-empty.
        if (StringHelper.isNotEmpty(appViewModel.userId.value.toString())) {
            mViewModel.phoebeRanking(appViewModel.userId.value.toString())
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.smartRefreshLayout.also {
            // Load-more is off, so the only gesture is refresh, which reloads the whole ranking.
            it.setEnableAutoLoadMore(false)
            it.setEnableLoadMore(false)
            it.setOnRefreshListener {
                loadData()
            }
        }
        mBinding.recyclerView.init(
                LinearLayoutManager(mActivity), mAdapter
        )
        // Clearing headers first means repeated initView calls on the same lazy adapter keep a
        // single podium header.
        mAdapter.removeAllHeaderView()
        mAdapter.addHeaderView(mHeadviewBinding.root)
        mBinding.titleView.setOnMenuClickListener {
            // autoRefresh fires the refresh listener set above, which calls loadData.
            mBinding.smartRefreshLayout.autoRefresh()
        }
        // Retry goes through loadDataOnce, so the loading state shows again before the request.
        setLoadSir(mBinding.smartRefreshLayout) {
            loadDataOnce()
        }
    }

    private val headerList = arrayListOf<PhoebeRankingListInfo>()

    override fun createObserver() {
        // The guard stops a second observer from being added if createObserver runs again.
        if (!mViewModel.phoebeRankingLiveData.hasObservers()) {
            mViewModel.phoebeRankingLiveData.observe(this) { resultState ->
                loadService.showSuccess()
                mBinding.smartRefreshLayout.finishRefresh()
                mBinding.smartRefreshLayout.finishLoadMore()
                val rankingData = resultState.getOrNull()
                if (rankingData == null) {
                    loadService.showNetError()
                    return@observe
                }
                if (rankingData.isFailure) {
                    loadService.showError(rankingData.msg)
                    return@observe
                }

                // A response with no data returns here with the success state shown and the lists
                // unchanged.
                val data = rankingData.data ?: return@observe

                val mineInfo = appViewModel.userInfo.value
                // Each user field prefers the response value and falls back to userInfo; if both
                // are empty the previous text stays on screen.
                if (StringHelper.isNotEmpty(data.userName)) {
                    mBinding.rankMineNickname.text = data.userName
                } else if (mineInfo != null && StringHelper.isNotEmpty(mineInfo.userName)) {
                    mBinding.rankMineNickname.text = mineInfo.userName
                }

                if (StringHelper.isNotEmpty(data.goldGiftNums)) {
                    mBinding.rankMineGold.text = data.goldGiftNums
                } else if (mineInfo != null && StringHelper.isNotEmpty(mineInfo.goldNums)) {
                    mBinding.rankMineGold.text = mineInfo.goldNums
                }

                // A null or zero assetsNums counts as no rank. Then userInfo.rankings is used
                // unless it is empty or "0", else "999999+". Example: assetsNums 0 and rankings
                // "12" show "12".
                if (data.assetsNums == null || data?.assetsNums?.toString() == "0") {
                    if (mineInfo != null && StringHelper.isNotEmpty(mineInfo.rankings) && mineInfo.rankings != "0") {
                        mBinding.rankMineSort.text = mineInfo.rankings
                    } else {
                        mBinding.rankMineSort.text = "999999+"
                    }
                } else {
                    mBinding.rankMineSort.text = data.assetsNums.toString()
                }

                if (StringHelper.isNotEmpty(data.userHead)) {
                    // This avatar goes through getThumbnailAvatar, while the podium avatars in
                    // initHeadView1 to 3 use userHead as it is.
                    GlideHelper.loadCircleAvatar(mBinding.rankMineAvatar, AppConfig.getThumbnailAvatar(data.userHead.toString()))
                } else if (mineInfo != null && StringHelper.isNotEmpty(mineInfo.head)) {
                    GlideHelper.loadCircleAvatar(mBinding.rankMineAvatar, AppConfig.getThumbnailAvatar(mineInfo.head))
                }


                //设置排行
                val topList = data.list
                //加載 主界面的  list
                mViewModel.list.clear()
                // Both lists are cleared so each response replaces, not appends to, the previous
                // ranking.
                headerList.clear()
                // The first three entries go to the podium header and the rest to the list. For
                // example, 5 entries give header slots 1 to 3 and list rows for entries 4 and 5. A
                // null list is treated as empty.
                when (topList?.size) {
                    // The list was already cleared, so notifyDataSetChanged below also empties the
                    // rows.
                    0, null -> loadService.showEmpty()
                    1 -> {
                        headerList += topList[0]

                        initHeadView1(topList[0])

                        mViewModel.list.addAll(topList)
                        // With one entry, removing it leaves the list with no rows; only podium
                        // slot 1 is filled.
                        mViewModel.list.removeAt(0)

                    }
                    2 -> {
                        headerList += topList[0]
                        initHeadView1(topList[0])

                        headerList += topList[1]
                        initHeadView2(topList[1])

                        mViewModel.list.addAll(topList)
                        mViewModel.list.removeAt(0)
                        mViewModel.list.removeAt(0)
                    }
                    else -> {
                        // This branch runs only for a non-null list of three or more entries, so
                        // indexes 0 to 2 exist.
                        headerList += topList!![0]
                        initHeadView1(topList!![0])

                        headerList += topList!![1]
                        initHeadView2(topList!![1])

                        headerList += topList!![2]
                        initHeadView3(topList!![2])

                        mViewModel.list.addAll(topList)
                        mViewModel.list.removeAt(0)
                        mViewModel.list.removeAt(0)
                        mViewModel.list.removeAt(0)

                        //不足四条时补空位
                        if (mViewModel.list.size < 4) {
                            // Blank entries pad the list to four rows. Example: 5 entries leave 2
                            // rows after the podium, so 2 blanks are added, giving 4 rows. With 7
                            // or more entries no padding is added.
                            val minus = 4 - mViewModel.list.size
                            for (i in 0 until minus) {
                                val an = PhoebeRankingListInfo()
                                mViewModel.list.add(an)
                            }
                        }

                    }
                }
                // A single full redraw after all list edits.
                mAdapter.notifyDataSetChanged()

            }
        }
    }

    private fun toUserHome(info: PhoebeRankingListInfo) {
    }

    private fun initHeadView1(headInfo: PhoebeRankingListInfo) {
        // Podium slot 1 takes avatar, name and gold straight from the entry; slots 2 and 3 below
        // do the same for their own views.
        GlideHelper.loadCircleAvatar(mHeadviewBinding.headView1, headInfo.userHead)
        mHeadviewBinding.headViewNickname1.text = headInfo.userName
        mHeadviewBinding.headerGold1.text = headInfo.goldGiftNums
    }

    private fun initHeadView2(headInfo: PhoebeRankingListInfo) {
        GlideHelper.loadCircleAvatar(mHeadviewBinding.headView2, headInfo.userHead)
        mHeadviewBinding.headViewNickname2.text = headInfo.userName
        mHeadviewBinding.headerGold2.text = headInfo.goldGiftNums
    }

    private fun initHeadView3(headInfo: PhoebeRankingListInfo) {
        GlideHelper.loadCircleAvatar(mHeadviewBinding.headView3, headInfo.userHead)
        mHeadviewBinding.headViewNickname3.text = headInfo.userName
        mHeadviewBinding.headerGold3.text = headInfo.goldGiftNums
    }

    override fun eventMessageOk(message: EventMessage) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here so the fragment holds no view references after its view is destroyed.
        _binding = null
    }
}
