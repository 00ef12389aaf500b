/*
 * Hosts a two-page home screen (conversations, then friends) with a tab strip linked to a
 * ViewPager2, and keeps the title-bar notice icon in step with unread friend and group
 * applications. initView builds the pages and tabs, wires the title clicks and starts the first
 * notice load. Later reloads come from event-bus messages, and each load answers through
 * ContactsViewModel callbacks. Each load asks for friend applications first and group applications
 * second, and both steps write the shared numberNotice before the icon is set. All view access
 * goes through _binding, which exists only between onCreateView and onDestroyView.
 */
package com.gartenor.febore.ui.view.home

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.TabLayoutHelper
import com.selsavel.tools.utils.view.TabLayoutHelper.addTabs
import com.selsavel.tools.utils.view.TabLayoutHelper.removeLongToast
import com.selsavel.tools.utils.view.TabLayoutHelper.setUpWithViewPager2
import com.selsavel.tools.utils.view.init
import com.selsavel.tools.utils.view.setGone
import com.selsavel.tools.utils.view.setVisible
import com.gartenor.febore.R
import com.gartenor.febore.adapter.ViewPagerFragmentAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.databinding.FragmentHomeBinding
import com.gartenor.febore.helper.tuikit.TUIGroupHelper
import com.gartenor.febore.helper.tuikit.TUIUserHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.contacts.ContactsViewModel
import com.gartenor.febore.ui.view.message.ConversationFragment
import com.gartenor.febore.ui.view.scan.ScanFragment
import com.gartenor.febore.ui.view.search.SearchAddFriendFragment
import com.gartenor.febore.ui.view.search.SearchChannelFragment
import com.gartenor.febore.ui.view.search.SearchFragment
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult
import com.tencent.imsdk.v2.V2TIMGroupApplicationResult

class HomeFragment : BaseFragment() {

    private var _binding: FragmentHomeBinding? = null

    private var numberNotice: Int = 0
    /**
     * Throws whenever _binding is null, so it may only be read between onCreateView and
     * onDestroyView; asynchronous callbacks check _binding instead of using this.
     */
    private val mBinding get() = _binding!!
    /**
     * list and mListTab pair by index: page i gets tab title i.
     */
    private val list = ArrayList<Fragment>()
    private val mListTab = ArrayList<String>()

    private var mainMorePopupWindow: MainMorePopupWindow? = null

    /**
     * Created on first use and scoped to this fragment, not to its view, through the factory from
     * InjectorProvider.
     */
    private val mViewModel: ContactsViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.contactsFactory)[ContactsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setStatusBarDarkMode()
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Both lists are cleared first, so if initView runs again the pages and tabs are not
        // appended twice.
        list.clear()
        list.add(ConversationFragment())
        list.add(FriendListFragment())
        mListTab.clear()
        mListTab.add("消息")
        mListTab.add("好友")
        mBinding.tabLayout.addTabs(
            mListTab,
            Color.BLACK,
            16f,
            Color.BLACK,
            18f
        )
        val adapter = ViewPagerFragmentAdapter(mActivity, list)
        mBinding.viewPager.init(adapter, 3, false)
        mBinding.tabLayout.removeLongToast()
        // Linked only after the tabs exist and the pager has its adapter, so both sides already
        // hold the same two items.
        mBinding.tabLayout.setUpWithViewPager2(
            mBinding.viewPager,
            true,
            18f,
            16f,
            Color.BLACK
        )
        loadData()

        mBinding.titleSearch.setOnClickListener {
            startContainerActivity(SearchFragment::class.java.canonicalName)
        }

        mBinding.titleNotify.setOnClickListener {
            startContainerActivity(NewNoticeFragment::class.java.canonicalName)
        }

        // Page 0 (conversations) hides homeLine; any other page shows it.
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                if(position == 0){
                    mBinding.homeLine.setGone()
                }else{
                    mBinding.homeLine.setVisible()
                }
            }
        })

    }

    private fun initMorePopupWindow() {
        mainMorePopupWindow = MainMorePopupWindow(mActivity!!)
        mainMorePopupWindow!!.setOnItemClickListener(object : MainMorePopupWindow.OnItemClickListener {
            override fun setOnOrderChannelClick() {
                startContainerActivity(SearchChannelFragment::class.java.canonicalName)
            }

            override fun setOnCreateChannelClick() {
            }

            override fun setOnAddFriendClick() {
                startContainerActivity(SearchAddFriendFragment::class.java.canonicalName)
            }

            override fun setOnScanClick() {
                startContainerActivity(ScanFragment::class.java.canonicalName)
            }

        })
    }

    /**
     * Starts the friend-then-group chain; the icon changes only when the group callback returns.
     */
    private fun loadData() {
        mViewModel.getFriendAppList(listenerFriend)
    }

    // Notice count = unread friend applications, then unread group applications are added on top
    private val listenerFriend = object : TUIUserHelper.GetFriendAppListListener {
        // Replaces the count with the friend unread count, e.g. 2, then requests group
        // applications so listenerGroup can add its own count.
        override fun onSuccess(result: V2TIMFriendApplicationResult) {
            numberNotice = 0
            numberNotice = result.unreadCount
            mViewModel.getGroupAppList(listenerGroup)
        }

        override fun onError(code: Int, msg: String) {
            // On failure numberNotice keeps the value from the previous load, and the group
            // request still runs so the icon is refreshed.
            mViewModel.getGroupAppList(listenerGroup)
        }
    }

    private val listenerGroup = object : TUIGroupHelper.GetGroupAddListListener {
        override fun onSuccess(result: V2TIMGroupApplicationResult) {
            // This callback is asynchronous and may arrive after onDestroyView; returning here
            // avoids mBinding, which would throw.
            if(_binding == null){
                return
            }
            // Example: 2 friend plus 1 group unread gives 3 and the point icon; 0 plus 0 gives the
            // plain icon.
            numberNotice += result.unreadCount
            if(numberNotice > 0){
                mBinding.titleNotify.setImageResource(R.mipmap.icon_msg_notify_point)
            }else{
                mBinding.titleNotify.setImageResource(R.mipmap.icon_msg_notify)
            }
        }

        // With no group count, the icon reflects only what numberNotice already holds.
        override fun onError(code: Int, msg: String) {
            if(_binding == null){
                return
            }
            if(numberNotice > 0){
                mBinding.titleNotify.setImageResource(R.mipmap.icon_msg_notify_point)
            }else{
                mBinding.titleNotify.setImageResource(R.mipmap.icon_msg_notify)
            }
        }
    }

    override fun createObserver() {
    }

    override fun onResume() {
        super.onResume()
        // Posted on every resume, including each return from a screen opened by the title buttons.
        EventBusHelper.postOk("CONVERSATION_TOP_AD")
    }


    /**
     * Types are matched as exact strings, and unknown types are ignored; MAIN_RELEASE_SELECT_TAB1
     * also scrolls to page 0 with animation before reloading.
     */
    override fun eventMessageOk(message: EventMessage) {
        when(message.type){
            "REFRESH_CHANNEL_NOTICE" -> {
                loadData()
            }
            "MAIN_RELEASE_SELECT_TAB1" -> {
                mBinding.viewPager.setCurrentItem(0, true)
                loadData()
            }
            "refresh_friend_notice" -> {
                loadData()
            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The _binding null checks in listenerGroup depend on the binding being dropped here.
        _binding = null
    }


}
