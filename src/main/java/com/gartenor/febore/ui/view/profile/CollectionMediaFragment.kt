/*
 * Shows the detail screen for one saved collection item: its source line, an optional label, and a
 * preview that opens either a video player or an image viewer. Label and delete actions arrive as
 * event-bus messages, which start FavoriteViewModel requests. The LiveData results of those
 * requests are handled in createObserver. The label field is shared between the two paths: it is
 * set when an update is requested and is drawn again only after the server accepts it. A
 * successful delete posts the item's id and finishes the activity.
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
import com.gartenor.febore.databinding.FragmentCollectionMediaBinding
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.glide.GlideHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.profile.FavoriteViewModel
import com.gartenor.febore.ui.view.container.ImageDetailFragment
import com.gartenor.febore.ui.view.container.VideoPlayerFragment
import java.util.ArrayList

class CollectionMediaFragment : BaseFragment() {
    private var _binding: FragmentCollectionMediaBinding? = null
    private val mBinding get() = _binding!!

    /**
     * Read lazily from the "collection" argument on first use. If the argument is missing or of
     * another type, the cast throws when initView first reads it.
     */
    private val mCollection: ModelResponse.CollectionInfo by lazy {
        requireArguments().getSerializable("collection") as ModelResponse.CollectionInfo
    }

    /**
     * Created on first use with this fragment as owner, so the ViewModel and its LiveData outlive
     * view recreation but not the fragment.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.getFavoriteFactory())[FavoriteViewModel::class.java]
    }

    /**
     * Holds the label being shown or requested. eventMessageOk overwrites it before sending the
     * update, so the update observer draws the new value.
     */
    private var label: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCollectionMediaBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleView.setOnMenuClickListener {
            CollectionBottomDialog().showNow(
                mActivity.supportFragmentManager,
                "CollectionBottomDialog"
            )
        }
        // The channel name is included only when present, giving "channel-user time" after the
        // prefix; otherwise the line shows just "user time".
        if (StringHelper.isNotEmpty(mCollection.channelName)) {
            mBinding.collectionFrom.text =
                "来自：${mCollection.channelName}-${mCollection.userName} ${mCollection.time}"
        } else {
            mBinding.collectionFrom.text = "来自：${mCollection.userName} ${mCollection.time}"
        }

        label = mCollection.labelName

        if (StringHelper.isNotEmpty(label)) {
            mBinding.collectionLabel.visibility = View.VISIBLE
            mBinding.collectionLabel.text = label
        } else {
            // INVISIBLE rather than GONE keeps the label's space in the layout.
            mBinding.collectionLabel.visibility = View.INVISIBLE
            mBinding.collectionLabel.text = ""
        }
        val url = mCollection.url
        val fileName = mCollection.fileName
        // && binds tighter than ||, so the item counts as a video when either the url or the file
        // name ends in .mp4. For example, url "a.jpg" with fileName "b.mp4" shows the player icon.
        // The same test chooses the viewer on tap.
        if (StringHelper.isNotEmpty(url) && url.endsWith(".mp4") || StringHelper.isNotEmpty(
                fileName
            ) && fileName.endsWith(".mp4")
        ) {
            mBinding.collectionPlayer.visibility = View.VISIBLE
        } else {
            mBinding.collectionPlayer.visibility = View.GONE
        }
        if (StringHelper.isNotEmpty(url)) {
            GlideHelper.loadWithRoundCorner(mBinding.collectionImage,url,AppHelper.dp2px(5))
        }

        mBinding.collectionImage.setOnClickListener {
            if (StringHelper.isNotEmpty(url) && url.endsWith(".mp4") || StringHelper.isNotEmpty(
                    fileName
                ) && fileName.endsWith(".mp4")
            ) {
                // The player receives only the url, even when the .mp4 match came from the file
                // name.
                val fragment = VideoPlayerFragment.newInstance().apply {
                    arguments = Bundle().apply {
                        putString("videoUrl", url)
                    }
                }
                fragment.showNow(mActivity.supportFragmentManager, "VideoPlayerFragment")
            } else {

                val fragment = ImageDetailFragment.newInstance().apply {
                    val list: ArrayList<String> = ArrayList()
                    list.add(url)
                    arguments = Bundle().apply {
                        putStringArrayList("imageUrl", list)
                    }
                }

                fragment.showNow(mActivity.supportFragmentManager, "ImageDetailFragment")
            }

        }
    }

    override fun createObserver() {
        // The hasObservers check stops a second observer from being added when createObserver runs
        // again, which would repeat the toasts and actions.
        if (!mViewModel.delGroupCollectionLiveData.hasObservers()) { //删除群收藏
            mViewModel.delGroupCollectionLiveData.observe(this@CollectionMediaFragment) { kotlin ->
                val response: ApiResponse<Any>? = kotlin.getOrNull()
                // A null from getOrNull is reported as a network error. A response flagged as a
                // failure shows its own message instead.
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (response.isFailure()) {
                    showWarnToast(response.msg)
                    return@observe
                }
                showSuccessToast("删除成功")
                // Posts the deleted id on the event bus before closing the host activity.
                EventBusHelper.postStringOk("remove_collection_by_id", mCollection.id)
                mActivity.finish()
            }
        }

        if (!mViewModel.addUpdateLabelLiveData.hasObservers()) { //修改收藏标签

            mViewModel.addUpdateLabelLiveData.observe(this@CollectionMediaFragment) { kotlin ->
                val response: ApiResponse<Any>? = kotlin.getOrNull()
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (response.isFailure()) {
                    showWarnToast(response.msg)
                    return@observe
                }
                showSuccessToast("修改成功")
                // The label view changes only here, after a successful update. On a failure or a
                // network error it keeps its previous text.
                if (StringHelper.isNotEmpty(label)) {
                    mBinding.collectionLabel.visibility = View.VISIBLE
                    mBinding.collectionLabel.text = label
                } else {
                    mBinding.collectionLabel.visibility = View.INVISIBLE
                    mBinding.collectionLabel.text = ""
                }
            }
        }
    }

    /**
     * Dispatches event-bus messages by type. A label text starts an update request, a delete
     * message starts the delete request, and other types are ignored.
     */
    override fun eventMessageOk(message: EventMessage) {
        when (message.type) {
            "add_label_collection" -> {
                // An empty text is sent as well. On success it hides the label view.
                label = message.stringMsg
                mViewModel.addUpdateLabel(mCollection.id, label)
            }
            "send_collection" -> {
                val bundle = Bundle()
                bundle.putString("type","collection")
                bundle.putSerializable("collection",mCollection)
            }
            "delete_collection" -> mViewModel.delGroupCollection(mCollection.id)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any mBinding access throws until onCreateView runs again.
        _binding = null
    }
}
