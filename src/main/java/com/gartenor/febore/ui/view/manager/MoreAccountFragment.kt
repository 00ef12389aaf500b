/*
 * Shows the signed-in user's main account in a header and its linked accounts in a paged,
 * pull-to-refresh list, and lets the user switch to any of them. Loading runs through initData
 * into the view model, and the accountNumsListLiveData observer fills the shared mViewModel.list,
 * updates the header and schedules the next automatic reload. Switching is a chain: a confirmed
 * click stores the phone and password in currentPhone/currentPwd and requests a status change. Its
 * LiveData then triggers a login with those stored values, and a successful login continues into
 * the IM login. The page number in the view model decides whether a response replaces or extends
 * the list.
 */
package com.gartenor.febore.ui.view.manager

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.init
import com.selsavel.tools.utils.view.setGone
import com.selsavel.tools.utils.view.setVisible
import com.selsavel.tools.weight.dialog.LoadingDialog
import com.gartenor.febore.R
import com.gartenor.febore.adapter.manager.MoreAccountAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelResponse.AccountListInfo
import com.gartenor.febore.databinding.FragmentMoreAccountBinding
import com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.helper.LoadServiceHelper
import com.gartenor.febore.helper.TimeHelper
import com.gartenor.febore.helper.glide.GlideHelper
import com.gartenor.febore.helper.tuikit.TUIHelper
import com.gartenor.febore.helper.tuikit.listener.LoginListener
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.profile.MoreAccountViewModel

class MoreAccountFragment : BaseFragment() {
    /**
     * The view model comes lazily from the injected factory and is scoped to this fragment; the
     * adapter, the click handlers and all three observers share it.
     */
    internal val mViewModel : MoreAccountViewModel by lazy {
        ViewModelProvider(this,InjectorProvider.moreAccountFactory).get(MoreAccountViewModel::class.java)
    }

    private val mAdapter : MoreAccountAdapter by lazy {
        // The adapter is given mViewModel.list, the same list the account observer clears and
        // appends to before calling notifyDataSetChanged.
        MoreAccountAdapter(mViewModel.list)
    }

    private lateinit var mSmartBinding : IncludeSmartRecyclerViewBinding
    private var _binding : FragmentMoreAccountBinding ?= null
    /**
     * Throws if read before onCreateView or after onDestroy has set the backing field to null.
     */
    private val mBinding get() = _binding!!

    /**
     * Stays null until the first successful list response, so the header click does nothing before
     * data arrives.
     */
    var mineAccount : AccountListInfo?=null

    private var param: String? = null
    private var isShow = false

