/*
 * Base class for ordinary fragments, with the same lifecycle skeleton as the dialog base: cache
 * the activity on attach, register the bus and run initView then createObserver on view creation,
 * and call loadDataOnce on the first resume. It adds a loading overlay: initLoadingView wraps the
 * content in a FrameLayout with a hidden, centred 100 dp view, which the show and dismiss methods
 * toggle. Bus unregistration and ImmersionBar cleanup wait until onDestroy, and eventMessageOk
 * must be implemented by every subclass. Helpers cover toasts, activity launches and window size.
 */
package com.gartenor.febore.base

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventAction
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.toast.ToastHelper
import com.gartenor.febore.databinding.LoadViewBinding
import com.gartenor.febore.helper.AppHelper.dp2px
import com.gartenor.febore.helper.LoadServiceHelper
import com.gartenor.febore.ui.view.container.ContainerActivity
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Des   : Fragment 基类
 */
abstract class BaseFragment : Fragment() {

    /**
     * Assigned in onAttach; getWidthPixels, getHeightPixels, showToast and initLoadingView all
     * read it, so they must run after attach.
     */
    lateinit var mActivity: FragmentActivity

    /**
     * Protected so subclasses can read the root recorded by onCreateView(view).
     */
    protected var rootView: View? = null

    /**
     * Guards loadDataOnce for the life of this instance.
     */
    private var mHasLoadedData = false

    //自定义的遮罩共View
    private lateinit var loadingView: LoadViewBinding

