/*
 * Base ViewModel that gathers RxJava subscriptions in one CompositeDisposable and clears them when
 * the ViewModel is cleared. Subclasses pass each Disposable to addSubscribe. The lazy
 * loadingChange holds two event fields a view can observe to show or hide loading. The
 * IBaseViewModel lifecycle callbacks are empty defaults, so subclasses override only what they
 * need.
 */
package com.selsavel.tools.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.selsavel.tools.utils.view.SingleLiveEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseViewModel :ViewModel(), IBaseViewModel {

    /**
     * 封装一个管理RxJava的CompositeDisposable
     */
    private var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()

    /**
     * 封装一个管理UI的ChangeEvents
     */
    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    /**
     * 在AAC　ViewModel生命周期结束时调用
     */
    override fun onCleared() {
        super.onCleared()
        // clear() disposes every added subscription but keeps the container usable for later adds.
        mCompositeDisposable?.clear()
    }

    /**
     * 将所有的subscribe加入管理集合中统一管理和销毁
     */
    protected fun addSubscribe(disposable: Disposable) {
        // Rebuilds the container if the field is null, so the add below never hits null.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        mCompositeDisposable!!.add(disposable)
    }

    /**
     * 自定义LiveData通知UI的回调
     */
    inner class UiLoadingChange {
        //显示加载框
        val showLoadingView: SingleLiveEvent<String> by lazy { SingleLiveEvent<String>() }
        //取消加载框
        val dismissLoadingView: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent<Boolean>() }
    }

    override fun onCreate() {

    }

    override fun onStart() {

    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onStop() {

    }

    override fun onDestroy() {

    }

    override fun onAny(owner: LifecycleOwner, event: Lifecycle.Event) {

    }

}
