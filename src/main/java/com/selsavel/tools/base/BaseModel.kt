/*
 * Open IModel base whose onCleared is a no-op for subclasses to override.
 */
package com.selsavel.tools.base

open class BaseModel : IModel {
    override fun onCleared() {

    }
}
