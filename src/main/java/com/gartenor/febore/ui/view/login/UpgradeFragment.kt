/*
 * Shows an upgrade dialog built from a JSON string passed in the arguments, then downloads and
 * installs the package that suits the device. onCreate reads the argument, initView parses it into
 * ModelResponse.UpgradeInfo and fills the labels and buttons, and the confirm button leads through
 * initClick, download and initDownload to initInstallPermission. The fields isDownLoadSuccess and
 * downloadFile are shared between the download callbacks and the click handler, so a finished
 * download is installed rather than fetched again. onDestroyView cancels any request tagged
 * downloadFile and releases the binding.
 */
package com.gartenor.febore.ui.view.login

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.setGone
import com.selsavel.tools.utils.view.setVisible
import com.gartenor.febore.MyApplication
import com.gartenor.febore.base.BaseDialogFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentUpgradeBinding
import com.gartenor.febore.helper.InstallUtils
import com.gartenor.febore.helper.NumberHelper
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.FileCallback
import com.lzy.okgo.model.Progress
import com.lzy.okgo.model.Response
import com.orhanobut.logger.Logger
import com.tencent.qcloud.tim.tuiofflinepush.utils.BrandUtil
import java.io.File

/**
 * 版本升级弹窗
 *
 */
class UpgradeFragment : BaseDialogFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView. Callbacks that may run
     * after the view is gone go through this nullable field.
     */
    private var _binding: FragmentUpgradeBinding? = null

    /**
     * Non-null accessor for use while the view exists. Reading it after onDestroyView throws.
     */
    private val mBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        setStatusBarDarkMode()
        // attachToParent is false, so the returned root is attached by the fragment machinery, not
        // here.
        _binding = FragmentUpgradeBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * 默认传参内容
     */
    private var param = ""
    /**
     * Permission that is checked, and requested if missing, before any download starts.
     */
    private val permissionGroup = arrayOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
    /**
     * 下载地址参数
     */
    private var downloadFileUrl = ""
    /************************** 下载参数 */

    private var isDownLoadSuccess = false
    /**
     * Set only by a successful download and cleared by progress, error or a new download. When it
     * is non-null and isDownLoadSuccess is true, the package can be installed without downloading
     * it again.
     */
    private var downloadFile: File? = null
    /**
     * Runs with param already filled by onCreate. An empty param closes the dialog at once.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Raised on the application instance while the dialog is up and lowered again in
        // onDestroyView.
        MyApplication.instance.showMeet = true
        if(StringHelper.isNotEmpty(param)){
            // Gson maps the JSON fields onto UpgradeInfo. Malformed JSON throws here.
            val upgradeInfo = Gson().fromJson(param, ModelResponse.UpgradeInfo::class.java)
            mBinding.title.text = upgradeInfo.title
            // Literal backslash-n pairs in the content text are turned into real line breaks.
            mBinding.upgradeInfo.text = upgradeInfo.content
                .replace("\\n","\n")
            /**
             * 是否强制更新
             */
            val forced = upgradeInfo.forced
            // Only the exact string 1 marks a forced update. In that case the cancel button and
            // its separator are hidden, so the dialog can only be left by updating. Any other
            // value, including empty, keeps cancel visible.
            if(StringHelper.isNotEmpty(forced) && forced == "1"){
                mBinding.cancelButton.setGone()
                mBinding.bottomLine.setGone()
            }else{
                mBinding.cancelButton.setVisible()
                mBinding.bottomLine.setVisible()
            }
            // Empty button text falls back to a fixed label.
            if(StringHelper.isNotEmpty(upgradeInfo.btn)){
                mBinding.confirmButton.text = upgradeInfo.btn
            }else{
                mBinding.confirmButton.text = "立即更新1"
            }
            mBinding.confirmButton.setOnClickListener {
                // A tap after a finished download goes straight to install instead of choosing and
                // downloading a URL again.
                if(isDownLoadSuccess && downloadFile != null){
                    showInstallApp()
                }else{
                    initClick(upgradeInfo)
                }
            }
            mBinding.cancelButton.setOnClickListener {
                dismiss()
            }
        }else{
            dismiss()
        }
    }

    /**
     * Picks the URL field that matches the device brand. Brands are checked top to bottom and the
     * first match wins. The second and third branches both use the hw field, and any unmatched
     * brand gets defaultUrl.
     */
    private fun initClick(upgradeInfo: ModelResponse.UpgradeInfo) {
        when {
            BrandUtil.isBrandXiaoMi() -> {
                /**
                 * 小米
                 */
                initToInstall(upgradeInfo.xiaomi)
            }
            BrandUtil.isBrandHonor() -> {
                /**
                 * 荣耀（暂取华为的）
                 */
                initToInstall(upgradeInfo.hw)
            }
            BrandUtil.isBrandHuawei() -> {
                /**
                 * 华为
                 */
                initToInstall(upgradeInfo.hw)
            }
            BrandUtil.isBrandOppo() -> {
                /**
                 * OPPO
                 */
                initToInstall(upgradeInfo.oppo)
            }
            else -> {
                if(BrandUtil.isBrandVivo()){
                    /**
                     * Vivo
                     */
                    initToInstall(upgradeInfo.vivo)
                }else{
                    /**
                     * 其他的
                     */
                    initToInstall(upgradeInfo.defaultUrl)
                }
            }
        }
    }

    /**
     * Accepts only a non-empty URL that begins with http, which lets https through too. Anything
     * else shows a warning toast and downloads nothing.
     */
    private fun initToInstall(defaultDownloadUrl: String?) {
        /**
         * 如果地址不符，提示错误
         */
        if(StringHelper.isNotEmpty(defaultDownloadUrl) && defaultDownloadUrl!!.startsWith("http")){
            downloadFileUrl = defaultDownloadUrl
            download(defaultDownloadUrl)
        }else{
            showWarnToast("升级出错，请到应用市场更新")
        }
    }

    private fun showInstallApp() {
        // Posted to the UI thread because this is also called from the download success callback.
        mActivity.runOnUiThread {
            /**
             * 隐藏取消按钮
             */
            mBinding.cancelButton.setGone()
            /**
             * 隐藏中间线
             */
            mBinding.bottomLine.setGone()
            mBinding.confirmButton.text = "立即安装"
            mBinding.confirmButton.isClickable = true
            // Installing needs a file. Without one, the labels still change but nothing is
            // installed.
            downloadFile?.also {
                /**
                 * 尝试安装
                 * 开启权限后返回app不再重复下载直接进行安装
                 */
                initInstallPermission(true,it)
            }
        }
    }

    /**
     * 下载开始/点击按钮后调用下载并安装
     */
    private fun download(defaultDownloadUrl: String) {
        // If permission is already held, the work runs now. Otherwise the same branch runs from
        // onGranted once the request finishes.
        if(XXPermissions.isGranted(mActivity,permissionGroup)){
            if(isDownLoadSuccess && downloadFile != null){
                initInstallPermission(true,downloadFile!!)
            }else{
                initDownload(defaultDownloadUrl)
            }
        }else{
            XXPermissions.with(this)
                .permission(permissionGroup)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>,
                                           all: Boolean) {
                        // Proceeds only when every requested permission was granted. A partial
                        // grant does nothing.
                        if(all){
                            if(isDownLoadSuccess && downloadFile != null){
                                initInstallPermission(true,downloadFile!!)
                            }else{
                                initDownload(defaultDownloadUrl)
                            }
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>,
                                          never: Boolean) {
                        // Only a permanent denial shows a toast. An ordinary denial is silent, and
                        // the user can tap again to re-request.
                        if(never){
                            showWarnToast("下载安装需要申请存储权限")
                        }
                    }
                })
        }
    }

    /**
     * 获取安装包文件
     *
     * @param appUrl 安装包地址
     */
    private fun initDownload(appUrl:String){
        // Cleared first, so a tap while the download is running cannot install an older file.
        downloadFile = null
        // The tag lets onDestroyView stop this request with cancelTag.
        OkGo.get<File>(appUrl)
            .tag("downloadFile")
            .execute(object : FileCallback(){
                override fun onSuccess(response: Response<File>) {
                    /**
                     * 下载成功
                     */
                    downloadFile = response.body()
                    isDownLoadSuccess = true
                    showInstallApp()
                }

                override fun downloadProgress(progress: Progress) {
                    // The fraction is scaled to a percentage, formatted to two places by
                    // NumberHelper and capped at 100. For example, 0.5 becomes 50 before
                    // formatting. While bytes arrive, the confirm button stays unclickable.
                    if(progress.fraction > 0){
                        var fraction = NumberHelper.formatNumber(progress.fraction * 100, 2)
                        if(fraction > 100){
                            fraction = 100f
                        }
                        _binding?.downloadProgress?.text = "已下载${fraction}%"
                        isDownLoadSuccess = false
                        _binding?.confirmButton?.isClickable = false
                    }
                    downloadFile = null
                }

                // Resets the state so the next tap downloads from scratch, and makes the button
                // clickable again so the user can retry.
                override fun onError(response: Response<File?>?) {
                    super.onError(response)
                    if(response != null){
                        Logger.d("下载失败：${response.exception.message}" +
                            "\n${response.message()}")
                    }
                    _binding?.downloadProgress?.text = "下载出错，请重试1"
                    _binding?.confirmButton?.isClickable = true
                    isDownLoadSuccess = false
                    downloadFile = null
                }
            })
    }

    /**
     * 安装流程
     */
    private fun initInstallPermission(isInstall:Boolean,file:File){
        // If the app may not install packages yet, the user is sent to the settings screen and
        // nothing is installed now. After returning, a tap on confirm installs the kept file.
        if(!mActivity.packageManager.canRequestPackageInstalls()){
            startInstallPermissionSettingActivity()
        }else{
            if(isInstall){
                InstallUtils.installApk(mActivity,file)
            }
        }
    }

    /**
     * 跳转到安装未知应用权限设置页
     */
    private fun startInstallPermissionSettingActivity() {
        // Builds a package URI from a fixed package name, so the settings screen opens for that
        // package.
        val packageURI: Uri = Uri.parse("package:com.gartenor.febore")
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
        mActivity.startActivity(intent)
    }

    /**
     * Reads the arguments set by newInstance before initView runs. With no arguments, param stays
     * empty and the dialog dismisses itself.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param = it.getString(ARG_PARAM, "")
        }
    }

    companion object {
        /**
         * 默认传参
         */
        private const val ARG_PARAM = "PARAM1"

        /**
         * Stores the upgrade JSON under ARG_PARAM in the arguments bundle, so it is read back in
         * onCreate even after the fragment is recreated.
         */
        @JvmStatic
        fun newInstance(param: String) =
            UpgradeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM, param)
                }
            }
    }

    /**
     * 销毁
     */
    override fun onDestroyView() {
        super.onDestroyView()
        /**
         * 界面销毁
         */
        MyApplication.instance.showMeet = false
        // Cancels the tagged download before the binding is cleared, so no progress or error
        // updates arrive for the destroyed view.
        OkGo.getInstance().cancelTag("downloadFile")
        _binding = null
    }

    /**
     * 事件总线处理
     */
    override fun eventMessageOk(message: EventMessage) {

    }

    /**
     * Left empty; this dialog registers no observers.
     */
    override fun createObserver() {

    }

}
