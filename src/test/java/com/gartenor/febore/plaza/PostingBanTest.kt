package com.gartenor.febore.plaza

import com.gartenor.febore.TestSupport
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.plaza.PlazaTestSupport.signIn
import com.gartenor.febore.plaza.PlazaTestSupport.waitFor
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.plaza.CreateGroundViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** G4 rule: a user with prohibitDynamics set is refused when CreateDynamicFragment's view model publishes. */
@RunWith(RobolectricTestRunner::class)
class PostingBanTest {

    @Test
    fun bannedUserIsRefused() {
        val me = signIn("13130000061")
        TestSupport.server.state.userByPhone("13130000061").prohibitDynamics = "1"
        val vm = InjectorProvider.createGroundFactory.create(CreateGroundViewModel::class.java)
        var result: Result<ApiResponse<Any>>? = null
        vm.releaseNewsLiveData.observeForever { result = it }
        vm.releaseNews(ModelParams.ReleaseNews(userId = me.userId, anonymous = "0", content = "不该发出去"))
        waitFor { result != null }
        val response = result!!.getOrNull()!!
        assertTrue(response.isFailure)
        assertEquals("你已被禁止使用该功能", response.msg)
    }
}
