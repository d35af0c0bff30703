/*
 * Builds a domain Blob from a network blob, passing all eight strings positionally in declaration
 * order.
 */
@file:JvmName("BlobNetworkKt")

package com.melmelin.data.network.model

import com.melmelin.domain.model.Blob

fun BlobNetwork.toBlob(): Blob {
    return Blob(
        o,
        o2,
        t,
        s,
        s2,
        m,
        l,
        p
    )
}
