/*
 * Launches one coroutine per view-model flow in the receiver scope, passing each emitted value to
 * a handler on the activity or a top-level setter. Each collector runs until its flow completes or
 * the scope is cancelled, and the function returns as soon as every collector has been launched.
 */
package com.melmelin

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.subscribeUi(activity: MainActivity) {
    launch {
        activity.viewModel.appTheme.collect(::setAppTheme)
    }
    launch {
        activity.viewModel.backupSettings.collect(::setBackupSettings)
    }
    launch {
        activity.viewModel.fontSize.collect { fontSize ->
            activity.fontSize(fontSize)
        }
    }
    launch {
        activity.viewModel.mainUiState.collect(::setMainUiState)
    }
    launch {
        activity.viewModel.hasAddEntriesPermission.collect(hasAddEntriesPermissionCollector(activity))
    }
    launch {
        activity.viewModel.currentTheme.collect { theme ->
            activity.setCurrentTheme(theme)
        }
    }
    launch {
        // The emitted value is ignored, and each emission shows one short toast.
        activity.viewModel.unlockFacetSuccess.collect {
            Toast.makeText(activity, R.string.facet_unlocked_toast, Toast.LENGTH_SHORT).show()
        }
    }
    launch {
        activity.viewModel.workInfo.collect { hasWork ->
            if (hasWork) {
                activity.viewModel.updateMemoryLimit()
            }
        }
    }
}
