/*
 * Searches the favorite collections of one type by keyword and shows the results in a paged list
 * with pull-to-refresh and load-more. Typing, refreshing, retrying and load-more all call
 * loadData, which sends the type and the current search text to the view model. The results arrive
 * through the LiveData observers registered in createObserver, which edit the view model's list
 * and refresh the adapter. The view model's page number is shared state: new searches set it to 1,
 * load-more raises it, and a failed load lowers it again. Delete and label edits store the touched
 * row in a field, send a request, and change the list only when the matching LiveData reports
 * success.
 */
package com.gartenor.febore.ui.view.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.afterTextChanged
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.R
import com.gartenor.febore.adapter.FavoriteAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.entity.CollectionEntity
import com.gartenor.febore.databinding.FragmentFavoriteSearchBinding
import com.gartenor.febore.databinding.IncludeSearchTitleViewBinding
import com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding
import com.gartenor.febore.helper.LoadServiceHelper.showEmpty
import com.gartenor.febore.helper.LoadServiceHelper.showError
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.profile.FavoriteViewModel
import com.gartenor.febore.ui.view.container.ImageDetailFragment
import com.gartenor.febore.ui.view.container.LocationFragment
import com.gartenor.febore.ui.view.container.VideoPlayerFragment

class FavoriteSearchFragment : BaseFragment() {
    private var _binding: FragmentFavoriteSearchBinding? = null
    /**
     * Row whose delete request is in flight. It is set in setDeleteClick and cleared after a
     * successful response, so a second delete before that response replaces it.
     */
    private var deleteItem: CollectionEntity? = null
    /**
     * Row chosen for labelling in setAddLabelClick. eventMessageOk replaces it with a relabelled
     * copy, and it is kept until a success response finds a row with the same id.
     */
    private var addLabelItem: CollectionEntity? = null
    /**
     * Only valid between onCreateView and onDestroyView; outside that window the !! throws because
     * _binding is null.
     */
    private val mBinding: FragmentFavoriteSearchBinding get() = _binding!!
    private lateinit var mSmartRecyclerViewBinding: IncludeSmartRecyclerViewBinding
    private lateinit var mSearchTitleViewBinding: IncludeSearchTitleViewBinding
    private val type by lazy { arguments?.getString("type").toString() }
    /**
     * The view model is scoped to this fragment and built through the injector's factory; its list
     * and page are shared with the observers and listeners below.
     */
    private val mViewModel by lazy { ViewModelProvider(this, InjectorProvider.getFavoriteFactory())[FavoriteViewModel::class.java] }
    private val mAdapter by lazy {
        // The adapter is given mViewModel.list; the observers edit that list and then call
        // notifyDataSetChanged to redraw it.
        FavoriteAdapter(mViewModel.list)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFavoriteSearchBinding.inflate(inflater, container, false)
        // Both include bindings are bound from the same inflated root view.
        mSearchTitleViewBinding = IncludeSearchTitleViewBinding.bind(mBinding.root)
        mSmartRecyclerViewBinding = IncludeSmartRecyclerViewBinding.bind(mBinding.root)
        return mBinding.root
    }

    /**
     * Only events of type "add_label_collection_list", the actionType passed to
     * CollectionLabelFragment, are handled. If no row was chosen, the label text in stringMsg is
     * ignored.
     */
    override fun eventMessageOk(message: EventMessage) {
        when (message.type) {
            "add_label_collection_list" -> {
                addLabelItem?.let {
                    mViewModel.addUpdateLabel(it.collection.id, message.stringMsg)
                    // The new label goes on a copy, which replaces the row once the server confirms.
                    addLabelItem = CollectionEntity(it.collection.copy(labelName = message.stringMsg), it.type)
                }
            }
        }
    }

