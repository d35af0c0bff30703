// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.ui.model.state;

import java.util.List;

import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.ui.panels.item.ToolItem;
import ly.img.android.pesdk.utils.DataSourceArrayList;

public class UiConfigMainMenu extends Settings {
    private final DataSourceArrayList<ToolItem> toolList = new DataSourceArrayList<>();

    public void setToolList(List<ToolItem> tools) {
        toolList.set(tools);
    }

    public DataSourceArrayList<ToolItem> getToolList() {
        return toolList;
    }
}
