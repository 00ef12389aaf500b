/*
 * Holder class that namespaces NotificationMsg, whose fields all default to an empty string.
 */
package com.selsavel.tools.bean

class BaseToolResponse {

    /**
     * 通知消息
     */
    data class NotificationMsg(
        var type: String = "",
        var targetName: String = "",
        var targetHead: String = "",
        var content: String = ""
    )

}
