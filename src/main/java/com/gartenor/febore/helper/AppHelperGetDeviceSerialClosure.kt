/*
 * Writes whatever the shared atomic reference currently holds, null included, under the "uuid" key
 * of XKeyValue; the scope is unused.
 */
package com.gartenor.febore.helper

import com.selsavel.tools.utils.mmkv.XKeyValue
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

internal class AppHelperGetDeviceSerialClosure(private val uuid: AtomicReference<String?>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        XKeyValue.put("uuid", uuid.get())
    }
}
