/*
 * Registers one worker-thread-map entry that makes RoxLoadOperation upload its image to a texture
 * when EditorShowState.IMAGE_RECT fires. The entry returns early when isInit is true, and the init
 * call only casts the target. So no upload happens as part of start-up sync.
 */
package ly.img.android.pesdk.backend.operator.rox;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.backend.model.EventAccessorInterface;

public class $RoxLoadOperation_EventAccessor implements EventAccessorInterface {

  private static final TreeMap<String, Call> synchronyCalls = new TreeMap<>();
  private static final TreeMap<String, Call> mainThreadCalls = new TreeMap<>();
  private static final TreeMap<String, Call> workerThreadCalls = new TreeMap<>();

  static {

    workerThreadCalls.put("EditorShowState.IMAGE_RECT", (eventSet, target, isInit) -> {RoxLoadOperation acc = (RoxLoadOperation) target;if (isInit) return;acc.uploadImageToTexture();});
  }

  // Init call to sync all data between state object and target on start up
  private static Call initCall = (eventSet, target, isInit) -> {RoxLoadOperation acc = (RoxLoadOperation) target;};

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
