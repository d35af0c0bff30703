/*
 * Runs one headless export as a job that advances step by step: each doAChunkOfWork call renders
 * once through a RoxOperator, and the first call builds the context, state handler and renderer
 * through start(). start() turns the document into a StateHandler, gives the preview the full
 * source size, switches the save state into export mode and signals that export has begun. When a
 * render leaves export mode, stop() marks the job DONE and releases the renderer. The parcel keeps
 * only id, document and progress, so a restored job has no renderer and runs start() again on its
 * next chunk.
 */
package ly.img.android.pesdk.backend.operator.headless

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.ProgressState
import ly.img.android.pesdk.backend.model.state.manager.IDocumentSettings
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.model.state.manager.StateHandlerBindable
import ly.img.android.pesdk.backend.operator.rox.RoxOperator

internal class JobImp(
    override val id: Int,
    override val document: IDocumentSettings
) : StateHandlerBindable, RenderJob {

    override lateinit var stateHandler: StateHandler
    override var progress: Float = 0f
    override var state: RenderJob.State = RenderJob.State.WAITING

    private lateinit var context: Context
    private lateinit var renderer: RoxOperator

    /**
     * Lazy, and resolved from stateHandler, so it must not be read before start() assigns the
     * handler.
     */
    private val saveState: EditorSaveState by lazy {
        stateHandler.getStateModel(EditorSaveState::class.java)
    }
    private val progressState: ProgressState by lazy {
        stateHandler.getStateModel(ProgressState::class.java)
    }

    private fun start() {
        // Source info is loaded on the raw document before any StateHandler exists, because the
        // else branch below reads sourceType from the same document's LoadState.
        document.get(LoadState::class).loadSourceInfo()

        context = StateHandlerContextWrapper()

        // A document that is already a StateHandler is reused with the wrapper as its context, and
        // a SettingsList is wrapped in a new handler. Any other document is copied through asMap
        // into an anonymous SettingsList whose product follows the source type, for example VIDEO
        // gives VESDK.
        stateHandler = when (document) {
            is StateHandler -> document.also { it.context = context }
            is SettingsList -> StateHandler(context, document)
            else -> {
                val sourceType = document.get(LoadState::class).sourceType
                val imgLyProduct: IMGLYProduct
                when (sourceType) {
                    LoadState.SourceType.UNKNOWN ->
                        throw IllegalStateException("Error loading SourceType. Document implementation is probably unstable or has changed")
                    LoadState.SourceType.BROKEN ->
                        throw IllegalArgumentException("Source Type not readable")
                    LoadState.SourceType.IMAGE ->
                        imgLyProduct = IMGLYProduct.PESDK
                    LoadState.SourceType.VIDEO ->
                        imgLyProduct = IMGLYProduct.VESDK
                    else ->
                        throw NotImplementedError("$sourceType, is not implemented yet.")
                }
                StateHandler(context, object : SettingsList(imgLyProduct, document.asMap) {})
            }
        }
        (stateHandler.context as StateHandlerContextWrapper).stateHandler = stateHandler

        val loadState = stateHandler[LoadState::class]
        loadState.loadSourceInfo()
        val showState = stateHandler[EditorShowState::class]
        // The preview gets the whole source size, for example a 1920x1080 source gives (0, 0,
        // 1920, 1080).
        showState.setPreviewSize(0, 0, loadState.sourceSize.width, loadState.sourceSize.height)

        renderer = RoxOperator(stateHandler, true).apply {
            val saveState = this@JobImp.stateHandler[EditorSaveState::class]
            // The export operator chain is taken from the save state of the handler built above.
            setExportOperationArray(saveState.exportOperatorClasses)
        }

        saveState.prepareOutputHeadless()
        // Export mode is set before the first render, and doAChunkOfWork treats its later reset as
        // completion.
        saveState.isInExportMode = true

        progressState.notifyExportStart()
    }

    fun resume() {
        state = RenderJob.State.WAITING
    }

    fun pause() {
        state = RenderJob.State.PAUSED
    }

    fun cancel() {
        state = RenderJob.State.CANCELED
        // cancel can run before any chunk has started, so the renderer is released only if start()
        // created it.
        if (::renderer.isInitialized) renderer.onRelease()
    }

    private fun stop() {
        state = RenderJob.State.DONE
        // Called only from doAChunkOfWork after start(), so the renderer exists here.
        renderer.onRelease()
    }

    /**
     * Returns true while export mode is still on and false once it ends. Each call sets
     * PROCESSING, which replaces any PAUSED or WAITING state.
     */
    fun doAChunkOfWork(): Boolean {
        state = RenderJob.State.PROCESSING

        if (!::renderer.isInitialized) {
            start()
        }

        renderer.render(false)
        // Progress is copied from ProgressState after every render step, so it stays fixed between
        // calls.
        progress = progressState.getExportProgress()

        if (!saveState.isInExportMode) {
            stop()
            return false
        }

        return true
    }

    /**
     * The write order (id, document, progress) must match the parcel constructor below. The cast
     * throws ClassCastException if the document is not Parcelable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeParcelable(document as Parcelable, flags)
        parcel.writeFloat(progress)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are read in the same order they were written, and the non-null assertions throw if
     * the document cannot be read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readParcelable<Parcelable>(IDocumentSettings::class.java.classLoader!!)!! as IDocumentSettings
    ) {
        progress = parcel.readFloat()
    }

    companion object CREATOR : Parcelable.Creator<JobImp> {
        override fun createFromParcel(parcel: Parcel): JobImp {
            return JobImp(parcel)
        }

        override fun newArray(size: Int): Array<JobImp?> {
            return arrayOfNulls(size)
        }
    }
}
