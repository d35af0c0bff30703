/*
 * Runs an export in time-sliced chunks on the GL thread. Each doAChunkOfWork call first runs the
 * registered SetupInit blocks when the saver starts, or re-runs the GL-bound ones when the context
 * must be rebuilt. It then calls processChunk for about 100 ms and hands back any preview texture
 * set in the meantime. Subclasses supply the chunk logic and the export and bench hooks.
 */
package ly.img.android.pesdk.backend.operator.rox.saver

import android.os.SystemClock
import kotlin.reflect.KProperty
import ly.img.android.opengl.egl.GLThread
import ly.img.android.opengl.textures.GlTexture
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.chunk.RecyclerMark
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.model.state.manager.StateHandlerBindable
import ly.img.android.pesdk.backend.operator.rox.RoxSaveOperation
import ly.img.android.pesdk.backend.operator.rox.models.Request

abstract class AbstractRoxSaver(saveOperation: RoxSaveOperation) : StateHandlerBindable {
    private var saveOperation = saveOperation
    @Volatile
    var isFinished = false
        private set

    var isStarted = false
        private set
    private var glContextInitialized = false
    private var previewTexture: GlTexture? = null
    /**
     * Step number passed to processChunk: reset to 0 on start and advanced only on PROCESSING, so
     * INIT_PHASE repeats the same step.
     */
    private var iterationStep = 0

    protected enum class ProcessResult {
        INIT_PHASE, PROCESSING, DONE
    }

    override var stateHandler: StateHandler = saveOperation.stateHandler

    protected inner class SetupInit<T>(
        var glContextBound: Boolean = false,
        internal var initializer: () -> T
    ) {
        /**
         * Holds UNINITIALIZED_VALUE until init() stores the initializer's result; a later init()
         * replaces it.
         */
        private var _value: Any? = UNINITIALIZED_VALUE

        init {
            // Every setup block registers itself so it can be run once the GL context exists.
            setupBlocks.add(this)
        }

        val value: T
            @Suppress("UNCHECKED_CAST")
            get() = _value as T

        /**
         * Lets a block back a property through "by", returning the stored value.
         */
        operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
            return value
        }

        override fun toString(): String {
            return value.toString()
        }

        fun init() {
            _value = initializer.invoke()
        }
    }

    var lowPriority = false

    private val setupBlocks = mutableListOf<SetupInit<*>>()

    /**
     * Builds a non-preview request for the region inside a recycler mark and fetches the source
     * texture. It recycles the mark before returning, so the pooled request is released but the
     * texture is kept.
     */
    fun requestTile(area: MultiRect, sampling: Float = 1f): GlTexture {
        val mark = RecyclerMark.obtain()
        val request = Request.obtainIn(mark)
        request.region = area
        request.setIsPreviewMode(false)
        request.sourceSampling = sampling

        val texture = saveOperation.requestSourceAsTextureIfDone(request)
        mark.recycle()
        return texture
    }

    fun doAChunkOfWork(): GlTexture? {
        if (!isStarted) {
            // Inherits low priority only when running on a GLThread; otherwise false.
            lowPriority = (Thread.currentThread() as? GLThread)?.lowPriority ?: false
            iterationStep = 0
            isStarted = true
            glContextInitialized = true

            // On first start every block runs, GL-bound or not, before onGlContextCreated and
            // startExport.
            for (it in setupBlocks) {
                it.init()
            }
            onGlContextCreated()

            startExport()
        } else if (!glContextInitialized) {
            glContextInitialized = true

            // Only GL-bound blocks are rebuilt here; the others keep their values.
            for (it in setupBlocks) {
                if (it.glContextBound) {
                    it.init()
                }
            }

            onGlContextCreated()
        }

        startChunkBench()
        // Process chunks for at most about 100 ms per call.
        val endTime = 100 + SystemClock.uptimeMillis()

        do {
            val result = processChunk(iterationStep)
            when (result) {
                ProcessResult.PROCESSING -> iterationStep++
                ProcessResult.DONE -> isFinished = true
                ProcessResult.INIT_PHASE -> isFinished = false
            }
        } while (!isFinished && endTime >= SystemClock.uptimeMillis())
        interruptChunkBench()

        // finishingExport runs in the same call that saw DONE.
        if (isFinished) {
            finishingExport()
        }

        // Returns the preview set during this call and clears it, so each texture is returned at
        // most once; null if none was set.
        val tex = previewTexture
        previewTexture = null
        return tex
    }

    protected abstract fun processChunk(iterationStep: Int): ProcessResult
    abstract fun startExport()
    abstract fun finishingExport()
    abstract fun startChunkBench()
    abstract fun interruptChunkBench()

    fun updatePreviewTexture(glTexture: GlTexture) {
        previewTexture = glTexture
    }

    open fun onGlContextCreated() {

    }

    object UNINITIALIZED_VALUE

    companion object {
        private const val TARGET_PREVIEW_FPS = 10
    }
}
