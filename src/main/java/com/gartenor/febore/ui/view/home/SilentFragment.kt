/*
 * Shows a channel's list of silenced members and lets the user silence everyone, lift a single ban
 * or lift all bans. Every request goes through SilentViewModel, and its LiveData observers update
 * the UI, while the ViewModel's shared list is the data the adapter displays. Paging state lives
 * in the ViewModel's page field: page 1 replaces the list and higher pages append to it. Adding or
 * removing individual users starts from EventBus messages handled in eventMessageOk, and each
 * successful change posts "update_channel_silent".
 */
package com.gartenor.febore.ui.view.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.selsavel.tools.utils.JsonHelper
import com.selsavel.tools.utils.LoggerHelper
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.afterTextChanged
import com.selsavel.tools.utils.view.init
import com.selsavel.tools.weight.dialog.LoadingDialog
import com.gartenor.febore.R
import com.gartenor.febore.adapter.channel.SelectChannelUserAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentSilentBinding
import com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding
import com.gartenor.febore.helper.LoadServiceHelper
import com.gartenor.febore.helper.LoadServiceHelper.showEmpty
import com.gartenor.febore.helper.LoadServiceHelper.showError
import com.gartenor.febore.helper.LoadServiceHelper.showLoading
import com.gartenor.febore.helper.LoadServiceHelper.showNetError
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.conversation.SilentViewModel

/**
 * 禁言管理
 */
class SilentFragment : BaseFragment() {

    /**
     * Holds the view binding between onCreateView and onDestroyView; it is null outside that
     * window.
     */
    private var _binding: FragmentSilentBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so it is only used from view
     * callbacks and observers tied to this fragment.
     */
    private val mBinding get() = _binding!!
    /**
     * Bound to the same root as mBinding, so the included refresh layout and RecyclerView are
     * reached through it.
     */
    private lateinit var mSmartRecyclerViewBinding: IncludeSmartRecyclerViewBinding

