/*
 * Shows and edits the signed-in user's profile: avatar, nickname, signature, sex, birth date and
 * province-city. initView copies the app-wide userInfo into the view model's observable fields and
 * the bound views. ProxyClick handlers open pickers or start requests, and picker results come
 * back through eventMessageOk, keyed by type strings. Each request's LiveData observer in
 * createObserver writes the confirmed values back into userInfo, saves it with CacheHelper,
 * reassigns the LiveData and posts "update_user_info". Handlers set the view model fields before
 * starting an update and observers read them after success, so a field must not change between the
 * two.
 */
package com.gartenor.febore.ui.view.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.selsavel.tools.utils.JsonHelper
import com.selsavel.tools.utils.LoggerHelper
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.afterTextChanged
import com.gartenor.febore.R
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentUserHomeBinding
import com.gartenor.febore.getAppViewModel
import com.gartenor.febore.helper.AddressHelper
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.helper.ImageUploadHelper
import com.gartenor.febore.helper.TimeHelper
import com.gartenor.febore.helper.cos.CosCloudHelper
import com.gartenor.febore.helper.glide.GlideHelper
import com.gartenor.febore.helper.tuikit.TUIUserHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.profile.UserHomeViewModel
import com.gartenor.febore.ui.view.container.ImageDetailFragment
import com.gartenor.febore.ui.view.dialog.DatePickerFragment
import com.gartenor.febore.ui.view.scan.MineQrCodeFragment
import java.io.File

