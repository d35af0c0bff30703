/*
 * Maps a list into a new mutable list, keeping order.
 */
package com.melmelin.extension

inline fun <P, R> List<P>.remap(remapFunction: (P) -> R): MutableList<R> {
    val newList = mutableListOf<R>()

    this.forEach { item: P ->
        newList.add(remapFunction(item))
    }

    return newList
}
