/*
 * Bottom sheet that offers to start route navigation in one of three map apps, using start and
 * destination values read lazily from its arguments. The layout binding receives a ProxyClick
 * instance whose methods the layout calls. Each map method first checks by package name that the
 * target app is installed, then builds an app-specific URI from the argument values and starts it.
 * If the app is missing, it shows a warning toast instead. Cancel only dismisses the sheet.
 */
package com.gartenor.febore.ui.view.profile

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.R
import com.gartenor.febore.base.BaseBottomDialogFragment
import com.gartenor.febore.databinding.FragmentNavigationBottomDialogBinding
import java.net.URISyntaxException

class NavigationBottomDialog: BaseBottomDialogFragment() {

    private var _binding: FragmentNavigationBottomDialogBinding? = null
    private val mBinding get() = _binding!!

    /**
     * The start and destination coordinates and the destination label come from the argument keys
     * slat, slng, lat, lng and poi. Because they are lazy, each is read on first use, which
     * happens when a map button is tapped.
     */
    private val mSLat: Double? by lazy { arguments?.getDouble("slat") }
    private val mSLng: Double? by lazy { arguments?.getDouble("slng") }
    private val mLat: Double? by lazy { arguments?.getDouble("lat") }
    private val mLng: Double? by lazy { arguments?.getDouble("lng") }
    private val mPoi: String by lazy { arguments?.getString("poi").toString() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentNavigationBottomDialogBinding.inflate(inflater, container, false)

        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Binds the click handler object so the layout's buttons route to the methods below.
        mBinding.click = ProxyClick()
    }

    inner class ProxyClick {
        fun onGaoDeMapClick() {
            initGaoDeMap()
        }
        fun onBaiduMapClick() {
            openBaiDuMap()
        }
        fun onTengXunMapClick() {
            openTengxunMap()
        }
        fun onCancelClick() {
            dismiss()
        }
    }

    private fun initGaoDeMap() {
        try {
            // Intent.getIntent parses the string as an intent URI and can throw
            // URISyntaxException, which the catch below only logs. The start point goes in as
            // slat/slon, and the destination as dlat/dlon plus the dname label.
            val intent = Intent.getIntent("androidamap://route?sourceApplication=${getString(R.string.app_name)}&slat=${mSLat}&slon=${mSLng}&sname=当前位置&dlat=${mLat}&dlon=${mLng}&dname=${mPoi}&dev=0")
            if (isInstallByread("com.autonavi.minimap")) {
                showSuccessToast("高德地图正在启动")
                startActivity(intent)
            } else {
                showWarnToast("请先安装高德地图")
            }
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }
    }

    private fun openTengxunMap() {
        try {
                val uri = Uri.parse("qqmap://map/routeplan?type=drive&to=${mPoi}&tocoord=${mLat},${mLng}&referer=${getString(R.string.app_name)}")
            if (isInstallByread("com.tencent.map")) {
                val intent = Intent()
                intent.data = uri
                startActivity(intent)
            } else {
                showWarnToast("请先安装腾讯地图")
            }
        } catch (e: Exception) {
            // Any exception from building or starting this intent ends in the same not-installed
            // warning.
            showWarnToast("请先安装腾讯地图")
        }

    }

    private fun openBaiDuMap() {
        if (isInstallByread("com.baidu.BaiduMap")) {
            // The origin is formatted as latitude,longitude, so 30.5 and 114.3 give "30.5,114.3".
            // The destination is given only by the poi label, not by coordinates.
            val origin = "${mSLat},${mSLng}"
            val des = mPoi
            val intent = Intent()
            intent.data =
                Uri.parse("baidumap://map/direction?&origin=$origin&destination=$des&mode=driving")
            startActivity(intent)
        } else {
            showWarnToast("请先安装百度地图")
        }
    }

    // Checks whether the given app is installed by asking the PackageManager (visible through the manifest's <queries>)
    private fun isInstallByread(packageName: String): Boolean {
        return try {
            // getPackageInfo throws NameNotFoundException for a package it cannot see, and the
            // catch turns that into false. Flags 0 requests no extra package details.
            requireContext().packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the view hierarchy is not held after the view is destroyed.
        _binding = null
    }

    override fun createObserver() {

    }

    override fun eventMessageOk(message: EventMessage) {

    }
}
