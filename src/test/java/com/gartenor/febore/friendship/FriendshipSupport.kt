package com.gartenor.febore.friendship

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.gartenor.febore.TestSupport.texts
import com.gartenor.febore.TestSupport.waitFor
import org.robolectric.shadows.ShadowLooper

/** Opens screens as the app does (startContainerActivity's intent) and waits for their requests. */
object FriendshipSupport {

    /** Sets off [act] and returns the next value [this] live data gives. */
    fun <T> LiveData<Result<T>>.next(act: () -> Unit): T {
        // Holds the last result seen. Null means act() has not been answered yet.
        var got: Result<T>? = null
        val observer = Observer<Result<T>> { got = it }
        observeForever(observer)
        // observeForever may hand over the current value at once; clearing it makes only a value
        // set after act() count.
        got = null
        act()
        waitFor("the request answers") { got != null }
        removeObserver(observer)
        // A failed result is rethrown here, so the test fails with the request's own error.
        return got!!.getOrThrow()
    }

    /** The view the data binding of [root] (or of a layout around it) holds as `mboundView<n>` or under the given field name. */
    fun boundView(root: View, field: Any): View {
        // The !! fails when neither root nor a layout around it has a binding.
        val binding = DataBindingUtil.findBinding<ViewDataBinding>(root)!!
        val name = if (field is Int) "mboundView$field" else field.toString()
        var type: Class<*>? = binding.javaClass
        // Generated bindings split their fields between the implementation class and its base, so
        // the search climbs superclasses.
        while (type != null) {
            // Binding fields are not public, so access is opened before reading.
            type.declaredFields.firstOrNull { it.name == name }?.let { return it.apply { isAccessible = true }.get(binding) as View }
            type = type.superclass
        }
        // Reached when no class in the chain declares the name, e.g. a mistyped field or a changed
        // bound-view index.
        throw AssertionError("no view $name in ${binding.javaClass.simpleName}")
    }

    /** Whether [list] shows a row with [text] (laid out first, so that its rows are bound). */
    fun shows(list: RecyclerView, text: String): Boolean {
        // measure(0, 0) is an unspecified spec, and the fixed layout binds the rows for
        // findViewHolderForAdapterPosition.
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        // With no adapter the count is 0, so this is false. A row without a holder counts as not
        // showing [text].
        return (0 until (list.adapter?.itemCount ?: 0)).any { n ->
            list.findViewHolderForAdapterPosition(n)?.itemView?.let { texts(it).contains(text) } == true
        }
    }

    /** Starts the ad SDKs as the app's start does (SplashActivity/MainActivity call this once). */
    fun startAds() = com.gartenor.febore.ad.BaseAdManager.initSdk()

    /** Waits for the placeholder video ad, lets it play [playSeconds], then closes it. */
    fun closeAd(playSeconds: Long) {
        var ad: android.app.Dialog? = null
        waitFor("the ad shows") {
            // Takes the last showing dialog with "Ad" in it, so a dialog left from an earlier ad
            // is skipped.
            ad = org.robolectric.shadows.ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && texts(it.window!!.decorView).contains("Ad") }
            ad != null
        }
        // Advances the main looper's clock, so timers within [playSeconds] fire as if that time
        // had passed.
        ShadowLooper.idleMainLooper(playSeconds, java.util.concurrent.TimeUnit.SECONDS)
        ad!!.dismiss()
    }
}
