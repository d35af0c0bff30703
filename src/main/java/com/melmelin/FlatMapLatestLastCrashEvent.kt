/*
 * Ignores the incoming value and forwards every last crash event id from the preferences flow to
 * the collector. It suspends until that flow completes.
 */
package com.melmelin

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class FlatMapLatestLastCrashEvent(private val mainViewModel: MainViewModel) :
    suspend (FlowCollector<String?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<String?>, value: Any?) {
        collector.emitAll(mainViewModel.preferencesRepository.getLastCrashEventId())
    }
}
