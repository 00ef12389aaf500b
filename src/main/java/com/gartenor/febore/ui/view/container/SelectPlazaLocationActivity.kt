/*
 * Lets the user pick a place on a Tencent map and send back its title. The camera is first centred
 * on the app-wide coordinates, or else the cached last position, and then on a one-shot location
 * fix. The camera target is reverse-geocoded into nearby POIs in listPoint, which the adapter
 * shows; a keyword search replaces that list instead. A tapped row gets status 1 and moves the
 * camera, and isClickPoint makes the next camera-finished callback skip one reverse geocode so the
 * list is kept. initMap must run before anything touches mTencentMap.
 */
package com.gartenor.febore.ui.view.container

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.afterTextChanged
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.MyApplication
import com.gartenor.febore.R
import com.gartenor.febore.adapter.container.MapAddressAdapter
import com.gartenor.febore.base.BaseActivity
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.ActivitySelectPlazaLocationBinding
import com.gartenor.febore.helper.CacheHelper
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.tencent.lbssearch.TencentSearch
import com.tencent.lbssearch.httpresponse.BaseObject
import com.tencent.lbssearch.httpresponse.HttpResponseListener
import com.tencent.lbssearch.httpresponse.Poi
import com.tencent.lbssearch.`object`.param.Geo2AddressParam
import com.tencent.lbssearch.`object`.param.SearchParam
import com.tencent.lbssearch.`object`.result.Geo2AddressResultObject
import com.tencent.lbssearch.`object`.result.SearchResultObject
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

/**
 * 广场选择地图地址
 */
class SelectPlazaLocationActivity : BaseActivity(), TencentMap.OnCameraChangeListener {

    /**
     * Set in onCreate and cleared in onDestroy; reading mBinding outside that span throws a
     * NullPointerException.
     */
    private var _binding: ActivitySelectPlazaLocationBinding? = null
    private val mBinding get() = _binding!!

    /**
     * Assigned only in initMap, so camera moves or row taps before then throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mTencentMap: TencentMap

    // 定位点列表
    private val listPoint = arrayListOf<ModelResponse.PoiSearchItem>()
    /**
     * Set to true just before a programmatic camera move; onCameraChangeFinished reads it and
     * resets it, so exactly one reverse geocode is skipped.
     */
    private var isClickPoint = false
    /**
     * The last tapped row. Both result handlers compare against it to re-mark a returned POI with
     * status 1.
     */
    private var mPoiSearchItem: ModelResponse.PoiSearchItem? = null

    /**
     * The first non-null fix. It supplies the first list row and is the target of the locate
     * button.
     */
    private var mTencentLocation: TencentLocation? = null

    /**
     * Lazy, but it wraps the same listPoint instance, so the callbacks' changes show up after
     * notifyDataSetChanged.
     */
    private val mAdapter: MapAddressAdapter by lazy {
        MapAddressAdapter(listPoint)
    }

    /**
     * Updated on every finished camera change, so tap and search moves keep the user's zoom
     * instead of resetting to 17.
     */
    private var currentZoom: Float = 17f
    /**
     * currentCity is the search region and stays empty until a fix arrives.
     */
    private var currentProvince: String = ""
    private var currentCity: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivitySelectPlazaLocationBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun setupViews() {
        mBinding.click = ProxyClick()
        mBinding.recyclerView.init(LinearLayoutManager(this), mAdapter)
        mAdapter.setOnItemClickListener(object : MapAddressAdapter.OnItemClickListener {
            override fun setOnItemClick(position: Int, bean: ModelResponse.PoiSearchItem) {
                // Keeps a single selection. For example, with row 2 at status 1, tapping row 0
                // clears row 2 and leaves only row 0 at 1.
                for (data in listPoint) {
                    data.status = 0
                }
                bean.status = 1
                mPoiSearchItem = bean
                mAdapter.notifyDataSetChanged()
                // Set before moveCamera so the finished callback does not rebuild the list around
                // the new centre.
                isClickPoint = true
                val update: CameraUpdate = CameraUpdateFactory.newCameraPosition(
                    CameraPosition(
                        LatLng(bean.lat, bean.lon),
                        currentZoom,
                        0f, 0f
                    )
                )
                mTencentMap.moveCamera(update)
            }
        })

        if (XXPermissions.isGranted(
                this,
                Permission.ACCESS_FINE_LOCATION,
                Permission.ACCESS_COARSE_LOCATION
            )
        ) {
            initMap()
        } else {
            // The request callback ignores which permissions were granted and calls initMap either
            // way.
            XXPermissions.with(this)
                .permission(
                    Permission.ACCESS_FINE_LOCATION,
                    Permission.ACCESS_COARSE_LOCATION,
                )
                .request { _, _ ->
                    initMap()
                }
        }

        val mapSearchEt = mBinding.mapSearchEt
        // Blank text is ignored, so clearing the field keeps the last result list.
        mapSearchEt.afterTextChanged { s ->
            if (StringHelper.isNotEmpty(s)) {
                onPoiSearch(s)
            }
        }
    }

