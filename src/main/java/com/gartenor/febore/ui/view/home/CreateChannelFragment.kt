/*
 * Builds a new channel from a form whose values live in observable fields of
 * CreateChannelViewModel, which the layout and ProxyClick share. initView seeds defaults, and
 * event-bus messages from other screens overwrite the member-count and subscription fields.
 * Picking an avatar shows it locally and uploads it through CosCloudHelper; only a successful
 * upload stores the URL that is submitted. On submit, the form is checked in order, then either
 * all fields go in a Bundle to PayChannelFragment or createFreeChannel runs, whose result arrives
 * through addChannelLiveData.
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
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentCreateChannelBinding
import com.gartenor.febore.helper.cos.CosCloudHelper
import com.gartenor.febore.helper.glide.GlideHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.channel.CreateChannelViewModel
import com.gartenor.febore.ui.view.container.AgreementFragment
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.util.ArrayList

class CreateChannelFragment : BaseFragment() {
    /**
     * Set in onCreateView; mBinding throws through !! if it is read before then.
     */
    private var _binding: FragmentCreateChannelBinding? = null
    private val mBinding get() = _binding!!
    companion object {
        @JvmStatic
        fun newInstance(): CreateChannelFragment {
            return CreateChannelFragment()
        }
    }

    /**
     * Created on first access, scoped to this fragment, using the factory from InjectorProvider.
     */
    private val mViewModel: CreateChannelViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.createChannelFactory)[CreateChannelViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCreateChannelBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
        mBinding.viewModel = mViewModel

        // Take type "0" and check type "2" are set first; the member-count and price defaults
        // below then complete the starting state.
        initDefaultData()

        mViewModel.isSelectAgreement.set(false)
        mViewModel.channelNumTypeId.set("1")
        // Type "1" is paired with 2000 members and price type "0" so that the label "2000人频道"
        // matches, and a form left untouched takes the free path in onSubmitClick.
        mViewModel.channelNum.set(2000)
        mViewModel.channelPriceTypeId.set("0")
        mBinding.createChannelPersonItemLayout.setItemRightText("2000人频道")

        mBinding.createChannelPriceItemLayout.setRightIconAlpha(0f)

        // Reads the switch itself rather than the lambda arguments: checked maps to "2" and
        // unchecked maps to "1". Until the first toggle, the value stays the "2" set in
        // initDefaultData.
        mBinding.createChannelCheckItemLayout.setOnSwitchCheckedChangeClick { _, _ ->
            if (mBinding.createChannelCheckItemLayout.getSwitchChecked()) {
                mViewModel.channelCheckType.set("2")
            } else {
                mViewModel.channelCheckType.set("1")
            }
        }

        // Only shows the count, for example 15 characters gives "15/240". It does not limit the
        // input.
        mBinding.createChannelInput.afterTextChanged {
            mBinding.createChannelLength.text = "${it.length}/240"
        }
    }


    private fun initDefaultData() {
        mViewModel.channelTakeType.set("0")
        mViewModel.channelCheckType.set("2")
    }

    override fun createObserver() {
        // The hasObservers guard stops a second observer being added if createObserver runs again.
        // The observer is tied to this fragment's lifecycle.
        if (!mViewModel.addChannelLiveData.hasObservers()) {
            mViewModel.addChannelLiveData.observe(this) { result ->
                val res = result.getOrNull()
                // A null from getOrNull means the Result failed, so a network error is shown. A
                // response with isFailure shows the server's msg. Only the remaining case counts
                // as created.
                if (res == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (res.isFailure()) {
                    showWarnToast(res.msg)
                    return@observe
                }
                showSuccessToast("创建成功")
                // Tells other screens through the event bus that a channel was created, then
                // closes the host activity.
                EventBusHelper.postOk("create_channel_success")
                mActivity.finish()
            }
        }
    }

    override fun eventMessageOk(message: EventMessage) {
        val type = message.type;
        if (type == "channel_select_person_number") {
            val stringMsg = message.stringMsg
            if (StringHelper.isNotEmpty(stringMsg)) {
                // The JSON becomes a GroupNumType. num passes through toFloat().toInt(), so "2000"
                // or "2000.0" becomes 2000, and a fraction is truncated.
                val personNumEvent = Gson().fromJson(stringMsg, ModelResponse.GroupNumType::class.java)
                mViewModel.channelNumTypeId.set(personNumEvent.id)
                mViewModel.channelNum.set(personNumEvent.num.toFloat().toInt())
                // This price becomes channelPriceTypeId, which onSubmitClick compares with "0" to
                // choose between the paid and free paths.
                mViewModel.channelPriceTypeId.set(personNumEvent.price)
                mBinding.createChannelPersonItemLayout.setItemRightText(personNumEvent.numStr)
            }
        } else if (type == "channel_select_take") {
            val bundle = message.bundleMsg
            mViewModel.channelTakeType.set(bundle.getString("takeType"))
            mViewModel.channelDateTypeId.set(bundle.getString("takeDateType"))
            mViewModel.channelDateEndTime.set(bundle.getString("takeDateEndTime"))
            mViewModel.channelDateTime.set(bundle.getString("takeDateTime"))
            mViewModel.channelPrice.set(bundle.getString("takePrice"))
            // Only take type "1" shows the price, for example "9.9" gives "付费订阅(9.9元)". Any other
            // value, including a missing key, shows the free label.
            if (mViewModel.channelTakeType.get() == "1") {
                mBinding.createChannelPriceItemLayout.setItemRightText("付费订阅(${mViewModel.channelPrice.get()}元)")
            } else {
                mBinding.createChannelPriceItemLayout.setItemRightText("免费订阅")
            }
        }
    }

    fun initUpload(path: String) {
        // The preview shows the local file at once. channelAvatar changes only in onUploadSuccess,
        // so submit validation sees the previous URL until the upload finishes.
        GlideHelper.loadCircleAvatar(mBinding.createChannelAvatar, File(path))
        CosCloudHelper.uploadFile(mActivity, path, object : CosCloudHelper.OnUploadListener{
            override fun onUploadProgress(progress: Double) {}
            override fun onUploadError() {
                // Tells the user and puts the preview back to the avatar that will be submitted.
                mActivity.runOnUiThread {
                    showWarnToast(R.string.net_error)
                    // Reloads the last uploaded URL, if there is one, so the preview matches what
                    // would be submitted.
                    val current = mViewModel.channelAvatar.get()
                    val binding = _binding
                    if (binding != null && StringHelper.isNotEmpty(current)) {
                        GlideHelper.loadCircleAvatar(binding.createChannelAvatar, current)
                    }
                }
            }
            override fun onUploadSuccess(url: String) {
                mActivity.runOnUiThread(Runnable {
                    mViewModel.channelAvatar.set(url)
                })
            }
        })
    }

    inner class ProxyClick {

        fun onSelectChannelTypeClick() {
            val channelNumTypeFragment = ChannelNumTypeFragment.newInstance()
            channelNumTypeFragment.show(mActivity.getSupportFragmentManager(), "ChannelNumTypeFragment")
        }

        fun onUploadAvatar() {
            ImageSelectHelper.getImageAndCrop(this@CreateChannelFragment, object : ImageSelectHelper.OnLoadFilePathListener {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Uses the cropped file when cropping happened and produced a path; otherwise
                    // it uses the original real path.
                    val localMedia = result[0];
                    val path = if (localMedia.isCut && StringHelper.isNotEmpty(localMedia.cutPath)) {
                        localMedia.cutPath
                    } else {
                        localMedia.realPath
                    }
                    LoggerHelper.getLogger("UserHome").json(JsonHelper.beanToJson(result))
                    initUpload(path)
                }
            })
        }

        /**
         * The checks run in order: name, avatar, intro, member type, agreement. The first one that
         * fails shows a toast and stops.
         */
        fun onSubmitClick() {
            if (mViewModel.channelName.get().isEmpty()) {
                showWarnToast("请填写频道名称")
                return
            }
            if (mViewModel.channelAvatar.get().isEmpty()) {
                showWarnToast("请上传频道头像")
                return
            }
            if (mViewModel.channelSign.get().isEmpty()) {
                showWarnToast("请填写频道简介")
                return
            }

            if (mViewModel.channelNumTypeId.get().isEmpty()) {
                showWarnToast("请选择频道类型")
                return
            }

            if (!mViewModel.isSelectAgreement.get()) {
                showWarnToast("请阅读并同意下方的协议")
                return
            }

            // A non-zero price type skips local creation. Every field goes to PayChannelFragment,
            // with channelDateTypeId sent under the key "isSameTime".
            if (mViewModel.channelPriceTypeId.get() != "0") {
                val bundle = Bundle()
                bundle.putString("channelAvatar", mViewModel.channelAvatar.get())
                bundle.putString("channelName", mViewModel.channelName.get())
                bundle.putString("channelSign", mViewModel.channelSign.get())
                bundle.putString("channelTakeType", mViewModel.channelTakeType.get())
                bundle.putString("channelCheckType", mViewModel.channelCheckType.get())
                bundle.putString("channelNumTypeId", mViewModel.channelNumTypeId.get())
                bundle.putInt("channelNum", mViewModel.channelNum.get())
                bundle.putString("channelPrice", mViewModel.channelPrice.get())
                bundle.putString("isSameTime", mViewModel.channelDateTypeId.get())
                bundle.putString("time", mViewModel.channelDateTime.get())
                bundle.putString("endTime", mViewModel.channelDateEndTime.get())
                startContainerActivity(PayChannelFragment::class.java.canonicalName, bundle)
                return
            }

            // Free channel. The outcome is handled by the addChannelLiveData observer in
            // createObserver.
            mViewModel.createFreeChannel()
        }

        fun onSelectAgreementClick() {
            // Flips the agreement flag and swaps the icon to match. onSubmitClick reads this flag.
            if (mViewModel.isSelectAgreement.get()) {
                mViewModel.isSelectAgreement.set(false)
                mBinding.createChannelAgreement.setImageResource(R.mipmap.icon_channel_un_select)
            } else {
                mBinding.createChannelAgreement.setImageResource(R.mipmap.icon_channel_select)
                mViewModel.isSelectAgreement.set(true)
            }
        }

        fun onAgreementClick() {
            val bundle = Bundle()
            // The type value "channelRules" tells AgreementFragment which text to show.
            bundle.putString("type", "channelRules")
            startContainerActivity(AgreementFragment::class.java.canonicalName, bundle)
        }

        fun onSelectSubscriptionClick() {}
    }

}