    /**
     * Created lazily from the injected factory and scoped to this fragment, so the list and page
     * survive while the fragment does.
     */
    private val mViewModel: SilentViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.silentFactory)[SilentViewModel::class.java]
    }

    /**
     * The adapter shares mViewModel.list, so observers edit that list directly and then call
     * notifyDataSetChanged.
     */
    private val mAdapter by lazy {
        SelectChannelUserAdapter(mViewModel.list)
    }

    /**
     * Parsed once, on first use, from the JSON in the "channelInfo" argument and null when that
     * string is empty; arguments!! throws if the fragment was created without arguments.
     */
    private val channelInfo: ModelResponse.SuperGroupDetail? by lazy {
        val channelInfoJson = arguments!!.getString("channelInfo").toString()
        if (StringHelper.isNotEmpty(channelInfoJson)) {
            JsonHelper.deserialize(channelInfoJson, ModelResponse.SuperGroupDetail::class.java)
        } else {
            null
        }
    }

    /**
     * Set to true only by the title menu's remove-all action and cleared by per-user removal, so
     * the removeBan observer knows whether to turn the switch off.
     */
    private var isRemoveAllSilent = false
    /**
     * Set from a "silent_remove_user" message; while it is non-null, a successful removal drops
     * the matching row locally instead of reloading.
     */
    private var removeUserBundle: Bundle? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the fragment returns the root itself.
        _binding = FragmentSilentBinding.inflate(inflater, container, false)
        mSmartRecyclerViewBinding = IncludeSmartRecyclerViewBinding.bind(mBinding.root)
        return mBinding.root
    }

    /**
     * Used for the first load and also for search, refresh, load-more and retry, which set
     * mViewModel.page beforehand; it does nothing when channelInfo is null.
     */
    override fun loadDataOnce() {
        channelInfo?.let {
            mViewModel.alreadyBanSuperGroupList(
                it.superGroupDetailsFirst.groupId,
                mViewModel.searchName.get(),
                mViewModel.page
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        channelInfo?.let {
            // The switch starts on only when allBan is exactly "1"; any other value, including
            // empty, leaves it off.
            val allBan = it.superGroupDetailsFour.allBan
            mBinding.channelSilentAll.switchChecked =
                StringHelper.isNotEmpty(allBan) && allBan == "1"
        }
        mBinding.titleView.setOnMenuClickListener {
            // Must be set before the request so the removeBan observer unchecks the all-silence
            // switch.
            isRemoveAllSilent = true
            LoadingDialog.getInstance().showDialog(mActivity, "解除禁言...", false)
            // Passes "1" and two empty strings, while a single-user removal passes "4" with the
            // silent id and user id.
            mViewModel.removeBan(
                ModelParams.RemoveBanParams(
                    channelInfo!!.superGroupDetailsFirst.groupId,
                    "1",
                    "",
                    ""
                )
            )
        }
        mBinding.channelSilentAll.setOnSwitchClick {
            channelInfo?.let {
                // Sends "1" when the switch reads checked and "0" otherwise; the banAllGroup
                // observer then reloads page 1.
                val allBan = if (mBinding.channelSilentAll.switchChecked) {
                    "1"
                } else {
                    "0"
                }
                mViewModel.banAllGroup(it.superGroupDetailsFirst.groupId, allBan)
            }
        }
        mBinding.itemLayoutAddSilent.setOnRightTextClick {

        }
        //初始化主界面recyclerView
        mSmartRecyclerViewBinding.recyclerView.init(
            LinearLayoutManager(mActivity),
            mAdapter
        )
        //搜索框监听
        mBinding.searchAtEt.afterTextChanged {
            // Each text change resets to page 1, so the observer clears the list before adding the
            // search results.
            mViewModel.searchName.set(it)
            mViewModel.page = 1
            loadDataOnce()
        }
        //配置SmartRefreshLayout
        mSmartRecyclerViewBinding.smartRefreshLayout.run {
            setOnRefreshListener {
                mViewModel.page = 1
                // Clears an earlier setNoMoreData(true) so load-more works again after a refresh.
                resetNoMoreData()
                loadDataOnce()
            }
            setOnLoadMoreListener {
                // A page above 1 makes the observer append instead of replace; for example, 20
                // rows on page 1 plus 7 on page 2 give 27 rows and end paging.
                mViewModel.page += 1
                loadDataOnce()
            }
        }
        //配置加载动画，也就是所谓的LoadSir
        setLoadSir(
            mSmartRecyclerViewBinding.smartRefreshLayout,
            callback = {
                mViewModel.page = 1
                mSmartRecyclerViewBinding.smartRefreshLayout.resetNoMoreData()
                loadService.showLoading()
                loadDataOnce()
            }
        )
        mAdapter.setOnSilentItemClickListener(SilentFragmentInitViewClosure7())
    }

    /**
     * Guards with hasObservers so a second call with the same ViewModel does not add duplicate
     * observers.
     */
    override fun createObserver() {
        if (!mViewModel.alreadyBanSuperGroupListLiveData.hasObservers()) {
            mViewModel.alreadyBanSuperGroupListLiveData.observe(this) {
                LoadingDialog.getInstance().dismissDialog()
                // Loading and refresh indicators end before the result is checked, so they stop on
                // success and on failure alike.
                loadService.showSuccess()
                mSmartRecyclerViewBinding.smartRefreshLayout.finishRefresh()
                mSmartRecyclerViewBinding.smartRefreshLayout.finishLoadMore()
                // A null result means the request itself failed and shows the network-error state;
                // a non-null result can still be a server failure carrying msg.
                val result = it.getOrNull()
                if (result != null) {
                    if (result.isFailure()) {
                        loadService.showError(result.msg)
                        return@observe
                    }
                    val data = result.data ?: return@observe
                    val list = data.lists
                    // Only page 1 clears the list, so refresh, search and retry replace rows while
                    // load-more adds to them.
                    if (mViewModel.page == 1) {
                        mViewModel.list.clear()
                    }
                    mViewModel.list.addAll(list)
                    mAdapter.notifyDataSetChanged()
                    // Checks the merged list, so an empty later page does not show the empty state
                    // when earlier rows exist.
                    if (mViewModel.list.size == 0) {
                        loadService.showEmpty()
                    }
                    // A page of fewer than 20 rows is taken as the last page and stops further
                    // load-more.
                    if (list.size == 0 || list.size < 20) {
                        //已经没有更多数据了
                        mSmartRecyclerViewBinding.smartRefreshLayout.setNoMoreData(true)
                    }
                } else {
                    loadService.showNetError()
                }
            }
        }
        // Handles both removal kinds, told apart by isRemoveAllSilent and removeUserBundle.
        mViewModel.removeBanLiveData.observe(this) {
            LoadingDialog.getInstance().dismissDialog()
            val result = it.getOrNull()
            if (result != null) {
                if (result.isFailure()) {
                    showWarnToast(result.msg)
                    return@observe
                }
                EventBusHelper.postOk("update_channel_silent")
                LoggerHelper.d("解除成功")
                showSuccessToast("解除成功")
                // Only the remove-all path turns the switch off; the flag is then cleared for the
                // next request.
                if (isRemoveAllSilent) {
                    mBinding.channelSilentAll.switchChecked = false
                }
                isRemoveAllSilent = false
                showSuccessToast("解除成功")
                if (removeUserBundle != null) {
                    val channelId = removeUserBundle!!.getString("channelId", "")
                    val userId = removeUserBundle!!.getString("userId", "")
                    val silentId = removeUserBundle!!.getString("silentId", "")
                    // A row matches only when silent id, channel id and user id all match, and
                    // only the first match is removed.
                    val mUserInfo = mViewModel.list.find { item ->
                        item.id == silentId
                                && item.groupId == channelId
                                && item.userId == userId
                    }
                    if (mUserInfo != null) {
                        mViewModel.list.remove(mUserInfo)
                        mAdapter.notifyDataSetChanged()
                    }
                    // Cleared so the next removal without a stored bundle reloads page 1 instead.
                    removeUserBundle = null
                } else {
                    // With no single-user bundle, such as after removing all bans, the list is
                    // reloaded from page 1.
                    mViewModel.page = 1
                    loadDataOnce()
                }
            } else {
                showWarnToast(R.string.net_error)
            }
        }
        if (!mViewModel.banAllGroupLiveData.hasObservers()) {
            mViewModel.banAllGroupLiveData.observe(this) {
                LoadingDialog.getInstance().dismissDialog()
                val result = it.getOrNull()
                if (result != null) {
                    if (result.isFailure()) {
                        showWarnToast(result.msg)
                        return@observe
                    }
                    showSuccessToast("设置成功")
                    // Posts the same "update_channel_silent" type as the other success paths.
                    EventBusHelper.postOk("update_channel_silent")
                    // This reloads from page 1 with the current search text, so the list reflects
                    // the new ban setting.
                    mViewModel.page = 1
                    mSmartRecyclerViewBinding.smartRefreshLayout.resetNoMoreData()
                    loadDataOnce()
                } else {
                    showWarnToast(R.string.net_error)
                }
            }
        }
        if (!mViewModel.banSuperGroupLiveData.hasObservers()) {
            // Fires after users are silenced through a "silent_add_user" message, and the reload
            // from page 1 shows the new rows.
            mViewModel.banSuperGroupLiveData.observe(this) {
                LoadingDialog.getInstance().dismissDialog()
                val result = it.getOrNull()
                if (result != null) {
                    if (result.isFailure()) {
                        showWarnToast(result.msg)
                        return@observe
                    }
                    EventBusHelper.postOk("update_channel_silent")
                    mViewModel.page = 1
                    mSmartRecyclerViewBinding.smartRefreshLayout.resetNoMoreData()
                    loadDataOnce()
                } else {
                    showWarnToast(R.string.net_error)
                }
            }
        }
    }

    /**
     * Only "silent_add_user" and "silent_remove_user" are handled; other message types are
     * ignored.
     */
    override fun eventMessageOk(message: EventMessage) {
        when (message.type) {
            "silent_add_user" -> {
                val bundle = message.bundleMsg
                // The duration defaults to 0 when the bundle has no "time" and is sent as a
                // string.
                val time = bundle.getLong("time", 0)
                val userIds = bundle.getString("userIds")
                // This dialog is dismissed by the banSuperGroupLiveData observer.
                LoadingDialog.getInstance().showDialog(mActivity, "设置禁言...", false)
                mViewModel.banSuperGroup(
                    channelInfo!!.superGroupDetailsFirst.groupId,
                    time.toString(),
                    userIds.toString()
                )
            }
            "silent_remove_user" -> {
                val bundle = message.bundleMsg
                val channelId = bundle.getString("channelId", "")
                val userId = bundle.getString("userId", "")
                val silentId = bundle.getString("silentId", "")
                // Stored before the request so the removeBan observer can find and drop the
                // matching row.
                removeUserBundle = bundle
                if (StringHelper.isNotEmpty(channelId) && StringHelper.isNotEmpty(userId)) {
                    // Cleared so a successful single removal leaves the all-silence switch
                    // unchanged.
                    isRemoveAllSilent = false
                    mViewModel.removeBan(ModelParams.RemoveBanParams(channelId, "4", silentId, userId))
                }
            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding; the ViewModel and its list stay for when the view is created
        // again.
        _binding = null
    }
}
