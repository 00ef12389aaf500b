package com.gartenor.febore.ui.view.home

import com.gartenor.febore.ui.view.message.SelectSilentTimeFragment

/**
 * Applies the mute duration picked in the silent time dialog.
 */
class ChannelUserHomeFragmentProxyClickOnAddSilentClickClosure(private val homeFragment: ChannelUserHomeFragment) : SelectSilentTimeFragment.OnItemClickListener {
    /**
     * The picked duration is passed through unchanged, so its unit is whatever the silent time
     * dialog reports.
     */
    override fun setOnItemClick(time: Int) {
        homeFragment.initMute(time)
    }
}
