/*
 * Shows truths in a ViewPager2 that pages through the view model's trueWordList results, 20 rows
 * per page. Scrolling near the end bumps the view model's page counter and reloads. The observer
 * rolls the counter back on failure and replaces or appends that page's slice of the shared list.
 * A separate init call sets the message icon from an unread count, and ProxyClick routes the
 * header and footer buttons.
 */
package com.gartenor.febore.ui.view.friendship.truth

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.selsavel.tools.utils.ClickHelper
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.R
import com.gartenor.febore.ad.show.BannerAdHelper
import com.gartenor.febore.adapter.friendship.TruthHomeAdapter
import com.gartenor.febore.appViewModel
import com.gartenor.febore.base.BaseActivity
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.ActivityTruthHomeBinding
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.friendship.TruthViewModel

class TruthHomeActivity : BaseActivity() {
    private var _binding: ActivityTruthHomeBinding? = null
    /**
     * Valid only between onCreate and onDestroy, which sets _binding back to null.
     */
    private val mBinding get() = _binding!!

    private val mViewModel: TruthViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.getTruthFactory())[TruthViewModel::class.java]
    }

    /**
     * The adapter holds this same list, so changing it and calling notifyDataSetChanged is how the
     * pager gets refreshed.
     */
    private val list = arrayListOf<ModelResponse.TruthListInfo>()
    private val mAdapter: TruthHomeAdapter by lazy { TruthHomeAdapter(list) }
    /**
     * Set before each trueWordList request and cleared by its observer. It stops page-change
     * callbacks from stacking requests.
     */
    private var isLoading = false
    private var isHasNextPage = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityTruthHomeBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun loadOnceData() {
        isLoading = true
        mViewModel.trueWordList()
    }

    override fun setupViews() {
        mBinding.click = ProxyClick()
        if(!CacheHelper.getTruthHint()){
            TruthHomeHintFragment.newInstance().showNow(supportFragmentManager, "TruthHomeHintFragment")
        }
        mBinding.viewPager.adapter = mAdapter
        mBinding.viewPager.offscreenPageLimit = 2
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Prefetch triggers four rows early. With 20 rows loaded, selecting position 16
                // gives 16 + 4 >= 20, which requests the next page if no load is running.
                if(position + 4 >= list.size && isHasNextPage && !isLoading){
                    mViewModel.apply {
                        // The page number is bumped before the request; a failed load rolls it
                        // back.
                        trueWordPage++
                    }
                    loadOnceData()
                }
            }
        })
        mAdapter.setOnItemClickListener(object : TruthHomeAdapter.OnItemClickListener{
            override fun setOnItemClick(item: ModelResponse.TruthListInfo) {
                // Repeated fast taps are dropped so the detail screen opens only once.
                if(ClickHelper.isFastClick()){
                    return
                }
                startActivity(TruthDetailActivity::class.java, Bundle().apply {
                    putString("truthId", item.id)
                })
            }

        })
    }

    override fun createObserver() {
        // The hasObservers check keeps a repeated createObserver call from attaching a second
        // observer, which would apply each page twice.
        if(!mViewModel.trueWordListLiveData.hasObservers()){
            mViewModel.trueWordListLiveData.observe(
                this
            ) { result ->
                isLoading = false
                val response = result.getOrNull()
                // The rollback undoes the increment made in onPageSelected. Page 1 is never
                // lowered below 1.
                if ((response == null || response.isFailure) && mViewModel.trueWordPage > 1) {
                    mViewModel.trueWordPage--
                }
                if(response == null){
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (response.isFailure) {
                    showWarnToast(response.msg)
                } else {
                    // A success with null data returns quietly. isLoading is already cleared, so a
                    // later swipe can retry.
                    response.data ?: return@observe
                    initShowAd()

                    val trueWordsList = response.data!!.list

                    // Page 1 replaces the list and later pages append to it; a page already shown
                    // (every resume reloads the current page) replaces its own rows.
                    val pageStart = (mViewModel.trueWordPage - 1) * 20
                    if(list.size > pageStart){
                        list.subList(pageStart, list.size).clear()
                    }
                    list.addAll(trueWordsList)
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
        if(!mViewModel.trueWordsInitLiveData.hasObservers()){
            mViewModel.trueWordsInitLiveData.observe(this){ result ->
                // 真心话页面初始化

                val response = result.getOrNull()
                if(response != null){
                    if(!response.isFailure){
                        response.data ?: return@observe

                        // A positive redCount switches the message icon to the version with a dot.
                        // Zero or less restores the plain icon.
                        val redCount = response.data!!.redCount
                        if(redCount > 0){
                            mBinding.truthMessage.setImageResource(R.mipmap.icon_msg_truth_point)
                        }else{
                            mBinding.truthMessage.setImageResource(R.mipmap.icon_msg_truth)
                        }
                    }
                }
            }
        }
        // The init request runs on every createObserver call, even when the observers were already
        // attached.
        mViewModel.trueWordsInit()
    }

    override fun eventMessageOk(message: EventMessage) {

    }

    private fun initShowAd(){
        // The banner loads into truthAdContainer only when AppHelper allows ads, and only after a
        // successful list response.
        if(AppHelper.isShowAd()){
            val adView = mBinding.truthAdContainer
            BannerAdHelper.loadBannerAd2(this,adView)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * Bound to the layout through mBinding.click in setupViews. Each handler ignores fast repeated
     * clicks.
     */
    inner class ProxyClick{
        fun onTruthNoticeClick(){
            if(ClickHelper.isFastClick()){
                return
            }
            startContainerActivity(TruthNoticeFragment::class.java.canonicalName)
        }
        fun onTruthMenuClick(){
            if(ClickHelper.isFastClick()){
                return
            }
            startContainerActivity(TruthListFragment::class.java.canonicalName)
        }
        fun onCreateTruthClick(){
            if(ClickHelper.isFastClick()){
                return
            }

            // Without loaded user info, the create button does nothing.
            val userInfo = appViewModel.userInfo.value ?: return

            // Only the exact value "1" blocks posting and shows the restriction toast. Empty or
            // other values open CreateTruthFragment.
            if(StringHelper.isNotEmpty(userInfo.prohibitTrueWords) && userInfo.prohibitTrueWords == "1"){
                showWarnToast("真心话发布权限已被限制")
            }else{
                startContainerActivity(CreateTruthFragment::class.java.canonicalName)
            }

        }
        fun onQuestionTruthClick(){
            if(ClickHelper.isFastClick()){
                return
            }
            val currentItem = mBinding.viewPager.currentItem
            // The guard covers an empty list, where currentItem 0 would otherwise index past the
            // end.
            if(currentItem < list.size){
                val item = list[currentItem]
                startActivity(TruthDetailActivity::class.java, Bundle().apply {
                    putString("truthId", item.id)
                })
            }
        }
    }
}
