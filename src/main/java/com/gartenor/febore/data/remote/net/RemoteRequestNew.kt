/*
 * Forwards each request, with its parameters unchanged, to the matching AppServiceNew call and
 * returns that call's response. getInstance gives one lazily created instance per process. The
 * service is built once per instance through ServiceCreatorNew.create. Calling the constructor
 * directly makes a second instance with its own service.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.remote.api.ServiceCreatorNew
import com.gartenor.febore.data.remote.service.AppServiceNew

class RemoteRequestNew {

    companion object {

        /**
         * Volatile makes an instance written inside the lock visible to threads that read it in
         * getInstance without taking the lock.
         */
        @Volatile
        private var remoteNet: RemoteRequestNew? = null

        /**
         * Double-checked locking: the first read skips the lock once the instance exists, and the
         * second read inside the lock stops two racing threads from both creating one.
         */
        fun getInstance() = remoteNet ?: synchronized(RemoteRequestNew::class.java) {
            remoteNet ?: RemoteRequestNew().also { remoteNet = it }
        }
    }

    /**
     * Built when the instance is constructed and shared by every forwarding method below.
     */
    private val mService = ServiceCreatorNew.create(AppServiceNew::class.java)

    suspend fun doVideoTask(params: ModelParams.DoVideoTask) = mService.doVideoTask(params)

    suspend fun getWatchAdType() = mService.getWatchAdType()

    suspend fun getUserPoint() = mService.getUserPoint()

    suspend fun getWithdrawInfo() = mService.getWithdrawInfo()

    suspend fun saveAlipay(params: ModelParams.SaveAlipay) = mService.saveAlipay(params)

    suspend fun getWithdrawOrder(params: ModelParams.Pages) = mService.getWithdrawOrder(params)

    suspend fun getNewUserList(params: ModelParams.Pages) = mService.getNewUserList(params)

    suspend fun getTaskList(params: ModelParams.Pages) = mService.getTaskList(params)

    suspend fun withdrawPoint(params: ModelParams.Point) = mService.withdrawPoint(params)

    suspend fun getPointHistory(params: ModelParams.PointHistory) = mService.getPointHistory(params)

    suspend fun getAllWithdrawOrder(params: ModelParams.WithdrawType) = mService.getAllWithdrawOrder(params)

    suspend fun auditWithdraw(params: ModelParams.AuditWithdraw) = mService.auditWithdraw(params)

    suspend fun addFeedback(params: ModelParams.FeedbackParams) = mService.addFeedback(params)
}
