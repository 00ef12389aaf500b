/*
 * Shows the friend groups as a pull-to-refresh list, with a header row for adding a group and
 * per-row delete and edit actions. Each action opens a dialog whose click listener calls the view
 * model, and the IM SDK callback then updates the list, shows a toast and posts a refresh event.
 * Loading goes through loadDataOnce, and the view model answers through listener, which refills
 * mViewModel.list and notifies mAdapter.
 */
package com.gartenor.febore.ui.view.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.adapter.chat.FriendGroupManagerAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.databinding.FragmentFriendGroupManagerBinding
import com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding
import com.gartenor.febore.databinding.ItemFriendGroupHeadBinding
import com.gartenor.febore.databinding.ItemFriendGroupManagerBinding
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.friend.FriendGroupManagerViewModel
import com.gartenor.febore.ui.view.search.AddFriendGroupDialog

/**
 * @Description ： 分组管理界面
 */
class FriendGroupManagerFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = FriendGroupManagerFragment()
    }

    private var _binding: FragmentFriendGroupManagerBinding? = null
    /**
     * A non-null view of _binding that throws if read before onCreateView or after onDestroyView.
     */
    private val mBinding get() = _binding!!
    private lateinit var mSmartRecyclerViewBinding: IncludeSmartRecyclerViewBinding
    private lateinit var mFriendGroupManagerBinding: ItemFriendGroupManagerBinding
    private lateinit var mHeadView: ItemFriendGroupHeadBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFriendGroupManagerBinding.inflate(inflater, container, false)
        // Binds the included refresh and recycler layout from the fragment root, so its views come
        // from the same inflated tree.
        mSmartRecyclerViewBinding = IncludeSmartRecyclerViewBinding.bind(mBinding.root)
        mHeadView = ItemFriendGroupHeadBinding.inflate(layoutInflater)
        mFriendGroupManagerBinding = ItemFriendGroupManagerBinding.inflate(layoutInflater)
        return mBinding.root
    }

    /**
     * The pull-to-refresh handler and CreateFriendGroupCallback also call this, and the results
     * arrive in listener.
     */
    override fun loadDataOnce() {
        mViewModel.getFriendGroup(null, listener)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mAdapter.addHeaderView(mHeadView.root)
        mSmartRecyclerViewBinding.recyclerView.init(
            LinearLayoutManager(mActivity),
            mAdapter
        )
        mSmartRecyclerViewBinding.smartRefreshLayout.apply {
            // Only pull-down refresh is used, and paging is switched off because each load
            // replaces the whole list.
            setEnableAutoLoadMore(false)
            setEnableLoadMore(false)
            setOnRefreshListener {
                loadDataOnce()
            }
        }
        mHeadView.root.setOnClickListener {
            // A new dialog is created on each click, and the group name it reports goes to
            // AddFriendGroupItemClickListener.
            val dialog = AddFriendGroupDialog.newInstance()
            dialog.show(mActivity.supportFragmentManager, "AddFriendGroupDialog")
            dialog.setOnItemClickListener(AddFriendGroupItemClickListener(this))
        }
        mAdapter.setOnItemClickListener(object : FriendGroupManagerAdapter.OnItemClickListener {
            // item is the tapped row's group name, and it is captured so the delete callback
            // removes that exact entry.
            override fun setOnItemDeleteClick(item: String) {
                val deleteFriendGroupBottomDialog = DeleteFriendGroupBottomDialog.newInstance()
                deleteFriendGroupBottomDialog.show(
                    mActivity.supportFragmentManager,
                    "DeleteFriendGroupBottomDialog"
                )
                deleteFriendGroupBottomDialog.setOnItemClickListener(
                    DeleteFriendGroupItemClickListener(
                        this@FriendGroupManagerFragment,
                        item
                    )
                )
            }

            override fun setOnItemEditClick(item: String) {
                // The current name is captured so the rename call knows which group to change and
                // the callback knows which entry to replace.
                val editFriendGroupDialog =
                    EditFriendGroupDialog.newInstance()
                editFriendGroupDialog.show(
                    mActivity.supportFragmentManager,
                    "EditFriendGroupDialog"
                )
                editFriendGroupDialog.setOnItemClickListener(
                    EditFriendGroupItemClickListener(
                        this@FriendGroupManagerFragment,
                        item
                    )
                )
            }
        })
    }

    val mViewModel by lazy {
        ViewModelProvider(
            this,
            InjectorProvider.friendGroupManagerFactory
        ).get(FriendGroupManagerViewModel::class.java)
    }
    val mAdapter by lazy {
        // It is given mViewModel.list, which listener and RenameFriendGroupCallback then change in
        // place before notifying the adapter.
        FriendGroupManagerAdapter(mViewModel.list)
    }
    private val listener = object : FriendGroupManagerViewModel.OnGetFriendGroupNameListener {
        override fun onSuccess(nameList: java.util.ArrayList<String>) {
            mSmartRecyclerViewBinding.smartRefreshLayout.finishRefresh()
            mSmartRecyclerViewBinding.smartRefreshLayout.finishLoadMore()
            // Clears and refills the same list object instead of assigning a new one, then tells
            // mAdapter that everything changed.
            mViewModel.list.clear()
            mViewModel.list.addAll(nameList)
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view tree is not held, and mBinding must not be read
        // after this.
        _binding = null
    }

    override fun eventMessageOk(message: EventMessage) {

    }

    override fun createObserver() {

    }
}
