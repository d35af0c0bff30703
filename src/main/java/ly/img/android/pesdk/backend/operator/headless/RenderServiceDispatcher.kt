/*
 * Starts the optional headless render service, looking up its class by name once at initialization
 * so this code works whether or not that class is present. startExport sends the state handler id
 * and the broadcast action and permission as extras, and does nothing when the class is missing;
 * errorIfUnavailable throws in that case instead. getBroadcastPermissionForReceiver reports the
 * permission declared by the first receiver that handles a given action.
 */
package ly.img.android.pesdk.backend.operator.headless

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import ly.img.android.pesdk.backend.model.state.manager.StateHandler

internal object RenderServiceDispatcher {
    const val EXTRA_STATE_HANDLER_ID = "STATE_HANDLER_ID"
    const val EXTRA_BROADCAST_ACTION = "BROADCAST_ACTION"
    const val EXTRA_BROADCAST_PERMISSION = "BROADCAST_PERMISSION"
    private val renderServiceClass: Class<*>?
    val isAvailable: Boolean

    init {
        var service: Class<*>? = null
        // If the class is missing, service stays null and isAvailable becomes false.
        try {
            service = Class.forName("ly.img.android.pesdk.backend.operator.headless.RenderService")
        } catch (e: ClassNotFoundException) {
            // Service not present
        }
        renderServiceClass = service
        isAvailable = renderServiceClass != null
    }

    @JvmStatic
    fun startExport(
        context: Context,
        stateHandler: StateHandler,
        broadcastAction: String?,
        broadcastPermission: String?
    ) {
        if (isAvailable) {
            val imgLyServiceIntent = Intent(context, renderServiceClass)
            // The intent carries only the handler's id, not the handler itself.
            imgLyServiceIntent.putExtra(EXTRA_STATE_HANDLER_ID, stateHandler.id)
            imgLyServiceIntent.putExtra(EXTRA_BROADCAST_ACTION, broadcastAction)
            imgLyServiceIntent.putExtra(EXTRA_BROADCAST_PERMISSION, broadcastPermission)
            // ContextCompat calls startForegroundService on Android 8.0 and above and plain
            // startService on older versions.
            ContextCompat.startForegroundService(context, imgLyServiceIntent)
        }
    }

    @JvmStatic
    fun errorIfUnavailable() {
        if (!isAvailable) {
            throw NoClassDefFoundError("Please enable headless rendering in your configuration.")
        }
    }

    @JvmStatic
    fun getBroadcastPermissionForReceiver(context: Context, name: String): String? {
        val packageManager = context.packageManager
        val intent = Intent()
            .setAction(name);

        val resolvedReceivers = packageManager
            .queryBroadcastReceivers(intent, 0);

        // Only the first resolved receiver counts. No match returns null, and so does a receiver
        // that declares no permission.
        return if (resolvedReceivers.size > 0)
            resolvedReceivers[0].activityInfo.permission
        else
            null;
    }
}
