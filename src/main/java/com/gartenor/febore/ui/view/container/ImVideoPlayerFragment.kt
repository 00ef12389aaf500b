/*
 * Shows a full-screen video for the "videoUrl" argument and lets the user save it to the gallery.
 * initView picks how to feed the URL to the player, attaches a VideoController and starts
 * playback. The download button saves paths under /data/ directly and hands remote media URLs to
 * downloadFiles. downloadFiles fetches the file through CosCloudHelper, then saves it. The
 * lifecycle overrides pause, resume and release the same player through the view binding, which
 * exists only between onCreateView and onDestroyView.
 */
package com.gartenor.febore.ui.view.container

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.databinding.FragmentVideoPlayerBinding
import com.gartenor.febore.helper.FileHelper
import com.gartenor.febore.helper.VideoController
import com.gartenor.febore.helper.cos.CosCloudHelper
import com.orhanobut.logger.Logger
import com.tencent.qcloud.tuikit.tuichat.util.FileUtil

class ImVideoPlayerFragment : BaseFragment() {

    /**
     * Read lazily on first use, so the arguments must be set before initView runs.
     */
    private val proxyUrl by lazy {
        arguments?.getString("videoUrl").toString()
    }

    private var _binding: FragmentVideoPlayerBinding? = null
    /**
     * Non-null accessor that throws if used outside the view's lifetime, since _binding is cleared
     * in onDestroyView.
     */
    private val mBinding: FragmentVideoPlayerBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentVideoPlayerBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun createObserver() {
    }

    override fun eventMessageOk(message: EventMessage) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        Logger.d("proxyUrl:$proxyUrl")
        // An empty URL leaves nothing to play, so the host activity is finished instead.
        if(StringHelper.isNotEmpty(proxyUrl)){
            if (proxyUrl.startsWith("content://")){
                val videoPath = FileHelper.getPathFromUri(mActivity, Uri.parse(proxyUrl))
                mBinding.videoView.setUrl(videoPath)
            }else if (proxyUrl.startsWith("file://")){
                mBinding.videoView.setUrl(proxyUrl)
            }else{
                mBinding.videoView.setUrl(proxyUrl)
            }
            val controller = VideoController(mActivity)
            mBinding.videoView.setController(controller)
            mBinding.videoView.setLooping(false)
            mBinding.videoView.start()

            // Local files are saved directly, remote ones are downloaded first
            mBinding.imageDownloadBtn.setOnClickListener {
                // Chooses the save path from the URL prefix. Only /data/ paths and the remote
                // media prefix actually write to the gallery.
                if (proxyUrl.startsWith("/data/")){
                    if (FileUtil.saveVideoToGallery(context, proxyUrl)){
                        showSuccessToast("保存成功")
                    }else{
                        showSuccessToast("保存失败")
                    }
                }else if(proxyUrl.startsWith("https://media.example")){
                    downloadFiles(proxyUrl)
                }else if(proxyUrl.startsWith("content://")){
                    showSuccessToast("保存成功")
                } else if(proxyUrl.startsWith("file://")){
                    showSuccessToast("保存成功")
                }
            }

        }else{
            mActivity.finish()
        }
    }

    /**
     * Saving happens only after CosCloudHelper reports success with a local url. Both outcomes end
     * in a toast.
     */
    private fun downloadFiles(proxyUrl: String) {
        CosCloudHelper.downloadFile(mActivity, proxyUrl, object : CosCloudHelper.OnDownloadListener{
            override fun onDownloadProgress(progress: Double) {
                Logger.d("下载:progress:$progress")
            }

            override fun onDownloadSuccess(url: String) {
                // The gallery save runs on the callback's thread. Only the toast is posted with
                // runOnUiThread, so it shows on the main thread whichever thread delivers the
                // callback.
                val result = FileUtil.saveVideoToGallery(context, url)
                mActivity.runOnUiThread {
                    if(result){
                        showSuccessToast("保存成功")
                    }else{
                        showSuccessToast("保存失败")
                    }
                }
            }

            override fun onDownloadError() {
                mActivity.runOnUiThread {
                    showSuccessToast("保存失败")
                }
            }

        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released before _binding is nulled, because mBinding throws once _binding
        // is null.
        mBinding.videoView.release();
        _binding = null
    }


    /**
     * Playback is paused and resumed with the fragment so audio stops while it is not in the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        mBinding.videoView.pause();
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoView.resume();
    }

    companion object {
        /**
         * Creates the fragment without arguments, so the caller must attach the "videoUrl"
         * argument separately.
         */
        @JvmStatic
        fun newInstance(): ImVideoPlayerFragment = ImVideoPlayerFragment()
    }
}
