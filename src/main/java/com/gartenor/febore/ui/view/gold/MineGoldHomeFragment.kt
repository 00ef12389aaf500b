/*
 * Shows a user's gold-coin screen: a horizontal strip of daily sign-in entries, the gold totals
 * and a vertical task list, all filled from the view model. loadData asks the view model for the
 * sign-in list and the gold page of the current user, and each LiveData observer copies its result
 * into a list that the view model owns, then notifies the matching adapter. Sign-in, reward claims
 * and ad rewards also go through the view model. When one succeeds, its observer posts
 * "REFRESH_PROFILE_GOLD" and calls loadData, so the screen reloads from the server. isSignInWatch
 * and watchAdGold carry state from the click that starts a video ad to the callback that runs when
 * the ad closes.
 */
package com.gartenor.febore.ui.view.gold

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.R
import com.gartenor.febore.ad.show.VideoAdHelper
import com.gartenor.febore.adapter.gold.GoldTaskAdapter
import com.gartenor.febore.adapter.gold.SelectSignAdapter
import com.gartenor.febore.appViewModel
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentMineGoldHomeBinding
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.LoadServiceHelper
import com.gartenor.febore.helper.LoadServiceHelper.showError
import com.gartenor.febore.helper.LoadServiceHelper.showLoading
import com.gartenor.febore.helper.LoadServiceHelper.showNetError
import com.gartenor.febore.helper.TimeHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.gold.MineGoldHomeViewModel
import com.gartenor.febore.ui.view.container.AgreementFragment
import com.gartenor.febore.ui.view.dynamic.CreateDynamicFragment

/**
 * @desc: Gold coin
 * @path: com.gartenor.febore.ui.view.gold
 */
class MineGoldHomeFragment : BaseFragment() {

    private var _binding: FragmentMineGoldHomeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val mBinding get() = _binding!!

    /**
     * Scoped to this fragment and built by the injector factory; the lazy delegate creates it on
     * first access.
     */
    private val mViewModel: MineGoldHomeViewModel by lazy { ViewModelProvider(this, InjectorProvider.mineGoldHomeFactory)[MineGoldHomeViewModel::class.java] }

    /**
     * Both adapters wrap the view model's own lists, so observers change those lists in place and
     * call notifyDataSetChanged instead of building new adapters.
     */
    private val mAdapter: SelectSignAdapter by lazy { SelectSignAdapter(mViewModel.selectSignList) }
    private val mTaskAdapter: GoldTaskAdapter by lazy { GoldTaskAdapter(mViewModel.taskList) }

    /** Sign in currently */
    var currentSignInItem:ModelResponse.SelectSignListInfo? = null

    /**
     * Picks the request sent after a completed video ad: true sends goldSeesAd, false sends
     * seesTask. It starts as true.
     */
    internal var isSignInWatch = true

    /**
     * Gold amount sent with the ad reward request, kept as the same string the task supplied in
     * taskAddGold.
     */
    var watchAdGold = "0"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = FragmentMineGoldHomeBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Handler object that the layout's data binding calls for the detail and sign-in clicks.
        mBinding.click = ProxyClick()

        mBinding.mRecyclerView.init(LinearLayoutManager(mActivity as Context, RecyclerView.HORIZONTAL, false), mAdapter)

        mBinding.goldTaskRecyclerView.init(LinearLayoutManager(mActivity as Context, RecyclerView.VERTICAL, false), mTaskAdapter, false)

        // The title menu opens the container activity on AgreementFragment, passing type
        // "goldCoinNotice".
        mBinding.titleView.setOnMenuClickListener {
            val bundle = Bundle().apply { putString("type", "goldCoinNotice") }
            startContainerActivity(AgreementFragment::class.java.canonicalName, bundle)
        }

