/*
 * Shows a bottom dialog with a paged grid of gifts, lets the user pick one, and sends it to the
 * target id. loadDataOnce and the tab clicks request a gift list from GiftViewModel. The list
 * observer stores the gifts in mViewModel.list and the balance in mCurrentGold, then initShowView
 * splits the list into pages of 8, each a 4-column RecyclerView, and hands them to the ViewPager.
 * Tapping a gift stores it in mCurrentGift and posts SELECT_GIFT_POSITION, which eventMessageOk
 * handles by marking that gift, rebuilding the pages and jumping to the gift's page. The pay click
 * calls giveGifts, and its observer posts the success events and closes the dialog.
 */
package com.gartenor.febore.ui.view.message

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.R
import com.gartenor.febore.appViewModel
import com.gartenor.febore.adapter.gold.PayGiftAdapter
import com.gartenor.febore.adapter.gold.PayGiftViewPagerAdapter
import com.gartenor.febore.base.BaseDialogFragment
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentGiftBottomBinding
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.conversation.GiftViewModel
import com.gartenor.febore.ui.view.gold.MineGiftFragment
import com.gartenor.febore.ui.view.gold.MineGoldHomeFragment
import com.orhanobut.logger.Logger

class GiftBottomFragment : BaseDialogFragment() {

