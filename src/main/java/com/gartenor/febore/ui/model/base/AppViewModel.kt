/*
 * Holds app-wide session state (user, anonymous user, friends, groups, ad data, theme colour, IDs,
 * phone and token) as observable UnPeekLiveData fields. On construction every field except adInfo
 * is seeded from CacheHelper or AppHelper, so observers start from the cached values; adInfo stays
 * unset until something assigns it.
 */
package com.gartenor.febore.ui.model.base

import com.selsavel.tools.base.BaseViewModel
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.CacheHelper
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData.Builder

class AppViewModel : BaseViewModel() {

    /**
     * Built to accept null, so an absent or cleared user can be held as null instead of being
     * rejected.
     */
    var userInfo = Builder<ModelResponse.UserInfo>()
        .setAllowNullValue(true)
        .create()

    var adInfo = Builder<ModelResponse.AdDataInfo>()
        .setAllowNullValue(true)
        .create()

    var anonymousUserInfo = Builder<ModelResponse.AnonymousUserInfo>()
        .setAllowNullValue(true)
        .create()

    var friendList = Builder<ArrayList<String>>()
        .setAllowNullValue(true)
        .create()

    var userGroupInfo = Builder<ArrayList<ModelResponse.UserGroupInfo>>()
        .setAllowNullValue(true)
        .create()

    var appColor = UnPeekLiveData<Int>()

    var userId = UnPeekLiveData<String>()

    var userIdAnonymous = UnPeekLiveData<String>()

    var phone = UnPeekLiveData<String>()

    var token = UnPeekLiveData<String>()

    /**
     * Setting value goes through LiveData's setValue, which must run on the main thread, so this
     * view model must be created there.
     */
    init {
        userInfo.value = CacheHelper.getUser()
        anonymousUserInfo.value = CacheHelper.getAnonymousUserInfo()
        friendList.value = CacheHelper.getFriendList()
        userGroupInfo.value = CacheHelper.getGroupInfo()
        appColor.value = AppHelper.getThemeColor()
        userId.value = CacheHelper.getUid()
        userIdAnonymous.value = CacheHelper.getUidAnonymous()
        phone.value = CacheHelper.getPhone()
        token.value = CacheHelper.getToken()
    }

}
