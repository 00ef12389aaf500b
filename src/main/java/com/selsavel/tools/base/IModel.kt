/*
 * Contract for a model, exposing a single onCleared hook.
 */
package com.selsavel.tools.base

interface IModel {
    fun onCleared()
}
