/*
 * Null checks only: an object counts as empty exactly when it is null.
 */
package com.selsavel.tools.utils

object ObjectHelper {

    fun isNotEmptyObject(objects: Any?) =
        !isEmptyObject(objects)

    fun isEmptyObject(objects: Any?) =
        objects == null
}
