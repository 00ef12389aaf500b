package com.gartenor.febore.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.junit.Assert.assertNotNull
import org.robolectric.shadows.ShadowLooper

/** The ViewModel a screen of the area gets from its factory, and the next value its LiveData delivers. */
object ProfileTestSupport {

    fun <T : ViewModel> viewModel(factory: ViewModelProvider.Factory, type: Class<T>): T =
        ViewModelProvider(ViewModelStore(), factory).get(type)

    /** Runs [action] (the screen's call) and waits, bounded, for the value [data] delivers after it. */
    fun <T> await(data: LiveData<T>, action: () -> Unit): T {
        var value: T? = null
        var asked = false
        // observeForever hands over the last value at once; only one that comes after the call counts
        val observer = Observer<T> { if (asked) value = it }
        data.observeForever(observer)
        asked = true
        action()
        val end = System.currentTimeMillis() + 10_000
        while (value == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        data.removeObserver(observer)
        assertNotNull("no answer within 10 s", value)
        return value!!
    }
}
