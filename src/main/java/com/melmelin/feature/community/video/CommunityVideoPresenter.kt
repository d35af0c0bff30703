/*
 * Turns the community video screen's user intents into partial view states and folds them into one
 * full state for rendering. bindIntents builds one stream per intent. Loading maps entries into
 * CommunityVideoModel items, liking and reporting call repositories, and the other intents become
 * playback or navigation states without I/O. Each stream catches its errors inside switchMap, so a
 * failure becomes an error state instead of ending that intent's stream. Results meant to act once
 * are followed by a copy carrying null, so the reduced state holds them only until the next
 * emission.
 */
package com.melmelin.feature.community.video

import com.melmelin.base.common.BasePresenter
import com.melmelin.base.di.fragment.Navigator
import com.melmelin.base.model.payload.AddLikePayload
import com.melmelin.base.network.repository.entry.LikeEntryDataRepository
import com.melmelin.base.network.repository.entry.UnLikeEntryDataRepository
import com.melmelin.base.network.repository.topic.ReportPostDataRepository
import com.melmelin.feature.community.video.adapter.CommunityVideoModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * The navigator is used only by the topic stream's side effect, which navigates on the main
 * thread.
 */
class CommunityVideoPresenter @Inject constructor(
    private val likeEntryDataRepository: LikeEntryDataRepository,
    private val unLikeEntryDataRepository: UnLikeEntryDataRepository,
    private val reportPostDataRepository: ReportPostDataRepository,
    val navigator: Navigator
) : BasePresenter<CommunityVideoView, CommunityVideoViewState, CommunityVideoFullViewState>() {

    /**
     * Every field starts at the state class's defaults, and the reducer builds each later state by
     * copying from this one.
     */
    override fun getInitialState(): CommunityVideoFullViewState =
        CommunityVideoFullViewState()

    override fun bindIntents() {

        // switchMap drops any load still in flight when onLoad emits again. The pair's first
        // element is the list of entries, and its second passes through unchanged beside the
        // mapped list.
        val loadViewState = intent(CommunityVideoView::onLoad).switchMap {
            Observable.just(it).flatMap { pair ->

                Observable.just(pair)
                    .flatMap {

                        // Each entry becomes a CommunityVideoModel with the same eleven fields in
                        // the same order. An empty list maps to an empty list and is still
                        // reported as a success.
                        Observable.just(it.first.map {
                            CommunityVideoModel(
                                it.journalId,
                                it.journalName,
                                it.journalDescription,
                                it.entryId,
                                it.emotionId,
                                it.attachmentURL,
                                it.caption,
                                it.username,
                                it.isLiked,
                                it.userImageURL,
                                it.imageUrl
                            )
                        } to pair.second)
                    }.map {
                        // The cast widens the type to CommunityVideoViewState so that
                        // onErrorReturn can return an error state from the same stream.
                        CommunityVideoSuccessViewState(data = it) as CommunityVideoViewState
                    }
                    .onErrorReturn {
                        // Catching the error here, inside switchMap, keeps the outer onLoad stream
                        // alive, so later loads still run after a failure.
                        CommunityVideoErrorViewState(throwable = it)
                    }
            }
        }.flatMap {
            // A success is followed at once by a success with null data, so the reducer sets data
            // and then clears it. The full state keeps the list only for that one emission.
            if (it is CommunityVideoSuccessViewState)
                Observable.fromIterable(
                    listOf(
                        it,
                        CommunityVideoSuccessViewState(data = null)
                    )
                )
            else Observable.just(it)
        }

        // onLike emits a pair of the wanted like flag and the item. A new tap makes switchMap
        // cancel any like or unlike request still running, and that request's result is dropped.
        val likeViewState = intent(CommunityVideoView::onLike).switchMap {
            Observable.just(it).flatMap {
                Observable.just(it)
                    .flatMap { data ->
                        if (data.first)
                            // Liking sends journalId, entryId and an empty AddLikePayload, and
                            // keeps the emotion id from the response. Unliking instead sends the
                            // item's stored emotionId.
                            likeEntryDataRepository.fetch(
                                Triple(
                                    data.second.journalId,
                                    data.second.entryId,
                                    AddLikePayload()
                                )
                            ).map {
                                // For example, liking entry 7 whose response carries emotion 3
                                // yields (true, 7, 3), and unliking entry 7 yields (false, 7, -1).
                                Triple(first = data.first, second = data.second.entryId, third = it.emotion.id)
                            }
                        else
                            unLikeEntryDataRepository.fetch(
                                Triple(
                                    data.second.journalId,
                                    data.second.entryId,
                                    data.second.emotionId
                                )
                            ).map {
                                Triple(first = data.first, second = data.second.entryId, third = -1L)
                            }
                    }
                    .map {
                        CommunityLikeViewState(likedData = it) as CommunityVideoViewState
                    }.onErrorReturn {
                        CommunityVideoErrorViewState(throwable = it)
                    }
            }
        }.flatMap {
            // As with loading, the like result is followed by a null copy, so the reducer clears
            // likedData right after setting it.
            if (it is CommunityLikeViewState)
                Observable.fromIterable(
                    listOf(
                        it, CommunityLikeViewState(
                            likedData = null
                        )
                    )
                )
            else Observable.just(it)
        }

        // The emitted value is ignored, and every onFinish emission yields exactly one
        // CommunityVideoNavigationViewState.
        val finishViewState = intent(CommunityVideoView::onFinish).switchMap {
            Observable.just(it).flatMap {
                Observable.just(it)
                    .flatMap { Observable.just(it) }.map {
                        CommunityVideoNavigationViewState() as CommunityVideoViewState
                    }
                    .onErrorReturn {
                        CommunityVideoErrorViewState(throwable = it)
                    }
            }
        }

        // The pressed value is inverted: an emission of true yields shouldPlay = false, and false
        // yields true.
        val playbackViewState = intent(CommunityVideoView::onVideoPressed).switchMap {
            Observable.just(it).flatMap {
                Observable.just(it)
                    .flatMap { Observable.just(it.not()) }
                    .map {
                        CommunityVideoPlaybackViewState(shouldPlay = it) as CommunityVideoViewState
                    }
                    .onErrorReturn {
                        CommunityVideoErrorViewState(throwable = it)
                    }
            }
        }

        // The intent value goes to the report repository as it is. Any successful response maps to
        // the same fixed confirmation message, whatever it contains.
        val reportViewState = intent(CommunityVideoView::onReportPost).switchMap {
            Observable.just(it).flatMap {
                Observable.just(it)
                    .flatMap {
                        reportPostDataRepository.fetch(it)
                    }
                    .map {
                        CommunityReportSuccessViewState(successMessage = "This post has been flagged to an admin") as CommunityVideoViewState
                    }
                    .onErrorReturn {
                        CommunityVideoErrorViewState(throwable = it)
                    }
            }
        }.flatMap {
            // The message is followed by a null copy, so the reducer clears successMessage right
            // after setting it.
            if (it is CommunityReportSuccessViewState)
                Observable.fromIterable(
                    listOf(
                        it, CommunityReportSuccessViewState(
                            successMessage = null
                        )
                    )
                )
            else Observable.just(it)
        }

        // onViewAllPressed emits a triple of journal id, title and description, which become the
        // navigate state's fields in that order.
        val topicViewState = intent(CommunityVideoView::onViewAllPressed).switchMap {
            Observable.just(it).flatMap {
                Observable.just(it)
                    .flatMap { Observable.just(it) }
                    .map {
                        CommunityVideoNavigateViewState(
                            journalId = it.first,
                            journalTitle = it.second,
                            journalDescription = it.third
                        ) as CommunityVideoViewState
                    }
                    .onErrorReturn {
                        CommunityVideoErrorViewState(throwable = it)
                    }
            }
        }.flatMap { viewState ->
            if (viewState is CommunityVideoNavigateViewState)
                // Navigation runs as a side effect on the main thread and is held in
                // actionDisposable. If actionDisposable is null, the safe call skips the whole
                // argument, so no subscription is made and no navigation happens. Errors thrown by
                // navigate go to executeActionOnError instead of into this stream.
                actionDisposable?.add(
                    Observable.just(viewState)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            navigator.navController.navigate(
                                CommunityVideoFragmentDirections.videoToTopic(
                                    it.journalId,
                                    it.journalTitle,
                                    it.journalDescription
                                )
                            )
                        }, executeActionOnError)
                )
            // The state passes on whether or not navigation ran, so the reducer still records the
            // journal fields.
            Observable.just(viewState)
        }

        // Each of the six streams built above is passed here together, so a new intent stream must
        // also be added to this call.
        subscribeForViewStateChanges(
            loadViewState,
            likeViewState,
            finishViewState,
            playbackViewState,
            reportViewState,
            topicViewState
        )
    }

    /**
     * The when has no else branch, so every subtype of CommunityVideoViewState needs its own case
     * here for this to compile. Each case copies the previous state, so fields a branch does not
     * name keep their last values.
     */
    override fun viewStateReducer(
        previousState: CommunityVideoFullViewState,
        changes: CommunityVideoViewState
    ): CommunityVideoFullViewState {

        // Playback and position changes are kept exclusive. Setting one clears the other
        // (`seekPosition` or `shouldPlay` becomes null), and `position` is kept. An error is kept
        // for render to show; loading and navigation states leave the state unchanged.
        return when (changes) {
            is CommunityVideoSuccessViewState -> previousState.copy(data = changes.data)
            is CommunityVideoErrorViewState -> previousState.copy(throwable = changes.throwable)
            is CommunityVideoLoadingViewState -> previousState.copy()
            is CommunityVideoNavigationViewState -> previousState.copy()
            is CommunityVideoPlaybackViewState -> previousState.copy(
                shouldPlay = changes.shouldPlay, position = null, previousPosition = previousState.position
            )
            is CommunityVideoPositionViewState -> previousState.copy(
                shouldPlay = null, position = changes.position, previousPosition = previousState.position
            )
            is CommunityLikeViewState -> previousState.copy(likedData = changes.likedData)
            is CommunityReportSuccessViewState -> previousState.copy(successMessage = changes.successMessage)
            is CommunityVideoNavigateViewState -> previousState.copy(
                journalId = changes.journalId,
                journalTitle = changes.journalTitle,
                journalDescription = changes.journalDescription
            )
        }

    }
}
