package com.melmelin

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class FlatMapLatestLastCrashEvent(private val mainViewModel: MainViewModel) :
    suspend (FlowCollector<Long?>, Any?) -> Unit {

    /**
     * The incoming value is ignored; every id from the stored last-crash-event flow is forwarded.
     */
    override suspend fun invoke(collector: FlowCollector<Long?>, value: Any?) {
        collector.emitAll(mainViewModel.preferencesRepository.getLastCrashEventId())
    }
}
