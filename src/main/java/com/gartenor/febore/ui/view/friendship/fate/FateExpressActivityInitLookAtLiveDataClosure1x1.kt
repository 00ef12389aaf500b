/*
 * Answers the watch-ad dialog's two buttons for FateExpressActivity: watching an ad hands the
 * stored advertisements string to initShowAd, and paying for VIP opens the VIP home fragment in a
 * container activity.
 */
package com.gartenor.febore.ui.view.friendship.fate

import com.gartenor.febore.ui.view.dialog.SayHelloWatchAdDialog
import com.gartenor.febore.ui.view.profile.vip.VipHomeFragment

class FateExpressActivityInitLookAtLiveDataClosure1x1 internal constructor(
    private val activity: FateExpressActivity,
    private val advertisements: String,
) : SayHelloWatchAdDialog.OnItemClickListener {

    override fun setOnWatchAdClick() {
        activity.initShowAd(advertisements)
    }

    override fun setOnPayVipClick() {
        activity.startContainerActivity(VipHomeFragment::class.java.canonicalName)
    }
}
