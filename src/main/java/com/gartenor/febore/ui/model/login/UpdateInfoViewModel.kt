/*
 * Holds observable profile fields for data binding, plus a new-user flag from which a visibility
 * value is derived for the layout.
 */
package com.gartenor.febore.ui.model.login

import android.view.View
import androidx.databinding.ObservableInt

import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.observable.BooleanObservableField
import com.selsavel.tools.observable.StringObservableField
import com.gartenor.febore.data.remote.net.RemoteRepository

class UpdateInfoViewModel(private val repository: RemoteRepository) : BaseViewModel() {

    var userName = StringObservableField()
    var sign = StringObservableField()
    var head = StringObservableField()
    var sex = StringObservableField()
    var birth = StringObservableField()
    var address = StringObservableField()
    var isNewUser = BooleanObservableField()
    /**
     * Listing isNewUser as a dependency makes this field notify observers whenever the flag
     * changes, so bindings re-read get().
     */
    var isShow: ObservableInt = object : ObservableInt(isNewUser) {
        override fun get(): Int {
            // Example: isNewUser true yields View.GONE, false yields View.VISIBLE.
            return if (isNewUser.get()) View.GONE else View.VISIBLE
        }
    }
}