    // 定时刷新账号列表
    private val mHandler = object : Handler(Looper.myLooper()!!){
        override fun handleMessage(msg: Message) {
            // Message 0 is posted 30000 ms after every list response. Clearing the queue first
            // drops duplicates: if a pull refresh at 10 s queues a second message, it is removed
            // when the first fires, so only one reload runs.
            if (msg.what == 0){
                removeCallbacksAndMessages(null)
                initData()
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMoreAccountBinding.inflate(inflater, container, false)
        // The included refresh and recycler views are bound from the same root, so the include
        // must be part of this fragment's layout.
        mSmartBinding = IncludeSmartRecyclerViewBinding.bind(mBinding.root)
        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param = it.getString(ARG_PARAM)
        }
    }

    override fun loadDataOnce() {
        // The full-screen loading state is only for the first load; later reloads use the refresh
        // layout's own indicators.
        with(LoadServiceHelper) { loadService.showLoading() }
        initData()
    }
    private fun initData() {
        // The result arrives asynchronously through accountNumsListLiveData, and mViewModel.page
        // decides whether it replaces or appends.
        mViewModel.accountNumList()
    }

    override fun onResume() {
        super.onResume()
        this.isShow = true
    }

    override fun onPause() {
        super.onPause()
        this.isShow = false
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
        // One dialog instance is created and kept; the login observer dismisses it on failures.
        if (loadingDialog == null){
            loadingDialog = LoadingDialog.getInstance()
        }

        mSmartBinding.recyclerView.init(LinearLayoutManager(mActivity),mAdapter,false)
        mAdapter.setOnItemClickListener(object : MoreAccountAdapter.OnItemClickListener{
            override fun setOnItemClick(item: AccountListInfo) {
                val message = "是否要退出当前账号去登录${item.phone}?"
                AppHelper.showMessage(this@MoreAccountFragment, message, "切换账号提示", "确定",
                    {
                        // The credentials wait in fields until statusChangeLiveData emits, because
                        // statusChange itself receives only the userId.
                        currentPhone = item.phone
                        currentPwd = item.passWord
                        mViewModel.statusChange(item.userId)
                    }, "取消", null)
            }
        })

        mSmartBinding.smartRefreshLayout.setOnRefreshListener {
            // Going back to page 1 and clearing the no-more flag lets load-more work again after
            // the last page was reached.
            mViewModel.page = 1
            mSmartBinding.smartRefreshLayout.resetNoMoreData()
            initData()
        }

        mSmartBinding.smartRefreshLayout.setOnLoadMoreListener {
            // The page is incremented before the request, so the observer sees page != 1 and
            // appends.
            mViewModel.page++
            initData()
        }

        // Retry from the error or empty view restarts at page 1 with the loading screen.
        setLoadSir(mSmartBinding.smartRefreshLayout){
            mViewModel.page = 1
            loadDataOnce()
        }
    }

    var loadingDialog : LoadingDialog?=null
    override fun createObserver() {
        // Each hasObservers check keeps one observer per LiveData if createObserver runs again on
        // this view model.
        if (!mViewModel.statusChangeLiveData.hasObservers()){
            mViewModel.statusChangeLiveData.observe(this){
                //发起登录请求
                if (StringHelper.isNotEmpty(currentPhone) && StringHelper.isNotEmpty(currentPwd)){
                    mViewModel.getLogin(currentPhone,currentPwd)
                    currentPhone = ""
                    currentPwd = ""
                }
            }
        }
        if (!mViewModel.loginLiveData.hasObservers()){
            mViewModel.loginLiveData.observe(this){
                val result = it.getOrNull()
                // A missing result is treated as a network failure.
                if (null == result){
                    loadingDialog?.dismissDialog()
                    showWarnToast(R.string.net_error)
                }else{
                    if (result.isFailure()){
                        loadingDialog?.dismissDialog()
                        // Codes 301 and 302 get fixed messages; any other failure shows the
                        // server's msg.
                        when(result.code){
                            301->showWarnToast("密码错误")
                            302 ->showWarnToast("密码未设置")
                            else->showWarnToast(result.msg)
                        }
                    }else{
                        //去登录
                        val loginBean = result.data
                        if (null != loginBean) {
                            // The continuation receives the login data and this fragment, and it
                            // handles what follows the IM login.
                            TUIHelper.loginIm(loginBean.userId,loginBean.txCloudUserSig,MoreAccountFragmentCreateObserverClosure2x1(loginBean, this))
                        }
                    }
                }
            }
        }
        if (!mViewModel.accountNumsListLiveData.hasObservers()){
            mViewModel.accountNumsListLiveData.observe(this){
                // Every response, whether success or failure, schedules the next automatic reload.
                mHandler.sendEmptyMessageDelayed(0,30000)
                // Success is shown first, and the branches below override it with the error,
                // network or empty page where needed.
                loadService.showSuccess()
                mSmartBinding.smartRefreshLayout.finishRefresh()
                mSmartBinding.smartRefreshLayout.finishLoadMore()
                val result = it.getOrNull()
                if (null == result){
                    // When rows are already shown, errors only raise a toast so the list stays
                    // visible; with no rows, the whole page switches to the error state.
                    if (mViewModel.list.size > 0){
                        showWarnToast(R.string.net_error)
                    }else{
                        with(LoadServiceHelper) { loadService.showNetError() }
                    }
                }else{
                    if (result.isFailure()){
                        if (mViewModel.list.size > 0){
                            showWarnToast(result.msg)
                        }else{
                            with(LoadServiceHelper) { loadService.showError(result.msg) }
                        }
                    }else{
                        val data = result.data
                        data?.let {
                            val accountList = it.lists
                            if (mViewModel.page == 1){
                                mViewModel.list.clear()
                            }
                            mViewModel.list.addAll(accountList)
                            // A page shorter than 20 is taken as the last one: 20 rows leave
                            // load-more on, while 7 rows turn it off.
                            if (accountList.size < 20){
                                mSmartBinding.smartRefreshLayout.setNoMoreData(true)
                            }
                            // The size is checked after merging, so an empty later page does not
                            // blank a list that already has rows.
                            if (mViewModel.list.size <= 0){
                                with(LoadServiceHelper) { loadService.showEmpty() }
                            }
                            mAdapter.notifyDataSetChanged()
                            val accountMine = it.accountVo
                            mineAccount = accountMine
                            // The main account's userId is cached each time the list loads.
                            CacheHelper.setMoreAccount(accountMine.userId)
                            // Names longer than five characters are cut to their first five plus
                            // "...", so a seven-character name shows five characters and the
                            // ellipsis.
                            if (StringHelper.isNotEmpty(accountMine.userName) && accountMine.userName.length > 5){
                                mBinding.itemName.text = "${accountMine.userName.substring(0,5)}...(${accountMine.phone})【主账号】"
                            }else{
                                mBinding.itemName.text = "${accountMine.userName}(${accountMine.phone})【主账号】"
                            }
                            mBinding.itemContent.text = "未回复人数:${accountMine.snedPeoNums}"
                            if (StringHelper.isNotEmpty(accountMine.sendTimes)){
                                // The send time is parsed to a long and formatted. A formatted
                                // value containing the epoch date 1970-01-01 is blanked, just like
                                // an empty time.
                                val time = TimeHelper.formatTimeToLong(accountMine.sendTimes)
                                val showTime = TimeHelper.getShowTime(time)
                                if (showTime.contains("1970-01-01")){
                                    mBinding.itemTime.text = ""
                                }else{
                                    mBinding.itemTime.text = showTime
                                }
                            }else{
                                mBinding.itemTime.text = ""
                            }
                            // The dot is shown only when unread is exactly "0"; an empty value or
                            // any other value hides it.
                            if (StringHelper.isNotEmpty(accountMine.unread) && accountMine.unread == "0"){
                                mBinding.itemPoint.setVisible()
                            }else{
                                mBinding.itemPoint.setGone()
                            }
                            // Without a head image URL, the bundled avatar is used.
                            if (StringHelper.isNotEmpty(accountMine.userHead)){
                                GlideHelper.loadCircleAvatar(mBinding.itemAvatar,accountMine.userHead)
                            }else{
                                mBinding.itemAvatar.setImageResource(R.mipmap.icon_girl_avatar)
                            }
                        }
                    }
                }
            }
        }
    }

    var currentPhone = ""
    var currentPwd = ""
    inner class ProxyClick{
        fun onMineAccountClick(){
            mineAccount?.let {
                val message = "是否要退出当前账号去登录${it.phone}?"
                AppHelper.showMessage(
                    this@MoreAccountFragment, message, "切换账号提示", "确定",
                    {
                        // mineAccount is read when the user taps confirm, not when the dialog
                        // opened, so a reload in between switches to the newer main account.
                        currentPhone = mineAccount!!.phone
                        currentPwd = mineAccount!!.passWord
                        mViewModel.statusChange(mineAccount!!.userId)
                    }, "取消", null
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding makes any later mBinding access throw rather than touch views that
        // have been destroyed.
        _binding = null
    }


    override fun eventMessageOk(message: EventMessage) {
    }

    companion object {
        private const val ARG_PARAM = "ARG_PARAM"

        @JvmStatic
        fun newInstance(param: String) =
            MoreAccountFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM, param)
                }
            }
    }
}
