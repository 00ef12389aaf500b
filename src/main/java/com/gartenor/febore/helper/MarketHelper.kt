/*
 * Finds which of a fixed set of app-store packages are installed and opens an app's store detail
 * page, optionally pinned to one store. getHasMarket runs each of the seven package-name fields
 * through isAvilible, and an entry from its result can be passed to launchAppDetail as marketPkg.
 */
package com.gartenor.febore.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.gartenor.febore.MyApplication

/**
 * 应用市场的管理类
 */
object MarketHelper {
    /**
     * These are the package names getHasMarket probes; oppo and oppo1 are checked separately, so a
     * device with both gets both in the list.
     */
    val huawei = "com.huawei.appmarket"
    val xiaomi = "com.xiaomi.market"
    val baidu = "com.baidu.appsearch"
    val tencent = "com.tencent.android.qqdownloader"
    val oppo = "com.heytap.market"
    val oppo1 = "com.oppo.market"
    val vivo = "com.bbk.appstore"

    /**
     * 获取手机中已安装上的应用市场
     */
    fun getHasMarket(): ArrayList<String> {
        // The order of the checks fixes the order of the returned list, and an empty list means
        // none of the seven was found.
        var list = ArrayList<String>()

        if (isAvilible(huawei)) {
            list.add(huawei)
        }
        if (isAvilible(xiaomi)) {
            list.add(xiaomi)
        }
        if (isAvilible(baidu)) {
            list.add(baidu)
        }
        if (isAvilible(tencent)) {
            list.add(tencent)
        }
        if (isAvilible(oppo)) {
            list.add(oppo)
        }
        if (isAvilible(oppo1)) {
            list.add(oppo1)
        }
        if (isAvilible(vivo)) {
            list.add(vivo)
        }

        return list
    }


    fun isAvilible(packageName: String): Boolean {
        val packageManager = MyApplication.instance.packageManager
        // 获取所有已安装程序的包信息
        val pinfo = packageManager.getInstalledPackages(0)
        val pName: MutableList<String> = ArrayList()
        for (i in pinfo.indices) {
            pName.add(pinfo[i].packageName)
        }
        return pName.contains(packageName)
    }

    fun launchAppDetail(mContext: Context, appPkg: String, marketPkg: String?) {
        try {
            // A blank app package returns without launching anything.
            if (TextUtils.isEmpty(appPkg)) return
            val uri = Uri.parse("market://details?id=$appPkg")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg)
            }
            // NEW_TASK lets a non-Activity context, such as the application, start the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
        } catch (e: Exception) {
            // Any failure, including no app able to handle the intent, is only printed.
            e.printStackTrace()
        }
    }

}
