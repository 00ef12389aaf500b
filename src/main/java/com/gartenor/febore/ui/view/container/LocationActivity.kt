/*
 * Shows a destination on a Tencent map and lets the user open a navigation dialog for it. The
 * destination latitude, longitude and place text come from the launching intent. setupViews binds
 * the click handler and address text, then makes sure location permission is held before initMap
 * runs. initMap takes the map from the layout's map fragment, centres the camera on the
 * destination with a marker, and starts location updates. The update listener marks the device's
 * first reported fix and then unsubscribes. ProxyClick packs start and destination coordinates
 * into arguments for NavigationBottomDialog.
 */
package com.gartenor.febore.ui.view.container

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle

import com.selsavel.tools.utils.JsonHelper
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.MyApplication
import com.gartenor.febore.R
import com.gartenor.febore.base.BaseActivity
import com.gartenor.febore.databinding.ActivityLocationBinding
import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.ui.view.profile.NavigationBottomDialog
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.orhanobut.logger.Logger
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions

class LocationActivity : BaseActivity() {
    /**
     * Holds the view binding from onCreate until onDestroy; reading mBinding outside that span
     * throws.
     */
    private var _binding: ActivityLocationBinding? = null
    private val mBinding get() = _binding!!

    private lateinit var mTencentMap: TencentMap

    /**
     * Null only when the intent or its extras are missing. An absent key yields 0.0, which initMap
     * treats as having no destination.
     */
    private val mLat: Double? by lazy {
        intent?.extras?.getDouble("lat", 0.0)
    }
    private val mLng: Double? by lazy {
        intent?.extras?.getDouble("lng", 0.0)
    }
    /**
     * A missing poi extra becomes the literal text "null", because toString is applied to the
     * nullable result.
     */
    private val mPoi: String by lazy {
        intent?.extras?.getString("poi").toString()
    }

    private val LOCATION = arrayOf(
        Permission.ACCESS_FINE_LOCATION,
        Permission.ACCESS_COARSE_LOCATION
    )

    private var sLat = 100000.0
    private var sLng = 100000.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityLocationBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun createObserver() {

    }

    override fun setupViews() {
        // Without extras there is nothing to show, so the click handler, address and map are all
        // left unset.
        if (mLat == null || mLng == null) {
            return
        }
        mBinding.click = ProxyClick()
        mBinding.locationAddress.text = mPoi

        // The map is set up at once when both permissions are already held; otherwise it waits for
        // the XXPermissions request callback.
        if (XXPermissions.isGranted(this, LOCATION)) {
            initMap()
        } else {
            XXPermissions.with(this)
                .permission(LOCATION)
                .request { _, _ -> initMap() }
        }

    }

    private fun initMap() {
        val fragment =
            supportFragmentManager.findFragmentById(R.id.fragment_map) as SupportMapFragment
        // This assigns the lateinit map before onMoveCamera or any marker call, since those throw
        // while it is unset.
        mTencentMap = fragment.map
        val locationManager = TencentLocationManager.getInstance(MyApplication.instance)
        // Asks for a fix every 2000 ms, with GPS allowed and tried first and cached results
        // accepted.
        val locationRequest = TencentLocationRequest.create().apply {
            interval = 2000
            requestLevel = 3
            setAllowGPS(true)
            isIndoorLocationMode = true
            locMode = 10
            isGpsFirst = true
            setAllowCache(true);
        }

        if (mLat != 0.0 && mLat != 0.0) {
            // Centres the camera on the destination at the default zoom of 17 and drops a
            // draggable destination marker there.
            mLat?.let { lat ->
                mLng?.let { lng ->
                    onMoveCamera(lat, lng)
                    val latLng = LatLng(lat, lng)
                    val descriptor =
                        BitmapDescriptorFactory.fromBitmap(getBitMap(R.mipmap.icon_map_location))
                    val option = latLng.let {
                        MarkerOptions().position(it).icon(descriptor)
                    }
                    mTencentMap.addMarker(option).isDraggable = true
                }

            }
        }


        val locationListener = object : TencentLocationListener {
            override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
                // A null location is ignored, so updates keep coming until a real fix arrives.
                location?.let {
                    // Each accepted fix is cached through CacheHelper and shown with its own blue
                    // marker.
                    CacheHelper.saveLastLatLng(it.latitude, it.longitude)

                    val latLng = LatLng(it.latitude, it.longitude)
                    val descriptor =
                        BitmapDescriptorFactory.fromBitmap(getBitMap(R.mipmap.icon_mine_location_blue_new))
                    val option = latLng.let {
                        MarkerOptions().position(it).icon(descriptor)
                    }
                    mTencentMap.addMarker(option).isDraggable = true

                    Logger.json(JsonHelper.beanToJson(it))
                    // Unsubscribing after the first fix means each initMap call adds only one
                    // device-position marker.
                    locationManager.removeUpdates(this)
                }
            }

            override fun onStatusUpdate(name: String?, status: Int, desc: String?) {}
        }
        locationManager.requestLocationUpdates(locationRequest, locationListener)

    }

    /**
     * JvmOverloads gives Java callers an overload without zoom, which defaults to 17; tilt and
     * rotation stay at 0.
     */
    @JvmOverloads
    fun onMoveCamera(
        latitude: Double, longitude: Double, zoom: Float = 17f
    ) {
        val cameraPosition = CameraPosition(LatLng(latitude, longitude), zoom, 0f, 0f)
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
        mTencentMap.moveCamera(cameraUpdate)
    }

    override fun eventMessageOk(message: EventMessage) {

    }

    //改变图片大小
    private fun getBitMap(resId: Int): Bitmap? {
        // Scales the decoded resource to exactly 100 by 100 pixels without keeping the aspect
        // ratio: a 200x50 icon gets factors 0.5 and 2.0.
        val bitmap = BitmapFactory.decodeResource(resources, resId)
        val w = bitmap.width
        val h = bitmap.height
        //设置想要的大小
        val newWidth = 100
        val newHeight = 100
        val scaleW = newWidth.toFloat() / w
        val scaleH = newHeight.toFloat() / h
        val matrix = Matrix()
        matrix.postScale(scaleW, scaleH)
        // createBitmap applies the scale matrix with filtering and returns a new bitmap, which the
        // marker descriptors use.
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * Click target bound into the layout. It sends sLat and sLng as the start, and the intent's
     * destination and poi as the target, to NavigationBottomDialog, which showNow displays
     * immediately.
     */
    inner class ProxyClick {
        fun onNavigationClick() {
            val bundle = Bundle()
            bundle.putDouble("slat", sLat)
            bundle.putDouble("slng", sLng)
            bundle.putDouble("lat", mLat!!)
            bundle.putDouble("lng", mLng!!)
            bundle.putString("poi", mPoi)

            NavigationBottomDialog().apply {
                arguments = bundle
                showNow(supportFragmentManager, "NavigationBottomDialog")
            }
        }
    }


}
