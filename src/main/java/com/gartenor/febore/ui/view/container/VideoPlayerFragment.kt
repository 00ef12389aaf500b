/*
 * Plays one video, taken from the "videoUrl" argument, in a full-screen dialog, and can save it to
 * the gallery. initView chooses the source, attaches a VideoController and starts playback. The
 * download button sends remote media through CosCloudHelper and then FileUtil. The lifecycle
 * callbacks pause, resume and release the player, and back fades the background before dismissing.
 */
package com.gartenor.febore.ui.view.container

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.coderdream.anim.MAnim

import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.base.BaseDialogFragment
import com.gartenor.febore.databinding.FragmentVideoPlayerBinding
import com.gartenor.febore.helper.FileHelper
import com.gartenor.febore.helper.VideoController
import com.gartenor.febore.helper.cos.CosCloudHelper
import com.orhanobut.logger.Logger
import com.tencent.qcloud.tuikit.tuichat.util.FileUtil

class VideoPlayerFragment : BaseDialogFragment() {
    private var _binding: FragmentVideoPlayerBinding? = null
    /**
     * Throws outside the window from onCreateView to onDestroyView, because _binding is null
     * there.
     */
    private val mBinding get() = _binding!!
    private val proxyUrl: String by lazy {
        // toString on a nullable String yields the text "null" when the argument is absent, never
        // a null reference.
        arguments?.getString("videoUrl").toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is built, for the no-title translucent theme
        // to apply.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar_TranslucentDecor)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentVideoPlayerBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.videoTitleView.setOnBackClickListener {
            dismissDialog()
        }
        Logger.d("proxyUrl:$proxyUrl")
        if (StringHelper.isNotEmpty(proxyUrl)) {
            if ((proxyUrl.startsWith("http"))) {
                mBinding.videoView.setUrl(proxyUrl)
            } else if (proxyUrl.startsWith("content://")) {
                val videoPath = FileHelper.getPathFromUri(mActivity, Uri.parse(proxyUrl))
                mBinding.videoView.setUrl(videoPath)
            } else if (proxyUrl.startsWith("file://")) {
                mBinding.videoView.setUrl(proxyUrl)
            } else {
                mBinding.videoView.setUrl(proxyUrl)
            }
            mBinding.videoView.setController(VideoController(mActivity))
            mBinding.videoView.setLooping(false)
            mBinding.videoView.start()
            mBinding.imageDownloadBtn.setOnClickListener {
                if (proxyUrl.startsWith("https://media")) {
                    downloadFiles(proxyUrl)
                } else if (proxyUrl.startsWith("content://")) {
                    showSuccessToast("保存成功")
                } else if (proxyUrl.startsWith("file://")) {
                    showSuccessToast("保存成功")
                }
            }
        } else {
            dismiss()
        }
    }

    private fun downloadFiles(proxyUrl: String) {
        CosCloudHelper.downloadFile(mActivity, proxyUrl, object : CosCloudHelper.OnDownloadListener {
            override fun onDownloadProgress(progress: Double) {
                Logger.d("下载:progress:${progress}")
            }
            override fun onDownloadSuccess(url: String) {
                // The gallery save uses the downloaded file passed to this callback.
                val success = FileUtil.saveVideoToGallery(context, url)
                // The toast is posted with runOnUiThread so it runs on the main thread whichever
                // thread delivers the callback.
                mActivity.runOnUiThread {
                    if (success) {
                        showSuccessToast("保存成功")
                    } else {
                        showSuccessToast("保存失败")
                    }
                }
            }

            override fun onDownloadError() {
                mActivity.runOnUiThread {
                    // A failed download shows the same text as a failed gallery save.
                    showSuccessToast("保存失败")
                }
            }
        })
    }

    override fun createObserver() {
    }

    override fun eventMessageOk(message: EventMessage) {
    }

    private fun dismissDialog() {
        // Fades the background from alpha 1 to 0 over 200 and dismisses only in the completion
        // callback, so the dialog stays until the fade ends.
        MAnim.getInstance().with(mBinding.videoBackground)
            .alpha(200, 1f, 0f)
            .call {
                dismiss()
            }
            .start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released before _binding is cleared, because mBinding throws once it is
        // null.
        mBinding.videoView.release()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        mBinding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoView.resume()
    }

    companion object {
        @JvmStatic
        fun newInstance() = VideoPlayerFragment()
    }
}
