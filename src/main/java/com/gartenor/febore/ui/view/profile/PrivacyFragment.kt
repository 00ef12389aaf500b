/*
 * Privacy settings screen with three switches and links to the block list and the
 * dynamic-visibility screens. Switch 1 shows the add-friend verification setting read through
 * TUIUserHelper and toggles it there, keeping the last reply in isNeedAllow. Switches 2 and 3 flip
 * the addMyPhone and addMyCodeId flags held in PrivacyViewModel, and each sends all three flags
 * through updateUserInfo. A successful update calls userTwoObject to reload the user. The reloaded
 * user is cached, published to appViewModel.userInfo and passed back through initShowSwitch, which
 * repaints the switches from the new data.
 */
package com.gartenor.febore.ui.view.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.R
import com.gartenor.febore.appViewModel
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.databinding.FragmentPrivacyBinding
import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.helper.tuikit.TUIUserHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.profile.PrivacyViewModel
import kotlin.jvm.JvmStatic

class PrivacyFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = PrivacyFragment()
    }

    /**
     * Built lazily through the injector factory on first access and scoped to this fragment, so
     * every access reaches the same ViewModel and the same observable flags.
     */
    private val mViewModel: PrivacyViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.getPrivacyFactory()).get(
            PrivacyViewModel::class.java
        )
    }
    private var _binding: FragmentPrivacyBinding? = null
    val mBinding: FragmentPrivacyBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPrivacyBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Gives the layout's data binding a ProxyClick instance to call for the block-list and
        // dynamic-visibility taps.
        mBinding.click = ProxyClick()
        // initShowSwitch also sets switch 1 from addNeedCheck, so whichever of the two writes
        // happens last decides what switch 1 shows.
        TUIUserHelper.getAddFriendWay(object : TUIUserHelper.GetAddFriendWayListener {
            override fun onSuccess(isNeed: Boolean) {
                isNeedAllow = isNeed
                mBinding.mItemLayout1.setSwitchChecked(isNeed)
            }
        })
        initShowSwitch()
        // The switch is not flipped on tap; it sends the negation of isNeedAllow and shows
        // whatever state the reply reports.
        mBinding.mItemLayout1.setOnSwitchClick {
            TUIUserHelper.updateAddFriendWay(
                !isNeedAllow,
                object : TUIUserHelper.GetAddFriendWayListener {
                    override fun onSuccess(isNeed: Boolean) {
                        isNeedAllow = isNeed
                        mBinding.mItemLayout1.setSwitchChecked(isNeed)
                    }
                })
        }
        mBinding.mItemLayout2.setOnSwitchClick {
            // Flips only the phone flag: "1" becomes "0" and any other value becomes "1", while
            // the current addNeedCheck and addMyCodeId values go along unchanged.
            if (mViewModel.addMyPhone.get() == "1") {
                mViewModel.updateUserInfo(mViewModel.addNeedCheck.get(), "0", mViewModel.addMyCodeId.get())
            } else {
                mViewModel.updateUserInfo(mViewModel.addNeedCheck.get(), "1", mViewModel.addMyCodeId.get())
            }
        }
        mBinding.mItemLayout3.setOnSwitchClick {
            if (mViewModel.addMyCodeId.get() == "1") {
                mViewModel.updateUserInfo(mViewModel.addNeedCheck.get(), mViewModel.addMyPhone.get(), "0")
            } else {
                mViewModel.updateUserInfo(mViewModel.addNeedCheck.get(), mViewModel.addMyPhone.get(), "1")
            }
        }
    }

    /**
     * Maps a stored flag that is empty or "0" to a checked switch and stored "0"; any other value
     * maps to an unchecked switch and is normalised to "1". If userInfo is null nothing changes.
     * For example, an addMyPhone of "2" leaves switch 2 off and stores "1".
     */
    private fun initShowSwitch() {
        appViewModel.userInfo.value?.let {
            if (StringHelper.isEmpty(it.addNeedCheck) || it.addNeedCheck == "0") {
                mBinding.mItemLayout1.setSwitchChecked(true)
                mViewModel.addNeedCheck.set("0")
            } else {
                mBinding.mItemLayout1.setSwitchChecked(false)
                mViewModel.addNeedCheck.set("1")
            }
            if (StringHelper.isEmpty(it.addMyPhone) || it.addMyPhone == "0") {
                mBinding.mItemLayout2.setSwitchChecked(true)
                mViewModel.addMyPhone.set("0")
            } else {
                mBinding.mItemLayout2.setSwitchChecked(false)
                mViewModel.addMyPhone.set("1")
            }
            if (StringHelper.isEmpty(it.addMyCodeId) || it.addMyCodeId == "0") {
                mBinding.mItemLayout3.setSwitchChecked(true)
                mViewModel.addMyCodeId.set("0")
            } else {
                mBinding.mItemLayout3.setSwitchChecked(false)
                mViewModel.addMyCodeId.set("1")
            }
        }
    }

    override fun createObserver() {
        // The hasObservers guard stops a second registration if createObserver runs again, which
        // would otherwise handle each result twice.
        if (!mViewModel.getUpdateUserInfoLiveData().hasObservers()) {
            mViewModel.getUpdateUserInfoLiveData().observe(this) { result ->
                val responseValue = result.getOrNull()
                // A missing payload is treated as a network error, a failed response shows the
                // server message, and only a success reloads the user.
                if (responseValue == null) {
                    showWarnToast(R.string.net_error)
                } else {
                    if (responseValue.isFailure) {
                        showWarnToast(responseValue.msg)
                    } else {
                        mViewModel.userTwoObject()
                    }
                }
            }
        }
        if (!mViewModel.getUserTwoObjectLiveData().hasObservers()) {
            // The counter is bumped on every response and reset after a successful fetch,
            // so at most three retries happen in a row.
            mViewModel.getUserTwoObjectLiveData().observe(this) { result ->
                mViewModel.setUpdateErrorCount(mViewModel.isUpdateErrorCount() + 1)
                val responseValue = result.getOrNull()
                // A missing payload returns only after the counter has already been bumped, so it
                // still uses up one of the retries.
                responseValue ?: return@observe
                if (responseValue.isFailure) {
                    if (mViewModel.isUpdateErrorCount() <= 3) {
                        // Retries only on code 500 with a non-empty msg. The msg is stored as the
                        // new appViewModel.token before userTwoObject is called again, and an
                        // empty msg or any other code ends the chain.
                        if (responseValue.code == 500) {
                            if (StringHelper.isNotEmpty(responseValue.msg)) {
                                appViewModel.token.value = responseValue.msg
                                mViewModel.userTwoObject()
                            }
                        }
                    }
                } else {
                    // On success the counter is reset, the user is cached and published, and the
                    // switches are redrawn from the fresh flags.
                    mViewModel.setUpdateErrorCount(0)
                    CacheHelper.setUser(responseValue.data)
                    appViewModel.userInfo.value = responseValue.data
                    initShowSwitch()
                }
            }
        }
    }

    override fun eventMessageOk(message: EventMessage) {

    }

    /**
     * Last add-friend verification state reported by TUIUserHelper; it stays false until the first
     * reply arrives.
     */
    var isNeedAllow = false

    inner class ProxyClick {
        /**
         * 黑名单
         */
        fun onBlockClick() {
            startContainerActivity(BlockFragment::class.java.canonicalName)
        }

        /**
         * 动态查看设置，type 1 传 "0"，type 2 传 "1"
         */
        fun onWatchDynamicClick(type: Int) {
            // Any type other than 1 or 2 falls through and opens nothing.
            when (type) {
                1 -> {
                    val bundle = Bundle()
                    bundle.putString("ARG_PARAM", "0")
                    startContainerActivity(WatchDynamicFragment::class.java.canonicalName, bundle)
                }
                2 -> {
                    val bundle = Bundle()
                    bundle.putString("ARG_PARAM", "1")
                    startContainerActivity(WatchDynamicFragment::class.java.canonicalName, bundle)
                }
            }
        }
    }
}
