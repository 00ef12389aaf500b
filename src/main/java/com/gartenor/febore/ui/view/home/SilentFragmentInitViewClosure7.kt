/*
 * Implements SelectChannelUserAdapter's silent-item click listener with an empty handler, and its
 * internal constructor limits creation to this module.
 */
package com.gartenor.febore.ui.view.home

import com.gartenor.febore.adapter.channel.SelectChannelUserAdapter
import com.gartenor.febore.data.bean.ModelResponse

class SilentFragmentInitViewClosure7 internal constructor() : SelectChannelUserAdapter.OnSilentItemClickListener {
    /**
     * Both the position and the item are received but never read, and no state changes.
     */
    override fun setOnItemClick(
        position: Int,
        item: ModelResponse.SuperGroupUserInfo
    ) {
        // Clicks on silenced users are ignored.
    }

}
