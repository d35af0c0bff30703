// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.ui.model.state;

import java.util.List;

import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;
import ly.img.android.pesdk.utils.DataSourceArrayList;

public class UiConfigFrame extends Settings {
    private final DataSourceArrayList<AbstractIdItem> frameList = new DataSourceArrayList<>();

    public void setFrameList(List<? extends AbstractIdItem> frames) {
        frameList.clear();
        frameList.addAll(frames);
    }

    public DataSourceArrayList<AbstractIdItem> getFrameList() {
        return frameList;
    }
}
