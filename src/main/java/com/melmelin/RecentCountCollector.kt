/*
 * Adapts an Int collector to any element type by casting each value to Int?, so a value of another
 * type throws ClassCastException.
 */
package com.melmelin

import kotlinx.coroutines.flow.FlowCollector

class RecentCountCollector<T> : FlowCollector<T> {
    val collector: FlowCollector<Int>

    constructor(collector: FlowCollector<Int>) {
        this.collector = collector
    }

    // forwards only non-null counts
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        (value as Int?)?.let {
            collector.emit(it)
        }
    }
}
