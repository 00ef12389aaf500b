package com.gartenor.febore.profile

import com.gartenor.febore.TestSupport
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.remote.net.RemoteRequest
import com.gartenor.febore.profile.ProfileTestSupport.await
import com.gartenor.febore.profile.ProfileTestSupport.viewModel
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.profile.LogoutAccountViewModel
import com.gartenor.febore.ui.model.profile.PrivacyViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** N8 privacy switches and N10 account deletion, through the screens' ViewModels. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    @Test
    fun privacySwitchesAreStored() {
        TestSupport.signIn("13160000004")
        val vm = viewModel(InjectorProvider.getFactory(null), PrivacyViewModel::class.java)
        assertTrue(await(vm.getUpdateUserInfoLiveData()) { vm.updateUserInfo("1", "0", "1") }.getOrThrow().isSuccess())
        val me = await(vm.getUserTwoObjectLiveData()) { vm.userTwoObject() }.getOrThrow().data
        assertEquals("1", me.addNeedCheck)
        assertEquals("0", me.addMyPhone)
    }

    @Test
    fun destroysTheAccountOnlyWithTheSmsCode() {
        val phone = "13160000005"
        TestSupport.signIn(phone)
        val vm = viewModel(InjectorProvider.getFactory(null), LogoutAccountViewModel::class.java)
        val select = await(vm.logoutSelectLiveData) { vm.logoutSelect() }.getOrThrow().data
        assertTrue(select.balance && select.settledBalance && select.groupState)

        assertTrue(await(vm.sendCodeLiveData) { vm.onSendCode(phone) }.getOrThrow().isSuccess())
        vm.logoutPhone.set(phone)
        vm.logoutCode.set("000000".takeIf { it != TestSupport.server.state.codes[phone]!!.code } ?: "111111")
        assertFalse(await(vm.checkLogoutLiveData) { vm.checkLogout() }.getOrThrow().isSuccess())

        vm.logoutCode.set(TestSupport.server.state.codes[phone]!!.code)
        assertTrue(await(vm.checkLogoutLiveData) { vm.checkLogout() }.getOrThrow().isSuccess())
        assertTrue(await(vm.logoutLiveData) { vm.logout() }.getOrThrow().isSuccess())
        runBlocking { assertFalse(RemoteRequest.getInstance().userTwoObject(ModelParams.EmptyParam()).isSuccess()) }
    }
}
