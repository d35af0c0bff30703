package com.melmelin.common.analytics.leanplum

import android.app.Application
import android.content.Context
import com.leanplum.Leanplum
import com.leanplum.LeanplumActivityHelper
import com.leanplum.annotations.Parser

object LeanplumHelper {

    private const val appId = "YOUR_LEANPLUM_APP_ID"
    private const val productionKey = "YOUR_LEANPLUM_PRODUCTION_KEY"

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
