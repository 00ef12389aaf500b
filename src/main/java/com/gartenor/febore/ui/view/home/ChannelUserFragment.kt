/*
 * Shows a channel's members in a five-column grid and lets the viewer act on them according to the
 * role string passed in the arguments. loadDataOnce asks ChannelUserViewModel for the whole list.
 * Each "get_channel_user_list" event then stops the refresh spinners, sets row spans and redraws
 * the adapter, which shares mViewModel.groupList. Item taps either open a profile screen or show
 * SelectChannelUserFragment with a type string. Several EventMessage types and the view model's
 * LiveData results lead back to a reload, so loadDataOnce serves as the general refresh.
 */
package com.gartenor.febore.ui.view.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.R
import com.gartenor.febore.adapter.channel.ChannelUserAdapter
import com.gartenor.febore.appViewModel
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentChannelUserBinding
import com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding
import com.gartenor.febore.helper.tuikit.TUIHttpUtils
import com.gartenor.febore.helper.tuikit.listener.InviteAddGroupListener
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.conversation.ChannelUserViewModel
import com.gartenor.febore.ui.view.dynamic.DynamicHomeFragment
import androidx.lifecycle.ViewModelProvider

class ChannelUserFragment : BaseFragment() {

    /**
     * Set in onCreateView, and read through mBinding, which throws if it is read before then.
     */
    private var _binding: FragmentChannelUserBinding? = null
    /**
     * Bound to the same root view, so the included recyclerView and smartRefreshLayout are reached
     * from the main layout.
     */
    private lateinit var mSmartRecyclerViewBinding: IncludeSmartRecyclerViewBinding

    /**
     * When the argument is missing, calling toString on null yields the text "null", not a null
     * value.
     */
    internal val groupId by lazy {
        arguments?.getString("groupId").toString()
    }
    /**
     * Compared against "1", "2" and "3": only "1" may add or remove managers, "1" and "2" may
     * remove members, and "3" gets no menu icon.
     */
    private val userRole by lazy {
        arguments?.getString("userRole").toString()
    }

