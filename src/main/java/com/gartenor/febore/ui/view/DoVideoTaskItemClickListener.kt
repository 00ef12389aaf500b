/*
 * When the point-reward dialog is dismissed, posts a "REFRESH_POINT" event on the event bus and
 * does nothing else.
 */
package com.gartenor.febore.ui.view

import com.selsavel.tools.utils.event.EventBusHelper
import com.gartenor.febore.ui.view.point.PointDialogFragment

/**
 * 积分奖励弹框关闭：刷新我的页面的积分
 */
class DoVideoTaskItemClickListener : PointDialogFragment.OnItemClickListener {

    override fun setOnDismissClick() {
        EventBusHelper.postOk("REFRESH_POINT")
    }
}
