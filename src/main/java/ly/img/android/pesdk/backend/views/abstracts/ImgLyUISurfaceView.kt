package ly.img.android.pesdk.backend.views.abstracts

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SurfaceHolder

import com.safedk.android.analytics.brandsafety.DetectTouchUtils

import java.util.concurrent.atomic.AtomicBoolean

import ly.img.android.opengl.egl.GLSurfaceView

/**
 * Defines a surface view from which OpenGL ES graphics can be rendered.
 *
 * ## Overview
 *
 * This ImgLyUISurfaceView additionally triggers a redraw of the UI overlay
 * whenever a new frame is requested and [willDrawUi] is set to true.
 *
 */
abstract class ImgLyUISurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GLSurfaceView(context, attrs, defStyleAttr), SurfaceHolder.Callback {

    /**
     * Mirrors the surface lifetime: cleared in surfaceCreated and set in surfaceDestroyed.
     */
    private val isDestroyed: AtomicBoolean = AtomicBoolean(false)

    /**
     * If true, the UI overlay is redrawn on every [requestRender] call.
     *
     * Default: true
     */
    @Suppress("MemberVisibilityCanBePrivate")
    protected var willDrawUi: Boolean = true

    init {
        // Sets the density of the UI canvas
        setUiDensity(resources.displayMetrics.density)
        setWillNotDraw(false) // it is necessary to ensure that our view is not skipped into onDraw calls
        // Registers this view for its own surface callbacks; without it, the render on a newly
        // created surface would never run.
        holder.addCallback(this)
    }

    /**
     * Let the canvas render a new frame
     */
    final override fun requestRender() {
        // Render the GL frame, then let the ui overlay redraw
        super.render(false)
        // The GL frame is requested before the overlay redraw is posted. With willDrawUi false,
        // only the GL frame is requested.
        if (willDrawUi) {
            postInvalidateUi()
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // Cleared before rendering so that a recreated surface is no longer marked as destroyed.
        isDestroyed.set(false)
        render(true)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        isDestroyed.set(true)
    }

    /**
     * Size and format changes need no handling here.
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, w: Int, h: Int) {
    }

    /**
     * Signals the show state to redraw the UI overlay
     */
    fun postInvalidateUi() {
        showState.triggerUiOverlayRedraw()
    }

    override fun dispatchTouchEvent(me: MotionEvent?): Boolean {
        DetectTouchUtils.viewOnTouch("ly.img.android", this, me)

        return super.dispatchTouchEvent(me)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (1 == 0) {
            setMeasuredDimension(0, 0)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

}
