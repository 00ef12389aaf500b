package com.gartenor.febore

import backend.BackendServer
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRequest
import com.gartenor.febore.helper.CacheHelper
import iplookup.IpRegionServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue

/**
 * One backend replacement for the whole test run: the app's Retrofit clients are built once, on the
 * `febore.api` they first read, so every test talks to the same server (and uses its own phone numbers). It also
 * starts the IP-region service (`febore.iplookup`), which the screens' IP lookup asks.
 */
object TestSupport {

    val server: BackendServer by lazy {
        BackendServer.start(0).also { System.setProperty("febore.api", it.baseUrl()); IpRegionServer.start() }
    }

    /** Signs [phone] in by SMS code, as the login screen does, and stores the user as the app does. */
    fun signIn(phone: String): ModelResponse.UserInfo = runBlocking {
        server
        val request = RemoteRequest.getInstance()
        assertTrue(request.getCode(ModelParams.GetCodeParam(phone)).isSuccess())
        val login = request.checkCode(ModelParams.LoginCodeParam(phone, server.state.codes[phone]!!.code))
        assertTrue(login.msg, login.isSuccess())
        CacheHelper.setUser(login.data)
        login.data
    }
}
