/*
 * Supplies the CameraX configuration through CameraXConfig.Provider and does no work of its own
 * when App Startup runs it.
 */
package com.melmelin.initializers

import android.content.Context
import android.util.Log

import androidx.annotation.Keep
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import androidx.startup.Initializer

@Keep
class CameraXInitializer : Initializer<Unit>, CameraXConfig.Provider {
    override fun create(context: Context) {
        // Nothing to set up here; this class only provides the CameraX configuration
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        emptyList()

    /**
     * Starts from the Camera2 defaults and raises the minimum log level to ERROR, so CameraX logs
     * only errors.
     */
    override fun getCameraXConfig(): CameraXConfig {
        return CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig())
            .setMinimumLoggingLevel(Log.ERROR)
            .build()
    }
}
