/*
 * Connects EditorShowState.PREVIEW_DIRTY to RoxScreenOperation. The synchrony-map entry marks the
 * target dirty each time that event fires, and the init call does the same at start-up when the
 * event set has a pending init call for that name. The main-thread and worker-thread maps remain
 * empty.
 */
package ly.img.android.pesdk.backend.operator.rox;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.backend.model.EventAccessorInterface;

public class $RoxScreenOperation_EventAccessor implements EventAccessorInterface {

  private static final TreeMap<String, Call> synchronyCalls = new TreeMap<>();
  private static final TreeMap<String, Call> mainThreadCalls = new TreeMap<>();
  private static final TreeMap<String, Call> workerThreadCalls = new TreeMap<>();

  static {

    synchronyCalls.put("EditorShowState.PREVIEW_DIRTY", (eventSet, target, isInit) -> ((RoxScreenOperation) target).flagAsDirty());
  }

  // Init call to sync all data between state object and target on start up
  private static Call initCall = (eventSet, target, isInit) -> {RoxScreenOperation acc = (RoxScreenOperation) target;if (eventSet.hasInitCall("EditorShowState.PREVIEW_DIRTY")) {
      acc.flagAsDirty();
    }};

  /**
   * Returns the static lambda shared by every instance of this accessor.
   */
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
