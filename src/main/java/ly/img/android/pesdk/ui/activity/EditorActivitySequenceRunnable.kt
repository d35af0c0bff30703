/*
 * Runs as a sequenced thread task that starts an export through the editor activity, unless the
 * activity's save state shows an export already in progress, in which case it only logs an error.
 */
package ly.img.android.pesdk.ui.activity

import io.sentry.android.core.SentryLogcatAdapter

import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.utils.ThreadUtils

class EditorActivitySequenceRunnable(
    name: String,
    private val activity: EditorActivity
) : ThreadUtils.SequencedThreadRunnable(name) {

    override fun run() {
        val stateHandler = activity.getStateHandler()
        val state = stateHandler[EditorSaveState::class]
        if (state.isInExportMode) {
            // An export is already running, so do not start another one.
            SentryLogcatAdapter.e("IMGLY", "Still in export")
        } else {
            // Passes on the same state handler whose save state was just checked.
            activity.internalStartExport(stateHandler)
        }
    }
}
