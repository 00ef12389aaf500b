/*
 * Settings screen for one other user, identified by the "friendUid" argument, with rows to report
 * them, delete the friendship, toggle the blacklist and set two visibility switches. initView asks
 * the IM helpers whether the user is a friend and whether they are blacklisted, then wires the
 * switches. loadDataOnce fetches the stored permission flags, and createObserver applies them to
 * the switches. After each successful switch change, the fragment fetches the flags again, so the
 * switches show the stored values. The flags isFriend and isInBlackLists are written only by
 * asynchronous callbacks.
 */
package com.gartenor.febore.ui.view.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.setGone
import com.selsavel.tools.utils.view.setVisible
import com.gartenor.febore.R
import com.gartenor.febore.appViewModel
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentFriendSettingBinding
import com.gartenor.febore.helper.tuikit.TUIContactsHelper
import com.gartenor.febore.helper.tuikit.TUIUserHelper
import com.gartenor.febore.helper.tuikit.listener.AddToBlackListener
import com.gartenor.febore.helper.tuikit.listener.CheckFriendListener
import com.gartenor.febore.helper.tuikit.listener.DeleteFriendListener
import com.gartenor.febore.helper.tuikit.listener.GetBlackListListener
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.search.FriendSettingViewModel
import com.gartenor.febore.ui.view.profile.ReportFragment
import com.tencent.imsdk.v2.V2TIMFriendInfo

class FriendSettingFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = FriendSettingFragment()
    }

    /**
     * Set in onCreateView and cleared in onDestroyView. mBinding throws outside that window, which
     * is why the asynchronous callbacks use _binding?.
     */
    private var _binding: FragmentFriendSettingBinding? = null
    private val mBinding get() = _binding!!
    /**
     * If arguments are missing or the key is absent, toString on null gives the text "null", not a
     * Kotlin null.
     */
    private val friendUid: String by lazy {
        arguments?.getString("friendUid").toString()
    }
    /**
     * Created on first use, scoped to this fragment, and built through the factory from
     * InjectorProvider.
     */
    private val mViewModel: FriendSettingViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.getFriendSettingFactory())[FriendSettingViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFriendSettingBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun loadDataOnce() {
        // The answer arrives in dynamicPermissionsLiveData and is handled in createObserver. A
        // null user id is sent as "null".
        mViewModel.dynamicPermissions(appViewModel.userId.value.toString(), friendUid)
    }

    /**
     * Assigned to the binding's click variable in initView, so the layout calls these methods.
     */
    inner class ProxyClick {
        //举报
        fun onReportClick() {
            val bundle = Bundle()
            // ReportFragment receives the type "1" and the friend's uid, and is opened inside a
            // container activity.
            bundle.putString("type", "1")
            bundle.putString("typeId", friendUid)
            startContainerActivity(ReportFragment::class.java.canonicalName!!, bundle)
        }

        //删除
        fun onDeleteClick() {
            // The IM friendship is removed first. Only its success callback triggers the
            // server-side delFriend, the toast, the event broadcast and closing the screen.
            TUIContactsHelper.deleteFriend(friendUid, object : DeleteFriendListener {
                override fun onDeleteSuccess() {
                    mViewModel.delFriend(friendUid)
                    showSuccessToast("删除好友成功")
                    EventBusHelper.postOk("delete_friend_success")
                    // The screen closes without waiting for delFriend. The delFriendLiveData
                    // observer would also call finish on success.
                    mActivity.finish()
                }
            })
        }
    }



    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
        // Only result type 3 counts as a friend. For example, 3 shows the delete row, while 1
        // hides it.
        TUIContactsHelper.checkFriend(friendUid, object : CheckFriendListener {
            override fun onSuccess(type: Int) {
                isFriend = type == 3
                if (isFriend) {
                    _binding?.itemLayoutDeleteFriend?.setVisible()
                } else {
                    _binding?.itemLayoutDeleteFriend?.setGone()
                }
            }
        })
        // The blacklist state arrives asynchronously, so isInBlackLists stays false until it does.
        showFriendSetting()
        initClick()
    }

    private fun initClick() {
        // The direction is chosen from the cached isInBlackLists, not from the switch. Both calls
        // share addToBlackListener, which writes back the resulting state.
        mBinding.friendSettingBlackList.setOnSwitchClick {
            if (isInBlackLists) {
                TUIUserHelper.removeFromBlackList(friendUid, addToBlackListener)
            } else {
                TUIUserHelper.addToBlackList(friendUid, addToBlackListener)
            }

        }
        // The switch is read after the click. Checked sends "1", unchecked sends "0", and the
        // reply comes through setDynamicPermissionsLiveData1.
        mBinding.itemLayoutWatch1.setOnSwitchClick {
            val checked = mBinding.itemLayoutWatch1.getSwitchChecked()
            val uid = appViewModel.userId.value.toString()
            if (checked) {
                mViewModel.setDynamicPermissions1(uid, friendUid, "1")
            } else {
                mViewModel.setDynamicPermissions1(uid, friendUid, "0")
            }
        }
        mBinding.itemLayoutWatch2.setOnSwitchClick {
            val checked = mBinding.itemLayoutWatch2.getSwitchChecked()
            val uid = appViewModel.userId.value.toString()
            if (checked) {
                mViewModel.setDynamicPermissions2(uid, friendUid, "1")
            } else {
                mViewModel.setDynamicPermissions2(uid, friendUid, "0")
            }
        }
    }

    /**
     * Written only by the checkFriend, getBlackList and addToBlackListener callbacks.
     */
    private var isFriend = false
    private var isInBlackLists = false
    private fun showFriendSetting() {
        TUIUserHelper.getBlackList(object : GetBlackListListener {
            override fun onGetListSuccess(list: ArrayList<V2TIMFriendInfo>) {
                if (list.isNotEmpty()) {
                    // For example, with blacklist IDs A and B and friendUid B, this gives true and
                    // checks the switch.
                    isInBlackLists = list.firstOrNull { it.userID == friendUid } != null
                    _binding?.friendSettingBlackList?.setSwitchChecked(isInBlackLists)
                } else {
                    isInBlackLists = false
                    _binding?.friendSettingBlackList?.setSwitchChecked(false)
                }
            }

            // On error, isInBlackLists and the switch keep their current values.
            override fun onGetError() {

            }

        })
    }

    /**
     * addResultSuccess reports the state after the call, so one listener serves both adding and
     * removing.
     */
    private val addToBlackListener = object : AddToBlackListener {
        override fun addResultSuccess(isInBlackList: Boolean) {
            isInBlackLists = isInBlackList
            _binding?.friendSettingBlackList?.setSwitchChecked(isInBlackLists)
        }

        override fun addResultError() {
        }

    }

    override fun createObserver() {
        // The hasObservers guard stops a second observer from being attached if this method runs
        // again. These observers are tied to the fragment itself, not to its view.
        if (!mViewModel.setDynamicPermissionsLiveData1.hasObservers()) {
            mViewModel.setDynamicPermissionsLiveData1.observe(this) { result ->
                val response = result.getOrNull()
                when {
                    // A null value means the call itself failed, which shows the network error. A
                    // failed response shows the server message, and success reloads the flags.
                    response == null -> showWarnToast(R.string.net_error)
                    response.isFailure() -> showWarnToast(response.msg)
                    else -> {
                        initDynamic(response)
                    }
                }
            }
        }
        if (!mViewModel.setDynamicPermissionsLiveData2.hasObservers()) {
            mViewModel.setDynamicPermissionsLiveData2.observe(this) { result ->
                val response = result.getOrNull()
                when {
                    response == null -> showWarnToast(R.string.net_error)
                    response.isFailure() -> showWarnToast(response.msg)
                    else -> {
                        initDynamic(response)
                    }
                }
            }
        }
        if (!mViewModel.dynamicPermissionsLiveData.hasObservers()) {
            mViewModel.dynamicPermissionsLiveData.observe(this) { result ->
                val response = result.getOrNull()
                when {
                    // Failures here are silent, and the switches keep their current state.
                    response == null -> {}
                    response.isFailure() -> {}
                    else -> {
                        // Returns only from this lambda, leaving the switches unchanged.
                        val data = response.data ?: return@observe
                        val dontHisMe = data.dontHisMe
                        val dontHisMy = data.dontHisMy
                        // Only "1" turns a switch on. Any other value, null included, turns it
                        // off.
                        mBinding.itemLayoutWatch1.setSwitchChecked(dontHisMe == "1")
                        mBinding.itemLayoutWatch2.setSwitchChecked(dontHisMy == "1")
                    }
                }
            }
        }
        if (!mViewModel.delFriendLiveData.hasObservers()) {
            mViewModel.delFriendLiveData.observe(this) { result ->
                val response = result.getOrNull()
                when {
                    response == null -> {}
                    response.isFailure() -> {}
                    else -> {
                        mActivity.finish()
                    }
                }
            }
        }
    }

    /**
     * The response is not read. The flags are fetched again so both switches reflect what the
     * server stored.
     */
    private fun initDynamic(response: ApiResponse<ModelResponse.DynamicPermissions>) {
        //重新加载状态
        mViewModel.dynamicPermissions(appViewModel.userId.value.toString(), friendUid)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views. Later callbacks see null through _binding?.
        _binding = null
    }

    /**
     * Event messages are received but need no handling here.
     */
    override fun eventMessageOk(message: EventMessage) {

    }
}
