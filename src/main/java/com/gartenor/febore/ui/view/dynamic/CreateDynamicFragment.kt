/*
 * Shows a full-screen dialog for writing a post with text, up to four images or one video, three
 * visibility choices and a location, in one of three modes picked by the anonymous argument.
 * onCreate reads the mode and, if present, the JSON of an existing post, which switches the screen
 * to edit mode. initView sets labels and wires the file grid. Picked files go into imageFileList,
 * which backs the adapter, and uploads run one at a time through event-bus messages. listImage
 * holds the files handled so far in the same order. Publishing joins listImage with commas into
 * the request, and the view-model observers show a toast and post the close event.
 */
package com.gartenor.febore.ui.view.dynamic

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.selsavel.tools.utils.ClickHelper
import com.selsavel.tools.utils.LoggerHelper
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.engine.ImageSelectHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.init
import com.selsavel.tools.utils.view.setGone
import com.selsavel.tools.weight.dialog.LoadingDialog
import com.selsavel.tools.weight.itemview.ItemLayout
import com.gartenor.febore.MyApplication
import com.gartenor.febore.R
import com.gartenor.febore.adapter.dynamic.CreatePlazaFileAdapter
import com.gartenor.febore.appViewModel
import com.gartenor.febore.base.BaseDialogFragment
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentCreateDynamicBinding
import com.gartenor.febore.databinding.IncludeTitleMenuBinding
import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.helper.cos.CosCloudHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.plaza.CreateGroundViewModel
import com.gartenor.febore.ui.view.container.ImageDetailFragment
import com.gartenor.febore.ui.view.container.SelectPlazaLocationActivity
import com.gartenor.febore.ui.view.container.VideoPlayerFragment
import com.gartenor.febore.ui.view.friendship.common.BottomSelectFileTypeDialog
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import java.util.Locale

/**
 * Overrides the BaseDialogFragment hooks loadDataOnce, initView, createObserver and
 * eventMessageOk. The base class decides when they run, and eventMessageOk receives the event-bus
 * messages this screen reacts to.
 */
class CreateDynamicFragment : BaseDialogFragment() {

    private lateinit var mTitleMenuBinding: IncludeTitleMenuBinding
    /**
     * Throws if read before onCreateView sets _binding or after onDestroyView clears it.
     */
    private val mBinding get() = _binding!!
    private var _binding: FragmentCreateDynamicBinding? = null
    /**
     * Created lazily on first use with the injector's factory and scoped to this fragment, so all
     * observers and requests share one instance.
     */
    private val mViewModel by lazy {
        ViewModelProvider(
            this,
            InjectorProvider.createGroundFactory
        )[CreateGroundViewModel::class.java]
    }

    // 参数
    private var anonymous = "0"
    /**
     * Raw JSON of the post being edited, taken from the arguments. When it parses, editDynamicInfo
     * is non-null, and that alone puts the screen in edit mode: edit titles, prefilled fields and
     * updateNews instead of releaseNews.
     */
    private var editItem = ""
    var editDynamicInfo: ModelResponse.PlazaInfo? = null

    // 常规数据
    private var watchType = "0"
    /**
     * Each visibility setting holds a code from "0" to "4" that initShowType turns into a label.
     * The default "0" is shown as everyone. The three are sent as lookAtDynamic, commentDynamic
     * and forwardDynamic.
     */
    private var commentType = "0"
    private var watchAndCommentType = "0"
    /**
     * Stays empty until the user picks a location or it is filled from the edited post or a draft.
     * It is sent as address.
     */
    private var location = ""

