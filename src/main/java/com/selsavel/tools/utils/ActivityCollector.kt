/*
 * Keeps weak references to the activities that callers push and remove, so they can all be
 * finished at once before the process is killed.
 */
package com.selsavel.tools.utils

import android.app.Activity
import android.os.Process
import java.lang.ref.WeakReference

/**
 * Activity 栈管理
 * */
object ActivityCollector {

    /**
     * WeakReference compares by identity, so removeTask needs the same reference object that was
     * pushed.
     */
    private val activityStack = ArrayList<WeakReference<Activity>>()

    @JvmStatic
    fun pushTask(task: WeakReference<Activity>) {
        activityStack.add(task)
    }

    @JvmStatic
    fun removeTask(task: WeakReference<Activity>) {
        activityStack.remove(task)
    }

    /**
     * 关闭所有 Activity
     */
    @JvmStatic
    fun removeAll() {
        // Iterates over a copy. Activities already collected or already finishing are skipped.
        ArrayList(activityStack).forEach { task ->
            task.get()?.let { if (!it.isFinishing) it.finish() }
        }
        activityStack.clear()
    }

    /**
     * 退出应用
     */
    @JvmStatic
    fun appExit() {
        removeAll()
        Process.killProcess(Process.myPid())
    }
}
