/*
 * Marks RoxFilterOperation dirty whenever FilterSettings.FILTER or FilterSettings.INTENSITY fires,
 * through two synchrony-map entries that share the same action. At start-up the init call flags
 * the target once if either name has a pending init call. The maps are static, so every accessor
 * instance returns the same three map objects.
 */
package ly.img.android.pesdk.backend.operator.rox;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.backend.model.EventAccessorInterface;

public class $RoxFilterOperation_EventAccessor implements EventAccessorInterface {

  private static final TreeMap<String, Call> synchronyCalls = new TreeMap<>();
  private static final TreeMap<String, Call> mainThreadCalls = new TreeMap<>();
  private static final TreeMap<String, Call> workerThreadCalls = new TreeMap<>();

  static {

    synchronyCalls.put("FilterSettings.FILTER", (eventSet, target, isInit) -> ((RoxFilterOperation) target).flagAsDirty());
    synchronyCalls.put("FilterSettings.INTENSITY", (eventSet, target, isInit) -> ((RoxFilterOperation) target).flagAsDirty());
  }

  // Init call to sync all data between state object and target on start up
  private static Call initCall = (eventSet, target, isInit) -> {RoxFilterOperation acc = (RoxFilterOperation) target;if (eventSet.hasInitCall("FilterSettings.FILTER") || eventSet.hasInitCall("FilterSettings.INTENSITY")) {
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
