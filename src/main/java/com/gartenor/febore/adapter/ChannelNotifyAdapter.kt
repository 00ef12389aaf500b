/*
 * Declares an adapter for ChannelNotifyInfo items whose constructor is protected and which passes
 * layout id 0 to BaseQuickAdapter; its convert binds nothing.
 */
package com.gartenor.febore.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gartenor.febore.data.bean.ModelResponse

@Suppress("DEPRECATION")
class ChannelNotifyAdapter protected constructor() :
    BaseQuickAdapter<ModelResponse.ChannelNotifyInfo, BaseViewHolder>(0) {

    override fun convert(holder: BaseViewHolder, item: ModelResponse.ChannelNotifyInfo) {
    }
}
