/*
 * Holds a sign-in (签到) settings form as data-binding fields: strings for type, price, dates and
 * time, plus a switch that turns time setting on. Two derived visibility values read that switch
 * so that exactly one of two view groups is shown.
 */
package com.gartenor.febore.ui.model.channel

import android.view.View
import androidx.databinding.ObservableInt
import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.observable.BooleanObservableField
import com.selsavel.tools.observable.StringObservableField
import com.gartenor.febore.data.remote.net.RemoteRepository

class SubscriptionViewModel(
    private val repository: RemoteRepository
) : BaseViewModel() {


    /**
     * 签到类型
     */
    var takeType = StringObservableField()

    /**
     * 签到价格
     */
    var takePrice = StringObservableField()

    /**
     * 签到日期类型
     */
    var takeDateType = StringObservableField()

    /**
     * 签到过期日期
     */
    var takeDateEndTime = StringObservableField()


    /**
     * 签到的时间
     */
    var takeDateTime = StringObservableField()


    /**
     * 是否开启时间设置
     */
    var checkTimeSwitch = BooleanObservableField()


    /**
     * Passing checkTimeSwitch to the ObservableInt constructor makes bound views re-read get()
     * whenever the switch changes. Switching on hides this group and shows the next one.
     */
    var switchTimeGroupVisibility1 = object : ObservableInt(checkTimeSwitch) {
        override fun get(): Int {
            return if (checkTimeSwitch.get()) View.GONE else View.VISIBLE
        }
    }
    var switchTimeGroupVisibility2 = object : ObservableInt(checkTimeSwitch) {
        override fun get(): Int {
            return if (checkTimeSwitch.get()) View.VISIBLE else View.GONE
        }
    }


}
