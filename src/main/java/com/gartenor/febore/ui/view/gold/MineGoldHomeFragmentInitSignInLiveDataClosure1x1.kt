/*
 * When the sign-in result's watch button is tapped, stores the current sign-in item's gold amount,
 * marks the watch as sign-in related, then shows the video.
 */
package com.gartenor.febore.ui.view.gold

class MineGoldHomeFragmentInitSignInLiveDataClosure1x1 internal constructor(private val fragment: MineGoldHomeFragment) :
    SignResultFragment.OnItemClickListener {
    override fun setOnWatchClick() {
        if (fragment.currentSignInItem != null) {
            val info = fragment.currentSignInItem!!
            fragment.watchAdGold = info.goldNums
            fragment.isSignInWatch = true
            fragment.showVideoSayHello()
        }
    }
}
