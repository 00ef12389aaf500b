/*
 * Wraps the IM SDK friendship manager for friend-group screens: it reads group names and creates,
 * renames and deletes groups by name. Reads go through getFriendGroup, which reduces the SDK group
 * objects to a plain name list before handing it to the caller's listener. The write methods pass
 * the caller's SDK callback straight through, so their results and errors arrive there. No state
 * is shared between the calls.
 */
package com.gartenor.febore.ui.model.friend

import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.utils.JsonHelper
import com.selsavel.tools.utils.LoggerHelper
import com.gartenor.febore.data.remote.net.RemoteRepository
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMFriendGroup
import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

class FriendGroupManagerViewModel(private val repository: RemoteRepository) : BaseViewModel() {

    val list = arrayListOf<String>()

    interface OnGetFriendGroupNameListener {

        fun onSuccess(nameList: ArrayList<String>)
    }

    fun getFriendGroup(list: ArrayList<String>?, listener: OnGetFriendGroupNameListener) {

        V2TIMManager.getFriendshipManager().getFriendGroups(list, object :
            V2TIMValueCallback<List<V2TIMFriendGroup>> {
            override fun onSuccess(list: List<V2TIMFriendGroup>?) {
                // A null result stops here, so the listener is never called; an empty list still
                // reaches onSuccess with an empty name list.
                list?.let {

                    LoggerHelper.getLogger("TUIChat").json(JsonHelper.beanToJson(list))
                    val nameList = arrayListOf<String>()
                    for (group in it) {

                        nameList.add(group.name)
                    }
                    listener.onSuccess(nameList)
                }
            }

            override fun onError(code: Int, desc: String?) {
            }
        })
    }

    fun createFriendGroup(groupName: String, listener: V2TIMValueCallback<List<V2TIMFriendOperationResult>>) {

        V2TIMManager.getFriendshipManager().createFriendGroup(groupName, null, listener)
    }

    fun renameGroupName(oldName: String, newName: String, listener: V2TIMCallback) {

        V2TIMManager.getFriendshipManager().renameFriendGroup(oldName, newName, listener)
    }

    fun deleteGroupName(name: String, listener: V2TIMCallback) {

        // This local list shadows the list field; it holds just the one name because the SDK
        // delete call takes a list of names.
        val list = arrayListOf<String>()
        list.add(name)
        V2TIMManager.getFriendshipManager().deleteFriendGroup(list, listener)
    }
}
