/*
 * Shows a bottom comment dialog for a dynamic post or for a reply to a comment, with text input,
 * one optional image and a location label. Launch arguments are read lazily from the fragment's
 * Bundle. Typing, image upload and image removal each re-check whether the send button should
 * show. Sending goes through PlazaCommentViewModel. The observer posts the new comment on the
 * event bus and closes the dialog. The address label is chosen in this order: the ipAddress
 * argument, then the app's current province, then the user's profile province together with a
 * one-shot location lookup that can overwrite it later.
 */
package com.gartenor.febore.ui.view.dynamic

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.selsavel.tools.utils.ClickHelper
import com.selsavel.tools.utils.JsonHelper
import com.selsavel.tools.utils.KeyBoardHelper
import com.selsavel.tools.utils.LoggerHelper
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.engine.ImageSelectHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.afterTextChanged
import com.selsavel.tools.utils.view.setGone
import com.selsavel.tools.utils.view.setVisible
import com.selsavel.tools.weight.dialog.LoadingDialog
import com.gartenor.febore.MyApplication
import com.gartenor.febore.R
import com.gartenor.febore.appViewModel
import com.gartenor.febore.base.BaseDialogFragment
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentDynamicCommentBottomDialogBinding
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.cos.CosCloudHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.dialog.PlazaCommentViewModel
import com.gartenor.febore.weight.CommentView
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.orhanobut.logger.Logger
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DynamicCommentBottomDialog : BaseDialogFragment() {

    /**
     * The binding is set in onCreateView and cleared in onDestroyView, so it exists only while the
     * view does.
     */
    private var _binding: FragmentDynamicCommentBottomDialogBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView; callbacks that can outlive the
     * view check _binding first.
     */
    internal val mBinding get() = _binding!!

    /**
     * Created on first use through the injector factory and scoped to this fragment.
     */
    private val mViewModel: PlazaCommentViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.getPlazaCommentFactory()).get(PlazaCommentViewModel::class.java)
    }

    /**
     * groundId is sent as the target only for top-level comments; replies send commentLastId in
     * its place.
     */
    private val groundId: String by lazy { requireArguments().getString("groundId", "") }

    /**
     * "0" marks a top-level comment, and any other value is sent as a reply.
     */
    private val commonType: String by lazy { requireArguments().getString("commonType", "0") }

    private val commentLastId: String by lazy { requireArguments().getString("commentLastId", "") }

    private val anonymous: String by lazy { requireArguments().getString("anonymous", "0") }

    private val dynamicId: String by lazy { requireArguments().getString("dynamicId", "") }

    private val expansionId: String by lazy { requireArguments().getString("expansionId", "0") }

    private val commonTitle: String by lazy { requireArguments().getString("commonTitle", "") }

    private val targetUid: String by lazy { requireArguments().getString("targetUid", "") }

    private val ipAddress: String by lazy { requireArguments().getString("ipAddress", "") }

    /**
     * Province label sent with the comment; it stays "未知" if no source below supplies one.
     */
    private var address: String = "未知"

    /**
     * URL of the uploaded image, set only after a successful upload and cleared by the delete
     * action; an empty value means no image.
     */
    private var uploadPath: String = ""

    /** 记录到的最小键盘高度 */
    private var minKeyboardHeight: Int = 0

    /** 输入框需要上移的高度 */
    private var keyboardMoveHeight: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDynamicCommentBottomDialogBinding.inflate(inflater, container, false)

        // This changes the host activity's window, not the dialog's, so the activity resizes when
        // the keyboard opens.
        mActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
        showDialog(mBinding.root)

        // 监听EditText
        mBinding.commentView.editText.afterTextChanged {
            isShowSendBtn()
        }

        // Runs on every layout pass, so the translation follows the keyboard as it opens and
        // closes.
        mBinding.commentView.setOnGlobalLayoutListener {
            // 获取键盘高度
            val rect = Rect()
            mBinding.commentView.editText.getWindowVisibleDisplayFrame(rect)
            //获取屏幕的高度
            val height = mBinding.commentView.rootView.height
            val bottom = rect.bottom
            // Keyboard height is the root view height minus the bottom of the visible frame; for
            // example, 2340 - 1500 gives 840.
            val keyboardHeight = mBinding.commentView.rootView.height - rect.bottom
            // Holds the smallest value seen. It starts at 0, so it only drops when the difference
            // is negative.
            minKeyboardHeight = minOf(keyboardHeight, minKeyboardHeight)
            // Heights of 200 or less count as no keyboard. Tracing the example: 840 > 200 and the
            // minimum is 0, so the view moves 840 px.
            keyboardMoveHeight = if (keyboardHeight > 200) keyboardHeight - minKeyboardHeight else 0

            LoggerHelper.getLogger("aa").d(
                "phoneHasNav:${AppHelper.phoneHasNav(mActivity)}" +
                    "\nkeyboardHeight:$keyboardHeight " +
                    "\nNav:${KeyBoardHelper.getNavigationBarHeight(mActivity)}" +
                    "\nmoveHeight:$keyboardMoveHeight " +
                    "\nheight:$height , bottom:$bottom"
            )

            // A negative translation lifts the input view above the keyboard; a zero move puts it
            // back.
            mBinding.commentView.translationY = -keyboardMoveHeight.toFloat()
        }

        if (StringHelper.isNotEmpty(commonTitle)) {
            // A reply shows the target's title in the hint, and a new comment shows a generic
            // prompt.
            mBinding.commentView.editText.hint = "回复${commonTitle}"
        } else {
            mBinding.commentView.editText.hint = "友善评论，做温暖的人"
        }

        mBinding.commentView.setOnClickViewListener(object : CommentView.OnClickViewListener {
            override fun setOnSendClick(content: String?, url: String?) {
                if (ClickHelper.isFastClick()) return

                // The call goes ahead if there is either text or an uploaded image; with neither,
                // only a warning is shown.
                if (StringHelper.isNotEmpty(content) || StringHelper.isNotEmpty(uploadPath)) {
                    if (commonType == "0") { // 评论
                        mViewModel.dynamicComment(
                            anonymous, groundId, commonType, content.toString(),
                            uploadPath, address, commentLastId, expansionId, dynamicId
                        )
                    } else { // 子评论
                        // For replies, commentLastId is passed as both the target and the
                        // last-comment id.
                        mViewModel.dynamicComment(
                            anonymous, commentLastId, commonType, content.toString(),
                            uploadPath, address, commentLastId, expansionId, dynamicId
                        )
                    }
                } else {
                    showWarnToast("评论不能为空")
                }
            }

            override fun setOnAddImageClick() {
                if (ClickHelper.isFastClick()) return

                // 本地相册
                ImageSelectHelper.pictureSelectOneImage(
                    mActivity,
                    DynamicCommentBottomDialogInitViewSetOnAddImageClickClosure3x1(this@DynamicCommentBottomDialog)
                )
            }

            /**
             * 删除已添加图片 上传地址清空
             */
            override fun setOnDeleteImageClick() {
                if (ClickHelper.isFastClick()) return

                // Only the stored URL is cleared here; the send button is then re-checked against
                // the remaining text.
                uploadPath = ""
                isShowSendBtn()
            }

        })

        // 判断是否有 ip地址
        if (StringHelper.isNotEmpty(ipAddress)) {
            // A passed-in IP address always wins, and no location lookup is done.
            address = ipAddress
        } else { // 未知
            // 判断是否有定位权限，没有则申请
            if (StringHelper.isNotEmpty(MyApplication.instance.currentProvince)) {
                address = MyApplication.instance.currentProvince
            } else {
                // The profile province is only a provisional label, because the lookup started
                // below may replace it.
                if (appViewModel.userInfo?.value?.provinceCitys != null) {
                    if (StringHelper.isNotEmpty(
                            appViewModel.userInfo!!.value!!.provinceCitys!!.provinceName
                        )
                    ) {
                        address =
                            appViewModel.userInfo!!.value!!.provinceCitys!!.provinceName
                    }
                }

                if (XXPermissions.isGranted(
                        mActivity, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION
                    )
                ) {
                    // 初始化定位功能
                    initGetAddress()
                } else {
                    // 申请定位权限
                    XXPermissions.with(this)
                        .permission(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)
                        .request { _, all ->
                            // 初始化定位功能
                            initGetAddress()
                        }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        //获取焦点并弹出软键盘
        lifecycleScope.launch {
            // After a 300 ms delay, the edit text is made focusable, takes focus and asks the
            // input method to show the keyboard.
            delay(300)
            mActivity.runOnUiThread {
                mBinding.commentView.editText.isFocusable = true
                mBinding.commentView.editText.isFocusableInTouchMode = true
                mBinding.commentView.editText.requestFocus()
                val inputManager: InputMethodManager =
                    mBinding.commentView.editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(mBinding.commentView.editText, 0)
            }
        }
    }

    override fun createObserver() {
        // This guard registers at most one observer, so one response cannot post the event or
        // dismiss twice.
        if (!mViewModel.dynamicCommentLiveData.hasObservers()) {
            mViewModel.dynamicCommentLiveData.observe(this) {
                // A null result from getOrNull shows the network error toast, and a failed
                // ApiResponse shows its message.
                val response: ApiResponse<ModelResponse.DynamicComment> = it.getOrNull() ?: return@observe showWarnToast(R.string.net_error)

                if (response.isFailure) return@observe showWarnToast(response.msg)

                val data = response.data

                val bundle = Bundle()
                if (data != null) {
                    if (StringHelper.isNotEmpty(uploadPath)) {
                        // The uploaded image URL is copied into the returned comment and also
                        // placed in the bundle separately.
                        data.commentFile = uploadPath
                        bundle.putString("uploadPath", uploadPath)
                    }
                    bundle.putSerializable("data", data)
                }

                showSuccessToast("评论成功")
                // Listeners get the bundle under this key; if data was null, the bundle is empty.
                EventBusHelper.postBundleOk("plaza_comment_send_success", bundle)

                dismiss()
            }
        }
    }

    inner class ProxyClick {
        /**
         * The first tap closes an open keyboard and a second tap closes the dialog. For example,
         * with a 2340 screen and frame bottom 2340 the height is 0, so the dialog is dismissed.
         */
        fun onCancelClick() {
            val decorView = mActivity.window.decorView
            val r = Rect()
            mActivity.window.decorView.getWindowVisibleDisplayFrame(r)
            //获取屏幕的高度
            val screenHeight = decorView.rootView.height

            //计算键盘高度
            val keyboardHeight = screenHeight - r.bottom
            //根据高度判断键盘是否显示
            if (keyboardHeight > 300) {
                KeyBoardHelper.hideInputMethod(mActivity, mBinding.commentView.editText)
            } else {
                dismissDialog(mBinding.root)
            }
        }
    }

    override fun eventMessageOk(message: EventMessage) {

    }

    /**
     * 上传图片
     */
    internal fun upload(path: String) {
        // The loading dialog is shown on the first progress callback and hidden on success or
        // error.
        val loadingDialog = LoadingDialog.getInstance()

        CosCloudHelper.uploadFile(mActivity, path, object : CosCloudHelper.OnUploadListener {
            override fun onUploadProgress(progress: Double) {
                mActivity.runOnUiThread {
                    // Progress fires many times, so the isLoading check keeps the dialog from
                    // being shown again.
                    if (!loadingDialog.isLoading) {
                        loadingDialog.showDialog(mActivity, "上传中...")
                    }
                }
            }

            override fun onUploadSuccess(url: String) {
                mActivity.runOnUiThread {
                    // The URL is stored before the binding check, so a finished upload is kept
                    // even if the view is gone.
                    uploadPath = url
                    Logger.d("path:$path\nuploadPath:$uploadPath")
                    loadingDialog.dismissDialog()
                    // The view may have been destroyed during the upload; UI updates are skipped
                    // in that case.
                    if (_binding == null) return@runOnUiThread

                    mBinding.commentView.setImageUrl(url)
                    isShowSendBtn()
                }
            }

            override fun onUploadError() {
                mActivity.runOnUiThread {
                    loadingDialog.dismissDialog()
                    showWarnToast("上传失败")
                }
            }

        })
    }

    /**
     * 判断是否有输入内容然后决定是否展示 发送 按钮
     */
    private fun isShowSendBtn() {
        // The send button shows when there is text or an uploaded image, and is hidden when both
        // are empty.
        if (StringHelper.isNotEmpty(mBinding.commentView.editText.text.toString()) || StringHelper.isNotEmpty(uploadPath)) {
            mBinding.commentView.commentBtn.setVisible()
        } else {
            mBinding.commentView.commentBtn.setGone()
        }
    }

    /**
     * 获取位置信息
     */
    private fun initGetAddress() {
        val locationManager: TencentLocationManager =
            TencentLocationManager.getInstance(MyApplication.instance)
        // One fresh fix is requested, with results delivered on the main looper so address is
        // written on the UI thread.
        locationManager.requestSingleFreshLocation(null, object : TencentLocationListener {

            /**
             * 定位结果回调
             */
            override fun onLocationChanged(
                location: TencentLocation?,
                error: Int,
                reason: String?
            ) {
                if (location != null) {
                    Logger.json(JsonHelper.beanToJson(location))
                    // An empty province falls back to "未知"; a null location leaves the current
                    // address unchanged.
                    address = if (StringHelper.isNotEmpty(location.province)) location.province else "未知"
                }

                // The listener unregisters itself after the first callback, whether or not a
                // location came back.
                locationManager.removeUpdates(this)
            }

            /**
             * 定位状态变化回调
             */
            override fun onStatusUpdate(name: String?, status: Int, desc: String?) {

            }

        }, Looper.getMainLooper())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, mBinding throws; later upload callbacks rely on the null check against this
        // field.
        _binding = null
    }
}
