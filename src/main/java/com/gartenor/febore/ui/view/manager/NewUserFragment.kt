/*
 * Shows a paged list of new-user records loaded through MoreAccountViewModel, with pull-to-refresh
 * and load-more, and opens DayNewUserFragment for a tapped day or a picked date. Requests go out
 * through initData, and results come back on newUserLiveData, whose observer merges them into the
 * shared list, keeps page in step and switches the load-state views. For sending, the boys and
 * girls uid strings of the selected records are gathered into listUser. After text is entered in
 * SendMsgBottomFragment, initSendMessage sends it as a C2C text message through V2TIMManager, one
 * uid at a time, each send started from the previous callback.
 */
package com.gartenor.febore.ui.view.manager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsavel.tools.utils.ClickHelper
import com.selsavel.tools.utils.LoggerHelper
import com.selsavel.tools.utils.StringHelper
import com.gartenor.febore.helper.TimeHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.R
import com.gartenor.febore.adapter.manager.NewUserAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentNewUserBinding
import com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding
import com.gartenor.febore.helper.LoadServiceHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.profile.MoreAccountViewModel
import com.gartenor.febore.ui.view.dialog.DatePickFragment
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback

class NewUserFragment : BaseFragment() {

    private var _binding: FragmentNewUserBinding? = null
    /**
     * Throws if read before onCreateView sets _binding or after onDestroy clears it.
     */
    private val mBinding get() = _binding!!
    /**
     * Bound from the fragment root, so the included refresh and recycler views must be part of
     * that layout.
     */
    private lateinit var mSmartBinding: IncludeSmartRecyclerViewBinding

    /**
     * Owned by the fragment and shared with the adapter; it is changed in place, so rows update
     * only after notifyDataSetChanged.
     */
    private val list = ArrayList<ModelResponse.NewUserInfo>()
    /**
     * 1-based page index: reset to 1 on refresh, raised before each load-more and lowered again by
     * the observer when a load fails.
     */
    private var page = 1
    private val mAdapter: NewUserAdapter by lazy { NewUserAdapter(list) }

