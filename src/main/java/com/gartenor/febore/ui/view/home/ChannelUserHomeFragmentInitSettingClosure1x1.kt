package com.gartenor.febore.ui.view.home

import com.gartenor.febore.helper.tuikit.TUIGroupHelper

/**
 * Result of granting the manager role: the switch ends up on when it succeeds.
 */
class ChannelUserHomeFragmentInitSettingClosure1x1(private val homeFragment: ChannelUserHomeFragment) : TUIGroupHelper.OnManagerGroupRoleListener {
    override fun onSuccess(userId: String) {
        homeFragment.currentUserRole = "2"
        homeFragment.mBinding.itemLayoutAddManager.setSwitchChecked(true)
        homeFragment.showSuccessToast("设置成功")
    }

    /**
     * On failure the switch is forced back off, undoing the optimistic toggle so it matches the
     * actual role.
     */
    override fun onManagerError(code: Int, msg: String) {
        homeFragment.mBinding.itemLayoutAddManager.setSwitchChecked(false)
        homeFragment.showSuccessToast("设置失败")
    }
}
