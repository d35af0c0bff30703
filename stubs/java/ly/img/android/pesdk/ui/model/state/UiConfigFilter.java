// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.ui.model.state;

import java.util.List;

import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;
import ly.img.android.pesdk.utils.DataSourceArrayList;

public class UiConfigFilter extends Settings {
    private final DataSourceArrayList<AbstractIdItem> filterList = new DataSourceArrayList<>();

    public void setFilterList(List<? extends AbstractIdItem> filters) {
        filterList.clear();
        filterList.addAll(filters);
    }

    public DataSourceArrayList<AbstractIdItem> getFilterList() {
        return filterList;
    }
}
