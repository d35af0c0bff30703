/*
 * Wires background-removal, support, crop and load events to RoxBackgroundRemoveOperation. Three
 * events mark the target dirty right away. SOURCE_PRELOADED only asks the event set for a timeout
 * that later calls sourceUpdated on the target. The init call repeats both paths at start-up for
 * whichever of those names the event set reports as pending. Only the synchrony map is filled.
 */
package ly.img.android.pesdk.backend.operator.rox;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.backend.model.EventAccessorInterface;
import ly.img.android.pesdk.backend.model.EventSetInterface;

public class $RoxBackgroundRemoveOperation_EventAccessor implements EventAccessorInterface {

  private static final TreeMap<String, Call> synchronyCalls = new TreeMap<>();
  private static final TreeMap<String, Call> mainThreadCalls = new TreeMap<>();
  private static final TreeMap<String, Call> workerThreadCalls = new TreeMap<>();

  /**
   * Kept as one static callback, so every scheduled timeout hands the same instance to setTimeOut.
   * The target is cast only when the timeout fires.
   */
  private static final EventSetInterface.TimeOutCallback sourceUpdated = (eventSet, target) -> ((RoxBackgroundRemoveOperation) target).sourceUpdated();
  static {

    synchronyCalls.put("BackgroundRemovalSettings.REMOVE_BACKGROUND", (eventSet, target, isInit) -> ((RoxBackgroundRemoveOperation) target).flagAsDirty());
    synchronyCalls.put("BackgroundRemovalState.IS_SUPPORTED", (eventSet, target, isInit) -> ((RoxBackgroundRemoveOperation) target).flagAsDirty());
    // Does not call sourceUpdated directly: it passes 100 and the shared callback to setTimeOut,
    // so the work waits for the event set's timeout.
    synchronyCalls.put("LoadState.SOURCE_PRELOADED", (eventSet, target, isInit) -> eventSet.setTimeOut(100, (RoxBackgroundRemoveOperation) target, sourceUpdated));
    synchronyCalls.put("TransformSettings.CROP_RECT", (eventSet, target, isInit) -> ((RoxBackgroundRemoveOperation) target).flagAsDirty());
  }

  // Init call to sync all data between state object and target on start up
  private static Call initCall = (eventSet, target, isInit) -> {RoxBackgroundRemoveOperation acc = (RoxBackgroundRemoveOperation) target;if (eventSet.hasInitCall("BackgroundRemovalSettings.REMOVE_BACKGROUND") || eventSet.hasInitCall("TransformSettings.CROP_RECT") || eventSet.hasInitCall("BackgroundRemovalState.IS_SUPPORTED")) {
      acc.flagAsDirty();
    }if (eventSet.hasInitCall("LoadState.SOURCE_PRELOADED")) {
      eventSet.setTimeOut(100, acc, sourceUpdated);
    }};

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
}
