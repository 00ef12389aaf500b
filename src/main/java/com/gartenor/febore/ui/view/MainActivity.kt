/*
 * Hosts the app's main screen: a bottom navigation bar bound to a ViewPager of four or five pages,
 * with the drama feed page present once its SDK has started. setupViews starts IM login,
 * notification channels, the update check and offline push registration, and createObserver wires
 * LiveData from MainViewModel and PointViewModel whose results open dialogs. Event bus messages
 * handled in eventMessageOk drive the greeting flow: lookAt decides whether an ad must be watched
 * first, then sayHello sends. When the update check shows no upgrade, initSayHello either shows
 * the daily greeting dialog or starts a Handler loop that rations meet dialogs per time window
 * through counters kept in CacheHelper.
 */
package com.gartenor.febore.ui.view

import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.dp.DPDramaDetailConfig
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPDramaListener
import com.bytedance.sdk.dp.IDPWidget
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.selsavel.tools.utils.ActivityCollector
import com.selsavel.tools.utils.JsonHelper
import com.selsavel.tools.utils.LoggerHelper
import com.selsavel.tools.utils.NotificationManagerHelper
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.toast.ToastHelper
import com.selsavel.tools.utils.view.BottomNavigationViewHelper
import com.selsavel.tools.utils.view.StatusBarHelper
import com.selsavel.tools.utils.view.init
import com.selsavel.tools.weight.dialog.LoadingDialog
import com.gartenor.febore.MyApplication
import com.gartenor.febore.R
import com.gartenor.febore.ad.BaseAdManager
import com.gartenor.febore.ad.csj.BaseCsjHelper
import com.gartenor.febore.ad.show.PointVideoHelper
import com.gartenor.febore.ad.show.VideoAdHelper
import com.gartenor.febore.adapter.ViewPagerFragmentAdapter
import com.gartenor.febore.appViewModel
import com.gartenor.febore.base.BaseActivity
import com.gartenor.febore.databinding.ActivityMainBinding
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.helper.TimeHelper
import com.gartenor.febore.helper.tuikit.TUIAddListenerHelper
import com.gartenor.febore.helper.tuikit.TUIConversationHelper
import com.gartenor.febore.helper.tuikit.TUIHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.MainViewModel
import com.gartenor.febore.ui.model.point.PointViewModel
import com.gartenor.febore.ui.view.dialog.SayHelloWatchAdDialog
import com.gartenor.febore.ui.view.dynamic.PlazaHomeFragment
import com.gartenor.febore.ui.view.friendship.FriendHomeFragment
import com.gartenor.febore.ui.view.friendship.meet.MeetFragment
import com.gartenor.febore.ui.view.friendship.meet.SayHelloFragment
import com.gartenor.febore.ui.view.home.HomeFragment
import com.gartenor.febore.ui.view.login.LoginActivity
import com.gartenor.febore.ui.view.login.SplashAdFragment
import com.gartenor.febore.ui.view.login.UpgradeFragment
import com.gartenor.febore.ui.view.point.PointDialogFragment
import com.gartenor.febore.ui.view.profile.ProfileFragment
import com.taobao.sophix.SophixManager
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.qcloud.tim.tuiofflinepush.oempush.HUAWEIHmsMessageService
import com.tencent.qcloud.tim.tuiofflinepush.utils.BrandUtil
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer
import java.io.ByteArrayInputStream
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity: BaseActivity() {

    /**
     * Backing field for the view binding; it is set in onCreate and cleared in onDestroy, so code
     * that may run after destruction checks it instead of using mBinding.
     */
    private var _binding: ActivityMainBinding? = null
    /**
     * Non-null accessor that throws if read before onCreate or after onDestroy.
     */
    private val mBinding get() = _binding!!

    /**
     * Drama feed widget; it stays null until the drama SDK reports a successful start, either when
     * initMainTab runs or later in its init callback.
     */
    private var mIDPWidget: IDPWidget? = null

    /**
     * Read from the launching intent's extras and consumed once by getDefaultIntentData.
     */
    private var isNewUser = false

    /**
     * Created on first access with a factory looked up by the view model's canonical class name;
     * the same instance then serves every observer and call in this activity.
     */
    val mPointViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.getFactoryNew(PointViewModel::class.java.canonicalName)).get(PointViewModel::class.java)
    }
    private val mViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.mainFactory).get(MainViewModel::class.java)
    }

    /**
     * Reads this package's first signing certificate and returns its public-key modulus as
     * lowercase text, or an empty string if any step throws, including a parse failure inside
     * parseSignature; the value is only logged in setupViews.
     */
    private fun getSignInfo(mContext: Context):String {
        var signInfo = ""
        try {
            val info = mContext.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            //通过返回的包信息获得签名数组
            val signatures = info?.signatures!!

            //一般情况下，一个应用只有一个签名信息，取第一个
            signInfo = parseSignature(signatures[0].toByteArray())
            return signInfo.lowercase(Locale.getDefault())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return signInfo
    }

    /**
     * Parses the raw signature bytes as an X.509 certificate and cuts the modulus out of the
     * public key's text form: commas are dropped, whitespace is removed by subString, the text is
     * lowercased, and the part between the modulus and publicexponent markers is returned.
     */
    private fun parseSignature(signature: ByteArray): String {
        return try {
            val certFactory = CertificateFactory.getInstance("X.509")
            val x509Cert = certFactory.generateCertificate(ByteArrayInputStream(signature)) as X509Certificate
            val sub = x509Cert.publicKey.toString().replace(",", "")
            val subStr = subString(sub).lowercase(Locale.getDefault())

            // The start index skips the seven letters of "modulus" plus one following character.
            // If either marker is missing, substring throws an index exception that this catch
            // does not handle, so it reaches getSignInfo's catch and the result there is empty.
            subStr.substring(subStr.indexOf("modulus") + 8, subStr.indexOf("publicexponent"))
        } catch (e: CertificateException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Removes every match of the whitespace and line-break pattern, so the key text can be cut by
     * marker positions alone.
     */
    fun subString(sub: String): String {
        val pattern = Pattern.compile("\\s*|\t|\r|\n")
        val m = pattern.matcher(sub)
        return m.replaceAll("")
    }

    /**
     * Main-thread handler that drives the meet prompts. Message 1 reschedules itself every two
     * minutes and runs initMeet; initMeet posts message 0 after three seconds when the current
     * time window still has quota, and message 0 shows the meet dialog.
     */
    private var mMainHandler: Handler? = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    removeMessages(8)
                    val now = supportFragmentManager
                    // Skips the dialog when the fragment manager has saved state, where showNow
                    // would throw, or when MyApplication.isShowMeet() returns true; only a shown
                    // dialog updates the last meet time that initMeet reads.
                    if(!now.isStateSaved && !MyApplication.instance.isShowMeet()) {
                        val meetFragment = MeetFragment.newInstance("")
                        meetFragment.showNow(now, "MeetFragment")
                        CacheHelper.saveLastMeetTime()
                    }
                }
                1 -> {
                    removeMessages(1)
                    // Reposted before initMeet runs, so initMeet can cancel this very repeat with
                    // removeMessages(1) once the window's quota is used up, which ends the loop.
                    sendEmptyMessageDelayed(1, 2 * 60 * 1000L)

                    // Drops any pending show, so at most one message 0 is queued after initMeet
                    // posts again.
                    removeMessages(0)
                    initMeet()
                }
            }
        }
    }
    /**
     * Time of the last back press that showed the exit hint, compared in processBackPressed.
     */
    private var backPressTime = 0L
    private var mLoadingDialog: LoadingDialog? = null
    /**
     * Used to ignore point-video requests that arrive within two seconds of the previous one.
     */
    private var lastWatchVideoTime = 0L
    private var lastTaskDoTime = 0L

    //打招呼来源类型
    private var sayHelloType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    /**
     * The update check started here returns through apkUpdateLiveData, whose observer is the entry
     * point to the greeting and meet flow.
     */
    override fun setupViews() {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog.getInstance()
        }
        // Only a launch that passes isNewUser=true triggers the first-login handling; a missing
        // key reads as false.
        intent.extras?.let {
            isNewUser = it.getBoolean("isNewUser", false)
        }
        val signInfo = getSignInfo(this)

        LoggerHelper.getLogger("").d(signInfo)

        //通知补丁包加载服务查询补丁更新
        SophixManager.getInstance().queryAndLoadNewPatch()

        TUIHelper.loginIm()
        initRegisterNotification()
        initMainTab()
        //添加TUIKit的所有监听
        TUIAddListenerHelper.addAllListener()
        setAgreeMapAgreement()
        //获取IP地址操作
        AppHelper.getIpAdd()
        getUpdateApp()
        mViewModel.registerOfflinePush()

        //处理默认的传递过来的数据
        getDefaultIntentData()
    }

    /**
     * Runs at most once per true flag: the flag is cleared first, and the new-user release is
     * requested only when the cached user info already has a non-empty head value.
     */
    private fun getDefaultIntentData() {
        if (isNewUser) {
            isNewUser = false
            //首次登录过来
            appViewModel.userInfo.value?.let {
                if (StringHelper.isNotEmpty(it.head)) {
                    mViewModel.releaseNewUser()
                }
            }
        }
    }

    /**
     * Posts CSJ_DP_PAUSE on the event bus on every pause, paired with CSJ_DP_RESUME in onResume.
     */
    override fun onPause() {
        super.onPause()
        EventBusHelper.postOk("CSJ_DP_PAUSE")
        LoggerHelper.getLogger("ad").d("onDPVideoPlay:isVisible:CSJ_DP_PAUSE")
    }

    /**
     * Each resume repeats the IM login and hands the activity's current intent to
     * handleOfflinePush.
     */
    override fun onResume() {
        super.onResume()
        EventBusHelper.postOk("CSJ_DP_RESUME")
        LoggerHelper.getLogger("ad").d("onDPVideoPlay:isVisible:CSJ_DP_RESUME")

        TUIHelper.loginIm()
        mViewModel.handleOfflinePush(intent, this)
    }

    private fun getUpdateApp() {
        //更新App
        mViewModel.apkUpdate()
    }

    /**
     * Each init method registers its observer only when the LiveData has none, so calling this
     * again does not add duplicate handlers.
     */
    override fun createObserver() {
        initGetAppUpdate()
        initMessageReceive()
        initReleaseNewsLiveData()
        initLookAtLiveData()
        initSayHelloInfoLiveData()
        initGetWatchAdTypeLiveData()
        initDoVideoTaskLiveData()
    }

    private fun initReleaseNewsLiveData() {
        if (!mViewModel.releaseNewsLiveDatas.hasObservers()) {
            mViewModel.releaseNewsLiveDatas.observe(this) {
                ReleaseNewsHandler.invoke(it)
            }
        }
    }

    /**
     * 接收信息
     */
    private fun initMessageReceive() {
        if (!mViewModel.messageReceiveLiveData.hasObservers()) {
            mViewModel.messageReceiveLiveData.observe(this) {
                MessageReceiveHandler.invoke(it)
            }
        }
    }

    /**
     * Handles the update check result. A failed or missing result goes straight to initSayHello,
     * while a success with null data does nothing at all.
     */
    private fun initGetAppUpdate() {
        if (!mViewModel.apkUpdateLiveData.hasObservers()) {
            //获取更新包
            mViewModel.apkUpdateLiveData.observe(this) { result ->
                val rep = result.getOrNull()
                if (rep == null || rep.isFailure) {
                    //初始化是否需要提醒
                    initSayHello()
                } else {
                    val data = rep.data ?: return@observe
                    //版本更新
                    if (StringHelper.isIntNumber(data.code)) {
                        // Example: with installed version code 10, a server code of "12" leads to
                        // the brand check, while "10" or a non-numeric code goes to initSayHello.
                        val versionCode = data.code.toLong()
                        if (AppHelper.appVersionCode < versionCode) {
                            // An upgrade is shown only when the device's brand has its own
                            // non-empty download field, or when the device matches none of the
                            // listed brands and defaultUrl is non-empty; two of the brand checks
                            // share the hw field.
                            if ((BrandUtil.isBrandXiaoMi() && StringHelper.isNotEmpty(data.xiaomi)) ||
                                (BrandUtil.isBrandHonor() && StringHelper.isNotEmpty(data.hw)) ||
                                (BrandUtil.isBrandHuawei() && StringHelper.isNotEmpty(data.hw)) ||
                                (BrandUtil.isBrandOppo() && StringHelper.isNotEmpty(data.oppo)) ||
                                (BrandUtil.isBrandVivo() && StringHelper.isNotEmpty(data.vivo)) ||
                                (!BrandUtil.isBrandXiaoMi() && !BrandUtil.isBrandHonor() && !BrandUtil.isBrandHuawei() && !BrandUtil.isBrandOppo() && !BrandUtil.isBrandVivo() && StringHelper.isNotEmpty(data.defaultUrl))
                            ) {
                                val s = JsonHelper.beanToJson(data)
                                val upgradeFragment = UpgradeFragment.newInstance(s)
                                // The upgrade dialog cannot be dismissed by the user, and this
                                // path does not call initSayHello, so greeting and meet prompts
                                // start only when no upgrade is shown.
                                upgradeFragment.isCancelable = false
                                upgradeFragment.showNow(supportFragmentManager, "UpgradeFragment")
                            } else {
                                //初始化是否需要提醒
                                initSayHello()
                            }
                        } else {
                            initSayHello()
                        }
                    } else {
                        //初始化是否需要提醒
                        initSayHello()
                    }
                }
            }
        }
    }

    /**
     * Dispatches event bus messages by their type string; any type not listed here is ignored.
     */
    override fun eventMessageOk(message: EventMessage) {
        when (message.type) {
            "switch_login_user" -> {
                //切换账号，删除红点
                initMessageRedPoint(0)
                // Clears the launcher badge as well, so the previous account's unread count is not
                // shown.
                HUAWEIHmsMessageService.updateBadge(this, 0)
            }
            "app_to_front" -> {
                TUIHelper.loginIm()
                //前台执行
                TUIHelper.doForeground()
                // Re-runs ad SDK init when either the ad SDK or the drama SDK has not started.
                if (!TTAdSdk.isInitSuccess() || !DPSdk.isStartSuccess()) {
                    BaseAdManager.initSdk()
                }
            }
            "app_to_back" -> {
                //后台执行
                TUIHelper.doBackground()
            }
            "app_to_front_show_ad" -> {
                try {
                    //前台执行并展示广告
                    val splashAdFragment = SplashAdFragment.newInstance()
                    if (splashAdFragment.isAdded || splashAdFragment.isVisible) {
                        splashAdFragment.dismissNow()
                    }
                    splashAdFragment.showNow(supportFragmentManager, "SplashAdFragment")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            "refresh_conversation_point" -> {
                //有新的未读消息记录
                val msg = message.longMsg
                // The long count sets the tab badge and, truncated to Int, the launcher badge; a
                // count of 0 hides the tab badge.
                initMessageRedPoint(msg)
                HUAWEIHmsMessageService.updateBadge(this, msg.toInt())
            }
            "UPDATE_CONVERSATION_POINT" -> {
                //更新未读消息
                val personId = message.intMsg
                // The int message is passed as a person id; initMainTab passes 0 for the initial
                // count.
                mViewModel.getConversationPoint(personId)
            }
            "logout_app", "app_destroy_account" -> {
                finish()
            }
            "GET_POINT_VIDEO_TYPE" -> {
                initGetPointType()
            }
            "LOGIN_OTHER_WAY" -> {
                //其他端登录，退出当前账号
                showWarnToast("当前账号已下线")
                //退出当前操作
                ActivityCollector.removeAll()
                // Logs out after all activities have been removed, then opens the login screen.
                CacheHelper.logout(this)
                startActivity(LoginActivity::class.java)
            }
            "SAY_HELLO_DYNAMIC", "SAY_HELLO_FRIEND_HOME" -> {
                //接收到了打招呼的消息
                sayHelloType = message.type
                // Stores the target and anonymous values from the bundle; missing keys become
                // empty strings, and onLookAtAd then sends no request.
                val bundleMsg = message.bundleMsg
                val idStr = bundleMsg.getString("targetId", "")
                val anonymousStr = bundleMsg.getString("anonymous", "")
                sayHelloTargetUid = idStr
                sayHelloAnonymous = anonymousStr
                onLookAtAd()
            }
        }
    }

    /**
     * 获取用户看视频获取的奖励信息
     */
    private fun initGetPointType() {
        //间隔2秒才能继续进行下一步操作
        val interval = System.currentTimeMillis() - lastWatchVideoTime
        // Example: a second request 1500 ms after the first returns here, while one at 2500 ms
        // proceeds and resets the timer.
        if (interval < 2000) {
            return
        }
        lastWatchVideoTime = System.currentTimeMillis()
        // Any showing loading dialog is dismissed and replaced by a new one for this request.
        mLoadingDialog?.dismissDialog()
        mLoadingDialog = null
        mLoadingDialog = LoadingDialog.getInstance()
        mLoadingDialog?.showDialog(this, "加载中...")
        mPointViewModel.getWatchAdType()
    }

    /**
     * Observer for a finished video task: a null result shows the network error toast, a failure
     * shows the server message, and a success with a positive point count shows the points dialog;
     * zero or negative points show nothing.
     */
    private fun initDoVideoTaskLiveData() {
        if (!mPointViewModel.doVideoTaskLiveData.hasObservers()) {
            mPointViewModel.doVideoTaskLiveData.observe(this) { result ->
                lastTaskDoTime = System.currentTimeMillis()
                val rep = result.getOrNull()
                if (rep == null) {
                    showWarnToast(R.string.net_error)
                } else {
                    if (rep.isFailure) {
                        showWarnToast(rep.msg)
                    } else {
                        val ref = rep.data ?: return@observe
                        val point = ref.point
                        if (point > 0) {
                            val pointDialogFragment = PointDialogFragment.newInstance(point)
                            // The click listener is attached after showNow, which has already
                            // added the dialog.
                            pointDialogFragment.showNow(supportFragmentManager, "TaskDialogFragment")
                            pointDialogFragment.setOnItemClickListener(DoVideoTaskItemClickListener())
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取可以领取的信息
     */
    private fun initGetWatchAdTypeLiveData() {
        // Observer of the reward type request: on success, the data and this activity go to
        // PointVideoHelper.showVideo, with a PointVideoShowListener receiving the outcome.
        if (!mPointViewModel.getWatchAdTypeLiveData.hasObservers()) {
            mPointViewModel.getWatchAdTypeLiveData.observe(this) { result ->
                val rep = result.getOrNull()
                if (rep == null) {
                    showWarnToast(R.string.net_error)
                } else {
                    if (rep.isFailure) {
                        showWarnToast(rep.msg)
                    } else {
                        val data = rep.data ?: return@observe
                        PointVideoHelper.showVideo(this, data, PointVideoShowListener(this))
                    }
                }
            }
        }
    }

    /**
     * Sets the first tab's unread badge. Example: 5 shows a badge reading 5, and 0 hides it. The
     * binding check lets events arriving after onDestroy pass without a crash.
     */
    private fun initMessageRedPoint(unReadCount: Long) {
        if (_binding != null) {
            mBinding.mainBottomNv.getOrCreateBadge(R.id.mainTab1).apply {
                backgroundColor = Color.parseColor("#FF502D")
                verticalOffset = AppHelper.dp2px(3)
                number = unReadCount.toInt()
                isVisible = unReadCount > 0
            }
        }
    }

    /**
     * Pager pages in tab order; the drama page, when present, sits at index 3 between the plaza
     * page and the profile page.
     */
    private val list = ArrayList<Fragment>()
    private fun initMainTab() {
        // 底部导航栏配置
        val mMainViewNv = mBinding.mainBottomNv
        BottomNavigationViewHelper.initDefaultSetting(mMainViewNv)
        // If the drama SDK is not started yet, the widget is created in the callback, and its
        // fragment is then put in at index 3, before the profile page, and the adapter told.
        if (DPSdk.isStartSuccess()) {
            // When the SDK has already started, the widget exists before the list is built and is
            // added in order below.
            mIDPWidget = getDraw()
        } else {
            BaseCsjHelper.initDPSDK(MyApplication.instance, object : BaseCsjHelper.OnInitDpSdkListener {
                override fun initResult(isSuccess: Boolean) {
                    if (isSuccess) {
                        mIDPWidget = getDraw()
                        mIDPWidget?.let {
                            list.add(3, it.fragment)
                            _binding?.viewPager?.adapter?.notifyItemInserted(3)
                        }
                    }
                }
            })
        }

        // Without the drama widget the list holds four pages and the profile page sits at index 3,
        // until the callback inserts the drama page and shifts it to 4.
        list.add(HomeFragment())
        list.add(FriendHomeFragment())
        list.add(PlazaHomeFragment())
        mIDPWidget?.let {
            list.add(it.fragment)
        }
        list.add(ProfileFragment())
        val mPagerAdapter = ViewPagerFragmentAdapter(this, list)
        mBinding.viewPager.init(mPagerAdapter, 2, false)
        // Starts on the third tab, page index 2, with the menu selection and the pager position
        // set to match.
        mBinding.mainBottomNv.selectedItemId = R.id.mainTab3
        mBinding.viewPager.currentItem = 2
        // Each of the five menu items maps to a fixed page index and switches without animation;
        // returning true keeps the item selected.
        mBinding.mainBottomNv.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.mainTab1 -> {
                    mBinding.viewPager.setCurrentItem(0, false)
                }
                R.id.mainTab2 -> {
                    mBinding.viewPager.setCurrentItem(1, false)
                }
                R.id.mainTab3 -> {
                    mBinding.viewPager.setCurrentItem(2, false)
                }
                R.id.mainTab4 -> {
                    mBinding.viewPager.setCurrentItem(3, false)
                }
                R.id.mainTab5 -> {
                    mBinding.viewPager.setCurrentItem(4, false)
                }
            }
            true
        }
        //初始化未读消息数量
        mViewModel.getConversationPoint(0)
        //捕获再次点击的事件
        mBinding.mainBottomNv.setOnItemReselectedListener { item ->
            if (item.itemId == R.id.mainTab1) {
                // Reselecting the first tab posts MAIN_RELEASE_SELECT_TAB1 for any subscriber;
                // other reselections do nothing.
                EventBusHelper.postOk("MAIN_RELEASE_SELECT_TAB1")
            }
        }
    }

    /**
     * 配置地图管理
     */
    private fun setAgreeMapAgreement() {
        //true表示同意隐私协议
        TencentMapInitializer.setAgreePrivacy(true)
        //true表示同意隐私协议
        TencentLocationManager.setUserAgreePrivacy(true)
    }

    /**
     * 初始化通知栏
     */
    private fun initRegisterNotification() {
        //通知栏
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Clears every notification this app has posted, then registers the message and dynamic
        // channels under fixed ids.
        notificationManager.cancelAll()
        NotificationManagerHelper.registerNotification(MyApplication.instance, "febore_message","新消息通知")
        //系统通知栏
        NotificationManagerHelper.registerNotification(MyApplication.instance, "febore_system_message","动态通知")
    }

    /**
     * 初始化打招呼信息
     */
    private fun initSayHello() {
        //上次打招呼的时间
        val nowLong = CacheHelper.getLastSayHelloTime()
        // Example: a last greeting time from yesterday shows the greeting dialog and stores the
        // current time, so later calls today take the else branch and start the meet loop three
        // seconds later via message 1.
        val isToday = TimeHelper.isTodayTime(nowLong)
        if (!isToday) {
            //不为今天，直接打招呼
            val sayHelloFragment = SayHelloFragment.newInstance()
            sayHelloFragment.showNow(supportFragmentManager, "SayHelloFragment")
            CacheHelper.saveLastSayHelloTime()
        } else {
            //为今天，进行见面逻辑判定
            mMainHandler?.sendEmptyMessageDelayed(1, 3000)
        }
    }

    /**
     * 启动见面操作
     */
    private fun initMeet() {
        //见面操作
        val lastMeetTime = CacheHelper.getLastMeetTime()
        //这一天的开始时间
        val startTime = TimeHelper.getTodayStartTime()
        //当前时间
        val nowTime = TimeHelper.getNowTime()
        //上午8点至中午12点
        val amStart = startTime + (1000 * 60 * 60 * 8)
        // All bounds are offsets from today's start: 8h, 12h, 17h and 18h. No branch matches
        // before 8h or between 17h and 18h, so no meet is posted then, while message 1 keeps
        // repeating.
        val amEnd = startTime + (1000 * 60 * 60 * 12)
        //中午12点至下午5点
        val pmEnd = startTime + (1000 * 60 * 60 * 17)
        //晚上6点之后
        val nightStart = startTime + (1000 * 60 * 60 * 18)
        // Morning window, 8h to 12h inclusive, entered only if the last meet was before 12h today.
        // All counters reset when the last meet is at or before the window start. Example: now
        // 10:00, last meet yesterday 20:00: the counters reset, morning count 0 passes the <= 3
        // check, message 0 is posted and the count becomes 1; a fifth attempt sees 4 and cancels
        // the loop.
        if (lastMeetTime < amEnd && ((amStart <= nowTime && nowTime <= amEnd))) {
            if (lastMeetTime <= amStart) {
                CacheHelper.saveMeetAmNumber(0)
                CacheHelper.saveMeetPmNumber(0)
                CacheHelper.saveMeetNightNumber(0)
            }
            //允许上午的4次见面
            if (CacheHelper.getMeetAmNumber() <= 3) {
                //允许见面
                mMainHandler!!.sendEmptyMessageDelayed(0, 3000)
                //见面加一次
                CacheHelper.saveMeetAmNumber(CacheHelper.getMeetAmNumber() + 1)
            } else {
                //不允许见面
                mMainHandler!!.removeMessages(1)
            }
        } else if (lastMeetTime < pmEnd && ((amEnd <= nowTime && nowTime <= pmEnd))) {
            // Afternoon window, 12h to 17h inclusive; because the morning test comes first,
            // exactly 12h belongs to the morning. Counts rise when message 0 is posted, even if
            // the handler then skips the dialog.
            if (lastMeetTime <= amEnd) {
                CacheHelper.saveMeetAmNumber(0)
                CacheHelper.saveMeetPmNumber(0)
                CacheHelper.saveMeetNightNumber(0)
            }
            //允许下午的4次见面
            if (CacheHelper.getMeetPmNumber() <= 3) {
                //允许见面
                mMainHandler!!.sendEmptyMessageDelayed(0, 3000)
                //见面加一次
                CacheHelper.saveMeetPmNumber(CacheHelper.getMeetPmNumber() + 1)
            } else {
                //不允许见面
                mMainHandler!!.removeMessages(1)
            }
        } else if (nowTime > nightStart) {
            // The night window starts strictly after 18h and allows counts 0 to 6, so seven posts;
            // it has no upper bound within the day.
            if (lastMeetTime <= nightStart) {
                CacheHelper.saveMeetAmNumber(0)
                CacheHelper.saveMeetPmNumber(0)
                CacheHelper.saveMeetNightNumber(0)
            }
            //允许晚上的7次见面
            if (CacheHelper.getMeetNightNumber() <= 6) {
                //允许见面
                mMainHandler!!.sendEmptyMessageDelayed(0, 3000)
                //见面加一次
                CacheHelper.saveMeetNightNumber(CacheHelper.getMeetNightNumber() + 1)
            } else {
                //不允许见面
                mMainHandler!!.removeMessages(1)
            }
        }
    }

    /**
     * Removes the IM listeners and all pending handler messages, so the meet loop stops with the
     * activity, then drops the binding.
     */
    override fun onDestroy() {
        super.onDestroy()
        //移除所有TUIKit的监听
        TUIAddListenerHelper.removeAllListener()
        mMainHandler?.removeCallbacksAndMessages(null)
        _binding = null
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Pops a back stack entry first; only with an empty stack does the double-press exit check
        // run.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            processBackPressed()
        }
    }

    private fun processBackPressed() {
        val now = System.currentTimeMillis()
        // Example: a press at t=0 shows the hint, and another at 1500 ms exits the app; one at
        // 2500 ms only shows the hint again and restarts the window.
        if (now - backPressTime > 2000) {
            val message = String.format(AppHelper.getString(R.string.press_again_to_exit), AppHelper.appName)
            ToastHelper.showSuccessToast(message)
            backPressTime = now
        } else {
            ActivityCollector.appExit()
        }
    }

    //打招呼的目标信息
    private var sayHelloTargetUid = ""
    /**
     * Target of the pending greeting; it is set from the event bus and cleared whenever a greeting
     * result arrives.
     */
    private var sayHelloAnonymous = ""

    /**
     * 打招呼：
     *
     * 1.先查询是否需要看广告；
     * 2.再根据结果打招呼
     */
    private fun onLookAtAd() {
        // Requests the greeting allowance only when the current user id, the target id and the
        // anonymous value are all non-empty; otherwise nothing happens.
        val userId = appViewModel.userId.value
        if (userId != null && StringHelper.isNotEmpty(userId) && StringHelper.isNotEmpty(sayHelloTargetUid) && StringHelper.isNotEmpty(sayHelloAnonymous)) {
            mViewModel.lookAt(userId, sayHelloTargetUid, sayHelloAnonymous)
        }
    }

    /**
     * Final step of the greeting flow, reached directly or after an ad: it closes the loading
     * dialog and sends the greeting to the stored target, whose result arrives in
     * sayHelloInfoLiveData.
     */
    fun initToSayHello() {
        mLoadingDialog?.dismissDialog()
        mLoadingDialog = null
        val userId = appViewModel.userId.value
        if (userId != null && StringHelper.isNotEmpty(userId) && StringHelper.isNotEmpty(sayHelloTargetUid) && StringHelper.isNotEmpty(sayHelloAnonymous)) {
            mViewModel.sayHello(userId, sayHelloTargetUid, sayHelloAnonymous)
        }
    }

    /**
     * Observer of the allowance check. nums > 0 lets the greeting proceed: an empty or "0"
     * advertisements value sends at once, and any other value either shows SayHelloWatchAdDialog
     * first, when the cached flag is set, or goes to initShowAd.
     */
    private fun initLookAtLiveData() {
        if (!mViewModel.lookAtLiveData.hasObservers()) {
            mViewModel.lookAtLiveData.observe(this) { result ->
                val rep = result.getOrNull()
                if (rep == null) {
                    showWarnToast(R.string.net_error)
                } else {
                    if (rep.isFailure) {
                        showWarnToast(rep.msg)
                    } else {
                        val ref = rep.data ?: return@observe
                        if (ref.nums > 0) {
                            val advertisements = ref.advertisements
                            if (StringHelper.isNotEmpty(advertisements)) {
                                if (advertisements == "0") {
                                    //直接发送
                                    initToSayHello()
                                } else {
                                    //先弹出看广告的提示或直接展示广告
                                    val isBannerAd = CacheHelper.getShowWatchVideoAd()
                                    if (isBannerAd) {
                                        val ref = SayHelloWatchAdDialog()
                                        ref.showNow(supportFragmentManager, "SayHelloWatchAdDialog")
                                        ref.setOnItemClickListener(WatchAdItemClickListener(this, advertisements))
                                    } else {
                                        //展示广告
                                        initShowAd(advertisements)
                                    }
                                }
                            } else {
                                //直接发送
                                initToSayHello()
                            }
                        } else {
                            showDefaultToast("今日打招呼的次数已用完")
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the loading dialog unless one is already loading, then picks the ad: "1" to "4" are
     * passed as the video index and "5" uses index 1. Any other value, or isOpenAd() returning
     * false, sends the greeting without an ad.
     */
    internal fun initShowAd(advertisements: String) {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog.getInstance()
        }
        if (!mLoadingDialog!!.isLoading()) {
            mLoadingDialog?.showDialog(this, "加载中")
        }

        if (MyApplication.instance.isOpenAd()) {
            when (advertisements) {
                "0" -> {
                    //直接发送
                    initToSayHello()
                }
                "1", "2", "3", "4" -> {
                    //展示激励广告
                    showVideoSayHello(advertisements)
                }
                "5" -> {
                    showVideoSayHello("1")
                }
                else -> {
                    //直接发送
                    initToSayHello()
                }
            }
        } else {
            //直接发送
            initToSayHello()
        }
    }

    /**
     * Greeting result observer. The stored target is cleared before the result is checked, so a
     * later event must supply a new target.
     */
    private fun initSayHelloInfoLiveData() {
        if (!mViewModel.sayHelloInfoLiveData.hasObservers()) {
            mViewModel.sayHelloInfoLiveData.observe(this) { result ->
                sayHelloTargetUid = ""
                sayHelloAnonymous = ""
                val rep = result.getOrNull()
                if (rep == null) {
                    showWarnToast(R.string.net_error)
                } else {
                    if (rep.isFailure) {
                        showWarnToast(rep.msg)
                    } else {
                        val item = rep.data ?: return@observe
                        val sayHelloItem = item.sayHelloListRes
                        if (sayHelloItem != null) {
                            val targetUserId = sayHelloItem.targetUserId
                            if (StringHelper.isNotEmpty(sayHelloType)) {
                                TUIConversationHelper.getConversationForUser(targetUserId, object : TUIConversationHelper.GetConversationListener {
                                    override fun onSuccess(conversation: V2TIMConversation) {
                                    }
                                })
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showVideoSayHello(type: String?) {
        // A null or non-numeric type falls back to index 1; for example, "3" gives 3.
        val index = if (type != null && StringHelper.isIntNumber(type)) type.toInt() else 1
        VideoAdHelper.showVideoAd(this, index, object : VideoAdHelper.OnVideoAdListener {
            // An ad error still sends the greeting, while a closed ad sends it only when isSuccess
            // is true.
            override fun setOnAdError() {
                //广告出错，直接发送
                initToSayHello()
            }

            override fun setOnAdClose(isSuccess: Boolean, price: Double, types: Int) {
                showAdResult(isSuccess)
            }
        })
    }

    /**
     * Closes the loading dialog in both cases. On failure, the warning toast appears one second
     * later from a coroutine bound to the activity lifecycle, so it is cancelled if the activity
     * is destroyed first.
     */
    private fun showAdResult(isSuccess: Boolean) {
        mLoadingDialog?.dismissDialog()
        mLoadingDialog = null
        if (isSuccess) {
            //直接发送
            initToSayHello()
        } else {
            lifecycleScope.launch {
                delay(1000)
                runOnUiThread {
                    showWarnToast("广告未看完，奖励失败")
                }
            }
        }
    }

    /**
     * Listener handed to the drama detail config built in getDraw.
     */
    private var dramaListener: IDPDramaListener = DramaListener()

    /**
     * Builds the drama feed widget from a detail config with its listeners and from draw params
     * whose title margin is the status bar height in dp, so the title clears the status bar.
     * initMainTab calls it only after the SDK reports a successful start.
     */
    private fun getDraw(): IDPWidget? {
        val dramaDetail = DPDramaDetailConfig.obtain("common")
            .setEnterDelegate { _, _, _ -> }
            .freeSet(5)
            .lockSet(3)
            .listener(dramaListener)
            .adListener(dramaAdListener)
        val heightDp = StatusBarHelper.px2dp(this, StatusBarHelper.getStatusBarHeight(this))

        return DPSdk.factory().createDraw(
            DPWidgetDrawParams.obtain()
                .adOffset(10)
                .drawContentType(5)
                .drawChannelType(7)
                .hideChannelName(false)
                .titleTopMargin(heightDp)
                .hideDramaInfo(false)
                .hideDramaEnter(false)
                .hideClose(true) { }
                .enableRefresh(true)
                .showGuide(false)
                .dramaFree(2)
                .topDramaId(-1L)
                .dramaDetailConfig(dramaDetail)
                .listener(drawListener)
                .adListener(drawAdListener)
        )
    }

    /**
     * These listener fields are declared after getDraw but are initialized during construction,
     * before any lifecycle callback can call getDraw.
     */
    private val drawListener = DrawListener()

    private val dramaAdListener: IDPAdListener = DramaAdListener()

    private val drawAdListener: IDPAdListener = DrawAdListener()
}
