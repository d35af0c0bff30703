/*
 * Shows a pet's profile (avatar, name, age, adoption time, size, counts, milestones and articles)
 * and turns user actions into Rx streams for the injected presenter, which answers through render.
 * The load streams emit IDs from the navigation arguments on each resume, and the presenter builds
 * a PetProfileFullViewState from them. The fragment's arguments bundle is shared state: showData
 * replaces it with one holding "petinfo", petId and journalId, and showMilestones adds
 * "checkListarg". Later click streams read those keys, so they expect render to have delivered a
 * pet and checklist before the user taps.
 */
package com.melmelin.feature.pet.petprofile

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jakewharton.rxbinding3.view.clicks
import com.melmelin.R
import com.melmelin.activity.CheckListPetActivity
import com.melmelin.analytics.Analytics
import com.melmelin.analytics.TrackableFeatures.PetTrackable
import com.melmelin.base.common.BaseFragment
import com.melmelin.extensions.elapsedYearsAndDays
import com.melmelin.feature.pet.petprofile.adapter.PetMilestoneAdapter
import com.melmelin.feature.pet.petprofile.articleadapter.PetArticleAdapter
import com.melmelin.global.Application
import com.melmelin.models.Pet
import com.melmelin.util.onMenuItemSelected
import com.melmelin.util.onNavigationItem

import florent37.github.com.rxlifecycle.RxLifecycle

import io.reactivex.Observable

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

