/*
 * Shows the signed-in user's own QR card, built from the app view model's current userInfo. A
 * reset button redraws the code, and a download button saves the card to the photo album. initView
 * fills the name, avatar and id, using a bundled image when head is empty, then calls initQrCode.
 * That method encodes a ScanUserInfo of user id, name, code id and the current time as JSON into a
 * 400 by 400 QR bitmap. Saving renders the mineQrCodeGroup view into an off-screen bitmap with
 * copyByCanvas and hands it to SaveUtils. When userInfo is null, no views are filled and no code
 * is drawn.
 */
package com.gartenor.febore.ui.view.scan

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsavel.tools.utils.JsonHelper
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.R
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentMineQrCodeBinding
import com.gartenor.febore.getAppViewModel
import com.gartenor.febore.helper.TimeHelper
import com.gartenor.febore.helper.glide.GlideHelper
import com.gartenor.febore.helper.glide.SaveUtils
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScan

class MineQrCodeFragment : BaseFragment() {

    private var _binding: FragmentMineQrCodeBinding? = null
    private val mBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMineQrCodeBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // ProxyClick is bound into the layout through data binding, so its methods receive the
        // reset and download taps.
        mBinding.click = ProxyClick()
        val userInfo = getAppViewModel().userInfo.value
        if (userInfo != null) {
            mBinding.mineQrCodeNickname.text = userInfo.userName
            // Both avatar views always get the same image, either the loaded head URL or the
            // bundled fallback.
            if (StringHelper.isNotEmpty(userInfo.head)) {
                GlideHelper.loadCircleAvatar(mBinding.mineQrCodeAvatar, userInfo.head)
                GlideHelper.loadCircleAvatar(mBinding.mineQrAvatar, userInfo.head)
            } else {
                mBinding.mineQrAvatar.setImageResource(R.mipmap.icon_girl_avatar)
                mBinding.mineQrCodeAvatar.setImageResource(R.mipmap.icon_girl_avatar)
            }
            mBinding.mineQrCodeId.text = "ID：${userInfo.codeId}"
            initQrCode()

        }
    }

    override fun createObserver() {

    }

    override fun eventMessageOk(message: EventMessage) {

    }

    inner class ProxyClick {
        fun onResetClick() {
            initQrCode()
        }

        fun onDownloadClick() {
            initSaveQrCode()
        }
    }

    /**
     * Reads userInfo from the view model on each call rather than taking it as a parameter, so a
     * reset uses whatever the model holds at tap time. The timestamp in the payload makes every
     * reset produce a new image.
     */
    private fun initQrCode() {
        val userInfo = getAppViewModel().userInfo.value
        if (userInfo != null) {
            val nickname = userInfo.userName
            val userId = userInfo.userId
            val userCode = userInfo.codeId
            val scanUserInfo = ModelResponse.ScanUserInfo(
                userId,
                nickname,
                userCode,
                TimeHelper.getNowTime().toString()
            )
            val contentJson = JsonHelper.beanToJson(scanUserInfo)
            val resultCode = HmsBuildBitmapOption.Creator().setBitmapColor(Color.BLACK).setBitmapMargin(4).create()
            val qrCode = ScanUtil.buildBitmap(contentJson, HmsScan.QRCODE_SCAN_TYPE, 400, 400, resultCode)
            mBinding.mineQrImageView.setImageBitmap(qrCode)
        }
    }

    private fun initSaveQrCode() {
        // The saved image is the whole card group, not just the QR bitmap, so the avatar, name and
        // id are included in the picture.
        val bitmap = copyByCanvas(mBinding.mineQrCodeGroup)
        if (bitmap != null) {
            SaveUtils.saveBitmapToAlbum(mActivity, bitmap)
        }
    }

    /**
     * Measures the view with UNSPECIFIED specs so it takes its own preferred size. It then lays
     * the view out at the origin with that size and draws it onto an ARGB_8888 bitmap of exactly
     * that size. For example, a card that wants 320 by 480 pixels yields a 320 by 480 bitmap.
     */
    private fun copyByCanvas(view: View): Bitmap {
        //测量宽高
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val width = view.measuredWidth
        val height = view.measuredHeight
        // Layout has to run before draw so the view and its children have bounds; without it, an
        // unlaid-out view would draw nothing.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        //创建对应大小的bitmap
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        canvas.save()
        return bitmap
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            MineQrCodeFragment()
    }
}
