/*
 * Lets the user publish a new channel notice or edit an existing one; edit mode is chosen when the
 * "notice" argument parses to a NoticeList. initView fills the title, pin switch, text and
 * visible-user ids from that notice. The send click calls either pushSuperGroupNotice or
 * updateSuperGroupNotice on the view model, then updateGroupNotice with the same text.
 * createObserver watches the two result LiveData, shows a toast, posts
 * "add_channel_notice_success" on success and finishes the host activity.
 */
package com.gartenor.febore.ui.view.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.afterTextChanged
import com.gartenor.febore.R
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentChannelAddNoticeBinding
import com.gartenor.febore.helper.tuikit.TUIGroupHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.conversation.ChannelNoticeViewModel
import com.google.gson.Gson

class ChannelAddNoticeFragment : BaseFragment() {

    private var _binding: FragmentChannelAddNoticeBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, because _binding is null
     * then.
     */
    private val mBinding get() = _binding!!
    //频道ID
    private val mChannelId by lazy { arguments?.getString("channelId").toString() }
    //公告
    private val notice by lazy {
        // A null result means publish mode; a non-null result means edit mode everywhere below.
        Gson().run {
            val noticeJson = arguments?.getString("notice").toString()
            if (StringHelper.isNotEmpty(noticeJson)) {
                fromJson(noticeJson, ModelResponse.NoticeList::class.java)
            } else {
                null
            }
        }
    }
    /**
     * Built on first use, scoped to this fragment, with the factory from InjectorProvider.
     */
    private val mViewModel by lazy { ViewModelProvider(this, InjectorProvider.getChannelNoticeFactory()).get(ChannelNoticeViewModel::class.java) }

    //图片路径
    private var imageUrl: String = ""

    //可见频道用户
    private var selectIds = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChannelAddNoticeBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
        // Shows the typed length against 300; for example, 12 characters shows "12/300".
        mBinding.addNoticeEt.afterTextChanged {
            mBinding.addNoticeEtLength.text = "${it.length}/300"
        }
        if(notice != null){
            mBinding.noticeListTitleView.setTitleContent("编辑公告")
            // selectIds keeps its empty default unless the notice names who can see it.
            if(StringHelper.isNotEmpty(notice!!.whoCanSee)){
                selectIds = notice!!.whoCanSee
            }
            // The switch is on only for a non-empty topping other than "0"; for example, "1" turns
            // it on, and "0" or empty leaves it off.
            mBinding.addNoticeIsTop.switchChecked = if(StringHelper.isNotEmpty(notice!!.topping)) notice!!.topping != "0" else false
            if(StringHelper.isNotEmpty(notice!!.groupNotice)){
                mBinding.addNoticeEt.setText(notice!!.groupNotice)
            }

        }else{
            mBinding.noticeListTitleView.setTitleContent("发布公告")
        }
    }

    override fun createObserver() {
        // The hasObservers guard stops a repeated call from adding a second observer, which would
        // toast and finish twice per result.
        if (!mViewModel.pushSuperGroupNoticeLiveData.hasObservers()) {
            mViewModel.pushSuperGroupNoticeLiveData.observe(this) { result ->
                val response = result.getOrNull()
                // A null response shows the generic network error; a response flagged as failure
                // shows its own msg instead.
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (response.isFailure) {
                    showWarnToast(response.msg)
                    return@observe
                }
                showSuccessToast("发布成功")
                // Publish and edit post the same event, so one listener covers both.
                EventBusHelper.postOk("add_channel_notice_success")
                mActivity.finish()
            }
        }

        // Same flow for edits; only the success text differs.
        if (!mViewModel.updateSuperGroupNoticeLiveData.hasObservers()) {
            mViewModel.updateSuperGroupNoticeLiveData.observe(this) { result ->
                val response = result.getOrNull()
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (response.isFailure) {
                    showWarnToast(response.msg)
                    return@observe
                }
                showSuccessToast("修改成功")
                EventBusHelper.postOk("add_channel_notice_success")
                mActivity.finish()
            }
        }
    }

    inner class ProxyClick {
        //发布
        fun onSendNoticeClick() {
            // This local shadows the notice field, which is reached through
            // this@ChannelAddNoticeFragment below.
            val notice = mBinding.addNoticeEt.text.toString()
            if (StringHelper.isEmpty(notice)) {
                showWarnToast("请填写公告")
                return
            }
            // Uses the same "1"/"0" encoding that initView reads from topping.
            val isTop = if (mBinding.addNoticeIsTop.switchChecked) "1" else "0"
            var onUpdateGroupInfoListener: TUIGroupHelper.OnUpdateGroupInfoListener
            if (this@ChannelAddNoticeFragment.notice == null) {
                // Only publish sends selectIds; the edit call passes an empty string in that
                // position.
                mViewModel.pushSuperGroupNotice(mChannelId, notice, imageUrl, isTop, selectIds)

                // Both listeners have empty bodies, so the group notice update's outcome is not
                // acted on.
                onUpdateGroupInfoListener = object : TUIGroupHelper.OnUpdateGroupInfoListener {
                    override fun onUpdateSuccess() {
                    }

                    override fun onUpdateError(code: Int, desc: String) {

                    }
                }
            } else {
                // The edit call is keyed by the loaded notice's id.
                mViewModel.updateSuperGroupNotice(this@ChannelAddNoticeFragment.notice!!.id, mChannelId, notice, imageUrl, isTop, "")

                onUpdateGroupInfoListener = object : TUIGroupHelper.OnUpdateGroupInfoListener {
                    override fun onUpdateSuccess() {
                    }

                    override fun onUpdateError(code: Int, desc: String) {

                    }
                }
            }

            // Runs in both modes right after the server call starts; it does not affect the toasts
            // or closing, which come only from the LiveData observers.
            mViewModel.updateGroupNotice(mChannelId, notice, onUpdateGroupInfoListener)
        }
    }

    /**
     * No event messages are handled here.
     */
    override fun eventMessageOk(message: EventMessage) {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view isn't held; mBinding throws after this.
        _binding = null
    }

    companion object {
        /**
         * Sets no arguments, so channelId and notice are read only if arguments are attached
         * before the lazies first run.
         */
        @JvmStatic
        fun newInstance() = ChannelAddNoticeFragment()
    }


}
