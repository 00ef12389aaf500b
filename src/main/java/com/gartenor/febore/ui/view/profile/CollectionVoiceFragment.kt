/*
 * Shows one saved voice collection item from a serialized CollectionInfo argument: its source
 * line, label, sender avatar, name, time and duration. The title menu opens a bottom dialog, while
 * label and delete events handled in eventMessageOk call FavoriteViewModel and createObserver
 * reacts to the results. The label field is set from the argument and replaced by the event before
 * the update request. It is shown again when that request succeeds, and a successful delete posts
 * the item id and finishes the activity.
 */
package com.gartenor.febore.ui.view.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.R
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentCollectionVoiceBinding
import com.gartenor.febore.helper.glide.GlideHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.profile.FavoriteViewModel

class CollectionVoiceFragment : BaseFragment() {

  private var _binding: FragmentCollectionVoiceBinding? = null
  /**
   * Valid only while the view exists; access after onDestroyView clears _binding throws.
   */
  private val mBinding get() = _binding!!

  private val mCollection by lazy {
    // The arguments must carry a CollectionInfo under "collection"; it is read on first access and
    // throws if it is absent or of another type.
    requireArguments().getSerializable("collection") as ModelResponse.CollectionInfo
  }

  private val mViewModel by lazy {
    ViewModelProvider(this, InjectorProvider.getFavoriteFactory())[FavoriteViewModel::class.java]
  }

  private var label = ""

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentCollectionVoiceBinding.inflate(inflater, container, false)
    return mBinding.root
  }

  override fun initView(savedInstanceState: Bundle?) {

    if (StringHelper.isNotEmpty(mCollection.channelName)) {
      mBinding.voiceFrom.text =
        "收藏于：${mCollection.channelName}-${mCollection.userName} ${mCollection.time}"
    } else {
      // Without a channel name, only the time is shown, not the user name.
      mBinding.voiceFrom.text = "收藏于：${mCollection.time}"
    }

    label = mCollection.labelName
    if (StringHelper.isNotEmpty(label)) {
      mBinding.collectionLabel.visibility = View.VISIBLE
      mBinding.collectionLabel.text = label
    } else {
      mBinding.collectionLabel.visibility = View.INVISIBLE
      mBinding.collectionLabel.text = ""
    }

    GlideHelper.loadCircleAvatar(mBinding.userAvatar, mCollection.head)
    mBinding.userName.text = mCollection.userName
    mBinding.userTime.text = mCollection.time
    // The duration is shown with a trailing '' suffix, so 12 becomes 12''.
    mBinding.voiceDuration.text = "${mCollection.duration}''"

    mBinding.titleView.setOnMenuClickListener {
      val dialog = CollectionBottomDialog()
      dialog.showNow(
        mActivity.supportFragmentManager,
        "CollectionBottomDialog"
      )
    }
  }

  override fun createObserver() {
    // The observer is registered only once, even if createObserver is called again.
    if (!mViewModel.delGroupCollectionLiveData.hasObservers()) {
      mViewModel.delGroupCollectionLiveData.observe(this) {
        // A null result means no response arrived and is reported as a network error; a failed
        // response shows its own message.
        val result: ApiResponse<Any>? = it.getOrNull()
        result?.run {
          if (isFailure()) {
            showWarnToast(msg)
          } else {
            showSuccessToast("删除成功")
            EventBusHelper.postStringOk("remove_collection_by_id", mCollection.id)
            mActivity.finish()
          }
        } ?: run {
          showWarnToast(R.string.net_error)
        }
      }
    }

    if (!mViewModel.addUpdateLabelLiveData.hasObservers()) {
      mViewModel.addUpdateLabelLiveData.observe(this) {
        val result: ApiResponse<Any>? = it.getOrNull()
        result?.run {
          if (isFailure()) {
            showWarnToast(msg)
          } else {
            showSuccessToast("修改成功")
            // The label here is the value sent by the last add_label_collection event.
            if (StringHelper.isNotEmpty(label)) {
              mBinding.collectionLabel.visibility = View.VISIBLE
              mBinding.collectionLabel.text = label
            } else {
              mBinding.collectionLabel.visibility = View.INVISIBLE
              mBinding.collectionLabel.text = ""
            }
          }
        } ?: run {
          showWarnToast(R.string.net_error)
        }
      }
    }
  }

  override fun eventMessageOk(message: EventMessage) {
    when (message.type) {
      "add_label_collection" -> {
        label = message.stringMsg
        // The new label is stored first so that the success observer can display it.
        mViewModel.addUpdateLabel(mCollection.id, label)
      }

      "delete_collection" -> {
        mViewModel.delGroupCollection(mCollection.id)
      }

      "send_collection" -> {
        val bundle = Bundle()
        bundle.putString("type", "collection")
        bundle.putSerializable("collection", mCollection)
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the binding so that views are not held after they are destroyed.
    _binding = null
  }

}
