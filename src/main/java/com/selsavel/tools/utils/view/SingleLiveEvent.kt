/*
 * setValue raises a pending flag that observers added through mObserve clear on delivery, so each
 * value reaches at most one such observer once. A consumed value is not replayed when an observer
 * subscribes again.
 */
package com.selsavel.tools.utils.view

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 每次 setValue 后只回调一次的 LiveData
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val mPending = AtomicBoolean(false)

    /**
     * owner!! throws on a null owner. Observers added with plain observe still see every value.
     */
    fun mObserve(owner: LifecycleOwner?, observer: Observer<T>) {
        super.observe(owner!!) { t: T ->
            // 只有 setValue 之后的第一次变化才回调出去
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    @MainThread
    public override fun setValue(t: T?) {
        mPending.set(true)
        super.setValue(t)
    }

    @MainThread
    fun call() {
        // Fires the event with a null value.
        value = null
    }

}
