/*
 * Entry screen for blind boxes: it inflates its binding, requests a value through blindBoxRed in
 * loadDataOnce, and wires its buttons to the create, open, box list and comment screens. Two
 * LiveData observers drive the UI. The blindBoxRed result switches the notification icon and loads
 * a banner ad. The seesLook result opens the box dialog. To open a box, a dialog is shown whose
 * watch-ad button plays a video ad, and closing that ad calls seesLook. A
 * REFRESH_BOX_COMMENT_POINT event repeats the blindBoxRed request.
 */
package com.gartenor.febore.ui.view.friendship.blind

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.R
import com.gartenor.febore.ad.show.BannerAdHelper
import com.gartenor.febore.ad.show.VideoAdHelper
import com.gartenor.febore.appViewModel
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.databinding.FragmentBlindBoxHomeBinding
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.blind.BlindBoxViewModel

class BlindBoxHomeFragment : BaseFragment() {

    private var _binding: FragmentBlindBoxHomeBinding? = null
    /**
     * Valid only between onCreateView and onDestroy; reading it after _binding is cleared throws a
     * NullPointerException.
     */
    private val mBinding get() = _binding!!
    /**
     * Built on first access with the injector factory and scoped to this fragment.
     */
    private val mViewModel by lazy  {
        ViewModelProvider(this, InjectorProvider.blindBoxFactory)[BlindBoxViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setStatusBarLightMode()
        _binding = FragmentBlindBoxHomeBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun loadDataOnce() {
        mViewModel.blindBoxRed()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
    }

    override fun createObserver() {
        // The hasObservers guard keeps a repeated createObserver call from adding a second
        // observer, which would show each toast or dialog twice.
        if (!mViewModel.seesLookLiveData.hasObservers()) {
            mViewModel.seesLookLiveData.observe(this) { result ->
                val resultData = result.getOrNull()

                // A null here means the Result holds an exception, such as a network error; a
                // failure reported by the server is handled next, using its own message.
                if (resultData == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }

                if (resultData.isFailure()) {
                    showWarnToast(resultData.msg)
                } else {
                    // Opened with "1", while onGetBoxClick opens the same dialog with "".
                    OpenBoxFragment.newInstance("1").showNow(mActivity.supportFragmentManager, "OpenBoxFragment")
                }
            }
        }

        if (!mViewModel.blindBoxRedLiveData.hasObservers()) {
            mViewModel.blindBoxRedLiveData.observe(this) { result ->
                val resultData = result.getOrNull()

                if (resultData == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }

                if (resultData.isFailure()) {
                    showWarnToast(resultData.msg)
                } else {
                    val data = resultData.data
                    // The banner reloads on every successful response, including each refresh
                    // triggered by the event bus.
                    initShowAd()

                    // For example, "3" shows the icon with the dot, while "" or "0" shows the
                    // plain icon.
                    if (StringHelper.isNotEmpty(data) && data != "0") {
                        mBinding.boxHomeNotification.setImageResource(R.mipmap.icon_box_notification_point)
                    } else {
                        mBinding.boxHomeNotification.setImageResource(R.mipmap.icon_box_notification)
                    }
                }
            }
        }
    }

    private fun initShowAd() {
        // 加载并显示Banner广告
        if (AppHelper.isShowAd()) {
            // The container is resized to wrap_content only when ads are enabled; otherwise it
            // keeps its layout size.
            val layoutParams = mBinding.blindAdContainer.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mBinding.blindAdContainer.layoutParams = layoutParams

            BannerAdHelper.loadBannerAd1(requireActivity(), mBinding.blindAdContainer)
        }
    }

    inner class ProxyClick {
        fun onCreateBoxClick() {
            val userInfoLiveData = appViewModel.userInfo.value
            // Posting is blocked when user info is not loaded, when prohibitBlindBox is empty, or
            // when it is "1"; only some other non-empty value, such as "0", lets the user through.
            if (userInfoLiveData == null || !StringHelper.isNotEmpty(userInfoLiveData.prohibitBlindBox)
                || userInfoLiveData.prohibitBlindBox == "1") {
                showWarnToast("发布权限已被限制")
                return
            }
            Bundle().let {
                // CreateBlindFragment receives both parameters as empty strings.
                it.putString("ARG_PARAM1", "")
                it.putString("ARG_PARAM2", "")
                startContainerActivity(CreateBlindFragment::class.java.canonicalName, it)
            }

        }

        fun onGetBoxClick() {
            val openBox = OpenBoxFragment.newInstance("")
            // Only this path attaches the watch-ad listener, so the dialog opened with "1" has no
            // listener set.
            openBox.setOnItemClickListener(object : OpenBoxFragment.OnItemClickListener {
                override fun setOnWatchAdClick() {
                    showVideoSayHello()
                }
            })
            openBox.showNow(mActivity.supportFragmentManager, "OpenBoxFragment")
        }

        fun onBoxHomeClick() {
            startContainerActivity(BoxHomeFragment::class.java.canonicalName)
        }

        fun onBoxCommentClick() {
            startContainerActivity(BoxLeavingFragment::class.java.canonicalName)
        }
    }

    override fun eventMessageOk(message: EventMessage) {
        if (message.type == "REFRESH_BOX_COMMENT_POINT") {
            loadDataOnce()
        }
    }

    internal fun showVideoSayHello() {
        VideoAdHelper.showVideoAd(mActivity, 1, object : VideoAdHelper.OnVideoAdListener {
            // seesLook is requested on every close, whatever the values of isSuccess, price and
            // types; an ad error does nothing.
            override fun setOnAdClose(isSuccess: Boolean, price: Double, types: Int) {
                mViewModel.seesLook()
            }

            override fun setOnAdError() {}

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding releases the view hierarchy, and afterwards mBinding must not be
        // read.
        _binding = null
    }
}
