/*
 * Shows a paged list of collection entries in a pull-to-refresh RecyclerView with a header row,
 * and sends each row action to a container screen or dialog. Page loads, deletions and label
 * updates go through FavoriteViewModel. The observers in createObserver read its LiveData results
 * and update the view model's list, which the adapter shares, then switch between content, empty
 * and error states. The row being deleted or labelled is kept in a field until the async result
 * arrives, and the chosen label comes back as an event message. Refresh sets the page to 1, and
 * load-more increments it and rolls it back if the request fails.
 */
package com.gartenor.febore.ui.view.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.R
import com.gartenor.febore.adapter.FavoriteAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.entity.CollectionEntity
import com.gartenor.febore.databinding.FavoriteTopGroupBinding
import com.gartenor.febore.databinding.FragmentFavoriteBinding
import com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding
import com.gartenor.febore.helper.LoadServiceHelper.showEmpty
import com.gartenor.febore.helper.LoadServiceHelper.showError
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.profile.FavoriteViewModel
import com.gartenor.febore.ui.view.container.ImageDetailFragment
import com.gartenor.febore.ui.view.container.LocationFragment
import com.gartenor.febore.ui.view.container.VideoPlayerFragment

class FavoriteFragment : BaseFragment() {

    private var _binding: FragmentFavoriteBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView has cleared _binding.
     */
    private val mBinding get() = _binding!!

    private lateinit var mSmartRecyclerViewBinding: IncludeSmartRecyclerViewBinding

    private lateinit var topGroupBinding: FavoriteTopGroupBinding

    /**
     * Holds the row passed to setDeleteClick until delGroupCollectionLiveData reports the result,
     * and is cleared only after a successful removal.
     */
    private var deleteItem: CollectionEntity? = null
    /**
     * Holds the row being labelled. eventMessageOk reads it to send the chosen label, and the
     * label observer reads it to put the row back into the list.
     */
    private var addLabelItem: CollectionEntity? = null

