/*
 * Serves a post detail screen by turning each user action into a server request. Each action
 * method builds a parameter object and sets it on a private SingleLiveEvent, and a matching public
 * LiveData uses switchMap on that event to start a new liveData builder whose block is built from
 * this view model and those parameters. Observers receive a Result wrapping an ApiResponse, and
 * because switchMap drops the previous source, only the latest request of each kind reaches them.
 * The mutable page counters and remembered ids (deleteId, delCommentId, lastCommentId) are plain
 * fields that callers set or read around these calls.
 */
package com.gartenor.febore.ui.model.plaza

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.utils.JsonHelper
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.appViewModel
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository
import com.orhanobut.logger.Logger
import kotlin.Result

/**
 * repository is internal, so code in the same module that holds this instance, such as the closure
 * blocks given this, can reach it.
 */
class FragmentGroundDetailViewModel(internal val repository: RemoteRepository) :
    BaseViewModel() {

    //动态详情
    private val dynamicDetailsLiveEvent: SingleLiveEvent<ModelParams.DynamicDetails> =
        SingleLiveEvent()

    /**
     * Nothing is emitted until dynamicDetails sets the event, and each new value replaces the
     * builder started for the previous one.
     */
    val dynamicDetailsLiveData: LiveData<Result<ApiResponse<ModelResponse.PlazaDetail>>> =
        Transformations.switchMap(dynamicDetailsLiveEvent) {
            liveData(block = FragmentGroundDetailViewModelDynamicDetailsLiveDataClosure1x1(this, it))
        }

    fun dynamicDetails(
        id: String,
        userId: String,
        anonymous: String
    ) {
        // The parameter object takes userId before id, the reverse of this method's order:
        // dynamicDetails("42", "7", "0") produces DynamicDetails("7", "42", "0").
        dynamicDetailsLiveEvent.value = ModelParams.DynamicDetails(userId, id, anonymous)
    }

    //评论列表
    private val commentsDisplayLiveEvent: SingleLiveEvent<ModelParams.CommentsDisplay> =
        SingleLiveEvent()
    /**
     * This is read when commentsDisplay builds its parameters and is never changed here, so
     * callers must advance it or reset it to 1 before calling.
     */
    var commentPage: Int = 1
    val commentsDisplayLiveData: LiveData<Result<ApiResponse<ModelResponse.DynamicCommentList>>> =
        Transformations.switchMap(commentsDisplayLiveEvent) {
            liveData(block = FragmentGroundDetailViewModelCommentsDisplayLiveDataClosure1x1(this, it))
        }

    fun commentsDisplay(id: String, anonymous: String) {
        // Only an anonymous value of exactly "1" selects the anonymous identity, and any other
        // value uses the normal one. If the chosen app-wide value is unset, toString() yields the
        // string "null".
        val userId =
            if (anonymous == "1") appViewModel.userIdAnonymous.value.toString() else appViewModel.userId.value.toString()
        commentsDisplayLiveEvent.value =
            ModelParams.CommentsDisplay(id, userId, anonymous, commentPage)
    }

    //点赞/取消点赞
    private val dynamicThumbsLiveEvent: SingleLiveEvent<ModelParams.DynamicThumbs> =
        SingleLiveEvent()

    val dynamicThumbsLiveData: LiveData<Result<ApiResponse<ModelResponse.DynamicThumbs>>> =
        Transformations.switchMap(dynamicThumbsLiveEvent) {
            liveData(block = FragmentGroundDetailViewModelDynamicThumbsLiveDataClosure1x1(this, it))
        }

    fun dynamicThumbs(id: String, type: String, anonymous: String, thumbs: String) {
        var userId =
            if (anonymous == "1") appViewModel.userIdAnonymous.value.toString() else appViewModel.userId.value.toString()
        // The phone is read only to choose between the two request shapes below.
        val pn = appViewModel.phone.value
        // When the phone is non-empty and starts with "12", the request carries an empty user id
        // and thumbs fixed at "1", so the caller's thumbs is ignored. Otherwise the chosen user id
        // and the given thumbs are sent. The !! depends on the emptiness check having passed
        // first.
        if(StringHelper.isNotEmpty(pn)&&pn!!.startsWith("12")){
            dynamicThumbsLiveEvent.value =
                ModelParams.DynamicThumbs(id, "", type, anonymous, "1")
        }else {
            dynamicThumbsLiveEvent.value =
                ModelParams.DynamicThumbs(id, userId, type, anonymous, thumbs)
        }
    }

    //关注
    private val followDynamicLiveEvent: SingleLiveEvent<ModelParams.DynamicFollow> =
        SingleLiveEvent()

    val followDynamicLiveData: LiveData<Result<ApiResponse<ModelResponse.DynamicFollowInfo>>> =
        Transformations.switchMap(followDynamicLiveEvent) {
            liveData(block = FragmentGroundDetailViewModelFollowDynamicLiveDataClosure1x1(this, it))
        }

    fun followDynamic(targetUserId: String, followState: String, anonymous: String) {
        val userId =
            if (anonymous == "1") appViewModel.userIdAnonymous.value.toString() else appViewModel.userId.value.toString()
        // The flag sent is normalised to "1" or "0": any input other than "1", including an empty
        // string, becomes "0", and the user id above follows the same choice.
        if (anonymous == "1") {
            followDynamicLiveEvent.value =
                ModelParams.DynamicFollow(targetUserId, userId, followState, "1")
        } else {
            followDynamicLiveEvent.value =
                ModelParams.DynamicFollow(targetUserId, userId, followState, "0")
        }
    }

    //点赞列表
    private val likeListLiveEvent: SingleLiveEvent<ModelParams.LikeList> =
        SingleLiveEvent()
    /**
     * This is the page sent with the next likeList call. It is not advanced here.
     */
    var likePageNum: Int = 1

    val likeListLiveData: LiveData<Result<ApiResponse<ModelResponse.LikeList>>> =
        Transformations.switchMap(likeListLiveEvent) {
            liveData(block = FragmentGroundDetailViewModelLikeListLiveDataClosure1x1(this, it))
        }

    fun likeList(id: String, userId: String, anonymous: String) {
        likeListLiveEvent.value = ModelParams.LikeList(id, userId, anonymous, likePageNum)
    }

    //收藏列表

    private val collectionListLiveEvent: SingleLiveEvent<ModelParams.CollectionList> =
        SingleLiveEvent()
    /**
     * This is the page sent with the next collectionList call, and callers manage it just like
     * likePageNum.
     */
    var collectionPageNum: Int = 1

    val collectionListLiveData: LiveData<Result<ApiResponse<ModelResponse.CollectionDynamicList>>> =
        Transformations.switchMap(collectionListLiveEvent) {
            liveData(block = FragmentGroundDetailViewModelCollectionListLiveDataClosure1x1(this, it))
        }

    fun collectionList(id: String, userId: String, anonymous: String) {
        collectionListLiveEvent.value =
            ModelParams.CollectionList(id, userId, anonymous, collectionPageNum)
    }

    //添加收藏

    private val collectionDynamicLiveEvent: SingleLiveEvent<ModelParams.CollectionDynamic> =
        SingleLiveEvent()

    val collectionDynamicLiveData: LiveData<Result<ApiResponse<ModelResponse.CollectionDynamic>>> =
        Transformations.switchMap(collectionDynamicLiveEvent) {
            liveData(block = FragmentGroundDetailViewModelCollectionDynamicLiveDataClosure1x1(this, it))
        }

    fun collectionDynamic(
        id: String,
        typeState: String,
        content: String,
        file: String,
        address: String,
        anonymous: String,
        userId: String
    ) {
        // Every value, userId included, is passed through as given, with no lookup in the app-wide
        // view model.
        collectionDynamicLiveEvent.value = ModelParams.CollectionDynamic(
            id,
            typeState,
            content,
            file,
            address,
            anonymous,
            userId
        )
    }

    //评论点赞
    private val commentLikeLiveEvent: SingleLiveEvent<ModelParams.CommentLike> =
        SingleLiveEvent()

    val commentLikeLiveData: LiveData<Result<ApiResponse<ModelResponse.CommentLike>>> =
        Transformations.switchMap(commentLikeLiveEvent) {
            liveData(block = FragmentGroundDetailViewModelCommentLikeLiveDataClosure1x1(this, it))
        }

    fun commentLike(
        id: String,
        userId: String,
        anonymous: String,
        type: String,
        thumbs: String
    ) {
        // Unlike commentsDisplay, the caller supplies the user id here, so the anonymous flag does
        // not pick an identity.
        this.commentLikeLiveEvent.value = ModelParams.CommentLike(
            id,
            userId,
            anonymous,
            type,
            thumbs
        )
    }

    //删除帖子
    var deleteId = ""

    private val delNewsLiveEvent: SingleLiveEvent<ModelParams.DelNews> =
        SingleLiveEvent()

    /**
     * Observers can read deleteId to learn which post the emitted result belongs to.
     */
    val delNewsLiveData: LiveData<Result<ApiResponse<ModelResponse.DynamicPermissions>>> =
        Transformations.switchMap(delNewsLiveEvent) {
            liveData(block = FragmentGroundDetailViewModelDelNewsLiveDataClosure1x1(this, it))
        }

    fun delNews(id: String, userId: String, anonymous: String) {
        // The id is recorded before the event fires, so it is already set when a result arrives.
        // Each later call overwrites it.
        deleteId = id
        delNewsLiveEvent.value = ModelParams.DelNews(id, userId, anonymous)
    }

    //对帖子是否可见
    private val setDynamicPermissionsLiveEvent2: SingleLiveEvent<ModelParams.DynamicPermissions2> =
        SingleLiveEvent()

    /**
     * This shares the DynamicPermissions response type with delNewsLiveData.
     */
    val setDynamicPermissionsLiveData2: LiveData<Result<ApiResponse<ModelResponse.DynamicPermissions>>> =
        Transformations.switchMap(setDynamicPermissionsLiveEvent2) {
            liveData(block = FragmentGroundDetailViewModelSetDynamicPermissionsLiveData2Closure1x1(this, it))
        }

    fun setDynamicPermissions(
        userId: String,
        targetUserId: String,
        anonymous: String,
        dontHisMy: String
    ) {
        setDynamicPermissionsLiveEvent2.value = ModelParams.DynamicPermissions2(
            userId,
            targetUserId,
            anonymous,
            dontHisMy
        )
    }

    //抱抱
    private val hugLiveEvent: SingleLiveEvent<ModelParams.Hug> =
        SingleLiveEvent()

    val hugLiveData: LiveData<Result<ApiResponse<ModelResponse.Hub>>> =
        Transformations.switchMap(hugLiveEvent) {
            liveData(block = FragmentGroundDetailViewModelHugLiveDataClosure1x1(this, it))
        }

    /**
     * The request always uses the anonymous user id and the anonymous flag "1", whatever the
     * caller's login state.
     */
    fun hug(id: String, hugsType: String) {
        hugLiveEvent.value =
            ModelParams.Hug(
                id,
                appViewModel.userIdAnonymous.value.toString(),
                "1",
                hugsType
            )
    }

    //删除评论
    var delCommentId = ""

    /**
     * Comment deletion reuses the DelNews parameter type, with the comment id in the id slot.
     */
    private val delCommentLiveEvent: SingleLiveEvent<ModelParams.DelNews> =
        SingleLiveEvent()

    val delCommentLiveData: LiveData<Result<ApiResponse<Any>>> =
        Transformations.switchMap(delCommentLiveEvent) {
            liveData(block = FragmentGroundDetailViewModelDelCommentLiveDataClosure1x1(this, it))
        }

    fun delComment(id: String, userId: String, anonymous: String) {
        // The id is stored before the event is set, so an observer of delCommentLiveData can match
        // the result to the comment. A second call before the result arrives overwrites it.
        delCommentId = id
        delCommentLiveEvent.value = ModelParams.DelNews(id, userId, anonymous)
    }

    //评论列表子评论
    private val commentsDisplaysSonLiveEvent: SingleLiveEvent<ModelParams.CommentsChildDisplay> =
        SingleLiveEvent()
    /**
     * This is the default page for the three-argument overload. It is not advanced here.
     */
    var commentsDisplaysSonPageNum: Int = 1
    /**
     * This holds the parent comment id of the most recent child-comment request.
     */
    var lastCommentId: String = ""

    val commentsDisplaysSonLiveData: LiveData<Result<ApiResponse<ModelResponse.DynamicCommentSonList>>> =
        Transformations.switchMap(commentsDisplaysSonLiveEvent) {
            liveData(block = FragmentGroundDetailViewModelCommentsDisplaysSonLiveDataClosure1x1(this, it))
        }

    /**
     * This overload delegates with the stored page counter, so callers control paging by setting
     * commentsDisplaysSonPageNum first.
     */
    fun commentsDisplaysSon(id: String, anonymous: String, expansionId: String) {
        commentsDisplaysSon(id, anonymous, expansionId, commentsDisplaysSonPageNum)
    }

    fun commentsDisplaysSon(id: String, anonymous: String, expansionId: String, page: Int) {
        // This is recorded before the request so the parent comment is known when the child list
        // arrives.
        lastCommentId = id
        val userId =
            if (anonymous == "1") appViewModel.userIdAnonymous.value.toString() else appViewModel.userId.value.toString()
        // The last argument is the constant 3, the same on every call.
        commentsDisplaysSonLiveEvent.value =
            ModelParams.CommentsChildDisplay(
                id,
                userId,
                anonymous,
                expansionId,
                page,
                3
            )
    }

    //实体转换
    fun cover2CommentItem(comment: ModelResponse.DynamicComment): ModelResponse.DynamicCommentItem {
        // The whole source comment is logged as JSON on every conversion.
        Logger.d(JsonHelper.beanToJson(comment))
        // Nullable fields become strings through toString(), so a null field becomes "null".
        // commentNum and displayNum are passed through unchanged.
        return ModelResponse.DynamicCommentItem(
            comment.id.toString(),//评论id
            comment.commentType.toString(),
            comment.typeId.toString(),
            comment.unRead.toString(),//未读数
            comment.chatVip.toString(),
            comment.userId.toString(),//用户id
            comment.commentText.toString(),
            comment.commentFile.toString(),//图片视频
            comment.commentLastId.toString(),//上一条评论id
            comment.userName.toString(),//用户昵称
            comment.userHead.toString(),//用户头像
            comment.remarksName.toString(),
            comment.commentNum,
            comment.commentState.toString(),
            comment.createTime.toString(),//创建时间
            comment.address.toString(),//发布地址
            comment.displayNum,
            comment.commentUserId.toString(),//评论的用户id
            comment.commentUserName.toString(),
            comment.commentUserRemarks.toString(),
        )
    }
}
