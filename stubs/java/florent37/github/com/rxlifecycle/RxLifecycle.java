// Stand-in for florent37's RxLifecycle (com.github.florent37:rxlifecycle); it is not served here.
// Lifecycle events of an owner as RxJava 2 streams; a stream ends when the owner is destroyed.
package florent37.github.com.rxlifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public final class RxLifecycle {
    private RxLifecycle() {
    }

    public static Observable<Lifecycle.Event> onResume(LifecycleOwner owner) {
        return events(owner, Lifecycle.Event.ON_RESUME);
    }

    public static Observable<Lifecycle.Event> onPause(LifecycleOwner owner) {
        return events(owner, Lifecycle.Event.ON_PAUSE);
    }

    /** Disposes the subscription at the owner's next pause. */
    public static Disposable disposeOnPause(LifecycleOwner owner, Disposable disposable) {
        onPause(owner).take(1).subscribe(event -> disposable.dispose());
        return disposable;
    }

    private static Observable<Lifecycle.Event> events(LifecycleOwner owner, Lifecycle.Event wanted) {
        return Observable.<Lifecycle.Event>create(emitter -> {
            LifecycleEventObserver observer = (source, event) -> {
                if (event == wanted) emitter.onNext(event);
                if (event == Lifecycle.Event.ON_DESTROY) emitter.onComplete();
            };
            owner.getLifecycle().addObserver(observer);
            emitter.setCancellable(() -> owner.getLifecycle().removeObserver(observer));
        });
    }
}
