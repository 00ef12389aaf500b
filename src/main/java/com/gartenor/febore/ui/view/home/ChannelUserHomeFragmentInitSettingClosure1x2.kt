package com.gartenor.febore.ui.view.home

import com.gartenor.febore.helper.tuikit.TUIGroupHelper

/**
 * Result of revoking the manager role: the switch ends up off when it succeeds.
 */
class ChannelUserHomeFragmentInitSettingClosure1x2(private val homeFragment: ChannelUserHomeFragment) : TUIGroupHelper.OnManagerGroupRoleListener {
    override fun onSuccess(userId: String) {
        homeFragment.currentUserRole = "3"
        homeFragment.mBinding.itemLayoutAddManager.setSwitchChecked(false)
        homeFragment.showSuccessToast("设置成功")
    }

    /**
     * On failure the switch is forced back on, since the member still holds the manager role.
     */
    override fun onManagerError(code: Int, msg: String) {
        homeFragment.mBinding.itemLayoutAddManager.setSwitchChecked(true)
        homeFragment.showSuccessToast("设置失败")
    }
}
