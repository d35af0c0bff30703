package com.melmelin.base.common

import com.melmelin.base.presenter.Presenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Model-View-Intent presenter. Intents are declared once in [bindIntents] through [intent]; each
 * partial state [VS] they produce is folded by [viewStateReducer] into the full state [FS], which
 * is kept while the view is detached and rendered again on the next attach.
 */
abstract class BasePresenter<V : BaseView<FS>, VS : Any, FS : Any> : Presenter {

    private class IntentBinding<V, I : Any>(val subject: PublishSubject<I>, val binder: (V) -> Observable<I>)

    private val intentBindings = mutableListOf<IntentBinding<V, *>>()
    private val viewStateSubject = BehaviorSubject.create<FS>()
    private var viewStateDisposable: Disposable? = null
    private var viewDisposables: CompositeDisposable? = null
    private var intentsBound = false

    /**
     * Holds the side-effect subscriptions (navigation ...); null until the first view attaches
     * and again after [destroy].
     */
    var actionDisposable: CompositeDisposable? = null

    val executeActionOnErrorConsumer: Consumer<Throwable> = ExecuteActionErrorConsumer
    val executeActionOnError: Consumer<Throwable> = ExecuteActionErrorConsumer

    abstract fun getInitialState(): FS

    protected abstract fun bindIntents()

    abstract fun viewStateReducer(previousState: FS, changes: VS): FS

    protected fun <I : Any> intent(binder: (V) -> Observable<I>): Observable<I> {
        val subject = PublishSubject.create<I>()
        intentBindings.add(IntentBinding(subject, binder))
        return subject
    }

    protected fun subscribeForViewStateChanges(vararg changes: Observable<out VS>) {
        viewStateDisposable?.dispose()
        viewStateDisposable = Observable.merge(changes.toList())
            .scan(getInitialState()) { previous, change -> viewStateReducer(previous, change) }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposableViewStateObserver(viewStateSubject))
    }

    /**
     * Maps each input to the latest run of [fetch], turned into a view state by [toViewState]; a
     * failure of the run becomes the state [onError] makes of it and the input.
     */
    protected fun <I : Any, R : Any> Observable<I>.switchMapToViewState(
        fetch: (I) -> Observable<out R>,
        toViewState: (R) -> VS,
        onError: (Throwable, I) -> VS
    ): Observable<VS> = switchMap { input ->
        fetch(input).map { toViewState(it) }.onErrorReturn { onError(it, input) }
    }

    /**
     * Runs [action] on the main thread for each state of type [T]; every state is passed on.
     */
    inline fun <reified T : VS> Observable<VS>.executeActionOn(crossinline action: (T) -> Unit): Observable<VS> =
        flatMap { state ->
            if (state is T) {
                actionDisposable?.add(
                    Observable.just(state)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ action(it) }, executeActionOnErrorConsumer)
                )
            }
            Observable.just(state)
        }

    @Suppress("UNCHECKED_CAST")
    override fun attachView(view: BaseView<*>) {
        val typedView = view as V
        if (!intentsBound) {
            intentsBound = true
            actionDisposable = CompositeDisposable()
            bindIntents()
        }
        viewDisposables?.dispose()
        val disposables = CompositeDisposable()
        for (binding in intentBindings) {
            disposables.add(bindIntent(binding, typedView))
        }
        disposables.add(viewStateSubject.subscribe { typedView.render(it) })
        viewDisposables = disposables
    }

    private fun <I : Any> bindIntent(binding: IntentBinding<V, I>, view: V): Disposable =
        binding.binder(view).subscribe({ binding.subject.onNext(it) }, ExecuteActionErrorConsumer)

    override fun detachView() {
        viewDisposables?.dispose()
        viewDisposables = null
    }

    override fun destroy() {
        detachView()
        viewStateDisposable?.dispose()
        viewStateDisposable = null
        actionDisposable?.dispose()
        actionDisposable = null
        intentBindings.clear()
        intentsBound = false
    }

    companion object {
        val executeActionOnErrorConsumer: Consumer<Throwable> = ExecuteActionErrorConsumer
    }
}
