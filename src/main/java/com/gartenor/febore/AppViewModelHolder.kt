package com.gartenor.febore

import com.gartenor.febore.ui.model.base.AppViewModel

/**
 * 全局 AppViewModel (MyApplication.onCreate 中创建)
 */
val appViewModel: AppViewModel
    get() = MyApplication.appViewModelInstance
