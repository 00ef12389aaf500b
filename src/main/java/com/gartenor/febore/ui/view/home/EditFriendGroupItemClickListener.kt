/*
 * Passes the group's current name and the edit dialog's new name to the view model's rename call,
 * and RenameFriendGroupCallback updates the list afterwards.
 */
package com.gartenor.febore.ui.view.home

/**
 * @Description ： 点击了修改分组名称,显示的新的名称
 */
class EditFriendGroupItemClickListener(private val fragment: FriendGroupManagerFragment,private val item: String) :
    EditFriendGroupDialog.OnItemClickListener {
    override fun setOnItemClick(newName: String) {
        fragment.mViewModel.renameGroupName(item,newName, RenameFriendGroupCallback(fragment,item,newName))
    }

}
