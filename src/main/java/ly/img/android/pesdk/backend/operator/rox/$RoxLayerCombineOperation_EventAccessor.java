/*
 * Marks RoxLayerCombineOperation dirty whenever the canvas mode, the history, the layer list, the
 * layer preview or the transformation changes. Five synchrony-map entries share that single
 * action. The init call tests the same five names, so at start-up the target is flagged once if
 * any of them has a pending init call. No handlers go into the main-thread or worker-thread maps.
 */
package ly.img.android.pesdk.backend.operator.rox;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.backend.model.EventAccessorInterface;

public class $RoxLayerCombineOperation_EventAccessor implements EventAccessorInterface {

  private static final TreeMap<String, Call> synchronyCalls = new TreeMap<>();
  private static final TreeMap<String, Call> mainThreadCalls = new TreeMap<>();
  private static final TreeMap<String, Call> workerThreadCalls = new TreeMap<>();

  static {

    synchronyCalls.put("EditorShowState.CANVAS_MODE", (eventSet, target, isInit) -> ((RoxLayerCombineOperation) target).flagAsDirty());
    synchronyCalls.put("HistoryState.HISTORY_CREATED", (eventSet, target, isInit) -> ((RoxLayerCombineOperation) target).flagAsDirty());
    synchronyCalls.put("LayerListSettings.LAYER_LIST", (eventSet, target, isInit) -> ((RoxLayerCombineOperation) target).flagAsDirty());
    synchronyCalls.put("LayerListSettings.PREVIEW_DIRTY", (eventSet, target, isInit) -> ((RoxLayerCombineOperation) target).flagAsDirty());
    // A new trigger needs an entry here and a matching hasInitCall test in the init call, or the
    // target would not be flagged for it at start-up.
    synchronyCalls.put("TransformSettings.TRANSFORMATION", (eventSet, target, isInit) -> ((RoxLayerCombineOperation) target).flagAsDirty());
  }

  // Init call to sync all data between state object and target on start up
  private static Call initCall = (eventSet, target, isInit) -> {RoxLayerCombineOperation acc = (RoxLayerCombineOperation) target;if (eventSet.hasInitCall("EditorShowState.CANVAS_MODE") || eventSet.hasInitCall("HistoryState.HISTORY_CREATED") || eventSet.hasInitCall("LayerListSettings.LAYER_LIST") || eventSet.hasInitCall("LayerListSettings.PREVIEW_DIRTY") || eventSet.hasInitCall("TransformSettings.TRANSFORMATION")) {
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
