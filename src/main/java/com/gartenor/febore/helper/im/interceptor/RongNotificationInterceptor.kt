/*
 * Registers a notification interceptor with the IM kit's notification config that keys on the
 * conversation's pushNotificationLevel. The interceptor starts its flag at false and changes it
 * only inside an asynchronous getConversation callback. No message is treated as high priority.
 * The pending intent and notification channel are handed back as given.
 */
package com.gartenor.febore.helper.im.interceptor

import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Intent
import com.gartenor.febore.MyApplication
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.notification.NotificationConfig
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

object RongNotificationInterceptor {
    fun addNotificationInterceptor() {
        //通知拦截器
        RongConfigCenter.notificationConfig().setInterceptor(object : NotificationConfig.Interceptor {
            override fun isNotificationIntercepted(message: Message?): Boolean {
                // The method returns false unless the callback has already set the flag by the
                // time it returns. A null message or a failed lookup also leaves the flag false.
                var isInterceptor = false
                // 是否拦截通知 true 不通知 false通知
                if (message != null) {
                    val mTargetId = message.targetId
                    val mConversationType = message.conversationType
                    MyApplication.inRongCloud()
                        .getConversation(mConversationType, mTargetId, object :
                            RongIMClient.ResultCallback<Conversation>() {
                            override fun onSuccess(conversation: Conversation?) { //获取会话成功。
                                // A null conversation counts as level 0, so its notification is
                                // shown.
                                isInterceptor = (conversation?.pushNotificationLevel ?: 0) > 0
                            }

                            override fun onError(errorCode: RongIMClient.ErrorCode?) { //获取会话失败。
                                isInterceptor = false
                            }
                        })
                }
                return isInterceptor
            }

            override fun isHighPriorityMessage(message: Message?): Boolean {
                return false
            }

            override fun onPendingIntent(pendingIntent: PendingIntent?,
                intent: Intent?
            ): PendingIntent {
                // Non-null assertions: a null pendingIntent here, or a null channel below, throws
                // instead of being returned.
                return pendingIntent!!
            }

            override fun onRegisterChannel(channel: NotificationChannel?): NotificationChannel {
                return channel!!
            }
        })
    }
}
