/*
 * Sets up the Logger library by adding an Android log adapter.
 */
package com.selsavel.tools.base

import com.orhanobut.logger.AndroidLogAdapter

object BaseLibrary {

    fun initSdk(){
        //Logger日志打印
        com.orhanobut.logger.Logger.addLogAdapter(AndroidLogAdapter())
    }

}
