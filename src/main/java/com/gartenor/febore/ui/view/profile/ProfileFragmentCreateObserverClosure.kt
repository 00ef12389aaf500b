/*
 * Singleton no-op callback that takes a Result wrapping an ApiResponse and discards it, whether it
 * succeeded or failed.
 */
package com.gartenor.febore.ui.view.profile

import com.gartenor.febore.data.bean.ApiResponse

internal object ProfileFragmentCreateObserverClosure : (Result<ApiResponse<Any>>) -> Unit {

    // The result is intentionally ignored.
    override fun invoke(result: Result<ApiResponse<Any>>) {
    }

}