    private val mViewModel: MoreAccountViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.getMoreAccountFactory()).get(
            MoreAccountViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentNewUserBinding.inflate(inflater, container, false)
        mSmartBinding = IncludeSmartRecyclerViewBinding.bind(mBinding.root)
        return mBinding.root
    }

    /**
     * Also passed to setLoadSir as the retry action, so a retry shows loading and asks again with
     * no date filter.
     */
    override fun loadDataOnce() {
        with(LoadServiceHelper) { loadService.showLoading() }
        initData("")
    }

    private fun initData(times: String) {
        // Nothing is returned here; the result arrives later on newUserLiveData.
        mViewModel.newUser(page, times)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.apply {
            click = ProxyClick()
        }

        with(mSmartBinding.recyclerView) {
            init(LinearLayoutManager(mActivity), mAdapter)
        }
        // Passes the day's boy, girl and total counts and its date as string extras.
        mAdapter.setOnItemClickListener(object :NewUserAdapter.OnItemClickListener{
            override fun setOnDayClick(item:ModelResponse.NewUserInfo) {
                val bundle = Bundle()
                bundle.putString("PARAM_TYPE1", item.boyNums)
                bundle.putString("PARAM_TYPE2", item.girlNums)
                bundle.putString("PARAM_TYPE3", item.nums)
                bundle.putString("PARAM_TYPE4", item.times)
                startContainerActivity(
                    DayNewUserFragment::class.java.canonicalName,
                    bundle
                )
            }
        })

        //创建刷新回调
        mSmartBinding.smartRefreshLayout.apply {
            setOnRefreshListener {
                page = 1
                // Clears the no-more-data flag set by an earlier short page, so load-more works
                // again after a refresh.
                resetNoMoreData()
                initData("")
            }
            setOnLoadMoreListener {
                page += 1
                initData("")
            }
        }
        setLoadSir(mSmartBinding.smartRefreshLayout){
            loadDataOnce()
        }
    }

    override fun createObserver() {
        // The hasObservers guard keeps a repeated createObserver call from adding a second
        // observer that would merge each page twice.
        if (!mViewModel.newUserLiveData.hasObservers()){
            mViewModel.newUserLiveData.observe(this) { resultState ->
                loadService.showSuccess()
                // Both are finished whichever gesture started the request, so neither spinner is
                // left running.
                mSmartBinding.smartRefreshLayout.finishRefresh()
                mSmartBinding.smartRefreshLayout.finishLoadMore()
                val result = resultState.getOrNull()
                // Rolls back a failed load-more so the next attempt asks for the same page, e.g.
                // page 3 fails, page becomes 2, and the next load-more asks for 3 again.
                if ((result == null || result.isFailure) && page > 1) page -= 1
                if (result == null) {
                    // With no rows, a full-page error is shown; otherwise only a toast, so rows
                    // already loaded stay visible.
                    if (list.size == 0)
                        with(LoadServiceHelper) { loadService.showNetError() }
                    else
                        showWarnToast(R.string.net_error)
                    return@observe
                }
                if (result.isFailure) {
                    if (list.size == 0)
                        with(LoadServiceHelper) { loadService.showError(result.msg) }
                    else
                        showWarnToast(result.msg)
                    return@observe
                }
                val data = result.data ?: return@observe
                // Page 1 replaces the content, and later pages append to it.
                if (page == 1) {
                    list.clear()
                }
                val lists = data.lists
                lists?.let { list.addAll(it) }
                // A page with fewer than 100 rows is taken as the last, e.g. 37 rows stops
                // load-more. If the last page holds exactly 100, the next request comes back empty
                // and stops it then.
                if (lists.isNullOrEmpty() || lists.size < 100) mSmartBinding.smartRefreshLayout.setNoMoreData(true)
                mAdapter.notifyDataSetChanged()
                if (list.size == 0)
                    with(LoadServiceHelper) { loadService.showEmpty() }
            }
        }
        if (!mViewModel.sayHelloLiveData.hasObservers()){
            // Registered with an empty handler, so these emissions cause no change here.
            mViewModel.sayHelloLiveData.observe(this){ resultState ->
            }
        }

        if (!mViewModel.messageReceiveLiveData.hasObservers()){
            mViewModel.messageReceiveLiveData.observe(this){ resultState ->
            }
        }
    }

    /**
     * Holds the last picked date as yyyy-MM-dd; the picker callback sets it.
     */
    var times = ""
    /**
     * Queue of uids to message; rebuilt on each send click and drained by initSendMessage.
     */
    private val listUser = ArrayList<String>()

    inner class ProxyClick {

        fun setOnSelectTime() {
            // The stored date is parsed only when it passes isIntNumber; otherwise 0L is handed to
            // the picker.
            val longTime = if (StringHelper.isIntNumber(times)) {
                TimeHelper.formatTimeToLong(times, "yyyy-MM-dd")
            } else {
                0L
            }
            val pickFragment = DatePickFragment.newInstance("4", longTime)
            pickFragment.showNow(mActivity.supportFragmentManager, "DatePickerFragment")

            pickFragment.setOnItemClickListener(object : DatePickFragment.OnItemClickListener {
                override fun setOnItemClick(timestamp: Long) {
                    // isFastClick drops repeated picks in quick succession, so only one detail
                    // screen opens.
                    if (ClickHelper.isFastClick()) return
                    times = TimeHelper.formatTime(timestamp, "yyyy-MM-dd")
                    val bundle = Bundle()
                    // Counts go as "0" because only the date is known here.
                    bundle.putString("PARAM_TYPE1", "0")
                    bundle.putString("PARAM_TYPE2", "0")
                    bundle.putString("PARAM_TYPE3", "0")
                    bundle.putString("PARAM_TYPE4", times)
                    startContainerActivity(
                        DayNewUserFragment::class.java.canonicalName,
                        bundle
                    )

                }
            })
        }

        fun setOnSendClick(){
            // Per record, isSelectAll takes boys and girls, else isSelectAllBoy takes boys only,
            // else isSelectAllGirl takes girls only. Each field is comma-separated and blanks are
            // skipped, e.g. "12,,34," gives 12 and 34. Duplicates across records are kept.
            listUser.clear()
            for (item in list){
                if (item.isSelectAll == "1"){
                    if (StringHelper.isNotEmpty(item.boys)){
                        for (uid in item.boys.split(",")){
                            if (StringHelper.isNotEmpty(uid))
                                listUser.add(uid)
                        }
                    }
                    if (StringHelper.isNotEmpty(item.girls)){
                        for (uid in item.girls.split(",")){
                            if (StringHelper.isNotEmpty(uid))
                                listUser.add(uid)
                        }
                    }
                }else if(item.isSelectAllBoy == "1"){
                    if (StringHelper.isNotEmpty(item.boys)){
                        for (uid in item.boys.split(",")){
                            if (StringHelper.isNotEmpty(uid))
                                listUser.add(uid)
                        }
                    }
                }else if(item.isSelectAllGirl == "1"){
                    if (StringHelper.isNotEmpty(item.girls)){
                        for (uid in item.girls.split(",")){
                            if (StringHelper.isNotEmpty(uid))
                                listUser.add(uid)
                        }
                    }
                }
            }

            // The compose sheet opens only when at least one uid was collected.
            if (listUser.size > 0){
                val sFragment = SendMsgBottomFragment()
                sFragment.showNow(mActivity.supportFragmentManager, "SendMsgBottomFragment")
                sFragment.setOnItemClickListener(object :SendMsgBottomFragment.OnItemClickListener{
                    override fun setOnSendClick(content: String) {
                        // Empty text is ignored and nothing is sent.
                        if (StringHelper.isNotEmpty(content)){
                            initSendMessage(content)
                        }
                    }

                })
            }else{
                showWarnToast("请选择目标用户")
            }
        }
    }

    /**
     * Each call sends to the head of the queue, and the next call comes from the callback, so
     * messages go out one at a time in queue order.
     */
    fun initSendMessage(sendContent:String){
        if (listUser.size <= 0) return

        val uid = listUser[0]

        V2TIMManager.getInstance().sendC2CTextMessage(sendContent, uid,
            object : V2TIMValueCallback<V2TIMMessage> {
                override fun onSuccess(message: V2TIMMessage) {
                    // remove takes out the first matching uid by value, which is the head just
                    // sent.
                    listUser.remove(uid)
                    LoggerHelper.getLogger("chat").d("发送成功:" + uid + ",content:"+sendContent)
                    // Once the queue is empty, every record's selection flags are reset to "0" and
                    // the list is redrawn.
                    if (listUser.size <= 0){
                        for (item in list){
                            item.selectAllBoy = "0"
                            item.selectAll = "0"
                            item.selectAllGirl = "0"
                        }
                        mAdapter.notifyDataSetChanged()
                    }else{
                        initSendMessage(sendContent)
                    }
                }

                // On error the failed uid is dropped without a retry and sending moves on to the
                // next, so one failure does not halt the batch.
                override fun onError(code: Int, desc: String) {
                    if (listUser.size <= 0){
                        for (item in list){
                            item.selectAllBoy = "0"
                            item.selectAll = "0"
                            item.selectAllGirl = "0"
                        }
                        mAdapter.notifyDataSetChanged()
                    }else{
                        listUser.remove(uid)
                        initSendMessage(sendContent)
                    }
                }
            })
    }

    override fun eventMessageOk(message: EventMessage) {
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding lets the view hierarchy be released; mBinding throws if read after
        // this.
        _binding = null
    }
}
