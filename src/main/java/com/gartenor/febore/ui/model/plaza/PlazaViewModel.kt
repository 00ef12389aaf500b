/*
 * Runs the plaza requests through a view model. Each action (viewed-me, feed page, thumbs, follow,
 * collect, permissions, delete, hug, say hello) has a public method that packs its arguments into
 * a ModelParams object and posts it to a private SingleLiveEvent. A Transformations.switchMap over
 * that event turns each posted value into a new liveData whose block is built from this view model
 * and the params. The UI reads the Result through the matching getter. Some calls take user ids
 * from appViewModel instead of from the caller, and a few fields keep the last request's context
 * so a reply can be matched to what was sent.
 */
package com.gartenor.febore.ui.model.plaza

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.MyApplication
import com.gartenor.febore.appViewModel
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository
import com.gartenor.febore.helper.CacheHelper

/**
 * repository is internal rather than private, so other classes in the module, including the
 * closure classes that receive this view model, can read it.
 */
class PlazaViewModel(internal val repository: RemoteRepository) : BaseViewModel() {
    //------------------------
    // 1. 看过我
    private val lookAtLiveEvent = SingleLiveEvent<ModelParams.LookAt>()
    /**
     * switchMap builds a new liveData for every posted LookAt, so observers get only the latest
     * request's reply, and nothing runs until lookAtLiveData is observed.
     */
    val lookAtLiveData = Transformations.switchMap(lookAtLiveEvent) {
        liveData(block = PlazaViewModelLookAtLiveDataClosure1x1(this, it))
    }

    /**
     * LiveData.setValue throws off the main thread, so this and every other request method here
     * must be called from the main thread.
     */
    fun lookAt(userId:String,targetUserId:String,anonymous:String){
        lookAtLiveEvent.value = ModelParams.LookAt(userId,targetUserId,anonymous)
    }
    //------------------------

    //------------------------
    // 3. 动态/广场数据列表
    private val dynamicListLiveEvent = SingleLiveEvent<ModelParams.DynamicList>()
    /**
     * page is never changed inside this class; it is copied into the params when dynamicList runs,
     * so the caller must set it before that call.
     */
    var page = 1
    /*用于判断刷新还是加载更多的标示，
      刷新为0，
      加载更多为上一页返回的timescold值 */
    var dynamicTimes: String = "0"
    private val dynamicListLiveData = Transformations.switchMap(dynamicListLiveEvent) {
        liveData(block = PlazaViewModelDynamicListLiveDataClosure1x1(this, it))
    }
    /**
     * times is both kept in dynamicTimes and sent in the params, so the field still holds it when
     * the reply arrives.
     */
    fun dynamicList(times:String,type:String,userId:String,anonymous:String,sex: String){
        dynamicTimes = times
        // 真实用户使用的是实际位置，虚拟位置使用选中位置搜索
        var realCity = ""
        // If userInfo has no value, apply is skipped and realCity stays "".
        appViewModel.userInfo.value?.apply {
            // Checked in order: a non-empty phone starting with "122" takes provinceCitys'
            // cityName, or "" if either is null; otherwise a non-empty currentCity; otherwise a
            // non-empty cached last city; otherwise "". For example, a phone not starting with
            // "122", an empty currentCity and a cached last city of "X" give "X".
            realCity = if (StringHelper.isNotEmpty(phone) && phone.startsWith("122")) provinceCitys?.cityName?:"" else if (StringHelper.isNotEmpty(MyApplication.instance.currentCity)) MyApplication.instance.currentCity else if (StringHelper.isNotEmpty(CacheHelper.getLastCity())) CacheHelper.getLastCity() else ""
        }
        // page comes from the field and 10 is passed as given, in DynamicList's constructor order.
        dynamicListLiveEvent.value = ModelParams.DynamicList(userId,anonymous,times,type,sex,realCity,page,10)
    }
    fun getDynamicListLiveData():LiveData<Result<ApiResponse<ModelResponse.GroundList>>>{
        return dynamicListLiveData
    }
    //------------------------

