/*
 * Shows a destination on a Tencent map inside a fragment and opens a navigation dialog on click.
 * Destination latitude, longitude and poi are read from the fragment arguments, where -1.0 marks a
 * missing coordinate; initView stops early in that case. Once location permission is granted,
 * initMap puts a new SupportMapFragment into the host activity's container. After that transaction
 * commits, it stores the map, registers this fragment as camera listener and centres on the
 * destination. ProxyClick uses the application's current coordinates as the route start.
 */
package com.gartenor.febore.ui.view.container

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.MyApplication
import com.gartenor.febore.R
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.databinding.FragmentLocationBinding
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.ui.view.profile.NavigationBottomDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.tencent.map.geolocation.TencentLocationRequest
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

class LocationFragment : BaseFragment(), TencentMap.OnCameraChangeListener {
    private var _binding: FragmentLocationBinding? = null
    private val mBinding get() = _binding!!

    /**
     * Null until the runOnCommit block in initMap runs. onMoveCamera dereferences it, so it may
     * only be called after that point.
     */
    private var mTencentMap: TencentMap? = null

    /**
     * requireArguments throws when no arguments were attached, so a Bundle with lat and lng must
     * be set before initView reads this.
     */
    private val mLat: Double by lazy {
        requireArguments().getDouble("lat", -1.0)
    }
    private val mLng: Double by lazy {
        requireArguments().getDouble("lng", -1.0)
    }
    private val mPoi: String by lazy {
        requireArguments().getString("poi").toString()
    }

    private val LOCATION = arrayOf(
        Permission.ACCESS_FINE_LOCATION,
        Permission.ACCESS_COARSE_LOCATION
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLocationBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (mLat == -1.0 || mLng == -1.0) {
            return
        }
        mBinding.click = ProxyClick()
        // Both location permissions are checked here and checked again in initGetMap, which also
        // handles the denied case.
        if (XXPermissions.isGranted(
                mActivity as Context,
                Permission.ACCESS_FINE_LOCATION,
                Permission.ACCESS_COARSE_LOCATION
            )
        ) {
            initShowLocationPoint()
        } else {
            XXPermissions.with(this)
                .permission(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)
                .request { _, _ ->
                    initShowLocationPoint()
                }
        }
        AppHelper.getIpAdd()

    }

    private fun initShowLocationPoint() {
        initGetMap()
    }

    private fun initGetMap() {
        if (XXPermissions.isGranted(mActivity as Context, LOCATION)) {
            initMap()
        } else {
            XXPermissions.with(this)
                .permission(LOCATION)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        initMap()
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        // On denial XXPermissions opens the app's permission settings page for
                        // these permissions, and the map is not created.
                        XXPermissions.startPermissionActivity(mActivity, LOCATION)
                    }
                })
        }
    }

    private fun initMap() {
        // A fresh map fragment is created on each call and replaces whatever sits in
        // tencentMapContainer, through the activity's fragment manager.
        val fragment = SupportMapFragment()
        // commitAllowingStateLoss lets this run even after the activity has saved its state, at
        // the cost of the transaction not being restored.
        mActivity.supportFragmentManager.beginTransaction()
            .replace(R.id.tencentMapContainer, fragment)
            .runOnCommit {
                // The map is read once the transaction has run and the map view exists.
                mTencentMap = fragment.map
                mTencentMap!!.setOnCameraChangeListener(this)

                // The sentinel is checked again so the camera moves only for a real destination,
                // at zoom 17.
                if (mLat != -1.0 && mLng != -1.0) {
                    onMoveCamera(mLat, mLng, 17f)
                }
            }
            .commitAllowingStateLoss()

        val locationRequest = TencentLocationRequest.create().apply {
            interval = 2000
            requestLevel = 3
            setAllowGPS(true)
            isIndoorLocationMode = false
            locMode = 10
            isGpsFirst = true
        }

    }

    private fun onMoveCamera(
        latitude: Double, longitude: Double, zoom: Float
    ) {
        val cameraPosition = CameraPosition(LatLng(latitude, longitude), zoom, 0f, 0f)
        mTencentMap!!.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    override fun createObserver() {

    }

    override fun eventMessageOk(message: EventMessage) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The start point comes from MyApplication's currentLat and currentLon, and the destination
     * from the arguments. The dialog is shown immediately on the activity's fragment manager.
     */
    inner class ProxyClick {
        fun onNavigationClick() {
            val bundle = Bundle()
            bundle.putDouble("slat", MyApplication.instance.currentLat)
            bundle.putDouble("slng", MyApplication.instance.currentLon)
            bundle.putDouble("lat", mLat)
            bundle.putDouble("lng", mLng)
            bundle.putString("poi", mPoi)

            NavigationBottomDialog().apply {
                arguments = bundle
                showNow(this@LocationFragment.mActivity.supportFragmentManager, "NavigationBottomDialog")
            }
        }
    }

    /**
     * This fragment is registered for camera changes in initMap, but camera moves trigger no
     * action here.
     */
    override fun onCameraChange(cameraPosition: CameraPosition?) {

    }

    override fun onCameraChangeFinished(cameraPosition: CameraPosition?) {
    }

    companion object {
        /**
         * Returns a fragment without arguments, so lat and lng must be attached before it is
         * displayed.
         */
        @JvmStatic
        fun newInstance() = LocationFragment()
    }
}
