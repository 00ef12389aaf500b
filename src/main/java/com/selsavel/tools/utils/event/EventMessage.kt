/*
 * Holds one event: an action, a type string and at most one payload. Each constructor sets action,
 * type and a single payload field. Every other payload keeps its default: empty string, a fresh
 * Bundle, an empty list, zero or false. Receivers must therefore know from type which field to
 * read. Setters are private, so a message is fixed once built.
 */
package com.selsavel.tools.utils.event

import android.os.Bundle

class EventMessage {
    var action: EventAction = EventAction.ACTION_OK
        private set

    var type: String = ""
        private set

    var stringMsg: String = ""
        private set

    /**
     * A new Bundle per message keeps this non-null even when the event carries no Bundle payload.
     */
    var bundleMsg: Bundle = Bundle()
        private set

    var listString: ArrayList<String> = ArrayList()
        private set

    var doubleMsg = 0.0
        private set

    var floatMsg = 0f
        private set

    /**
     * A zero payload reads the same as no Int payload at all; the same holds for the other numeric
     * fields and isBooleanMsg.
     */
    var intMsg = 0
        private set

    var longMsg: Long = 0
        private set

    var isBooleanMsg = false
        private set

    constructor(eventAction: EventAction, eventType: String) {
        this.action = eventAction
        this.type = eventType
    }

    /**
     * Chosen by argument type: EventMessage(ACTION_OK, "t", 5) fills intMsg with 5, while passing
     * 5.0 fills doubleMsg instead.
     */
    constructor(eventAction: EventAction, eventType: String, eventDoubleMsg: Double) {
        this.action = eventAction
        this.type = eventType
        this.doubleMsg = eventDoubleMsg
    }

    constructor(eventAction: EventAction, eventType: String, eventFloatMsg: Float) {
        this.action = eventAction
        this.type = eventType
        this.floatMsg = eventFloatMsg
    }

    constructor(eventAction: EventAction, eventType: String, eventIntMsg: Int) {
        this.action = eventAction
        this.type = eventType
        this.intMsg = eventIntMsg
    }

    constructor(eventAction: EventAction, eventType: String, eventLongMsg: Long) {
        this.action = eventAction
        this.type = eventType
        this.longMsg = eventLongMsg
    }

    constructor(eventAction: EventAction, eventType: String, eventBundle: Bundle) {
        this.action = eventAction
        this.type = eventType
        this.bundleMsg = eventBundle
    }

    constructor(eventAction: EventAction, eventType: String, eventStringMsg: String) {
        this.action = eventAction
        this.type = eventType
        this.stringMsg = eventStringMsg
    }

    /**
     * Copies into a fresh ArrayList, so the stored list is mutable and independent of the caller's
     * list.
     */
    constructor(eventAction: EventAction, eventType: String, listString: List<String>) {
        this.action = eventAction
        this.type = eventType
        val list = ArrayList<String>()
        list.addAll(listString)
        this.listString = list
    }

    constructor(eventAction: EventAction, eventType: String, eventBooleanMsg: Boolean) {
        this.action = eventAction
        this.type = eventType
        this.isBooleanMsg = eventBooleanMsg
    }
}
