package com.gartenor.febore

import com.gartenor.febore.ui.model.base.AppViewModel

/**
 * 全局 AppViewModel；与顶层属性 appViewModel 同一个对象 (两者的 JVM 方法名相同，故分在两个文件)
 */
fun getAppViewModel(): AppViewModel = MyApplication.appViewModelInstance