    companion object {
        /**
         * Bundle key under which newInstance stores the target id and onCreate reads it back.
         */
        private const val ARG_PARAM = "ARG_PARAM"

        @JvmStatic
        fun newInstance(targetId: String) =
            GiftBottomFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM, targetId)
                }
            }
    }

    /**
     * Stays empty until onCreate reads the arguments; it is later passed to giveGifts and put into
     * the success bundle.
     */
    private var targetId: String = ""
    /**
     * Lazy, so the view model is only created on first use, scoped to this fragment and built by
     * InjectorProvider.giftFactory.
     */
    private val mViewModel: GiftViewModel by lazy {
        ViewModelProvider(
            this,
            InjectorProvider.giftFactory
        )[GiftViewModel::class.java]
    }
    private var _binding: FragmentGiftBottomBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val mBinding get() = _binding!!
    /**
     * The gift picked in the grid; a tab switch sets it back to null, and while it is null the pay
     * click sends nothing.
     */
    private var mCurrentGift: ModelResponse.PayGiftInfo? = null
    /**
     * Set to 1 or 2 by the tab clicks and sent to giveGifts as a string; the list request for tab
     * 1 uses "1" and for tab 2 uses "0".
     */
    private var currentTab: Int = 1
    private var mCurrentGold = 0
    /**
     * Price of the selected gift, parsed in eventMessageOk and compared with mCurrentGold in
     * onPayGiftClick.
     */
    private var mGiftGold = 0
    /**
     * One RecyclerView per page of up to 8 gifts; initShowView rebuilds it and each new
     * PayGiftViewPagerAdapter receives it.
     */
    private val listView = ArrayList<RecyclerView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key gives an empty target id.
            targetId = it.getString(ARG_PARAM, "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentGiftBottomBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun loadDataOnce() {
        // The first load asks for list "1", which matches the starting tab value of 1.
        mViewModel.selectGiftList("1")
    }

    override fun initView(savedInstanceState: Bundle?) {
        showDialog(mBinding.root)
        // Data-binding click handlers in the layout call into this ProxyClick instance.
        mBinding.click = ProxyClick()
    }

    override fun createObserver() {
        // The hasObservers guards stop a repeated createObserver call from adding a second
        // observer, which would run each handler twice for one result.
        if (!mViewModel.selectGiftListLiveData.hasObservers()) {
            mViewModel.selectGiftListLiveData.observe(this) {
                // A null value here means the call produced no response, so a generic network
                // error is shown instead.
                val resultMsg = it.getOrNull() as ApiResponse<ModelResponse.GiftInfo>?
                if (null == resultMsg) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }

                if (resultMsg.isFailure()) {
                    showWarnToast(resultMsg.msg)
                    return@observe
                }

                if (null == resultMsg.data) {
                    return@observe
                }

                // The balance is kept as an integer for the price check and shown as the raw
                // server text.
                mCurrentGold = StringHelper.toInteger(resultMsg.data!!.goldNums)
                mBinding.giftNum.text = resultMsg.data!!.goldNums

                // Both lists are cleared before refilling so a tab switch replaces the previous
                // gifts rather than appending; with a null or empty list, initShowView returns
                // early and the ViewPager receives an adapter with no pages.
                mViewModel.list.clear()
                listView.clear()
                if (resultMsg.data!!.list != null) {
                    mViewModel.list.addAll(resultMsg.data!!.list!!)
                }

                initShowView()

                // 设置ViewPager适配器
                mBinding.viewPager1.adapter = PayGiftViewPagerAdapter(listView)
                mBinding.viewPagerIndicator1.setDefaultSize(
                    3, 6,
                    10, 6, 6
                )
                // A fresh list always starts the indicator on the first page.
                mBinding.viewPagerIndicator1.updateUpWithViewPager(
                    mBinding.viewPager1, 0
                )
            }
        }

        if (!mViewModel.myGiftsLiveData.hasObservers()) {
            mViewModel.myGiftsLiveData.observe(this) { }
        }

        if (!mViewModel.giveGiftsLiveData.hasObservers()) {
            mViewModel.giveGiftsLiveData.observe(this) {
                val resultMsg = it.getOrNull() as ApiResponse<Any>?
                if (null == resultMsg) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }

                if (resultMsg.isFailure()) {
                    // Code 301 opens the hint dialog, whose click leads to the gold home screen;
                    // any other failure shows the server message.
                    if (resultMsg.code == 301) {
                        val sayHelloHintFragment = SayHelloHintFragment.newInstance("")
                        sayHelloHintFragment.showNow(mActivity.supportFragmentManager, "SayHelloHintFragment")
                        sayHelloHintFragment.setOnItemClickListener(object : SayHelloHintFragment.OnItemClickListener {
                            override fun setOnItemClick(type: String) {
                                startContainerActivity(MineGoldHomeFragment::class.java.canonicalName)
                            }
                        })
                    }else{
                        showWarnToast(resultMsg.msg)
                    }
                    return@observe
                }

                // The success event carries the gift details only when a gift is still selected;
                // the gold refresh below is posted in either case.
                if (null != mCurrentGift) {
                    val bundle = Bundle().apply {
                        putString("giftName", mCurrentGift!!.gift)
                        putString("giftUrl", mCurrentGift!!.giftFile)
                        putString("giftJson", mCurrentGift!!.giftUrl)
                        putString("giftId", mCurrentGift!!.giftValue)
                        putString("targetId", targetId)
                    }
                    EventBusHelper.postBundleOk("SEND_GIFT_SUCCESS", bundle)
                }

                EventBusHelper.postOk("REFRESH_PROFILE_GOLD")
                // The dialog closes after every successful send.
                dismissDialog(mBinding.root)
            }
        }
    }

    private fun initShowView() {
        val size = mViewModel.list.size
        if (size <= 0) {
            return
        }

        listView.clear()
        // Rounds up: 16 gifts give 2 pages, and 17 give 16/8 + 1 = 3 pages.
        val zu = if (size % 8 == 0) {
            size / 8
        } else {
            (size / 8) + 1
        }

        for (t in 0 until zu) {
            val listTem = ArrayList<ModelResponse.PayGiftInfo>()
            for (k in 0 until 8) {
                // Guards the last, partial page: with 17 gifts, page t = 2 takes only index 16.
                if (size > (t * 8 + k)) {
                    listTem.add(mViewModel.list[(t * 8 + k)])
                }
            }

            // Each page fills the ViewPager.
            val sessionList = RecyclerView(mActivity).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            listView.add(sessionList)

            val adapter = PayGiftAdapter(listTem)
            // Four columns, so a full page of 8 shows as two rows of four.
            sessionList.init(
                GridLayoutManager(mActivity, 4),
                adapter
            )
            adapter.setOnItemClickListener(object : PayGiftAdapter.OnItemClickListener {
                override fun setOnItemClick(item: ModelResponse.PayGiftInfo) {
                    mCurrentGift = item
                    // indexOf searches the whole list, so the posted position is the gift's global
                    // index rather than its index within the page, and it is the first element
                    // equal to item.
                    val position = mViewModel.list.indexOf(item)
                    EventBusHelper.postIntOk("SELECT_GIFT_POSITION",position)
                }
            })
        }
    }

    override fun eventMessageOk(message: EventMessage) {
        when (message.type) {
            "SELECT_GIFT_POSITION" -> {
                val position = (message.intMsg)
                // Clearing every status first leaves exactly one gift with status 1; a position
                // outside the list throws here.
                for (item in mViewModel.list) {
                    item.status = 0
                }
                mViewModel.list[position].status = 1
                mGiftGold = StringHelper.toInteger(mViewModel.list[position].goldNums)

                // The pages are rebuilt from the updated list, so the new adapters show the
                // changed status values.
                initShowView()

                // 设置ViewPager适配器
                mBinding.viewPager1.adapter = PayGiftViewPagerAdapter(listView)
                mBinding.viewPagerIndicator1.setDefaultSize(
                    3, 6,
                    10, 6, 6
                )

                // Page is 1-based here: position 7 gives (8/8)+0 = 1, position 8 gives (9/8)+1 =
                // 2. The ViewPager and the indicator below both get page - 1, the 0-based index.
                val page = (position + 1) / 8 + if ((position + 1) % 8 == 0) {
                    0
                } else {
                    1
                }

                mBinding.viewPager1.currentItem = page - 1
                mBinding.viewPagerIndicator1.updateUpWithViewPager(
                    mBinding.viewPager1, page - 1
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no reference to the destroyed view hierarchy.
        _binding = null
    }

    inner class ProxyClick {
        fun onDismissClick() {
            dismissDialog(mBinding.root)
        }

        fun onGiftClick() {
            startContainerActivity(MineGiftFragment::class.java.canonicalName)
        }

        fun onGoldHomeClick() {
            startContainerActivity(MineGoldHomeFragment::class.java.canonicalName)
        }

        /**
         * Selecting a tab clears the current gift, restyles the two tab labels and reloads the
         * list, whose observer redraws the grid.
         */
        fun onSelectTabClick(type: Int) {
            currentTab = type
            mCurrentGift = null
            when (type) {
                1 -> {
                    mBinding.giftTab1.setTextColor(AppHelper.getColors(R.color.textColorBlueNew))
                    mBinding.giftTab2.setTextColor(AppHelper.getColors(R.color.textColorGray))
                    mBinding.giftTab1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19F)
                    mBinding.giftTab2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                    mBinding.giftTab1.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    mBinding.giftTab2.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    mViewModel.selectGiftList("1")
                }

                2 -> {
                    mBinding.giftTab1.setTextColor(AppHelper.getColors(R.color.textColorGray))
                    mBinding.giftTab2.setTextColor(AppHelper.getColors(R.color.textColorBlueNew))
                    mBinding.giftTab1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                    mBinding.giftTab2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19F)
                    mBinding.giftTab1.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    mBinding.giftTab2.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    mViewModel.selectGiftList("0")
                }
            }
        }

        fun onPayGiftClick() {
            Logger.d("mCurrentGold:$mCurrentGold , mGiftGold:$mGiftGold")
            // When currentTab is 0, a zero balance or one below the gift price opens the hint
            // dialog and stops: a balance of 5 and a price of 10 opens it.
            if (currentTab == 0) {
                if (mCurrentGold == 0 || mCurrentGold < mGiftGold) {
                    val sayHelloHintFragment = SayHelloHintFragment.newInstance("", )
                    sayHelloHintFragment.showNow(
                        mActivity.supportFragmentManager,
                        "SayHelloHintFragment"
                    )
                    sayHelloHintFragment.setOnItemClickListener(object :
                        SayHelloHintFragment.OnItemClickListener {
                        override fun setOnItemClick(type: String) {
                            startContainerActivity(MineGoldHomeFragment::class.java.canonicalName)
                        }
                    })
                    return
                }

                val userId = appViewModel.userId.value.toString()
                // Nothing is sent and nothing is shown when the user id is empty or no gift is
                // selected.
                if (StringHelper.isNotEmpty(userId) && null != mCurrentGift) {
                    mViewModel.giveGifts(
                        userId,
                        mCurrentGift!!.id,
                        targetId,
                        currentTab.toString()
                    )
                }
            } else {
                // This branch sends without the balance check done above.
                val userId = appViewModel.userId.value.toString()
                if (StringHelper.isNotEmpty(userId) && null != mCurrentGift) {
                    mViewModel.giveGifts(
                        userId,
                        mCurrentGift!!.id,
                        targetId,
                        currentTab.toString()
                    )
                }
            }
        }
    }
}
