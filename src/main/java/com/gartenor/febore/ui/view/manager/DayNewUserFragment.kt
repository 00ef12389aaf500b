/*
 * Shows one day's new users in a paged list, lets the user pick rows by sex or all at once, and
 * sends a text message to each picked user in turn through the Tencent IM SDK. The day and the
 * male, female and total counts arrive as fragment arguments. loadData asks ManagerViewModel for a
 * page, and the observer registered in createObserver fills the shared list, the paging state and
 * any zero counts. The arrow buttons move the day by 24 hours, reset the page and counts, and
 * reload. Selection lives in each row's status field, which the filters, the send button and
 * initSendMessage all read and write.
 */
package com.gartenor.febore.ui.view.manager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsavel.tools.utils.JsonHelper
import com.selsavel.tools.utils.LoggerHelper
import com.selsavel.tools.utils.StringHelper
import com.gartenor.febore.helper.TimeHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.toast.ToastHelper
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.R
import com.gartenor.febore.adapter.manager.NewUserSelectAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentDayNewUserBinding
import com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding
import com.gartenor.febore.helper.LoadServiceHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.home.ManagerViewModel
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback

class DayNewUserFragment : BaseFragment() {
        /**
         * Holds the view binding only between onCreateView and onDestroyView. Callbacks that can
         * finish after the view is gone, such as the send callbacks, go through this nullable
         * field instead of mBinding.
         */
        private var _binding: FragmentDayNewUserBinding? = null
        /**
         * This throws if used after onDestroyView has cleared _binding.
         */
        private val mBinding get() = _binding!!
        /**
         * Binds the included refresh-layout and RecyclerView views, which are found inside the
         * fragment's own root view.
         */
        private lateinit var mSmartBinding: IncludeSmartRecyclerViewBinding
        private val mViewModel by lazy {
                ViewModelProvider(
                        this,
                        InjectorProvider.getFactory(ManagerViewModel::class.java.canonicalName!!)
                ).get(ManagerViewModel::class.java)
        }
        /**
         * Counts are kept as strings. The value "0" means the count is not known yet, and the
         * observer in createObserver then recounts it from the loaded rows.
         */
        private var boyNum: String = "0"
        private var girlNum: String = "0"
        private var allNum: String = "0"
        /**
         * The selected day as text in yyyy-MM-dd form. While it is empty, loadData sends no
         * request, so the list stays empty.
         */
        private var times = ""
        /**
         * This same list instance is handed to the adapter, so every change made here only shows
         * after a notifyDataSetChanged call. A row's status is "1" when it is selected and "0"
         * otherwise.
         */
        private val list = ArrayList<ModelResponse.NewUserSelect>()
        private val mAdapter by lazy {
                NewUserSelectAdapter(list)
        }
        /**
         * User ids still waiting for a message. The send button fills it, and initSendMessage
         * removes one id per callback.
         */
        private val listUser = ArrayList<String>()
        /**
         * Tracks which header filter is active: "-1" none, "0" all, "1" male, "2" female. Clicking
         * the active filter again clears every row and goes back to "-1".
         */
        private var selectIndex = "-1"

