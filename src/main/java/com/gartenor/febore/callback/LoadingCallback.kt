/*
 * Gives LoadSir the layout_loading layout to show as its loading state.
 */
package com.gartenor.febore.callback

import com.gartenor.febore.R
import com.kingja.loadsir.callback.Callback

class LoadingCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.layout_loading
    }
}