    /**
     * Loading Service
     */
    lateinit var loadService: LoadService<Any>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = requireActivity()
    }

    /**
     * 显示加载的View
     */
    fun showLoadingView() {
        // loadingView exists only after initLoadingView; calling this first throws an
        // uninitialised-property error.
        if (loadingView.root.visibility != View.VISIBLE) {
            loadingView.root.visibility = View.VISIBLE
        }
    }

    /**
     * 显示加载的View -> 加上文字提示
     */
    fun showLoadingView(content: String) {
        // The text is replaced on every call, even when the overlay is already showing, so a
        // second call updates the message.
        loadingView.dialogLoadingText.text = content
        if (loadingView.root.visibility != View.VISIBLE) {
            loadingView.root.visibility = View.VISIBLE
        }
    }

    /**
     * 隐藏当前的Loading View
     */
    fun dismissLoadingView() {
        // Back to GONE, the same state initLoadingView starts the overlay in.
        if (loadingView.root.visibility == View.VISIBLE) {
            loadingView.root.visibility = View.GONE
        }
    }

    fun onCreateView(view: View): View {
        rootView = view
        return rootView!!
    }

    /**
     * Pass the content view and use the returned wrapper as the fragment root; the content must
     * have no parent yet, or addView throws.
     */
    open fun initLoadingView(view: View): View {
        loadingView = LoadViewBinding.inflate(layoutInflater)

        // For example, a 100 dp square centred over the content, hidden until showLoadingView is
        // called.
        val loadViewParam = FrameLayout.LayoutParams(100.dp2px(), 100.dp2px())
        loadViewParam.gravity = Gravity.CENTER
        loadingView.root.visibility = View.GONE

        val fl = FrameLayout(mActivity)
        // Content is added first so the overlay, added second, draws on top of it.
        fl.addView(view)
        fl.addView(loadingView.root, loadViewParam)
        return fl
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //EventBus注册
        EventBusHelper.registerEventBus(this)

        // Unlike the dialog base, no window setup happens before initView.
        initView(savedInstanceState)
        //LiveData 数据监听创建
        createObserver()
    }

    override fun onResume() {
        super.onResume()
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
        // Only detaches a root recorded through onCreateView(view); bus registration stays active
        // here.
        if (rootView?.parent != null) {
            (rootView?.parent as ViewGroup).removeView(rootView)
        }
    }

    override fun onDestroy() {
        // Unregistering here rather than in onDestroyView keeps the subscription alive across view
        // teardown until the fragment itself is destroyed.
        super.onDestroy()
        // 取消EventBus注册
        EventBusHelper.unRegisterEventBus(this)
        // Releases ImmersionBar state set up by setStatusBarDarkMode or setStatusBarLightMode.
        ImmersionBar.destroy(this)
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
        val intent = Intent(context, clz)
        bundle?.apply { intent.putExtras(this) }
        startActivity(intent)
    }

    /**
     * 启动ContainerActivity
     */
    @JvmOverloads
    open fun startContainerActivity(
        canonicalName: String?,
        bundle: Bundle? = null
    ) {
        val intent = Intent(context, ContainerActivity::class.java)
        // Same extras layout as the dialog base: the class name under "fragment", the bundle
        // nested under "bundle".
        intent.putExtra("fragment", canonicalName)
        bundle?.apply { intent.putExtra("bundle", this) }
        startActivity(intent)
    }

    /**
     * 显示成功弹出框
     */
    open fun showSuccessToast(content: String?) {
        // Null or empty text, as judged by StringHelper.isNotEmpty, shows nothing; the !! relies
        // on this check having excluded null.
        if (StringHelper.isNotEmpty(content)) {
            ToastHelper.showSuccessToast(content!!)
        }
    }

    /**
     * 显示警告弹出框
     */
    open fun showWarnToast(content: String?) {
        if (StringHelper.isNotEmpty(content)) {
            ToastHelper.showWarnToast(content!!)
        }
    }

    /**
     * 显示成功弹出框
     */
    open fun showSuccessToast(contentId: Int) {
        // Reads the fragment's own resources, which needs the fragment attached.
        ToastHelper.showSuccessToast(this.resources.getString(contentId))
    }

    /**
     * 显示警告弹出框
     */
    open fun showWarnToast(contentId: Int) {
        ToastHelper.showWarnToast(this.resources.getString(contentId))
    }

    /**
     * 用法跟setContentView一样，只是作用于loadLayout
     */
    open fun setLoadSir(parentView: View, callback: () -> Unit) {
        loadService = LoadServiceHelper.loadServiceInit(parentView, callback)
    }

    /**
     * 传递事件消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMainEventThread(message: EventMessage) {
        // Actions other than these three fall through and are ignored.
        when (message.action) {
            EventAction.ACTION_OK -> eventMessageOk(message)
            EventAction.ACTION_ERROR -> eventMessageError(message)
            EventAction.ACTION_CANCEL -> eventMessageCancel(message)
            else -> {
            }
        }
    }

    /**
     * Abstract, unlike the dialog base, so every subclass must handle ACTION_OK.
     */
    abstract fun eventMessageOk(message: EventMessage)

    open fun eventMessageError(message: EventMessage) {}

    open fun eventMessageCancel(message: EventMessage) {}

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

    open fun getWidthPixels(): Int {
        val wm = mActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = resources.displayMetrics
        // On API 30 and up, the size comes from the current window bounds, which include areas
        // under the system bars; older versions use the resources' display metrics instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            wm.currentWindowMetrics.bounds.width()
        } else dm.widthPixels
    }

    /**
     * Same split as getWidthPixels, using height instead of width.
     */
    open fun getHeightPixels(): Int {
        val wm = mActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = resources.displayMetrics
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            wm.currentWindowMetrics.bounds.height()
        } else dm.heightPixels
    }

    /**
     * Overridable hook; the base answer is always false.
     */
    open fun isBackPressed(): Boolean {
        return false
    }

    /**
     * @Description 显示toast消息
     */
    open fun showToast(content: String) {
        // Plain system toast with the cached activity as context, and no empty-text check, unlike
        // showSuccessToast and showWarnToast.
        Toast.makeText(this.mActivity, content, Toast.LENGTH_SHORT).show()
    }

}