        override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                arguments?.let {
                        // Each argument falls back to its default when it is missing. With no
                        // arguments at all, the counts stay "0" and the day stays empty.
                        boyNum = it.getString("PARAM_TYPE1", "0")
                        girlNum = it.getString("PARAM_TYPE2", "0")
                        allNum = it.getString("PARAM_TYPE3", "0")
                        times = it.getString("PARAM_TYPE4", "")
                }
        }

        override fun onCreateView(
                inflater: LayoutInflater,
                container: ViewGroup?,
                savedInstanceState: Bundle?
        ): View {
                // attachToRoot is false because the fragment manager adds the returned root view
                // itself.
                _binding = FragmentDayNewUserBinding.inflate(inflater, container, false)
                mSmartBinding = IncludeSmartRecyclerViewBinding.bind(_binding!!.root)
                return mBinding.root
        }

        override fun eventMessageOk(message: EventMessage) {
        }

        override fun loadDataOnce() {
                // Shows the loading page first. The observer swaps it for the success or empty
                // page once the reply arrives.
                with(LoadServiceHelper) { loadService.showLoading() }
                loadData()
        }

        private fun loadData() {
                if (StringHelper.isNotEmpty(times)) {
                        // Nothing here uses a return value. Rows reach the list only through the
                        // newUserSelectLiveData observer, which also reads newUserSelectPage to
                        // decide whether to clear the list first.
                        mViewModel.newUserSelect(times, "0")
                }
        }

        override fun initView(savedInstanceState: Bundle?) {
                // These labels show the counts passed in. Any count that is still "0" is
                // overwritten after the first page loads.
                mBinding.itemSelectAll.text = "全选($allNum)"
                mBinding.itemSelectBoy.text = "男($boyNum)"
                mBinding.itemSelectGirl.text = "女($girlNum)"
                mBinding.titleTime.text = times
                mSmartBinding.recyclerView.init(
                        LinearLayoutManager(mActivity),
                        mAdapter
                )
                mSmartBinding.smartRefreshLayout.setOnRefreshListener {
                        // Refreshing has to clear the no-more-data flag set by a short page.
                        // Otherwise load-more would stay disabled after the refresh.
                        it.resetNoMoreData()
                        mViewModel.newUserSelectPage = 1
                        loadData()
                }
                mSmartBinding.smartRefreshLayout.setOnLoadMoreListener {
                        // The page number is raised before the request. The observer then sees a
                        // page above 1 and appends rows instead of replacing them.
                        mViewModel.newUserSelectPage++
                        loadData()
                }
                // Retry from the load-status page restarts at page 1 and shows the loading view
                // again.
                setLoadSir(mSmartBinding.smartRefreshLayout) {
                        mViewModel.newUserSelectPage = 1
                        loadDataOnce()
                }
                mBinding.titleTimeUp.setOnClickListener {
                        // The day is parsed at 01:00 and then moved by 86,400,000 ms
                        // (60*60*1000*24, which still fits in an Int). Because the result is
                        // formatted back to a date only, stepping from 01:00 always lands on the
                        // day before.
                        val date = TimeHelper.formatTimeToLong("$times 01:00:00")
                        val end = date - (60 * 60 * 1000 * 24)
                        times = TimeHelper.formatTime(end, "yyyy-MM-dd")
                        // Clearing the counts to "0" makes the observer recount them from the new
                        // day's rows.
                        boyNum = "0"
                        girlNum = "0"
                        allNum = "0"
                        mBinding.titleTime.text = times
                        mViewModel.newUserSelectPage = 1
                        loadDataOnce()
                }
                mBinding.titleTimeDown.setOnClickListener {
                        val date = TimeHelper.formatTimeToLong("$times 01:00:00")
                        val end = date + (60 * 60 * 1000 * 24)
                        // Moving to the next day is refused when its 01:00 still lies in the
                        // future. So the day can never pass today, and moving onto today is only
                        // allowed after 01:00.
                        if (end > System.currentTimeMillis()) {
                                ToastHelper.showWarnToast("时间不能超过今天")
                        } else {
                                times = TimeHelper.formatTime(end, "yyyy-MM-dd")
                                boyNum = "0"
                                girlNum = "0"
                                allNum = "0"
                                mBinding.titleTime.text = times
                                mViewModel.newUserSelectPage = 1
                                loadDataOnce()
                        }
                }

                mBinding.itemSelectBoyGroup.setOnClickListener {
                        // Picking male first clears every row and then marks only rows whose
                        // userSex is "男". Clicking it again while it is active clears all rows.
                        if (selectIndex != "1") {
                                selectIndex = "1"
                                mBinding.itemTitleSelectBoy.setImageResource(R.mipmap.icon_check_blue_new)
                                for (item in list) {
                                        item.status = "0"
                                }
                                for (item in list) {
                                        if (item.userSex == "男") {
                                                item.status = "1"
                                        }
                                }
                        } else {
                                for (item in list) {
                                        item.status = "0"
                                }
                                selectIndex = "-1"
                                mBinding.itemTitleSelectBoy.setImageResource(R.mipmap.icon_un_check_gray)
                        }
                        // Only one header icon can look checked, so the other two are always
                        // reset, whatever branch ran.
                        mBinding.itemTitleSelect.setImageResource(R.mipmap.icon_un_check_gray)
                        mBinding.itemTitleSelectGirl.setImageResource(R.mipmap.icon_un_check_gray)
                        mAdapter.notifyDataSetChanged()
                }
                mBinding.itemSelectGirlGroup.setOnClickListener {
                        // The female filter mirrors the male one, marking rows whose userSex is
                        // "女".
                        if (selectIndex != "2") {
                                selectIndex = "2"
                                mBinding.itemTitleSelectGirl.setImageResource(R.mipmap.icon_check_blue_new)
                                for (item in list) {
                                        item.status = "0"
                                }
                                for (item in list) {
                                        if (item.userSex == "女") {
                                                item.status = "1"
                                        }
                                }
                        } else {
                                for (item in list) {
                                        item.status = "0"
                                }
                                selectIndex = "-1"
                                mBinding.itemTitleSelectGirl.setImageResource(R.mipmap.icon_un_check_gray)
                        }
                        mBinding.itemTitleSelect.setImageResource(R.mipmap.icon_un_check_gray)
                        mBinding.itemTitleSelectBoy.setImageResource(R.mipmap.icon_un_check_gray)
                        mAdapter.notifyDataSetChanged()
                }
                mBinding.itemSelectGroup.setOnClickListener {
                        // Select-all marks every loaded row, including rows of either sex.
                        if (selectIndex != "0") {
                                selectIndex = "0"
                                mBinding.itemTitleSelect.setImageResource(R.mipmap.icon_check_blue_new)
                                for (item in list) {
                                        item.status = "1"
                                }
                        } else {
                                for (item in list) {
                                        item.status = "0"
                                }
                                selectIndex = "-1"
                                mBinding.itemTitleSelect.setImageResource(R.mipmap.icon_un_check_gray)
                        }
                        mBinding.itemTitleSelectGirl.setImageResource(R.mipmap.icon_un_check_gray)
                        mBinding.itemTitleSelectBoy.setImageResource(R.mipmap.icon_un_check_gray)
                        mAdapter.notifyDataSetChanged()
                }
                mBinding.sendBtn.setOnClickListener {
                        // The targets are rebuilt from the row statuses each time, so the last
                        // filter or manual choice decides who gets the message.
                        listUser.clear()
                        for (item in list) {
                                if (item.status == "1") {
                                        listUser.add(item.userId)
                                }
                        }
                        if (listUser.size > 0) {
                                // The bottom sheet is shown at once with showNow, and its listener
                                // is attached afterwards.
                                val fragment = SendMsgBottomFragment()
                                fragment.showNow(
                                        mActivity.supportFragmentManager,
                                        "SendMsgBottomFragment"
                                )
                                fragment.setOnItemClickListener(DayNewUserFragmentInitViewClosure8x2(this))
                        } else {
                                // Shown when no row has status "1"; no sheet is opened.
                                showWarnToast("请选择目标用户")
                        }
                }
        }

        //发送消息
        fun initSendMessage(sendContent: String) {
                // The recursion ends here once every queued id has been handled.
                if (listUser.size <= 0) {
                        return
                }
                // Only the first queued id is sent. The next send starts from this message's
                // callback, so the messages go out one after another. For example, ids [a, b, c]
                // give three sends, in that order.
                val uid = listUser[0]
                V2TIMManager.getInstance()
                        .sendC2CTextMessage(sendContent, uid, object :
                                V2TIMValueCallback<V2TIMMessage> {
                                override fun onSuccess(v2TIMMessage: V2TIMMessage?) {
                                        // The id leaves the queue before anything else. This keeps
                                        // the recursive call below from picking the same user
                                        // again.
                                        listUser.remove(uid)
                                        LoggerHelper.getLogger("chat")
                                                .d("发送成功:${uid},content:${sendContent},listUser.size:${listUser.size}")
                                        if (listUser.size > 0) {
                                                // Unchecks just the row that was sent, so the list
                                                // shows how far the sending has got.
                                                val filter = list.firstOrNull {
                                                        it.userId == uid
                                                }
                                                if (filter != null) {
                                                        val indexOf = list.indexOf(filter)
                                                        list[indexOf].status = "0"
                                                }
                                                mAdapter.notifyDataSetChanged()
                                                //继续发送
                                                initSendMessage(sendContent)
                                        } else {
                                                // After the last send every row is cleared, even
                                                // rows that were never queued. The filter state and
                                                // all three header icons are reset too.
                                                for (item in list) {
                                                        item.status = "0"
                                                }
                                                LoggerHelper.getLogger("chat")
                                                        .json(JsonHelper.beanToJson(list))
                                                mAdapter.notifyDataSetChanged()
                                                selectIndex = "-1"
                                                // Safe calls are used because the view may already
                                                // be destroyed when the IM callback arrives.
                                                _binding?.itemTitleSelectGirl?.setImageResource(R.mipmap.icon_un_check_gray)
                                                _binding?.itemTitleSelectBoy?.setImageResource(R.mipmap.icon_un_check_gray)
                                                _binding?.itemTitleSelect?.setImageResource(R.mipmap.icon_un_check_gray)
                                        }
                                }

                                override fun onError(code: Int, desc: String) {
                                        // A failed send is handled like a successful one: the id
                                        // is dropped and sending goes on with the next user,
                                        // without a retry or a log entry.
                                        listUser.remove(uid)
                                        if (listUser.size > 0) {
                                                val filter = list.firstOrNull {
                                                        it.userId == uid
                                                }
                                                if (filter != null) {
                                                        val indexOf = list.indexOf(filter)
                                                        list[indexOf].status = "0"
                                                }
                                                mAdapter.notifyDataSetChanged()
                                                //继续发送
                                                initSendMessage(sendContent)
                                        } else {
                                                for (item in list) {
                                                        item.status = "0"
                                                }
                                                mAdapter.notifyDataSetChanged()
                                                selectIndex = "-1"
                                                _binding?.itemTitleSelectGirl?.setImageResource(R.mipmap.icon_un_check_gray)
                                                _binding?.itemTitleSelectBoy?.setImageResource(R.mipmap.icon_un_check_gray)
                                                _binding?.itemTitleSelect?.setImageResource(R.mipmap.icon_un_check_gray)
                                        }
                                }
                        })
        }

        override fun createObserver() {
                // The guard stops a second observer from being registered if createObserver runs
                // again, which would handle each reply twice.
                if (!mViewModel.newUserSelectLiveData.hasObservers()) {
                        mViewModel.newUserSelectLiveData.observe(this) {
                                // The load page, pull-to-refresh and load-more indicators are all
                                // closed first, so none stays spinning on an error.
                                loadService.showSuccess()
                                mSmartBinding.smartRefreshLayout.finishRefresh()
                                mSmartBinding.smartRefreshLayout.finishLoadMore()
                                val result = it.getOrNull()
                                // A missing result is shown as a network error, while a failed
                                // result shows the server's own message.
                                if (result == null) {
                                        showWarnToast(R.string.net_error)
                                        return@observe
                                }

                                if (result.isFailure) {
                                        showWarnToast(result.msg)
                                        return@observe
                                }

                                val data = result.data ?: return@observe
                                // Page 1 replaces the rows and any later page appends to them.
                                // This depends on the refresh, retry and date handlers resetting
                                // the page to 1 first.
                                if (mViewModel.newUserSelectPage == 1) {
                                        list.clear()
                                }

                                data.list?.let { l ->
                                        if (l.size < 100) {
                                                // A page with fewer than 100 rows is taken as the
                                                // last one. For example, 37 rows turn load-more off
                                                // until the next refresh.
                                                mSmartBinding.smartRefreshLayout.setNoMoreData(true)
                                        }
                                        list.addAll(l)
                                }
                                mAdapter.notifyDataSetChanged()
                                // The empty page is shown only when no rows are loaded at all. A
                                // later page that comes back empty keeps the rows already loaded.
                                if (list.size <= 0) {
                                        with(LoadServiceHelper) { loadService.showEmpty() }
                                }
                                // A count of "0" from the arguments, or reset when the date
                                // changes, is replaced by a count of the rows loaded so far. Any
                                // non-zero count passed in is kept as given. Once a count has been
                                // filled it is non-zero and stays fixed until the date changes, so
                                // rows added by later pages do not update it.
                                if (boyNum == "0") {
                                        // Counts only rows loaded so far. So with two pages
                                        // loaded, the count covers both pages, but only when it
                                        // was still "0" when that reply arrived.
                                        var boy = 0
                                        for (item in list) {
                                                if (item.userSex == "男") {
                                                        boy++
                                                }
                                        }
                                        boyNum = boy.toString()
                                        mBinding.itemSelectBoy.text = "男(${boyNum})"
                                }
                                if (girlNum == "0") {
                                        var girl = 0
                                        for (item in list) {
                                                if (item.userSex == "女") {
                                                        girl++
                                                }
                                        }
                                        girlNum = girl.toString()
                                        mBinding.itemSelectGirl.text = "女(${girlNum})"
                                }
                                if (allNum == "0") {
                                        // The total is simply the number of loaded rows, so it can
                                        // be lower than the server's real total when more pages
                                        // remain.
                                        allNum = list.size.toString()
                                        mBinding.itemSelectAll.text = "全选(${allNum})"
                                }
                        }
                }
        }

        override fun onDestroyView() {
                super.onDestroyView()
                // Clearing the field lets the view be collected. It also turns the safe calls in
                // the send callbacks into no-ops.
                _binding = null
        }
}
