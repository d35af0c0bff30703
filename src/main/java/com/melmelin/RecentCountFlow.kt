/*
 * Acts like filterNotNull on the upstream count flow: each collect runs upstream afresh through a
 * new RecentCountCollector.
 */
package com.melmelin

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecentCountFlow : Flow<Int> {
    val upstream: Flow<Int?>

    constructor(upstream: Flow<Int?>) {
        this.upstream = upstream
    }

    override suspend fun collect(collector: FlowCollector<Int>) = upstream.collect(RecentCountCollector(collector))
}
