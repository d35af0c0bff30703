package com.melmelin

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

final class RecentCountFlow : Flow<Int> {
    /*synthetic*/ final /* Flow */ val upstream: Flow<Int?>

    constructor(upstream: Flow<Int?>) : super() {
        this.upstream = upstream
    }

    /**
     * Each collect subscribes to upstream again, with nulls dropped before the collector.
     */
    override suspend fun collect(collector: FlowCollector<Int>) = upstream.collect(RecentCountCollector(collector))
}
