/*
 * Single callback delivering a list of ModelResponse.QueryResult; no error method is declared.
 */
package com.gartenor.febore.helper.tuikit.listener

import com.gartenor.febore.data.bean.ModelResponse

interface OnLineListener {
    fun onSuccess(result: ArrayList<ModelResponse.QueryResult>)
}
