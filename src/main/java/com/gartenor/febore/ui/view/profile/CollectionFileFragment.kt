/*
 * Displays one favorited file passed in the "collection" argument and lets the user open, relabel
 * or delete it. initView fills the header, the label chip and the type icon from that
 * CollectionInfo, and the title menu opens CollectionBottomDialog, whose events come back through
 * eventMessageOk and start FavoriteViewModel requests. Results arrive on two LiveData observed in
 * createObserver: a delete broadcasts the removed id and finishes the activity, and a label change
 * redraws the chip from the shared label field. Opening a file either sends mp3 names to
 * AudioPlayFragment or downloads the file and hands the local path to openFile.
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
import com.selsavel.tools.weight.dialog.LoadingDialog
import com.gartenor.febore.R
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentCollectionFileBinding
import com.gartenor.febore.helper.cos.CosCloudHelper
import com.gartenor.febore.helper.cos.DownloadFileHelper
import com.gartenor.febore.helper.glide.GlideHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.profile.FavoriteViewModel
import com.gartenor.febore.ui.view.container.AudioPlayFragment
import com.orhanobut.logger.Logger
import com.tencent.cos.xml.transfer.COSXMLDownloadTask
import java.util.Locale

/**
 * 收藏文件详情
 */
class CollectionFileFragment : BaseFragment() {

    private var _binding: FragmentCollectionFileBinding? = null
    private val mBinding get() = _binding!!
    /**
     * Read once on first use; throws if the fragment has no arguments or if the "collection" entry
     * is missing or is not a CollectionInfo.
     */
    private val mCollection: ModelResponse.CollectionInfo by lazy {
        requireArguments().getSerializable("collection") as ModelResponse.CollectionInfo
    }

    private val mViewModel by lazy {
        ViewModelProvider(
            this,
            InjectorProvider.favoriteFactory
        )[FavoriteViewModel::class.java]
    }

    /**
     * Kept so that onDestroyView can cancel a COS download that is still running.
     */
    private var downloadFile: COSXMLDownloadTask? = null
    /**
     * Holds the label that is shown or pending: eventMessageOk stores the new text before sending
     * the request, and the addUpdateLabelLiveData observer renders whatever this field holds on
     * success.
     */
    private var label = ""
    private val loadingDialog = LoadingDialog.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCollectionFileBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
        // With a channel the line reads channel-user time (channel A, user B, time T gives
        // "收藏于：A-B T"); without a channel only the time follows the prefix.
        if (StringHelper.isNotEmpty(mCollection.channelName)) {
            mBinding.collectionFrom.text =
                "收藏于：${mCollection.channelName}-${mCollection.userName} ${mCollection.time}"
        } else {
            mBinding.collectionFrom.text = "收藏于：${mCollection.time}"
        }
        GlideHelper.loadCircleAvatar(mBinding.userAvatar, mCollection.head)
        mBinding.fileName.text = " ${mCollection.fileName} "
        mBinding.userName.text = mCollection.userName
        mBinding.userTime.text = mCollection.time
        //设置标签
        label = mCollection.labelName
        if (StringHelper.isNotEmpty(label)) {
            mBinding.collectionLabel.visibility = View.VISIBLE
            mBinding.collectionLabel.text = label
        } else {
            // INVISIBLE rather than GONE keeps the chip's space in the layout when there is no
            // label.
            mBinding.collectionLabel.visibility = View.INVISIBLE
            mBinding.collectionLabel.text = ""
        }

        val fileName = mCollection.fileName
        if (StringHelper.isNotEmpty(fileName)) {
            // Suffixes are compared in lowercase, so "Report.PDF" becomes "report.pdf" and gets
            // the pdf icon; an empty fileName leaves the layout's default icon in place.
            val name = fileName.lowercase(Locale.ROOT)
            if (name.endsWith(".pdf")) {
                mBinding.fileTypeIv.setImageResource(R.mipmap.icon_file_pdf)
            } else if (name.endsWith(".doc") || name.endsWith(".docx")) {
                mBinding.fileTypeIv.setImageResource(R.mipmap.icon_file_word)
            } else if (name.endsWith(".ppt") || name.endsWith(".pptx")) {
                mBinding.fileTypeIv.setImageResource(R.mipmap.icon_file_ppt)
            } else if (name.endsWith(".xls") || name.endsWith(".xlsx")) {
                mBinding.fileTypeIv.setImageResource(R.mipmap.icon_file_xlsx)
            } else if (name.endsWith(".mp3") || name.endsWith(".mvw")) {
                mBinding.fileTypeIv.setImageResource(R.mipmap.icon_file_mp3)
            } else if (name.endsWith(".txt") || name.endsWith(".text")) {
                mBinding.fileTypeIv.setImageResource(R.mipmap.icon_file_txt)
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                mBinding.fileTypeIv.setImageResource(R.mipmap.icon_image)
            } else {
                mBinding.fileTypeIv.setImageResource(R.mipmap.icon_file)
            }
        }

