/*
 * ObservableField<Long> starting at 0; get returns a plain Long, mapping a stored null to 0.
 */
package com.selsavel.tools.observable

import androidx.databinding.ObservableField

class LongObservableField constructor(value:Long=0):ObservableField<Long>(value) {
    override fun get(): Long {
        return if (super.get() == null) {
            0
        } else {
            super.get()!!
        }

    }
}
