/*
 * Converts network avatars into the domain Avatars, replacing each null with empty.
 */
@file:JvmName("AvatarsNetworkKt")

package com.melmelin.data.network.model

import com.melmelin.domain.model.Avatars

fun AvatarsNetwork.toAvatars() = Avatars(
    l.orEmpty(),
    m.orEmpty(),
    o.orEmpty(),
    s.orEmpty()
)
