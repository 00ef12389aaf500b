/*
 * Walks a new user through a three-step profile setup: sex, birthday and region first, then
 * nickname and signature, then entry to the main screen. Each pick is written into
 * UserHomeViewModel fields and sent to the server right away through one of its update calls.
 * createObserver listens to the matching LiveData and, on success, copies the same field into the
 * app-wide user info, caches it and syncs the chat profile. ProxyClick is bound into the layout as
 * its click handler. Birthday picks come back as an EventMessage, not as a direct callback.
 */
package com.gartenor.febore.ui.view.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.selsavel.tools.utils.LoggerHelper
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.engine.ImageSelectHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.setGone
import com.selsavel.tools.utils.view.setVisible
import com.gartenor.febore.R
import com.gartenor.febore.getAppViewModel
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentUpdateUserInfoBinding
import com.gartenor.febore.helper.AddressHelper
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.helper.TimeHelper
import com.gartenor.febore.helper.cos.CosCloudHelper
import com.gartenor.febore.helper.glide.GlideHelper
import com.gartenor.febore.helper.tuikit.TUIUserHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.profile.UserHomeViewModel
import com.gartenor.febore.ui.view.MainActivity
import com.gartenor.febore.ui.view.dialog.DatePickerFragment

class UpdateUserInfoFragment : BaseFragment() {


