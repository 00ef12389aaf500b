/*
 * Shows a paged, pull-to-refresh list of truth questions. Depending on the ARG_PARAM flag read in
 * onCreate, the list holds either the user's own questions or the questions the user answered.
 * Loads go through TruthViewModel, and the results arrive on LiveData observed in createObserver.
 * initShowData merges each result into the view model's questionList, which the adapter displays
 * directly. Refresh and retry reset the active page counter to 1, and load-more increments it;
 * page 1 replaces the list, while later pages append to it. A delete records the item in info, so
 * the delete observer can remove it once the server confirms.
 */
package com.gartenor.febore.ui.view.friendship.truth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.R
import com.gartenor.febore.appViewModel
import com.gartenor.febore.adapter.friendship.QuestionAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelResponse.QuestionInfo
import com.gartenor.febore.data.bean.ModelResponse.QuestionListInfo
import com.gartenor.febore.databinding.FragmentTruthListItemBinding
import com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding
import com.gartenor.febore.helper.LoadServiceHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.friendship.TruthViewModel
import com.gartenor.febore.ui.view.dynamic.DynamicHomeFragment
import com.gartenor.febore.ui.view.profile.ReportFragment
import kotlin.Result

class TruthListItemFragment : BaseFragment() {

    /**
     * Defaults to true and is only replaced in onCreate from arguments, so newInstance is how the
     * answered list is chosen.
     */
    private var isMineQuestion: Boolean = true

    private var _binding: FragmentTruthListItemBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val mBinding get() = _binding!!

    private lateinit var mSmartBinding : IncludeSmartRecyclerViewBinding
    private var info: QuestionInfo? =null