    /**
     * Files already handled, in selection order. Its size is used as the index of the next file in
     * imageFileList to upload, and its entries joined with commas become the request's file field.
     */
    var listImage = ArrayList<String>()
    /**
     * Backing list of the grid adapter: selected paths or remote files, plus at most one
     * "default_image" entry, which is the add tile.
     */
    var imageFileList = ArrayList<String>()
    /**
     * Recomputed by initRefreshAdapter as true when any entry ends in .mp4. It decides whether the
     * add tile opens the type dialog or the picker.
     */
    var selectFileTypeIsVideo = false
    /**
     * The adapter keeps a reference to imageFileList, so the list is changed in place and then
     * notified, never replaced.
     */
    private val mAdapter by lazy {
        CreatePlazaFileAdapter(imageFileList)
    }
    /**
     * Selects draft "1" or "0" in the request and which success toast the observers show.
     */
    var isSaveDraft = false //是否保存草稿
    /**
     * Kept so that deleting the file that is being uploaded can cancel its transfer.
     */
    private var uploadTask: COSXMLUploadTask? = null
    /**
     * Path passed to the latest upload call, compared with the deleted item to decide whether to
     * cancel.
     */
    var uploadUrl = ""
    var isUploadLoading = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setStatusBarDarkMode()
        _binding = FragmentCreateDynamicBinding.inflate(inflater, container, false)
        // Binds the included title layout from the same root view, so its title view and menu text
        // come from the fragment's own layout.
        mTitleMenuBinding = IncludeTitleMenuBinding.bind(mBinding.root)
        return mBinding.root
    }

    override fun loadDataOnce() {
        // Loads the saved draft for the user id of the current mode. The answer arrives in the
        // queryDraftLiveData observer, which ignores it in edit mode.
        mViewModel.queryDraft(getUid(anonymous), anonymous)
    }

    private fun getUid(anonymous: String): String {
        // Mode "1" uses the anonymous user id. A null LiveData value becomes the text "null"
        // through toString.
        return if (anonymous == "1") appViewModel.userIdAnonymous.value.toString()
        else appViewModel.userId.value.toString()
    }

    override fun initView(savedInstanceState: Bundle?) {
        showDialog(mBinding.dialogGroup)

        // Prefills edit data before the labels are set. It also calls initRefreshAdapter, so the
        // grid is filled from the edited post.
        setEditInfo()

        // "1" is the tree-hole mode, "0" the normal post, and any other value hides the visibility
        // and location rows.
        when (anonymous) {
            "1" -> {
                mBinding.itemLayoutWatch.setItemText("看我的树洞")
                mBinding.itemLayoutComment.setItemText("评论我的树洞")
                mBinding.itemLayoutWatchComment.setItemText("看我的树洞评论")
                mTitleMenuBinding.titleView.setTitleContent("发树洞")
                if (editDynamicInfo != null) {
                    mTitleMenuBinding.titleView.setTitleContent("编辑树洞")
                } else {
                    mTitleMenuBinding.titleView.setTitleContent("发树洞")
                }
                mBinding.editText.hint = "说点什么呢？(1~3000字)"
            }

            "0" -> {
                mBinding.itemLayoutWatch.setItemText("看我的动态")
                mBinding.itemLayoutComment.setItemText("评论我的动态")
                mBinding.itemLayoutWatchComment.setItemText("看我的动态评论")
                if (editDynamicInfo != null) {
                    mTitleMenuBinding.titleView.setTitleContent("编辑动态")
                } else {
                    mTitleMenuBinding.titleView.setTitleContent("发动态")
                }
                mBinding.editText.hint = "说点什么呢？(1~3000字)"
            }

            else -> {
                mBinding.itemLayoutWatch.setGone()
                mBinding.itemLayoutComment.setGone()
                mBinding.itemLayoutWatchComment.setGone()
                mBinding.itemLayoutLocation.setGone() //不要位置
                if (editDynamicInfo != null) {
                    mTitleMenuBinding.titleView.setTitleContent("编辑爆笑")
                } else {
                    mTitleMenuBinding.titleView.setTitleContent("发爆笑")
                }
                mBinding.editText.hint = "今天有什么搞笑的？给大家分享一下吧~(1~3000字)"
            }
        }

        // Every focus change of the text box, gained or lost, rebuilds the placeholder and the
        // grid column count.
        mBinding.editText.onFocusChangeListener =
            OnFocusChangeListener { _: View?, _: Boolean ->
                initRefreshAdapter()
            }

        // Data-binding target for the row clicks defined in the layout.
        mBinding.click = ProxyClick()

        mTitleMenuBinding.titleView.setTitleLineColor(Color.TRANSPARENT)
        mTitleMenuBinding.titleMenu.text = "发布"

        // Starts with three columns, and the next call sets the real count from the current files.
        mBinding.recyclerView.init(GridLayoutManager(mActivity, 3), mAdapter)
        initRefreshAdapter()
        mAdapter.setOnItemClickListener(object : CreatePlazaFileAdapter.OnItemClickListener {
            // Items ending in lowercase ".mp4" open the video player. Anything else opens the
            // image viewer with a one-item list.
            override fun setOnItemShowBigClick(item: String) {
                if (ClickHelper.isFastClick()) return
                if (item.endsWith(".mp4")) {
                    VideoPlayerFragment.newInstance()
                        .apply {
                            arguments = Bundle().apply {
                                if (StringHelper.isNotEmpty(item)) {
                                    putString("videoUrl", item)
                                }
                            }
                        }.showNow(mActivity.supportFragmentManager, "VideoPlayerFragment")
                } else {
                    ImageDetailFragment.newInstance().apply {
                        arguments = Bundle().apply {
                            putStringArrayList("imageUrl", ArrayList<String>().apply {
                                add(item)
                            })
                        }
                    }.showNow(mActivity.supportFragmentManager, "ImageDetailFragment")
                }
            }

            // Deletes the same position from both lists, each bounds-checked on its own, because
            // listImage is shorter while uploads are pending. For example, with three files picked
            // and one uploaded, deleting position 2 removes it only from imageFileList. The
            // placeholder is never removed here.
            override fun setOnItemDeleteClick(position: Int, item: String) {
                if (ClickHelper.isFastClick()) return
                if (item != "default_image") {
                    if (position < imageFileList.size) {
                        imageFileList.removeAt(position)
                    }
                    if (position < listImage.size) {
                        listImage.removeAt(position)
                    }
                }

                // Cancels the running transfer only when the deleted item is the one being
                // uploaded.
                if (item == uploadUrl) {
                    uploadTask?.cancel()
                }

                initRefreshAdapter()
            }

            // With images already present (placeholder excluded), the image picker opens straight
            // away, limited to 4. With no files, or when a video is selected, the file-type dialog
            // is shown instead, and the chosen type is handled by the "plaza_select_file" event in
            // eventMessageOk.
            override fun setOnItemAddClick() {
                if (ClickHelper.isFastClick()) return
                if (!selectFileTypeIsVideo) {
                    val temp = ArrayList<String>()
                    temp.clear()
                    temp.addAll(imageFileList)
                    temp.remove("default_image")
                    // 说明已经有图片了，无需再选择
                    if (temp.size > 0) {
                        ImageSelectHelper.pictureSelectImage(
                            mActivity,
                            4,
                            CreateDynamicFragmentInitViewSetOnItemAddClickClosure2x1(this@CreateDynamicFragment)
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

        //发布
        mTitleMenuBinding.titleMenu.setOnClickListener {
            // Publishing clears the draft flag, then edit mode sends an update and create mode
            // sends a new post.
            if (ClickHelper.isFastClick()) return@setOnClickListener
            isSaveDraft = false
            if (editDynamicInfo != null) {
                initUpdate()
            } else {
                initSave()
            }
        }

        mTitleMenuBinding.titleView.setOnBackClickListener {
            if (ClickHelper.isFastClick()) return@setOnBackClickListener
            // With no text and no handled files, the screen closes at once through the close
            // event. Otherwise a hint dialog offers to save a draft, and its buttons are handled
            // by the callback object built from the dialog and this fragment.
            if (!StringHelper.isNotEmpty(mBinding.editText.text.toString()) && listImage.size == 0) {
                EventBusHelper.postOk("CLOSE_CREATE_PLAZA_DIALOG")
            } else {
                val hintDialog = CommonHintDialogFragment()
                hintDialog.arguments = Bundle().apply {
                    putString("btnCancel", "取消")
                    putString("btnSubmit", "保存")
                    putString("content", "您编辑的内容还没发布，是否保存草稿？")
                }
                hintDialog.showNow(mActivity.supportFragmentManager, "CommonHintDialogFragment")
                hintDialog.setOnHintDialogClickListener(
                    CreateDynamicFragmentInitViewClosure4x1(hintDialog, this@CreateDynamicFragment)
                )
            }
        }
    }

    // 重新显示item图片
    fun initRefreshAdapter() {
        // Brings imageFileList and the grid into a consistent state. An empty list gets only the
        // placeholder. Otherwise all placeholders are stripped and video is detected. A video
        // shows in two columns with no add tile. Images get the add tile at the end while fewer
        // than four, and four tiles use two columns. For example, two images plus the tile give
        // three tiles in three columns, while three images plus the tile give four tiles in two
        // columns.
        LoggerHelper.d(listImage)
        LoggerHelper.d(imageFileList)
        // 排除空数据
        if (imageFileList.size == 0) {
            selectFileTypeIsVideo = false
            imageFileList.add("default_image")
            mAdapter.notifyDataSetChanged()
        } else {
            // Removes every copy, not just the first, so the checks below and the upload index
            // count only real files.
            while (imageFileList.contains("default_image")) {
                imageFileList.remove("default_image")
            }
            selectFileTypeIsVideo = false
            for (item in imageFileList) {
                if (!selectFileTypeIsVideo) {
                    // The match ignores case, so a name ending in ".Mp4" also counts as video.
                    val type = item.uppercase(Locale.ROOT)
                    if (type.endsWith(".MP4")) {
                        selectFileTypeIsVideo = true
                    }
                }
            }
            if (selectFileTypeIsVideo) {
                // 视频类型
                imageFileList.remove("default_image")
                mBinding.recyclerView.init(GridLayoutManager(mActivity, 2), mAdapter)
            } else {
                // 图片类型
                imageFileList.remove("default_image")
                if (imageFileList.size < 4) {
                    imageFileList.add("default_image")
                }
                if (imageFileList.size == 4) {
                    mBinding.recyclerView.init(GridLayoutManager(mActivity, 2), mAdapter)
                } else {
                    mBinding.recyclerView.init(GridLayoutManager(mActivity, 3), mAdapter)
                }
            }
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Builds the edit request from editDynamicInfo, which must be non-null here because !! throws
     * otherwise. The post id and user id come from the edited post, not from the current user.
     */
    fun initUpdate() {
        val params = ModelParams.EditReleaseNews().apply {
            id = editDynamicInfo!!.id
            userId = editDynamicInfo!!.dynamicListUserVo?.userId.toString()
            anonymous = this@CreateDynamicFragment.anonymous
            content = mBinding.editText.text.toString()
            var images = ""
            // Joins with commas and then drops the last one: ["a","b"] gives "a,b," and then
            // "a,b". An empty list leaves "".
            if (listImage.size > 0) {
                for (item in listImage) {
                    images += "$item,"
                }
            }
            if (StringHelper.isNotEmpty(images)) {
                images = images.substring(0, images.length - 1)
            }
            file = images
            forward = "0"
            forwardId = ""
            address = location
            lookAtDynamic = watchType
            commentDynamic = commentType
            forwardDynamic = watchAndCommentType
            if (isSaveDraft) {
                draft = "1"
            } else {
                draft = "0"
            }
        }
        // Blocks further taps until the updateNews observer makes the menu clickable again.
        mTitleMenuBinding.titleMenu.isClickable = false
        mViewModel.updateNews(params)
    }

    /**
     * This returns early in create mode. In edit mode it prefills the text, files and visibility
     * choices from the item being edited. Missing text and files come out empty, and other missing
     * fields come out through toString as the text "null".
     */
    private fun setEditInfo() {
        if (editDynamicInfo == null) return
        // 内容
        mBinding.editText.setText(editDynamicInfo?.dynamicListContentVo?.content ?: "")
        // 图片
        val files = editDynamicInfo?.dynamicListContentVo?.file ?: ""
        // Fills both lists, so prefilled files count as already handled and a later upload starts
        // at the index after them.
        if (StringHelper.isNotEmpty(files)) {
            listImage.addAll(files.split(","))
            imageFileList.addAll(files.split(","))
        }
        initRefreshAdapter()

        // 谁能查看
        watchType = editDynamicInfo?.lookAtDynamic.toString()
        initShowType(watchType, mBinding.itemLayoutWatch)
        // 谁能评论
        commentType = editDynamicInfo?.commentDynamic.toString()
        initShowType(commentType, mBinding.itemLayoutComment)
        // 谁能查看和评论
        watchAndCommentType = editDynamicInfo?.forwardDynamic.toString()
        initShowType(watchAndCommentType, mBinding.itemLayoutWatchComment)
        // 所在位置
        location = editDynamicInfo?.address.toString()
        if (StringHelper.isNotEmpty(location)) {
            mBinding.itemLayoutLocation.setItemRightText(location)
        } else {
            mBinding.itemLayoutLocation.setItemRightText("")
        }
    }

    /**
     * Builds a new post for the user id of the current mode, with the same comma-joined file list
     * and visibility codes as an edit. The request is sent only when the text or the file list is
     * non-empty.
     */
    fun initSave() {
        if (ClickHelper.isFastClick()) return
        val params = ModelParams.ReleaseNews().apply {
            userId = if (anonymous == "1") {
                appViewModel.userIdAnonymous.value.toString()
            } else {
                appViewModel.userId.value.toString()
            }
            anonymous = this@CreateDynamicFragment.anonymous
            content = mBinding.editText.text.toString()
            var images = ""
            if (listImage.size > 0) {
                for (item in listImage) {
                    images += "$item,"
                }
            }
            if (StringHelper.isNotEmpty(images)) {
                images = images.substring(0, images.length - 1)
            }
            file = images
            forward = "0"
            forwardDynamic = ""
            address = location
            lookAtDynamic = watchType
            commentDynamic = commentType
            forwardDynamic = watchAndCommentType
            if (isSaveDraft) {
                draft = "1"
            } else {
                draft = "0"
            }


            // Takes the user's profile city when the phone number starts with the prefix checked
            // below. Otherwise it takes the app's current city, and then the last cached city.
            // When userInfo is null, ipAddress is left unset on the request.
            var ipAddress = ""
            appViewModel.userInfo.value.let {
                if (it != null) {
                    if (it.phone.startsWith("122")) {
                        ipAddress = it.provinceCitys?.cityName ?: ""
                    } else {
                        if (StringHelper.isNotEmpty(MyApplication.instance.currentCity)) {
                            ipAddress = MyApplication.instance.currentCity
                        } else if (StringHelper.isNotEmpty(CacheHelper.getLastCity())) {
                            ipAddress = CacheHelper.getLastCity()
                        }
                    }
                    this@apply.ipAddress = ipAddress
                }
            }
        }

        // Only the text and the file list are checked, so visibility or location alone cannot be
        // sent.
        if (!StringHelper.isNotEmpty(params.content) && !StringHelper.isNotEmpty(params.file)) {
            showWarnToast("发布内容不能为空")
        } else {
            // Blocks further taps until the releaseNews observer makes the menu clickable again.
            mTitleMenuBinding.titleMenu.isClickable = false
            mViewModel.releaseNews(params)
        }

    }

    override fun createObserver() {
        // Each observer is added only when its LiveData has none, so calling createObserver again
        // does not stack duplicate handlers.
        if (!mViewModel.updateNewsLiveData.hasObservers()) {
            mViewModel.updateNewsLiveData.observe(this) {
                mTitleMenuBinding.titleMenu.isClickable = true
                // A null unwrapped result is shown as a network error. A result that is present
                // but failed shows its own message.
                val result = it.getOrNull()
                if (result == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (result.isFailure) {
                    showWarnToast(result.msg)
                } else {
                    if (isSaveDraft) {
                        showSuccessToast("保存成功")
                    } else {
                        showSuccessToast("修改成功")
                        EventBusHelper.postOk("plaza_send_success")
                    }
                    // Closes after any success, but only a real publish, not a draft, sends
                    // "plaza_send_success".
                    EventBusHelper.postOk("CLOSE_CREATE_PLAZA_DIALOG")
                }
            }
        }

        if (!mViewModel.queryDraftLiveData.hasObservers()) {
            mViewModel.queryDraftLiveData.observe(this) {
                // In edit mode the post being edited is shown, and the draft is not put over it.
                if (editDynamicInfo != null) return@observe
                // Fills the form from a saved draft only when the request succeeded and returned
                // data.
                val result = it.getOrNull()
                if (result != null && !result.isFailure) {
                    result.data?.let {
                        mBinding.editText.setText(it.content)
                        if (StringHelper.isNotEmpty(it.address)) {
                            location = it.address
                            mBinding.itemLayoutLocation.setItemRightText(it.address)
                        }
                        // A blank code falls back to "0", which is shown as everyone.
                        watchType = if (StringHelper.isNotEmpty(it.lookAtDynamic)) {
                            it.lookAtDynamic
                        } else {
                            "0"
                        }
                        initShowType(watchType, mBinding.itemLayoutWatch)

                        commentType = if (StringHelper.isNotEmpty(it.commentDynamic)) {
                            it.commentDynamic
                        } else {
                            "0"
                        }
                        initShowType(commentType, mBinding.itemLayoutComment)

                        watchAndCommentType = if (StringHelper.isNotEmpty(it.forwardDynamic)) {
                            it.forwardDynamic
                        } else {
                            "0"
                        }
                        initShowType(watchAndCommentType, mBinding.itemLayoutWatchComment)
                        // Draft files go into both lists, so they count as uploaded. The add tile
                        // is put back unless the draft is a single .mp4 or has four files. For
                        // example, "a.jpg,b.jpg" gives imageFileList [a.jpg, b.jpg, default_image]
                        // and listImage [a.jpg, b.jpg].
                        if (StringHelper.isNotEmpty(it.file)) {
                            val images = it.file.split(",")
                            imageFileList.remove("default_image")
                            if (images.isNotEmpty()) {
                                listImage.addAll(images)
                                imageFileList.addAll(images)
                                if ((images.size != 1 || !images[0].endsWith(".mp4")) && images.size < 4) {
                                    imageFileList.add("default_image")
                                }
                            }
                        }
                        // Normalizes the placeholder and column count after the draft files are
                        // added.
                        initRefreshAdapter()
                    }
                }
            }
        }

        if (!mViewModel.releaseNewsLiveData.hasObservers()) {
            mViewModel.releaseNewsLiveData.observe(this) {
                mTitleMenuBinding.titleMenu.isClickable = true
                val result = it.getOrNull()
                if (result == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (result.isFailure) {
                    showWarnToast(result.msg)
                } else {
                    if (isSaveDraft) {
                        showSuccessToast("保存成功")
                    } else {
                        showSuccessToast("发布成功")
                        EventBusHelper.postOk("plaza_send_success")
                    }
                    EventBusHelper.postOk("CLOSE_CREATE_PLAZA_DIALOG")
                }
            }
        }

    }

    /**
     * Handles event-bus messages from the picker dialogs, the location screen, the close request
     * and the upload chain.
     */
    override fun eventMessageOk(message: EventMessage) {
        when (message.type) {
            "select_watch" -> {
                // Each selection dialog sends the chosen code as stringMsg. The label is shown,
                // and the code is stored for the request.
                val stringMsg = message.stringMsg
                initShowType(stringMsg, mBinding.itemLayoutWatch)
                watchType = stringMsg
            }

            "select_watch_and_comment" -> {
                val stringMsg = message.stringMsg
                initShowType(stringMsg, mBinding.itemLayoutWatchComment)
                watchAndCommentType = stringMsg
            }

            "select_comment" -> {
                val stringMsg = message.stringMsg
                initShowType(stringMsg, mBinding.itemLayoutComment)
                commentType = stringMsg
            }

            "plaza_select_map_address_point" -> {
                // Stores the picked location and shows it in the location row.
                location = message.stringMsg
                mBinding.itemLayoutLocation.setItemRightText(location)
            }

            "CLOSE_CREATE_PLAZA_DIALOG" -> {
                // Runs the dismiss animation on dialogGroup and removes the fragment only when
                // that animation reports it is done.
                dismissDialog(
                    mBinding.dialogGroup,
                    object : BaseDialogFragment.OnDialogDismissListener {
                        override fun onDialogDismiss() {
                            dismissNow()
                        }
                    })
            }

            "plaza_select_file" -> {
                // intMsg 1 opens the image picker limited to four. Any other value opens the video
                // picker.
                if (message.intMsg == 1) {
                    selectFileTypeIsVideo = false
                    ImageSelectHelper.pictureSelectImage(mActivity,
                        4,
                        object : ImageSelectHelper.OnLoadImagePathListener {
                            override fun onResult(temp: ArrayList<String>) {
                                if (temp.size > 0) {
                                    Logger.d(temp)
                                    // A new pick replaces the earlier file list. The add tile is
                                    // added while fewer than four files, and then the upload chain
                                    // starts with the first unhandled file.
                                    imageFileList.clear()
                                    imageFileList.addAll(temp)
                                    if (imageFileList.size < 4) {
                                        imageFileList.add("default_image")
                                    }
                                    initRefreshAdapter()
                                    EventBusHelper.postOk("user_upload_plaza_image_next")
                                }
                            }

                        })
                } else {
                    selectFileTypeIsVideo = true
                    ImageSelectHelper.selectVideo(mActivity,
                        object : ImageSelectHelper.OnLoadImagePathListener {
                            override fun onResult(temp: ArrayList<String>) {
                                if (temp.size > 0) {
                                    Logger.d(temp)
                                    // Replaces the list with the picked video, refreshes the grid
                                    // and starts the upload chain the same way as for images.
                                    imageFileList.clear()
                                    imageFileList.addAll(temp)
                                    if (imageFileList.size == 0) {
                                        imageFileList.add("default_image")
                                    }
                                    initRefreshAdapter()
                                    EventBusHelper.postOk("user_upload_plaza_image_next")
                                }
                            }

                        })
                }

            }

            "user_upload_plaza_image_next" -> {
                // Uploads the file at the index equal to listImage's size, without counting the
                // placeholder, which sits at the end. For example, [a, b, c, default_image] with
                // listImage [a] gives 3 > 1, so b at index 1 is uploaded. Once listImage holds
                // three entries, the chain stops.
                if (imageFileList.contains("default_image")) {
                    if (imageFileList.size - 1 > listImage.size) {
                        upload(imageFileList[listImage.size])
                    }
                } else {
                    if (imageFileList.size > listImage.size) {
                        upload(imageFileList[listImage.size])
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Shows the label for a code from "0" to "4". Null and unknown codes are shown as everyone,
     * the same as "0".
     */
    private fun initShowType(type: String?, itemLayoutWatch: ItemLayout) {
        when (type) {
            "0" -> {
                itemLayoutWatch.setItemRightText("所有人")
            }

            "1" -> {
                itemLayoutWatch.setItemRightText("粉丝和好友")
            }

            "2" -> {
                itemLayoutWatch.setItemRightText("仅粉丝")
            }

            "3" -> {
                itemLayoutWatch.setItemRightText("仅好友")
            }

            "4" -> {
                itemLayoutWatch.setItemRightText("仅自己")
            }

            else -> {
                itemLayoutWatch.setItemRightText("所有人")
            }


        }
    }

    /**
     * Records the path for cancelling on delete and starts the cloud upload with a loading dialog.
     * The callback object is built from the dialog, this fragment and the path, and the task is
     * kept in uploadTask.
     */
    private fun upload(path: String) {
        uploadUrl = path
        val loadingDialog = LoadingDialog.getInstance()

        uploadTask = CosCloudHelper.uploadFile(
            mActivity, path,
            CreateDynamicFragmentUploadClosure(loadingDialog, this, path)
        )
    }

    /**
     * Reads the mode and the edit JSON, both defaulting to "0". Any exception while parsing leaves
     * editDynamicInfo null, so the screen opens in create mode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDialogStyleWithStatusBar()
        arguments?.let {
            anonymous = it.getString(ARG_PARAM1, "0")
            editItem = it.getString(ARG_PARAM2, "0")
            LoggerHelper.json(editItem)
            if (StringHelper.isNotEmpty(editItem)) {
                editDynamicInfo = try {
                    Gson().fromJson(editItem, ModelResponse.PlazaInfo::class.java)
                } catch (e: Exception) {
                    null
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    /**
     * Fragment数据与UI绑定
     */
    inner class ProxyClick {
        /**
         * Opens the location screen. The location row is updated only by the
         * "plaza_select_map_address_point" event in eventMessageOk.
         */
        fun onSelectAddressClick() {
            startActivity(SelectPlazaLocationActivity::class.java)
        }

        fun onSelectWatchClick() {
            // Each selection dialog gets a type string equal to the event type that eventMessageOk
            // handles for that row, plus the current mode.
            BottomSelectGroundDialog().apply {
                arguments = Bundle().apply {
                    putString("type", "select_watch")
                    putString("anonymous", anonymous)
                }
            }.showNow(mActivity.supportFragmentManager, "BottomSelectGroundDialog")
        }

        fun onSelectCommentClick() {
            BottomSelectGroundDialog().apply {
                arguments = Bundle().apply {
                    putString("type", "select_comment")
                    putString("anonymous", anonymous)
                }
            }.showNow(mActivity.supportFragmentManager, "BottomSelectGroundDialog")
        }

        fun onSelectWatchAndCommentClick() {
            BottomSelectGroundDialog().apply {
                arguments = Bundle().apply {
                    putString("type", "select_watch_and_comment")
                    putString("anonymous", anonymous)
                }
            }.showNow(mActivity.supportFragmentManager, "BottomSelectGroundDialog")
        }
    }

    companion object {
        const val ARG_PARAM1 = "ARG_PARAM1"
        const val ARG_PARAM2 = "ARG_PARAM2"

        /**
         * Takes the mode code ("1", "0" or another value for the third mode) and the JSON of the
         * post to edit. A string that does not parse opens create mode.
         */
        @JvmStatic
        fun newInstance(anonymous: String, editItem: String) =
            CreateDynamicFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, anonymous)
                    putString(ARG_PARAM2, editItem)
                }
            }
    }
}