    override fun loadDataOnce() {
        // No search is sent until a non-empty type argument is present.
        if (StringHelper.isNotEmpty(type)) {
            loadData()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mSearchTitleViewBinding.titleCancel.setOnClickListener {
            mActivity.finish()
        }
        mSearchTitleViewBinding.editTextClear.setOnClickListener {
            mSearchTitleViewBinding.editText.setText("")
        }
        // Every text change, including clearing the field, restarts at page 1 and sends a new
        // request with the current text.
        mSearchTitleViewBinding.editText.afterTextChanged {
            if (StringHelper.isNotEmpty(it)) {
                mSearchTitleViewBinding.editTextClear.visibility = View.VISIBLE
            } else {
                mSearchTitleViewBinding.editTextClear.visibility = View.GONE
            }
            mViewModel.page = 1
            loadData()
        }
        mSmartRecyclerViewBinding.recyclerView.init(LinearLayoutManager(mActivity), mAdapter)

        mAdapter.setOnItemClickListener(object : FavoriteAdapter.OnItemClickListener {
            // Selecting a row has no effect in this screen.
            override fun setSelectClick(item: CollectionEntity) {
            }

            override fun setOnShowMessage(item: CollectionEntity) {
                val bundle = Bundle()
                bundle.putSerializable("collection", item.collection)
                startContainerActivity(
                    CollectionMessageFragment::class.java.canonicalName,
                    bundle
                )
            }

            override fun setOnShowLocation(item: CollectionEntity) {
                val bundle = Bundle()
                bundle.putDouble("lat", item.getCollectionInfo.lat.toDouble())
                bundle.putDouble("lng", item.getCollectionInfo.lng.toDouble())
                bundle.putString("title", item.getCollectionInfo.address)
                bundle.putString("poi", item.getCollectionInfo.name)
                startContainerActivity(LocationFragment::class.java.canonicalName, bundle)
            }

            override fun setOnShowImageOrVideo(item: CollectionEntity) {
                val url = item.getCollectionInfo.url
                val fileName = item.collection.fileName
                // Only an .mp4 ending on either the info url or the file name opens the player;
                // any other item does nothing here. The player always receives the info url, even
                // when only the file name matched.
                if ((StringHelper.isNotEmpty(url) && url.endsWith(".mp4")) || (StringHelper.isNotEmpty(fileName) && fileName.endsWith(".mp4"))) {
                    val fragment = VideoPlayerFragment.newInstance()
                    val bundle = Bundle()
                    bundle.putString("videoUrl", url)
                    fragment.arguments = bundle
                    fragment.showNow(mActivity.supportFragmentManager, "VideoPlayerFragment")
                }
            }

            override fun setOnShowFile(item: CollectionEntity) {
                val bundle = Bundle()
                bundle.putSerializable("collection", item.collection)
                startContainerActivity(
                    CollectionFileFragment::class.java.canonicalName,
                    bundle
                )
            }

            override fun setOnVoice(item: CollectionEntity) {
                val bundle = Bundle()
                bundle.putSerializable("collection", item.collection)
                startContainerActivity(
                    CollectionVoiceFragment::class.java.canonicalName,
                    bundle
                )
            }

            override fun setCombineClick(item: CollectionEntity) {
                val bundle = Bundle()
                bundle.putString("type", "collection")
                bundle.putSerializable("collection", item.collection)
            }

            override fun setAddLabelClick(item: CollectionEntity) {
                // Remembered so that eventMessageOk and the label observer know which row the new
                // label belongs to.
                this@FavoriteSearchFragment.addLabelItem = item
                val bundle = Bundle()
                bundle.putString("actionType", "add_label_collection_list")
                val fragment = CollectionLabelFragment()
                fragment.arguments = bundle
                fragment.showNow(mActivity.supportFragmentManager, "")
            }

            override fun setDeleteClick(item: CollectionEntity) {
                // The row is removed from the list only when delGroupCollectionLiveData reports
                // success.
                this@FavoriteSearchFragment.deleteItem = item
                mViewModel.delGroupCollection(item.collection.id)
            }

            override fun setOnPlayVideoClick(position: Int, item: CollectionEntity) {
                val fragment = VideoPlayerFragment.newInstance()
                val bundle = Bundle()
                bundle.putString("videoUrl", item.collection.url)
                fragment.arguments = bundle
                fragment.showNow(mActivity.supportFragmentManager, "VideoPlayerFragment")
            }

            override fun setOnShowBigImage(index: Int, item: CollectionEntity) {
                // The url holds comma-separated image addresses. For "a.jpg,b.jpg" with index 1,
                // the viewer gets both images and opens on b.jpg.
                val list = item.collection.url.split(",")
                val fragment = ImageDetailFragment.newInstance()
                val bundle = Bundle()
                val imageList = arrayListOf<String>()
                imageList.addAll(list)
                bundle.putStringArrayList(
                    "imageUrl",
                    imageList
                )
                bundle.putInt("currentIndex", index)
                fragment.arguments = bundle
                fragment.showNow(mActivity.supportFragmentManager, "ImageDetailFragment")
            }

        })
        mSmartRecyclerViewBinding.smartRefreshLayout.let { layout ->
            layout.setOnRefreshListener {
                mViewModel.page = 1
                // Clears an earlier no-more-data state, so load-more works again after a refresh.
                layout.resetNoMoreData()
                loadData()
            }
            layout.setOnLoadMoreListener {
                // The page is increased before the request, and a failed load rolls it back, so
                // the next load-more asks for that page again.
                mViewModel.page++
                loadData()
            }
        }
        // The retry action on the error page starts again from page 1.
        setLoadSir(mSmartRecyclerViewBinding.smartRefreshLayout) {
            mViewModel.page = 1
            loadData()
        }
    }

    // 加载数据
    private fun loadData() {
        // The page number is not passed here; it is read from the view model's page field, which
        // callers set before this call.
        mViewModel.groupCollectionList(type, mSearchTitleViewBinding.editText.text.toString())
    }

    override fun createObserver() {
        // The hasObservers checks stop a repeated createObserver call from adding a second
        // observer. Each observer is bound to this fragment's lifecycle.
        if (!mViewModel.groupCollectionListLiveData.hasObservers()) {
            mViewModel.groupCollectionListLiveData.observe(this) {
                // Both refresh and load-more spinners are stopped first, whatever the outcome.
                mSmartRecyclerViewBinding.smartRefreshLayout.finishRefresh()
                mSmartRecyclerViewBinding.smartRefreshLayout.finishLoadMore()
                loadService.showSuccess()
                val response = it.getOrNull()
                // This rolls back a failed load-more. For example, the page goes from 2 to 3, the
                // load fails, and it returns to 2, so the next load-more asks for 3 again. Page 1
                // is never lowered.
                if ((response == null || response.isFailure) && mViewModel.page > 1) {
                    mViewModel.page--
                }
                if (response == null) {
                    // When rows are already shown, an error only shows a toast; with an empty
                    // list, the error page replaces the list.
                    if (mViewModel.list.size > 0) {
                        showWarnToast(R.string.net_error)
                    } else {
                        loadService.showError(getString(R.string.net_error))
                    }
                    return@observe
                }

                if (response.isFailure) {
                    if (mViewModel.list.size > 0) {
                        showWarnToast(response.msg)
                    } else {
                        loadService.showError(response.msg)
                    }
                    return@observe
                }

                // A success with no data ends here after the spinners have stopped, leaving the
                // list unchanged.
                val data = response.data ?: return@observe
                val lists = data.lists

                // Page 1 replaces the list; later pages are appended to it.
                if (mViewModel.page == 1) {
                    mViewModel.list.clear()
                }
                // addType converts the raw entries into list rows. An empty page marks the end, so
                // load-more stops offering further pages.
                if (lists.size > 0) {
                    val list = mViewModel.addType(lists)
                    mViewModel.list.addAll(list)
                    mAdapter.notifyDataSetChanged()
                } else {
                    mSmartRecyclerViewBinding.smartRefreshLayout.setNoMoreData(true)
                }

                // The empty page is shown only when nothing at all is listed, including after a
                // page 1 result with no entries.
                if (mViewModel.list.size == 0) {
                    loadService.showEmpty()
                }
            }
        }

        if (!mViewModel.delGroupCollectionLiveData.hasObservers()) {
            mViewModel.delGroupCollectionLiveData.observe(this) {
                val response = it.getOrNull()
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }

                if (response.isFailure) {
                    showWarnToast(response.msg)
                    return@observe
                }

                if (deleteItem != null) {
                    // The row is removed by equality with the stored entity.
                    mViewModel.list.remove(deleteItem!!)
                    mAdapter.notifyDataSetChanged()
                    deleteItem = null
                }
            }
        }

        if (!mViewModel.addUpdateLabelLiveData.hasObservers()) {
            mViewModel.addUpdateLabelLiveData.observe(this) {
                val response = it.getOrNull()
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }

                if (response.isFailure) {
                    showWarnToast(response.msg)
                    return@observe
                }

                if (addLabelItem == null) {
                    return@observe
                }
                // The row is searched by collection id because the list still holds the original
                // entity, not the relabelled copy.
                val entity = mViewModel.list.firstOrNull { item -> item.collection.id == addLabelItem!!.collection.id }
                if (entity != null) {
                    val index = mViewModel.list.indexOf(entity)
                    // addLabelItem is the copy with the new label made in eventMessageOk.
                    mViewModel.list[index] = addLabelItem!!
                    mAdapter.notifyDataSetChanged()
                    // If no row with that id is found, addLabelItem is kept.
                    addLabelItem = null
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so it does not outlive the view; mBinding must not be used after
        // this.
        _binding = null
    }
}
