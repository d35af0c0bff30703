/*
 * Shows the family-size step of onboarding, where the user sets counts of children, parents, pets
 * and expected children. An injected presenter drives it: it subscribes to the click streams this
 * view exposes and pushes FamilyCalculatorFullViewState snapshots back through render. render
 * writes each count into its TextView and shows or hides the expecting section. The fragment keeps
 * no count fields of its own; the TextViews are the shared state, read back as text by each click
 * stream and parsed as integers in onNext. The next button reports the final counts to analytics,
 * stores the pet count in preferences and emits the host activity.
 */
package com.melmelin.feature.famcalc

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jakewharton.rxbinding3.view.clicks
import com.melmelin.R
import com.melmelin.analytics.Analytics
import com.melmelin.analytics.TrackableFeatures.OnboardingTrackable
import com.melmelin.base.common.BaseFragment
import com.melmelin.global.SharedPreferencesT
import io.reactivex.Observable
import javax.inject.Inject

class FamilyCalculatorFragment : BaseFragment(R.layout.family_calculator_fragment),
    FamilyCalculatorView {
    /**
     * Filled by initDependencies, so that call must come before any use of the presenter, or the
     * lateinit access throws.
     */
    @Inject
    override lateinit var presenter: FamilyCalculatorPresenter

    override fun initDependencies() {
        mainComponent.inject(this)
    }

    override fun initUI() {
        super.initUI()
        // Set before the screen-view event so the flag travels with it, and with the button event
        // in onNext, which reuses the same map.
        leanplumParams["isJohoOnboarding"] = "true"
        Analytics.trackScreenView(
            OnboardingTrackable.Screen.FAMILY_CALCULATOR.screen,
            leanplumParams
        )

        // The title is the resource template with the family name from the navigation arguments
        // substituted in.
        val titleTV = requireView().findViewById<TextView>(R.id.fam_calc_title)
        val stringTemplate = getString(R.string.hi_family_name)
        // requireArguments throws if the fragment was opened without an argument bundle.
        val args = FamilyCalculatorFragmentArgs.fromBundle(requireArguments())
        titleTV.text = String.format(stringTemplate, args.familyName)
    }

    /**
     * Each call overwrites every count from the state, so the TextViews always hold the last
     * rendered values that the click streams and onNext later read back.
     */
    override fun render(state: FamilyCalculatorFullViewState) {
        showError(state.error)
        showLoader(state.loading)

        showChildCount(state.childCount)
        showParentCount(state.parentCount)
        showPetsCount(state.petCount)
        showExpectingCount(state.expectingCount)

        // Runs after the counts are written, so the expecting count is already current whether the
        // section ends up shown or hidden.
        changeExpecting(state.isExpecting)
    }

    private fun showChildCount(count: Int) {
        val tv = requireView().findViewById<TextView>(R.id.fam_calc_child_count)
        tv.text = "$count"
    }

    private fun showParentCount(count: Int) {
        val tv = requireView().findViewById<TextView>(R.id.fam_calc_parent_count)
        tv.text = "$count"
    }

    private fun showPetsCount(count: Int) {
        val tv = requireView().findViewById<TextView>(R.id.fam_calc_pet_count)
        tv.text = "$count"
    }

    private fun showExpectingCount(count: Int) {
        val tv = requireView().findViewById<TextView>(R.id.fam_calc_expect_count)
        tv.text = "$count"
    }

    /**
     * A null flag leaves the section as it is; true shows it, and false uses GONE so it takes no
     * space in the layout.
     */
    private fun changeExpecting(expecting: Boolean?) {
        if (expecting == null) return
        val cl = requireView().findViewById<ConstraintLayout>(R.id.fam_calc_expect_container)
        cl.visibility =
            if (expecting) {
                (View.VISIBLE)
            } else (View.GONE)
    }

    /**
     * Emits the child count shown at the moment of the click, before any change, as raw text;
     * every other minus and plus stream below follows the same pattern for its own count.
     */
    override fun onChildMinus(): Observable<String> {
        return requireView().findViewById<ImageView>(R.id.fam_calc_child_minus).clicks()
            .map {
                val tv = requireView().findViewById<TextView>(R.id.fam_calc_child_count).text
                "$tv"
            }
    }

    override fun onChildPlus(): Observable<String> {
        return requireView().findViewById<ImageView>(R.id.fam_calc_child_plus).clicks()
            .map {
                val tv = requireView().findViewById<TextView>(R.id.fam_calc_child_count).text
                "$tv"
            }
    }

    /**
     * Emits whether the expecting section was visible when tapped, which is the state before the
     * toggle rather than the new one.
     */
    override fun onExpectingToggle(): Observable<Boolean> {
        return requireView().findViewById<ImageView>(R.id.fam_calc_expecting_toggle).clicks()
            .map {
                val cl = requireView().findViewById<ConstraintLayout>(R.id.fam_calc_expect_container)
                cl.visibility == View.VISIBLE
            }
    }

    override fun onExpectingMinus(): Observable<String> {
        return requireView().findViewById<ImageView>(R.id.fam_calc_expect_minus).clicks()
            .map {
                val tv = requireView().findViewById<TextView>(R.id.fam_calc_expect_count).text
                "$tv"
            }
    }

    override fun onExpectingPlus(): Observable<String> {
        return requireView().findViewById<ImageView>(R.id.fam_calc_expect_plus).clicks()
            .map {
                val tv = requireView().findViewById<TextView>(R.id.fam_calc_expect_count).text
                "$tv"
            }
    }

    override fun onParentsMinus(): Observable<String> {
        return requireView().findViewById<ImageView>(R.id.fam_calc_parent_minus).clicks()
            .map {
                val tv = requireView().findViewById<TextView>(R.id.fam_calc_parent_count).text
                "$tv"
            }
    }

    override fun onParentsPlus(): Observable<String> {
        return requireView().findViewById<ImageView>(R.id.fam_calc_parent_plus).clicks()
            .map {
                val tv = requireView().findViewById<TextView>(R.id.fam_calc_parent_count).text
                "$tv"
            }
    }

    override fun onPetsMinus(): Observable<String> {
        return requireView().findViewById<ImageView>(R.id.fam_calc_pet_minus).clicks()
            .map {
                val tv = requireView().findViewById<TextView>(R.id.fam_calc_pet_count).text
                "$tv"
            }
    }

    override fun onPetsPlus(): Observable<String> {
        return requireView().findViewById<ImageView>(R.id.fam_calc_pet_plus).clicks()
            .map {
                val tv = requireView().findViewById<TextView>(R.id.fam_calc_pet_count).text
                "$tv"
            }
    }

    /**
     * Maps each skip tap to the host activity, with no analytics or stored values.
     */
    override fun onSkip(): Observable<Activity> {
        return requireView().findViewById<TextView>(R.id.fam_calc_skip).clicks()
            .map { requireActivity() }
    }

    /**
     * Every tap runs the side effects below in this order and then emits the activity; the counts
     * are parsed from the TextViews, so they depend on render having written plain integers there.
     */
    override fun onNext(): Observable<Activity> {
        return requireView().findViewById<FloatingActionButton>(R.id.fam_calc_next_fab).clicks()
            .map {
                Analytics.trackEvent(
                    OnboardingTrackable.Action.FAMILY_CALCULATOR_BUTTON.action,
                    leanplumParams
                )
                // The journal id is read again from the arguments on each tap and attached to
                // every data event.
                val args = FamilyCalculatorFragmentArgs.fromBundle(requireArguments())
                val journalId = args.journalId

                Analytics.trackEvent(
                    OnboardingTrackable.Action.FAMILY_CALCULATOR_DATA.action,
                    mutableMapOf<String, Any>(
                        Pair("type", "pet"),
                        Pair("journalId", journalId),
                        Pair(
                            "value",
                            requireView().findViewById<TextView>(R.id.fam_calc_pet_count).text.toString()
                                .toInt()
                        )
                    )
                )

                Analytics.trackEvent(
                    OnboardingTrackable.Action.FAMILY_CALCULATOR_DATA.action,
                    mutableMapOf<String, Any>(
                        Pair("type", "parent"),
                        Pair("journalId", journalId),
                        Pair(
                            "value",
                            requireView().findViewById<TextView>(R.id.fam_calc_parent_count).text.toString()
                                .toInt()
                        )
                    )
                )

                // Only the pet count is stored, as a Long under this key.
                SharedPreferencesT.setLong(
                    requireContext(),
                    "onboardingPetCount",
                    requireView().findViewById<TextView>(R.id.fam_calc_pet_count).text.toString()
                        .toLong() or 0L
                )

                // Expected children only count while the expecting section is shown
                val cl = requireView().findViewById<ConstraintLayout>(R.id.fam_calc_expect_container)
                // While the section is hidden, whatever number remains in the expecting TextView
                // is ignored and counts as 0.
                val expecting = if (cl.visibility == View.VISIBLE) requireView().findViewById<TextView>(
                    R.id.fam_calc_expect_count
                ).text.toString()
                    .toInt() else {
                    0
                }

                // Example: 1 child shown and the section visible with 2 gives a total of 3 plus an
                // "expecting" entry of 2; with the section hidden the total is 1 and there is no
                // entry.
                val totalChildCount = requireView().findViewById<TextView>(R.id.fam_calc_child_count).text.toString().toInt() + expecting

                // listOfNotNull drops the null pair, so the "expecting" key appears in the map
                // only when the expected count is positive.
                Analytics.trackEvent(
                    OnboardingTrackable.Action.FAMILY_CALCULATOR_DATA.action,
                    listOfNotNull<Pair<String, Any>>(
                        Pair("type", "child"),
                        Pair("journalId", journalId),
                        Pair(
                            "value",
                            totalChildCount
                        ),
                        if (expecting > 0) Pair(
                            "expecting",
                            expecting
                        ) else null
                    ).toMap()
                )
                // Returns from the map lambda only, so the stream emits the activity.
                return@map requireActivity()
            }

    }
}
