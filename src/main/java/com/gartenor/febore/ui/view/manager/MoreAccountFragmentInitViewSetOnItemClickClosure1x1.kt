/*
 * Handles a tap on an account-list item. It shows the loading dialog if one exists and isn't
 * already showing, stores the item's phone and password on the fragment, then asks the view model
 * to switch to the item's user.
 */
package com.gartenor.febore.ui.view.manager

import com.gartenor.febore.data.bean.ModelResponse

class MoreAccountFragmentInitViewSetOnItemClickClosure1x1(private val fragment: MoreAccountFragment, private val item: ModelResponse.AccountListInfo) : () -> Unit {
    override fun invoke() {
        if (fragment.loadingDialog != null) {
            if (!fragment.loadingDialog!!.isLoading()) {
                fragment.loadingDialog!!.showDialog(fragment.mActivity, "正在切换", false, false)
            }
        }

        fragment.currentPhone = item.phone
        fragment.currentPwd = item.passWord
        fragment.mViewModel.statusChange(item.userId)
    }
}
