/*
 * Holds a mutable, initially empty list of friend groups for a friend screen to fill and read.
 */
package com.gartenor.febore.ui.model.friend

import com.selsavel.tools.base.BaseViewModel
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository

class FriendViewModel(private val repository: RemoteRepository) : BaseViewModel() {

    val list = arrayListOf<ModelResponse.FriendGroup>()
}
