/*
 * Holds four observable text fields for a view to bind, with a remote repository supplied at
 * construction.
 */
package com.gartenor.febore.ui.model.search

import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.observable.StringObservableField
import com.gartenor.febore.data.remote.net.RemoteRepository

class AddFriendViewModel(private val repository: RemoteRepository) : BaseViewModel() {
    /**
     * Declared var, so each field object can be swapped, not only its text.
     */
    var note = StringObservableField()
    var groupName = StringObservableField()
    var remark = StringObservableField()
    var groupId = StringObservableField()
}
