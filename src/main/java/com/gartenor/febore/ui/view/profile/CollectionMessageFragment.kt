/*
 * Shows one saved text collection item from a serialized CollectionInfo argument: its label, its
 * source line and its content, with each URL turned into a link that opens a web page. Label and
 * delete events handled in eventMessageOk call FavoriteViewModel, and createObserver shows the
 * results. The label field is set from the argument and replaced by the event before the update
 * request. It is shown again when that request succeeds, and a successful delete posts the item id
 * and finishes the activity.
 */
package com.gartenor.febore.ui.view.profile

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.selsavel.tools.utils.LoggerHelper
import com.selsavel.tools.utils.RegularHelper
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.R
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentCollectionMessageBinding
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.profile.FavoriteViewModel
import com.gartenor.febore.ui.view.container.WebFragment
import com.tencent.qcloud.tuikit.tuichat.util.EmojiHelper

class CollectionMessageFragment : BaseFragment() {

  private var _binding: FragmentCollectionMessageBinding? = null
  /**
   * Non-null access to the binding, valid only between onCreateView and onDestroyView (which
   * clears _binding); any other access throws.
   */
  private val mBinding get() = _binding!!

  private val mCollection by lazy {
    // Read lazily on first use, so the arguments must hold a CollectionInfo under "collection"
    // before initView runs; a missing value or a value of another type throws.
    requireArguments().getSerializable("collection") as ModelResponse.CollectionInfo
  }

  private val mViewModel by lazy {
    ViewModelProvider(this, InjectorProvider.getFavoriteFactory())[FavoriteViewModel::class.java]
  }

  /**
   * Kept in a field so that the update observer can display the label value that was last
   * requested.
   */
  private var label = ""

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    _binding = FragmentCollectionMessageBinding.inflate(inflater, container, false)
    return mBinding.root
  }

  override fun initView(savedInstanceState: Bundle?) {

    mBinding.titleView.setOnMenuClickListener {
      val dialog = CollectionBottomDialog()
      dialog.showNow(
        mActivity.supportFragmentManager,
        "CollectionBottomDialog"
      )
    }

    label = mCollection.labelName
    if (StringHelper.isNotEmpty(label)) {
      mBinding.collectionLabel.visibility = View.VISIBLE
      mBinding.collectionLabel.text = label
    } else {
      mBinding.collectionLabel.visibility = View.INVISIBLE
      mBinding.collectionLabel.text = ""
    }

    if (StringHelper.isNotEmpty(mCollection.channelName)) {
      mBinding.collectionFrom.text =
        "来自：${mCollection.channelName}-${mCollection.userName} ${mCollection.time}"
    } else {
      mBinding.collectionFrom.text =
        "来自：${mCollection.userName} ${mCollection.time}"
    }

    mBinding.collectionContent.movementMethod = LinkMovementMethod.getInstance();
    // Fully transparent hint colour (alpha 00), so no hint text is visible.
    mBinding.collectionContent.setHintTextColor(
      Color.parseColor("#00000000"))

    // Type "2" shows the item's url as its text, and every other type shows its content; both
    // paths then apply the same link and emoji steps.
    if (mCollection.type != "2") {
      val content = mCollection.content
      val textMessage = SpannableString(content)
      // Link spans are added before emoji formatting, both on the same SpannableString, so the
      // offsets index the unchanged source string.
      initAddUrl(content, textMessage)
      EmojiHelper.formatEmoji(mActivity, content, textMessage)
      mBinding.collectionContent.text = textMessage
    } else {
      val content = mCollection.url
      val textMessage = SpannableString(content)
      initAddUrl(content, textMessage)
      EmojiHelper.formatEmoji(mActivity, content, textMessage)
      mBinding.collectionContent.text = textMessage
    }
  }

  override fun createObserver() {
    // The hasObservers check keeps a repeated call from registering a second observer.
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
            // Listeners receive the removed id before this activity closes.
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
            // This label is the value set by the last add_label_collection event, which is the one
            // just sent for update.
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

  /**
   * Makes each URL found in content clickable, and nowPos moves the search past the previous
   * match. For example, a URL of length 8 found at offsets 2 and 13 first gets span 2..10; the
   * search then restarts from 10, finds 13 and sets span 13..21.
   */
  private fun initAddUrl(content: String, textMessage: SpannableString) {
    val urlList = RegularHelper.pattenUrl(content)
    urlList.forEach { url ->
      val count = EmojiHelper.getCount(content, url)
      var nowPos = 0
      repeat(count) {
        // 处理链接
        val startIndex = textMessage.indexOf(url, nowPos)
        textMessage.setSpan(object : ClickableSpan() {
          override fun onClick(widget: View) {
            LoggerHelper.dd("it:${url}")
            val bundle = Bundle()
            bundle.putString("webUrl", url)
            // Opens WebFragment in a container activity, passing the URL under "webUrl".
            startContainerActivity(WebFragment::class.java.canonicalName, bundle)
          }

          override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds);
            ds.color = AppHelper.getColors(R.color.textColorBlue);
            ds.isUnderlineText = true;
          }
        }, startIndex, startIndex + url.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        nowPos = startIndex + url.length
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the binding so that the fragment does not hold views after they are destroyed.
    _binding = null
  }

}
