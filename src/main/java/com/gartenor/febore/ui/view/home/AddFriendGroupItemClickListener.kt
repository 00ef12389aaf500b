/*
 * Turns the add-group dialog's chosen name into a create-group request on the fragment's view
 * model, and CreateFriendGroupCallback handles the reply.
 */
package com.gartenor.febore.ui.view.home

import com.gartenor.febore.ui.view.search.AddFriendGroupDialog

/**
 * @Description ： 点击了添加分组的名称,显示的新的名称
 */
class AddFriendGroupItemClickListener(private val fragment: FriendGroupManagerFragment) :
    AddFriendGroupDialog.OnItemClickListener {
    override fun setOnItemClick(newName: String?) {
        // The !! throws if the dialog hands back a null name.
        fragment.mViewModel.createFriendGroup(
            newName!!,
            CreateFriendGroupCallback(fragment)
        )
    }

}
