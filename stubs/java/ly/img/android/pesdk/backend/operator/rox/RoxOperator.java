// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.backend.operator.rox;

import java.util.ArrayList;
import java.util.List;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

/** Runs the render steps of a state handler, in order. */
public class RoxOperator {
    private final StateHandler stateHandler;
    private final boolean isExport;
    private final List<RoxOperation> operations = new ArrayList<>();

    public RoxOperator(StateHandler stateHandler, boolean isExport) {
        this.stateHandler = stateHandler;
        this.isExport = isExport;
    }

    public void setExportOperationArray(Class<? extends RoxOperation>[] classes) {
        operations.clear();
        for (Class<? extends RoxOperation> type : classes) {
            try {
                RoxOperation operation = type.getDeclaredConstructor().newInstance();
                operation.setStateHandler(stateHandler);
                operations.add(operation);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Can't create " + type.getName(), e);
            }
        }
    }

    public void render(boolean force) {
        for (RoxOperation operation : operations) {
            if (isExport || force || operation.isDirty()) operation.render(isExport);
        }
    }

    public void onRelease() {
        for (RoxOperation operation : operations) operation.onRelease();
        operations.clear();
    }
}