class UserHomeFragment : BaseFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView. Outside that span it is
     * null, and mBinding throws.
     */
    private var _binding : FragmentUserHomeBinding? = null
    internal val mBinding get() = _binding!!

    /**
     * Created on first access through the injector's factory and scoped to this fragment, so it
     * outlives view recreation.
     */
    internal val mViewModel: UserHomeViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.getUserHomeFactory())
            .get(UserHomeViewModel::class.java)
    }

    companion object {
        @JvmStatic
        fun newInstance(): UserHomeFragment {
            return UserHomeFragment()
        }
    }

    /**
     * These two default avatars are compared by exact string in the sex observer, which swaps one
     * for the other when the chosen sex no longer matches.
     */
    private val girlDefaultAvatar = "https://avatars.example/avatar/icon_girl_avatar.png"
    private val boyDefaultAvatar = "https://avatars.example/avatar/icon_boy_avatar.png"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentUserHomeBinding.inflate(inflater,container,false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The layout's expressions route clicks to ProxyClick and read fields from mViewModel, so
        // both must be set before the first bind.
        mBinding.click = ProxyClick()
        mBinding.viewModel = mViewModel
        initRefreshUserInfo()
        // Saves nickname and signature together. The nickname is trimmed first, so " Tom " is
        // stored and sent as "Tom". Text that is only spaces fails the trimmed check and gets a
        // warning toast instead of a request.
        mBinding.titleView.setOnMenuClickListener {
            val userName = mViewModel.userName.get() as String
            if(userName.isNotEmpty() && StringHelper.isNotEmpty(userName.trim())){
                mViewModel.userName.set(userName.trim())
                mViewModel.updateUserNameAndSign()
            }else{
                showWarnToast("请输入昵称")
            }
        }
        // Only updates the counter, for example "12/60". Nothing in this file stops input past 60
        // characters.
        mBinding.userHomeSign.afterTextChanged {
            mBinding.userHomeSignLength.text = (it.length.toString() + "/60")
        }
    }

    /**
     * Reads userInfo once and does not observe it, so later changes reach this screen only through
     * the handlers below. Each empty field is stored as "" in the view model and shown as a prompt
     * text. The avatar is loaded only when head is non-empty.
     */
    private fun initRefreshUserInfo(){
        val userInfo = getAppViewModel().userInfo.value
        // Logs the whole user record as JSON, including a null one.
        LoggerHelper.getLogger("").json(JsonHelper.beanToJson(userInfo))
        userInfo?.let {
            if (StringHelper.isNotEmpty(it.head)) {
                mViewModel.head.set(it.head)
                GlideHelper.loadWithRoundCorner(mBinding.userHomeAvatar, it.head, AppHelper.dp2px(32))
            } else {
                mViewModel.head.set("")
            }
            mViewModel.userName.set(it.userName)
            mViewModel.sign.set(it.sign)
            if (StringHelper.isNotEmpty(it.sex)) {
                mBinding.userHomeSex.setItemText(it.sex)
                mViewModel.sex.set(it.sex)
            } else {
                mViewModel.sex.set("")
                mBinding.userHomeSex.setItemText("请选择您的性别")
            }
            if (StringHelper.isNotEmpty(it.birth)) {
                mViewModel.birth.set(it.birth)
                mBinding.userHomeBirthday.setItemText(it.birth)
            } else {
                mBinding.userHomeBirthday.setItemText("请选择您的出生日期")
                mViewModel.birth.set("")
            }
            val provinceCity = it.provinceCitys
            // With no province-city, provinceId and cityId are left as they were in the view
            // model.
            if (provinceCity != null){
                mBinding.userHomeAddress.setItemText(provinceCity.provinceName + "-" + provinceCity.cityName)
                mViewModel.provinceId.set(provinceCity.provinceId)
                mViewModel.cityId.set(provinceCity.cityId)
            }else{
                mBinding.userHomeAddress.setItemText("请选择您的所在地")
            }
        }
    }

    override fun createObserver() {
        // The observers are bound to the fragment's own lifecycle, not the view's, so they survive
        // view recreation. The hasObservers guard stops a second createObserver call from adding
        // duplicates that would toast twice.
        if (!mViewModel.updateUserHeadLiveData.hasObservers()) {
            mViewModel.updateUserHeadLiveData.observe(this) {
                // Same pattern in every observer: a null result shows the network error, a failed
                // result shows its server msg, and only success touches userInfo.
                it.getOrNull()?.apply {
                    if (!isFailure()) {
                        // 更新本地缓存数据
                        showSuccessToast("更新成功")
                        getAppViewModel().userInfo.value?.let { userInfo ->
                            val head = mViewModel.head.get()
                            userInfo.head = head
                            TUIUserHelper.updateMineUserAvatar(head)
                            // Starts a follow-up request whose result arrives on
                            // releaseNewsLiveDatas.
                            mViewModel.releaseNewAvatar(head)
                            CacheHelper.setUser(userInfo)
                            getAppViewModel().userInfo.value = userInfo
                            EventBusHelper.postOk("update_user_info")
                        }
                    } else {
                        showWarnToast(msg)
                    }
                } ?: showWarnToast(R.string.net_error)
            }
        }
        if(!mViewModel.releaseNewsLiveDatas.hasObservers()){
            mViewModel.releaseNewsLiveDatas.observe(this) {
                UserHomeFragmentCreateObserverClosure2.invoke(it)
            }
        }
        if(!mViewModel.updateUserSexLiveData.hasObservers()){
            mViewModel.updateUserSexLiveData.observe(this) {
                it.getOrNull()?.apply {
                    if (!isFailure()) {
                        // 更新本地缓存数据
                        getAppViewModel().userInfo.value?.let { userInfo ->
                            userInfo.sex = mViewModel.sex.get()
                            // 更新本地缓存数据
                            CacheHelper.setUser(userInfo)
                            getAppViewModel().userInfo.value = userInfo
                            EventBusHelper.postOk("update_user_info")
                            // Example: the user picks "男" while head equals girlDefaultAvatar.
                            // Head becomes boyDefaultAvatar and updateUserHead runs, and its
                            // observer shows the success toast. That is why only the else branch
                            // toasts here.
                            if(userInfo.sex=="男" && userInfo.head==girlDefaultAvatar){
                                // 修改默认头像
                                mViewModel.head.set(boyDefaultAvatar)
                                mViewModel.updateUserHead()
                                GlideHelper.loadCircleAvatar(mBinding.userHomeAvatar,boyDefaultAvatar)
                            }else if(userInfo.sex=="女" && userInfo.head==boyDefaultAvatar){
                                // 修改默认头像
                                mViewModel.head.set(girlDefaultAvatar)
                                mViewModel.updateUserHead()
                                GlideHelper.loadCircleAvatar(mBinding.userHomeAvatar,girlDefaultAvatar)
                            }else{
                                showSuccessToast("更新成功")
                            }
                        }
                    } else {
                        showWarnToast(msg)
                    }
                } ?: showWarnToast(R.string.net_error)
            }
        }
        if(!mViewModel.updateUserAddressLiveData.hasObservers()){
            mViewModel.updateUserAddressLiveData.observe(this) {
                it.getOrNull()?.apply {
                    if (!isFailure()) {
                        showSuccessToast("更新成功")
                        getAppViewModel().userInfo.value?.let { userInfo ->
                            userInfo.address = mViewModel.provinceName.get().toString() + "-" + mViewModel.cityName.get().toString()
                            userInfo.provinceCitys = ModelResponse.ProvinceCity(mViewModel.provinceId.get(),mViewModel.provinceName.get(),mViewModel.cityId.get(),mViewModel.cityName.get())
                            // 更新本地缓存数据
                            CacheHelper.setUser(userInfo)
                            getAppViewModel().userInfo.value = userInfo
                            EventBusHelper.postOk("update_user_info")
                        }
                    } else {
                        showWarnToast(msg)
                    }
                } ?: showWarnToast(R.string.net_error)
            }
        }
        if(!mViewModel.updateUserNameAndSignLiveData.hasObservers()){
            mViewModel.updateUserNameAndSignLiveData.observe(this) {
                it.getOrNull()?.apply {
                    if (!isFailure()) {
                        showSuccessToast("更新成功")
                        getAppViewModel().userInfo.value?.let { userInfo ->
                            userInfo.userName = mViewModel.userName.get()
                            userInfo.sign = mViewModel.sign.get()
                            // 更新本地缓存数据
                            CacheHelper.setUser(userInfo)
                            getAppViewModel().userInfo.value = userInfo
                            EventBusHelper.postOk("update_user_info")
                        }
                    } else {
                        showWarnToast(msg)
                    }
                } ?: showWarnToast(R.string.net_error)
            }
        }
        if(!mViewModel.updateUserBirthLiveData.hasObservers()){
            mViewModel.updateUserBirthLiveData.observe(this) {
                it.getOrNull()?.apply {
                    if (!isFailure()) {
                        // Unlike the other observers, the toast and the event below are sent even
                        // when userInfo is null.
                        getAppViewModel().userInfo.value?.let { userInfo ->
                            userInfo.birth = mViewModel.birth.get()
                            userInfo.age = mViewModel.age.get()
                            // 更新本地缓存数据
                            CacheHelper.setUser(userInfo)
                            getAppViewModel().userInfo.value = userInfo
                        }
                        showSuccessToast("更新成功")
                        EventBusHelper.postOk("update_user_info")
                    } else {
                        showWarnToast(msg)
                    }
                } ?: showWarnToast(R.string.net_error)
            }
        }

        if(!mViewModel.getProvinceCityLiveData.hasObservers()){
            mViewModel.getProvinceCityLiveData.observe(this) {
                it.getOrNull()?.apply {
                    if (!isFailure()) {
                        // The picker is filled with the fetched province-city data. On selection,
                        // the ids and names are stored before updateUserAddress, because the
                        // address observer reads them after success.
                        AddressHelper.showSelect(mActivity, data) { province, provinceId, city, cityId ->
                            LoggerHelper.dd("province:${province},provinceId:${provinceId},city:${city},cityId:${cityId}")
                            mBinding.userHomeAddress.setItemText("$province-$city")
                            mViewModel.provinceId.set(provinceId)
                            mViewModel.cityId.set(cityId)
                            mViewModel.provinceName.set(province)
                            mViewModel.cityName.set(city)
                            mViewModel.updateUserAddress()
                        }
                    } else {
                        showWarnToast(msg)
                    }
                } ?: showWarnToast(R.string.net_error)
            }
        }
    }

    inner class ProxyClick {
        /**
         * Opens only when head is non-empty, passing a one-element list under "imageUrl".
         */
        fun onShowBigImageClick(){
            getAppViewModel().userInfo.value?.let {
                if(StringHelper.isNotEmpty(it.head)){
                    val dialog = ImageDetailFragment.newInstance()
                    val bundle = Bundle()
                    val urls = arrayListOf<String>()
                    urls.add(it.head)
                    bundle.putStringArrayList("imageUrl", urls)
                    dialog.arguments = bundle
                    dialog.showNow(mActivity.supportFragmentManager,"ImageDetailFragment")
                }
            }
        }

        fun onSelectAvatarClick(){
            // The upload itself happens in eventMessageOk, which handles a local file path
            // arriving as "user_upload_avatar".
            ImageUploadHelper.uploadAvatar(mActivity,UserHomeFragmentProxyClickOnSelectAvatarClickClosure(this@UserHomeFragment))
        }

        fun onSelectBirthdayClick(){
            val datePickerFragment = DatePickerFragment.newInstance()
            // This type string is echoed back as the event type. It must match the
            // "select_user_birthday2" branch in eventMessageOk or the picked date is dropped.
            val bundle = Bundle().also { bundle ->
                bundle.putString("type","select_user_birthday2")
            }
            datePickerFragment.arguments = bundle
            datePickerFragment.showNow(mActivity.supportFragmentManager,"DatePickerFragment")
        }

        fun onSelectSexClick(){
            val sexPrickerFragment = SexPrickerFragment.newInstance()
            // Must match the "select_user_sex2" branch in eventMessageOk.
            val bundle = Bundle().also { bundle ->
                bundle.putString("type","select_user_sex2")
            }
            sexPrickerFragment.arguments = bundle
            sexPrickerFragment.showNow(mActivity.supportFragmentManager,"SexPrickerFragment")
        }

        fun onSelectAddressClick(){
            // Only fetches the list. The picker opens in the getProvinceCityLiveData observer once
            // the data arrives.
            mViewModel.getProvinceCity()
        }

        fun onQrClick(){
            startContainerActivity(MineQrCodeFragment::class.java.canonicalName)
        }
    }

    /**
     * Handles picker and upload results by type. Each branch sets view model fields before
     * starting its update, because the matching observer reads them.
     */
    override fun eventMessageOk(message: EventMessage) {
        when (message.type) {
            "select_user_sex2" -> {
                val sex = message.stringMsg
                mBinding.userHomeSex.setItemText(sex)
                mViewModel.sex.set(sex)
                mViewModel.updateUserSex()
            }
            "select_user_birthday2" -> {
                // time is in epoch milliseconds, and integer division truncates the age. Example:
                // a birth date 20 years and 10 days ago spans about 7315 days. That is over 20 but
                // under 21 years of 365 days, so age is 20.
                val time = message.longMsg
                // 按每年365天计算年龄
                val age = (System.currentTimeMillis() - time)/ 31536000000L
                // Only year and month are stored, for example "1999-03".
                val birthdayNew = TimeHelper.formatTime(time, "yyyy-MM")
                mViewModel.age.set(age.toString())
                mViewModel.birth.set(birthdayNew)
                mViewModel.updateUserBirth()
                // "yyyyMMdd" gives an 8-digit number such as 19990315, which is passed as a Long
                // only if the check accepts it.
                if(StringHelper.isIntNumber(TimeHelper.formatTime(time, "yyyyMMdd"))){
                    TUIUserHelper.updateMineUserInfo( TimeHelper.formatTime(time, "yyyyMMdd").toLong())
                }
                mBinding.userHomeBirthday.setItemText(birthdayNew)
            }
            "user_upload_avatar" -> {
                // The view model and views are only touched on the UI thread, through
                // runOnUiThread, in the callbacks.
                val path = message.stringMsg
                //上传图片
                CosCloudHelper.uploadFileAndCheck(mActivity, path, object : CosCloudHelper.OnUploadListener {
                    override fun onUploadSuccess(url: String) {
                        mActivity.runOnUiThread(Runnable {
                            // head changes only on success, so the head observer saves exactly the
                            // uploaded URL.
                            mViewModel.head.set(url)
                            mViewModel.updateUserHead()
                        })
                    }

                    override fun onUploadError() {
                        mActivity.runOnUiThread(Runnable {
                            showWarnToast("头像上传失败，请重试")
                            // head still holds the previous URL here, so the old avatar replaces
                            // the local preview. The view is touched only if the binding still
                            // exists.
                            val head = mViewModel.head.get()
                            if (!head.isNullOrEmpty()) {
                                _binding?.let { binding -> GlideHelper.loadCircleAvatar(binding.userHomeAvatar, head) }
                            }
                        })
                    }

                    // Progress is ignored, and no progress UI is shown.
                    override fun onUploadProgress(progress: Double) {

                    }
                })
                // The local file is previewed immediately, before the upload started above
                // finishes.
                GlideHelper.loadCircleAvatar(mBinding.userHomeAvatar,File(path))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view be collected. Any later mBinding access throws, which
        // is why the upload error callback goes through _binding.
        _binding = null
    }
}