    //------------------------
    // 4. 点赞
    private val dynamicThumbsLiveEvent = SingleLiveEvent<ModelParams.DynamicThumbs>()
    // 使用该全局变量记录最后一次点赞对象，之后在返回结果中筛选、移除
    private var dynamicThumbs: ModelResponse.PlazaInfo? = null
    fun getDynamicThumbs(): ModelResponse.PlazaInfo? {
        return dynamicThumbs
    }
    /**
     * The caller stores the tapped item here before calling dynamicThumbs; a second tap before the
     * reply replaces it.
     */
    fun setDynamicThumbs(dynamicThumbs: ModelResponse.PlazaInfo?) {
        this.dynamicThumbs = dynamicThumbs
    }
    fun dynamicThumbs(id:String,type:String,anonymous:String,thumbs:String){
        // anonymous "1" picks the anonymous id and any other value picks the normal id; if the
        // chosen LiveData holds no value, toString() yields the text "null".
        val realUserId = if (anonymous == "1") appViewModel.userIdAnonymous.value.toString() else appViewModel.userId.value.toString()
        val phone = appViewModel.phone.value
        //  虚拟用户的电话号码都是12开头
        if(StringHelper.isNotEmpty(phone)&&phone!!.startsWith("12")){
            // For a phone starting with "12", the request carries an empty user id and "1" in
            // place of the caller's thumbs, and realUserId is not used.
            dynamicThumbsLiveEvent.value = ModelParams.DynamicThumbs(id,"",type, anonymous,"1")
        }else{
            // Every other phone, including a null one, sends the resolved id and the caller's
            // thumbs value.
            dynamicThumbsLiveEvent.value = ModelParams.DynamicThumbs(id,realUserId,type,anonymous,thumbs)
        }
    }
    private val dynamicThumbsLiveData = Transformations.switchMap(dynamicThumbsLiveEvent) {
        liveData(block = PlazaViewModelDynamicThumbsLiveDataClosure1x1(this, it))
    }
    fun getDynamicThumbsLiveData(): LiveData<Result<ApiResponse<ModelResponse.DynamicThumbs>>> {
        return dynamicThumbsLiveData
    }
    //------------------------

    //------------------------
    // 6. 关注动态（微笑关注）
    private val followDynamicLiveEvent = SingleLiveEvent<ModelParams.DynamicFollow>()
    fun followDynamic(targetUserId:String,followState:String,anonymous:String){
        // Same id rule as dynamicThumbs, including the "null" text when the chosen LiveData is
        // empty.
        val realUserId = if (anonymous == "1") appViewModel.userIdAnonymous.value.toString() else appViewModel.userId.value.toString()
        followDynamicLiveEvent.value = ModelParams.DynamicFollow(targetUserId,realUserId,followState,anonymous)
    }
    private val followDynamicLiveData = Transformations.switchMap(followDynamicLiveEvent) {
        liveData(block = PlazaViewModelFollowDynamicLiveDataClosure1x1(this, it))
    }
    fun getFollowDynamicLiveData(): LiveData<Result<ApiResponse<ModelResponse.DynamicFollowInfo>>> {
        return followDynamicLiveData
    }
    //------------------------

    //------------------------
    // 7. 收藏动态
    private val collectionDynamicLiveEvent = SingleLiveEvent<ModelParams.CollectionDynamic>()
    /**
     * All seven arguments go straight into the params in the same order; no ids are filled in
     * here.
     */
    fun collectionDynamic(id:String,typeState:String,content:String,file:String,address:String,anonymous:String,userId:String){
        collectionDynamicLiveEvent.value = ModelParams.CollectionDynamic(id,typeState,content,file,address,anonymous,userId)
    }
    private val collectionDynamicLiveData = Transformations.switchMap(collectionDynamicLiveEvent) {
        liveData(block = PlazaViewModelCollectionDynamicLiveDataClosure1x1(this, it))
    }
    fun getCollectionDynamicLiveData(): LiveData<Result<ApiResponse<ModelResponse.CollectionDynamic>>> {
        return collectionDynamicLiveData
    }
    //------------------------

    //------------------------
    // 8. 动态权限设置
    private val setDynamicPermissionsLiveEvent = SingleLiveEvent<ModelParams.DynamicPermissions>()
    /**
     * Kotlin picks the overload by argument count: five arguments post both flags here, while four
     * arguments reach the dontHisMy-only overload below, which replies on a different getter.
     */
    fun setDynamicPermissions(userId:String,targetUserId:String,anonymous:String,dontHisMe:String,dontHisMy:String){
        setDynamicPermissionsLiveEvent.value = ModelParams.DynamicPermissions(userId,targetUserId,anonymous,dontHisMe,dontHisMy)
    }
    private val setDynamicPermissionsLiveData = Transformations.switchMap(setDynamicPermissionsLiveEvent) {
        liveData(block = PlazaViewModelSetDynamicPermissionsLiveDataClosure1x1(this, it))
    }
    fun getSetDynamicPermissionsLiveData(): LiveData<Result<ApiResponse<ModelResponse.DynamicPermissions>>> {
        return setDynamicPermissionsLiveData
    }

