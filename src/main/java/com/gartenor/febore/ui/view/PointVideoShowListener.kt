/*
 * Bridges PointVideoHelper's rewarded-video callbacks to MainActivity. A fully watched video makes
 * mPointViewModel record the task with the given type and price; an error or an early exit shows a
 * warning toast.
 */
package com.gartenor.febore.ui.view

import com.selsavel.tools.weight.dialog.LoadingDialog
import com.gartenor.febore.ad.show.PointVideoHelper

/**
 * 看视频领积分：看完视频后上报任务领取积分，未看完或出错时提示
 */
class PointVideoShowListener(private val activity: MainActivity) : PointVideoHelper.PointShowListener {

    override fun onVideoError() {
        LoadingDialog.getInstance().dismissDialog()
        activity.showWarnToast("广告加载失败，请稍后再试")
    }

    override fun onVideoShow() {
    }

    override fun onVideoSuccess(isSuccess: Boolean, type: Int, price: Double) {
        // The loading dialog closes first, whether the reward succeeded or not.
        LoadingDialog.getInstance().dismissDialog()
        if (isSuccess) {
            //上报看视频任务，领取积分
            activity.mPointViewModel.doVideoTask(type, price)
        } else {
            activity.showWarnToast("广告未看完，奖励失败")
        }
    }
}
