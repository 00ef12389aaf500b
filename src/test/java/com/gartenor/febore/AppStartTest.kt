package com.gartenor.febore

import backend.BackendServer
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.remote.net.RemoteRepository
import com.gartenor.febore.data.remote.net.RemoteRequest
import com.gartenor.febore.helper.CacheHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app starts through its manifest's application class and signs in against the backend replacement:
 * SMS code, code login, then the splash's userTwoObject (through RemoteRepository) with the stored token.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val server: BackendServer get() = TestSupport.server

    @Test
    fun startsAndSignsInBySmsCode() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MyApplication)
        assertEquals(app, MyApplication.instance)

        val phone = "13912345678"
        server
        val request = RemoteRequest.getInstance()
        runBlocking {
            assertTrue(request.getCode(ModelParams.GetCodeParam(phone)).isSuccess())
            val code = server.state.codes[phone]!!.code
            val login = request.checkCode(ModelParams.LoginCodeParam(phone, code))
            assertTrue(login.msg, login.isSuccess())
            CacheHelper.setUser(login.data)
            assertEquals(login.data.token, appViewModel.token.value)

            // the splash's check of the stored user, through the app's repository
            val me = RemoteRepository.getInstance(request).userTwoObject(ModelParams.EmptyParam())
            assertTrue(me.msg, me.isSuccess())
            assertEquals(login.data.userId, me.data.userId)
            assertEquals(phone, me.data.phone)
        }
    }
}
