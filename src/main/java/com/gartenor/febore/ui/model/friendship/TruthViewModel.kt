/*
 * Sends the current user's requests to the server through a set of channels. Each channel pairs a
 * private SingleLiveEvent that holds the request parameters with a public LiveData built by
 * Transformations.switchMap, whose liveData builder runs the request and emits a Result wrapping
 * the ApiResponse. A trigger method reads the user id from appViewModel, builds the parameter
 * object and posts it, and does nothing when the id is empty. Page counters are read when a
 * trigger runs, so callers set them first, and a request only runs while its LiveData is observed.
 */
package com.gartenor.febore.ui.model.friendship

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.appViewModel
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository

/**
 * The delComment channel calls repository directly, while the other channels pass this view model
 * to their closure classes.
 */
class TruthViewModel(internal val repository: RemoteRepository) : BaseViewModel() {
    val mineList = ArrayList<ModelResponse.TruthCommentListInfo>()

    // 进入真心话首页
    private val trueWordsInitLiveEvent = SingleLiveEvent<ModelParams.UidParam>()
    /**
     * Posting new params swaps the source, because switchMap drops the liveData from the previous
     * post. Only the newest request's result reaches observers.
     */
    val trueWordsInitLiveData: LiveData<Result<ApiResponse<ModelResponse.TruthInfo>>> =
        Transformations.switchMap(trueWordsInitLiveEvent) {
            // The block is a TruthViewModelTrueWordsInitLiveDataClosure1x1 built from this view
            // model and the posted params.
            liveData(block = TruthViewModelTrueWordsInitLiveDataClosure1x1(this, it))
        }
    fun trueWordsInit() {
        // userId.value is read at call time. If no user id is set yet, the call is dropped
        // silently and no request starts.
        val id = appViewModel.userId.value
        if (StringHelper.isNotEmpty(id)) {
            // The !! assumes StringHelper.isNotEmpty returned false for a null id.
            trueWordsInitLiveEvent.value = ModelParams.UidParam(id!!)
        }
    }

    // 真心话列表
    var trueWordPage = 1
    /**
     * The channel pages with trueWordPage, which this class never advances, so callers move it
     * between calls.
     */
    private val trueWordListLiveEvent = SingleLiveEvent<ModelParams.UidPageParams>()
    val trueWordListLiveData: LiveData<Result<ApiResponse<ModelResponse.TruthList>>> =
        Transformations.switchMap(trueWordListLiveEvent) {
            liveData(block = TruthViewModelTrueWordListLiveDataClosure1x1(this, it))
        }
    fun trueWordList() {
        val id = appViewModel.userId.value
        // Unlike the other triggers, the null check is written out here, so id is smart-cast and
        // passed without !!.
        if (id != null && StringHelper.isNotEmpty(id)) {
            // Page size is fixed at 20. With trueWordPage set to 3, this posts UidPageParams(id,
            // 3, 20).
            trueWordListLiveEvent.value = ModelParams.UidPageParams(id, trueWordPage, 20)
        }
    }

    // 邮箱
    private val stillProblemLiveEvent = SingleLiveEvent<ModelParams.StillProblem>()
    val stillProblemLiveData: LiveData<Result<ApiResponse<Any>>> =
        Transformations.switchMap(stillProblemLiveEvent) {
            liveData(block = TruthViewModelStillProblemLiveDataClosure1x1(this, it))
        }
    /**
     * content is forwarded as given, and this method does no empty check on it.
     */
    fun stillProblem(content: String) {
        val id = appViewModel.userId.value
        if (StringHelper.isNotEmpty(id)) {
            stillProblemLiveEvent.value = ModelParams.StillProblem(id!!, content)
        }
    }

    // 真心话详情评论列表
    var pageComment = 1
    private val trueWordsDetailsLiveEvent = SingleLiveEvent<ModelParams.TrueWordsDetails>()
    val trueWordsDetailsLiveData: LiveData<Result<ApiResponse<ModelResponse.TruthDetailInfo>>> =
        Transformations.switchMap(trueWordsDetailsLiveEvent) {
            liveData(block = TruthViewModelTrueWordsDetailsLiveDataClosure1x1(this, it))
        }
    fun trueWordsDetails(id: String) {
        val uid = appViewModel.userId.value
        if (StringHelper.isNotEmpty(uid)) {
            // pageComment is copied into the params now, so changing it later does not affect a
            // request already posted.
            trueWordsDetailsLiveEvent.value =
                ModelParams.TrueWordsDetails(uid!!, id, pageComment, 20)
        }
    }

    // 显示全部评论
    var pageCommentAll = 1
    private val trueWordsDetailsAllLiveEvent = SingleLiveEvent<ModelParams.TrueWordsDetails>()
    val trueWordsDetailsAllLiveData: LiveData<Result<ApiResponse<ModelResponse.TruthDetailAllInfo>>> =
        Transformations.switchMap(trueWordsDetailsAllLiveEvent) {
            liveData(block = TruthViewModelTrueWordsDetailsAllLiveDataClosure1x1(this, it))
        }
    fun trueWordsDetailsAll(id: String) {
        val uid = appViewModel.userId.value
        if (StringHelper.isNotEmpty(uid)) {
            // This uses the same params type as trueWordsDetails, but with page size 50 and its
            // own counter pageCommentAll, so the two lists page independently.
            trueWordsDetailsAllLiveEvent.value =
                ModelParams.TrueWordsDetails(uid!!, id, pageCommentAll, 50)
        }
    }

