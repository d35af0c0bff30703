package com.melmelin.common.feedmodel.util

import kotlin.collections.withDefault

/**
 * Allow map to use the immutable vals ex: val foo: Foo by map
 * (Only for null-able vals, used mainly for API params)
 */
internal fun <K, V> Map<K, V>.defaultNull() =
    withDefault { null }
