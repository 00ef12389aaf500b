/*
 * Extends the TUIKit conversation list so that a banner ad can be shown at its top when an event
 * asks for it. The event bus subscription starts in onCreateView and ends in onDestroyView, so
 * events arrive only while the view exists. A CONVERSATION_TOP_AD event refreshes the header, then
 * after a 300 ms delay loads a banner into bannerAdContainer if ads are enabled.
 */
package com.gartenor.febore.ui.view.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.selsavel.tools.utils.event.EventAction
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.setVisible
import com.gartenor.febore.ad.show.BannerAdHelper
import com.gartenor.febore.helper.AppHelper
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ConversationFragment : TUIConversationFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        EventBusHelper.registerEventBus(this)
        // The !! asserts that the base class returned a view.
        return super.onCreateView(inflater, container, savedInstanceState)!!
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainEventThread(message: EventMessage) {
        if (message.action === EventAction.ACTION_OK) {
            if (message.type == "CONVERSATION_TOP_AD") {
                initRefreshHeadView()
                // The ad load waits 300 ms in the fragment's lifecycleScope, after the header
                // refresh, then runs on the UI thread.
                lifecycleScope.launch {
                    delay(300)
                    requireActivity().runOnUiThread { initShowAd() }
                }
            }
        }
    }

    private fun initShowAd() {
        // Nothing is shown when ads are turned off or the container is missing.
        if (!AppHelper.isShowAd() || bannerAdContainer == null) {
            return
        }
        bannerAdContainer!!.setVisible()
        BannerAdHelper.loadBannerAd1(requireActivity(), bannerAdContainer!!)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusHelper.unRegisterEventBus(this)
    }
}
