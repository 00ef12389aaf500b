/*
 * Shows one channel notice that arrives as JSON in the fragment arguments, filling its name,
 * content, time, avatar, image and read count into a view binding. initView reads the notice once
 * through the lazy property and closes the host activity if it is absent. When the current user
 * did not write the notice and its unRead flag is not "1", initView asks ChannelNoticeViewModel to
 * mark it read. createObserver handles that result, posting an update event with the notice id on
 * success and a warning toast otherwise. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.gartenor.febore.ui.view.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.selsavel.tools.utils.LoggerHelper
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.R
import com.gartenor.febore.appViewModel
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentChannelNoticeDetailBinding
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.glide.GlideHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.conversation.ChannelNoticeViewModel
import com.google.gson.Gson

//频道公告
class ChannelNoticeDetailFragment : BaseFragment() {
    private var _binding: FragmentChannelNoticeDetailBinding? = null
    /**
     * Reading mBinding before onCreateView or after onDestroyView throws, because _binding is null
     * then.
     */
    private val mBinding get() = _binding!!

    companion object {
        @JvmStatic
        fun newInstance() = ChannelNoticeDetailFragment()
    }

    /**
     * toString on a missing argument gives the text "null", so an absent role matches neither "1"
     * nor "2".
     */
    private val mUserRole: String by lazy { arguments?.getString("userRole").toString() }
    private val noticeInfo: ModelResponse.NoticeList? by lazy {
        // A missing "notice" argument likewise becomes the text "null" rather than a Kotlin null.
        val noticeJson = arguments?.getString("notice").toString()
        LoggerHelper.jsonD(noticeJson)
        if (StringHelper.isNotEmpty(noticeJson)) Gson().fromJson(noticeJson, ModelResponse.NoticeList::class.java) else null
    }

    private val mViewModel: ChannelNoticeViewModel by lazy {
        ViewModelProvider(
            this,
            InjectorProvider.channelNoticeFactory
        ).get(ChannelNoticeViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChannelNoticeDetailBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Without a notice there is nothing to show, so the activity is finished before any view
        // is touched.
        if (noticeInfo == null) {
            mActivity.finish()
            return
        }
        // The remark name is preferred when it has text, otherwise the author's user name is
        // shown.
        mBinding.noticeDetailName.text =
            if (StringHelper.isNotEmpty(noticeInfo?.conUserRemark.toString())) noticeInfo?.conUserRemark.toString() else noticeInfo?.userName.toString()
        if (StringHelper.isNotEmpty(noticeInfo!!.groupNotice)) {
            mBinding.noticeDetailContent.text = noticeInfo?.groupNotice.toString()
        }
        mBinding.noticeDetailTime.text = noticeInfo?.time.toString()
        // Only roles "1" and "2" see the read row, for example countUnRead 5 shows "5人已读"; every
        // other role hides it.
        if (mUserRole == "1" || mUserRole == "2") {
            mBinding.noticeDetailReadNumber.text =
                (noticeInfo?.countUnRead?.toString() + "人已读")
            mBinding.noticeDetailReadNumber.visibility = View.VISIBLE
        } else mBinding.noticeDetailReadNumber.visibility = View.GONE
        if (StringHelper.isNotEmpty(noticeInfo?.userHead.toString())) {
            GlideHelper.loadWithRoundCorner(
                mBinding.noticeDetailAvatar,
                noticeInfo?.userHead.toString(),
                AppHelper.dp2px(25)
            )
        }
        val url = noticeInfo?.groupNoticeFile.toString()
        LoggerHelper.dd("url:$url")
        if (StringHelper.isNotEmpty(url)) GlideHelper.loadImage(
            mBinding.noticeDetailImage,
            url
        )
        // The whoCanSee group is visible only when that field has text.
        if (StringHelper.isNotEmpty(noticeInfo?.whoCanSee.toString())) mBinding.noticeDetailGroup.visibility =
            View.VISIBLE else mBinding.noticeDetailGroup.visibility = View.GONE

        val userInfo = appViewModel.userInfo.value
        // The read request needs loaded user info, a viewer who is not the author and an unRead
        // value other than "1"; ids are compared as strings.
        if (userInfo != null && userInfo.userId != noticeInfo?.userId.toString() && noticeInfo?.unRead.toString() != "1")

            mViewModel.readSuperGroupNotice(
                noticeInfo?.id.toString(),
                noticeInfo?.groupId.toString()
            )


    }

    override fun createObserver() {
        // The guard stops a second observer being attached if createObserver runs again, which
        // would handle each result twice.
        if (!mViewModel.readSuperGroupNoticeLiveData.hasObservers()) {
            mViewModel.readSuperGroupNoticeLiveData.observe(
                this
            ) { result ->
                val response = result.getOrNull()
                // A Result with no value is reported as a network error.
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (response.isFailure) {
                    showWarnToast(response.msg)
                    return@observe
                }
                // The notice id is posted under this key only after a successful response.
                EventBusHelper.postStringOk("update_channel_notice_read", noticeInfo?.id.toString())
            }

        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from keeping the destroyed view hierarchy alive.
        _binding = null
    }

    override fun eventMessageOk(message: EventMessage) {
    }


}
