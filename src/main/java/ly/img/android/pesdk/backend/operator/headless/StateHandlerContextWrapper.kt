/*
 * Wraps the application context by default and carries a StateHandler assigned after construction;
 * reading it before assignment throws.
 */
package ly.img.android.pesdk.backend.operator.headless

import android.content.Context
import android.content.ContextWrapper
import ly.img.android.IMGLY
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.activity.StateHandlerAware

internal class StateHandlerContextWrapper(context: Context = IMGLY.getAppContext()) : ContextWrapper(context), StateHandlerAware {
    override lateinit var stateHandler: StateHandler
}
