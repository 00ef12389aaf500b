/*
 * Screen for creating or editing a friendship blind box: an optional box id switches it to edit
 * mode, which loads the box's text and media, and a horizontal list shows the picked photos or a
 * single video plus an add slot. Picking goes through a file-type dialog and event-bus messages.
 * Each local file is then uploaded to COS in turn: every finished upload posts the next index
 * until the list runs out. The submit button joins the remote urls with commas and calls either
 * makingBlindBox or updateBlindBoxList on the view model, and observers of its LiveData report the
 * result and close the activity on success.
 */
package com.gartenor.febore.ui.view.friendship.blind

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsavel.tools.utils.ClickHelper
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.engine.ImageSelectHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.afterTextChanged
import com.selsavel.tools.utils.view.init
import com.selsavel.tools.weight.dialog.LoadingDialog
import com.gartenor.febore.R
import com.gartenor.febore.adapter.blind.CreateBlindAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelResponse.ImageInfo
import com.gartenor.febore.databinding.FragmentCreateBlindBinding
import com.gartenor.febore.helper.cos.CosCloudHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.blind.BlindBoxViewModel
import com.gartenor.febore.ui.view.container.ImageDetailFragment
import com.gartenor.febore.ui.view.container.VideoPlayerFragment
import com.gartenor.febore.ui.view.friendship.common.BottomSelectFileTypeDialog
import com.orhanobut.logger.Logger
import com.tencent.cos.xml.transfer.COSXMLUploadTask

class CreateBlindFragment : BaseFragment() {

    private var _binding: FragmentCreateBlindBinding? = null

    /**
     * Non-null view of the binding, valid only between onCreateView and onDestroy, where _binding
     * is set back to null; touching it outside that window throws.
     */
    private val mBinding get() = _binding!!

    /**
     * Set to true when a request is sent and back to false by the observers when it fails, so one
     * tap cannot send two create or update calls.
     */
    private var isCreateBox: Boolean = false

    private val mViewModel: BlindBoxViewModel by lazy {
        ViewModelProvider(
            this,
            InjectorProvider.blindBoxFactory
        ).get(BlindBoxViewModel::class.java)
    }

    /**
     * Entries with isDefault 0 are the empty add slot; the others are media that hold a local
     * file, a remote imageUrl, or both once uploaded.
     */
    internal val mList = arrayListOf<ImageInfo>()

    private val mAdapter: CreateBlindAdapter by lazy {
        CreateBlindAdapter(mList)
    }

    /**
     * param is sent along with makingBlindBox; a non-empty boxId puts the screen in edit mode.
     */
    private var param = ""
    private var boxId = ""


    private var isUploadLoading = false
    /**
     * Once a video has been chosen, the add button always reopens the type dialog instead of the
     * photo picker.
     */
    private var selectFileTypeIsVideo = false

