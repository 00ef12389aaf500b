/*
 * Maps each mention kind to its wire string and parses strings back into kinds.
 */
package com.gartenor.febore.data.entity

enum class MentionedAtType(val value: String) {
    NONE("none_at"),
    AT_COMMON("at_common"),
    AT_DIRECTIONAL("at_directional");

    companion object {
        /**
         * Unmatched strings, including none_at itself, return NONE.
         */
        fun fromValue(value: String): MentionedAtType {
            return when (value) {
                AT_COMMON.value -> AT_COMMON
                AT_DIRECTIONAL.value -> AT_DIRECTIONAL
                else -> NONE
            }
        }
    }
}
