/*
 * Maps an incoming value to the has-add-entries use case flow and re-emits every item of that flow
 * into the given collector.
 */
package com.melmelin

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class FlatMapLatestHasAddEntries {
    val model: MainViewModel

    constructor(model: MainViewModel) {
        this.model = model
    }

    public suspend fun invoke(flowCollector: FlowCollector<Any?>, value: Any?) {
        // A null or non-Number value throws here.
        val newFlow = model.hasAddEntriesUseCase.invoke(
            (value as Number).toLong()
        )
        flowCollector.emitAll(newFlow)
    }
}
