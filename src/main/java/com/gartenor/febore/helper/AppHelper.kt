/*
 * Gathers app-wide lookups that read from the application context: screen size and status bar
 * height, app label and version, dp-to-px conversion, resources, the ad switch, a device id kept
 * in MMKV, IP location requests and a themed message dialog. The context is read from
 * MyApplication.instance on each use rather than stored. Several properties rename their getter
 * with JvmName so a plain get function of the natural name can sit beside them.
 */
package com.gartenor.febore.helper

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.gartenor.febore.MyApplication
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse
import com.lzy.okgo.model.HttpParams
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.mmkv.XKeyValue
import com.selsavel.tools.utils.okhttp.HttpUtils
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object AppHelper {

    /**
     * Resolved on every access, so this object holds no context between calls.
     */
    private val context: Context
        get() = MyApplication.instance

    /**
     * 屏幕宽高 (px)
     */
    @get:JvmName("widthPixelsValue")
    val widthPixels: Int
        get() = context.resources.displayMetrics.widthPixels

    @get:JvmName("heightPixelsValue")
    val heightPixels: Int
        get() = context.resources.displayMetrics.heightPixels

    /**
     * Without the JvmName on widthPixels' getter, this function and the property getter would
     * share the JVM name getWidthPixels and clash.
     */
    fun getWidthPixels(): Int = widthPixels

    /**
     * 状态栏高度 (px)
     */
    val statusBarHeight: Int
        @SuppressLint("InternalInsetResource", "DiscouragedApi")
        get() {
            // Looks the height up by name among the platform's own dimen resources; an id of 0
            // means not found, and the height is then reported as 0.
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
        }

    @get:JvmName("appNameValue")
    val appName: String
        get() = context.applicationInfo.loadLabel(context.packageManager).toString()

    fun getAppName(): String = appName

    @get:JvmName("appVersionNameValue")
    val appVersionName: String
        get() = getVersionName(context)

    fun getAppVersionName(): String = appVersionName

    val appVersionCode: Long
        get() = getVersionCode(context)

    fun getVersionName(context: Context): String {
        return try {
            // A null versionName and a missing package both give an empty string.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    fun getVersionCode(context: Context): Long {
        return try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            // From Android P the 64-bit longVersionCode is read; older releases only have the int
            // versionCode, widened here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode
            else @Suppress("DEPRECATION") info.versionCode.toLong()
        } catch (e: PackageManager.NameNotFoundException) {
            0L
        }
    }

    fun dp2px(dp: Int): Int = dp2px(dp.toFloat())

    /**
     * Adds 0.5 before truncating to round to the nearest pixel: 10 dp at density 2.75 is 27.5 +
     * 0.5 = 28.0, giving 28 px instead of 27.
     */
    fun dp2px(dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /**
     * These extensions have the same JVM signatures as the dp2px(Int) and dp2px(Float) functions
     * above, so JvmName gives them distinct names.
     */
    @JvmName("intDp2px")
    fun Int.dp2px(): Int = dp2px(this)

    @JvmName("floatDp2px")
    fun Float.dp2px(): Int = dp2px(this)

    fun getColors(colorId: Int): Int = ContextCompat.getColor(context, colorId)

    fun getDrawable(drawableId: Int): Drawable? = ContextCompat.getDrawable(context, drawableId)

    fun getString(stringId: Int): String = context.getString(stringId)

    fun getThemeColor(): Int = getColors(R.color.theme_color)

    /**
     * 是否展示广告：广告开关打开且不是 VIP
     */
    @get:JvmName("isShowAdValue")
    val isShowAd: Boolean
        get() = MyApplication.instance.isOpenAd() && !CacheHelper.isVip()

    /**
     * Ads show only when the application's ad switch is on and the cached user is not VIP; both
     * are read afresh on each call.
     */
    fun isShowAd(): Boolean = isShowAd

    /**
     * 设备唯一标识：首次生成 UUID 存入 MMKV
     */
    fun getDeviceSerial(): String {
        // A saved non-empty value is returned as is, so a new id is made only when the MMKV entry
        // is empty.
        val saved = XKeyValue.get("uuid", "") as String
        if (StringHelper.isNotEmpty(saved)) return saved
        // A random UUID with its dashes removed, 32 hex characters; it is written to MMKV before
        // the IO job is launched with the same reference.
        val uuid = AtomicReference<String?>(UUID.randomUUID().toString().replace("-", ""))
        XKeyValue.put("uuid", uuid.get())
        GlobalScope.launch(Dispatchers.IO, block = AppHelperGetDeviceSerialClosure(uuid))
        return uuid.get()!!
    }

    /**
     * 是否有虚拟导航栏
     */
    fun phoneHasNav(activity: Activity): Boolean {
        // A real display size larger than the app-usable size is taken as a navigation bar; a gap
        // in either height or width counts, so a bar at the side is detected too.
        val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val real = DisplayMetrics()
        val shown = DisplayMetrics()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getRealMetrics(real)
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getMetrics(shown)
        return real.heightPixels - shown.heightPixels > 0 || real.widthPixels - shown.widthPixels > 0
    }

    /**
     * IP 定位服务地址：腾讯位置服务的 IP 定位；系统属性 febore.iplookup 可指向别的地址 (如本机的 IP 归属地服务)
     */
    private val ipLookupUrl: String
        get() = System.getProperty("febore.iplookup", "https://apis.map.qq.com/ws/location/v1/ip")

    /**
     * IP 定位，只更新 MyApplication 中的当前位置
     */
    fun getIpAdd() {
        // All three getIpAdd overloads send a GET with no parameters to the same address and
        // differ only in the callback object given to HttpUtils.
        HttpUtils.get(ipLookupUrl, HttpParams(), AppHelperGetIpAddClosure())
    }

    /**
     * IP 定位，成功/失败都回调
     */
    fun getIpAdd(listener: OnGetLocationListener) {
        HttpUtils.get(ipLookupUrl, HttpParams(), AppHelperGetIpAddClosure2(listener))
    }

    /**
     * IP 定位，只回调成功
     */
    fun getIpAdd(listener: OnGetMineLocationListener) {
        HttpUtils.get(ipLookupUrl, HttpParams(), AppHelperGetIpAddClosure3(listener))
    }

    /**
     * Builds a cancelable dialog tied to the fragment's lifecycle. The negative button is added
     * only when its text is non-empty, and a null negativeAction then falls back to the default
     * closure.
     */
    fun showMessage(
        fragment: Fragment,
        message: String,
        title: String = "温馨提示",
        positiveButtonText: String = "确定",
        positiveAction: () -> Unit = AppHelperShowMessageClosure,
        negativeButtonText: String = "",
        negativeAction: (() -> Unit)? = AppHelperShowMessageClosure2
    ): MaterialDialog {
        val dialog = MaterialDialog(fragment.requireContext())
            .cancelable(true)
            .lifecycleOwner(fragment)
            .title(text = title)
            .message(text = message)
            .positiveButton(text = positiveButtonText, click = AppHelperShowMessageClosure3x1x1(positiveAction))
        if (negativeButtonText.isNotEmpty()) {
            dialog.negativeButton(
                text = negativeButtonText,
                click = AppHelperShowMessageClosure3x1x2(negativeAction ?: AppHelperShowMessageClosure2)
            )
        }
        // Both action buttons are given the theme colour, including the negative one when no
        // negative text was set.
        dialog.getActionButton(WhichButton.POSITIVE).updateTextColor(getThemeColor())
        dialog.getActionButton(WhichButton.NEGATIVE).updateTextColor(getThemeColor())
        dialog.show()
        return dialog
    }

    interface OnGetLocationListener {
        fun onGetSuccess(address: ModelResponse.IpAddress)

        fun onGetError()
    }

    interface OnGetMineLocationListener {
        fun onGetSuccess(address: ModelResponse.IpAddress)
    }
}
