/*
 * Base for bottom-sheet dialogs. onCreate applies the BottomSheetDialogTheme style, and
 * onViewCreated registers with the event bus, makes the dialog window transparent and full-size,
 * then calls initView and createObserver in that order. Subclasses pass their inflated root
 * through onCreateView(view) so that onDestroyView can detach it from its parent before
 * unregistering from the event bus. Event-bus messages reach three overridable hooks on the main
 * thread, loadDataOnce runs on the first resume only, and the other helpers start activities and
 * show toasts.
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
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.selsavel.tools.utils.event.EventAction
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.toast.ToastHelper
import com.gartenor.febore.R
import com.gartenor.febore.ui.view.container.ContainerActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseBottomDialogFragment : BottomSheetDialogFragment() {
    /**
     * Assigned in onAttach; the Int toast overloads read resources through it, so they must not
     * run before the fragment is attached.
     */
    lateinit var mActivity: FragmentActivity
    /**
     * Not reset in onDestroyView, so a recreated view on the same fragment instance does not
     * trigger loadDataOnce again.
     */
    private var mHasLoadedData = false

    private var rootView: View? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = requireActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, and a DialogFragment creates its
        // dialog after onCreate, so the theme is applied here.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered per view and unregistered in onDestroyView, so delivery follows the view's
        // lifetime rather than the fragment's.
        EventBusHelper.registerEventBus(this)
        initWindow()
        initView(savedInstanceState)
        createObserver()
    }

    /**
     * Not an override: subclasses call it from their own onCreateView to record the root view that
     * onDestroyView detaches.
     */
    fun onCreateView(view: View): View {
        rootView = view
        return view
    }

    private fun initWindow() {
        // The ?. calls skip every assignment when the dialog or its window is null.
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes?.gravity = Gravity.CENTER
    }

    protected open fun setStatusBarDarkMode() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
    }

    open fun startContainerActivity(canonicalName: String) {
        startContainerActivity(canonicalName, null)
    }

    open fun startContainerActivity(canonicalName: String, bundle: Bundle?) {
        val intent = Intent(context, ContainerActivity::class.java)
        intent.putExtra("fragment", canonicalName)
        if (bundle != null) {
            intent.putExtra("bundle", bundle)
        }
        startActivity(intent)
    }

    protected open fun setStatusBarLightMode() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .init()
    }

    /**
     * 通过Subscribe注解方法会在UI线程执行
     *
     * @param message 事件信息对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMainEventThread(message: EventMessage) {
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

    open fun showSuccessToast(content: String) {
        ToastHelper.showSuccessToast(content)
    }

    open fun showWarnToast(content: String) {
        ToastHelper.showWarnToast(content)
    }

    open fun showSuccessToast(contentId: Int) {
        val content = mActivity.resources.getString(contentId)
        ToastHelper.showSuccessToast(content)
    }

    open fun showWarnToast(contentId: Int) {
        val content = mActivity.resources.getString(contentId)
        ToastHelper.showWarnToast(content)
    }

    override fun onResume() {
        super.onResume()
        if (!mHasLoadedData) {
            loadDataOnce()
            mHasLoadedData = true
        }
    }

    abstract fun initView(savedInstanceState: Bundle?)

    open fun loadDataOnce() {}

    abstract fun createObserver()

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the root lets the same view be added to a new parent later, since adding a
        // view that still has a parent throws IllegalStateException.
        if (rootView?.parent != null) {
            (rootView?.parent as ViewGroup).removeView(rootView)
        }
        EventBusHelper.unRegisterEventBus(this)
    }

    fun startActivity(clz: Class<*>) {
        startActivity(Intent(context, clz))
    }

    fun startActivity(clz: Class<*>, bundle: Bundle?) {
        val intent = Intent(context, clz)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }
}
