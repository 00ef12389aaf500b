/*
 * Edits an existing channel's name, avatar and introduction. The launch arguments fill the view
 * model's observable fields and the form, and the intro box and avatar picker write back into
 * those fields. On submit, the fields are compared with the arguments to pick the update calls.
 * The result comes back through setUpGroupLiveData, whose observer shows a toast, posts
 * "update_channel_info" and closes the host activity on success.
 */
package com.gartenor.febore.ui.view.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.selsavel.tools.utils.JsonHelper
import com.selsavel.tools.utils.LoggerHelper
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.engine.ImageSelectHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.afterTextChanged
import com.gartenor.febore.R
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.databinding.FragmentEditChannelInfoBinding
import com.gartenor.febore.helper.cos.CosCloudHelper
import com.gartenor.febore.helper.glide.GlideHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.conversation.EditChannelInfoViewModel
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

/**
 *
 * 功能描述 修改频道信息
 *
 */
class EditChannelInfoFragment : BaseFragment() {

    companion object {

        @JvmStatic
        fun newInstance(): EditChannelInfoFragment = EditChannelInfoFragment()

    }

    /**
     * Each string argument calls toString on a nullable value, so a missing key becomes the text
     * "null" rather than null.
     */
    private val groupId: String by lazy {
        arguments?.getString("groupId").toString()
    }
    private val groupName: String by lazy {
        arguments?.getString("groupName").toString()
    }
    private val groupHead: String by lazy {
        arguments?.getString("groupHead").toString()
    }
    private val groupSign: String by lazy {
        arguments?.getString("groupSign").toString()
    }
    /**
     * Falls back to 2 when the key is absent, and requireArguments throws if the fragment has no
     * arguments bundle at all.
     */
    private val joinGroup: Int by lazy {
        requireArguments().getInt("joinGroup", 2)
    }

    private var _binding: FragmentEditChannelInfoBinding? = null
    /**
     * Non-null view of _binding, and the !! throws if it is read before onCreateView has inflated
     * the layout.
     */
    internal val mBinding: FragmentEditChannelInfoBinding
        get() = _binding!!
    /**
     * Created lazily with the injector's factory, so the binding, the click handlers and the
     * observer all share one instance.
     */
    internal val mViewModel: EditChannelInfoViewModel by lazy {
        ViewModelProvider(
            this, InjectorProvider.getEditChannelInfoFactory()
        )[EditChannelInfoViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEditChannelInfoBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
        mBinding.viewModel = mViewModel
        // Each edit is pushed into channelSign, and the counter shows the current length against
        // 240, e.g. 12 characters shows "12/240".
        mBinding.createChannelInput.afterTextChanged {
            mViewModel.channelSign.set(it)
            mBinding.createChannelLength.text = "${it.length}/240"
        }
        // The view model starts from the launch values so that submit can later tell which fields
        // differ from them.
        mViewModel.channelId.set(groupId)
        mViewModel.channelAvatar.set(groupHead)
        mViewModel.channelName.set(groupName)
        mViewModel.channelSign.set(groupSign)
        mBinding.createChannelInput.setText(groupSign)
        if (StringHelper.isNotEmpty(groupHead)) {
            GlideHelper.loadCircleAvatar(mBinding.createChannelAvatar, AppConfig.getThumbnailAvatar(groupHead))
        }
    }

    override fun createObserver() {
        // The guard stops a second call from adding another observer, which would repeat the
        // toast, the event and the finish for one result.
        if (!mViewModel.setUpGroupLiveData.hasObservers()) {
            mViewModel.setUpGroupLiveData.observe(this) { r ->
                val resp = r.getOrNull()
                // A null unwrapped value counts as a network error, and a response flagged as
                // failure shows its own message; anything else is success.
                when {
                    resp == null -> showWarnToast(R.string.net_error)
                    resp.isFailure -> showWarnToast(resp.msg)
                    else -> {
                        showSuccessToast("修改成功")
                        EventBusHelper.postOk("update_channel_info")
                        mActivity.finish()
                    }
                }
            }
        }
    }

    inner class ProxyClick {
        // 提交修改
        fun onSubmitClick() {
            // Only fields that differ from the launch arguments trigger their update call, but
            // setUpGroup is called afterwards even when nothing changed.
            if (groupName != mViewModel.channelName.get()) {
                //  更新群名称
                mViewModel.updateGroupName()
            }
            if (groupHead != mViewModel.channelAvatar.get()) {
                // 更新群头像
                mViewModel.updateGroupFace()
            }
            if (groupSign != mViewModel.channelSign.get()) {
                // 更新群简介
                mViewModel.updateGroupSign()
            }
            mViewModel.setUpGroup()
        }

        fun onUploadAvatar() {
            ImageSelectHelper.getImageAndCrop(
                this@EditChannelInfoFragment,
                object : ImageSelectHelper.OnLoadFilePathListener {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        // Expects at least one selected item and uses only the first, since
                        // indexing an empty list would throw.
                        val first = result[0]
                        // Uses the cropped file when a crop exists with a non-empty path, e.g. a
                        // cropped pick with an empty cutPath falls back to realPath.
                        val path: String = if (first.isCut && StringHelper.isNotEmpty(first.cutPath)) {
                            first.cutPath
                        } else {
                            first.realPath
                        }
                        LoggerHelper.getLogger("UserHome").json(JsonHelper.beanToJson(result))
                        // The local file is shown at once, but channelAvatar changes only after
                        // the upload succeeds, so a submit made before then still sees the old
                        // head and skips updateGroupFace.
                        GlideHelper.loadCircleAvatar(mBinding.createChannelAvatar, File(path))
                        CosCloudHelper.uploadFile(mActivity, path, object : CosCloudHelper.OnUploadListener {
                            override fun onUploadProgress(speed: Double) {}

                            override fun onUploadSuccess(coverUrl: String) {
                                mActivity.runOnUiThread {
                                    mViewModel.channelAvatar.set(coverUrl)
                                }
                            }

                            override fun onUploadError() {
                                // Tells the user and puts the preview back to the avatar that
                                // will actually be submitted.
                                mActivity.runOnUiThread {
                                    showWarnToast(R.string.net_error)
                                    val current = mViewModel.channelAvatar.get().orEmpty()
                                    // Reads _binding rather than mBinding, so a missing binding
                                    // skips the reload instead of throwing.
                                    val binding = _binding
                                    if (binding != null && StringHelper.isNotEmpty(current)) {
                                        GlideHelper.loadCircleAvatar(binding.createChannelAvatar, AppConfig.getThumbnailAvatar(current))
                                    }
                                }
                            }
                        })
                    }
                })
        }
    }

    override fun eventMessageOk(eventMessage: EventMessage) {}
}
