/*
 * Shows a refreshable list of suggested friends with a banner header and starts say-hello chats
 * from it. The fragment loads the friend page through the view model, and a results observer swaps
 * the list contents and moves the page counter. Tapping an item records the target user and posts
 * a say-hello event. Results from the view model's look-at stream then choose between a video ad
 * and a direct say-hello call. When the say-hello reply comes back, the fragment fetches the
 * conversation for the target user and opens the chat screen.
 */
package com.gartenor.febore.ui.view.friendship

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.R
import com.gartenor.febore.ad.show.VideoAdHelper
import com.gartenor.febore.adapter.friendship.MarkingFriendAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentMarkingFriendBinding
import com.gartenor.febore.databinding.FragmentMarkingFriendHeadBinding
import com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding
import com.gartenor.febore.getAppViewModel
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.friendship.MarkingFriendViewModel
import com.gartenor.febore.ui.view.container.ImageDetailFragment
import com.gartenor.febore.ui.view.dynamic.DynamicHomeFragment
import com.gartenor.febore.ui.view.friendship.blind.BlindBoxHomeFragment
import com.gartenor.febore.ui.view.friendship.truth.TruthHomeActivity
import com.gartenor.febore.ui.view.gold.MineGoldHomeFragment
import com.gartenor.febore.ui.view.search.SearchChannelFragment
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils

class MarkingFriendFragment : BaseFragment() {

    private var _binding: FragmentMarkingFriendBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy sets the backing field to null.
     */
    private val mBinding: FragmentMarkingFriendBinding get() = _binding!!
    /**
     * Inflated without a parent in onCreateView, because the adapter hosts it as a header view
     * rather than the fragment layout.
     */
    private lateinit var mHeadViewBinding: FragmentMarkingFriendHeadBinding
    private lateinit var mSmartBinding: IncludeSmartRecyclerViewBinding


