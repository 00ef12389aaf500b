package com.gartenor.febore.helper

/**
 * No-op default for an optional action, used when the caller supplies none.
 */
internal object CacheHelperShowMessageClosure2 : () -> Unit {
    override fun invoke() {
        // Default action: do nothing
    }
}