    /**
     * The adapter shares the view model's list, so changing questionList and then calling
     * notifyDataSetChanged is enough to redraw.
     */
    private val mAdapter by lazy { QuestionAdapter(mViewModel.questionList) }
    private val mViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.getTruthFactory())[TruthViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTruthListItemBinding.inflate(inflater, container, false)
        // Binds the included refresh and recycler layout onto the same root view, giving a second
        // typed handle to it.
        mSmartBinding = IncludeSmartRecyclerViewBinding.bind(mBinding.root)
        return mBinding.root
    }

    override fun loadDataOnce() {
        // The loading state stays until initShowData calls showSuccess on the first result.
        with(LoadServiceHelper) { loadService.showLoading() }
        loadData()
    }

    /**
     * No page is passed here; the view model uses its own page counter, which each listener sets
     * before calling.
     */
    private fun loadData(){
        if(isMineQuestion){
            mViewModel.myQuestion()
        }else{
            mViewModel.questionsMyAnswered()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        //刷新监听
        mSmartBinding.recyclerView.init(LinearLayoutManager(mActivity), mAdapter)
        mSmartBinding.smartRefreshLayout.setOnRefreshListener {
            if(isMineQuestion){
                // Resetting to page 1 makes initShowData clear the list before adding rows, so a
                // refresh replaces the list instead of duplicating rows.
                mViewModel.myQuestionPage = 1
            }else{
                mViewModel.questionsMyAnsweredPage = 1
            }
            // Re-enables load-more after an earlier short page turned it off.
            mSmartBinding.smartRefreshLayout.resetNoMoreData()
            loadData()
        }
        //加载更多监听
        mSmartBinding.smartRefreshLayout.setOnLoadMoreListener {
            if(isMineQuestion){
                // For example, after page 1 a load-more asks for page 2, and its rows are appended
                // because the page is no longer 1.
                mViewModel.myQuestionPage ++
            }else{
                mViewModel.questionsMyAnsweredPage ++
            }
            loadData()
        }
        //重试监听
        setLoadSir(mSmartBinding.smartRefreshLayout) {
            // Retry from an error or empty state resets the page and goes back through
            // loadDataOnce, so the loading state shows again.
            if(isMineQuestion){
                mViewModel.myQuestionPage = 1
            }else{
                mViewModel.questionsMyAnsweredPage = 1
            }
            loadDataOnce()
        }
        mAdapter.setOnItemClickListener(object: QuestionAdapter.OnItemClickListener{
            override fun setOnItemClick(item: QuestionInfo) {
                val bundle = Bundle()
                bundle.putString("truthId", item.id)
                startActivity(TruthDetailActivity::class.java, bundle)
            }

            override fun setOnUserHomeClick(uid: String) {
                val bundle= Bundle()
                bundle.putString("anonymousType", "0")
                bundle.putString("targetUserId", uid)
                startContainerActivity(DynamicHomeFragment::class.java.canonicalName,bundle)
            }

            override fun setOnMoreClick(item: QuestionInfo) {
                val bundle = Bundle()
                bundle.putString("uid", item.userId)
                BottomQuestionDialog().apply {
                    arguments = bundle
                    showNow(this@TruthListItemFragment.mActivity.supportFragmentManager, "BottomQuestionDialog")
                    setOnItemClickListener(object: BottomQuestionDialog.OnItemClickListener{
                        override fun setOnDeleteClick() {
                            // The delete request is sent only when the item's owner matches the
                            // current user id; otherwise the tap does nothing.
                            if(item.userId == appViewModel.userId.value){
                                // Only one pending deletion is remembered, so a second delete
                                // before the first response replaces it.
                                this@TruthListItemFragment.info = item
                                this@TruthListItemFragment.mViewModel.delProblem(item.id)
                            }
                        }

                        override fun setOnReportClick() {
                            val b = Bundle()
                            b.putString("type", "8")
                            b.putString("typeId", item.userId)
                            this@TruthListItemFragment.startContainerActivity(ReportFragment::class.java.canonicalName,b)
                        }
                    })
                }
            }
        })
    }

    override fun createObserver() {
        // The hasObservers guard stops a repeated createObserver call from registering a second
        // observer, which would handle each result twice.
        if (!mViewModel.myQuestionLiveData.hasObservers()){
            mViewModel.myQuestionLiveData.observe(this) { result ->
                initShowData(result)
            }
        }
        if (!mViewModel.questionsMyAnsweredLiveData.hasObservers()){
            mViewModel.questionsMyAnsweredLiveData.observe(this) { result ->
                initShowData(result)
            }
        }
        if (!mViewModel.delProblemLiveData.hasObservers()){
            mViewModel.delProblemLiveData.observe(this) { result ->
                val response = result.getOrNull()
                // A null value means the Result itself failed, which is treated as a network
                // error.
                if (response == null) {
                    showWarnToast(R.string.net_error)
                } else if (response.isFailure) {
                    showWarnToast(response.msg)
                } else {
                    showSuccessToast("删除成功")
                    info?.apply {
                        val questionList = mViewModel.questionList
                        // Removes by equality with the stored item, which was taken from this same
                        // list.
                        questionList.remove(this)
                    }
                    // Deleting the last row switches to the empty page, since the list would
                    // otherwise show nothing.
                    if (mViewModel.questionList.size == 0) {
                        with(LoadServiceHelper) { loadService.showEmpty() }
                    }
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }
    private fun initShowData(result: Result<ApiResponse<QuestionListInfo>>?){
        // Both spinners are stopped on every result, whichever action started the load.
        mSmartBinding.smartRefreshLayout.finishRefresh()
        mSmartBinding.smartRefreshLayout.finishLoadMore()
        // Success is shown first and may be replaced below by an empty or error state.
        loadService.showSuccess()
        result ?: return
        val response = result.getOrNull()
        if (response == null) {
            // A full-page error appears only when no rows are shown; if rows exist, they stay and
            // a toast appears instead.
            if (mViewModel.questionList.size == 0) {
                with(LoadServiceHelper) { loadService.showNetError() }
            } else {
                showWarnToast(R.string.net_error)
            }
        } else if (response.isFailure) {
            if (mViewModel.questionList.size == 0) {
                with(LoadServiceHelper) { loadService.showError(response.msg) }
            } else {
                showWarnToast(response.msg)
            }
        } else {
            val data = response.data?:return
            val lists = data.lists
            // A page with fewer than 20 rows is taken as the last one. For example, 15 rows
            // disable load-more, while exactly 20 leave it on, so the next page may return zero
            // rows.
            if(lists.size < 20){
                mSmartBinding.smartRefreshLayout.setNoMoreData(true)
            }
            // Both modes fill the same questionList, so page 1 of the active mode clears whatever
            // it held.
            if((isMineQuestion && mViewModel.myQuestionPage == 1) || (!isMineQuestion && mViewModel.questionsMyAnsweredPage == 1)){
                mViewModel.questionList.clear()
            }
            mViewModel.questionList.addAll(lists)
            if (mViewModel.questionList.size == 0) {
                with(LoadServiceHelper) { loadService.showEmpty() }
            }
            mAdapter.notifyDataSetChanged()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isMineQuestion = it.getBoolean(ARG_PARAM, true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so mBinding cannot be used after the view is gone.
        _binding = null
    }

    override fun eventMessageOk(message: EventMessage) {

    }

    companion object {
        const val ARG_PARAM = "ARG_PARAM"
        @JvmStatic
        fun newInstance(isMineQuestion:Boolean): TruthListItemFragment {
            return TruthListItemFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_PARAM, isMineQuestion)
                }
            }
        }
    }
}
