/*
 * Supplies the network-error layout that LoadSir swaps in for the target view.
 */
package com.gartenor.febore.callback

import com.gartenor.febore.R
import com.kingja.loadsir.callback.Callback

class NetErrorCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.layout_net_error
    }
}
