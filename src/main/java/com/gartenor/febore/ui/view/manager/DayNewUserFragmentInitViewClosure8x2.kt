/*
 * Forwards a send click from the bottom sheet to DayNewUserFragment.initSendMessage, ignoring
 * content that StringHelper.isNotEmpty rejects.
 */
package com.gartenor.febore.ui.view.manager

import com.selsavel.tools.utils.StringHelper

class DayNewUserFragmentInitViewClosure8x2(private val fragment: DayNewUserFragment) : SendMsgBottomFragment.OnItemClickListener {
    override fun setOnSendClick(content: String) {
        if (StringHelper.isNotEmpty(content)){
            fragment.initSendMessage(content)
        }
    }

}
