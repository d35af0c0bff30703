package com.melmelin.common.feedmodel.util

/**
 * Allow map to use the immutable vals ex: val foo: Foo by map
 * (Only for null-able vals, used mainly for API params)
 */
@Suppress("UNCHECKED_CAST")
internal fun <V> Map<String, Any?>.defaultNull(): Map<String, V> =
    (this as Map<String, V>).withDefault { null as V }
