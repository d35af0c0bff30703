// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.ui.model.state;

import java.util.List;

import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;
import ly.img.android.pesdk.utils.DataSourceArrayList;

public class UiConfigText extends Settings {
    private final DataSourceArrayList<AbstractIdItem> fontList = new DataSourceArrayList<>();

    public void setFontList(List<? extends AbstractIdItem> fonts) {
        fontList.clear();
        fontList.addAll(fonts);
    }

    public DataSourceArrayList<AbstractIdItem> getFontList() {
        return fontList;
    }
}