    // 9. 动态权限设置 - 两者权限
    private val setDynamicPermissionsLiveEvent1 = SingleLiveEvent<ModelParams.DynamicPermissions1>()
    /**
     * Sends only dontHisMe; its reply arrives on getSetDynamicPermissionsLiveData1.
     */
    fun setDynamicPermissions1(userId:String,targetUserId:String,anonymous:String,dontHisMe:String){
        setDynamicPermissionsLiveEvent1.value = ModelParams.DynamicPermissions1(userId,targetUserId,anonymous,dontHisMe)
    }
    private val setDynamicPermissionsLiveData1 = Transformations.switchMap(setDynamicPermissionsLiveEvent1) {
        liveData(block = PlazaViewModelSetDynamicPermissionsLiveData1Closure1x1(this, it))
    }
    fun getSetDynamicPermissionsLiveData1(): LiveData<Result<ApiResponse<ModelResponse.DynamicPermissions>>> {
        return setDynamicPermissionsLiveData1
    }

    // 10. 动态权限设置 - 两者权限
    private val setDynamicPermissionsLiveEvent2 = SingleLiveEvent<ModelParams.DynamicPermissions2>()
    /**
     * Its reply arrives on getSetDynamicPermissionsLiveData2, not on the five-argument getter.
     */
    fun setDynamicPermissions(userId:String,targetUserId:String,anonymous:String,dontHisMy:String){
        setDynamicPermissionsLiveEvent2.value = ModelParams.DynamicPermissions2(userId,targetUserId,anonymous,dontHisMy)
    }
    private val setDynamicPermissionsLiveData2 = Transformations.switchMap(setDynamicPermissionsLiveEvent2) {
        liveData(block = PlazaViewModelSetDynamicPermissionsLiveData2Closure1x1(this, it))
    }
    fun getSetDynamicPermissionsLiveData2(): LiveData<Result<ApiResponse<ModelResponse.DynamicPermissions>>> {
        return setDynamicPermissionsLiveData2
    }
    //------------------------

    //------------------------
    // 11. 删除动态
    private val delNewsLiveEvent = SingleLiveEvent<ModelParams.DelNews>()
    // 使用该变量记录最后一次删除动态id
    var deleteId = ""
    fun delNews(id:String,userId:String,anonymous:String){
        // deleteId is set before posting so it already holds this id when the reply comes; a
        // second delNews before the first reply overwrites it.
        deleteId = id
        delNewsLiveEvent.value = ModelParams.DelNews(id,userId,anonymous)
    }
    private val delNewsLiveData = Transformations.switchMap(delNewsLiveEvent) {
        liveData(block = PlazaViewModelDelNewsLiveDataClosure1x1(this, it))
    }
    /**
     * The delete reply reuses the DynamicPermissions response type.
     */
    fun getDelNewsLiveData(): LiveData<Result<ApiResponse<ModelResponse.DynamicPermissions>>> {
        return delNewsLiveData
    }
    //------------------------

    //------------------------
    // 8. 抱抱（拥抱）
    private val hugLiveEvent = SingleLiveEvent<ModelParams.Hug>()
    fun hug(id:String,hugsType:String){
        // Hugs always go out under the anonymous user id with anonymous "1", whatever the caller's
        // mode.
        hugLiveEvent.value = ModelParams.Hug(id,appViewModel.userIdAnonymous.value.toString(),"1",hugsType)
    }
    private val hugLiveData = Transformations.switchMap(hugLiveEvent) {
        liveData(block = PlazaViewModelHugLiveDataClosure1x1(this, it))
    }
    fun getHugLiveData(): LiveData<Result<ApiResponse<ModelResponse.Hub>>> {
        return hugLiveData
    }
    //------------------------
    private var sayHelloInfo: ModelResponse.PlazaInfo? = null
    fun getSayHelloInfo(): ModelResponse.PlazaInfo? {
        return sayHelloInfo
    }
    /**
     * sayHelloInfo is only stored and returned here; nothing else in this class reads it, so the
     * caller keeps it paired with sayHello itself.
     */
    fun setSayHelloInfo(sayHelloInfo: ModelResponse.PlazaInfo?) {
        this.sayHelloInfo = sayHelloInfo
    }
    private val sayHelloLiveEvent = SingleLiveEvent<ModelParams.SayHello>()
    /**
     * The fourth value is always "1", whatever the caller passes.
     */
    fun sayHello(userId:String,targetUserId:String,anonymous:String){
        sayHelloLiveEvent.value = ModelParams.SayHello(userId,targetUserId,anonymous,"1")
    }
    private val sayHelloLiveData = Transformations.switchMap(sayHelloLiveEvent) {
        liveData(block = PlazaViewModelSayHelloLiveDataClosure1x1(this, it))
    }
    fun getSayHelloLiveData(): LiveData<Result<ApiResponse<ModelResponse.SayHello>>> {
        return sayHelloLiveData
    }
}