    private fun initMap() {
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_map) as SupportMapFragment
        mTencentMap = mapFragment.map!!
        initMapMoveListener()

        // 定位
        val locationManager = TencentLocationManager.getInstance(MyApplication.instance)
        val request: TencentLocationRequest = TencentLocationRequest.create()
        // 30 minutes is 1,800,000 ms. The listener unregisters itself after the first fix anyway.
        request.interval = 30 * 60 * 1000L // 位置刷新间隔
        // 设定定位级别
        request.requestLevel = 3
        request.isAllowGPS = true
        request.indoorLocationMode = true
        request.locMode = 10 // 定位模式
        request.isGpsFirst = true //设置GPS优先

        // If either coordinate equals 0.0 it counts as unknown, and the code falls through to the
        // cached pair. If both sources are unknown the camera stays put until a fix arrives.
        if (MyApplication.instance.currentLat != 0.0 && MyApplication.instance.currentLon != 0.0) {
            onMoveCamera(MyApplication.instance.currentLat, MyApplication.instance.currentLon)
        } else {
            val lastUserLatitude = CacheHelper.getLastLat()
            val lastUserLongitude = CacheHelper.getLastLng()
            if (lastUserLatitude != 0.0 && lastUserLongitude != 0.0) {
                onMoveCamera(lastUserLatitude, lastUserLongitude)
            }
        }