        // Only pull-to-refresh is used; load-more is off, and a refresh reloads both requests
        // without showing the loading state.
        mBinding.mSmartRefreshLayout.apply {
            setEnableLoadMore(false)
            setEnableAutoLoadMore(false)
            setOnRefreshListener {
                loadData()
            }
        }

        // The load-state retry goes through loadDataOnce, so the loading view shows again before
        // the reload.
        setLoadSir(mBinding.mSmartRefreshLayout) { loadDataOnce() }

        // Task item click
        mTaskAdapter.setOnItemClickListener(object : GoldTaskAdapter.OnItemClickListener {
            override fun setOnGetRewardClick(
                position: Int,
                item: ModelResponse.GoldTaskInfo
            ) {
                // Claims the task reward by task id; initReceiveLiveData handles the reply.
                mViewModel.receive(item.id)
            }

            override fun setOnSentPlazaClick(
                position: Int,
                item: ModelResponse.GoldTaskInfo
            ) {
                // The three post handlers differ only in the first argument to newInstance ("0",
                // "1", "2"), and all three use the same tag.
                val popFragment = CreateDynamicFragment.newInstance("0", "")
                popFragment.showNow(mActivity.supportFragmentManager, "CreatePlazaFragment")
            }

            override fun setOnSentHoleClick(
                position: Int,
                item: ModelResponse.GoldTaskInfo
            ) {
                val popFragment = CreateDynamicFragment.newInstance("1", "")
                popFragment.showNow(mActivity.supportFragmentManager, "CreatePlazaFragment")
            }

            override fun setOnSentFunnyClick(
                position: Int,
                item: ModelResponse.GoldTaskInfo
            ) {
                val popFragment = CreateDynamicFragment.newInstance("2", "")
                popFragment.showNow(mActivity.supportFragmentManager, "CreatePlazaFragment")
            }

            override fun setOnInviteClick(
                position: Int,
                item: ModelResponse.GoldTaskInfo
            ) {
            }

            override fun setOnWatchAdClick(
                position: Int,
                item: ModelResponse.GoldTaskInfo
            ) {
                // Both fields are set before the ad starts because the ad close callback reads
                // them later; false sends the reward through seesTask.
                watchAdGold = item.taskAddGold
                isSignInWatch = false
                showVideoSayHello()
            }
        })
    }

    override fun loadDataOnce() {
        // The loading state set here is cleared by the gold page observer, which calls showSuccess
        // or an error state.
        loadService.showLoading()
        loadData()
    }

    fun loadData() {
        // Both requests need a non-empty user id; with none, nothing is sent.
        if (StringHelper.isNotEmpty(appViewModel.userId.value)) {
            mViewModel.selectSignIn(appViewModel.userId.value.toString())
            mViewModel.myGoldInitialPage(appViewModel.userId.value.toString())
        }
    }

    /**
     * Each init method registers its observer at most once.
     */
    override fun createObserver() {
        initSelectSignInLiveData()
        initMyGoldInitialPageLiveData()
        initSignInLiveData()
        initGoldSeesAdLiveData()
        initReceiveLiveData()
        initSeesTaskLiveData()
    }

    private fun initSeesTaskLiveData() {
        // The hasObservers guard stops a second registration if createObserver runs again, so each
        // result is handled once; the fragment is the lifecycle owner.
        if (!mViewModel.seesTaskLiveData.hasObservers()) {
            mViewModel.seesTaskLiveData.observe(this) {
                // A null from getOrNull means the request itself failed and shows the network
                // toast; isFailure covers a reply the server marked as failed, shown with its msg.
                val result = it.getOrNull()

                if (result == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }

                if (result.isFailure()) {
                    showWarnToast(result.msg)
                    return@observe
                }

                // Tells other screens the gold balance changed, then reloads this page so the task
                // states and totals update.
                EventBusHelper.postOk("REFRESH_PROFILE_GOLD")

                loadData()
            }
        }
    }

    private fun initReceiveLiveData() {
        if (!mViewModel.receiveLiveData.hasObservers()) {
            mViewModel.receiveLiveData.observe(this) {
                val result = it.getOrNull()

                if (result == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }

                if (result.isFailure()) {
                    showWarnToast(result.msg)
                    return@observe
                }

                EventBusHelper.postOk("REFRESH_PROFILE_GOLD")

                // Same flow as the other reward observers: a toast on failure, otherwise a refresh
                // broadcast and a reload.
                loadData()
            }
        }
    }

    private fun initGoldSeesAdLiveData() {
        if (!mViewModel.goldSeesAdLiveData.hasObservers()) {
            mViewModel.goldSeesAdLiveData.observe(this) {
                val result = it.getOrNull()

                if (result == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }

                if (result.isFailure()) {
                    showWarnToast(result.msg)
                    return@observe
                }

                EventBusHelper.postOk("REFRESH_PROFILE_GOLD")

                // After an ad-based reward succeeds, the balance refresh and reload run just as
                // they do for task rewards.
                loadData()
            }
        }
    }

    private fun initSignInLiveData() {
        if (!mViewModel.signInLiveData.hasObservers()) {
            mViewModel.signInLiveData.observe(this) {
                val result = it.getOrNull()

                if (result == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }

                if (result.isFailure()) {
                    showWarnToast(result.msg)
                    return@observe
                }

                EventBusHelper.postOk("REFRESH_PROFILE_GOLD")

                loadData()

                // Data "0" skips the result dialog; any other value opens SignResultFragment, for
                // example data 0 gives no popup and 5 shows it.
                if ("0" != result.data.toString()) {
                    val popFragment = SignResultFragment.newInstance("")
                    popFragment.showNow(mActivity.supportFragmentManager, "SignResultFragment")
                    // The listener is attached after showNow, which commits the dialog at once, so
                    // the dialog already exists.
                    popFragment.setOnItemClickListener(MineGoldHomeFragmentInitSignInLiveDataClosure1x1(this))
                }

            }
        }
    }

    private fun initMyGoldInitialPageLiveData() {
        if (!mViewModel.myGoldInitialPageLiveData.hasObservers()) {
            mViewModel.myGoldInitialPageLiveData.observe(this) {
                // Refresh and load-more are finished, and success is shown, before the result is
                // checked, so a failure then replaces the success state with the network or error
                // state.
                mBinding.mSmartRefreshLayout.finishRefresh()
                mBinding.mSmartRefreshLayout.finishLoadMore()
                loadService.showSuccess()

                val result = it.getOrNull()

                if (result == null) {
                    loadService.showNetError()
                    return@observe
                }

                if (result.isFailure()) {
                    loadService.showError(result.msg)
                    return@observe
                }

                // Null data ends the update quietly with the content view showing; the cast throws
                // if data is some other type.
                val data = result.data as ModelResponse.MineGoldInfo? ?: return@observe

                mBinding.goldAllNum.setText(data.sumoldNums)
                mBinding.goldNum.setText(data.goldNums)
                mBinding.goldGiftNum.setText(data.goldGiftNums)

                // Clear-then-add replaces the whole task list each load, keeping the adapter's
                // shared list reference.
                mViewModel.taskList.clear()
                mViewModel.taskList.addAll(data.list)
                mTaskAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun initSelectSignInLiveData() {
        if (!mViewModel.selectSignInLiveData.hasObservers()) {
            mViewModel.selectSignInLiveData.observe(this) {
                val result = it.getOrNull()

                if (result == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }

                if (result.isFailure()) {
                    showWarnToast(result.msg)
                    return@observe
                }

                // Null data leaves the sign-in strip and button unchanged.
                val data = result.data as ModelResponse.SelectSignInfo? ?: return@observe

                val list = data.list

                mViewModel.selectSignList.clear()
                mViewModel.selectSignList.addAll(list)
                mAdapter.notifyDataSetChanged()

                // Today's date as yyyy-MM-dd is compared with each entry's times string, and the
                // first match wins.
                val currentSignInTime = TimeHelper.formatTime(TimeHelper.getNowTime(), "yyyy-MM-dd")

                var item :ModelResponse.SelectSignListInfo? = null

                for (selectSignListInfo in mViewModel.selectSignList) {
                    if (selectSignListInfo.times == currentSignInTime.toString()) {
                        item = selectSignListInfo
                        break
                    }
                }

                // If no entry matches today, the button and scroll stay as they were and
                // currentSignInItem keeps its previous value.
                if (item != null) {
                    // Today's entry: update the sign-in button and scroll to it
                    currentSignInItem = item

                    // signs "1" marks today as already signed: the button is disabled and greyed.
                    // Any other value enables it in blue.
                    if (item.signs == "1") {
                        mBinding.mSignBtn.setClickable(false)
                        mBinding.mSignBtn.setText("已签到".toString())
                        mBinding.mSignBtn.setBgColor(AppHelper.getColors(R.color.line_color_gray))
                    } else {
                        mBinding.mSignBtn.setText("签到".toString())
                        mBinding.mSignBtn.setClickable(true)
                        mBinding.mSignBtn.setBgColor(AppHelper.getColors(R.color.textColorBlueNew))
                    }

                    // indexOf uses equals and returns the first equal entry, which is the one just
                    // found.
                    val index = mViewModel.selectSignList.indexOf(item)

                    // Scrolls a little before today's entry so earlier days stay visible: index 6
                    // scrolls to 4, index 4 to 3, and indexes 0 to 3 scroll to themselves.
                    if (index > 4) {
                        mBinding.mRecyclerView.scrollToPosition(index - 2)
                    } else if (index > 3) {
                        mBinding.mRecyclerView.scrollToPosition(index - 1)
                    } else {
                        mBinding.mRecyclerView.scrollToPosition(index - 0)
                    }
                }
            }
        }
    }

    /**
     * A successful post can complete a task, so the balance refresh and reload run here too.
     */
    override fun eventMessageOk(message: EventMessage) {
        if (message.type == "plaza_send_success") {
            EventBusHelper.postOk("REFRESH_PROFILE_GOLD")
            loadData()
        }
    }

    /**
     * Show video ad
     */
    internal fun showVideoSayHello() {
        VideoAdHelper.showVideoAd(mActivity, 1,
            object : VideoAdHelper.OnVideoAdListener {
                override fun setOnAdClose(isSuccess: Boolean, price: Double, types: Int) {
                    // An ad closed without success sends no reward request.
                    if (!isSuccess) {
                        return
                    }

                    // The user id is read when the ad closes, not when it started.
                    val userId = appViewModel.userId.value.toString()

                    if (StringHelper.isNotEmpty(userId)) {

                        // Example: after the watch-ad task click, isSignInWatch is false, so
                        // seesTask(userId, taskAddGold) is sent.
                        if (isSignInWatch) {
                            mViewModel.goldSeesAd(userId, watchAdGold)
                        } else {
                            mViewModel.seesTask(userId, watchAdGold)
                        }
                    }
                }

                override fun setOnAdError() {
                }
            })
    }

    inner class ProxyClick {

        /** Details */
        fun onPropertyClick() {
            // Opens the gold bill details screen.
            startContainerActivity(GoldBillFragment::class.java.canonicalName)
        }

        /** Sign in */
        fun onSignInClick() {
            // Sign-in needs both a user id and today's entry found by the sign-in list observer;
            // it sends that entry's goldNums.
            if (StringHelper.isNotEmpty(appViewModel.userId.value)) {

                if (currentSignInItem != null) {
                    mViewModel.signIn(appViewModel.userId.value.toString(), currentSignInItem!!.goldNums)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding destroyed views; mBinding must
        // not be used after this.
        _binding = null
    }
}
