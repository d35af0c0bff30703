/*
 * Connects ColorAdjustmentSettings.CLARITY to RoxClarityOperation. The synchrony map entry marks
 * the target dirty whenever that event fires, and the init call does the same at start-up when the
 * event set has a pending init call for that name. Nothing is registered in the main-thread or
 * worker-thread maps, so their getters return empty maps.
 */
package ly.img.android.pesdk.backend.operator.rox;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.backend.model.EventAccessorInterface;

public class $RoxClarityOperation_EventAccessor implements EventAccessorInterface {

  private static final TreeMap<String, Call> synchronyCalls = new TreeMap<>();
  private static final TreeMap<String, Call> mainThreadCalls = new TreeMap<>();
  private static final TreeMap<String, Call> workerThreadCalls = new TreeMap<>();

  static {

    // The lambda ignores eventSet and isInit; it only casts target and flags it.
    synchronyCalls.put("ColorAdjustmentSettings.CLARITY", (eventSet, target, isInit) -> ((RoxClarityOperation) target).flagAsDirty());
  }

  // Init call to sync all data between state object and target on start up
  private static Call initCall = (eventSet, target, isInit) -> {RoxClarityOperation acc = (RoxClarityOperation) target;if (eventSet.hasInitCall("ColorAdjustmentSettings.CLARITY")) {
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
