package com.melmelin.feed.domain

/**
 * Inserts new items on every [interval] of the flattened list
 *
 * @param initialOffset skip first items and add new item after them
 * @return pair of result list and new index to skip on the next call
 */
fun <T> List<T>.insertItemsInterval(
        initialOffset: Int,
        interval: Int,
        newItem: (T) -> T
): Pair<List<T>, Int> {
    // Changed inside the lazy map below; read only after toList has run it.
    var offset = initialOffset
    val initials = take(offset).toMutableList().apply {
        if (isNotEmpty() && size == initialOffset) add(newItem.invoke(last()))
    }
    offset = if (size < initialOffset) initialOffset - size else interval

    // chunked throws if interval is not positive. With 7 items, offset 2 and interval 3:
    // [a,b,N,c,d,e,N,f,g], next offset 1.
    val list = asSequence()
            .drop(initialOffset)
            .chunked(interval)
            .map { list ->
                if (list.size < interval) {
                    // incomplete chunk: remember how many items the next call has to skip
                    offset = interval - list.size
                    list
                } else {
                    list + newItem(list.last())
                }
            }
            .flatten()
            .toList()

    return (initials + list) to offset
}
