/*
 * Shows the objects stored under one day's folder of a cloud bucket as a three-column grid, one
 * page at a time. The folder prefix comes from the type argument, the day from a date picker, and
 * `loadDataOnce` fetches each page. Paging state lives in `nextMarker` and `isHasNextMarker`,
 * which are shared with the refresh, load-more, date-change and upload-success paths. Each of
 * those paths except load-more resets the marker and clears `list` before reloading. Taps open
 * image, video or audio previews. A long press asks for media permission, then offers delete or
 * replace for that object.
 */
package com.gartenor.febore.ui.view.manager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.selsavel.tools.utils.ClickHelper
import com.selsavel.tools.utils.LoggerHelper
import com.selsavel.tools.utils.StringHelper
import com.gartenor.febore.helper.TimeHelper
import com.selsavel.tools.utils.engine.ImageSelectHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.adapter.manager.CosManagerAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.databinding.FragmentCosChildBinding
import com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding
import com.gartenor.febore.helper.PermissionHelper
import com.gartenor.febore.helper.cos.CosCloudHelper
import com.gartenor.febore.helper.cos.CosManagerHelper
import com.gartenor.febore.ui.view.container.AudioPlayFragment
import com.gartenor.febore.ui.view.container.ImageDetailFragment
import com.gartenor.febore.ui.view.container.VideoPlayerFragment
import com.gartenor.febore.ui.view.dialog.DatePickFragment
import com.tencent.cos.xml.model.tag.ListBucket
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CosChildFragment : BaseFragment() {

    private var _binding: FragmentCosChildBinding? = null
    /**
     * The `!!` throws if the binding is read before `onCreateView` or after `onDestroyView`, so
     * view access must stay inside the view lifecycle.
     */
    private val mBinding get() = _binding!!
    private lateinit var mSmartBinding: IncludeSmartRecyclerViewBinding
    /**
     * Only the value "1" is treated specially: it selects the "meetion/" prefix in `initView` and
     * a different date picker mode; any other value uses "febore_image/".
     */
    private var cosType = "1"
    /**
     * An empty marker means "start from the first page" when passed to `getCosData`; after a load
     * it holds the continuation marker returned by the query.
     */
    var nextMarker = ""
    private var isHasNextMarker = true
    /**
     * The adapter holds this same list instance, so clearing or adding to it must be followed by a
     * notify call for the grid to update.
     */
    val list = arrayListOf<ListBucket.Contents>()
    private val mAdapter by lazy { CosManagerAdapter(list) }
    private var path = "febore_image/"
    var time = ""
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCosChildBinding.inflate(inflater, container, false)
        mSmartBinding = IncludeSmartRecyclerViewBinding.bind(mBinding.root)
        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing argument keeps the default "1".
            cosType = it.getString(PARAM_TYPE, "1")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        path = if (cosType == "1") {
            "meetion/"
        } else {
            "febore_image/"
        }
        // `time` is the compact day string used in the object key prefix, while the label shows
        // the same day in a dashed, readable form.
        time = TimeHelper.formatTime(TimeHelper.getNowTime(), "yyyyMMdd")
        mBinding.cosShowTime.text = TimeHelper.formatTime(TimeHelper.getNowTime(), "yyyy-MM-dd")
        mSmartBinding.recyclerView.init(GridLayoutManager(mActivity, 3), mAdapter)
        // Pull-to-refresh discards every loaded page and restarts the listing from an empty
        // marker.
        mSmartBinding.smartRefreshLayout.setOnRefreshListener {
            nextMarker = ""
            list.clear()
            mAdapter.notifyDataSetChanged()
            loadDataOnce()
        }
        mSmartBinding.smartRefreshLayout.setOnLoadMoreListener {
            // More is fetched only while the last response returned a marker; otherwise both
            // indicators are stopped so the spinner does not hang.
            if (isHasNextMarker && StringHelper.isNotEmpty(nextMarker)) {
                loadDataOnce()
            } else {
                mSmartBinding.smartRefreshLayout.finishRefresh()
                mSmartBinding.smartRefreshLayout.finishLoadMore()
            }
        }
        mBinding.cosShowTime.setOnClickListener {
            // Falls back to 0L when `time` is empty or not an integer, so the picker gets a
            // timestamp in every case.
            val currentTime = if (!StringHelper.isEmpty(time) && StringHelper.isIntNumber(time)) {
                TimeHelper.formatTimeToLong(time, "yyyyMMdd")
            } else {
                0L
            }
            val fragment = DatePickFragment.newInstance(if (cosType == "1") {
                "2"
            } else {
                "3"
            }, currentTime)
            fragment.showNow(mActivity.supportFragmentManager, "DatePickerFragment")
            fragment.setOnItemClickListener(object : DatePickFragment.OnItemClickListener {
                override fun setOnItemClick(timestamp: Long) {
                    // Repeated rapid selections are ignored so that one choice does not trigger
                    // several reloads.
                    if (ClickHelper.isFastClick()) return
                    time = TimeHelper.formatTime(timestamp, "yyyyMMdd")
                    mBinding.cosShowTime.text = TimeHelper.formatTime(timestamp, "yyyy-MM-dd")
                    nextMarker = ""
                    list.clear()
                    mAdapter.notifyDataSetChanged()
                    // Jumps back to the top because the list now starts over for the new day.
                    mSmartBinding.recyclerView.scrollToPosition(0)
                    loadDataOnce()
                }
            })
        }
        mAdapter.setOnItemClickListener(object : CosManagerAdapter.OnItemClickListener {
            override fun setOnImageClick(position: Int, url: String) {
                if (ClickHelper.isFastClick()) return
                // This local list shadows the field `list` and carries only the tapped URL.
                val list = ArrayList<String>()
                list.add(url)
                val fragment = ImageDetailFragment.newInstance()
                val bundle = Bundle()
                bundle.putStringArrayList("imageUrl", list)
                bundle.putInt("currentIndex", position)
                fragment.arguments = bundle
                fragment.showNow(mActivity.supportFragmentManager, "ImageDetailFragment")
            }

            override fun setOnVideoClick(position: Int, url: String) {
                if (ClickHelper.isFastClick()) return
                val fragment = VideoPlayerFragment.newInstance()
                val bundle = Bundle()
                bundle.putString("videoUrl", url)
                fragment.arguments = bundle
                fragment.showNow(mActivity.supportFragmentManager, "VideoPlayerFragment")
            }

            override fun setOnVoiceClick(position: Int, url: String) {
                if (ClickHelper.isFastClick()) return
                val bundle = Bundle()
                bundle.putString("audioUrl", url)
                bundle.putString("audioName", "COS审核语音")
                startContainerActivity(AudioPlayFragment::class.java.canonicalName, bundle)
            }

            override fun setOnLongClick(position: Int, item: ListBucket.Contents) {
                PermissionHelper.requestMedia(mActivity, object : PermissionHelper.OnPermissionListener {
                    override fun setOnRequestSuccess(isAll: Boolean) {
                        // The base URL comes from a system property with a built-in fallback; the
                        // object key is appended to form the full file URL.
                        val s = System.getProperty("febore.cos.url", "https://cos-bucket.example/")
                        val url = s + item.key
                        val fragment = CosChildBottomFragment.newInstance(url)
                        fragment.showNow(mActivity.supportFragmentManager, "CosChildBottomFragment")
                        fragment.setOnItemClickListener(object : CosChildBottomFragment.OnItemClickListener {
                            override fun setOnDeleteClick() {
                                val list = arrayListOf(url)
                                // Deletes by full URL; the grid is not reloaded here, so the
                                // deleted item stays visible until the next refresh.
                                CosCloudHelper.deleteFile(mActivity, list)
                            }

                            override fun setOnReplaceClick() {
                                lifecycleScope.launch {
                                    // Runs in `lifecycleScope`, so the delay and the picker are
                                    // cancelled if the fragment's lifecycle ends first. Because
                                    // that scope runs on the main thread, `runOnUiThread` executes
                                    // its block at once.
                                    delay(500)
                                    mActivity.runOnUiThread {
                                        ImageSelectHelper.selectImage(mActivity, 1, true, object : ImageSelectHelper.OnLoadImagePathListener {
                                            override fun onResult(result: ArrayList<String>) {
                                                // Reuses the long-pressed object's key, so the
                                                // upload overwrites that object instead of adding a
                                                // new one.
                                                initUpload(result, item.key)
                                            }
                                        })
                                    }
                                }
                            }
                        })
                    }

                    override fun setOnRequestFail() {

                    }
                })
            }


        })
    }


    fun initUpload(result: ArrayList<String>, key: String) {
        // An empty selection does nothing; when several paths are given, only the first is
        // uploaded.
        if (result.size > 0) {
            val path = result[0]
            CosCloudHelper.uploadDefaultFile(
                mActivity,
                path,
                key,
                object : CosCloudHelper.OnUploadListener {
                    // The upload callback can arrive off the main thread, so UI work and the
                    // reload are posted to it. The list is cleared and `nextMarker` is reset so the
                    // reload starts from the first page.
                    override fun onUploadSuccess(url: String) {
                        mActivity.runOnUiThread {
                            showSuccessToast("替换成功")
                            LoggerHelper.getLogger("cos").d(url)
                            nextMarker = ""
                            list.clear()
                            mAdapter.notifyDataSetChanged()
                            loadDataOnce()
                        }
                    }

                    override fun onUploadProgress(progress: Double) {
                    }

                    override fun onUploadError() {
                    }
                })
        }
    }

    override fun loadDataOnce() {
        // The query prefix is the folder plus the day string, e.g. "febore_image/" followed by the
        // eight-digit day, and paging continues from `nextMarker`.
        CosManagerHelper.getCosData(path + time, nextMarker) { result, marker ->
            mActivity.runOnUiThread {
                // Both indicators are stopped on every response, because this method serves both
                // refresh and load-more.
                mSmartBinding.smartRefreshLayout.finishRefresh()
                mSmartBinding.smartRefreshLayout.finishLoadMore()
                // A null marker becomes "" and clears `isHasNextMarker`, which stops further
                // load-more calls.
                nextMarker = marker ?: ""
                isHasNextMarker = StringHelper.isNotEmpty(marker)
                result?.let {
                    if (it.size > 0) {
                        it.forEach { contents ->
                            val find = list.firstOrNull { it == contents }
                            find?.let {
                                mAdapter.remove(find)
                            }
                        }
                    }
                }
                list.addAll(result)
                mAdapter.notifyDataSetChanged()
                // Builds one log message holding every loaded key, one per line.
                var s = ""
                list.forEach {
                    s += "\n" + it.key
                }
                LoggerHelper.getLogger("").d(s)
            }
        }
    }

    override fun createObserver() {

    }

    override fun eventMessageOk(message: EventMessage) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view; `mBinding` throws
        // after this.
        _binding = null
    }

    companion object {

        private const val PARAM_TYPE = "PARAM_TYPE"

        @JvmStatic
        fun newInstance(type: String) =
            CosChildFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAM_TYPE, type)
                }
            }
    }
}
