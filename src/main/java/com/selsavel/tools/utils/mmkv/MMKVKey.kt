/*
 * Source-only annotation whose companion holds the key name constants.
 */
package com.selsavel.tools.utils.mmkv

@Retention(AnnotationRetention.SOURCE)
annotation class MMKVKey {
    companion object {
        // 应用性质 仅存放keys
        const val TEST = "test"
    }
}
