/*
 * Casts the producer's result to ViewModelStoreOwner, and any other result throws
 * ClassCastException.
 */
package com.melmelin.feature.feed.ui

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
