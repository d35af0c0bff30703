/*
 * Turns each user event on the pet profile screen into view-state changes and folds them into one
 * PetProfileFullViewState. Each view intent goes through its own switch function that emits
 * PetProfileViewState subtypes. Navigation intents also run a side effect through executeActionOn:
 * a navController destination or an activity intent passed to the navigator. All streams are
 * handed to subscribeForViewStateChanges, and viewStateReducer builds each new full state by
 * copying the previous one, starting from getInitialState.
 */
package com.melmelin.feature.pet.petprofile

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.os.bundleOf

import com.melmelin.activity.CheckListItemPetActivity
import com.melmelin.base.common.BasePresenter
import com.melmelin.base.di.fragment.Navigator
import com.melmelin.base.network.repository.addpet.GetPetsDataRepository
import com.melmelin.base.network.repository.channel.GetChannelSubscriptionsDataRepository
import com.melmelin.base.network.session.Session

import io.reactivex.Observable

import javax.inject.Inject

/**
 * The presenter passes itself into the load and milestone-loading switches, so those switches get
 * it as a constructor argument.
 */
class PetProfilePresenter @Inject constructor(
    val navigator: Navigator,
    val session: Session,
    val context: Context,
    val getPetsDataRepository: GetPetsDataRepository,
    val getChannelSubscriptionsDataRepository: GetChannelSubscriptionsDataRepository
) : BasePresenter<PetProfileView, PetProfileViewState, PetProfileFullViewState>() {

    /**
     * The reducer starts from a default-constructed full state, so fields such as pet and loading
     * keep their defaults until a matching change arrives.
     */
    override fun getInitialState(): PetProfileFullViewState = PetProfileFullViewState()

    override fun bindIntents() {

        // The cast widens the stream to the base type so that executeActionOn can match only
        // PetProfileTagNavigateViewState for navigation, while any other emitted subtype still
        // reaches the reducer.
        val tagNavigatedIntent = intent(PetProfileView::onTagClick)
            .switchMap(PetProfileBindIntentsTagClickFunction())
            .cast(PetProfileViewState::class.java)
            .executeActionOn<PetProfileTagNavigateViewState> {
                val pet = it.pet
                navigator.navController.navigate(
                    PetProfileFragmentDirections.petProfileToMoments(
                        pet
                    )
                )
            }

        // Because of switchMap, a new onLoad event drops further emissions from the previous fetch
        // stream.
        val loadIntent = intent(PetProfileView::onLoad)
            .switchMap(PetProfileFetchSwitch(this))

        val sponsoredIntent = intent(PetProfileView::onSponsoredClicked)
            .switchMap(PetProfileSponsoredSwitch())
            .executeActionOn<PetProfileSponsoredLinkViewState> { state ->
                val link = state.sponsoredLink
                // A null link opens nothing, but the reducer still copies the null into
                // sponsoredLink and clears error.
                if (link != null) {
                    // ACTION_VIEW with the parsed link as data lets the system pick an app that
                    // can show that URI.
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(link)
                    navigator.startActivityIntent(intent)
                }
            }

        // No side effect here, and the reducer returns an unchanged copy for the back state, so
        // any navigation happens inside the switch itself.
        val backIntent = intent(PetProfileView::onBack)
            .switchMap(PetProfileNavigateBackSwitch())

        val editIntent = intent(PetProfileView::onEditProfile)
            .switchMap(PetProfileNavigateSwitch())
            .executeActionOn<PetProfileNavigateViewState> {
                val model = it
                // model.pet!! throws if a navigate state arrives before a pet is set in it.
                navigator.navController.navigate(
                    PetProfileFragmentDirections.petProfileToEdit(
                        model.pet!!,
                        model.journalId
                    )
                )
            }

        val seeMilestonesIntent = intent(PetProfileView::onMilestones)
            .switchMap(PetProfileBindIntentsSeeMilestonesSwitch())
            .cast(PetProfileViewState::class.java)
            .flatMap {
                when (it) {
                    // Follow the milestones state with one that clears the navigation flag
                    is PetProfileMilestonesViewState -> {
                        // Given an emitted state with shouldNavigate true, the reducer first sets
                        // shouldNavigate to true and then, on the second item, back to false. A
                        // later re-render therefore does not see a stale true.
                        Observable.fromIterable(
                            listOf(
                                it,
                                PetProfileMilestonesViewState(null, false)
                            )
                        )
                    }
                    else -> {
                        Observable.just(it)
                    }
                }
            }

        // These states feed the reducer's checkList and articles fields and trigger no navigation.
        val getMilestonesArticles = intent(PetProfileView::onLoadMilestones)
            .switchMap(PetProfileBindIntentsLoadMilestonesSwitch(this))
            .cast(PetProfileViewState::class.java)

        val getMilestoneSelectedIntent = intent(PetProfileView::onPetMilestoneSelected)
            .switchMap(PetProfileBindIntentsMilestoneSelectedSwitch())
            .cast(PetProfileViewState::class.java)
            .executeActionOn<PetProfileNavigateMileStoneState> {
                val dataViewState = it
                // The Intent is built from the activity carried in the state rather than the
                // injected context.
                val intent = Intent(
                    dataViewState.activity, CheckListItemPetActivity::class.java
                )
                // The extras carry the selected pet, checklist id, checklist item id and journal
                // id, with event fixed to the string "checkListMilestones".
                val bundle = bundleOf(
                    "pet" to dataViewState.milestoneSelectModel.pet,
                    "checkListId" to dataViewState.milestoneSelectModel.checkListId,
                    "checkListItemId" to dataViewState.milestoneSelectModel.checkListItem.id,
                    "journalId" to dataViewState.milestoneSelectModel.journalId,
                    "event" to "checkListMilestones"
                )
                intent.putExtras(bundle)
                navigator.startActivityIntent(intent)
            }

        val getArticleSelectedIntent = intent(PetProfileView::onArticleSelected)
            .switchMap(PetProfileBindIntentsArticleSelectedSwitch())
            .cast(PetProfileViewState::class.java)
            .executeActionOn<PetProfileNavigateArticleViewState> {
                val url = it.url
                navigator.navController.navigate(
                    PetProfileFragmentDirections.petProfileToArticle(url)
                )
            }

        val getCompletedMilestoneSelectedIntent = intent(PetProfileView::onCompletedMilestones)
            .switchMap(PetProfileBindIntentsCompletedMilestonesFunction())
            .cast(PetProfileViewState::class.java)
            .executeActionOn<PetProfileNavigateCompletedMilestoneState> {
                // The same checklist activity is started with no extras, unlike the
                // milestone-selected path above.
                val activity = it.activity
                val intent = Intent(activity, CheckListItemPetActivity::class.java)
                navigator.startActivityIntent(intent)
            }

        // All ten streams are passed in one call, so every state they emit reaches
        // viewStateReducer. A stream that is built but not listed here never gets subscribed.
        subscribeForViewStateChanges(
            loadIntent,
            sponsoredIntent,
            editIntent,
            backIntent,
            tagNavigatedIntent,
            seeMilestonesIntent,
            getMilestonesArticles,
            getMilestoneSelectedIntent,
            getArticleSelectedIntent,
            getCompletedMilestoneSelectedIntent
        )
    }

    /**
     * Navigation states return an unchanged copy, because their work happens in executeActionOn.
     * Loading and success both clear error, and error clears loading.
     */
    override fun viewStateReducer(
        previousState: PetProfileFullViewState,
        changes: PetProfileViewState
    ): PetProfileFullViewState =
        when (changes) {
            is PetProfileLoadingViewState ->
                previousState.copy(
                    loading = true,
                    error = null
                )
            is PetProfileErrorViewState ->
                previousState.copy(
                    loading = false,
                    error = changes.error
                )
            is PetProfileSuccessViewState ->
                previousState.copy(
                    loading = false,
                    error = null,
                    pet = changes.pet,
                    petCount = changes.petCount,
                    milestonesCount = changes.milestonesCount
                )
            is PetProfileTagNavigateViewState ->
                previousState.copy()

            is PetProfileSponsoredLinkViewState ->
                previousState.copy(
                    sponsoredLink = changes.sponsoredLink,
                    error = null
                )
            is PetProfileNavigateViewState,
            is PetProfileNavigateBackViewState -> previousState.copy()
            is PetProfileMilestonesViewState -> {
                // petId comes from the previously loaded pet, not from the change. If no success
                // state has arrived yet, previousState.pet is null and petId becomes null.
                previousState.copy(
                    shouldNavigate = changes.shouldNavigate,
                    petId = previousState.pet?.id
                )
            }
            is PetProfileMilestonesArticlesDataViewState -> {
                // This clears loading but leaves any earlier error in place.
                previousState.copy(
                    loading = false,
                    checkList = changes.checkList,
                    articles = changes.articles
                )
            }
            is PetProfileNavigateMileStoneState,
            is PetProfileNavigateArticleViewState,
            is PetProfileNavigateCompletedMilestoneState ->
                previousState.copy()
        }

}
