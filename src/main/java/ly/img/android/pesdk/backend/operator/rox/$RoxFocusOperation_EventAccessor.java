/*
 * Marks RoxFocusOperation dirty on any of four focus settings: gradient radius, intensity, mode
 * and position. Each has its own synchrony-map entry with the same action. The init call folds all
 * four checks into one condition, so the target is flagged at most once at start-up. The
 * main-thread and worker-thread maps are left empty.
 */
package ly.img.android.pesdk.backend.operator.rox;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.backend.model.EventAccessorInterface;

public class $RoxFocusOperation_EventAccessor implements EventAccessorInterface {

  /**
   * TreeMap keeps the keys in string order (GRADIENT_RADIUS, INTENSITY, MODE, POSITION), whatever
   * order they are put in.
   */
  private static final TreeMap<String, Call> synchronyCalls = new TreeMap<>();
  private static final TreeMap<String, Call> mainThreadCalls = new TreeMap<>();
  private static final TreeMap<String, Call> workerThreadCalls = new TreeMap<>();

  static {

    synchronyCalls.put("FocusSettings.GRADIENT_RADIUS", (eventSet, target, isInit) -> ((RoxFocusOperation) target).flagAsDirty());
    synchronyCalls.put("FocusSettings.INTENSITY", (eventSet, target, isInit) -> ((RoxFocusOperation) target).flagAsDirty());
    synchronyCalls.put("FocusSettings.MODE", (eventSet, target, isInit) -> ((RoxFocusOperation) target).flagAsDirty());
    synchronyCalls.put("FocusSettings.POSITION", (eventSet, target, isInit) -> ((RoxFocusOperation) target).flagAsDirty());
  }

  // Init call to sync all data between state object and target on start up
  private static Call initCall = (eventSet, target, isInit) -> {RoxFocusOperation acc = (RoxFocusOperation) target;if (eventSet.hasInitCall("FocusSettings.GRADIENT_RADIUS") || eventSet.hasInitCall("FocusSettings.INTENSITY") || eventSet.hasInitCall("FocusSettings.POSITION") || eventSet.hasInitCall("FocusSettings.MODE")) {
      acc.flagAsDirty();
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
