/*
 * Runs a looping photo slideshow over the entries passed in through navigation arguments, with a
 * random pan-and-zoom motion on the image. The fragment is the listener for its own X pan and X
 * scale animators, and their end callbacks start each other in turn: a pan starts a zoom, and a
 * zoom starts a new pan plus the next slide load. Glide loads each image, and its ready callback
 * fills the date labels, fades the views in and advances the shared slidePosition index. When the
 * view is destroyed, the animators lose this listener before they are cancelled.
 */
package com.melmelin.feature.memory.album.details

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.melmelin.R
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.common.analytics.tracking.event.ScreenEvent
import com.melmelin.databinding.FragmentAlbumSlideshowBinding
import com.melmelin.domain.model.SlideShowEntry
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.getDayFromTimestamp
import com.melmelin.extension.getMonthYearFromTimestamp
import com.melmelin.extension.goneIfNot
import dagger.hilt.android.AndroidEntryPoint
import java.util.Random
import javax.inject.Inject

@AndroidEntryPoint
class AlbumSlideShowFragment :
    Hilt_AlbumSlideShowFragment<FragmentAlbumSlideshowBinding>(), Animator.AnimatorListener {

    @Inject
    lateinit var analytics: Analytics

    private val args: AlbumSlideShowFragmentArgs by navArgs()

    private lateinit var slides: Array<SlideShowEntry>
    /**
     * Index of the slide being loaded. It advances only when Glide reports an image ready and
     * wraps back to 0 after the last entry.
     */
    private var slidePosition = 0

    /**
     * Scale reached by the last zoom-in, used as the start of the next zoom-out. The first scale
     * step is always a zoom-in, so this 1.25 is overwritten before any zoom-out reads it.
     */
    private var previousTargetScale = 1.25f
    /**
     * Direction of the next scale step. It flips after each step, so zoom-in and zoom-out
     * alternate.
     */
    private var isZoomInScale = true
    /**
     * Only the X animators get this fragment as a listener. The Y animators have the same duration
     * and never trigger callbacks.
     */
    private lateinit var positionAnimatorX: ObjectAnimator
    private lateinit var zoomAnimatorX: ObjectAnimator
    /**
     * The 3000 ms Glide cross-fade between the old and new drawable outlasts the 1000 ms view
     * fades.
     */
    private val crossFadeFactory: DrawableCrossFadeFactory =
        DrawableCrossFadeFactory.Builder(3000).setCrossFadeEnabled(true).build()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAlbumSlideshowBinding =
        FragmentAlbumSlideshowBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no entries there is nothing to index, so the screen leaves at once. slides and both
        // animators stay uninitialized on this path, which is why onDestroyView checks
        // isInitialized.
        if (args.entries.isEmpty()) {
            Toast.makeText(requireContext(), getString(R.string.slideshow_no_memories_message), Toast.LENGTH_SHORT).show()
            findNavController().popBackStack()
            return
        }

        slides = args.entries
        trackScreen()
        initViews()
        initListeners()
    }

    override fun onDestroyView() {
        binding.slideIv.clearAnimation()
        binding.dayTv.clearAnimation()
        binding.monthYearTv.clearAnimation()
        // The listener is removed before cancel because cancel calls onAnimationCancel and
        // onAnimationEnd. onAnimationEnd would otherwise start a new pan or zoom and a Glide load
        // on a view being torn down.
        if (this::positionAnimatorX.isInitialized) {
            positionAnimatorX.removeListener(this)
            positionAnimatorX.cancel()
        }
        if (this::zoomAnimatorX.isInitialized) {
            zoomAnimatorX.removeListener(this)
            zoomAnimatorX.cancel()
        }
        super.onDestroyView()
    }

    private fun trackScreen() {
        analytics.trackScreenView(
            EventCategory.SLIDE_SHOW,
            ScreenEvent.ALBUM_SLIDE_SHOW_SCREEN_VIEW.eventName,
            leanplumParams
        )
    }

    /**
     * Shows the first slide and starts the first pan; the end of that pan starts the zoom phase.
     */
    private fun initViews() {
        displaySlide(slides)
        setSlideshowPositionAnimation(
            getRandom(-100.0f, 100.0f, false),
            getRandom(-150.0f, 150.0f, false),
            getRandom(5000.0f, 10000.0f, false).toLong()
        )
    }

    private fun initListeners() {
        binding.closeIv.clickWithDebounce {
            findNavController().popBackStack()
        }
    }

    private fun displaySlide(slides: Array<SlideShowEntry>) {
        binding.run {
            dayTv.fadeOutAnimation()
            monthYearTv.fadeOutAnimation()
            slideIv.fadeOutAnimation()

            if (slides.isEmpty()) {
                return
            }

            // Loads the entry at slidePosition. Only a successful load advances the index, so
            // after a failure the next call retries the same entry.
            Glide.with(requireContext())
                .load(slides[slidePosition].entryUrl)
                .centerCrop()
                .placeholder(R.drawable.placeholder_black)
                .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                .listener(getSlideListener(slides))
                .into(binding.slideIv)
        }
    }

    /**
     * Fades alpha from 1 to 0 over 1000 ms, then calls goneIfNot(false) on the view when the fade
     * ends.
     */
    private fun View.fadeOutAnimation() {
        val animation: Animation = AlphaAnimation(1.0f, 0.0f)
        animation.duration = 1000

        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                this@fadeOutAnimation.goneIfNot(false)
            }
        })

        startAnimation(animation)
    }

    private fun View.fadeInAnimation() {
        val animation: Animation = AlphaAnimation(0.0f, 1.0f)
        animation.duration = ANIMATION_DURATION
        startAnimation(animation)
    }

    private fun getSlideListener(slides: Array<SlideShowEntry>): RequestListener<Drawable> {
        return object : RequestListener<Drawable> {
            /**
             * Returning false leaves the failure to Glide's own handling and does not touch
             * slidePosition.
             */
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                return false
            }

            /**
             * Returning false still lets Glide put the drawable into slideIv with the cross-fade.
             */
            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                if (slides.isEmpty()) {
                    return false
                }

                safeBinding {
                    dayTv.text = getDayFromTimestamp(slides[slidePosition].entryDate)
                    monthYearTv.text = getMonthYearFromTimestamp(slides[slidePosition].entryDate)
                    slideIv.goneIfNot(true)
                    dayTv.goneIfNot(true)
                    monthYearTv.goneIfNot(true)
                    dayTv.fadeInAnimation()
                    monthYearTv.fadeInAnimation()
                    slideIv.fadeInAnimation()
                    // With 3 slides, the index becomes 3 after index 2 is shown, then wraps to 0,
                    // so the show loops.
                    slidePosition++
                    if (slidePosition >= slides.size) {
                        slidePosition = 0
                    }
                }
                return false
            }
        }
    }

    private fun getRandom(start: Float, end: Float, isZoomInScale: Boolean): Float {
        // nextFloat is in [0, 1), so the result lies in [start, end). For example, start -100, end
        // 100 and nextFloat 0.25 give -50.
        val random = Random().nextFloat() * (end - start) + start
        // Only zoom-in targets are recorded. The unused random value passed on a zoom-out
        // therefore can't overwrite the scale that zoom-out starts from.
        if (isZoomInScale) {
            previousTargetScale = random
        }
        return random
    }

    private fun setSlideshowPositionAnimation(positionX: Float, positionY: Float, duration: Long) {
        // With a single value, the animator starts from the view's current translation, so each
        // pan continues from where the last one stopped.
        positionAnimatorX = ObjectAnimator.ofFloat(binding.slideIv, "translationX", positionX)
        val positionAnimatorY = ObjectAnimator.ofFloat(binding.slideIv, "translationY", positionY)
        positionAnimatorX.duration = duration
        positionAnimatorY.duration = duration
        positionAnimatorX.start()
        positionAnimatorY.start()
        // The end of this X pan is what switches to the zoom phase.
        positionAnimatorX.addListener(this)
    }

    private fun setSlideshowScaleAnimation(isZoomIn: Boolean, newTargetScale: Float, duration: Long) {
        // A zoom-in goes from 1.0 to newTargetScale, while a zoom-out goes from
        // previousTargetScale back to 1.0 and ignores newTargetScale. For example, a zoom in to
        // 1.3 is followed by a zoom out from 1.3 to 1.0.
        zoomAnimatorX = if (isZoomIn) {
            ObjectAnimator.ofFloat(binding.slideIv, "scaleX", 1.00f, newTargetScale)
        } else {
            ObjectAnimator.ofFloat(binding.slideIv, "scaleX", previousTargetScale, 1.00f)
        }

        val zoomAnimatorY = if (isZoomIn) {
            ObjectAnimator.ofFloat(binding.slideIv, "scaleY", 1.00f, newTargetScale)
        } else {
            ObjectAnimator.ofFloat(binding.slideIv, "scaleY", previousTargetScale, 1.00f)
        }

        zoomAnimatorX.duration = duration
        zoomAnimatorY.duration = duration
        zoomAnimatorX.start()
        zoomAnimatorY.start()
        zoomAnimatorX.addListener(this)
        isZoomInScale = !isZoomIn
    }

    override fun onAnimationStart(animation: Animator) {
        // No implementation needed
    }

    // Pan and zoom alternate; each finished zoom starts a new pan and shows the next slide.
    override fun onAnimationEnd(animation: Animator) {
        // Only translationX and scaleX animators carry this listener, so those two names cover
        // every callback.
        when ((animation as ObjectAnimator).propertyName) {
            "translationX" -> setSlideshowScaleAnimation(isZoomInScale, getRandom(1.0f, 1.5f, isZoomInScale), 5000L)

            "scaleX" -> {
                setSlideshowPositionAnimation(
                    getRandom(-100.0f, 100.0f, false),
                    getRandom(-150.0f, 150.0f, false),
                    getRandom(5000.0f, 10000.0f, false).toLong()
                )

                // The new pan and the next slide load start together, so the image fades and
                // cross-fades while it is already moving.
                displaySlide(slides)
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        binding.run {
            slideIv.clearAnimation()
            dayTv.clearAnimation()
            monthYearTv.clearAnimation()
            // The listener is removed before each cancel. Otherwise the cancel would call back
            // into this method and into onAnimationEnd, which starts new animators.
            positionAnimatorX.removeListener(this@AlbumSlideShowFragment)
            positionAnimatorX.cancel()

            if (this@AlbumSlideShowFragment::zoomAnimatorX.isInitialized) {
                zoomAnimatorX.removeListener(this@AlbumSlideShowFragment)
                zoomAnimatorX.cancel()
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        // no implementation needed
    }

    companion object {
        /**
         * Length of the fade-in; the fade-out uses the same 1000 ms, written as a literal.
         */
        const val ANIMATION_DURATION = 1000L
    }
}