        locationManager.requestLocationUpdates(
            request,
            object : TencentLocationListener {
                override fun onLocationChanged(
                    location: TencentLocation?,
                    error: Int,
                    reason: String?
                ) {
                    // Null locations are ignored, and updates keep arriving until a non-null one
                    // comes.
                    location?.let { loc ->
                        mTencentLocation = loc
                        currentCity = loc.city
                        currentProvince = loc.province
                        // Saving here feeds the cached fallback that initMap reads the next time.
                        CacheHelper.saveLastLatLng(loc.latitude, loc.longitude)
                        onMoveCamera(loc.latitude, loc.longitude)
                        // Removing the listener after the first fix makes this a one-shot location
                        // request.
                        locationManager.removeUpdates(this)
                    }
                }

                override fun onStatusUpdate(name: String?, status: Int, desc: String?) {

                }
            })
    }

    private fun initMapMoveListener() {
        mTencentMap.setOnCameraChangeListener(this)
    }

    /**
     * 定位到  默认缩放级别
     */
    fun onMoveCamera(latitude: Double, longitude: Double) {
        // Always uses zoom 17, whatever the current zoom is.
        onMoveCamera(latitude, longitude, 17f)
    }

    /**
     * 定位到  带缩放级别
     */
    fun onMoveCamera(latitude: Double, longitude: Double, zoom: Float) {
        val update: CameraUpdate = CameraUpdateFactory.newCameraPosition(
            CameraPosition(
                LatLng(latitude, longitude),
                zoom,
                0f, 0f
            )
        )
        mTencentMap.moveCamera(update)
        // This overload always refreshes the list from the new position.
        initAddressReGeoCoder(latitude, longitude)
    }

    /**
     * 定位到  带缩放级别
     */
    fun onMoveCamera(latitude: Double, longitude: Double, zoom: Float, isSearch: Boolean) {
        val update: CameraUpdate = CameraUpdateFactory.newCameraPosition(
            CameraPosition(
                LatLng(latitude, longitude),
                zoom,
                0f, 0f
            )
        )
        mTencentMap.moveCamera(update)
        // Search passes false so its keyword results are not replaced by nearby POIs.
        if (isSearch) {
            initAddressReGeoCoder(latitude, longitude)
        }
    }

    /**
     * 获取坐标点的地址信息
     */
    private fun initAddressReGeoCoder(latitude: Double, longitude: Double) {
        val location = LatLng(latitude, longitude)
        // A new TencentSearch is made per call; every success callback clears and refills the
        // shared listPoint.
        val search = TencentSearch(this)
        //创建请求参数，location 为坐标点
        val param = Geo2AddressParam(location).getPoi(true)
            .setPoiOptions(Geo2AddressParam.PoiOptions().setRadius(2000).setPolicy(1))
        search.geo2address(
            param, object :
                HttpResponseListener<BaseObject?>() {
                override fun onSuccess(statusCode: Int, result: BaseObject?) {
                    if (result == null) {
                        return
                    }
                    // Casts on the assumption that geo2address delivers a Geo2AddressResultObject.
                    val obj: Geo2AddressResultObject = result as Geo2AddressResultObject
                    listPoint.clear()
                    val pois: List<Poi> = obj.result.pois
                    // The device fix becomes the first row, with the city as title and the
                    // province as address, and status 0. It is added only when a fix exists.
                    mTencentLocation?.let { loc ->
                        currentProvince = loc.province
                        listPoint.add(
                            ModelResponse.PoiSearchItem(
                                loc.latitude, loc.longitude,
                                currentCity, currentProvince, 0
                            )
                        )
                    }
                    mAdapter.notifyDataSetChanged()
                    for (data in pois) {
                        val point: ModelResponse.PoiSearchItem
                        // Keeps a selection across a refresh. If tapped POI A comes back with the
                        // same title and exactly equal latitude and longitude, it gets status 1
                        // again so Send still finds it.
                        if (mPoiSearchItem != null && mPoiSearchItem?.title == data.title && mPoiSearchItem?.lat == data.latLng.latitude
                            && mPoiSearchItem?.lon == data.latLng.longitude
                        ) {
                            point = ModelResponse.PoiSearchItem(
                                data.latLng.latitude,
                                data.latLng.longitude,
                                data.title,
                                data.address,
                                1
                            )
                            listPoint.add(point)
                            mAdapter.notifyDataSetChanged()
                        } else {
                            point = ModelResponse.PoiSearchItem(
                                data.latLng.latitude,
                                data.latLng.longitude,
                                data.title,
                                data.address,
                                0
                            )
                            listPoint.add(point)
                            mAdapter.notifyDataSetChanged()
                        }

                    }
                }

                // Errors are dropped and the list keeps its earlier content.
                override fun onFailure(statusCode: Int, responseString: String, throwable: Throwable) {
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * Empty: this activity registers no observers.
     */
    override fun createObserver() {

    }

    /**
     * Only the end of a move matters, so intermediate camera changes are ignored.
     */
    override fun onCameraChange(cameraPosition: CameraPosition?) {

    }

    override fun onCameraChangeFinished(cameraPosition: CameraPosition?) {
        cameraPosition?.let {
            // The zoom is kept even when the geocode is skipped, so later tap and search moves
            // reuse it.
            currentZoom = cameraPosition.zoom
            val target = cameraPosition.target
            val lat = target.latitude
            val lng = target.longitude
            // A finished user drag triggers a reverse geocode at the new centre; a move flagged by
            // a tap or a search skips one.
            if (!isClickPoint) {
                initAddressReGeoCoder(lat, lng)
            }
            isClickPoint = false
        }
    }

    /**
     * Assigned to the binding's click variable so the layout can call these handlers.
     */
    inner class ProxyClick {

        /**
         * With a fix it recentres at zoom 17 and refreshes the list. Without one it runs initMap
         * again, which registers another one-shot listener.
         */
        fun onGetLocationClick() {
            mTencentLocation?.let { loc ->
                onMoveCamera(loc.latitude, loc.longitude)
            } ?: run {
                if (XXPermissions.isGranted(
                        this@SelectPlazaLocationActivity,
                        Permission.ACCESS_FINE_LOCATION,
                        Permission.ACCESS_COARSE_LOCATION
                    )
                ) {
                    initMap()
                } else {
                    XXPermissions.with(this@SelectPlazaLocationActivity)
                        .permission(
                            Permission.ACCESS_FINE_LOCATION,
                            Permission.ACCESS_COARSE_LOCATION,
                        )
                        .request { _, _ ->
                            initMap()
                        }
                }
            }
        }

        fun onCancelClick() {
            finish()
        }

        fun onSendClick() {
            // Takes the first row with status 1; tapping keeps at most one.
            val selectPoint = listPoint.find {
                it.status == 1
            }
            selectPoint?.let {
                // Only the title is posted, under the key "plaza_select_map_address_point";
                // coordinates and address are not sent.
                EventBusHelper.postStringOk("plaza_select_map_address_point", selectPoint.title)
                finish()
            } ?: run {
                // Shown when nothing is selected. This includes a fresh list that has only
                // status-0 rows.
                showWarnToast("请选择位置")
            }
        }
    }

    /**
     * 进行POI搜索，返回搜索结果
     */
    private fun onPoiSearch(keyWord: String) {
        val search = TencentSearch(this)
        // The search region is currentCity with autoExtend enabled.
        val region: SearchParam.Region =
            SearchParam.Region(currentCity).autoExtend(true)

        val param = SearchParam(keyWord, region)
        search.search(param, object :
                HttpResponseListener<BaseObject?>() {
                override fun onSuccess(statusCode: Int, result: BaseObject?) {
                    if (result == null) {
                        return
                    }
                    val obj: SearchResultObject = result as SearchResultObject
                    val data: MutableList<SearchResultObject.SearchResultData?>? = obj.data
                    // A null data list leaves listPoint unchanged.
                    data?.let {
                        if (data.size > 0) {
                            // Flags the move so the camera-finished callback does not overwrite
                            // the search results. The camera jumps to the first result at the
                            // current zoom.
                            isClickPoint = true
                            onMoveCamera(
                                data[0]!!.latLng.latitude,
                                data[0]!!.latLng.longitude, currentZoom, false
                            )
                        }
                        // Cleared after the move; the first result is not selected automatically.
                        listPoint.clear()
                        mAdapter.notifyDataSetChanged()
                        for (data1 in data) {
                            // Null entries in the result data are skipped.
                            data1?.let { poi ->
                                val point: ModelResponse.PoiSearchItem
                                // Same re-marking rule as in the reverse geocode: title, latitude
                                // and longitude must all equal the last tapped row.
                                if (mPoiSearchItem != null && mPoiSearchItem?.title == poi.title && mPoiSearchItem?.lat == poi.latLng.latitude
                                    && mPoiSearchItem?.lon == poi.latLng.longitude
                                ) {
                                    point = ModelResponse.PoiSearchItem(
                                        poi.latLng.latitude,
                                        poi.latLng.longitude,
                                        poi.title,
                                        poi.address,
                                        1
                                    )
                                    listPoint.add(point)
                                    mAdapter.notifyDataSetChanged()
                                } else {
                                    point = ModelResponse.PoiSearchItem(
                                        poi.latLng.latitude,
                                        poi.latLng.longitude,
                                        poi.title,
                                        poi.address,
                                        0
                                    )

                                    listPoint.add(point)
                                    mAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }

                // Search failures are ignored and the previous list stays.
                override fun onFailure(statusCode: Int, responseString: String, throwable: Throwable) {
                }
            })
    }

    /**
     * Empty, so event-bus messages do not affect this screen.
     */
    override fun eventMessageOk(message: EventMessage) {

    }
}