    /**
     * Scoped to this fragment and built by the injected factory, so every handler below reads the
     * same channelManagerId, nextReq and currentGroupId.
     */
    private val mViewModel: ChannelUserViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.getChannelUserFactory())[ChannelUserViewModel::class.java]
    }

    companion object {
        @JvmStatic
        fun newInstance() = ChannelUserFragment()
    }

    private val mBinding get() = _binding!!
    /**
     * Given mViewModel.groupList once; the span lookup in eventMessageOk indexes that same
     * property by adapter position, so both must describe the same list.
     */
    private val mAdapter by lazy {
        ChannelUserAdapter(mViewModel.groupList, userRole)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentChannelUserBinding.inflate(inflater, container, false)
        mSmartRecyclerViewBinding = IncludeSmartRecyclerViewBinding.bind(mBinding.root)
        return mBinding.root
    }

    /**
     * Called from refresh, from every LiveData observer and from several event branches, not only
     * on first display.
     */
    override fun loadDataOnce() {
        mViewModel.getGroupAllUser(groupId, userRole)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The listener is empty, so tapping the menu does nothing even when the icon is shown.
        mBinding.channelUserTitleView.setOnMenuClickListener {  }

        if(userRole!="3"){
            mBinding.channelUserTitleView.setMenuIcon(R.mipmap.icon_chat_menu)
        }else{
            mBinding.channelUserTitleView.setEmptyMenuIcon()
        }

        // Five spans per row; the span lookup gives 5 to rows that must fill the whole width.
        val layoutManager = GridLayoutManager(mActivity, 5)
        mSmartRecyclerViewBinding.recyclerView.init(layoutManager, mAdapter)
        mSmartRecyclerViewBinding.smartRefreshLayout.setOnRefreshListener {
            // Clears the no-more flag set when nextReq was 0, otherwise load-more would stay
            // disabled after a refresh.
            it.resetNoMoreData()
            loadDataOnce()
        }
        mSmartRecyclerViewBinding.smartRefreshLayout.setOnLoadMoreListener {
            // Load-more uses a different view model call from refresh; its results go through the
            // same "get_channel_user_list" handler.
            mViewModel.getGroundUser(groupId, userRole)
        }
        mAdapter.setOnItemClickListener(object : ChannelUserAdapter.OnItemClickListener {
            override fun setOnItemClick(item: ModelResponse.GroupInfo) {
                // Items without info are ignored on tap.
                item.info?.let { memberFullInfo ->
                    if(memberFullInfo.userID == appViewModel.userId.value){
                        startContainerActivity(MineChatHomeFragment::class.java.canonicalName)
                    }else{
                        // Roles "1" and "2" see the member's channel profile with both roles
                        // passed along; any other role opens the dynamic home in anonymous type
                        // "2".
                        if(userRole == "1" || userRole == "2"){
                            val bundle: Bundle = Bundle()
                            bundle.putString("friendUserId",memberFullInfo.userID)
                            bundle.putString("comeForm", "chatView")
                            bundle.putString("channel", groupId)
                            bundle.putString("mineRole", userRole)
                            // The tapped item's type is passed as the member's role, turned into a
                            // string.
                            bundle.putString("userRole", item.type.toString())
                            startContainerActivity(ChannelUserHomeFragment::class.java.canonicalName, bundle)
                        }else{
                            val bundle: Bundle = Bundle()
                            bundle.putString("anonymousType", "2")
                            bundle.putString("targetUserId", memberFullInfo.userID)
                            startContainerActivity(DynamicHomeFragment::class.java.canonicalName, bundle)
                        }
                    }
                }
            }

            override fun setOnItemInviteClick(item: ModelResponse.GroupInfo) {
                mViewModel.getGroupInfo(groupId, ChannelUserFragmentInitViewSetOnItemInviteClickClosure3x1(this@ChannelUserFragment))
            }

            override fun setOnAddManagerClick(item: ModelResponse.GroupInfo) {
                // The type string names the branch of eventMessageOk that clears nextReq and
                // reloads when the dialog reports back.
                if(userRole=="1"){
                    val bundle = Bundle()
                    bundle.putString("groupId", groupId)
                    bundle.putString("channelManagerId", mViewModel.channelManagerId)
                    bundle.putString("title", "添加管理员")
                    bundle.putString("userRole", userRole)
                    bundle.putString("type", "channel_manager_add_manager_user")
                    val selectChannelUserFragment = SelectChannelUserFragment.newInstance()
                    selectChannelUserFragment.arguments = bundle
                    // showNow commits the dialog at once under a fixed tag, so its arguments must
                    // be set before this call.
                    selectChannelUserFragment.showNow(mActivity.supportFragmentManager,"SelectChannelUserFragment")
                }
            }

            override fun setOnRemoveManagerClick(item: ModelResponse.GroupInfo) {
                if(userRole=="1"){
                    val bundle = Bundle()
                    bundle.putString("groupId", groupId)
                    bundle.putString("channelManagerId", mViewModel.channelManagerId)
                    bundle.putString("title", "移除管理员")
                    bundle.putString("userRole", userRole)
                    bundle.putString("type", "channel_del_group_manager")
                    val selectChannelUserFragment = SelectChannelUserFragment.newInstance()
                    selectChannelUserFragment.arguments = bundle
                    selectChannelUserFragment.showNow(mActivity.supportFragmentManager,"SelectChannelUserFragment")
                }
            }

            override fun setOnRemoveClick(item: ModelResponse.GroupInfo) {
                // Admits roles "1" and "2", unlike the two manager actions, which admit "1" only.
                if(userRole=="1" || userRole=="2"){
                    val bundle = Bundle()
                    bundle.putString("groupId", groupId)
                    bundle.putString("channelManagerId", mViewModel.channelManagerId)
                    bundle.putString("title", "移除成员")
                    bundle.putString("userRole", userRole)
                    bundle.putString("type", "channel_del_group_with_user")
                    val selectChannelUserFragment = SelectChannelUserFragment.newInstance()
                    selectChannelUserFragment.arguments = bundle
                    selectChannelUserFragment.showNow(mActivity.supportFragmentManager,"SelectChannelUserFragment")
                }
            }
        })
    }

    override fun createObserver() {
        // Guards against adding a second observer when createObserver runs again, which would
        // reload and toast twice per result.
        if (!mViewModel.updateGroupUserLiveData.hasObservers()) {
            mViewModel.updateGroupUserLiveData.observe(this) {
                // A null result is shown as a network error; a failed response shows the server's
                // message; only success reloads the list.
                val response = it.getOrNull()
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if(response.isFailure){
                    showWarnToast(response.msg)
                    return@observe
                }
                loadDataOnce()
                showSuccessToast("修改成功")
            }
        }

        // Same pattern as above for setting an admin; the three observers below differ only in
        // their LiveData and toast text.
        if (!mViewModel.groupSetAdminLiveData.hasObservers()) {
            mViewModel.groupSetAdminLiveData.observe(this) {
                val response = it.getOrNull()
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if(response.isFailure){
                    showWarnToast(response.msg)
                    return@observe
                }
                loadDataOnce()
                showSuccessToast("设置成功")
            }
        }

        if (!mViewModel.addGroupUserLiveData.hasObservers()) {
            mViewModel.addGroupUserLiveData.observe(this) {
                val response = it.getOrNull()
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if(response.isFailure){
                    showWarnToast(response.msg)
                    return@observe
                }
                loadDataOnce()
                showSuccessToast("设置成功")
            }
        }

        if (!mViewModel.delGroupUserLiveData.hasObservers()) {
            mViewModel.delGroupUserLiveData.observe(this) {
                val response = it.getOrNull()
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if(response.isFailure){
                    showWarnToast(response.msg)
                    return@observe
                }
                loadDataOnce()
                showSuccessToast("设置成功")
            }
        }

        if (!mViewModel.delGroupLiveData.hasObservers()) {
            mViewModel.delGroupLiveData.observe(this) {
                val response = it.getOrNull()
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if(response.isFailure){
                    showWarnToast(response.msg)
                    return@observe
                }
                loadDataOnce()
                showSuccessToast("删除成功")
            }
        }
    }

    override fun eventMessageError(message: EventMessage) {
        // A failed member load ends the spinners that "get_channel_user_list" would have ended.
        if (message.type == "get_channel_user_list") {
            mSmartRecyclerViewBinding.smartRefreshLayout.finishRefresh()
            mSmartRecyclerViewBinding.smartRefreshLayout.finishLoadMore()
            showWarnToast(R.string.net_error)
        }
    }

    override fun eventMessageOk(message: EventMessage) {
        when(message.type){
            "get_channel_user_list" ->{
                // nextReq of 0 is taken as the last page: the footer stops offering load-more
                // until a refresh resets it.
                if(mViewModel.nextReq==0L){
                    mSmartRecyclerViewBinding.smartRefreshLayout.setNoMoreData(true)
                }
                mSmartRecyclerViewBinding.smartRefreshLayout.finishRefresh()
                mSmartRecyclerViewBinding.smartRefreshLayout.finishLoadMore()
                // Cast holds because initView installed a GridLayoutManager on this recycler view.
                val layoutManager = mSmartRecyclerViewBinding.recyclerView.layoutManager as GridLayoutManager
                // Replaced on every load so it reads the current list. Example: one type-4 item
                // followed by seven members lays out as a full row, then 5, then 2.
                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        val groupInfo = mViewModel.groupList[position]
                        // Item types 4, 5 and 6 take the full row
                        return if(groupInfo.type == 4
                            || groupInfo.type == 5
                            || groupInfo.type == 6){
                            5
                        }else{
                            1
                        }
                    }
                }
                // Redraws the whole grid, because the list may have grown, shrunk or been
                // replaced.
                mAdapter.notifyDataSetChanged()
            }

            "INVITE_USER_LIST" -> {
                // Blank ids are dropped: ["a", "", "b"] sends two members.
                val memberList = ArrayList<ModelResponse.MemberList>()
                message.listString.forEach {
                    if (StringHelper.isNotEmpty(it)) {
                        memberList.add(ModelResponse.MemberList(it))
                    }
                }

                // 发送邀请请求
                TUIHttpUtils.inviteAddGroup(groupId, memberList, object : InviteAddGroupListener {
                    override fun onSuccess(result: ModelResponse.InviteToGroupResult) {
                        // Only success triggers a reload; the listener handles no other outcome
                        // here.
                        loadDataOnce()
                    }
                })
            }

            "channel_del_group_with_user" ->{
                // nextReq is cleared before the full reload, the same way the two manager branches
                // below do it.
                mViewModel.nextReq = 0L
                mViewModel.getGroupAllUser(groupId, userRole)
            }

            "update_channel_group_name" ->{
                // Uses ids stored earlier in the view model, then clears currentGroupId so a later
                // event cannot reuse it.
                mViewModel.updateGroupUser(mViewModel.currentGroupId,mViewModel.currentChannelId,message.stringMsg)
                mViewModel.currentGroupId = ""
            }

            "set_channel_manager" ->{
                loadDataOnce()
            }

            "channel_manager_add_group_user" ->{
                // The new member is added under the stored currentGroupId within this channel's
                // groupId, and the stored id is cleared afterwards.
                mViewModel.addGroupUser(mViewModel.currentGroupId,groupId,message.stringMsg)
                mViewModel.currentGroupId = ""
            }

            "channel_del_group_manager" ->{
                mViewModel.nextReq = 0L
                mViewModel.getGroupAllUser(groupId, userRole)
            }

            "channel_refresh_list" ->{
                // A plain reload, without clearing nextReq first.
                loadDataOnce()
            }

            "channel_manager_add_manager_user" ->{
                mViewModel.nextReq = 0L
                mViewModel.getGroupAllUser(groupId, userRole)
            }
        }
    }
}
