/*
 * Base for the app's activities. onCreate locks the screen to portrait, registers the instance
 * with the event bus and pushes a weak reference into ActivityCollector, and onDestroy undoes
 * both. Every setContentView call sets up the window and action bar and then runs the subclass's
 * setupViews, so the views already exist when it runs. Event-bus messages are routed on the main
 * thread to three overridable hooks by action, and onResume calls the loadOnceData and
 * createObserver hooks. getResources pins the font scale to the default, and the other helpers
 * start activities, build ContainerActivity intents, show toasts and read the window size.
 */
package com.gartenor.febore.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.selsavel.tools.utils.ActivityCollector
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventAction
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.toast.ToastHelper
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.LoadServiceHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.MainViewModel
import com.gartenor.febore.ui.view.container.ContainerActivity
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity : AppCompatActivity() {
    /**
     * True from onResume until onPause, so it reports whether this activity is currently resumed.
     */
    open var isActive = false

    private var activity: Activity? = null
    /**
     * Set in onCreate and handed to ActivityCollector; onDestroy removes this same reference, so
     * it must not be reassigned between the two.
     */
    private lateinit var activityWR: WeakReference<Activity>
    open lateinit var loadService: LoadService<Any>

    private val mViewModel: MainViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.getMainFactory())
            .get(MainViewModel::class.java)
    }

    open fun getActivity(): Activity? {
        return activity
    }

    open fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    /**
     * Must be called before loadService is read, because the lateinit property throws
     * UninitializedPropertyAccessException until this assigns it.
     */
    open fun setLoadSir(parentView: View, callback: () -> Unit) {
        this.loadService = LoadServiceHelper.loadServiceInit(parentView, callback)
    }

    /**
     * Called from setView right after the content view is set, so subclasses can look up their
     * views here.
     */
    abstract fun setupViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //在这个地方对设备进行锁定
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setActivity(this)
        // Registering here is what lets onMainEventThread receive messages; onDestroy unregisters.
        EventBusHelper.registerEventBus(this)
        setStatusBar()
        // getActivity() is non-null here because setActivity(this) ran just above.
        activityWR = WeakReference(getActivity()!!)
        ActivityCollector.pushTask(activityWR)
    }

    protected open fun setStatusBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
    }

    protected open fun setStatusBarDarkMode() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
    }

    protected open fun setStatusBarLightMode() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .init()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Reading resources runs the getResources override below, which resets a non-default font
        // scale before super handles the new configuration.
        if (newConfig.fontScale != 1f) {
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun getResources(): Resources {
        val res = super.getResources()
        // Any font scale other than 1 is replaced by a default Configuration, so a system scale of
        // 1.3 makes text render at 1.0; once the scale is 1 the check stops the update from
        // repeating on every call.
        if (res.configuration.fontScale != 1f) {
            val newConfig = Configuration()
            newConfig.setToDefaults()
            res.updateConfiguration(newConfig, res.displayMetrics)
        }
        return res
    }

    /**
     * 通过Subscribe注解方法会在UI线程执行
     *
     * @param message 事件信息对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMainEventThread(message: EventMessage) {
        // Actions other than these three are ignored; subclasses override the matching hook rather
        // than this method.
        when (message.action) {
            EventAction.ACTION_OK -> eventMessageOk(message)
            EventAction.ACTION_ERROR -> eventMessageError(message)
            EventAction.ACTION_CANCEL -> eventMessageCancel(message)
            else -> {}
        }
    }

    open fun eventMessageCancel(message: EventMessage) {}
    open fun eventMessageError(message: EventMessage) {}
    open fun eventMessageOk(message: EventMessage) {}

    override fun onResume() {
        super.onResume()
        isActive = true

        // Both hooks run on every resume, not only the first, so a subclass that must load or
        // observe only once has to guard that itself.
        loadOnceData()
        createObserver()
    }

    override fun onPause() {
        super.onPause()
        isActive = false
    }

    open fun loadOnceData() {}

    open fun createObserver() {}

    override fun onDestroy() {
        super.onDestroy()
        setActivity(null)
        // Removes the reference pushed in onCreate, and unregistering stops event-bus delivery to
        // this destroyed instance.
        ActivityCollector.removeTask(activityWR)
        EventBusHelper.unRegisterEventBus(this)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        setView()
    }

    private fun setView() {
        // ADJUST_PAN shifts the window to keep the focused field visible above the keyboard
        // instead of resizing the layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        supportActionBar?.setBackgroundDrawable(ColorDrawable(AppHelper.getThemeColor()))
        setupViews()
    }

    override fun setContentView(layoutView: View) {
        super.setContentView(layoutView)
        setView()
    }

    protected open fun setStatusBarBackground() {
        ImmersionBar.with(this)
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .statusBarColorInt(AppHelper.getThemeColor())
            .fitsSystemWindows(true)
            .init()
    }

    open fun setStatusBarBackground(colorInt: Int) {
        ImmersionBar.with(this)
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .statusBarColorInt(colorInt)
            .fitsSystemWindows(true)
            .init()
    }


    /**
     * Bundle entries are copied as top-level extras of the intent, unlike startContainerActivity,
     * which nests the bundle under the key "bundle".
     */
    open fun startActivity(clz: Class<*>, bundle: Bundle?) {
        val intent = Intent(this, clz)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    open fun startContainerActivity(canonicalName: String) {
        startContainerActivity(canonicalName, null)
    }

    /**
     * ContainerActivity receives the fragment's name under "fragment" and the optional arguments
     * as one nested Bundle under "bundle"; when bundle is null that key is left out.
     */
    open fun startContainerActivity(canonicalName: String, bundle: Bundle?) {
        val intent = Intent(this, ContainerActivity::class.java)
        intent.putExtra("fragment", canonicalName)
        if (bundle != null) {
            intent.putExtra("bundle", bundle)
        }
        startActivity(intent)
    }

    /**
     * Builds the same intent as startContainerActivity without starting it, so the caller decides
     * how to launch it.
     */
    open fun getStartContainerActivity(
        canonicalName: String,
        bundle: Bundle?
    ): Intent {
        val intent = Intent(this, ContainerActivity::class.java)
        intent.putExtra("fragment", canonicalName)
        if (bundle != null) {
            intent.putExtra("bundle", bundle)
        }
        return intent
    }

    open fun getStartContainerActivity(
        canonicalName: String
    ): Intent {
        val intent = Intent(this, ContainerActivity::class.java)
        intent.putExtra("fragment", canonicalName)
        return intent
    }

    open fun startActivity(clz: Class<*>) {
        startActivity(Intent(this, clz))
    }

    open fun showDefaultToast(content: String?) {
        // The text is shown only when StringHelper.isNotEmpty accepts it.
        if (StringHelper.isNotEmpty(content)) {
            ToastHelper.showDefaultToast(content!!)
        }
    }

    open fun showSuccessToast(content: String?) {
        if (content != null && StringHelper.isNotEmpty(content)) {
            ToastHelper.showSuccessToast(content)
        }
    }

    open fun showWarnToast(content: String?) {
        if (content != null && StringHelper.isNotEmpty(content)) {
            ToastHelper.showWarnToast(content)
        }
    }

    /**
     * Routes through the String overload, so an empty resource string shows nothing, while the
     * success and warn Int overloads below skip that check; an unknown id makes getString throw
     * Resources.NotFoundException.
     */
    open fun showDefaultToast(contentId: Int) {
        showDefaultToast(this.resources.getString(contentId))
    }

    open fun showSuccessToast(contentId: Int) {
        val content = this.resources.getString(contentId)
        ToastHelper.showSuccessToast(content)
    }

    open fun showWarnToast(contentId: Int) {
        val content = this.resources.getString(contentId)
        ToastHelper.showWarnToast(content)
    }

    /**
     * On API 30 and above the width comes from the current window's bounds; older versions fall
     * back to the display metrics of resources, which pass through the getResources override.
     */
    open fun getWidthPixels(): Int {
        val manager = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm: DisplayMetrics = resources.displayMetrics
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            manager.currentWindowMetrics.bounds.width()
        } else {
            dm.widthPixels
        }
    }

    open fun getHeightPixels(): Int {
        val manager = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm: DisplayMetrics = resources.displayMetrics
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            manager.currentWindowMetrics.bounds.height()
        } else {
            dm.heightPixels
        }
    }
}
