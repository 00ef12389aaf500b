/*
 * Holds app-wide observable state: user, friend, channel and group info, plus theme color, uid,
 * phone and token. Each value is seeded when the object is constructed, from values kept in
 * CacheHelper or AppHelper.
 */
package com.gartenor.febore.model.event

import com.gartenor.febore.base.BaseViewModel
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.data.bean.ModelResponse
import livedata.StickyLiveData

class AppViewModel: BaseViewModel() {

    /**
     * The first four fields go through sticky(); themeColor, uid, phone and token are plain
     * StickyLiveData instances.
     */
    var userInfo = StickyLiveData<ModelResponse.UserInfo>().sticky()
    var friendListInfo = StickyLiveData<ModelResponse.FriendListInfo>().sticky()
    var channelInfo = StickyLiveData<ModelResponse.ChannelInfo>().sticky()
    var userGroupInfo = StickyLiveData<ArrayList<ModelResponse.UserGroupInfo>>().sticky()
    var themeColor = StickyLiveData<Int>()
    var uid = StickyLiveData<String>()
    var phone = StickyLiveData<String>()
    var token = StickyLiveData<String>()

    init {
        userInfo.value = CacheHelper.user
        friendListInfo.value = CacheHelper.friendList
        channelInfo.value = CacheHelper.channelList
        userGroupInfo.value = CacheHelper.groupInfo
        themeColor.value = AppHelper.themeColor
        uid.value = CacheHelper.uid
        phone.value = CacheHelper.phone
        token.value = CacheHelper.token
    }
}
