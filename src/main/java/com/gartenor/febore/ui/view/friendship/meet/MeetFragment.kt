/*
 * A dialog that shows one matched user. loadDataOnce asks the view model for a match, and
 * createObserver caches the result in mCurrentMeet and loads the target's avatar, warning on
 * network or server failure. Tapping open looks up the conversation for the cached target, starts
 * the chat and dismisses the dialog. The application's showMeet flag is true from initView until
 * onDestroy.
 */
package com.gartenor.febore.ui.view.friendship.meet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.MyApplication
import com.gartenor.febore.R
import com.gartenor.febore.base.BaseDialogFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentMeetBinding
import com.gartenor.febore.helper.glide.GlideHelper
import com.gartenor.febore.helper.tuikit.TUIConversationHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.blind.MeetViewModel
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils

class MeetFragment : BaseDialogFragment() {

    private var _binding: FragmentMeetBinding? = null
    private val mBinding get() = _binding!!
    /**
     * Built lazily with this fragment as the store owner and the factory from InjectorProvider, so
     * the view model is scoped to this dialog.
     */
    private val mViewModel: MeetViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.meetFactory).get(MeetViewModel::class.java)
    }
    /**
     * Null until a successful matching response arrives; tapping open before then only dismisses.
     */
    private var mCurrentMeet: ModelResponse.Matching? = null
    private var param: String? = null

    companion object {
        private const val ARG_PARAM = "ARG_PARAM"

        @JvmStatic
        fun newInstance(param: String) =
            MeetFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM, param)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param = it.getString(ARG_PARAM)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setStatusBarLightMode()
        _binding = FragmentMeetBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
        // Set true here and reset to false in onDestroy, so it covers the dialog from view setup
        // until destruction.
        MyApplication.Companion.instance.showMeet = true
    }

    override fun loadDataOnce() {
        // The result arrives through matchingLiveData and is handled in createObserver.
        mViewModel.matching()
    }

    inner class ProxyClick {
        fun onCloseClick() {
            dismiss()
        }

        fun onOpenMeetClick() {
            // An empty target id skips the conversation lookup, but the dialog still closes.
            mCurrentMeet?.let { meet ->
                if (StringHelper.isNotEmpty(meet.targetUserId)) {
                    TUIConversationHelper.getConversationForUser(meet.targetUserId, object : TUIConversationHelper.GetConversationListener {
                        override fun onSuccess(conversation: V2TIMConversation) {
                            // Uses mActivity as the context; dismiss below runs right away without
                            // waiting for this callback.
                            TUIConversationUtils.startChatActivity(mActivity, conversation)
                        }
                    })
                }
            }
            dismiss()
        }
    }

    override fun createObserver() {
        // The guard adds the observer only once even if createObserver runs again; observing with
        // this ties it to the fragment's lifecycle.
        if (!mViewModel.matchingLiveData.hasObservers()) {
            mViewModel.matchingLiveData.observe(this) { resResult ->
                val res = resResult.getOrNull()
                // Two failure layers: a null from getOrNull shows the generic network error, while
                // a response marked isFailure shows the server's own message.
                if (res == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (res.isFailure) {
                    showWarnToast(res.msg)
                    return@observe
                }

                // A successful response with null data leaves the previous mCurrentMeet and avatar
                // unchanged.
                val data = res.data ?: return@observe
                mCurrentMeet = data
                // 回显
                val targetUserHead = data.targetUserHead
                // An empty avatar URL leaves whatever image the layout already shows.
                if (StringHelper.isNotEmpty(targetUserHead)) {
                    GlideHelper.loadCircleAvatar(mBinding.meetAvatar, targetUserHead)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        MyApplication.Companion.instance.showMeet = false
        _binding = null
    }

    override fun eventMessageOk(message: EventMessage) {
    }
}
