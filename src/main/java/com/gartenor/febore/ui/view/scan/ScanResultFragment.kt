/*
 * Receives scanned text under "ScanValue" and shows it. If the text looks like one of the app's QR
 * payloads, it opens the matching screen and finishes its activity. The check is a plain substring
 * test. Text containing "userId" is parsed with Gson as ScanUserInfo and opens
 * FriendDetailFragment. Otherwise, text containing "groupId" is parsed as ScanGroupInfo and opens
 * TakeChannelFragment. Any other text just stays displayed.
 */
package com.gartenor.febore.ui.view.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentScanResultBinding
import com.gartenor.febore.ui.view.home.FriendDetailFragment
import com.gartenor.febore.ui.view.search.TakeChannelFragment
import com.google.gson.Gson

class ScanResultFragment: BaseFragment() {

    private var _binding: FragmentScanResultBinding? = null
    /**
     * toString on a missing argument gives the text "null". That passes isNotEmpty, matches
     * neither key, and is simply shown.
     */
    private val scanValue by lazy {
        arguments?.getString("ScanValue").toString()
    }

    private val mBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentScanResultBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.scanResultText.text = scanValue
        if (StringHelper.isNotEmpty(scanValue)) {
            // "userId" is tested first, so a payload containing both keys is treated as a user.
            // Text that contains a key but is not valid JSON makes fromJson throw, and nothing
            // here catches it.
            if (scanValue.contains("userId")) {
                val scanUserInfo = Gson().fromJson(scanValue, ModelResponse.ScanUserInfo::class.java)
                val bundle = Bundle()
                bundle.putString("friendUid", scanUserInfo.userId)
                bundle.putString("comeForm", "scan")
                startContainerActivity(FriendDetailFragment::class.java.canonicalName, bundle)
                mActivity.finish()
            } else if (scanValue.contains("groupId")) {
                val scanGroupInfo = Gson().fromJson(scanValue, ModelResponse.ScanGroupInfo::class.java)
                val bundle = Bundle()
                // The scanned group id is forwarded under the "channelId" key that
                // TakeChannelFragment is given.
                bundle.putString("channelId", scanGroupInfo.groupId)
                startContainerActivity(TakeChannelFragment::class.java.canonicalName, bundle)
                mActivity.finish()
            }
        }
    }

    override fun createObserver() {

    }

    override fun eventMessageOk(message: EventMessage) {

    }

    companion object {
        @JvmStatic
        fun newInstance() =
            ScanResultFragment()
    }
}
