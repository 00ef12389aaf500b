/*
 * Shows one list of pending friend requests and group join requests from the Tencent IM SDK,
 * newest first, with buttons to accept or refuse each one. initView marks both kinds of request as
 * read, sets up the list and pull-to-refresh, then starts a chained fetch. listenerFriend fills
 * the shared list with friend requests and then asks for group requests, and listenerGroup appends
 * those, sorts, redraws and ends the refresh. The adapter and both listeners work on the same list
 * instance, so a change shows up only after notifyDataSetChanged.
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
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.R
import com.gartenor.febore.adapter.home.NewFriendAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentNewNoticeBinding
import com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding
import com.gartenor.febore.helper.tuikit.TUIGroupHelper
import com.gartenor.febore.helper.tuikit.TUIUserHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.contacts.ContactsViewModel
import com.gartenor.febore.ui.view.dynamic.DynamicHomeFragment
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMFriendApplication
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult
import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMGroupApplication
import com.tencent.imsdk.v2.V2TIMGroupApplicationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

class NewNoticeFragment : BaseFragment() {
    private var _binding: FragmentNewNoticeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared _binding.
     */
    private val mBinding get() = _binding!!
    /**
     * Bound to the same root view, so the included refresh layout and RecyclerView are looked up
     * inside the fragment's own layout.
     */
    private lateinit var mSmartBinding: IncludeSmartRecyclerViewBinding
    /**
     * Created on first use and scoped to this fragment, so every later call reuses one
     * ContactsViewModel.
     */
    private val mViewModel by lazy { ViewModelProvider(this, InjectorProvider.contactsFactory)[ContactsViewModel::class.java] }

    /**
     * The adapter is handed this exact list, so the listeners change the adapter's data by
     * changing this list.
     */
    private val list = arrayListOf<ModelResponse.FriendAndGroupNoticeInfo>()
    private val mAdapter by lazy { NewFriendAdapter(list) }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNewNoticeBinding.inflate(inflater, container, false)
        mSmartBinding = IncludeSmartRecyclerViewBinding.bind(mBinding.root)
        return mBinding.root
    }

    override fun createObserver() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        initSetRead()
        mSmartBinding.recyclerView.init(LinearLayoutManager(mActivity), mAdapter)
        // Only pull-to-refresh is used; load-more is switched off and marked as having no more
        // data.
        mSmartBinding.smartRefreshLayout.apply {
            setEnableLoadMore(false)
            setEnableAutoLoadMore(false)
            setNoMoreData(true)
            // Clears the rows and redraws first, so old rows are not shown while the
            // friend-then-group fetch runs again.
            setOnRefreshListener {
                list.clear()
                mAdapter.notifyDataSetChanged()
                mViewModel.getFriendAppList(listenerFriend)
            }
        }
        list.clear()
        // Starts the first load; listenerGroup is reached through listenerFriend, never called
        // directly here.
        mViewModel.getFriendAppList(listenerFriend)
        mAdapter.setOnItemClickListener(object : NewFriendAdapter.OnItemClickListener{
            // Each accept or refuse handler passes the SDK application object to the view model,
            // shows a toast with the outcome and then calls loadDataOnce on success.
            override fun setRefuseFriendClick(position: Int, info: V2TIMFriendApplication) {
                mViewModel.refuseFriend(info, object : V2TIMValueCallback<V2TIMFriendOperationResult>{
                    override fun onSuccess(result: V2TIMFriendOperationResult?) {
                        showSuccessToast("拒绝好友申请成功")
                        loadDataOnce()
                    }

                    override fun onError(code: Int, msg: String?) {
                        showSuccessToast("拒绝好友申请失败")
                    }

                })
            }

            override fun setAcceptFriendClick(position: Int, item: V2TIMFriendApplication) {
                mViewModel.acceptFriend(item,object : V2TIMValueCallback<V2TIMFriendOperationResult>{
                    override fun onSuccess(result: V2TIMFriendOperationResult?) {
                        showSuccessToast("同意好友申请成功")
                        loadDataOnce()
                    }

                    override fun onError(code: Int, msg: String?) {
                        showSuccessToast("同意好友申请失败")
                    }

                })
            }

            override fun setRefuseGroupClick(position: Int, info: V2TIMGroupApplication) {
                mViewModel.refuseGroup(info, object : V2TIMCallback{
                    override fun onSuccess() {
                        showSuccessToast("加群申请已拒绝")
                        loadDataOnce()
                    }

                    override fun onError(code: Int, desc: String?) {
                        showSuccessToast("拒绝加群申请失败")
                    }

                })
            }

            override fun setAcceptGroupClick(position: Int, item: V2TIMGroupApplication) {
                mViewModel.acceptGroup(item, object : V2TIMCallback{
                    override fun onSuccess() {
                        showSuccessToast("加群申请已通过")
                        loadDataOnce()
                    }

                    override fun onError(code: Int, desc: String?) {
                        showSuccessToast("同意加群申请失败")
                    }

                })
            }

            // Opens DynamicHomeFragment in a container activity for the tapped user, passing
            // anonymousType "0" and the user id as targetUserId.
            override fun setToUserHomeClick(uid: String) {
                val bundle = Bundle().apply {
                    putString("anonymousType", "0")
                    putString("targetUserId", uid)
                }
                startContainerActivity(DynamicHomeFragment::class.java.canonicalName, bundle)
            }
        })
    }

    /**
     * The body is empty in this class; the click callbacks and eventMessageOk call it after a
     * request changes.
     */
    override fun loadDataOnce() {

    }
    /**
     * Marks friend and group requests as read with two separate SDK calls. Each success posts an
     * event whose type matches a case in eventMessageOk, and errors are ignored.
     */
    private fun initSetRead() {
        V2TIMManager.getFriendshipManager().setFriendApplicationRead(object : V2TIMCallback{
            override fun onSuccess() {
                EventBusHelper.postOk("refresh_friend_notice")
            }

            override fun onError(code: Int, desc: String?) {

            }

        })
        V2TIMManager.getGroupManager().setGroupApplicationRead(object : V2TIMCallback{
            override fun onSuccess() {
                EventBusHelper.postOk("REFRESH_CHANNEL_NOTICE")
            }

            override fun onError(code: Int, desc: String?) {
            }

        })
    }

    /**
     * Handles only the two event types posted by initSetRead; any other type is ignored.
     */
    override fun eventMessageOk(message: EventMessage) {
        when (message.type) {
            "REFRESH_CHANNEL_NOTICE", "refresh_friend_notice" -> {
                loadDataOnce()
            }
        }
    }
    // Friend applications are loaded first, then group applications are appended
    private val listenerFriend = object : TUIUserHelper.GetFriendAppListListener{
        override fun onSuccess(result: V2TIMFriendApplicationResult) {
            val friendApplicationList = result.friendApplicationList
            // Clearing here as well means the list holds only this response's friend requests
            // before group requests are appended.
            list.clear()
            friendApplicationList.forEach {
                // Friend addTime is multiplied by 1000 before it is stored as time, so
                // 1,700,000,000 is stored as 1,700,000,000,000. Each row carries the friend
                // request and a null group request.
                list.add(ModelResponse.FriendAndGroupNoticeInfo(
                    it.addTime * 1000,
                    it,
                    null
                ))
            }
            LoggerHelper.getLogger("").json(JsonHelper.beanToJson(list))
            // The group fetch is started only from this callback, so group requests are always
            // appended after the friend requests.
            mViewModel.getGroupAppList(listenerGroup)
        }

        override fun onError(code: Int, msg: String) {
            LoggerHelper.getLogger("").d("获取好友申请失败:code:${code},msg:${msg}")
            // A failed friend fetch leaves the list empty but still fetches group requests, so
            // those can still be shown.
            list.clear()
            mViewModel.getGroupAppList(listenerGroup)
        }
    }
    private val listenerGroup = object : TUIGroupHelper.GetGroupAddListListener{
        override fun onSuccess(result: V2TIMGroupApplicationResult) {
            // Ends the refresh animation that the pull or the first load started.
            mSmartBinding.smartRefreshLayout.finishRefresh()
            mSmartBinding.smartRefreshLayout.finishLoadMore()
            val groupApplicationList = result.groupApplicationList
            groupApplicationList.forEach {
                // Group addTime is stored unchanged, and each row carries a null friend request.
                list.add(ModelResponse.FriendAndGroupNoticeInfo(
                    it.addTime,
                    null,
                    it
                ))
            }
            // Sorts the merged rows by stored time, largest first, so the newest request is on
            // top.
            list.sortByDescending { it.time }
            LoggerHelper.getLogger("").json(JsonHelper.beanToJson(list))
            mAdapter.notifyDataSetChanged()
            // The empty view is set only after data has arrived, so the empty layout does not
            // appear during the first fetch.
            mAdapter.setEmptyView(R.layout.layout_empty)
        }

        override fun onError(code: Int, msg: String) {
            LoggerHelper.getLogger("").d("获取群申请失败:code:${code},msg:${msg}")
            mSmartBinding.smartRefreshLayout.finishRefresh()
            mSmartBinding.smartRefreshLayout.finishLoadMore()
            // On a group fetch error, whatever friend requests were loaded are still sorted and
            // shown.
            list.sortByDescending { it.time }
            mAdapter.notifyDataSetChanged()
            mAdapter.setEmptyView(R.layout.layout_empty)
        }

    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view alive; mBinding must
        // not be used after this.
        _binding = null
    }

}