    private var uploadTask: COSXMLUploadTask? = null
    private val loadingDialog: LoadingDialog = LoadingDialog.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave both fields empty, which means create mode.
        arguments?.let {
            param = it.getString("ARG_PARAM1", "")
            boxId = it.getString("ARG_PARAM2", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCreateBlindBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun loadDataOnce() {
        // Only edit mode fetches the existing box; its reply fills the screen through
        // blindBoxDetailsLiveData.
        if (StringHelper.isNotEmpty(boxId)) mViewModel.blindBoxDetails(boxId)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
        // Edit mode labels the button for modifying the box and create mode labels it for
        // generating one.
        if (StringHelper.isNotEmpty(boxId)) mBinding.createBoxBtn.text =
            "修改友友" else mBinding.createBoxBtn.text = "生成友友"
        mBinding.recyclerView.init(
            LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false),
            mAdapter
        )
        // The list starts with a single empty entry so the adapter has an add cell to show.
        mList.clear()
        val data = ImageInfo()
        mList.add(data)
        mAdapter.notifyDataSetChanged()
        // Rewrites the heading with the current length against the 500-character limit after every
        // edit.
        mBinding.editTextContent.afterTextChanged { editable ->
            mBinding.boxContentTitle.text = "交友宣言（${editable.length}/500）"
        }
        mAdapter.setOnItemClickListener(object : CreateBlindAdapter.OnItemClickListener {
            override fun setOnShowBigClick(item: ImageInfo, position: Int) {
                // Ignores the empty add slot, because it has neither imageUrl nor file.
                if (mList.contains(item) && (StringHelper.isNotEmpty(item.imageUrl) || StringHelper.isNotEmpty(
                        item.file
                    ))
                ) {
                    // A video opens the player, which takes the remote url if it is the mp4 and
                    // the local file otherwise.
                    if (item.imageUrl.endsWith(".mp4") || item.file.endsWith(".mp4")) {
                        VideoPlayerFragment.newInstance().also {
                            val bundle = Bundle()
                            if (item.imageUrl.endsWith(".mp4")) bundle.putString(
                                "videoUrl",
                                item.imageUrl
                            ) else bundle.putString("videoUrl", item.file)
                            it.arguments = bundle
                        }.showNow(mActivity.supportFragmentManager, "VideoPlayerFragment")
                        return
                    }
                    // A still image opens the viewer with a one-element list, using the remote url
                    // when there is one and the local file otherwise.
                    ImageDetailFragment.newInstance().also {
                        val bundle = Bundle()
                        val listOf = arrayListOf<String>()
                        if (StringHelper.isNotEmpty(item.imageUrl)) listOf.add(item.imageUrl) else listOf.add(
                            item.file
                        )
                        bundle.putStringArrayList("imageUrl", listOf)
                        bundle.putInt("currentIndex", position)
                        it.arguments = bundle
                    }.showNow(mActivity.supportFragmentManager, "ImageDetailFragment")
                }
            }

            override fun setOnDeleteClick(item: ImageInfo, position: Int) {
                // initShowImage then re-marks the entries and restores an add slot or the
                // empty-state title, so deleting the last item still leaves a cell to tap.
                mList.removeAt(position)
                initShowImage()
            }

            override fun setOnAddImageClick() {
                // The photo picker opens directly only in photo mode with at least one local file
                // already in the list; any other case goes through the type dialog first.
                if (!selectFileTypeIsVideo) {
                    val filterList = arrayListOf<String>()
                    filterList.clear()
                    for (data in mList) {
                        if (StringHelper.isNotEmpty(data.file)) filterList.add(data.file)
                    }

                    if (filterList.size > 0) {
                        ImageSelectHelper.pictureSelectImage(
                            mActivity,
                            9,
                            CreateBlindFragmentInitViewSetOnAddImageClickClosure2x2(this@CreateBlindFragment)
                        )
                    } else {
                        BottomSelectFileTypeDialog().showNow(
                            mActivity.supportFragmentManager,
                            "BottomSelectFileTypeDialog"
                        )
                    }
                } else {
                    BottomSelectFileTypeDialog().showNow(
                        mActivity.supportFragmentManager,
                        "BottomSelectFileTypeDialog"
                    )
                }
            }
        })
    }

    /**
     * Keeps the add-slot rule: an empty list gets one slot and the default title. Otherwise every
     * entry is re-marked by whether it has media, a video drops the slot, and photos get a slot
     * appended while fewer than nine entries exist.
     */
    internal fun initShowImage() {
        if (mList.size == 0) {
            val info = ImageInfo()
            info.isDefault = 0

            mList.add(info)
            mBinding.boxImageTitle.text = "放张美照/视频"
            mAdapter.notifyDataSetChanged()
        } else {
            for (info in mList) {
                if (StringHelper.isNotEmpty(info.file) || StringHelper.isNotEmpty(info.imageUrl))
                    info.isDefault = 1
                else info.isDefault = 0
            }
            // Only the first entry's local file is checked, since a video is always picked on its
            // own.
            if (mList.first().file.endsWith(".mp4")) {
                val data = mList.firstOrNull { it.isDefault == 0 }
                if (data != null) mList.remove(data)
                mBinding.boxImageTitle.text = "放个视频（1/1）"
                mAdapter.notifyDataSetChanged()
                return
            }
            // At nine entries no slot is added, so nine photos read 9/9.
            if (mList.size < 9 && mList.last().isDefault != 0) {
                val info = ImageInfo()

                mList.add(info)
                mAdapter.notifyDataSetChanged()
            }
            // A trailing slot is not counted: three photos plus a slot with isDefault 0 read 3/9.
            if (mList.last().isDefault == 0)
                mBinding.boxImageTitle.text = "放张美照（" + (mList.size - 1) + "/9）"
            else
                mBinding.boxImageTitle.text = "放张美照（" + mList.size + "/9）"
        }
    }

    override fun createObserver() {
        // The hasObservers checks stop a second createObserver call from adding duplicate
        // observers.
        if (!mViewModel.makingBlindBoxLiveData.hasObservers()) {
            //创建盲盒
            mViewModel.makingBlindBoxLiveData.observe(this) { result ->
                val data = result.getOrNull()
                if (data == null) {
                    showWarnToast(R.string.net_error)
                    // Clearing the flag lets the user tap submit again after a failed request.
                    isCreateBox = false
                    return@observe
                }
                if (data.isFailure()) {
                    showWarnToast(data.msg)
                    isCreateBox = false
                    return@observe
                }

                isCreateBox = true
                showSuccessToast("创建成功")
                // On success the box home screen is opened and this activity is closed.
                startContainerActivity(BoxHomeFragment::class.java.canonicalName)

                mActivity.finish()
            }
        }

        if (!mViewModel.blindBoxDetailsLiveData.hasObservers()) {
            mViewModel.blindBoxDetailsLiveData.observe(this) { result ->
                val data = result.getOrNull()
                if (data == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (data.isFailure()) {
                    showWarnToast(data.msg)
                    return@observe
                }
                // A reply with no data body changes nothing on screen.
                val response = data.data ?: return@observe
                mBinding.editTextContent.setText(response.content)
                val file = response.file
                if (StringHelper.isNotEmpty(file)) {
                    // The stored file field is a comma-joined url list, the same format
                    // onCreateBoxClick builds; each url becomes a media entry and initShowImage
                    // then adds the add slot.
                    val images = file.split(",")
                    mList.clear()
                    for (url in images) {
                        val info = ImageInfo()
                        info.imageUrl = url
                        info.isDefault = 1
                        mList.add(info)
                    }
                    initShowImage()
                }
            }
        }

        if (!mViewModel.updateBlindBoxListLiveData.hasObservers()) {
            mViewModel.updateBlindBoxListLiveData.observe(this) { result ->
                val data = result.getOrNull()
                if (data == null) {
                    isCreateBox = false
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (data.isFailure()) {
                    isCreateBox = false
                    showWarnToast(data.msg)
                    return@observe
                }
                isCreateBox = true
                showSuccessToast("修改成功")
                mActivity.finish()
            }
        }
    }

    /**
     * The plaza_select_file message treats intMsg 1 as photos and any other value as video. The
     * user_upload_plaza_image_next message drives the upload chain one index at a time.
     */
    override fun eventMessageOk(message: EventMessage) {
        if (message.type == "plaza_select_file") {
            if (message.intMsg == 1) {
                //选择照片
                selectFileTypeIsVideo = false
                val filterList = arrayListOf<String>()
                filterList.clear()
                for (data in mList) {
                    if (StringHelper.isNotEmpty(data.file)) filterList.add(data.file)
                }
                ImageSelectHelper.pictureSelectImage(
                    mActivity, 9,
                    object : ImageSelectHelper.OnLoadImagePathListener {
                        override fun onResult(result: ArrayList<String>) {
                            if (result.size > 0) {
                                // The new picks replace everything in the list, including any
                                // entries that were already uploaded.
                                mList.clear()
                                val data = mList.firstOrNull { it.isDefault == 0 }
                                if (data != null) mList.remove(data)
                                for (url in result) {
                                    val info = ImageInfo(url, "", 1)
                                    mList.add(info)
                                }
                            }
                            initShowImage()
                            // Posting -1 makes the next-index handler start the upload chain at
                            // entry 0.
                            EventBusHelper.postIntOk("user_upload_plaza_image_next", -1)
                        }
                    }
                )
            } else {
                //选择视频
                selectFileTypeIsVideo = true
                val filterList = arrayListOf<String>()
                filterList.clear()
                for (data in mList) {
                    if (StringHelper.isNotEmpty(data.file)) filterList.add(data.file)
                }
                ImageSelectHelper.selectVideo(
                    mActivity, 1,
                    object : ImageSelectHelper.OnLoadImagePathListener {
                        override fun onResult(result: ArrayList<String>) {
                            if (result.size > 0) {
                                mList.clear()
                                val data = mList.firstOrNull { it.isDefault == 0 }
                                if (data != null) mList.remove(data)
                                for (url in result) {
                                    val info = ImageInfo(url, "", 1)
                                    mList.add(info)
                                }
                            }
                            initShowImage()
                            EventBusHelper.postIntOk("user_upload_plaza_image_next", -1)
                        }
                    }
                )
            }
        } else if (message.type == "user_upload_plaza_image_next") {
            val index = message.intMsg
            // Uploads entry index+1 if it exists and has a local file; the add slot or the end of
            // the list stops the chain and closes the dialog.
            if (mList.size > (index + 1) && StringHelper.isNotEmpty(mList[index + 1].file)) {
                upload(mList[index + 1].file)
            } else {
                isUploadLoading = false
                loadingDialog.dismissDialog()
            }
        }
    }

    /**
     * Starts one COS upload. Its callbacks arrive off the main thread, so each one switches to the
     * UI thread before it touches the dialog or the list.
     */
    private fun upload(filePath: String) {
        uploadTask = CosCloudHelper.uploadFile(
            mActivity,
            filePath,
            object : CosCloudHelper.OnUploadFileListener {
                override fun onUploadProgress(progress: Double) {
                    mActivity.runOnUiThread {
                        // The first progress callback opens the dialog; later ones change its text
                        // only for mp4 files, so photo uploads keep the plain label.
                        if (!loadingDialog.isLoading()) loadingDialog.showDialog(
                            mActivity,
                            "上传中...",
                            false, false
                        ) else {
                            if (filePath.endsWith(".mp4"))
                                loadingDialog.update("上传${progress}%...")
                        }
                    }
                }

                override fun onUploadSuccess(path: String, url: String) {
                    mActivity.runOnUiThread {
                        Logger.d("path:$path,url:$url")
                        // Finds the entry by its local path and stores the returned url, which is
                        // what onCreateBoxClick later submits.
                        val data = mList.firstOrNull { it.file == path }
                        data?.apply {
                            imageUrl = url
                        }
                        data?.let {
                            val index = mList.indexOf(it)
                            if (index < mList.size - 1) {
                                // With three photos and a slot, successes at 0, 1 and 2 each post
                                // their own index, and the handler stops at the slot at index 3.
                                if (mList[index].isDefault != 0) {
                                    isUploadLoading = true
                                    EventBusHelper.postIntOk("user_upload_plaza_image_next", index)
                                } else {
                                    isUploadLoading = false
                                    loadingDialog.dismissDialog()
                                }
                            } else {
                                isUploadLoading = false
                                loadingDialog.dismissDialog()
                            }
                        }
                    }
                }

                // A failed upload ends the chain, so any files after it keep no remote url and are
                // left out of the submission.
                override fun onUploadError() {
                    mActivity.runOnUiThread {
                        isUploadLoading = false
                        loadingDialog.dismissDialog()
                        showWarnToast(R.string.net_error)
                    }
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding here is what makes mBinding invalid after destruction.
        _binding = null
    }

    inner class ProxyClick() {
        fun onCreateBoxClick() {
            // Repeated fast taps are dropped before any other check.
            if (ClickHelper.isFastClick())
                return

            // While a request is in flight, or after one has succeeded, the tap does nothing.
            if (!isCreateBox) {
                var images = ""
                // Only media entries with a remote url count, so files still uploading or never
                // uploaded are skipped; uploaded urls a and b give "a,b".
                for (data in mList) {
                    if (data.isDefault != 0 && StringHelper.isNotEmpty(data.imageUrl)) {
                        images = if (StringHelper.isEmpty(images)) {
                            data.imageUrl
                        } else {
                            images + "," + data.imageUrl
                        }
                    }
                }

                val boxContent: Editable? = mBinding.editTextContent.text
                // Edit mode sends the update even when no images remain.
                if (StringHelper.isNotEmpty(boxId)) {
                    isCreateBox = true
                    mViewModel.updateBlindBoxList(boxId, images, boxContent.toString())
                } else {
                    // Create mode needs at least one uploaded image; with none the tap does
                    // nothing and the flag stays false.
                    if (StringHelper.isNotEmpty(images)) {
                        isCreateBox = true
                        mViewModel.makingBlindBox(
                            images, boxContent.toString(), "", param
                        )
                    }
                }
            }
        }
    }
}