    private val mViewModel: FavoriteViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.favoriteFactory).get(
            FavoriteViewModel::class.java
        )
    }

    private val mAdapter: FavoriteAdapter by lazy {
        // The adapter wraps the view model's list object, so the screen changes only when that
        // list is mutated and then notifyDataSetChanged is called.
        FavoriteAdapter(mViewModel.list)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentFavoriteBinding.inflate(inflater, container, false)
        topGroupBinding = FavoriteTopGroupBinding.inflate(layoutInflater)
        // Binds the included refresh layout and RecyclerView from the same root view that
        // onCreateView returns.
        mSmartRecyclerViewBinding = IncludeSmartRecyclerViewBinding.bind(mBinding.root)
        return mBinding.root
    }

    override fun loadDataOnce() {
        // Requests the page currently stored in mViewModel.page. Refresh, load-more, retry and the
        // delete event adjust that page before calling this.
        mViewModel.groupCollectionList("", "")
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
        topGroupBinding.click = ProxyClick()

        mSmartRecyclerViewBinding.recyclerView.init(
            LinearLayoutManager(mActivity),
            mAdapter
        )
        // The header comes from topGroupBinding, whose click handler is a separate ProxyClick
        // instance.
        mAdapter.addHeaderView(topGroupBinding.root)

        mAdapter.setOnItemClickListener(object : FavoriteAdapter.OnItemClickListener {
            override fun setSelectClick(item: CollectionEntity) {

            }

            override fun setOnShowMessage(item: CollectionEntity) {
                // The detail handlers put the entry's collection under "collection" and open the
                // matching fragment by canonical class name in a container activity.
                val bundle = Bundle()
                bundle.putSerializable("collection", item.collection)
                startContainerActivity(CollectionMessageFragment::class.java.canonicalName, bundle)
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
                val bundle = Bundle()
                bundle.putSerializable("collection", item.collection)
                startContainerActivity(CollectionMediaFragment::class.java.canonicalName, bundle)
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
                startContainerActivity(CollectionVoiceFragment::class.java.canonicalName, bundle)
            }

            override fun setCombineClick(item: CollectionEntity) {
                val bundle = Bundle()
                bundle.putString("type", "collection")
                bundle.putSerializable("collection", item.collection)
            }

            override fun setAddLabelClick(item: CollectionEntity) {
                // Must be set before the dialog opens, because the event that carries the chosen
                // label only acts when addLabelItem is non-null.
                addLabelItem = item

                val bundle = Bundle()
                // This action type is the event type handled in eventMessageOk, which is how the
                // dialog's choice gets back to this fragment.
                bundle.putString("actionType", "add_label_collection_list")
                val fragment = CollectionLabelFragment()
                fragment.arguments = bundle
                fragment.showNow(mActivity.supportFragmentManager, "")
            }

            override fun setDeleteClick(item: CollectionEntity) {
                deleteItem = item
                // The row is not removed here. It is removed in the delGroupCollectionLiveData
                // observer, and only on success.
                mViewModel.delGroupCollection(item.collection.id)
            }

            override fun setOnPlayVideoClick(position: Int, item: CollectionEntity) {
                val fragment = VideoPlayerFragment.newInstance()
                val bundle = Bundle()
                bundle.putString("videoUrl", item.collection.url)
                fragment.arguments = bundle
                fragment.showNow(mActivity.supportFragmentManager,"VideoPlayerFragment")
            }

            override fun setOnShowBigImage(index: Int, item: CollectionEntity) {
                // The url field holds comma-separated image addresses. For example, "a,b,c" gives
                // three entries, and index picks which one the viewer opens first.
                val images = item.collection.url.split(",")
                val fragment = ImageDetailFragment.newInstance()
                val bundle = Bundle()
                val keys = arrayListOf<String>()
                keys.addAll(images)
                bundle.putStringArrayList("imageUrl", keys)
                bundle.putInt("currentIndex", index)
                fragment.arguments = bundle
                fragment.showNow(mActivity.supportFragmentManager,"ImageDetailFragment")
            }

        })

        mSmartRecyclerViewBinding.smartRefreshLayout.run {
            setOnRefreshListener {
                mViewModel.page = 1
                // Clears the no-more-data flag that an empty page sets, so load-more can fire
                // again after a refresh.
                resetNoMoreData()
                loadDataOnce()
            }
            setOnLoadMoreListener {
                // The page is incremented before loading. If the request fails, the observer
                // decrements it, so a failed load of page 3 leaves page at 2.
                mViewModel.page += 1
                loadDataOnce()
            }
        }

        // The retry callback from the error state reloads from page 1.
        setLoadSir(mSmartRecyclerViewBinding.smartRefreshLayout) {
            mViewModel.page = 1
            loadDataOnce()
        }
    }

    override fun createObserver() {
        // The hasObservers guard stops a second observer from being attached if createObserver
        // runs again. The fragment itself is the lifecycle owner.
        if (!mViewModel.groupCollectionListLiveData.hasObservers()) {
            mViewModel.groupCollectionListLiveData.observe(this) { result ->
                mSmartRecyclerViewBinding.smartRefreshLayout.finishRefresh()
                mSmartRecyclerViewBinding.smartRefreshLayout.finishLoadMore()
                // Both spinners stop and the content state is shown first. The branches below then
                // switch to the error or empty state if needed.
                loadService.showSuccess()

                val collectionRes = result.getOrNull()
                if (collectionRes == null) {
                    if (mViewModel.page > 1) mViewModel.page -= 1
                    // When rows are already showing, only a toast appears and the rows stay. With
                    // an empty list, the full error state replaces the content.
                    if (mViewModel.list.size > 0) {
                        showWarnToast(R.string.net_error)
                    } else {
                        loadService.showError(getString(R.string.net_error))
                    }
                    return@observe
                }
                if (collectionRes.isFailure()) {
                    if (mViewModel.page > 1) mViewModel.page -= 1
                    if (mViewModel.list.size > 0) {
                        showWarnToast(collectionRes.msg)
                    } else {
                        loadService.showError(collectionRes.msg)
                    }
                    return@observe
                }
                // A successful response with null data ends here and changes nothing.
                val collectionData = collectionRes.data ?: return@observe

                val list = collectionData.lists
                // Page 1 replaces the list, and later pages append to it.
                if (mViewModel.page == 1) {
                    mViewModel.list.clear()
                }
                // New rows go through mViewModel.addType before being appended. An empty page
                // marks the end of the data and leaves the list unchanged.
                if (list.size > 0) {
                    mViewModel.list.addAll(mViewModel.addType(list))
                    mAdapter.notifyDataSetChanged()
                } else {
                    mSmartRecyclerViewBinding.smartRefreshLayout.setNoMoreData(true)
                }
                // The empty state shows only if nothing remains after merging, for example when a
                // refresh returns zero rows.
                if (mViewModel.list.size == 0) {
                    loadService.showEmpty()
                }
            }
        }

        if (!mViewModel.delGroupCollectionLiveData.hasObservers()) {
            mViewModel.delGroupCollectionLiveData.observe(this) { result ->
                val delRes = result.getOrNull()
                if (delRes == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (delRes.isFailure()) {
                    showWarnToast(delRes.msg)
                    return@observe
                }
                // On failure deleteItem is kept, and the next successful delete result removes
                // whatever row it then holds.
                deleteItem?.let {
                    mViewModel.list.remove(it)
                    mAdapter.notifyDataSetChanged()
                    deleteItem = null
                }
            }
        }

        if (!mViewModel.addUpdateLabelLiveData.hasObservers()) {
            mViewModel.addUpdateLabelLiveData.observe(this) { result ->
                val labelRes = result.getOrNull()
                if (labelRes == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (labelRes.isFailure()) {
                    showWarnToast(labelRes.msg)
                    return@observe
                }
                // Finds the row with the same collection id and puts addLabelItem in its place.
                // addLabelItem already has its labelName set in eventMessageOk. The field is
                // cleared only when a matching row is found.
                addLabelItem?.let { collection ->
                    val item =
                        mViewModel.list.firstOrNull { it.collection.id == collection.collection.id }
                    item?.let {
                        val position = mViewModel.list.indexOf(it)
                        mViewModel.list[position] = collection
                        mAdapter.notifyDataSetChanged()
                        addLabelItem = null
                    }

                }

            }
        }
    }

    /**
     * Opens the search screen. The type is an empty string for a plain search, or the decimal form
     * of the type number, so 2 becomes "2".
     */
    private fun start(type: String) {
        val bundle = Bundle()
        bundle.putString("type", type)
        startContainerActivity(FavoriteSearchFragment::class.java.canonicalName, bundle)
    }

    override fun eventMessageOk(message: EventMessage) {
        when (message.type) {
            "add_label_collection_list" -> {

                addLabelItem?.let {
                    val labelId = message.stringMsg
                    // Sends the label request, then sets labelName to the label id at once. The
                    // observer later redraws the row if the server succeeds.
                    mViewModel.addUpdateLabel(it.collection.id, labelId)
                    it.collection.labelName = labelId
                }
            }
            "delete_collection" -> {
                // Another screen reported a deletion, so the list is reloaded from the first page.
                mViewModel.page = 1
                loadDataOnce()
            }
            "remove_collection_by_id" -> {
                // The message carries a collection id. If no row has that id, nothing changes.
                val id = message.stringMsg
                val item = mViewModel.list.firstOrNull { it.collection.id == id }
                if (item != null) {
                    mViewModel.list.remove(item)
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }


    /**
     * Bound as the click variable of both the main layout and the header layout.
     */
    inner class ProxyClick {

        fun onSearchClick() {
            start("")
        }

        fun onSearchTypeClick(type: Int) {
            start("$type")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the main binding is released here. The include binding and header binding stay
        // referenced until the fragment itself is gone.
        _binding = null
    }
}
