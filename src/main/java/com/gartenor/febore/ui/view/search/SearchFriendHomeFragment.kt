/*
 * Shows the profile page of a user found by search, built from a JSON string passed in the
 * fragment arguments and parsed once into a SelectAddFriend. initView reads the binding, so it
 * relies on onCreateView having run first. It starts a friend-relation check, wires the title menu
 * and fills the views from the parsed profile. Remark edits arrive as event messages and are sent
 * both through the view model and to the contacts helper, and the view model's result LiveData
 * updates the name fields on success. Layout clicks go through ProxyClick, which opens other
 * screens with bundles built from the same profile.
 */
package com.gartenor.febore.ui.view.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.selsavel.tools.utils.JsonHelper
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.setGone
import com.selsavel.tools.utils.view.setVisible
import com.gartenor.febore.R
import com.gartenor.febore.appViewModel
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentSearchFriendHomeBinding
import com.gartenor.febore.helper.glide.GlideHelper
import com.gartenor.febore.helper.tuikit.TUIContactsHelper
import com.gartenor.febore.helper.tuikit.listener.CheckFriendListener
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.search.SearchFriendHomeViewModel
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils

class SearchFriendHomeFragment : BaseFragment() {

    private val mViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.getSearchFriendHomeFactory()).get(
            SearchFriendHomeViewModel::class.java)
    }

    private var _binding: FragmentSearchFriendHomeBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException because _binding is null.
     */
    private val mBinding get() = _binding!!

    /**
     * Written asynchronously by the relation check in initView, so it may still be false right
     * after the view is set up.
     */
    private var isFriend = false

    /**
     * If the argument is missing, Kotlin's toString on a null String gives the text "null", and
     * that text is what reaches the emptiness check below.
     */
    private val mFriendInfoContent by lazy { arguments?.getString("friendInfo").toString() }
    /**
     * Parsed only on first access and then reused; it stays null when StringHelper reports the
     * content as empty.
     */
    private val mFriendInfo by lazy {
        if (StringHelper.isEmpty(mFriendInfoContent)) {
            null
        } else {
            Gson().fromJson(
                mFriendInfoContent,
                ModelResponse.SelectAddFriend::class.java
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSearchFriendHomeBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
        // The !! makes a parsable friendInfo argument a precondition of this screen. The callback
        // runs later, and only relationType 3 counts as a friend.
        TUIContactsHelper.checkFriend(mFriendInfo!!.userId, object : CheckFriendListener {
            override fun onSuccess(relationType: Int) {
                isFriend = relationType == 3
            }
        })

        // The menu opens the friend settings screen for this user id and does nothing when no
        // profile was parsed.
        mBinding.searchFriendHomeTitleView.setOnMenuClickListener {
            if (mFriendInfo != null) {
                val bundle = Bundle()
                bundle.putString("friendUid", mFriendInfo!!.userId)
                startContainerActivity(
                    FriendSettingFragment::class.java.canonicalName,
                    bundle
                )
            }
        }
        initSetData()
    }

    private fun initSetData() {
        if (mFriendInfo == null) {
            return
        }

        // Hides the add-friend button when the profile belongs to the signed-in user.
        if (mFriendInfo?.userId == appViewModel.userId.value) {
            mBinding.searchFriendHomeAddFriend.setGone()
        } else {
            mBinding.searchFriendHomeAddFriend.setVisible()
        }

        //如果头像Url为空，则加载默认头像，反之则从网络加载
        if (StringHelper.isEmpty(mFriendInfo?.userHead.toString())) {
            mBinding.searchFriendHomeAvatar.setImageResource(R.mipmap.icon_girl_avatar)
        } else {
            GlideHelper.loadCircleAvatar(
                mBinding.searchFriendHomeAvatar,
                AppConfig.getThumbnailAvatar(mFriendInfo?.userHead.toString())
            )
        }

        mBinding.searchFriendHomeId.text = "ID：${mFriendInfo?.codeId}"

        // Builds the location text. When both names are present it joins them, so "A" and "B" give
        // "A - B". When only one is present it uses that one, and when neither is present it uses
        // the unknown placeholder. With no provinceCity object it is empty, so the line ends in
        // "sex | age | ".
        val provinceCityName = if (mFriendInfo!!.provinceCity != null) {
            val provinceCity = mFriendInfo!!.provinceCity!!
            val provinceName = provinceCity.provinceName
            val cityName = provinceCity.cityName
            if (StringHelper.isNotEmpty(provinceName) && StringHelper.isNotEmpty(cityName)) {
                "$provinceName - $cityName"
            } else if (StringHelper.isNotEmpty(provinceName)) {
                provinceName
            } else if (StringHelper.isNotEmpty(cityName)) {
                cityName
            } else {
                "位置：未知"
            }
        } else ""

        val sex = if (StringHelper.isEmpty(mFriendInfo?.sex.toString())) {
            "性别：未知"
        } else {
            mFriendInfo?.sex.toString()
        }
        val age = if (StringHelper.isEmpty(mFriendInfo?.age.toString())) {
            "年龄：未知"
        } else {
            "${mFriendInfo?.age}岁"
        }
        mBinding.searchFriendHomeSexAgeAddress.text = "$sex | $age | $provinceCityName"

        //个性签名设置
        if (StringHelper.isEmpty(mFriendInfo?.sign.toString())) {
            mBinding.searchFriendHomeSign.setText("TA很懒，还没写签名哦...")
        } else {
            mBinding.searchFriendHomeSign.text = mFriendInfo?.sign.toString()
        }


        // A remark becomes the main name and the real nickname is shown beneath it with a prefix.
        // The remark is also stored in the view model, which is where the result handler in
        // createObserver reads it.
        if (StringHelper.isNotEmpty(mFriendInfo?.remarks)) {
            mViewModel.friendRemark.set(mFriendInfo?.remarks)
            mBinding.searchFriendHomeRemarkNickname.text = mFriendInfo?.remarks
            mBinding.searchFriendHomeNickname.visibility = View.VISIBLE
            mBinding.searchFriendHomeNickname.text = "昵称：${mFriendInfo?.userName}"
        } else {
            mBinding.searchFriendHomeRemarkNickname.text = mFriendInfo?.userName
            mBinding.searchFriendHomeNickname.visibility = View.GONE
            mBinding.searchFriendHomeNickname.text = "昵称："
        }

    }

    override fun createObserver() {
        // The ViewModel can outlive the fragment's view, so this guard stops a second observer
        // from being attached when createObserver runs again.
        if (!mViewModel.friendSetRemarksLiveData.hasObservers()) {
            mViewModel.friendSetRemarksLiveData.observe(this) { result ->
                val response = result.getOrNull()
                if (response == null) {
                    showWarnToast(R.string.net_error)
                } else if (response.isFailure()) {
                    showWarnToast(response.msg)
                } else {
                    // On success, the remark held in friendRemark is copied into the parsed
                    // profile, so a later onAddFriendClick passes the updated remark.
                    mFriendInfo?.remarks = mViewModel.friendRemark.get()
                    mBinding.searchFriendHomeNickname.visibility = View.VISIBLE
                    mBinding.searchFriendHomeNickname.text = "昵称：${mFriendInfo?.userName}"
                    mBinding.searchFriendHomeRemarkNickname.text = mViewModel.friendRemark.get()
                }
            }
        }
    }

    override fun eventMessageOk(message: EventMessage) {
        when (message.type) {
            "add_friend_remark" -> {
                // The remark is stored before the requests so the observer in createObserver can
                // read it when the server result arrives.
                val remark = message.stringMsg
                mViewModel.friendRemark.set(remark)

                //添加备注
                mViewModel.setFriendSetRemarks(mFriendInfo?.userId.toString(), remark)
                TUIContactsHelper.addFriendRemark(mFriendInfo?.userId.toString(), remark)
            }

            "get_friend_info_success" -> {
                initRefreshFriendView()
            }

            "add_friend_success" -> {
                // The button is hidden only when the event's id matches this profile's user id; an
                // event for any other id shows it.
                if (message.stringMsg == mFriendInfo?.userId.toString()) {
                    mBinding.searchFriendHomeAddFriend.visibility = View.GONE
                } else {
                    mBinding.searchFriendHomeAddFriend.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun initRefreshFriendView() {
        // This assumes the view model has filled currentFriendInfo before the success event is
        // posted, and it throws otherwise. A non-empty friend remark takes priority over the
        // nickname.
        val friendInfo = mViewModel.currentFriendInfo!!
        val userProfile = friendInfo.friendInfo.userProfile
        if (StringHelper.isEmpty(friendInfo.friendInfo.friendRemark)) {
            mBinding.searchFriendHomeRemarkNickname.text = userProfile.nickName
            mBinding.searchFriendHomeNickname.visibility = View.GONE
        } else {
            mBinding.searchFriendHomeNickname.visibility = View.VISIBLE
            mBinding.searchFriendHomeRemarkNickname.text = friendInfo.friendInfo.friendRemark
            mBinding.searchFriendHomeNickname.text = "昵称：${userProfile.nickName}"
        }
    }
    
    /**
     * Declared inner so its handlers can read the fragment's parsed profile and start activities.
     * It is bound into the layout through mBinding.click in initView.
     */
    inner class ProxyClick {

        fun onAddFriendClick() {
            if (mFriendInfo != null) {
                val bundle = Bundle()
                // When remarks is null, an empty value is passed to the next screen.
                bundle.putString("remark", mFriendInfo?.remarks ?: "")
                bundle.putString("friendUid", mFriendInfo?.userId.toString())
                startContainerActivity(
                    AddFriendFragment::class.java.canonicalName,
                    bundle
                )
            }
        }

        fun onCommonChannelClick() {
            val bundle = Bundle()
            // The common group list is serialized to JSON for CommonGroupFragment. The !! means
            // this handler needs a parsed profile.
            bundle.putString("channelList", JsonHelper.beanToJson(mFriendInfo!!.groupList))
            startContainerActivity(
                CommonGroupFragment::class.java.canonicalName,
                bundle
            )
        }

        fun onAddFriendRemarkClick() {
            // The dialog is shown on the activity's fragment manager under a fixed tag.
            val addFriendRemarkDialog = AddFriendRemarkDialog.newInstance()
            addFriendRemarkDialog.show(mActivity.supportFragmentManager, "AddFriendRemarkDialog")
        }

        fun onFriendChatClick() {
            if (mFriendInfo != null) {
                // The chat activity is started only from the listener's onSuccess, once the view
                // model hands back a conversation for this user id.
                mViewModel.getConversation(mFriendInfo!!.userId,
                    object : SearchFriendHomeViewModel.GetConversationListener {
                        override fun onSuccess(v2TIMConversation: V2TIMConversation) {
                            TUIConversationUtils.startChatActivity(
                                mActivity as Context?,
                                v2TIMConversation
                            )
                        }
                    })
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released, and any later mBinding access
        // throws.
        _binding = null
    }

}
