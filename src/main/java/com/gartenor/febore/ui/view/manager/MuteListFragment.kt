/*
 * Lets the user type a user ID, looks that user up through TUIUserHelper, and shows the avatar and
 * nickname that come back. Then the ProxyClick buttons mute the user through TUIInfoHelper. The
 * lookup callback and the click handler share userInfo, so a click only acts after a successful
 * lookup for the current text. The view binding exists only between onCreateView and
 * onDestroyView, and the async callback checks for that.
 */
package com.gartenor.febore.ui.view.manager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.chat.TUIInfoHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.afterTextChanged
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.databinding.FragmentMuteListBinding
import com.gartenor.febore.helper.glide.GlideHelper
import com.gartenor.febore.helper.tuikit.TUIUserHelper
import com.tencent.imsdk.v2.V2TIMUserFullInfo

class MuteListFragment : BaseFragment() {
    private var _binding: FragmentMuteListBinding? = null
    /**
     * Throws if read while _binding is null, that is, before onCreateView or after onDestroyView.
     */
    private val mBinding get() = _binding!!

    /**
     * Null until a lookup succeeds, and reset to null on every edit of the text.
     */
    var userInfo: V2TIMUserFullInfo? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMuteListBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun createObserver() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
        initGetUserInfo()
    }

    private fun initGetUserInfo() {
        // Each text change clears userInfo and fires a lookup, and the last success sets it; a
        // failed or empty lookup leaves it cleared.
        mBinding.editText.afterTextChanged {
            userInfo = null
            TUIUserHelper.getUserInfo(it, object : TUIUserHelper.OnGetUserInfoListener {
                override fun onGetSuccess(userFullInfo: V2TIMUserFullInfo) {
                    // Stored before the binding check, because the reply can arrive after
                    // onDestroyView, when touching mBinding would throw.
                    userInfo = userFullInfo
                    if (_binding == null) return

                    val avatar = userFullInfo.faceUrl
                    val nickName = userFullInfo.nickName
                    val uid = userFullInfo.userID

                    // An empty avatar URL leaves the previously shown image in place.
                    if (StringHelper.isNotEmpty(avatar)) {
                        GlideHelper.loadCircleAvatar(mBinding.userAvatar, avatar)
                    }

                    if (StringHelper.isNotEmpty(uid) && StringHelper.isNotEmpty(nickName)) {
                        // The suffix depends only on ID length: a 17-character ID gets the first
                        // suffix, and a 16-character ID gets the second.
                        if (uid.length > 16) {
                            mBinding.userName.text = "$nickName" + "(飞报)"
                        } else {
                            mBinding.userName.text = "$nickName" + "(恋爱橘)"
                        }
                    }
                }

                // Errors are ignored, so userInfo stays null and any click shows the warning
                // toast.
                override fun onGetError(code: Int, desc: String) {

                }
            })
        }
    }

    inner class ProxyClick {
        fun onClickListener(type: Int) {
            if (userInfo != null) {
                val listener: TUIInfoHelper.SetUserMuteListener = object : TUIInfoHelper.SetUserMuteListener {
                    override fun onSetUserMute(isSuccess: Boolean) {
                        if (isSuccess) {
                            showSuccessToast("设置成功")
                        } else {
                            showSuccessToast("设置失败")
                        }
                    }
                }
                // Types come in pairs that share a duration: 3 and 4 use 604800, 5 and 6 use
                // 2592000. The odd type of each pair passes false and the even type passes true.
                // Any type outside 1 to 8 does nothing and shows no toast.
                when (type) {
                    1 -> TUIInfoHelper.setMuteUser(userInfo!!.userID, 259200, false, listener)
                    2 -> TUIInfoHelper.setMuteUser(userInfo!!.userID, 259200, true, listener)
                    3 -> TUIInfoHelper.setMuteUser(userInfo!!.userID, (7 * 24 * 3600).toLong(), false, listener)
                    4 -> TUIInfoHelper.setMuteUser(userInfo!!.userID, (7 * 24 * 3600).toLong(), true, listener)
                    5 -> TUIInfoHelper.setMuteUser(userInfo!!.userID, (30 * 24 * 3600).toLong(), false, listener)
                    6 -> TUIInfoHelper.setMuteUser(userInfo!!.userID, (30 * 24 * 3600).toLong(), true, listener)
                    7 -> TUIInfoHelper.setMuteUser(userInfo!!.userID, 4294967295L, false, listener)
                    8 -> TUIInfoHelper.setMuteUser(userInfo!!.userID, 4294967295L, true, listener)
                }
            } else {
                showWarnToast("用户不存在")
            }
        }
    }

    override fun eventMessageOk(message: EventMessage) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no view after it is destroyed.
        _binding = null
    }
}
