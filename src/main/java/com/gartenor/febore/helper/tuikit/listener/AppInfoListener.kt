/*
 * Single callback delivering an AppInfoEntity; no error method is declared.
 */
package com.gartenor.febore.helper.tuikit.listener

import com.gartenor.febore.data.entity.AppInfoEntity

interface AppInfoListener {
    fun onSuccess(info: AppInfoEntity)
}
