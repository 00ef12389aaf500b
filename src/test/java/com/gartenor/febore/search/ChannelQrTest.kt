package com.gartenor.febore.search

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.gartenor.febore.R
import com.gartenor.febore.TestSupport
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.gartenor.febore.ui.view.scan.GroupQrFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** O3/F12: a channel's QR card shows a real QR code that reads back as the channel's id and name. */
@RunWith(RobolectricTestRunner::class)
class ChannelQrTest {

    @Test
    fun channelQrCodeReadsBackAsTheChannel() {
        Screens.loginIm(TestSupport.signIn("13170000001"))
        var groupId: String? = null
        val info = V2TIMGroupInfo().apply { groupType = "Public"; groupName = "扫码频道" }
        V2TIMManager.getGroupManager().createGroup(info, null, object : V2TIMValueCallback<String> {
            override fun onSuccess(id: String) { groupId = id }
            override fun onError(code: Int, desc: String?) = throw AssertionError(desc)
        })
        Screens.waitUntil("the channel") { groupId != null }

        val screen = Screens.open(GroupQrFragment::class.java, Bundle().apply { putString("groupId", groupId) })
        val qr = screen.requireView().findViewById<ImageView>(R.id.mineQrImageView)
        Screens.waitUntil("the QR code") { qr.drawable is BitmapDrawable }
        assertEquals("扫码频道", screen.requireView().findViewById<TextView>(R.id.mineQrCodeNickname).text.toString())

        val options = HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE).create()
        val read = ScanUtil.decodeWithBitmap(screen.requireContext(), (qr.drawable as BitmapDrawable).bitmap, options)
        assertTrue(read.isNotEmpty())
        assertTrue(read[0].originalValue, read[0].originalValue.contains("\"groupId\":\"$groupId\""))
    }
}
