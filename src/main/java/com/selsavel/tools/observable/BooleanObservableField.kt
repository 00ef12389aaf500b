/*
 * ObservableField<Boolean> starting at false whose get returns a non-null Boolean; a stored null
 * throws.
 */
package com.selsavel.tools.observable

import androidx.databinding.ObservableField

class BooleanObservableField  constructor(value:Boolean=false) : ObservableField<Boolean>(value) {
    override fun get(): Boolean {
        return super.get()!!
    }
}
