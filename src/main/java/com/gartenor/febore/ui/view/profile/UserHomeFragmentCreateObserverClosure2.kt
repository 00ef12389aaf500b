/*
 * A callback for Result<ApiResponse<Any>> that unwraps the response but takes no action on
 * success, on failure, or when the value is missing.
 */
package com.gartenor.febore.ui.view.profile

import com.gartenor.febore.data.bean.ApiResponse

internal object UserHomeFragmentCreateObserverClosure2 : (Result<ApiResponse<Any>>) -> Unit {
    override fun invoke(it: Result<ApiResponse<Any>>) {
        it.getOrNull()?.let { result ->
            if (result.isFailure) {
            } else {

            }
        } ?: let {

        }
    }
}
