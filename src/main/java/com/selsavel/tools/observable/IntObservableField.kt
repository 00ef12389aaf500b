/*
 * ObservableField<Int> starting at 0; get returns a plain Int, mapping a stored null to 0.
 */
package com.selsavel.tools.observable

import androidx.databinding.ObservableField

class IntObservableField constructor(value:Int=0) : ObservableField<Int>(value) {
    override fun get(): Int {
        return if (super.get() == null) {
            0
        } else {
            super.get()!!
        }
    }
}
