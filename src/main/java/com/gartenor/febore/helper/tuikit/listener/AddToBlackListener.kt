/*
 * Reports a blacklist add; success passes an isInBlackList flag, error passes nothing.
 */
package com.gartenor.febore.helper.tuikit.listener

/**
 * 添加至黑名单
 */
interface AddToBlackListener {
    fun addResultSuccess(isInBlackList: Boolean)

    fun addResultError()

}