        mBinding.titleView.setOnMenuClickListener {
            CollectionBottomDialog()
                .showNow(mActivity.supportFragmentManager, "CollectionBottomDialog")
        }


    }

    override fun createObserver() {
        // The hasObservers guard stops a repeated createObserver call from attaching a second
        // observer, which would show each toast twice.
        if (!mViewModel.delGroupCollectionLiveData.hasObservers()) {
            mViewModel.delGroupCollectionLiveData.observe(this) { result ->
                val response = result.getOrNull()
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (response.isFailure) {
                    showWarnToast(response.msg)
                    return@observe
                } else {
                    showSuccessToast("删除成功")
                    // Broadcasts the removed id as "remove_collection_by_id" before closing the
                    // host activity.
                    EventBusHelper.postStringOk("remove_collection_by_id", mCollection.id)
                    mActivity.finish()
                }
            }
        }

        if (!mViewModel.addUpdateLabelLiveData.hasObservers()) {
            mViewModel.addUpdateLabelLiveData.observe(this) { result ->
                val response = result.getOrNull()
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (response.isFailure) {
                    showWarnToast(response.msg)
                    return@observe
                } else {
                    showSuccessToast("修改成功")
                    //设置标签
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
    }

    private fun initDownLoad(path: String) {
        // false is passed as the third argument; the dialog stays up until the success or error
        // callback dismisses it.
        loadingDialog.showDialog(
            mActivity,
            "下载中...",
            false
        )
        downloadFile = CosCloudHelper.downloadFile(mActivity, path, object : CosCloudHelper.OnDownloadListener {
            override fun onDownloadProgress(progress: Double) {
                // Progress callbacks are moved to the UI thread before they touch the dialog; a
                // progress of 42.5 shows as "下载42.5%".
                mActivity.runOnUiThread {
                    loadingDialog.update("下载${progress}%")
                }
            }

            // url is the location of the downloaded file, passed to openFile after the dialog has
            // closed.
            override fun onDownloadSuccess(url: String) {
                Logger.d("下载成功:$url")
                mActivity.runOnUiThread {
                    showSuccessToast("下载成功")
                    loadingDialog.dismissDialog()
                    openFile(url)
                }
            }

            override fun onDownloadError() {
                mActivity.runOnUiThread {
                    loadingDialog.dismissDialog()
                    showWarnToast(R.string.net_error)
                }
            }
        })
    }

    inner class ProxyClick {
        /**
         * 打开文件
         */
        fun onOpenClick() {
            // Without a url the click does nothing.
            if (StringHelper.isEmpty(mCollection.url)) {
                return
            }
            val name = mCollection.fileName
            // This check is case-sensitive and has no dot, so "song.mp3" streams through
            // AudioPlayFragment while "SONG.MP3" goes to the download branch.
            if (name.endsWith("mp3")) {
                val bundle = Bundle()
                bundle.putString("audioUrl", mCollection.url)
                bundle.putString("audioName", name)
                startContainerActivity(AudioPlayFragment::class.java.canonicalName!!, bundle)
            } else {
                //腾讯云下载文件
                if (mCollection.url.startsWith("https://bucket.example/")) {
                    // URLs under the fixed COS bucket prefix are fetched through CosCloudHelper
                    // with a progress dialog; any other host uses DownloadFileHelper, which shows
                    // no dialog here.
                    initDownLoad(mCollection.url)
                } else {
                    //其他云下载文件
                    DownloadFileHelper.download(
                        mActivity,
                        mCollection.url,
                        mCollection.fileName,
                        object : DownloadFileHelper.OnDownloadListener {
                            override fun onDownloadSuccess(path: String) {
                                openFile(path)
                            }

                            override fun onDownloadError() {

                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * 转成本地文件
     */
    fun openFile(path: String) {
        // Records the downloaded path on mCollection before the icon is chosen.
        mCollection.localPath = path
        val lowPath = path.lowercase(Locale.ROOT)
        // For document suffixes fileTypeIv keeps the icon set in initView; mp3, image and other
        // suffixes reset it from the lowercase suffix of the local path.
        if (lowPath.endsWith(".txt") || lowPath.endsWith(".pdf") || lowPath.endsWith(".doc") || lowPath.endsWith(
                ".docx"
            ) || lowPath.endsWith(".ppt") || lowPath.endsWith(".pptx") ||
            lowPath.endsWith(".xls") || lowPath.endsWith(".xlsx")
        ) {
            val bundle = Bundle().apply {
                putString("filePath", path)
            }
        } else if (lowPath.endsWith(".mp3")) {
            mBinding.fileTypeIv.setImageResource(R.mipmap.icon_file_mp3)
        } else if (lowPath.endsWith(".jpg") || lowPath.endsWith(".jpeg") || lowPath.endsWith(
                ".png"
            )
        ) {
            mBinding.fileTypeIv.setImageResource(R.mipmap.icon_image)
        } else {
            mBinding.fileTypeIv.setImageResource(R.mipmap.icon_file)
        }
    }

    override fun eventMessageOk(message: EventMessage) {
        // These types match the ones posted by CollectionBottomDialog and the label action it
        // opens.
        when(message.type) {
            "add_label_collection" -> {
                // label is set before the request so that the success observer can display it.
                label = message.stringMsg
                mViewModel.addUpdateLabel(mCollection.id, label)
            }
            "send_collection" -> {
                val bundle = Bundle()
                bundle.putString("type", "collection")
                bundle.putSerializable("collection", mCollection)
            }
            "delete_collection" -> {
                // The outcome is handled by the delGroupCollectionLiveData observer in
                // createObserver.
                mViewModel.delGroupCollection(mCollection.id)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The download is cancelled before the binding is cleared, because a COS download that
        // finishes calls openFile, which writes to mBinding.
        downloadFile?.cancel()
        _binding = null
    }
}
