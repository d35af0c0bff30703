package com.melmelin.common.analytics.leanplum

import android.app.Application
import android.app.Service
import android.content.Context
import com.leanplum.Leanplum
import com.leanplum.LeanplumActivityHelper
import com.leanplum.annotations.Parser

object LeanplumHelper {

    internal const val appId = "YOUR_LEANPLUM_APP_ID"
    internal const val productionKey = "YOUR_LEANPLUM_PRODUCTION_KEY"

    /**
     * Registers LeanplumVariables and starts the session; variable handlers fire once the start
     * finishes, with the server's values or, without a connection, the defaults.
     */
    fun initialize(context: Context) {
        Leanplum.setApplicationContext(context.applicationContext)
        Parser.parseVariablesForClasses(LeanplumVariables::class.java)
        LeanplumActivityHelper.enableLifecycleCallbacks(context.applicationContext as Application)
        Leanplum.setAppIdForProductionMode(appId, productionKey)
        Leanplum.start(context.applicationContext)
    }
}

/**
 * Leanplum start for a service: a service shows no activities, so no lifecycle callbacks are
 * registered; the same variables and session as LeanplumHelper.initialize.
 */
fun leanplumInitSvc(service: Service) {
    Leanplum.setApplicationContext(service.applicationContext)
    Parser.parseVariablesForClasses(LeanplumVariables::class.java)
    Leanplum.setAppIdForProductionMode(LeanplumHelper.appId, LeanplumHelper.productionKey)
    Leanplum.start(service.applicationContext)
}
