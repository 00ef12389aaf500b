package com.gartenor.febore.ui.view.friendship.truth

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.selsavel.tools.utils.ClickHelper
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.R
import com.gartenor.febore.appViewModel
import com.gartenor.febore.ad.show.BannerAdHelper
import com.gartenor.febore.adapter.friendship.TruthHomeAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentTruthHomeBinding
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.friendship.TruthViewModel

/**
 * This is a vertically paged feed of truth items that loads later pages ahead of time as the user
 * scrolls.
 */
class TruthHomeFragment : BaseFragment() {

    private var _binding: FragmentTruthHomeBinding? = null

    //请求进行中时不再预请求下一页
    private var isLoading: Boolean = false

    /**
     * This is only valid between onCreateView and onDestroyView. Outside that window the !!
     * throws.
     */
    private val mBinding get() = _binding!!
    private val mViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.truthFactory)[TruthViewModel::class.java]
    }

    private val list: ArrayList<ModelResponse.TruthListInfo> = ArrayList()
    private val mAdapter by lazy { TruthHomeAdapter(list) }

    private var isHasNextPage: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTruthHomeBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun loadDataOnce() {
        //请求当前页数据
        isLoading = true
        mViewModel.trueWordList()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
        // The hint dialog is shown only until CacheHelper.getTruthHint() is set. showNow attaches it
        // synchronously.
        if (!CacheHelper.getTruthHint()) TruthHomeHintFragment.newInstance()
            .showNow(childFragmentManager, "TruthHomeHintFragment")

        mBinding.viewPager.apply {
            //设置适配器
            adapter = mAdapter
            //设置可左右滑动的个数
            offscreenPageLimit = 2
            //监听页面滑动改变事件
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    //预请求下一页数据 这里选择始终预存5条数据
                    val index = position + 4
                    // The isLoading check stops a second page request from starting while one is
                    // still in flight, and isHasNextPage blocks requests past the last page.
                    if (index >= list.size && isHasNextPage && !isLoading) {
                        //如果预请求的数组大于总数组成立，说明总的数据不够了，需要加一页了
                        mViewModel.trueWordPage++
                        //这里是预请求的，所以不需要处理请求状态的视图显示
                        loadDataOnce()
                    }
                }
            })
        }
        //条目点击回调
        mAdapter.setOnItemClickListener(object : TruthHomeAdapter.OnItemClickListener {
            override fun setOnItemClick(item: ModelResponse.TruthListInfo) {
                if (ClickHelper.isFastClick()) return
                val extras = Bundle()
                extras.putString("truthId", item.id)
                startActivity(TruthDetailActivity::class.java, extras)
            }

        })

    }

    override fun createObserver() {
        // The hasObservers guard prevents a second observer from being added when createObserver
        // runs again, which would otherwise process each result twice.
        if (!mViewModel.trueWordListLiveData.hasObservers()) mViewModel.trueWordListLiveData.observe(
            this
        ) {
            // The flag is cleared before the error checks, so a failed page does not leave paging
            // blocked for good.
            isLoading = false
            val response = it.getOrNull()
            if ((response == null || response.isFailure()) && mViewModel.trueWordPage > 1) {
                mViewModel.trueWordPage--
            }
            if (response == null) {
                showWarnToast(R.string.net_error)
                return@observe
            }
            if (response.isFailure()) {
                showWarnToast(response.msg)
                return@observe
            }
            val result = response.data ?: return@observe
            onTruthNotify(result.list)
        }
        if (!mViewModel.trueWordsInitLiveData.hasObservers()) mViewModel.trueWordsInitLiveData.observe(
            this
        ) {
            val response: ApiResponse<ModelResponse.TruthInfo> = it.getOrNull() ?: return@observe
            if (response.isFailure()) {
                return@observe
            }
            val result: ModelResponse.TruthInfo = response.data ?: return@observe
            if (result.redCount > 0) {
                mBinding.truthMessage.setImageResource(R.mipmap.icon_msg_truth_point)
            } else {
                mBinding.truthMessage.setImageResource(R.mipmap.icon_msg_truth)
            }

        }
        mViewModel.trueWordsInit()


    }

    private fun initShowAd() {
        if (AppHelper.isShowAd)
            BannerAdHelper.loadBannerAd2(mActivity as Activity, mBinding.truthAdContainer)
    }


    private fun onTruthNotify(list: MutableList<ModelResponse.TruthListInfo>) {
        // Page 1 replaces the list. Any later page is appended, so the page counter has to be
        // incremented before the request is made, not after the response arrives.
        initShowAd()
        //增加数据
        if (mViewModel.trueWordPage == 1) {
            //清空原来的数据
            this.list.clear()
        }
        this.list.addAll(list)
        //刷新更新数据
        mAdapter.notifyDataSetChanged()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here stops the fragment from holding on to a destroyed view
        // hierarchy.
        _binding = null
    }

    override fun eventMessageOk(message: EventMessage) {

    }

    inner class ProxyClick {
        //点击
        fun onTruthNoticeClick() {
            if (ClickHelper.isFastClick()) return
            startContainerActivity(TruthNoticeFragment::class.java.canonicalName)
        }

        fun onTruthMenuClick() {
            if (ClickHelper.isFastClick()) return
            startContainerActivity(TruthListFragment::class.java.canonicalName)
        }

        fun onCreateTruthClick() {
            if (ClickHelper.isFastClick()) return
            // With no user info loaded, the click is silently ignored.
            val info: ModelResponse.UserInfo = (appViewModel.userInfo.value ?: return)
            // Posting is blocked only when prohibitTrueWords is exactly "1". Any other value, or
            // an empty one, lets the user continue.
            if (StringHelper.isNotEmpty(info.prohibitTrueWords) && info.prohibitTrueWords == "1") {
                showWarnToast("真心话发布权限已被限制")
                return
            }
            startContainerActivity(CreateTruthFragment::class.java.canonicalName)
        }

        fun onQuestionTruthClick() {
            if (ClickHelper.isFastClick()) return
            //这个是点击提问按钮的回调
            val position: Int = mBinding.viewPager.currentItem
            // The current item can lie past the loaded data, for example while the list is still
            // empty, so the question action does nothing in that case.
            if (position >= list.size) return
            val truthInfo: ModelResponse.TruthListInfo = list[position]
            val extras = Bundle()
            extras.putString("truthId", truthInfo.id)
            startActivity(TruthDetailActivity::class.java, extras)
        }
    }
}
