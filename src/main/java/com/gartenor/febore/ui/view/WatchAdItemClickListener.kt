/*
 * Routes the two buttons of SayHelloWatchAdDialog to MainActivity. Watching an ad calls initShowAd
 * with the advertisements string given at construction. The VIP button opens VipHomeFragment in
 * the container activity by its canonical class name.
 */
package com.gartenor.febore.ui.view

import com.gartenor.febore.ui.view.dialog.SayHelloWatchAdDialog
import com.gartenor.febore.ui.view.profile.vip.VipHomeFragment

/**
 * 打招呼看广告的提示弹框：看广告后打招呼，或去开通会员
 */
class WatchAdItemClickListener internal constructor(
    private val activity: MainActivity,
    private val advertisements: String,
) : SayHelloWatchAdDialog.OnItemClickListener {

    override fun setOnWatchAdClick() {
        activity.initShowAd(advertisements)
    }

    override fun setOnPayVipClick() {
        activity.startContainerActivity(VipHomeFragment::class.java.canonicalName)
    }
}
