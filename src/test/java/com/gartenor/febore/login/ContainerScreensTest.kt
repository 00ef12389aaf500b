/*
 * Opens the location, image-viewer and audio screens with the same arguments their callers pass
 * and checks what each shows or starts. Before every test the @Before method starts the IP-region
 * server and grants both location permissions. Map checks read the camera position and screen
 * markers of the activity's single SupportMapFragment; the navigation tests click through to
 * NavigationBottomDialog and read either its arguments or the intent it fires. The IP-table test
 * points the lookup at an empty table through a system property and clears it in finally, so the
 * other tests do not see it.
 */
package com.gartenor.febore.login

import com.gartenor.febore.TestSupport
import android.Manifest
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.gartenor.febore.MyApplication
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.ui.view.container.AudioPlayFragment
import com.gartenor.febore.ui.view.container.ImageDetailFragment
import com.gartenor.febore.ui.view.container.LocationActivity
import com.gartenor.febore.ui.view.container.LocationFragment
import com.luck.picture.lib.photoview.PhotoView
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment
import iplookup.IpRegionServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The location pages (map stand-in), the image viewer and the audio page, opened as the app opens them. */
@RunWith(RobolectricTestRunner::class)
class ContainerScreensTest {

    @Before
    fun grantLocation() {
        IpRegionServer.start() // LocationFragment's IP lookup
        // Both location permissions are granted before any screen opens, so the screens run as if
        // the user had already allowed them.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * single() fails the test unless exactly one SupportMapFragment is attached to the activity.
     */
    private fun map(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<SupportMapFragment>().single().map

    @Test
    fun favouriteLocationShowsThePlaceAndOffersNavigation() {
        // FavoriteFragment's setOnShowLocation: startContainerActivity(LocationFragment, lat/lng/title/poi)
        val bundle = Bundle().apply {
            // These keys must match the argument names the location screen reads.
            putDouble("lat", 39.9087); putDouble("lng", 116.3975); putString("title", "东城区"); putString("poi", "天安门")
        }
        val activity = TestSupport.open(LocationFragment::class.java, bundle)
        TestSupport.waitFor { activity.supportFragmentManager.fragments.any { it is SupportMapFragment } }
        val camera = map(activity).cameraPosition
        // The camera must be centred on the passed coordinates to within 1e-9 degrees, at zoom 17.
        assertEquals(39.9087, camera.target.latitude, 1e-9)
        assertEquals(116.3975, camera.target.longitude, 1e-9)
        assertEquals(17f, camera.zoom)

        TestSupport.pause()
        activity.findViewById<View>(R.id.location_navigation).performClick()
        TestSupport.waitFor { activity.supportFragmentManager.findFragmentByTag("NavigationBottomDialog") != null }
        val navigation = activity.supportFragmentManager.findFragmentByTag("NavigationBottomDialog")!!
        // The dialog receives the place's poi and lng as arguments, so the test checks them
        // without any map app being started.
        assertEquals("天安门", navigation.requireArguments().getString("poi"))
        assertEquals(116.3975, navigation.requireArguments().getDouble("lng"), 1e-9)
    }

    @Test
    fun navigationStartsTheInstalledMapApp() {
        // A package is installed in the shadow package manager so the navigation dialog has an
        // installed map app whose entry can be tapped.
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.autonavi.minimap" })
        val activity = TestSupport.open(LocationFragment::class.java, Bundle().apply {
            putDouble("lat", 39.9087); putDouble("lng", 116.3975); putString("poi", "天安门")
        })
        TestSupport.pause()
        activity.findViewById<View>(R.id.location_navigation).performClick()
        // A lambda, because the dialog and its view appear only after the click and must be looked
        // up again on each poll; the dialog root's first child is the entry tapped next.
        val gaoDe = { (activity.supportFragmentManager.findFragmentByTag("NavigationBottomDialog")?.view as ViewGroup?)?.getChildAt(0) }
        TestSupport.waitFor { gaoDe()?.hasOnClickListeners() == true } // its binding has run
        gaoDe()!!.performClick() // 高德地图
        // The started intent's data URI must have the androidamap scheme; if nothing was started,
        // the chain yields null and the assertion fails.
        assertEquals("androidamap", shadowOf(activity).nextStartedActivity?.data?.scheme)
    }

    @Test
    fun locationActivityMarksThePlaceAndThisDevice() {
        TencentLocationManager.setUserAgreePrivacy(true) // as MainActivity's setAgreeMapAgreement does
        val intent = Intent(RuntimeEnvironment.getApplication(), LocationActivity::class.java)
            .putExtra("lat", 31.2304).putExtra("lng", 121.4737).putExtra("poi", "外滩")
        // LocationActivity is built directly from an intent carrying lat, lng and poi extras, not
        // through TestSupport.open.
        val activity = Robolectric.buildActivity(LocationActivity::class.java, intent).setup().get()
        val map = map(activity)
        // Two markers are expected: index 0 at the passed place and index 1 at the device's last
        // cached position.
        TestSupport.waitFor { map.mapScreenMarkers.size == 2 }
        assertEquals("外滩", activity.findViewById<android.widget.TextView>(R.id.location_address).text.toString())
        assertEquals(31.2304, map.cameraPosition.target.latitude, 1e-9)
        assertEquals(31.2304, map.mapScreenMarkers[0].position.latitude, 1e-9)
        assertEquals(CacheHelper.getLastLat(), map.mapScreenMarkers[1].position.latitude, 1e-9) // this device, where it was located
    }

    @Test
    fun audioPageOpensWhenTheVoiceCannotBeLoaded() {
        // CollectionFileFragment's onOpenClick for an mp3 whose link no longer loads: MediaPlayer.create gives null
        val activity = TestSupport.open(AudioPlayFragment::class.java, Bundle().apply {
            putString("audioUrl", "http://127.0.0.1/gone.mp3"); putString("audioName", "gone.mp3")
        })
        activity.findViewById<View>(R.id.audio_play_btn).performClick() // nothing to play; the page stays
        // The test passes as long as the tap on play does not finish the activity.
        assertEquals(false, activity.isFinishing)
    }

    @Test
    fun imageDetailShowsTheImagesFromTheTappedOneAndSavesIt() {
        val dir = File(System.getProperty("java.io.tmpdir"), "febore-images").apply { mkdirs() }
        val urls = listOf(60 to 40, 30 to 90).mapIndexed { i, (w, h) ->
            val file = File(dir, "photo$i.png")
            file.outputStream().use { Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            "file://" + file.absolutePath
        }
        // A bare FragmentActivity hosts the dialog; showNow commits it synchronously, so its view
        // exists when the call returns.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // as the favourites list opens a tapped picture: the list of urls and the index tapped
        val fragment = ImageDetailFragment.newInstance()
        // currentIndex 1 names the second URL, so the pager must open on item 1 rather than item
        // 0.
        fragment.arguments = Bundle().apply { putStringArrayList("imageUrl", ArrayList(urls)); putInt("currentIndex", 1) }
        fragment.showNow(host.supportFragmentManager, "ImageDetailFragment")
        val root = (fragment as DialogFragment).requireView()
        val pager = root.findViewById<ViewPager2>(R.id.viewpager)
        // The wait needs both the pager on item 1 and at least one PhotoView holding a drawable,
        // meaning an image was actually decoded.
        TestSupport.waitFor { pager.currentItem == 1 && TestSupport.views(pager).filterIsInstance<PhotoView>().any { it.drawable != null } }
        // With two images, the page indicator must be visible.
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.viewPagerIndicator).visibility)

        root.findViewById<View>(R.id.imageDownloadBtn).performClick()
        // Saving is judged only by the toast text.
        TestSupport.waitFor { TestSupport.lastToast() == "保存成功" }
    }

    @Test
    fun lookupOfAnAddressOutsideTheTableKeepsTheKnownPlace() {
        // a region table without this device's address: the lookup answers status 375 and no result
        val table = File.createTempFile("ip-table", ".csv").apply { writeText("# no rows\n"); deleteOnExit() }
        // The property swaps the lookup's table for this test; the finally block clears it even
        // when an assertion fails.
        System.setProperty("febore.iplookup.table", table.path)
        try {
            // A known city and latitude are set before the screen opens, so the test can see
            // whether a failed lookup overwrites them.
            val app = MyApplication.instance
            app.currentCity = "上海市"
            app.currentLat = 31.2304
            val bundle = Bundle().apply {
                putDouble("lat", 39.9087); putDouble("lng", 116.3975); putString("title", "东城区"); putString("poi", "天安门")
            }
            TestSupport.open(LocationFragment::class.java, bundle) // runs AppHelper.getIpAdd()
            var failed = false // a second lookup, answered after the screen's one
            AppHelper.getIpAdd(object : AppHelper.OnGetLocationListener {
                override fun onGetSuccess(address: ModelResponse.IpAddress) {}
                override fun onGetError() { failed = true }
            })
            // Waiting for onGetError ensures the lookup has answered before the app's values are
            // compared.
            TestSupport.waitFor { failed }
            // Both values must be unchanged: a lookup with no result keeps the place already
            // known.
            assertEquals("上海市", app.currentCity)
            assertEquals(31.2304, app.currentLat, 1e-9)
        } finally {
            System.clearProperty("febore.iplookup.table")
        }
    }
}
