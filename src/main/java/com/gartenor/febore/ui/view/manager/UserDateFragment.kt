/*
 * Lets a manager pick a start and end date, loads per-day new-user figures for that range through
 * ManagerViewModel, and sends one text message over Tencent IM to the users chosen in those rows.
 * Picking the start date clears the end date and the results. Picking a valid end date calls
 * newUserSelectList, and the LiveData observer set up in createObserver refills the shared list
 * that NewUserAdapter displays. The send button collects user IDs from the selected rows into
 * listUser. initSendMessage then sends to them one at a time, and each IM callback starts the next
 * send.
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
import com.gartenor.febore.databinding.FragmentUserDateBinding
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.home.ManagerViewModel
import com.gartenor.febore.ui.view.dialog.DatePickFragment
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback

class UserDateFragment : BaseFragment() {

    private var _binding: FragmentUserDateBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView, because _binding is null outside that
     * window and the !! throws.
     */
    private val mBinding get() = _binding!!

    /**
     * Both dates are kept as "yyyy-MM-dd" strings, and an empty string means not chosen yet.
     */
    private var startTime = ""
    private var endTime = ""
    /**
     * The adapter is given the same ArrayList instance as list, so changing list and calling
     * notifyDataSetChanged is how the rows are refreshed.
     */
    private val mAdapter: NewUserAdapter by lazy { NewUserAdapter(list) }

    /**
     * Queue of user IDs still to be messaged, rebuilt on each send tap and used up from the front
     * by initSendMessage.
     */
    private val listUser = ArrayList<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentUserDateBinding.inflate(inflater, container, false)
        return mBinding.root
    }


    override fun initView(savedInstanceState: Bundle?) {
        mBinding.recyclerView.apply {
            this.init(LinearLayoutManager(mActivity), mAdapter)
        }

        mBinding.btnStartTime.setOnClickListener {
            // The start picker opens on the chosen end date when there is one, otherwise on the
            // current time.
            val initTime: Long = if (StringHelper.isNotEmpty(endTime))
                TimeHelper.formatTimeToLong(endTime, "yyyy-MM-dd")
            else
                System.currentTimeMillis()
            val fragment = DatePickFragment.newInstance("5", initTime)
            fragment.showNow(mActivity.supportFragmentManager, "DatePickerFragment")
            fragment.setOnItemClickListener(object : DatePickFragment.OnItemClickListener {
                override fun setOnItemClick(timestamp: Long) {
                    if (!ClickHelper.isFastClick()) {
                        startTime = TimeHelper.formatTime(timestamp, "yyyy-MM-dd")
                        mBinding.btnStartTime.text = "开始:$startTime"
                        // A new start date cancels the old end date and its results, so the user
                        // has to pick an end date again before another query runs.
                        mBinding.btnEndTime.text = "请选择结束日期"
                        endTime = ""
                        list.clear()
                        mAdapter.notifyDataSetChanged()
                    }
                }
            })
        }

        // Resets both dates and the results, returning the screen to its starting state.
        mBinding.btnClearTime.setOnClickListener {
            mBinding.btnStartTime.text = "请选择开始日期"
            mBinding.btnEndTime.text = "请选择结束日期"
            startTime = ""
            endTime = ""
            list.clear()
            mAdapter.notifyDataSetChanged()
        }

        mBinding.btnEndTime.setOnClickListener {

            // The end picker needs the start date both as its opening date and as the lower bound,
            // so it will not open without one.
            if (StringHelper.isEmpty(startTime)) {
                showWarnToast("请选择开始日期")
                return@setOnClickListener
            }
            val initTime: Long = TimeHelper.formatTimeToLong(startTime, "yyyy-MM-dd")
            val fragment = DatePickFragment.newInstance("6", initTime)
            fragment.showNow(mActivity.supportFragmentManager, "DatePickerFragment")
            fragment.setOnItemClickListener(object : DatePickFragment.OnItemClickListener {
                override fun setOnItemClick(timestamp: Long) {
                    if (!ClickHelper.isFastClick()) {
                        // initTime is the start date parsed at midnight; a pick on the same day
                        // passes this check and the check below, so a one-day range is queried.
                        if (timestamp < initTime) {
                            showWarnToast("结束日期不能小于开始日期")
                        } else {
                            endTime = TimeHelper.formatTime(timestamp, "yyyy-MM-dd")
                            mBinding.btnEndTime.text = "结束:$endTime"

                            // startTime is checked again inside the callback because it may have
                            // changed while the picker was open.
                            if (StringHelper.isNotEmpty(startTime)) {
                                // Query runs when end is on or after start; for start 2024-01-05,
                                // an end of 2024-01-05 queries that single day.
                                if (TimeHelper.formatTimeToLong(startTime, "yyyy-MM-dd") <= timestamp) {
                                    // The result is not returned here; it arrives through
                                    // newUserSelectListLiveData, which createObserver handles.
                                    mViewModel.newUserSelectList(startTime, endTime)
                                } else {
                                    showWarnToast("结束日期不能小于开始日期")
                                }

                            }
                        }
                    }

                }
            })

            // This row-tap listener is registered inside the end-date button handler, so it is set
            // again on each tap of that button.
            mAdapter.setOnItemClickListener(object :NewUserAdapter.OnItemClickListener{
                override fun setOnDayClick(item: ModelResponse.NewUserInfo) {
                    // Passes the row's boy count, girl count, total and times to
                    // DayNewUserFragment under the keys PARAM_TYPE1 to PARAM_TYPE4.
                    val bundle = Bundle()
                    bundle.putString("PARAM_TYPE1", item.boyNums)
                    bundle.putString("PARAM_TYPE2", item.girlNums)
                    bundle.putString("PARAM_TYPE3", item.nums)
                    bundle.putString("PARAM_TYPE4", item.times)
                    startContainerActivity(DayNewUserFragment::class.java.canonicalName, bundle)
                }
            })
        }

        mBinding.btnSendMessage.setOnClickListener {
            // isSelectAll takes both boys and girls, otherwise isSelectAllBoy or isSelectAllGirl
            // takes one group. Each group is a comma-separated ID string, so "12,34," adds 12 and
            // 34 and skips the empty piece after the trailing comma. The same ID is not removed if
            // it appears twice.
            listUser.clear()
            list.forEach {
                if ("1" == it.isSelectAll) {
                    if (StringHelper.isNotEmpty(it.boys)) {
                        it.boys.split(",").forEach { uid ->
                            if (StringHelper.isNotEmpty(uid)) {
                                listUser.add(uid)
                            }
                        }
                    }

                    if (StringHelper.isNotEmpty(it.girls)) {
                        it.girls.split(",").forEach { uid ->
                            if (StringHelper.isNotEmpty(uid)) {
                                listUser.add(uid)
                            }
                        }
                    }
                } else {
                    if ("1" == it.isSelectAllBoy) {
                        if (StringHelper.isNotEmpty(it.boys)) {
                            it.boys.split(",")
                                .forEach { uid ->
                                    if (StringHelper.isNotEmpty(uid)) {
                                        listUser.add(uid)
                                    }
                                }
                        }
                    } else if ("1" == it.isSelectAllGirl) {
                        if (StringHelper.isNotEmpty(it.girls)) {
                            it.girls.split(",")
                                .forEach { uid ->
                                    if (StringHelper.isNotEmpty(uid)) {
                                        listUser.add(uid)
                                    }
                                }
                        }
                    }
                }
            }

            // The message sheet only opens when at least one recipient was collected.
            if (listUser.size > 0) {
                val sendFragment = SendMsgBottomFragment()
                sendFragment.showNow(mActivity.supportFragmentManager, "SendMsgBottomFragment")
                sendFragment.setOnItemClickListener(object :
                    SendMsgBottomFragment.OnItemClickListener {
                    override fun setOnSendClick(content: String) {
                        // Empty content is dropped and nothing is sent.
                        if (StringHelper.isNotEmpty(content)) {
                            initSendMessage(content)
                        }
                    }
                })
            } else {
                showWarnToast("请选择目标用户")
            }
        }

    }

    /**
     * Sends to listUser[0], and the callback removes that ID and calls this method again. At most
     * one send is in progress at a time. For the queue [a, b]: send to a, success, queue becomes
     * [b]; send to b, success, queue becomes []; then every row's selection flags are set back to
     * "0" and the list is redrawn.
     */
    private fun initSendMessage(sendContent: String) {
        if (listUser.size <= 0) {
            return
        }
        val uid = listUser.get(0)

        V2TIMManager.getInstance().sendC2CTextMessage(sendContent, uid, object :
            V2TIMValueCallback<V2TIMMessage?> {
            override fun onSuccess(message: V2TIMMessage?) {

                listUser.remove(uid)
                LoggerHelper.getLogger("chat").d("发送成功:$uid,content:$sendContent")
                if (listUser.size <= 0) {
                    list.forEach {
                        it.isSelectAllBoy = "0"
                        it.isSelectAll = "0"
                        it.isSelectAllGirl = "0"
                    }
                    mAdapter.notifyDataSetChanged()
                } else {
                    initSendMessage(sendContent)
                }

            }

            // When IDs remain, the failed ID is dropped and sending moves on to the next, so one
            // failure does not stop the rest of the batch.
            override fun onError(code: Int, desc: String) {
                if (listUser.size <= 0) {
                    list.forEach {
                        it.isSelectAllBoy = "0"
                        it.isSelectAll = "0"
                        it.isSelectAllGirl = "0"
                    }
                    mAdapter.notifyDataSetChanged()
                } else {
                    //code：返回错误码 ，desc：返回错误描述
                    listUser.remove(uid)
                    initSendMessage(sendContent)
                }
            }
        })
    }


    /**
     * Shared by the adapter, refilled by the LiveData observer and read by the send button to find
     * the selected rows.
     */
    private val list: ArrayList<ModelResponse.NewUserInfo> = ArrayList()
    /**
     * The ViewModel is scoped to this fragment and created by the factory that InjectorProvider
     * returns for ManagerViewModel's class name.
     */
    private val mViewModel: ManagerViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.getFactory(ManagerViewModel::class.java.canonicalName!!))
            .get(ManagerViewModel::class.java)
    }


    override fun eventMessageOk(message: EventMessage) {

    }

    override fun createObserver() {
        // The hasObservers check stops a second observer from being added if createObserver runs
        // again.
        if (!mViewModel.newUserSelectListLiveData.hasObservers()) {
            mViewModel.newUserSelectListLiveData.observe(this) {
                // A null result is treated as a network error, and a failed response shows the
                // server's message.
                val result = it.getOrNull()
                if (result == null) {
                    showWarnToast(R.string.net_error)
                } else if (result.isFailure) {
                    showWarnToast(result.msg)
                } else {
                    // Null data ends the update and leaves the current rows in place. Otherwise
                    // the rows are replaced as a whole.
                    val temp = result.data as ArrayList<ModelResponse.NewUserInfo>? ?: return@observe

                    list.clear()
                    list.addAll(temp)
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept while the fragment
        // instance stays alive.
        _binding = null
    }


}
