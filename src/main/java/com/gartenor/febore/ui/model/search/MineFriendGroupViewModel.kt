/*
 * Hands friend-group lookups straight to TUIContactsHelper.getFriendGroup, so results arrive
 * through the caller's listener rather than through LiveData held here.
 */
package com.gartenor.febore.ui.model.search

import com.selsavel.tools.base.BaseViewModel
import com.gartenor.febore.data.remote.net.RemoteRepository
import com.gartenor.febore.helper.tuikit.TUIContactsHelper

class MineFriendGroupViewModel(private val repository: RemoteRepository) : BaseViewModel() {
    val list = arrayListOf<String>()
    fun getFriendGroup(listener:TUIContactsHelper.OnGetFriendGroupNameListener){
        TUIContactsHelper.getFriendGroup(listener)
    }
}
