/*
 * Holds the request triggers and result streams behind a user's plaza home page: their post list,
 * follows, fans, likes, following, collecting, view permissions, deletion, friend state, hugs and
 * friend remarks. Each public method builds a ModelParams object and assigns it to a private
 * SingleLiveEvent. Transformations.switchMap turns each new value into a fresh liveData builder,
 * whose block is a closure class given this view model and the params. Page counters and deleteId
 * are plain mutable fields read when a request is built. Several methods pick the sender id from
 * appViewModel: the anonymous id when anonymous is "1", otherwise the normal user id.
 */
package com.gartenor.febore.ui.model.plaza

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.observable.StringObservableField
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.appViewModel
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository
import com.gartenor.febore.ui.model.BaseAppViewModel
import kotlin.Result

/**
 * The repository goes only to BaseAppViewModel; each request closure is handed this view model
 * rather than the repository.
 */
class PlazaUserHomeViewModel(repository: RemoteRepository) :
    BaseAppViewModel(repository) {

    /**动态点赞*/
    var dynamicThumbs: ModelResponse.PlazaInfo? = null

    /** 我的动态集合 */
    var myDynamicListPage = 1
    /**
     * Assigning a value is the only way a request starts; the private event keeps outside code
     * from firing it directly.
     */
    private val myDynamicListLiveEvent = SingleLiveEvent<ModelParams.MyDynamicList>()
    val myDynamicListLiveData: LiveData<Result<ApiResponse<ModelResponse.GroundList>>> =
        Transformations.switchMap(myDynamicListLiveEvent) {
            // switchMap drops the previous liveData when a new params value arrives, so observers
            // only ever see the result of the latest call. The builder's block runs once an
            // observer is active.
            liveData(block = PlazaUserHomeViewModelMyDynamicListLiveDataClosure1x1(this, it))
        }

    /** 我的动态-关注 */
    var myFollowPage = 1
    private val myFollowLiveEvent = SingleLiveEvent<ModelParams.MyDynamicList>()
    /**
     * Follows and fans reuse the MyDynamicList params type but keep their own page counters, so
     * paging one list never shifts the other.
     */
    val myFollowLiveData: LiveData<Result<ApiResponse<ModelResponse.MyFollowList>>> =
        Transformations.switchMap(myFollowLiveEvent) {
            liveData(block = PlazaUserHomeViewModelMyFollowLiveDataClosure1x1(this, it))
        }

    /** 我的动态-粉丝 */
    var myFansPage = 1
    private val myFansLiveEvent = SingleLiveEvent<ModelParams.MyDynamicList>()
    val myFansLiveData: LiveData<Result<ApiResponse<ModelResponse.MyFollowList>>> =
        Transformations.switchMap(myFansLiveEvent) {
            liveData(block = PlazaUserHomeViewModelMyFansLiveDataClosure1x1(this, it))
        }

    /** 动态点赞 */
    private val dynamicThumbsLiveEvent = SingleLiveEvent<ModelParams.DynamicThumbs>()
    val dynamicThumbsLiveData: LiveData<Result<ApiResponse<ModelResponse.DynamicThumbs>>> =
        Transformations.switchMap(dynamicThumbsLiveEvent) {
            liveData(block = PlazaUserHomeViewModelDynamicThumbsLiveDataClosure1x1(this, it))
        }

    /** 关注动态的人 */
    private val followDynamicLiveEvent = SingleLiveEvent<ModelParams.DynamicFollow>()
    val followDynamicLiveData: LiveData<Result<ApiResponse<ModelResponse.DynamicFollowInfo>>> =
        Transformations.switchMap(followDynamicLiveEvent) {
            liveData(block = PlazaUserHomeViewModelFollowDynamicLiveDataClosure1x1(this, it))
        }

    /** 收藏动态 */
    private val collectionDynamicLiveEvent = SingleLiveEvent<ModelParams.CollectionDynamic>()
    val collectionDynamicLiveData: LiveData<Result<ApiResponse<ModelResponse.CollectionDynamic>>> =
        Transformations.switchMap(collectionDynamicLiveEvent) {
            liveData(block = PlazaUserHomeViewModelCollectionDynamicLiveDataClosure1x1(this, it))
        }

    /** 设置动态查看权限 */
    private val setDynamicPermissionsLiveEvent2 = SingleLiveEvent<ModelParams.DynamicPermissions2>()
    val setDynamicPermissionsLiveData2: LiveData<Result<ApiResponse<ModelResponse.DynamicPermissions>>> =
        Transformations.switchMap(setDynamicPermissionsLiveEvent2) {
            liveData(block = PlazaUserHomeViewModelSetDynamicPermissionsLiveData2Closure1x1(this, it))
        }

    /** 删除动态 */
    private val delNewsLiveEvent = SingleLiveEvent<ModelParams.DelNews>()
    /**
     * Overwritten on every delNews call, even before an earlier result returns, so after two quick
     * deletes it holds the second id.
     */
    var deleteId = ""
    val delNewsLiveData: LiveData<Result<ApiResponse<ModelResponse.DynamicPermissions>>> =
        Transformations.switchMap(delNewsLiveEvent) {
            liveData(block = PlazaUserHomeViewModelDelNewsLiveDataClosure1x1(this, it))
        }

    /** 好友状态 */
    private val personStateLiveEvent = SingleLiveEvent<ModelParams.PersonState>()
    val personStateLiveData: LiveData<Result<ApiResponse<ModelResponse.PersonState>>> =
        Transformations.switchMap(personStateLiveEvent) {
            liveData(block = PlazaUserHomeViewModelPersonStateLiveDataClosure1x1(this, it))
        }

    /** 拥抱 */
    private val hugLiveEvent = SingleLiveEvent<ModelParams.Hug>()
    val hugLiveData: LiveData<Result<ApiResponse<ModelResponse.Hub>>> =
        Transformations.switchMap(hugLiveEvent) {
            liveData(block = PlazaUserHomeViewModelHugLiveDataClosure1x1(this, it))
        }

    /**设置好友备注*/
    var friendRemark = StringObservableField()
    private val friendSetRemarksLiveEvent = SingleLiveEvent<ModelParams.FriendSetRemarks>()
    val friendSetRemarksLiveData: LiveData<Result<ApiResponse<Any>>> =
        Transformations.switchMap(friendSetRemarksLiveEvent) {
            liveData(block = PlazaUserHomeViewModelFriendSetRemarksLiveDataClosure1x1(this, it))
        }

    fun myDynamicList(anonymous: String, userId: String, targetUserId: String) {
        // The current page value is copied into the params here, together with the three
        // caller-supplied ids.
        myDynamicListLiveEvent.value = ModelParams.MyDynamicList(anonymous, userId, targetUserId, myDynamicListPage)
    }

    fun myFollow(anonymous: String, userId: String, targetUserId: String) {
        myFollowLiveEvent.value = ModelParams.MyDynamicList(anonymous, userId, targetUserId, myFollowPage)
    }

    fun myFans(anonymous: String, userId: String, targetUserId: String) {
        myFansLiveEvent.value = ModelParams.MyDynamicList(anonymous, userId, targetUserId, myFansPage)
    }

    fun dynamicThumbs(id: String, type: String, anonymous: String, thumbs: String) {
        // Only the exact string "1" selects the anonymous id; "0", an empty string or any other
        // value falls back to the normal user id.
        val userId = if (anonymous == "1") appViewModel.userIdAnonymous.value.toString()
        else appViewModel.userId.value.toString()

        // Phone numbers starting with "12" send no user id and a fixed thumbs value
        val phone = appViewModel.phone.value as String?
        if (StringHelper.isNotEmpty(phone) && phone!!.startsWith("12")) {
            // In this branch the caller's thumbs argument is ignored and "1" is sent in its place.
            dynamicThumbsLiveEvent.value = ModelParams.DynamicThumbs(id, "", type, anonymous, "1")
            return
        }
        // All other callers send the chosen user id and the thumbs value exactly as passed.
        dynamicThumbsLiveEvent.value = ModelParams.DynamicThumbs(id, userId, type, anonymous, thumbs)
    }

    /**
     * 关注动态的人
     *
     * @param targetUserId 关注人id
     * @param followState 关注状态
     * @param anonymous 是否匿名
     */
    fun followDynamic(targetUserId: String, followState: String, anonymous: String) {
        val userId = if (anonymous == "1") appViewModel.userIdAnonymous.value.toString()
        else appViewModel.userId.value.toString()

        // The target id comes first and the chosen sender id second, the reverse of the method's
        // own parameter order.
        followDynamicLiveEvent.value = ModelParams.DynamicFollow(targetUserId, userId, followState, anonymous)
    }

    /**
     * 收藏动态
     *
     * @param id 动态id
     * @param typeState 类型
     * @param content 文本
     * @param file 图片
     * @param address 地址
     * @param anonymous 是否匿名
     * @param userId 用户id
     */
    fun collectionDynamic(id: String, typeState: String, content: String, file: String,
                          address: String, anonymous: String, userId: String) {
        collectionDynamicLiveEvent.value =
            ModelParams.CollectionDynamic(id, typeState, content, file, address, anonymous, userId)
    }

    /**
     * 设置动态查看权限
     *
     * @param targetUserId 目标用户id
     * @param anonymous 是否匿名
     * @param dontHisMy 权限设置
     */
    fun setDynamicPermissions(targetUserId: String, anonymous: String, dontHisMy: String) {
        // Despite its name, this holds the normal user id whenever anonymous is not "1".
        val anonymousId = if (anonymous == "1") appViewModel.userIdAnonymous.value.toString()
        else appViewModel.userId.value.toString()
        setDynamicPermissionsLiveEvent2.value =
            ModelParams.DynamicPermissions2(anonymousId, targetUserId, anonymous, dontHisMy)
    }

    /**删除动态 */
    fun delNews(id: String, userId: String, anonymousType: String) {
        // Set before the event fires, so the id is already in place when a result for this request
        // is delivered.
        deleteId = id
        delNewsLiveEvent.value = ModelParams.DelNews(id, userId, anonymousType)
    }

    /**好友状态 */
    fun personState(userId: String, targetUserId: String, anonymous: String) {
        personStateLiveEvent.value = ModelParams.PersonState(userId, targetUserId, anonymous)
    }
    /**
     * Overload for the non-anonymous case: it always uses the normal user id and a fixed anonymous
     * flag of "0".
     */
    fun personState(targetUserId: String) {

        appViewModel.userId.value?.let {
            if (StringHelper.isNotEmpty(it)) {
                // If the stored user id is null or empty, no event is sent and observers of
                // personStateLiveData receive nothing.
                personStateLiveEvent.value = ModelParams.PersonState(it, targetUserId, "0")
            }
        }
    }

    /**
     * 拥抱
     *
     * @param id id
     * @param hugsType 类型
     */
    fun hug(id: String, hugsType: String) {
        // Always sends the anonymous user id and "1" as the third field, whatever identity the
        // caller is using elsewhere.
        hugLiveEvent.value = ModelParams.Hug(id, appViewModel.userIdAnonymous.value.toString(), "1", hugsType)
    }

    /**
     * 设置好友备注
     * @param friendUid 好友id
     * @param name 备注内容
     **/
    fun setFriendSetRemarks(friendUid: String, name: String) {
        // Only the friend id and remark text are sent; no id for the current user is added here.
        friendSetRemarksLiveEvent.value = ModelParams.FriendSetRemarks(friendUid, name)
    }

}
