package com.gartenor.febore.profile

import com.gartenor.febore.TestSupport
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.remote.net.RemoteRequest
import com.gartenor.febore.profile.ProfileTestSupport.await
import com.gartenor.febore.profile.ProfileTestSupport.viewModel
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.profile.FavoriteViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** N11: my favourites listed by type, labelled, found by label and deleted, through FavoriteViewModel. */
@RunWith(RobolectricTestRunner::class)
class FavoriteTest {

    @Test
    fun listsLabelsSearchesAndDeletesFavourites() {
        val me = TestSupport.signIn("13160000003")
        runBlocking {
            val request = RemoteRequest.getInstance()
            assertTrue(request.groupCollection(ModelParams.CollectionParams(type = "1", fromUserId = me.userId, content = "明天见")).isSuccess())
            assertTrue(request.groupCollection(ModelParams.CollectionParams(type = "2", fromUserId = me.userId, url = "a.png")).isSuccess())
        }
        val vm = viewModel(InjectorProvider.getFavoriteFactory(), FavoriteViewModel::class.java)

        val all = await(vm.groupCollectionListLiveData) { vm.groupCollectionList("", "") }.getOrThrow().data.lists
        assertEquals(listOf(1, 2), vm.addType(all).map { it.itemType }.sorted())
        val text = await(vm.groupCollectionListLiveData) { vm.groupCollectionList("1", "") }.getOrThrow().data.lists.single()
        assertEquals("明天见", text.content)

        assertTrue(await(vm.addUpdateLabelLiveData) { vm.addUpdateLabel(text.id, "约会") }.getOrThrow().isSuccess())
        val byLabel = await(vm.groupCollectionListLiveData) { vm.groupCollectionList("", "约会") }.getOrThrow().data.lists
        assertEquals(listOf(text.id), byLabel.map { it.id })

        assertTrue(await(vm.delGroupCollectionLiveData) { vm.delGroupCollection(text.id) }.getOrThrow().isSuccess())
        val left = await(vm.groupCollectionListLiveData) { vm.groupCollectionList("", "") }.getOrThrow().data.lists
        assertEquals(listOf("2"), left.map { it.type })
    }
}
