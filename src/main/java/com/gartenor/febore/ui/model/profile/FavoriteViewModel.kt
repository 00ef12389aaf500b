/*
 * Runs a favorites screen's three server calls (listing grouped collections, deleting one, and
 * adding or updating a label) and turns fetched items into typed entities. Each trigger method
 * sets a request event, and a switchMap starts a coroutine-backed LiveData that calls the
 * repository and emits one Result. Because switchMap drops the previous source, observers see only
 * the latest request's outcome. The request runs only while the matching LiveData has an active
 * observer, so the screen must observe it before triggering.
 */
package com.gartenor.febore.ui.model.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData

import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams.CollectionLabel
import com.gartenor.febore.data.bean.ModelParams.CollectionListParams
import com.gartenor.febore.data.bean.ModelParams.DeleteCollectionParams
import com.gartenor.febore.data.bean.ModelResponse.CollectionInfo
import com.gartenor.febore.data.bean.ModelResponse.CollectionList
import com.gartenor.febore.data.entity.CollectionEntity
import com.gartenor.febore.data.remote.net.RemoteRepository

class FavoriteViewModel(private val repository: RemoteRepository) : BaseViewModel() {

    val list = ArrayList<CollectionEntity>()


    private val groupCollectionListLiveEvent = SingleLiveEvent<CollectionListParams>()
    /**
     * Read only when groupCollectionList builds its params, and never changed in this class, so
     * the caller must advance it for paging before each request.
     */
    var page = 1
    val groupCollectionListLiveData: LiveData<Result<ApiResponse<CollectionList>>> =
        Transformations.switchMap(groupCollectionListLiveEvent) { params ->
            liveData {
                // Exceptions from the repository become Result.failure, so errors reach observers
                // as values instead of escaping the liveData coroutine.
                val response = try {
                    Result.success(repository.groupCollectionList(params!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(response)
            }
        }

    fun groupCollectionList(type: String, content: String) {
        // Takes the current page value at call time; assigning value goes through LiveData's
        // setValue, so call this on the main thread.
        groupCollectionListLiveEvent.value =
            CollectionListParams(type = type, search = content, pageNum = page)
    }

    /**
     * Maps each item's string type "1" to "8" to the same number as an Int. Items with any other
     * type are dropped, so types "2", "9", "5" give two entities, of types 2 and 5. The local list
     * shadows the field, which stays untouched.
     */
    fun addType(entity: ArrayList<CollectionInfo>): ArrayList<CollectionEntity> {
        val list = ArrayList<CollectionEntity>()
        list.clear()
        entity.forEach {
            when (it.type) {
                "1" -> {
                    list.add(CollectionEntity(collection = it, type = 1))
                }

                "2" -> {
                    list.add(CollectionEntity(collection = it, type = 2))
                }

                "3" -> {
                    list.add(CollectionEntity(collection = it, type = 3))
                }

                "4" -> {
                    list.add(CollectionEntity(collection = it, type = 4))
                }

                "5" -> {
                    list.add(CollectionEntity(collection = it, type = 5))
                }

                "6" -> {
                    list.add(CollectionEntity(collection = it, type = 6))
                }

                "7" -> {
                    list.add(CollectionEntity(collection = it, type = 7))
                }

                "8" -> {
                    list.add(CollectionEntity(collection = it, type = 8))
                }
            }
        }
        return list
    }

    private val delGroupCollectionLiveEvent = SingleLiveEvent<DeleteCollectionParams>()
    val delGroupCollectionLiveData: LiveData<Result<ApiResponse<Any>>> =
        Transformations.switchMap(delGroupCollectionLiveEvent) { params ->
            liveData {
                val response = try {
                    Result.success(repository.delGroupCollection(params!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(response)
            }
        }

    /**
     * The outcome arrives on delGroupCollectionLiveData.
     */
    fun delGroupCollection(id: String) {
        delGroupCollectionLiveEvent.value = DeleteCollectionParams(id)
    }

    private val addUpdateLabelLiveEvent = SingleLiveEvent<CollectionLabel>()
    val addUpdateLabelLiveData: LiveData<Result<ApiResponse<Any>>> =
        Transformations.switchMap(addUpdateLabelLiveEvent) { label ->
            liveData {
                val response = try {
                    Result.success(repository.addUpdateLabel(label!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(response)
            }
        }

    /**
     * Sends id and label name together; the outcome arrives on addUpdateLabelLiveData.
     */
    fun addUpdateLabel(id: String, label: String) {
        addUpdateLabelLiveEvent.value = CollectionLabel(id = id, labelName = label)
    }
}
