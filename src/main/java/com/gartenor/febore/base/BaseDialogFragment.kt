/*
 * Base class for full-screen dialog fragments. onAttach caches the host activity, and
 * onViewCreated registers with the event bus, makes the window transparent and full-size, then
 * calls initView and createObserver in that order. The first onResume runs loadDataOnce a single
 * time. Bus messages arrive on the main thread and are routed by action to three overridable
 * handlers, and onDestroyView detaches the stored root and unregisters. Helpers show toasts, start
 * activities and slide a view in from below or back out.
 */
package com.gartenor.febore.base

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import cn.coderdream.anim.MAnim

import com.selsavel.tools.utils.event.EventAction
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.toast.ToastHelper
import com.gartenor.febore.R
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.AppHelper.dp2px
import com.gartenor.febore.helper.LoadServiceHelper
import com.gartenor.febore.ui.view.container.ContainerActivity
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Des   : DialogFragment基类
 */
abstract class BaseDialogFragment : DialogFragment() {

    /**
     * Assigned in onAttach, so reading it before the fragment is attached throws; the resource-id
     * toast helpers depend on it.
     */
    lateinit var mActivity: FragmentActivity

    /**
     * Holds a value only when a subclass routes its layout through onCreateView(view); otherwise
     * the cleanup in onDestroyView does nothing.
     */
    private var rootView: View? = null

    private var loadService: LoadService<Any>? = null

