/*
 * Both login outcomes arrive with no arguments, so no error code reaches implementers.
 */
package com.gartenor.febore.helper.tuikit.listener

interface LoginListener {
    //登录成功
    fun onLoginSuccess()

    //登录失败
    fun onLoginError()
}
