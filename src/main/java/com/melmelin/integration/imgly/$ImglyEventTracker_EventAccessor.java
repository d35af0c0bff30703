/*
 * Maps editor event names to lambdas that call the matching ImglyEventTracker method, as the
 * EventAccessorInterface contract of the img.ly editor SDK requires. All four call tables are
 * static, so every accessor instance shares them. Only the synchrony table holds an entry, for
 * UiStateSticker.SELECTED_CATEGORY_CHANGED, and the main-thread and worker-thread tables stay
 * empty. A separate init call runs the same handler, but only when the event set reports an init
 * call for that event.
 */
package com.melmelin.integration.imgly;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.backend.model.EventAccessorInterface;
import ly.img.android.pesdk.ui.model.state.UiStateSticker;

/**
 * Routes the sticker category change event of the editor to {@link ImglyEventTracker}.
 */
public class $ImglyEventTracker_EventAccessor implements EventAccessorInterface {
    /**
     * Keyed by the event name string. TreeMap keeps the keys in sorted order.
     */
    private static final TreeMap<String, Call> synchronyCalls = new TreeMap<>();

    @Override
    public Call getInitCall() {
        return initCall;
    }

    @Override
    public Map<String, Call> getMainThreadCalls() {
        return mainThreadCalls;
    }

    @Override
    public Map<String, Call> getSynchronyCalls() {
        return synchronyCalls;
    }

    @Override
    public Map<String, Call> getWorkerThreadCalls() {
        return workerThreadCalls;
    }

    private static final TreeMap<String, Call> mainThreadCalls = new TreeMap<>();
    private static final TreeMap<String, Call> workerThreadCalls = new TreeMap<>();
    /**
     * Set in the static block below. Class initialization runs that block before any instance
     * exists, so getInitCall does not return an unassigned value once the class is loaded.
     */
    private static Call initCall;

    static {
        // The target is cast to ImglyEventTracker, so a target of any other type throws
        // ClassCastException. The third lambda argument is ignored.
        synchronyCalls.put(
            "UiStateSticker.SELECTED_CATEGORY_CHANGED",
            (eventSet, target, ignored) -> {
                ImglyEventTracker desiredTarget = (ImglyEventTracker) target;
                desiredTarget.onStickerCategoryChanged(
                    eventSet.getStateModel(UiStateSticker.class)
                );
            }
        );
        // Does nothing unless eventSet.hasInitCall names the sticker category event. In that case
        // it passes the current UiStateSticker model to onStickerCategoryChanged, just as the
        // synchrony handler does.
        initCall = (eventSet, target, ignored) -> {
            ImglyEventTracker desiredTarget = (ImglyEventTracker) target;

            if (eventSet.hasInitCall("UiStateSticker.SELECTED_CATEGORY_CHANGED")) {
                desiredTarget.onStickerCategoryChanged(
                    eventSet.getStateModel(UiStateSticker.class)
                );
            }
        };
    }
}
