/*
 * Marks RoxCropMaskOperation dirty when the crop aspect changes or an export starts, through two
 * entries in the synchrony map. At start-up the init call checks both names and, if either has a
 * pending init call, flags the target once. The other two maps are empty but are still returned,
 * so callers get a map rather than null.
 */
package ly.img.android.pesdk.backend.operator.rox;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.backend.model.EventAccessorInterface;

public class $RoxCropMaskOperation_EventAccessor implements EventAccessorInterface {

  private static final TreeMap<String, Call> synchronyCalls = new TreeMap<>();
  private static final TreeMap<String, Call> mainThreadCalls = new TreeMap<>();
  private static final TreeMap<String, Call> workerThreadCalls = new TreeMap<>();

  static {

    synchronyCalls.put("ProgressState.EXPORT_START", (eventSet, target, isInit) -> ((RoxCropMaskOperation) target).flagAsDirty());
    synchronyCalls.put("TransformSettings.ASPECT", (eventSet, target, isInit) -> ((RoxCropMaskOperation) target).flagAsDirty());
  }

  // Init call to sync all data between state object and target on start up
  private static Call initCall = (eventSet, target, isInit) -> {RoxCropMaskOperation acc = (RoxCropMaskOperation) target;if (eventSet.hasInitCall("TransformSettings.ASPECT") || eventSet.hasInitCall("ProgressState.EXPORT_START")) {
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
