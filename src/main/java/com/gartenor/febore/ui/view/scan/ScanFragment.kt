/*
 * Hosts an HMS RemoteView camera scanner limited to QR and Data Matrix codes, with its scan box a
 * 300 dp square centred on the screen. The first decoded value is passed to ScanResultFragment
 * under "ScanValue", and the hosting activity is then finished. The same hand-off happens when an
 * EventMessage of type "scan_result_success" arrives, carrying the value in stringMsg. Each
 * fragment lifecycle callback is relayed to the RemoteView so the camera preview starts, pauses
 * and is released along with the fragment. ProxyClick either switches to the user's own QR card or
 * opens the gallery picker.
 */
package com.gartenor.febore.ui.view.scan

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.selsavel.tools.utils.JsonHelper
import com.selsavel.tools.utils.LoggerHelper
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.databinding.FragmentScanBinding
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan

class ScanFragment : BaseFragment() {

    private var _binding: FragmentScanBinding? = null
    private val mBinding get() = _binding!!
    private var mRemoteView: RemoteView? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setStatusBarLightMode()
        _binding = FragmentScanBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
        val dm = resources.displayMetrics
        val density = dm.density
        val screenWidth = dm.widthPixels
        val screenHeight = dm.heightPixels
        val rect = Rect()
        // Converts 300 dp to pixels and centres the box on the display. With density 3.0 on a 1080
        // by 2340 screen, the size is 900 px, giving left 90, right 990, top 720 and bottom 1620.
        val scanFrameSize = (300 * density).toInt()
        rect.left = screenWidth / 2 - scanFrameSize / 2
        rect.right = screenWidth / 2 + scanFrameSize / 2
        rect.top = screenHeight / 2 - scanFrameSize / 2
        rect.bottom = screenHeight / 2 + scanFrameSize / 2
        // Continuous scanning is off, so the scanner reports a decode once instead of repeatedly
        // while the code stays in view.
        mRemoteView = RemoteView.Builder().setContext(mActivity).setBoundingBox(rect)
            .setContinuouslyScan(false).setFormat(HmsScan.QRCODE_SCAN_TYPE,
                HmsScan.DATAMATRIX_SCAN_TYPE).build()
        // The RemoteView gets onCreate with the saved state before it is added to the layout and
        // before onStart reaches it.
        mRemoteView?.onCreate(savedInstanceState)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT)
        mBinding.scanGroup.addView(mRemoteView, params)
        // The result array may be null or empty; only a non-empty one leads on, and only the first
        // entry's originalValue is passed, even when several codes were decoded.
        mRemoteView?.setOnResultCallback { result ->
            showResult(result)
            if (result != null && result.isNotEmpty()) {
                val bundle = Bundle()
                bundle.putString("ScanValue", result[0].originalValue)
                startContainerActivity(ScanResultFragment::class.java.canonicalName, bundle)
                // Closing the scanner's activity means the result screen replaces it rather than
                // stacking on top of the camera.
                mActivity.finish()
            }
        }
    }

    override fun createObserver() {

    }

    override fun eventMessageOk(message: EventMessage) {
        // Other event types are ignored; this path performs the same hand-off as a camera decode,
        // using the value carried in stringMsg.
        if (message.type == "scan_result_success") {
            val bundle = Bundle()
            bundle.putString("ScanValue", message.stringMsg)
            startContainerActivity(ScanResultFragment::class.java.canonicalName, bundle)
            mActivity.finish()
        }
    }

    override fun onStart() {
        super.onStart()
        mRemoteView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mRemoteView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mRemoteView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        mRemoteView?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mRemoteView?.onDestroy()
    }

    /**
     * Logs the whole result array as JSON for debugging; a null array is skipped.
     */
    private fun showResult(result: Array<HmsScan?>?) {
        result?.let {
            LoggerHelper.jsonD(JsonHelper.beanToJson(it))
        }
    }

    inner class ProxyClick {
        fun onMineScanClick() {
            startContainerActivity(MineQrCodeFragment::class.java.canonicalName)
            mActivity.finish()
        }

        fun onPhotoClick() {
            val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            val uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            pickIntent.setDataAndType(uri, "image/*")
            // Started on mActivity rather than the fragment, so the picked image and the request
            // code 4371 arrive in the activity's onActivityResult.
            mActivity.startActivityForResult(pickIntent, 4371)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            ScanFragment()
    }
}
