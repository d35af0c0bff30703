/*
 * Routes named state events to a GlFilterOperation: each map links an event name to a lambda that
 * casts the target and marks it dirty, and the init call does the same at start-up when either
 * filter event is pending. The three getters hand out the same static maps, so every accessor
 * instance shares them, and the main-thread and worker-thread maps stay empty.
 */
package ly.img.android.pesdk.backend.operator.preview;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.backend.model.EventAccessorInterface;

public class $GlFilterOperation_EventAccessor implements EventAccessorInterface {

  private static final TreeMap<String, Call> synchronyCalls = new TreeMap<>();
  private static final TreeMap<String, Call> mainThreadCalls = new TreeMap<>();
  private static final TreeMap<String, Call> workerThreadCalls = new TreeMap<>();

  static {

    synchronyCalls.put("FilterSettings.FILTER", (eventSet, target, isInit) -> ((GlFilterOperation) target).flagAsDirty());
    synchronyCalls.put("FilterSettings.INTENSITY", (eventSet, target, isInit) -> ((GlFilterOperation) target).flagAsDirty());
  }

  // Init call to sync all data between state object and target on start up
  private static Call initCall = (eventSet, target, isInit) -> {
    // If FILTER and INTENSITY are both pending, the short-circuit || stops at the first match and
    // flagAsDirty runs once.
    GlFilterOperation acc = (GlFilterOperation) target;if (eventSet.hasInitCall("FilterSettings.FILTER") || eventSet.hasInitCall("FilterSettings.INTENSITY")) {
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
