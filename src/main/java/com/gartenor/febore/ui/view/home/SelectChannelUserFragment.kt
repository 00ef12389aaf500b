/*
 * Shows a dialog listing a channel group's members so the user can pick one to add as manager,
 * remove as manager or kick out, with the operation set by the "type" argument. loadDataOnce asks
 * SelectChannelUserViewModel for the matching member list, and the adapter is built on the same
 * list. The view model reports a finished load through an EventMessage of type "get_channel_user",
 * which ends the refresh and redraws the adapter. When an item action succeeds, the row is dropped
 * from the adapter and an event carrying the same type is posted.
 */
package com.gartenor.febore.ui.view.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsavel.tools.utils.LoggerHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.adapter.channel.SelectGroupUserAdapter
import com.gartenor.febore.base.BaseDialogFragment
import com.gartenor.febore.databinding.FragmentSelectChannelUserBinding
import com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding
import com.gartenor.febore.helper.tuikit.TUIGroupHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.conversation.SelectChannelUserViewModel
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberOperationResult

class SelectChannelUserFragment : BaseDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = SelectChannelUserFragment()
    }

    private var _binding: FragmentSelectChannelUserBinding? = null
    /**
     * Throws if used before onCreateView has set _binding.
     */
    private val mBinding: FragmentSelectChannelUserBinding get() = _binding!!
    private lateinit var mSmartRecyclerViewBinding: IncludeSmartRecyclerViewBinding


    /**
     * These values are read lazily from the arguments. A missing argument or a missing bundle
     * becomes the text "null", because toString is called on a nullable String.
     */
    private val groupId: String by lazy { arguments?.getString("groupId").toString() }

    private val userRole: String by lazy { arguments?.getString("userRole").toString() }
    internal val type: String by lazy { arguments?.getString("type").toString() }

    private val channelManagerId: String by lazy { arguments?.getString("channelManagerId").toString() }

    private val title: String by lazy { arguments?.getString("title").toString() }


    private val mViewModel: SelectChannelUserViewModel by lazy {
        ViewModelProvider(
            this,
            InjectorProvider.getSelectChannelUserFactory()
        )[SelectChannelUserViewModel::class.java]
    }

    /**
     * The adapter wraps the view model's own list, so rows the view model adds appear only after
     * notifyDataSetChanged in eventMessageOk.
     */
    internal val mAdapter: SelectGroupUserAdapter by lazy {
        SelectGroupUserAdapter(mViewModel.list, type)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSelectChannelUserBinding.inflate(inflater, container, false)
        // The included refresh-and-list layout is bound from the same root view, so both bindings
        // share one view tree.
        mSmartRecyclerViewBinding = IncludeSmartRecyclerViewBinding.bind(mBinding.root)
        return mBinding.root
    }

    /**
     * Also serves as the refresh and load-more handler. The view model's page value decides which
     * slice is fetched. A type matching none of the three cases loads nothing.
     */
    override fun loadDataOnce() {
        when (type) {
            "channel_del_group_with_user" -> {
                // A role of "1" gets a member list that leaves out the group owner. Any other role
                // gets the full member list.
                if (userRole == "1") {
                    mViewModel.getGroupUserWithoutOwner(groupId)
                } else {
                    mViewModel.getGroupUserList(groupId)
                }
            }
            "channel_del_group_manager" -> {
                mViewModel.getGroupManagerList(groupId)
            }
            "channel_manager_add_manager_user" -> {
                mViewModel.getGroupUserList(groupId)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        showDialog(mBinding.bottomGroup)
        mBinding.click = ProxyClick()
        mBinding.titleView.text = title

        // Lets back or an outside touch close the dialog.
        isCancelable = true
        mSmartRecyclerViewBinding.apply {
            recyclerView.init(LinearLayoutManager(mActivity), mAdapter)
            smartRefreshLayout.setOnRefreshListener {
                // Paging restarts from 0 and the no-more-data flag is cleared before reloading, so
                // load-more works again after a refresh.
                mViewModel.page = 0L
                smartRefreshLayout.resetNoMoreData()
                loadDataOnce()
            }
            smartRefreshLayout.setOnLoadMoreListener {
                loadDataOnce()
            }
        }
        initAdapterClick()
    }

    private fun initAdapterClick() {
        mAdapter.setOnItemClickListener(object : SelectGroupUserAdapter.OnItemClickListener {
            override fun setOnAddManagerClick(position: Int, item: V2TIMGroupMemberFullInfo) {
                // On success the member is removed from this list, and the type is posted so other
                // listeners know which operation finished. On failure a warning toast is shown and
                // the list stays as it is.
                mViewModel.addGroupManager(groupId, item.userID, object :
                    TUIGroupHelper.OnManagerGroupRoleListener {
                    override fun onSuccess(userId: String) {
                        mAdapter.remove(item)
                        LoggerHelper.getLogger("").d("添加管理员成功")
                        EventBusHelper.postOk(type)
                    }

                    override fun onManagerError(code: Int, msg: String) {
                        LoggerHelper.getLogger("").d("添加管理员失败:code:$code,msg:$msg")
                        showWarnToast("添加管理员失败")
                    }
                })
            }

            // Works the same way as adding a manager, but calls removeGroupManager.
            override fun setOnRemoveManagerClick(position: Int, item: V2TIMGroupMemberFullInfo) {
                mViewModel.removeGroupManager(groupId, item.userID, object :
                    TUIGroupHelper.OnManagerGroupRoleListener {
                    override fun onSuccess(userId: String) {
                        mAdapter.remove(item)
                        LoggerHelper.getLogger("").d("移除管理员成功")
                        EventBusHelper.postOk(type)
                    }

                    override fun onManagerError(code: Int, msg: String) {
                        LoggerHelper.getLogger("").d("移除管理员失败:code:$code,msg:$msg")
                        showWarnToast("移除管理员失败")
                    }
                })
            }

            override fun setOnDeleteUserClick(position: Int, item: V2TIMGroupMemberFullInfo) {
                mViewModel.kickGroupMember(groupId, item.userID, object : TUIGroupHelper.OnKickGroupListener {
                    override fun onKickSuccess(list: ArrayList<V2TIMGroupMemberOperationResult>) {
                        // The row is removed only when the kick result list has an entry for this
                        // member's ID. If there is no such entry, the success callback does
                        // nothing visible.
                        val result = list.find {
                            it.memberID == item.userID
                        }
                        result?.let {
                            mAdapter.remove(item)
                            showSuccessToast("踢出频道成功")
                            LoggerHelper.getLogger("").d("踢出频道成功")
                            EventBusHelper.postOk(type)
                        }
                    }

                    override fun onKickError(code: Int, msg: String) {
                        LoggerHelper.getLogger("").d("踢出频道失败:code:$code,msg:$msg")
                        showWarnToast("踢出频道失败")
                    }
                })
            }

        })
    }

    /**
     * Ends both the refresh and the load-more spinners, since either one may have started the
     * load.
     */
    override fun eventMessageOk(message: EventMessage) {
        if (message.type == "get_channel_user") {
            mSmartRecyclerViewBinding.smartRefreshLayout.finishRefresh()
            mSmartRecyclerViewBinding.smartRefreshLayout.finishLoadMore()
            // If page is still 0 after a load, load-more is turned off. Whether that happens
            // depends on how the view model advances page.
            if (mViewModel.page == 0L) {
                mSmartRecyclerViewBinding.smartRefreshLayout.setNoMoreData(true)
            }
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun createObserver() {

    }

    inner class ProxyClick {
        fun onCancelClick() {
            // Closes through the base class's animated hide of the bottom panel rather than by
            // calling dismiss directly.
            dismissDialog(mBinding.bottomGroup)
        }

        fun onSubmitClick() {
        }
    }
}
