/*
 * ObservableField<String> starting empty whose get always returns a non-null String.
 */
package com.selsavel.tools.observable

import androidx.databinding.ObservableField
import com.selsavel.tools.utils.StringHelper

open class StringObservableField constructor(value:String="") : ObservableField<String>(value){
    override fun get(): String {
        // Null, or any value StringHelper.isEmpty flags, comes back as "", otherwise the stored
        // value.
        return if (super.get() == null || StringHelper.isEmpty(super.get())!!) {
            ""
        } else {
            super.get()!!
        }
    }
}
