/*
 * Lets the user search for other users by text, and shows fixed entries for QR scanning and phone
 * contacts. Each edit of the search field switches the button between cancel and search styles
 * and, when text is present, asks the view model to search. The result LiveData is copied into the
 * view model's list, which the adapter shares and displays. Tapping a result opens friend details
 * if its user id is in the cached friend list, otherwise a profile page. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.gartenor.febore.ui.view.search

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.afterTextChanged
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.R
import com.gartenor.febore.adapter.search.SearchFriendAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentSearchAddFriendBinding
import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.search.SearchAddFriendViewModel
import com.gartenor.febore.ui.view.home.FriendDetailFragment
import com.gartenor.febore.ui.view.scan.ScanFragment
import com.google.gson.Gson

class SearchAddFriendFragment : BaseFragment() {

    private var _binding: FragmentSearchAddFriendBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView clears
     * _binding.
     */
    private val mBinding get() = _binding!!

    private val mViewModel: SearchAddFriendViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.searchFriendFactory)[SearchAddFriendViewModel::class.java]
    }

    private val mAdapter: SearchFriendAdapter by lazy {
        // The adapter wraps the view model's list object itself, so results written into
        // mViewModel.list show after notifyDataSetChanged without handing the adapter new data.
        SearchFriendAdapter(mViewModel.list)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchAddFriendBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
        mBinding.viewModel = mViewModel

        initItem()

        // Reads searchContent from the view model rather than the edited text, and get()!! throws
        // if it is null. A search is sent on every edit, so typing "abc" issues searches for "a",
        // "ab" and "abc".
        mBinding.searchFriendEt.afterTextChanged {
            if (mViewModel.searchContent.get()!!.isEmpty()){
                mBinding.searchFriendBtn.setText("取消")
                mBinding.searchFriendBtn.setTextColor(Color.parseColor("#3478F5"))
                mBinding.searchFriendBtn.setBgColor(Color.parseColor("#F2F2F2"))
                mBinding.searchFriendRv.visibility = View.GONE
            }else{
                mBinding.searchFriendRv.visibility = View.VISIBLE
                mBinding.searchFriendBtn.setText("搜索")
                mBinding.searchFriendBtn.setTextColor(Color.parseColor("#ffffff"))
                mBinding.searchFriendBtn.setBgColor(Color.parseColor("#3478F5"))
                mViewModel.getSearchFriend(mViewModel.searchContent.get())
            }
        }

        mBinding.searchFriendRv.init(LinearLayoutManager(mActivity),mAdapter)
        mAdapter.setOnItemClickListener(object : SearchFriendAdapter.OnItemClickListener{
            override fun setOnItemClick(position: Int, item: ModelResponse.SelectAddFriend) {
                // Whether the user id is in the cached friend list decides which page opens.
                if (CacheHelper.getFriendList().contains(item.userId)){
                    //跳转到详情页面
                    val bundle = Bundle()
                    bundle.putBoolean("isFriend",true)
                    bundle.putString("friendUid",item.userId)
                    startContainerActivity(FriendDetailFragment::class.java.canonicalName,bundle)
                }else{
                    val bundle = Bundle()
                    // The whole result item is passed as JSON, so the receiving page must parse it
                    // into the same type.
                    bundle.putString("friendInfo",Gson().toJson(item))
                    startContainerActivity(SearchFriendHomeFragment::class.java.canonicalName,bundle)
                }
            }
        })
    }

    private fun initItem() {
        mBinding.searchFriendScanGroup.apply {
            searchItemTitle.setText("扫一扫")
            searchItemContent.setText("扫二维码名片")
            searchItemImage.setImageResource(com.gartenor.febore.R.mipmap.icon_add_friend_scan)
            searchItemGroup.setOnClickListener {
                startContainerActivity(ScanFragment::class.java.canonicalName)
            }
        }
        mBinding.searchFriendPhoneGroup.apply {
            searchItemTitle.setText("手机联系人")
            searchItemContent.setText("添加或邀请通讯录的好友")
            searchItemImage.setImageResource(com.gartenor.febore.R.mipmap.icon_add_friend_phone)
        }
    }


    override fun createObserver() {
        // The guard keeps a repeated call from adding a second observer, which would handle each
        // result twice.
        if (!mViewModel.searchFriendLiveData.hasObservers()) {
            mViewModel.searchFriendLiveData.observe(this){ result ->
                val resultInfo = result.getOrNull()
                if (resultInfo != null && !resultInfo.isFailure){
                    val data = resultInfo.data
                    if (data != null){
                        // Clearing before adding replaces the previous search's results instead of
                        // appending to them.
                        mViewModel.list.clear()
                        mViewModel.list.addAll(data)
                        mAdapter.notifyDataSetChanged()
                        // The empty layout is set only after a successful response, so an empty
                        // data list then shows it.
                        mAdapter.setEmptyView(R.layout.layout_empty)
                    }
                }
            }
        }
    }

    override fun eventMessageOk(message: EventMessage) {
        if (!mViewModel.searchFriendLiveData.hasObservers()) {
            mViewModel.searchFriendLiveData.observe(this) { result ->
                val resultInfo = result.getOrNull()
                if (resultInfo != null) {
                    resultInfo.isFailure
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * 添加代理事件监听
     */
    inner class ProxyClick {
        // 取消按钮
        fun onCancelClick() {
            // One button serves as both cancel and search: with an empty field it closes the
            // hosting activity, otherwise it repeats the search.
            if (mViewModel.searchContent.get()!!.isEmpty()){
                mActivity.finish()
            }else{
                mViewModel.getSearchFriend(mViewModel.searchContent.get())
            }
        }
        // 清空内容
        fun onClearSearchClick() {
            mViewModel.searchContent.set("")
            // Clearing the shared list and notifying the adapter removes shown results at once,
            // without waiting for a new response.
            mViewModel.list.clear()
            mAdapter.notifyDataSetChanged()
        }
    }

    companion object{
        @JvmStatic
        fun newInstance() : SearchAddFriendFragment{
            return SearchAddFriendFragment()
        }
    }

}