class PetProfileFragment :
    BaseFragment(R.layout.fragment_pet_profile),
    PetProfileView {

    /**
     * Filled by mainComponent.inject in initDependencies, which must run before any stream or
     * render uses it.
     */
    @Inject
    override lateinit var presenter: PetProfilePresenter

    @Inject
    lateinit var adapter: PetMilestoneAdapter

    @Inject
    lateinit var articleAdapter: PetArticleAdapter

    /**
     * Attaches both adapters and inflates the toolbar menu whose item selections feed
     * onEditProfile.
     */
    override fun initUI() {
        super.initUI()
        Analytics.trackScreenView(PetTrackable.Screen.PET_SCREEN_VIEW.screen)
        requireView().findViewById<RecyclerView>(R.id.pet_milestone_recycler).let { recyclerView ->
            recyclerView.adapter = adapter
        }
        requireView().findViewById<RecyclerView>(R.id.article_rv).let { recyclerView ->
            recyclerView.adapter = articleAdapter
        }

        requireView().findViewById<Toolbar>(R.id.toolbar).apply {
            inflateMenu(R.menu.pet_profile_menu)
        }
    }

    override fun initDependencies() {
        mainComponent.inject(this)
    }

    /**
     * Emits journalId to petId each time the fragment resumes, so the presenter reloads after
     * returning from another screen.
     */
    override fun onLoad(): Observable<Pair<Long, Long>> {
        return RxLifecycle.onResume(this).map {
            // Still works after showData swaps the bundle, because the replacement copies petId
            // and journalId under the same keys.
            PetProfileFragmentArgs.fromBundle(requireArguments()).let { args ->
                args.journalId to args.petId
            }
        }
    }

    override fun onSponsoredClicked(): Observable<String> {
        return requireView().findViewById<ImageView>(R.id.pet_sponsored).clicks()
            .map {
                // The link is the string resource with the current user's id appended directly,
                // with no separator.
                getString(R.string.hill_pet_link) + Application.getMyUser(requireContext()).id
            }
    }

    override fun onEditProfile(): Observable<Pair<Pet, Long>> {
        return requireView().findViewById<Toolbar>(R.id.toolbar).onMenuItemSelected().map {
            Analytics.trackEvent(PetTrackable.Action.PET_DETAILS_BUTTON.action)
            // The cast throws if showData has not yet stored "petinfo", since a null value cannot
            // be cast to Pet.
            val pet = arguments?.get("petinfo") as Pet
            val args = PetProfileFragmentArgs.fromBundle(requireArguments())
            pet to args.journalId
        }
    }

    /**
     * Emits the hosting activity so the presenter can start navigation from it.
     */
    override fun onMilestones(): Observable<Activity> {
        return requireView().findViewById<Button>(R.id.pet_seeAllMilestones_latoRegularButton).clicks().map {
            Analytics.trackEvent(PetTrackable.Action.SEE_ALL_MILESTONES_BUTTON.action)
            requireActivity()
        }

    }

    /**
     * Finishing happens inside map as a side effect; the emitted value is only Unit.
     */
    override fun onBack(): Observable<Unit> {
        return requireView().findViewById<Toolbar>(R.id.toolbar).onNavigationItem().map {
            requireActivity().finish()
        }
    }

    override fun onTagClick(): Observable<Pet> {
        return requireView().findViewById<LinearLayout>(R.id.pet_moments_linearLayout).clicks().map {
            arguments?.get("petinfo") as Pet
        }
    }

    override fun onLoadMilestones(): Observable<Long> {
        return RxLifecycle.onResume(this).map {
            PetProfileFragmentArgs.fromBundle(requireArguments()).petId
        }
    }

    /**
     * "checkListarg" comes from showMilestones; getLong yields 0 if it was never written, and a
     * null checkListItem throws.
     */
    override fun onPetMilestoneSelected(): Observable<Pair<Activity, MilestoneSelectModel>> {
        return adapter.onMilestoneSelected.map {
            val activity = requireActivity()
            val pet = arguments?.get("petinfo") as Pet
            val checkListId = requireArguments().getLong("checkListarg")

            val milestoneSelectModel = MilestoneSelectModel(
                true,
                pet,
                checkListId,
                it.checkListItem!!,
                Application.getJournalId()
            )
            activity to milestoneSelectModel
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onArticleSelected(): Observable<String> {
        return articleAdapter.onPetArticleSelected as Observable<String>
    }

    override fun onCompletedMilestones(): Observable<Pair<Activity, Pet>> {
        return requireView().findViewById<LinearLayout>(R.id.pet_milestones_linearLayout).clicks().map {
            val activity = requireActivity()
            activity to arguments?.get("petinfo") as Pet
        }
    }


    @SuppressLint("SetTextI18n")
    @Suppress("ComplexMethod")
    override fun render(state: PetProfileFullViewState) {
        // Each helper returns early on null, so a partial state leaves earlier content on screen;
        // showData must run before showMilestones, otherwise its new bundle would drop the
        // "checkListarg" just written.
        showLoader(state.loading)
        showError(state.error)
        showData(state.pet)
        showPetCount(state.petCount)
        showMilestones(state.checkList)
        showArticles(state.articles)
        showPetMilestonesCount(state.milestonesCount)
        // Runs last so the screen is updated before a new activity may start.
        seeAll(state.petId, state.shouldNavigate)
    }

    private fun seeAll(id: Long?, shouldNavigate: Boolean?) {
        // Only an explicit false blocks navigation: shouldNavigate null with id 5 still starts
        // CheckListPetActivity with petId 5.
        if (shouldNavigate == false) return
        if (id != null) {
            val intent = Intent(requireContext(), CheckListPetActivity::class.java)
            intent.putExtras(bundleOf("petId" to id))
            startActivity(intent)
        }
    }

    private fun showPetMilestonesCount(milestonesCount: String?) {
        if (milestonesCount == null) return

        val tvPetCount = requireView().findViewById<TextView>(R.id.pet_milestones_latoLightTextView)
        tvPetCount.text = milestonesCount
    }


    private fun showArticles(articles: List<Article>?) {
        // A null or empty list keeps the adapter's previous articles rather than clearing them.
        if (articles.isNullOrEmpty()) return

        articleAdapter.items = articles
    }

    @Suppress("UNCHECKED_CAST")
    private fun showMilestones(checkList: List<CheckListItemCompleted>?) {

        // No completed milestones hides the whole milestone section, including the count row and
        // the see-all button.
        if(checkList.isNullOrEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.size_layout).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.pet_milestones_linearLayout).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.textview_upcoming).visibility = View.GONE
            requireView().findViewById<Button>(R.id.pet_seeAllMilestones_latoRegularButton).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.pet_milestone_recycler).visibility = View.GONE
            return
        } else {
            requireView().findViewById<LinearLayout>(R.id.size_layout).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.pet_milestones_linearLayout).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.textview_upcoming).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.pet_seeAllMilestones_latoRegularButton).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.pet_milestone_recycler).visibility = View.VISIBLE
        }

        if (arguments != null) {
            // The first item's checkListId stands for the whole list; a null id throws here.
            val milestoneListId = checkList[0].checkListId
            arguments?.putLong("checkListarg", milestoneListId!!)
        }

        adapter.items = checkList
    }

    private fun showPetCount(petCount: String?) {
        if (petCount == null) return

        val tvPetCount = requireView().findViewById<TextView>(R.id.pet_moments_latoLightTextView)
        tvPetCount.text = petCount

    }

    @SuppressLint("SetTextI18n")
    private fun showData(pet: Pet?) {
        if (pet == null) return
        // Replacing the bundle drops any other keys in the old one, including an earlier
        // "checkListarg".
        val bundle = Bundle().apply {
            val args = PetProfileFragmentArgs.fromBundle(requireArguments())
            putSerializable("petinfo", pet)
            putLong("petId", args.petId)
            putLong("journalId", args.journalId)
        }
        arguments = bundle

        Glide.with(requireView().findViewById<ImageView>(R.id.pet_avatar))
            .load(pet.avatarLarge)
            .circleCrop()
            .into(requireView().findViewById<ImageView>(R.id.pet_avatar))

        requireView().findViewById<TextView>(R.id.toolbar_title).text = pet.name

        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        // Expects dates like "2021-04-09"; any other format makes parse throw ParseException.
        val birthday = simpleDateFormat.parse(pet.dob)
        val pair = birthday.elapsedYearsAndDays()
        // When adopt is null or empty, pet_adoption is left untouched and keeps whatever text it
        // had.
        if (!pet.adopt.isNullOrEmpty()) {
            val (adoptionYears, adoptionDays) = simpleDateFormat.parse(pet.adopt!!)!!.elapsedYearsAndDays()
            requireView().findViewById<TextView>(R.id.pet_adoption).text = "${adoptionYears}yr ${adoptionDays}d"
        }
        // pair.first is shown as years and pair.second as days.
        requireView().findViewById<TextView>(R.id.pet_age).text = "${pair.first} years ${pair.second} days"

        // Size is normalised to title case, so "LARGE" or "large" both show as "Large"; a missing
        // size shows "?".
        if (pet.size.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.pet_size).text = "?"
        } else {
                requireView().findViewById<TextView>(R.id.pet_size).text = pet?.size?.lowercase(
                Locale.ROOT
            )?.replaceFirstChar { it.titlecase(Locale.ROOT) }
        }
    }
}