    /**
     * Holds the view binding from onCreateView; mBinding unwraps it with !!, so any access before
     * inflation throws.
     */
    private var _binding: FragmentUpdateUserInfoBinding? = null
    /**
     * Scoped to this fragment through the injected factory and created on first use, so initView,
     * the click handlers and the observers all share one instance.
     */
    private val mViewModel: UserHomeViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.userHomeFactory)[UserHomeViewModel::class.java]
    }
    val mBinding: FragmentUpdateUserInfoBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUpdateUserInfoBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
        // Pre-fills the nickname from the app-wide user. initSave2 keeps this name when the field
        // is left blank.
        val userInfo = getAppViewModel().userInfo.value
        if (userInfo != null) {
            if (StringHelper.isNotEmpty(userInfo.userName)) {
                mViewModel.userName.set(userInfo.userName)
                mBinding.etNickname.hint = userInfo.userName
            }
        }
    }

    /**
     * The upload callbacks can arrive off the main thread, so each result is moved onto the UI
     * thread before it touches the view model or views. On success the new URL becomes head, and
     * updateUserHead sends it. The head observer then copies it into the cached user.
     */
    fun initUpload(path: String) {
        CosCloudHelper.uploadFile(mActivity, path, object : CosCloudHelper.OnUploadListener {
            override fun onUploadSuccess(url: String) {
                mActivity.runOnUiThread {
                    mViewModel.head.set(url)
                    mViewModel.updateUserHead()
                }
            }

            // An upload error leaves head unchanged, tells the user and puts the preview back to
            // that head.
            override fun onUploadError() {
                mActivity.runOnUiThread {
                    showWarnToast(R.string.net_error)
                    val binding = _binding
                    if (binding != null && StringHelper.isNotEmpty(mViewModel.head.get())) {
                        GlideHelper.loadCircleAvatar(binding.updateInfoAvatar, mViewModel.head.get())
                    }
                }
            }

            override fun onUploadProgress(progress: Double) {

            }
        })
    }

    /**
     * Bound to the layout's click variable in initView, so the layout calls these methods
     * directly.
     */
    inner class ProxyClick {

        //选择性别
        fun setOnSelectSexClick(type: Int) {
            // Type 1 picks the girl option; any other value picks the boy option.
            if (type == 1) {
                mViewModel.sex.set("女")
                mBinding.ivGirl.setImageResource(R.mipmap.icon_girl_2)
                mBinding.ivBoy.setImageResource(R.mipmap.icon_boy_1)
                mBinding.updateInfoAvatar.setImageResource(R.mipmap.icon_girl_avatar)
                // Replaces head only when it is empty or still the boy default avatar, so an
                // uploaded photo survives a change of sex. The girl default is then sent as a
                // separate head update.
                if (StringHelper.isEmpty(mViewModel.head.get()) || mViewModel.head.get() == "https://cdn.example/avatar/icon_boy_avatar.png") {
                    mViewModel.head.set("https://cdn.example/avatar/icon_girl_avatar.png")
                    mViewModel.updateUserHead()
                }
                mViewModel.updateUserSex()
            } else {
                mViewModel.sex.set("男")
                mBinding.updateInfoAvatar.setImageResource(R.mipmap.icon_boy_avatar)
                mBinding.ivGirl.setImageResource(R.mipmap.icon_girl_1)
                mBinding.ivBoy.setImageResource(R.mipmap.icon_boy_2)
                // Mirrors the girl branch: only an empty head or the girl default is swapped for
                // the boy default.
                if (StringHelper.isEmpty(mViewModel.head.get()) || mViewModel.head.get() == "https://cdn.example/avatar/icon_girl_avatar.png") {
                    mViewModel.head.set("https://cdn.example/avatar/icon_boy_avatar.png")
                    mViewModel.updateUserHead()
                }
                mViewModel.updateUserSex()
            }
            switchBtn()
        }

        //选择生日
        fun setOnSelectDateClick() {
            // The "type" argument must match the case in eventMessageOk, because the picked date
            // comes back as an EventMessage with that type. showNow adds the dialog synchronously.
            DatePickerFragment.newInstance().apply {
                arguments = Bundle().apply {
                    putString("type", "select_user_birthday1")
                }
            }.showNow(mActivity.supportFragmentManager, "DatePickerFragment")
        }

        //选择地址
        fun setOnSelectAddressClick() {
            // Only starts the request. The picker itself is opened by the getProvinceCityLiveData
            // observer once the list arrives.
            mViewModel.getProvinceCity()
        }

        //选择头像
        fun setOnUploadClick() {
            ImageSelectHelper.pictureSelectOneImage(
                mActivity,
                UpdateUserInfoFragmentProxyClickSetOnUploadClickClosure(this@UpdateUserInfoFragment)
            )
        }

        fun setOnNextClick(type: Int) {
            // Values other than 1, 2 and 3 do nothing.
            when (type) {
                1 -> {
                    initSave1()
                }

                2 -> {
                    initSave2()
                }

                3 -> {
                    initSave3()
                }
            }
        }

    }

    //第一步保存
    private fun initSave1() {
        // Checks run in the order sex, birthday, region and stop at the first missing one with its
        // own toast. Nothing is saved here, because each of these fields was already sent when it
        // was picked.
        if (StringHelper.isEmpty(mViewModel.sex.get())) {
            showWarnToast("请选择性别")
            return
        }
        if (StringHelper.isEmpty(mViewModel.birth.get())) {
            showWarnToast("请选择生日")
            return
        }
        if (StringHelper.isEmpty(mViewModel.provinceName.get())) {
            showWarnToast("请选择地区")
            return
        }
        mBinding.linearGroup1.setGone()
        mBinding.linearGroup2.setVisible()
        mBinding.linearGroup3.setGone()
    }

    //第二步保存
    private fun initSave2() {
        // A blank nickname field leaves userName as set in initView, so the existing name is kept.
        val nickname = mBinding.etNickname.text.toString()
        if (StringHelper.isNotEmpty(nickname)) {
            mViewModel.userName.set(nickname)
        }
        val sign = mBinding.etSign.text.toString()
        // The signature is always overwritten, even with an empty string.
        mViewModel.sign.set(sign)
        mBinding.linearGroup1.setGone()
        mBinding.linearGroup2.setGone()
        // Group 3 is shown before the name check, so it stays visible even when the warning below
        // is shown.
        mBinding.linearGroup3.setVisible()
        // Sends the update when the name has non-whitespace text, or when the signature is empty.
        // Example: name "  " with sign "hi" gives false || false and shows the warning; name "  "
        // with sign "" still sends.
        if ((mViewModel.userName.get()!!.isNotEmpty() && StringHelper.isNotEmpty(mViewModel.userName.get()!!.trim())) || StringHelper.isEmpty(sign)) {
            mViewModel.updateUserNameAndSign()
        } else {
            showWarnToast("请输入昵称")
        }
    }

    //第三步保存
    private fun initSave3() {
        // This step opens the main screen as a new user's first (its welcome post) and finishes the
        // host activity, so the user cannot navigate back into this flow.
        startActivity(MainActivity::class.java, Bundle().apply { putBoolean("isNewUser", true) })
        mActivity.finish()
    }

    override fun createObserver() {
        // The hasObservers guards keep a repeated createObserver call from adding a second
        // observer to the same LiveData. Observers are bound to the fragment's lifecycle.
        if (!mViewModel.getProvinceCityLiveData.hasObservers()) {
            mViewModel.getProvinceCityLiveData.observe(this) { result ->
                val response = result.getOrNull()
                // Every observer here uses the same order: a missing result shows the generic
                // network error, a server failure shows the server's message, and only success
                // changes the stored user.
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (response.isFailure()) {
                    showWarnToast(response.msg)
                    return@observe
                }
                val data = response.data
                // The callback writes the picked IDs and names into the view model before calling
                // updateUserAddress. The address observer reads them back from there.
                AddressHelper.showSelect(mActivity, data) { province, provinceId, city, cityId ->
                    LoggerHelper.dd("province:$province,provinceId:$provinceId,city:$city,cityId:$cityId")
                    mBinding.updateInfoAddress.text = "$province-$city"
                    mViewModel.provinceId.set(provinceId)
                    mViewModel.cityId.set(cityId)
                    mViewModel.provinceName.set(province)
                    mViewModel.cityName.set(city)
                    mViewModel.updateUserAddress()
                    switchBtn()
                }
            }
        }
        if (!mViewModel.updateUserHeadLiveData.hasObservers()) {
            mViewModel.updateUserHeadLiveData.observe(this) { result ->
                val response = result.getOrNull()
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (response.isFailure()) {
                    showWarnToast(response.msg)
                    return@observe
                }
                // The new value comes from the view model's head, not from the response. Writing
                // it back into userInfo.value re-notifies app-wide observers, and the cache keeps
                // the change for the next launch.
                val userInfo = getAppViewModel().userInfo.value
                if (userInfo != null) {
                    userInfo.head = mViewModel.head.get()
                    CacheHelper.setUser(userInfo)
                    getAppViewModel().userInfo.value = userInfo
                    TUIUserHelper.updateMineUserInfo()
                }
            }
        }
        if (!mViewModel.updateUserBirthLiveData.hasObservers()) {
            mViewModel.updateUserBirthLiveData.observe(this) { result ->
                val response = result.getOrNull()
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (response.isFailure()) {
                    showWarnToast(response.msg)
                    return@observe
                }
                val userInfo = getAppViewModel().userInfo.value
                if (userInfo != null) {
                    // Birth and age are both taken from the view model, where eventMessageOk set
                    // them before sending.
                    userInfo.birth = mViewModel.birth.get()
                    userInfo.age = mViewModel.age.get()
                    CacheHelper.setUser(userInfo)
                    getAppViewModel().userInfo.value = userInfo
                    TUIUserHelper.updateMineUserInfo()
                }
            }
        }
        if (!mViewModel.updateUserSexLiveData.hasObservers()) {
            mViewModel.updateUserSexLiveData.observe(this) { result ->
                val response = result.getOrNull()
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (response.isFailure()) {
                    showWarnToast(response.msg)
                    return@observe
                }
                val userInfo = getAppViewModel().userInfo.value
                if (userInfo != null) {
                    userInfo.sex = mViewModel.sex.get()
                    CacheHelper.setUser(userInfo)
                    getAppViewModel().userInfo.value = userInfo
                    TUIUserHelper.updateMineUserInfo()
                }
            }
        }
        if (!mViewModel.updateUserAddressLiveData.hasObservers()) {
            mViewModel.updateUserAddressLiveData.observe(this) { result ->
                val response = result.getOrNull()
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (response.isFailure()) {
                    showWarnToast(response.msg)
                    return@observe
                }
                val userInfo = getAppViewModel().userInfo.value
                if (userInfo != null) {
                    // Stored as "province-city", the same format shown in the address field,
                    // together with a ProvinceCity record of both IDs and names.
                    userInfo.address = mViewModel.provinceName.get() + "-" + mViewModel.cityName.get()
                    userInfo.provinceCitys = ModelResponse.ProvinceCity(
                        mViewModel.provinceId.get(),
                        mViewModel.provinceName.get(),
                        mViewModel.cityId.get(),
                        mViewModel.cityName.get()
                    )
                    CacheHelper.setUser(userInfo)
                    getAppViewModel().userInfo.value = userInfo
                    TUIUserHelper.updateMineUserInfo()
                }
            }
        }
        if (!mViewModel.updateUserNameAndSignLiveData.hasObservers()) {
            mViewModel.updateUserNameAndSignLiveData.observe(this) { result ->
                val response = result.getOrNull()
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (response.isFailure()) {
                    showWarnToast(response.msg)
                    return@observe
                }
                val userInfo = getAppViewModel().userInfo.value
                if (userInfo != null) {
                    // Uses the view model's userName, which may be the pre-filled name if the
                    // field was left blank.
                    userInfo.userName = mViewModel.userName.get()
                    userInfo.sign = mViewModel.sign.get()
                    CacheHelper.setUser(userInfo)
                    getAppViewModel().userInfo.value = userInfo
                    TUIUserHelper.updateMineUserInfo()
                }
            }
        }
    }

    /**
     * Receives the date chosen in the picker opened by setOnSelectDateClick, as epoch milliseconds
     * in longMsg.
     */
    override fun eventMessageOk(message: EventMessage) {
        when (message.type) {
            "select_user_birthday1" -> {
                // Whole years are found by dividing elapsed milliseconds by a 365-day year, so
                // leap days are ignored and the result is cut down to a whole number. The trailing
                // 365L makes the product a Long; 31,536,000,000 would overflow Int. Example: 7,300
                // days plus 10 days ago gives 20.
                val age =
                    (System.currentTimeMillis() - message.longMsg) / (1000 * 60 * 60 * 24 * 365L)
                val date = TimeHelper.formatTime(message.longMsg, "yyyy-MM-dd")
                mViewModel.age.set(age.toString())
                mViewModel.birth.set(date)
                mBinding.tvYear.text = TimeHelper.formatTime(message.longMsg, "yyyy")
                mBinding.tvMonth.text = TimeHelper.formatTime(message.longMsg, "MM")
                mBinding.tvDay.text = TimeHelper.formatTime(message.longMsg, "dd")
                // Sent only after age and birth are set, because the birth observer copies both
                // into the cached user.
                mViewModel.updateUserBirth()
                // The isIntNumber check keeps toLong from throwing. A date of 1995-03-07 becomes
                // 19950307 for the chat profile update.
                if (StringHelper.isIntNumber(
                        TimeHelper.formatTime(
                            message.longMsg,
                            "yyyyMMdd"
                        )
                    )
                ) {
                    TUIUserHelper.updateMineUserInfo(
                        TimeHelper.formatTime(
                            message.longMsg,
                            "yyyyMMdd"
                        ).toLong()
                    )
                }
                // Refreshes the Next button, since a birthday may complete step one.
                switchBtn()
            }
        }
    }


    /**
     * Only styles the Next button: blue when sex, birthday and region are all set, grey otherwise.
     * It does not disable the button, so initSave1 still does the validation.
     */
    private fun switchBtn() {
        if (StringHelper.isNotEmpty(mViewModel.sex.get()) && StringHelper.isNotEmpty(mViewModel.birth.get()) && StringHelper.isNotEmpty(
                mViewModel.provinceName.get()
            )
        ) {
            mBinding.stvNext.setBgColor(AppHelper.getColors(R.color.textColorBlue))
            mBinding.stvNext.setTextColor(AppHelper.getColors(R.color.textColorWhite))
        } else {
            mBinding.stvNext.setBgColor(AppHelper.getColors(R.color.theme_color))
            mBinding.stvNext.setTextColor(AppHelper.getColors(R.color.textColorGray))
        }
    }

}
