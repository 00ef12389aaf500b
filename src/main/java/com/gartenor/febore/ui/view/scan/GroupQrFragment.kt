/*
 * Shows a group's QR card. onCreate reads the group id from the arguments, and initView asks
 * TUIGroupHelper for that group's info. On success, the callback fills the avatar, id and name
 * views and renders a QR code. The code encodes a ScanGroupInfo of the group's id, name and the
 * current time as JSON, the same type ScanResultFragment parses when scanned text contains
 * "groupId". The binding lives only between onCreateView and onDestroyView, so the asynchronous
 * callback checks it before touching any view.
 */
package com.gartenor.febore.ui.view.scan

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsavel.tools.utils.JsonHelper
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentGroupQrBinding
import com.gartenor.febore.helper.TimeHelper
import com.gartenor.febore.helper.glide.GlideHelper
import com.gartenor.febore.helper.tuikit.TUIGroupHelper
import com.gartenor.febore.helper.tuikit.listener.GetGroupInfoListener
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScan
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupInfoResult

class GroupQrFragment: BaseFragment() {

    private var _binding: FragmentGroupQrBinding? = null
    /**
     * Non-null view of _binding; it throws if read before onCreateView or after onDestroyView.
     */
    private val mBinding get() = _binding!!
    /**
     * Stays empty unless onCreate finds a "groupId" argument; with no arguments or no such key,
     * the lookup below runs with an empty id.
     */
    private var groupId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            groupId = it.getString("groupId", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGroupQrBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        TUIGroupHelper.getGroupInfo(groupId, object : GetGroupInfoListener {
            override fun onSuccess(result: V2TIMGroupInfoResult) {
                // The group lookup answers asynchronously; if the view was destroyed in the
                // meantime, _binding is null and mBinding would throw, so the result is dropped.
                if (_binding == null) return
                val groupInfo = result.groupInfo
                val nickname = groupInfo.groupName
                val id = groupInfo.groupID
                val avatar = groupInfo.faceUrl
                GlideHelper.loadCircleAvatar(mBinding.mineQrCodeAvatar, avatar)
                GlideHelper.loadCircleAvatar(mBinding.mineQrAvatar, avatar)
                mBinding.mineQrCodeId.text = "ID：${id}"
                mBinding.mineQrCodeNickname.text = nickname
                initQrCode(groupInfo)
            }
        })
    }

    override fun createObserver() {

    }

    override fun eventMessageOk(message: EventMessage) {

    }

    private fun initQrCode(groupInfo: V2TIMGroupInfo) {
        val id = groupInfo.groupID
        val name = groupInfo.groupName
        // The current time is part of the payload, so each render gives a different image even for
        // the same group.
        val time = TimeHelper.getNowTime().toString()
        val scanGroupInfo = ModelResponse.ScanGroupInfo(id, name, time)
        val contentJson = JsonHelper.beanToJson(scanGroupInfo)
        // Black modules with a margin of 4; buildBitmap then draws the code into a 400 by 400
        // pixel bitmap.
        val resultCode = HmsBuildBitmapOption.Creator().setBitmapColor(Color.BLACK).setBitmapMargin(4).create()
        val qrCode = ScanUtil.buildBitmap(contentJson, HmsScan.QRCODE_SCAN_TYPE, 400, 400, resultCode)
        mBinding.mineQrImageView.setImageBitmap(qrCode)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here is what the null check in the group-info callback depends on.
        _binding = null
    }
}
