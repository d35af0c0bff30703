/*
 * Turns user intents from the community main screen into view states and screen changes, using the
 * RxJava flow that BasePresenter drives. bindIntents builds one stream per intent and hands all of
 * them to subscribeForViewStateChanges, and viewStateReducer folds each emitted state into a
 * CommunityMainFullViewState. The load stream first creates the session and then fetches, in
 * order, the username check, the topic list and each journal's entries, and shapes them into
 * adapter models. Navigation and finishing the activity run as side effects on the main thread,
 * added to actionDisposable, while every state still goes on unchanged to the reducer.
 */
package com.melmelin.feature.community.main

import android.app.Activity
import android.content.Context
import com.melmelin.base.common.BasePresenter
import com.melmelin.base.di.fragment.Navigator
import com.melmelin.base.network.repository.entry.GetEntriesDataRepository
import com.melmelin.base.network.repository.topic.CheckPublicUsernameDataRepository
import com.melmelin.base.network.repository.topic.GetTopicsDataRepository
import com.melmelin.base.network.session.Session
import com.melmelin.feature.community.main.adapter.CommunityMainAdapterModel
import com.melmelin.feature.community.main.adapter.CommunityMainEntryModel
import com.melmelin.global.Application
import com.melmelin.global.SharedPreferencesT
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * The navigator, session and data repositories are injected. The load stream calls session.create
 * before any fetch, so the token is in place when the requests run.
 */
