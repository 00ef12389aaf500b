/*
 * Lists the three outcomes an event message can carry: success, error or cancellation.
 */
package com.selsavel.tools.utils.event

enum class EventAction {
    ACTION_OK,
    ACTION_ERROR,
    ACTION_CANCEL,
}
