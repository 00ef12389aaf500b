/*
 * Wraps the process-wide default greenrobot EventBus so callers can register subscribers and post
 * events. Registration calls check isRegistered first, so repeated register or unregister calls do
 * nothing extra. Each typed postXxxOk or postXxxError helper builds an EventMessage with an
 * action, the caller's type string and one payload. It then hands the message to post, then
 * postEvent, then EventBus.post. Subscribers receive each message through methods whose parameter
 * type accepts EventMessage, and tell messages apart by type and action.
 */
package com.selsavel.tools.utils.event

import android.os.Bundle
import org.greenrobot.eventbus.EventBus

object EventBusHelper {
    /**
     * Resolved on every access rather than stored; getDefault hands back the same shared instance
     * each time.
     */
    private val eventBus: EventBus
        get() = EventBus.getDefault()

    fun isRegisterEventBus(any: Any): Boolean {
        return eventBus.isRegistered(any)
    }

    /**
     * The guard matters because EventBus throws when one subscriber is registered twice, so
     * callers may invoke this from repeated lifecycle callbacks.
     */
    fun registerEventBus(any: Any) {
        if (!eventBus.isRegistered(any)) {
            eventBus.register(any)
        }
    }

    fun unRegisterEventBus(any: Any) {
        if (eventBus.isRegistered(any)) {
            eventBus.unregister(any)
        }
    }

    /**
     * Funnels into postEvent, so every typed helper ends in the same EventBus.post call.
     */
    fun post(message: EventMessage) {
        postEvent(message)
    }

    fun postOk(eventType: String) {
        post(EventMessage(EventAction.ACTION_OK, eventType))
    }

    /**
     * EventMessage copies the list into a new ArrayList, so later changes to the caller's list do
     * not reach subscribers.
     */
    fun postListStringOk(eventType: String, list: List<String>) {
        post(EventMessage(EventAction.ACTION_OK, eventType, list))
    }

    fun postError(eventType: String) {
        post(EventMessage(EventAction.ACTION_ERROR, eventType))
    }

    fun postStringOk(eventType: String, content: String) {
        post(EventMessage(EventAction.ACTION_OK, eventType, content))
    }

    fun postStringError(eventType: String, content: String) {
        post(EventMessage(EventAction.ACTION_ERROR, eventType, content))
    }

    /**
     * Overload resolution picks the Int constructor, so only intMsg is filled; doubleMsg, floatMsg
     * and the other payloads keep their defaults.
     */
    fun postIntOk(eventType: String, message: Int) {
        post(EventMessage(EventAction.ACTION_OK, eventType, message))
    }

    fun postIntError(eventType: String, message: Int) {
        post(EventMessage(EventAction.ACTION_ERROR, eventType, message))
    }

    fun postLongOk(eventType: String, message: Long) {
        post(EventMessage(EventAction.ACTION_OK, eventType, message))
    }

    fun postLongError(eventType: String, message: Long) {
        post(EventMessage(EventAction.ACTION_ERROR, eventType, message))
    }

    fun postFloatOk(eventType: String, message: Float) {
        post(EventMessage(EventAction.ACTION_OK, eventType, message))
    }

    fun postFloatError(eventType: String, message: Float) {
        post(EventMessage(EventAction.ACTION_ERROR, eventType, message))
    }

    fun postDoubleOk(eventType: String, message: Double) {
        post(EventMessage(EventAction.ACTION_OK, eventType, message))
    }

    fun postDoubleError(eventType: String, message: Double) {
        post(EventMessage(EventAction.ACTION_ERROR, eventType, message))
    }

    fun postBooleanOk(eventType: String, message: Boolean) {
        post(EventMessage(EventAction.ACTION_OK, eventType, message))
    }

    fun postBooleanError(eventType: String, message: Boolean) {
        post(EventMessage(EventAction.ACTION_ERROR, eventType, message))
    }

    fun postBundleOk(eventType: String, message: Bundle) {
        post(EventMessage(EventAction.ACTION_OK, eventType, message))
    }

    fun postBundleError(eventType: String, message: Bundle) {
        post(EventMessage(EventAction.ACTION_ERROR, eventType, message))
    }

    /**
     * Accepts any object, so it can post events that are not EventMessage. EventBus delivers each
     * one to subscriber methods whose parameter type matches the object's class or a supertype.
     */
    fun postEvent(any: Any) {
        eventBus.post(any)
    }
}