    /**
     * Stays true for the life of this instance, so resuming after a pause does not load again; a
     * newly created instance starts from false.
     */
    private var mHasLoadedData = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = requireActivity()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //EventBus注册
        EventBusHelper.registerEventBus(this)
        // Runs before initView so subclasses see the window already sized; if there is no dialog,
        // the window is null and every window step is skipped.
        initWindow()
        initView(savedInstanceState)
        //LiveData 数据监听创建
        createObserver()
    }

    /**
     * Not an override of the framework onCreateView: a subclass calls it from its own onCreateView
     * to record the view and returns it unchanged.
     */
    fun onCreateView(view: View): View {
        rootView = view
        return rootView!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * 设置使用可以占满屏幕窗口的DialogFragment -> 会包含状态栏
     */
    fun setDialogStyleWithStatusBar() {
        // setStyle only affects a dialog not yet created, so call this early, and after attach
        // because requireActivity throws otherwise; AppHelper.phoneHasNav picks the app's
        // DialogFullScreen theme, otherwise a translucent-decor Material theme.
        if (AppHelper.phoneHasNav(requireActivity())) {
            setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
        } else {
            setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar_TranslucentDecor)
        }
    }

    /**
     * window内容
     */
    private fun initWindow() {
        val window = dialog?.window
        // Transparent background plus MATCH_PARENT in both directions lets the content's own
        // layout fill the whole window.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes?.gravity = Gravity.CENTER
    }

    protected open fun setStatusBarDarkMode() {
        ImmersionBar.with(this)
            .transparentStatusBar() //透明状态栏，不写默认透明色
            .statusBarDarkFont(true)
            .init()
    }

    protected open fun setStatusBarLightMode() {
        ImmersionBar.with(this)
            .transparentStatusBar() //透明状态栏，不写默认透明色
            .statusBarDarkFont(false)
            .init()
    }

    /**
     * 用法跟setContentView一样，只是作用于loadLayout
     */
    open fun setLoadSir(parentView: View, callback: () -> Unit) {
        // The callback is passed straight to LoadServiceHelper.loadServiceInit along with the
        // view.
        loadService = LoadServiceHelper.loadServiceInit(parentView, callback)
    }

    /**
     * 传递事件消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMainEventThread(message: EventMessage) {
        // Any action other than these three is ignored; MAIN delivery lets the handlers touch
        // views directly.
        when (message.action) {
            EventAction.ACTION_OK -> eventMessageOk(message)
            EventAction.ACTION_ERROR -> eventMessageError(message)
            EventAction.ACTION_CANCEL -> eventMessageCancel(message)
            else -> {
            }
        }
    }

    /**
     * 传递事件消息
     */
    open fun eventMessageOk(message: EventMessage) {}

    open fun eventMessageError(message: EventMessage) {}

    open fun eventMessageCancel(message: EventMessage) {}

    /**
     * 显示成功弹出框
     */
    open fun showSuccessToast(content: String) {
        ToastHelper.showSuccessToast(content)
    }

    /**
     * 显示警告弹出框
     */
    open fun showWarnToast(content: String) {
        ToastHelper.showWarnToast(content)
    }

    /**
     * 显示成功弹出框
     */
    open fun showSuccessToast(contentId: Int) {
        ToastHelper.showSuccessToast(mActivity.resources.getString(contentId))
    }

    /**
     * 显示警告弹出框
     */
    open fun showWarnToast(contentId: Int) {
        ToastHelper.showWarnToast(mActivity.resources.getString(contentId))
    }

    override fun onResume() {
        super.onResume()
        // The flag is set after the call, so loadDataOnce runs on the first onResume only.
        if (!mHasLoadedData) {
            loadDataOnce()
            mHasLoadedData = true
        }
    }

    /**
     * 初始化 view
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 懒加载数据
     */
    open fun loadDataOnce() {}

    /**
     * 创建监听
     */
    abstract fun createObserver()

    override fun onDestroyView() {
        super.onDestroyView()
        // When the root was never recorded, the parent is null and nothing is removed.
        if (rootView?.parent != null) {
            (rootView?.parent as ViewGroup).removeView(rootView)
        }

        // Paired with the registration in onViewCreated, so the subscription lasts exactly as long
        // as the view.
        EventBusHelper.unRegisterEventBus(this)
    }

    /**
     * 启动Activity
     */
    fun startActivity(clz: Class<*>) {
        startActivity(Intent(context, clz))
    }

    /**
     * 启动Activity
     */
    fun startActivity(clz: Class<*>, bundle: Bundle?) {
        // The bundle's entries are merged into the intent's own extras; a null bundle adds
        // nothing.
        val intent = Intent(context, clz)
        bundle?.apply { intent.putExtras(this) }
        startActivity(intent)
    }

    /**
     * 启动ContainerActivity
     */
    @JvmOverloads
    open fun startContainerActivity(canonicalName: String?, bundle: Bundle? = null) {
        val intent = Intent(context, ContainerActivity::class.java)
        // The class name goes under "fragment" and the bundle is nested whole under "bundle",
        // unlike startActivity(clz, bundle), which merges entries.
        intent.putExtra("fragment", canonicalName)
        bundle?.apply { intent.putExtra("bundle", this) }
        startActivity(intent)
    }

    /**
     * 弹出框显示动画
     */
    fun showDialog(view: View) {
        // Slides the view on Y from 1000 dp, converted by dp2px, to its resting position at 0.
        MAnim.getInstance().with(view).translationY(300, 1000.dp2px().toFloat(), 0f).start()
    }

    /**
     * 弹出框消失动画
     */
    fun dismissDialog(view: View) {
        // Reverse of showDialog; the dialog is dismissed only when the animation reaches its call
        // step.
        MAnim.getInstance().with(view).translationY(300, 0f, 1000f.dp2px().toFloat()).call { dismiss() }.start()
    }

    /**
     * 弹出框消失动画 -> 带有一个回调接口的
     */
    fun dismissDialog(view: View, listener: OnDialogDismissListener) {
        // Runs the listener in place of dismiss, so the dialog stays open unless the listener
        // closes it.
        MAnim.getInstance().with(view).translationY(300, 0f, 1000f.dp2px().toFloat()).call { listener.onDialogDismiss() }.start()
    }

    /**
     * 弹出框消失动画监听
     */
    interface OnDialogDismissListener {
        fun onDialogDismiss()
    }

}
