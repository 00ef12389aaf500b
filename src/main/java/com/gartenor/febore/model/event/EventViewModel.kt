/*
 * Carries one observable, groupNickName, typed Any to accept any payload.
 */
package com.gartenor.febore.model.event

import com.gartenor.febore.base.BaseViewModel
import livedata.StickyLiveData

class EventViewModel: BaseViewModel() {

    var groupNickName = StickyLiveData<Any>()
}