    // 问题集合
    var questionList = ArrayList<ModelResponse.QuestionInfo>()

    // 我的问題
    var myQuestionPage = 1
    private val myQuestionLiveEvent = SingleLiveEvent<ModelParams.Question>()
    val myQuestionLiveData: LiveData<Result<ApiResponse<ModelResponse.QuestionListInfo>>> =
        Transformations.switchMap(myQuestionLiveEvent) {
            liveData(block = TruthViewModelMyQuestionLiveDataClosure1x1(this, it))
        }
    fun myQuestion() {
        val id = appViewModel.userId.value
        if (StringHelper.isNotEmpty(id)) {
            // myQuestion and questionsMyAnswered share ModelParams.Question but keep separate
            // counters and channels, so their pages never mix.
            myQuestionLiveEvent.value = ModelParams.Question(id!!, myQuestionPage, 20)
        }
    }

    // 通知
    private val trueWordsNoticeLiveEvent = SingleLiveEvent<ModelParams.UidParam>()
    val trueWordsNoticeLiveData: LiveData<Result<ApiResponse<ArrayList<ModelResponse.TruthNoticeInfo>>>> =
        Transformations.switchMap(trueWordsNoticeLiveEvent) {
            liveData(block = TruthViewModelTrueWordsNoticeLiveDataClosure1x1(this, it))
        }
    fun trueWordsNotice() {
        val id = appViewModel.userId.value
        if (StringHelper.isNotEmpty(id)) {
            trueWordsNoticeLiveEvent.value = ModelParams.UidParam(id!!)
        }
    }

    // 我的回答
    var questionsMyAnsweredPage = 1
    private val questionsMyAnsweredLiveEvent = SingleLiveEvent<ModelParams.Question>()
    val questionsMyAnsweredLiveData: LiveData<Result<ApiResponse<ModelResponse.QuestionListInfo>>> =
        Transformations.switchMap(questionsMyAnsweredLiveEvent) {
            liveData(block = TruthViewModelQuestionsMyAnsweredLiveDataClosure1x1(this, it))
        }
    fun questionsMyAnswered() {
        val id = appViewModel.userId.value
        if (StringHelper.isNotEmpty(id)) {
            questionsMyAnsweredLiveEvent.value = ModelParams.Question(id!!, questionsMyAnsweredPage, 20)
        }
    }

    // 问题回答
    private val questionAnsweringLiveEvent = SingleLiveEvent<ModelParams.QuestionAnswering>()
    val questionAnsweringLiveData: LiveData<Result<ApiResponse<Any>>> =
        Transformations.switchMap(questionAnsweringLiveEvent) {
            liveData(block = TruthViewModelQuestionAnsweringLiveDataClosure1x1(this, it))
        }
    /**
     * The five arguments follow the user id into QuestionAnswering unchanged, and none of them are
     * checked here.
     */
    fun questionAnswering(
        commentId: String,
        commentType: String,
        dataId: String,
        dataContent: String,
        address: String
    ) {
        val id = appViewModel.userId.value
        if (StringHelper.isNotEmpty(id)) {
            questionAnsweringLiveEvent.value = ModelParams.QuestionAnswering(
                id!!,
                commentId,
                commentType,
                dataId,
                dataContent,
                address
            )
        }
    }

    // 删除自己的问题
    private val delProblemLiveEvent = SingleLiveEvent<ModelParams.DeleteTruthParams>()
    val delProblemLiveData: LiveData<Result<ApiResponse<Any>>> =
        Transformations.switchMap(delProblemLiveEvent) {
            liveData(block = TruthViewModelDelProblemLiveDataClosure1x1(this, it))
        }
    /**
     * id is the item to delete, and uid adds the current user to the request.
     */
    fun delProblem(id: String) {
        val uid = appViewModel.userId.value
        if (StringHelper.isNotEmpty(uid)) {
            delProblemLiveEvent.value = ModelParams.DeleteTruthParams(uid!!, id)
        }
    }

    // 删除自己的评论信息
    private val delCommentLiveEvent = SingleLiveEvent<ModelParams.DeleteTruthParams>()
    val delCommentLiveData: LiveData<Result<ApiResponse<Any>>> =
        Transformations.switchMap(delCommentLiveEvent) {
            // Unlike the other channels, this block is written inline and calls
            // repository.delComment with the posted params.
            liveData {
                // Any Exception from the call becomes Result.failure instead of escaping the
                // coroutine, so observers get exactly one emission for each request.
                val data = try {
                    // it!! throws inside the try when the posted value is null.
                    // NullPointerException is an Exception, so that case also ends as a failure.
                    Result.success(repository.delComment(it!!))
                } catch (e: Exception) {
                    Result.failure<ApiResponse<Any>>(e)
                }
                // Only one value is emitted, so the LiveData holds this request's outcome until
                // the next delComment post replaces the source.
                emit(data)
            }
        }
    fun delComment(id: String) {
        // This check matches the other triggers: an empty uid means no deletion request is sent.
        val uid = appViewModel.userId.value
        if (StringHelper.isNotEmpty(uid)) {
            delCommentLiveEvent.value = ModelParams.DeleteTruthParams(uid!!, id)
        }
    }

}