class CommunityMainPresenter @Inject constructor(
    val navigator: Navigator,
    val context: Context,
    val session: Session,
    private val getTopicsDataRepository: GetTopicsDataRepository,
    private val getEntriesDataRepository: GetEntriesDataRepository,
    private val checkPublicUsernameDataRepository: CheckPublicUsernameDataRepository
) :
    BasePresenter<CommunityMainView, CommunityMainViewState, CommunityMainFullViewState>() {

    /**
     * Starts from CommunityMainFullViewState's default constructor values; later states arrive
     * only through viewStateReducer.
     */
    override fun getInitialState(): CommunityMainFullViewState {
        return CommunityMainFullViewState()
    }

    /**
     * Each intent is wrapped in switchMap, so a new event of the same kind drops the inner stream
     * still running for the previous one. onErrorReturn turns a failure into a state, which keeps
     * the intent stream alive.
     */
    override fun bindIntents() {
        val onInfo = intent(CommunityMainView::onInfo)
            .switchMap { info ->
                Observable.just(info)
                    .flatMap {
                        Observable.just(it)
                    }
                    .map<CommunityMainViewState> {
                        CommunityNavigationViewState(null)
                    }
                    .onErrorReturn {
                        CommunityErrorViewState(it)
                    }
            }.flatMap {
                // Opens the guidelines page in the webview as a side effect. The side effect is
                // skipped if actionDisposable is null, but the state is still returned.
                if (it is CommunityNavigationViewState) {
                    actionDisposable?.add(
                        Observable.just(it)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                navigator.navController.navigate(
                                    CommunityMainFragmentDirections.mainToWebview(
                                        "https://app.example/community-guidelines"
                                    )
                                )
                            }, {})
                    )

                    // Both branches return the same state, so this flatMap only adds the side
                    // effect and never filters or changes what reaches the reducer.
                    return@flatMap Observable.just(it)
                } else {
                    return@flatMap Observable.just(it)
                }
            }

        // Emits CommunityNavigationViewState(null), which the reducer copies without changes; this
        // stream starts no navigation of its own.
        val onBack = intent(CommunityMainView::onBack)
            .switchMap { back ->
                Observable.just(back)
                    .flatMap {
                        Observable.just(it)
                    }
                    .map<CommunityMainViewState> {
                        CommunityNavigationViewState(null)
                    }
                    .onErrorReturn {
                        CommunityErrorViewState(it)
                    }
            }

        // Like onBack, this only emits CommunityNavigationViewState(null), and the reducer leaves
        // the state as it was.
        val onProfile = intent(CommunityMainView::onProfile)
            .switchMap { profile ->
                Observable.just(profile)
                    .flatMap {
                        Observable.just(it)
                    }
                    .map<CommunityMainViewState> {
                        CommunityNavigationViewState(null)
                    }
                    .onErrorReturn {
                        CommunityErrorViewState(it)
                    }
            }

        // load.first is cast to Activity when an error occurs, and load.second is the loading flag
        // for the first emitted state.
        val onLoad = intent(CommunityMainView::onLoad)
            .switchMap { load ->
                Observable.just(load)
                    .flatMap {
                        // Creates the session from the stored access token before the username
                        // check, the topic fetch and the entry fetches run.
                        session.create(SharedPreferencesT.getAccessToken(context))
                        // The boolean from this fetch travels with the final list as the second
                        // item of the pair. It decides whether the username screen opens.
                        checkPublicUsernameDataRepository.fetch(Unit)
                            .flatMap { hasUsername ->
                                getTopicsDataRepository.fetch(Unit)
                                    .flatMap { gtr ->
                                        Observable.fromIterable(gtr.journals)
                                            .flatMap { journal ->
                                                getEntriesDataRepository.fetch(journal.id to 6)
                                                    .map { it to journal }
                                            }
                                            .filter { it.first.entries != null }
                                            .buffer(gtr.journals?.size!!)
                                            .map { dataList ->
                                                // Journals sorted by title, each with its entries newest first
                                                val list = mutableListOf<CommunityMainAdapterModel>()
                                                // The pairs come back in any order because the entry
                                                // fetches are merged by flatMap. Sorting by journal
                                                // title fixes the order: for example, titles "B" and
                                                // "A" put A first.
                                                for (data in dataList.sortedBy { it.second.title }) {
                                                    // Each journal becomes one adapter model, and its
                                                    // entries are sorted by timestamp, highest first.
                                                    // For example, timestamps 5, 9 and 7 become 9, 7 and
                                                    // 5.
                                                    list.add(
                                                        CommunityMainAdapterModel(
                                                            data.first.entries!!
                                                                .sortedByDescending { it.timestamp }
                                                                .map { entry ->
                                                                    CommunityMainEntryModel(
                                                                        entry.id,
                                                                        entry.emotions?.firstOrNull {
                                                                            // Takes the id of the first emotion left by the
                                                                            // current user, or -1L when no emotion matches or
                                                                            // emotions is null.
                                                                            it.userId == Application.getMyUser(context).id
                                                                        }?.id ?: -1L,
                                                                        entry.blobs.o,
                                                                        entry.attachmentUrl
                                                                            ?: entry.attachmentUrl_mp4
                                                                            ?: entry.attachmentUrl_webm
                                                                            ?: "",
                                                                        entry.caption,
                                                                        data.second.id,
                                                                        data.second.title,
                                                                        data.second.description ?: "",
                                                                        entry.user?.publicUsername ?: "",
                                                                        entry.emotions?.firstOrNull {
                                                                            // Uses the same match as above, as a boolean: true
                                                                            // exactly when the emotion id above is not -1L
                                                                            // because of a match.
                                                                            it.userId == Application.getMyUser(context).id
                                                                        } != null,
                                                                        entry.user?.avatars?.s ?: "",
                                                                        entry.blobs.m
                                                                    )
                                                                }.toMutableList(),
                                                            data.second
                                                        )
                                                    )
                                                }
                                                // buffer(journals.size) waits for one pair per
                                                // journal. If the filter dropped a null entries
                                                // response, the smaller list comes out only when the
                                                // upstream completes. A null journal list, or an
                                                // empty one (buffer(0) throws), ends up in
                                                // onErrorReturn and then in the exit state.
                                                list to hasUsername
                                            }
                                    }
                            }
                    }
                    .map<CommunityMainViewState> {
                        // The pair holds the sorted adapter list and the boolean from the username
                        // check.
                        CommunitySuccessViewState(it)
                    }
                    .onErrorReturn {
                        // Any failure in the session step or the fetch chain leads here, and the
                        // activity is then finished downstream.
                        CommunityExitViewState(load.first as Activity?)
                    }
                    .startWith(CommunityLoadingViewState(load.second))
            }
            .flatMap {
                // When the pair's boolean is true, the app moves on to the username screen after
                // the success state has been emitted.
                if (it is CommunitySuccessViewState) {
                    actionDisposable?.add(
                        Observable.just(it)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                if (it.entries.second) {
                                    navigator.navController.navigate(
                                        CommunityMainFragmentDirections.mainToUsername()
                                    )
                                }
                            }, {})
                    )
                    return@flatMap Observable.just(it)
                } else {
                    return@flatMap Observable.just(it)
                }
            }
            .flatMap {
                // Finishes the activity that came with the load intent. If that activity is null,
                // nothing happens.
                if (it is CommunityExitViewState) {
                    actionDisposable?.add(
                        Observable.just(it)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                it.activity?.finish()
                            }, {})
                    )
                    return@flatMap Observable.just(it)
                } else {
                    return@flatMap Observable.just(it)
                }
            }


        // The intent carries a model with entries and a position. Both go into the video state and
        // then into the arguments of the video destination.
        val onCommunityPressed = intent(CommunityMainView::onCommunityPressed)
            .switchMap { onCommunityPressed ->
                Observable.just(onCommunityPressed)
                    .flatMap {
                        Observable.just(it)
                    }
                    .map<CommunityMainViewState> {
                        CommunityVideoViewState(
                            it.first.entries,
                            it.second
                        )
                    }
                    .onErrorReturn {
                        CommunityErrorViewState(it)
                    }
            }
            .flatMap {
                if (it is CommunityVideoViewState) {
                    actionDisposable?.add(
                        Observable.just(it)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                navigator.navController.navigate(
                                    CommunityMainFragmentDirections.mainToVideo(
                                        it.position,
                                        it.videoEntries.toTypedArray()
                                    )
                                )
                            }, {})
                    )
                    return@flatMap Observable.just(it)
                } else {
                    return@flatMap Observable.just(it)
                }
            }

        // The topic data from the intent is kept in the navigation state. Its third item becomes
        // the Long id, and its first and second items are passed as the other arguments.
        val onViewAll = intent(CommunityMainView::onViewAll)
            .switchMap { viewAll ->
                Observable.just(viewAll)
                    .flatMap {
                        Observable.just(it)
                    }
                    .map<CommunityMainViewState> {
                        CommunityNavigationViewState(it)
                    }
                    .onErrorReturn {
                        CommunityErrorViewState(it)
                    }
            }
            .flatMap {
                if (it is CommunityNavigationViewState) {
                    actionDisposable?.add(
                        Observable.just(it)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                // The topic data is force-unwrapped here. This is the only place a
                                // navigation state with non-null topic data is created.
                                navigator.navController.navigate(
                                    CommunityMainFragmentDirections.mainToTopic(
                                        it.topicData!!.third.toLong(),
                                        it.topicData.first,
                                        it.topicData.second
                                    )
                                )
                            }, {})
                    )
                    return@flatMap Observable.just(it)
                } else {
                    return@flatMap Observable.just(it)
                }
            }

        // All six streams are handed over together. Each state they emit goes through
        // viewStateReducer.
        subscribeForViewStateChanges(
            onInfo,
            onBack,
            onProfile,
            onLoad,
            onCommunityPressed,
            onViewAll
        )
    }

    override fun viewStateReducer(
        previousState: CommunityMainFullViewState,
        changes: CommunityMainViewState
    ): CommunityMainFullViewState {
        // States that only cause a side effect (navigation, video and exit) return an unchanged
        // copy, so the screen state does not move.
        return when (changes) {
            is CommunityLoadingViewState ->
                previousState.copy(
                    loading = changes.loading
                )

            is CommunityErrorViewState ->
                previousState.copy(
                    error = changes.error,
                    loading = false
                )

            is CommunityNavigationViewState ->
                previousState.copy()

            is CommunityVideoViewState ->
                previousState.copy()

            is CommunityExitViewState ->
                previousState.copy()

            is CommunitySuccessViewState -> {
                // Uses positional arguments: the sorted list, the boolean from the username check,
                // then null and false for the third and fourth constructor parameters.
                previousState.copy(
                    changes.entries.first,
                    changes.entries.second,
                    null,
                    false
                )
            }
        }
    }
}
