/*
 * Converts Avatars into AvatarsNetwork, passing all four sizes across unchanged.
 */
@file:JvmName("AvatarsKt")

package com.melmelin.domain.model

import com.melmelin.data.network.model.AvatarsNetwork

fun Avatars.toAvatarsNetwork() = AvatarsNetwork(
    l = large,
    m = medium,
    o = original,
    s = small
)
