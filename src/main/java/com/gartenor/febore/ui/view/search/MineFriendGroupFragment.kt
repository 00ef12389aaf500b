/*
 * Shows the user's friend group names in a refreshable list, with a header row that opens a dialog
 * for adding a group. Names come from the view model and are copied into the list the adapter
 * shares. Tapping a group does one of two things. If a friendUid argument is present, it moves
 * that friend into the group through the friendship manager in this order: fetch groups, remove
 * the friend from each old group, add the friend to the new group, post an event. Otherwise it
 * only posts the picked name. Either way the activity then finishes.
 */
package com.gartenor.febore.ui.view.search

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
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.adapter.search.MineFriendGroupAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.databinding.FragmentMineFriendGroupBinding
import com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding
import com.gartenor.febore.databinding.ItemFriendGroupHeadBinding
import com.gartenor.febore.helper.tuikit.TUIContactsHelper
import com.gartenor.febore.helper.tuikit.TUIGroupHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.search.MineFriendGroupViewModel
import com.tencent.imsdk.v2.V2TIMFriendGroup
import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

class MineFriendGroupFragment : BaseFragment() {

    /**
     * Built once through the injected factory and scoped to this fragment, so its list survives
     * repeated loads.
     */
    private val mViewModel: MineFriendGroupViewModel by lazy {
        ViewModelProvider(
            this,
            InjectorProvider.getMineFriendGroupFactory()
        ).get(MineFriendGroupViewModel::class.java)
    }

    /**
     * Valid only between onCreateView and onDestroyView, since _binding is null outside that
     * window and the !! throws.
     */
    private val mBinding: FragmentMineFriendGroupBinding get() = _binding!!
    private var _binding: FragmentMineFriendGroupBinding? = null

    /**
     * The adapter holds the view model's list instance itself, so loads must change that list in
     * place, as loadDataOnce does with clear and addAll; assigning a new list would leave the
     * adapter showing stale rows.
     */
    private val mAdapter: MineFriendGroupAdapter by lazy { MineFriendGroupAdapter(mViewModel.list) }
    /**
     * Falls back to an empty string when there are no arguments or the key is missing, and empty
     * selects pick-only mode in the click handler.
     */
    private val friendUid: String by lazy { arguments?.getString("friendUid", "") ?: "" }

    private lateinit var mHeadView: ItemFriendGroupHeadBinding
    private lateinit var mSmartRecyclerViewBinding: IncludeSmartRecyclerViewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMineFriendGroupBinding.inflate(inflater, container, false)
        // Binds the included recycler and refresh views from the same root, so both must exist
        // inside the fragment's layout.
        mSmartRecyclerViewBinding = IncludeSmartRecyclerViewBinding.bind(mBinding.root)
        // Inflated without a parent because initView attaches it to the adapter as a header.
        mHeadView = ItemFriendGroupHeadBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun createObserver() {

    }

