/*
 * When the delete confirmation is clicked, asks the view model to delete the group captured at
 * construction, and DeleteFriendGroupCallback handles the reply.
 */
package com.gartenor.febore.ui.view.home

/**
 * @Description ： 点击了删除分组
 */
class DeleteFriendGroupItemClickListener(private val fragment: FriendGroupManagerFragment,private val item: String) :
    DeleteFriendGroupBottomDialog.OnItemClickListener {
    override fun setOnItemClick() {
        fragment.mViewModel.deleteGroupName(item, DeleteFriendGroupCallback(fragment,item))
    }

}