    private val mViewModel: MarkingFriendViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.markingFriendFactory).get(MarkingFriendViewModel::class.java)
    }


    private val list: ArrayList<ModelResponse.MarkingFriendInfo> by lazy {
        ArrayList()
    }
    private val mAdapter: MarkingFriendAdapter by lazy {
        MarkingFriendAdapter(list)
    }

    /**
     * Target user of the last item tap; initToSayHello sends no say-hello request while this is
     * empty.
     */
    private var currentUid = ""


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMarkingFriendBinding.inflate(inflater, container, false)
        mHeadViewBinding = FragmentMarkingFriendHeadBinding.inflate(layoutInflater)
        // Binds the shared refresh-and-recycler views that are included inside the fragment
        // layout, so the list and the refresh control live under the same root.
        mSmartBinding = IncludeSmartRecyclerViewBinding.bind(mBinding.root)
        return mBinding.root
    }

    /**
     * Runs initData once rather than on every view creation, so the first friend page is fetched a
     * single time.
     */
    override fun loadDataOnce() {
        initData()
    }

    private fun initData() {
        mViewModel.getFindFriends()
    }


    override fun initView(savedInstanceState: Bundle?) {

        mHeadViewBinding.setClicks(ProxyClick())
        mBinding.setClick(ProxyClick())

        // Clears any existing headers first, so running initView again still leaves exactly one
        // header.
        mAdapter.removeAllHeaderView()
        mAdapter.addHeaderView(mHeadViewBinding.root)

        val layoutManager = LinearLayoutManager(mActivity)
        mSmartBinding.recyclerView.init(layoutManager, mAdapter)
        // Load-more is off, so paging happens only through pull-to-refresh or the refresh button,
        // each of which steps the page forward.
        mSmartBinding.smartRefreshLayout.setEnableLoadMore(false)
        mSmartBinding.smartRefreshLayout.setEnableAutoLoadMore(false)
        mSmartBinding.smartRefreshLayout.setOnRefreshListener {
            // Advancing before the fetch asks for the next page; the results observer wraps the
            // counter back to 1 once the last page is reached.
            mViewModel.page++
            initData()
        }
        mAdapter.setOnItemClickListener(object : MarkingFriendAdapter.OnItemClickListener {
            override fun setOnItemClick(position: Int, item: ModelResponse.MarkingFriendInfo) {
                // Taps from a user with no id are ignored, and currentUid keeps its previous
                // value.
                if (StringHelper.isNotEmpty(getUid())) {
                    // Remembered for initToSayHello, which sends the say-hello request after the
                    // ad flow completes.
                    currentUid = item.userId ?: ""
                    val bundle = Bundle()
                    bundle.putString("targetId", item.userId)
                    bundle.putString("anonymous", "0")
                    EventBusHelper.postBundleOk("SAY_HELLO_FRIEND_HOME", bundle)
                }
            }

            override fun setShowBigImage(imageUrl: String) {
                val fragment = ImageDetailFragment.newInstance()
                val bundle = Bundle()
                val urlList = arrayListOf<String>()
                urlList.add(imageUrl)
                // ImageDetailFragment receives a one-element list, so the viewer opens on index 0.
                bundle.putStringArrayList("imageUrl", urlList)
                bundle.putInt("currentIndex", 0)
                fragment.arguments = bundle
                fragment.showNow(mActivity.supportFragmentManager, "ImageDetailFragment")
            }

            override fun setToUserHome(item: ModelResponse.MarkingFriendInfo) {
                val bundle = Bundle()
                bundle.putString("anonymousType", "0")
                bundle.putString("targetUserId", item.userId)
                startContainerActivity(DynamicHomeFragment::class.java.canonicalName, bundle)
            }

        })
    }

    override fun createObserver() {
        // The hasObservers checks keep a repeated createObserver call from registering the same
        // observer twice.
        if (!mViewModel.lookAtLiveDatas.hasObservers()) {
            mViewModel.lookAtLiveDatas.observe(this) { result ->
                val value = result.getOrNull()
                if (value != null) {
                    if (!value.isFailure()) {
                        if (value.data != null && StringHelper.isNotEmpty(value.data!!.advertisements)) {
                            // "0" and "1" both show the type 1 video, and "2" shows type 2. Any
                            // other value, missing data, a failed response or a null result skips
                            // the ad and says hello directly.
                            when (value.data!!.advertisements) {
                                "0" -> {
                                    showVideoSayHello(1)
                                }

                                "1" -> {
                                    showVideoSayHello(1)
                                }

                                "2" -> {
                                    showVideoSayHello(2)
                                }

                                else -> {
                                    initToSayHello()
                                }
                            }
                        } else {
                            initToSayHello()
                        }
                    } else {
                        initToSayHello()
                    }
                } else {
                    initToSayHello()
                }
            }
        }

        if (!mViewModel.sayHelloLiveData.hasObservers()) {
            mViewModel.sayHelloLiveData.observe(this) { result ->
                val value = result.getOrNull()
                if (value != null) {
                    if (!value.isFailure()) {
                        // A successful response with no data ends the callback without a toast.
                        value.data ?: return@observe
                        if (value.data!!.sayHelloListRes != null) {
                            // Opens a chat only when the response carries a say-hello list entry;
                            // otherwise nothing happens.
                            initSayHello(value.data!!.sayHelloListRes!!)
                        }
                    } else {
                        showWarnToast(value.msg)
                    }
                } else {
                    showWarnToast(R.string.net_error)
                }
            }
        }
        if (!mViewModel.findFriendsLiveData.hasObservers()) {
            mViewModel.findFriendsLiveData.observe(this) { respBean ->
                mSmartBinding.smartRefreshLayout.finishRefresh()
                mSmartBinding.smartRefreshLayout.finishLoadMore()
                val value = respBean.getOrNull()
                if (value != null) {
                    if (!value.isFailure()) {
                        if (value.data != null) {
                            val items = value.data!!.lists
                            // Resets the page once the server's page count is reached. For
                            // example, with pages = 3 and page = 3, the counter becomes 1, and the
                            // next refresh increments it to 2.
                            if (value.data!!.pages <= mViewModel.page) {
                                mViewModel.page = 1
                            }
                            // An empty or null page leaves the current list untouched instead of
                            // clearing it.
                            if (items != null && items.size > 0) {
                                list.clear()
                                list.addAll(items)
                            }
                        }
                    } else {
                        showWarnToast(value.msg)
                        return@observe
                    }
                } else {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                // Reached only on a successful response, because both error branches return first.
                mAdapter.notifyDataSetChanged()
            }
        }
    }


    private fun initSayHello(sayHelloInfo: ModelResponse.SayHelloInfo) {
        // The view model resolves the conversation for the target user, and its success callback
        // opens the chat activity on top of the host activity.
        mViewModel.getConversation(sayHelloInfo.targetUserId, object : MarkingFriendViewModel.GetConversationListener {
            override fun onSuccess(conversation: V2TIMConversation) {
                TUIConversationUtils.startChatActivity(mActivity, conversation)
            }
        })
    }

    private fun initToSayHello() {
        dismissDialog()
        // Requires both the logged-in user id from the app view model and a tapped target; the
        // third argument matches the "0" anonymous flag used elsewhere here.
        if (StringHelper.isNotEmpty(getUid()) && StringHelper.isNotEmpty(currentUid)) {
            mViewModel.sayHello(getUid()!!, currentUid, "0")
        }
    }

    private fun getUid(): String? {
        return getAppViewModel().userId.value
    }


    /**
     * The type value is passed unchanged to VideoAdHelper. Whether the ad fails or closes, and
     * regardless of isSuccess, the flow continues to initToSayHello.
     */
    private fun showVideoSayHello(type: Int) {
        VideoAdHelper.showVideoAd(mActivity, type, object : VideoAdHelper.OnVideoAdListener {
            override fun setOnAdError() {
                initToSayHello()
                dismissDialog()
            }

            override fun setOnAdClose(isSuccess: Boolean, price: Double, types: Int) {
                dismissDialog()
                initToSayHello()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    inner class ProxyClick {
        fun setOnRefreshClick() {
            mViewModel.page++
            initData()
        }

        /**
         * Maps the header banner index to a destination: 1 through 4 open screens, and 5 opens a
         * chat with a fixed user id. Any other value does nothing.
         */
        fun setOnBannerClick(type: Int) {
            when (type) {
                1 -> {
                    startContainerActivity(BlindBoxHomeFragment::class.java.canonicalName)
                }

                2 -> {
                    startActivity(TruthHomeActivity::class.java)
                }

                3 -> {
                    startContainerActivity(SearchChannelFragment::class.java.canonicalName)
                }

                4 -> {
                    startContainerActivity(MineGoldHomeFragment::class.java.canonicalName)
                }

                5 -> {
                    // Same conversation lookup as initSayHello, but with a constant target instead
                    // of a tapped user.
                    mViewModel.getConversation("af881d72a4c54a71a18ded4edd591809", object : MarkingFriendViewModel.GetConversationListener {
                        override fun onSuccess(conversation: V2TIMConversation) {
                            TUIConversationUtils.startChatActivity(mActivity, conversation)
                        }
                    })
                }
            }
        }

    }

    override fun eventMessageOk(message: EventMessage) {
    }


    private fun dismissDialog() {

    }

}