    override fun loadDataOnce() {
        // The listener only reacts to success, so a failed fetch leaves the current rows
        // unchanged.
        mViewModel.getFriendGroup(object : TUIContactsHelper.OnGetFriendGroupNameListener {
            override fun onSuccess(nameList: ArrayList<String>) {
                mViewModel.list.clear()
                mViewModel.list.addAll(nameList)
                mAdapter.notifyDataSetChanged()
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        mAdapter.addHeaderView(mHeadView.root)
        mSmartRecyclerViewBinding.recyclerView.init(
            LinearLayoutManager(mActivity),
            mAdapter
        )

        mSmartRecyclerViewBinding.smartRefreshLayout.setEnableAutoLoadMore(false)
        mSmartRecyclerViewBinding.smartRefreshLayout.setEnableLoadMore(false)
        // finishRefresh runs right away, before the asynchronous group fetch returns, so the
        // spinner stops before the rows update.
        mSmartRecyclerViewBinding.smartRefreshLayout.setOnRefreshListener {
            loadDataOnce()
            it.finishRefresh()
        }

        mHeadView.root.setOnClickListener {
            AddFriendGroupDialog.newInstance()
                .show(
                    mActivity.supportFragmentManager,
                    "AddFriendGroupDialog"
                )
        }

        mAdapter.setOnItemClickListener(object : MineFriendGroupAdapter.OnItemClickListener {
            override fun setOnItemClick(position: Int, item: String) {
                // For example, opened through newInstance() with no arguments, friendUid is "" and
                // a tap only posts the name; with friendUid set, a tap moves that friend.
                if (StringHelper.isNotEmpty(friendUid)) {
                    initAddToNewGroup(item)
                } else {
                    EventBusHelper.postStringOk("select_friend_group", item)
                }
                mActivity.finish()
            }
        })
    }

    /**
     * 移动好友分组
     */
    private fun initAddToNewGroup(group: String) {
        V2TIMManager.getFriendshipManager().getFriendGroups(
            null,
            object : V2TIMValueCallback<MutableList<V2TIMFriendGroup>> {
                override fun onSuccess(groupList: MutableList<V2TIMFriendGroup>?) {
                    // If the friend is in no group, nothing is removed and the friend is added
                    // straight to the target group.
                    if (groupList != null && StringHelper.isNotEmpty(friendUid)) {
                        LoggerHelper.getLogger("TUIChat")
                            .json(JsonHelper.beanToJson(groupList))
                        var inAnyGroup = false
                        // Each group holding the friend starts its own remove-then-add chain, so a
                        // friend in two groups goes through two removals and two adds to the
                        // target, and two events are posted.
                        for (friendGroup in groupList) {
                            if (friendGroup.friendIDList.contains(friendUid)) {
                                // 移除该好友的分组
                                inAnyGroup = true
                                val oldGroup = friendGroup.name
                                initSwitchGroup(oldGroup, group)
                            }
                        }
                        if (!inAnyGroup) {
                            initMoveToNewGroup(group)
                        }
                    }
                }

                override fun onError(code: Int, desc: String?) {

                }
            })
    }

    /**
     * 移动好友分组
     */
    private fun initSwitchGroup(oldGroup: String, group: String) {
        // 移除当前的分组
        val idList: MutableList<String> = ArrayList()
        // The SDK calls take lists of user IDs, so the single friend is wrapped in one.
        idList.add(friendUid)
        // The add to the new group starts only from this success callback, so when the removal
        // fails the friend is not added.
        V2TIMManager.getFriendshipManager().deleteFriendsFromFriendGroup(oldGroup, idList,
            object : V2TIMValueCallback<MutableList<V2TIMFriendOperationResult>?> {
                override fun onSuccess(v2TIMFriendOperationResults: MutableList<V2TIMFriendOperationResult>?) {
                    // 移动到新的分组
                    initMoveToNewGroup(group)
                }

                override fun onError(code: Int, desc: String) {}
            })
    }

    /**
     * 移动到新的分组
     */
    private fun initMoveToNewGroup(group: String) {
        val infoList: MutableList<String> = ArrayList()
        infoList.add(friendUid)
        V2TIMManager.getFriendshipManager().addFriendsToFriendGroup(group, infoList,
            object : V2TIMValueCallback<MutableList<V2TIMFriendOperationResult>?> {
                override fun onSuccess(v2TIMFriendOperationResults: MutableList<V2TIMFriendOperationResult>?) {
                    // Posted only after the add succeeds, so listeners see the target group only
                    // once the move is done.
                    EventBusHelper.postStringOk("select_friend_group", group)
                }

                override fun onError(code: Int, desc: String) {}
            })
    }

    /**
     * Only "add_friend_group" is handled, and other message types are ignored; the group name
     * comes from the message's string payload.
     */
    override fun eventMessageOk(message: EventMessage) {
        when (message.type) {
            "add_friend_group" -> {
                val group: String = message.stringMsg
                TUIGroupHelper.createFriendGroup(group)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment does not hold destroyed views; mBinding throws
        // after this point.
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(): MineFriendGroupFragment {
            return MineFriendGroupFragment()
        }
    }
}
