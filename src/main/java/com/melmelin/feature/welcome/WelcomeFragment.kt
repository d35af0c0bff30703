/*
 * Shows the welcome screen: a horizontal image carousel with a page indicator, plus create-profile
 * and sign-in buttons. initUI logs a screen view, wires the RecyclerView, then fills the adapter
 * with five fixed items. Click and resume streams go out through WelcomeView, and render takes
 * WelcomeFullViewState back in. Each view lookup uses view!!, so these methods need the fragment's
 * view to exist.
 */
package com.melmelin.feature.welcome

import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.melmelin.R
import com.melmelin.analytics.Analytics
import com.melmelin.analytics.TrackableFeatures.OnboardingTrackable
import com.melmelin.base.common.BaseFragment
import com.melmelin.feature.welcome.adapter.WelcomeAdapter
import com.melmelin.feature.welcome.adapter.ZoomRecyclerLayout
import com.melmelin.model.WelcomeAdapterModel
import com.melmelin.util.LoopingSnapHelper
import florent37.github.com.rxlifecycle.RxLifecycle
import io.reactivex.Observable
import javax.inject.Inject
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class WelcomeFragment : BaseFragment(R.layout.fragment_welcome), WelcomeView {

    @Inject
    override lateinit var presenter: WelcomePresenter

    @Inject
    lateinit var welcomeAdapter: WelcomeAdapter

    override fun initDependencies() {
        getMainComponent().inject(this)
    }

    override fun initUI() {
        super.initUI()

        // The flag is put into the shared leanplumParams map, so both the screen view and later
        // create-button events carry it.
        leanplumParams["isJohoOnboarding"] = "true"
        Analytics.trackScreenView(OnboardingTrackable.Screen.WELCOME_SCREEN.screen, leanplumParams)

        val recyclerView = view!!.findViewById<RecyclerView>(R.id.welcome_recycler_view)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = welcomeAdapter

        val zoomRecyclerLayout = ZoomRecyclerLayout(requireContext(), RecyclerView.HORIZONTAL, false)
        recyclerView.layoutManager = zoomRecyclerLayout
        LoopingSnapHelper().attachToRecyclerView(view!!.findViewById(R.id.welcome_recycler_view))
        // The indicator attaches to the same RecyclerView, so its dots follow the carousel
        // position.
        view!!.findViewById<ScrollingPagerIndicator>(R.id.welcome_indicator).attachToRecyclerView(view!!.findViewById(R.id.welcome_recycler_view))

        welcomeAdapter.items = getCarouselItems()
    }

    /**
     * Passes the state's error, which may be null, straight to showError.
     */
    override fun render(state: WelcomeFullViewState) {
        showError(state.error)
    }

    override fun onLoad(): Observable<Lifecycle.Event> = RxLifecycle.onResume(this)

    /**
     * Each click is logged as a create-button event inside map, and the Unit returned by
     * trackEvent becomes the emitted value.
     */
    override fun onCreateProfile(): Observable<Unit> = view!!.findViewById<Button>(R.id.welcome_create_profile).clicks().map {
        Analytics.trackEvent(
                OnboardingTrackable.Action.WELCOME_CREATE_BUTTON.action,
                leanplumParams
        )
    }

    /**
     * Raw clicks with no analytics event, unlike onCreateProfile.
     */
    override fun onSignIn(): Observable<Unit> = view!!.findViewById<TextView>(R.id.welcome_sign_in).clicks()

    /**
     * Drawable, title and subtitle share an index in each slide; getString needs the fragment
     * attached to a context.
     */
    private fun getCarouselItems(): List<WelcomeAdapterModel> =
            mutableListOf<WelcomeAdapterModel>().apply {
                add(WelcomeAdapterModel(R.drawable.welcome_image_1, getString(R.string.welcome_item_title_1), getString(R.string.welcome_item_subtitle_1)))
                add(WelcomeAdapterModel(R.drawable.welcome_image_2, getString(R.string.welcome_item_title_2), getString(R.string.welcome_item_subtitle_2)))
                add(WelcomeAdapterModel(R.drawable.welcome_image_3, getString(R.string.welcome_item_title_3), getString(R.string.welcome_item_subtitle_3)))
                add(WelcomeAdapterModel(R.drawable.welcome_image_4, getString(R.string.welcome_item_title_4), getString(R.string.welcome_item_subtitle_4)))
                add(WelcomeAdapterModel(R.drawable.welcome_image_5, getString(R.string.welcome_item_title_5), getString(R.string.welcome_item_subtitle_5)))
            }
}
