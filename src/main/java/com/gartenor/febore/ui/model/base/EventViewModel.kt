/*
 * Holds one UnPeekLiveData Boolean that screens can set and observe as a registration event.
 */
package com.gartenor.febore.ui.model.base

import com.selsavel.tools.base.BaseViewModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class EventViewModel : BaseViewModel() {

    val registerEvent = UnPeekLiveData<Boolean>()

}
