package com.gartenor.febore.login

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.gartenor.febore.R
import com.gartenor.febore.TestSupport
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.MainViewModel
import com.gartenor.febore.ui.view.container.ContainerActivity
import com.gartenor.febore.ui.view.container.AgreementFragment
import com.gartenor.febore.ui.view.login.UpgradeFragment
import com.selsavel.tools.utils.JsonHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A5: apkUpdate names a newer release; UpgradeFragment shows it as the main screen shows it, and 立即更新 downloads it. */
@RunWith(RobolectricTestRunner::class)
class UpgradeTest {

    @Test
    fun newerReleaseIsOffered() {
        TestSupport.server
        System.setProperty("febore.apk.versionCode", "999999")
        System.setProperty("febore.apk.notes", "修复若干问题")
        System.setProperty("febore.apk.url", TestSupport.server.baseUrl() + "febore.apk")
        try {
            val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
                .putExtra("fragment", AgreementFragment::class.java.canonicalName)
            val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
            val model = ViewModelProvider(activity, InjectorProvider.getMainFactory())[MainViewModel::class.java]
            var info: ModelResponse.UpgradeInfo? = null
            model.apkUpdateLiveData.observe(activity) { info = it.getOrNull()?.data }
            model.apkUpdate()
            LoginScreens.waitFor { info != null }
            val upgrade = UpgradeFragment.newInstance(JsonHelper.beanToJson(info!!))
            upgrade.isCancelable = false
            upgrade.showNow(activity.supportFragmentManager, "UpgradeFragment")
            assertEquals("发现新版本", upgrade.requireView().findViewById<TextView>(R.id.title).text)
            assertEquals("修复若干问题", upgrade.requireView().findViewById<TextView>(R.id.upgrade_info).text)
            val confirm = upgrade.requireView().findViewById<TextView>(R.id.confirm_button)
            confirm.performClick() // 立即更新: the storage permission, then the download
            LoginScreens.waitFor { confirm.text == "立即安装" }
        } finally {
            System.clearProperty("febore.apk.versionCode")
            System.clearProperty("febore.apk.notes")
            System.clearProperty("febore.apk.url")
        }
    }
}
