// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.ui.model.state;

import ly.img.android.pesdk.backend.model.state.manager.StateObservable;

public class UiStateSticker extends StateObservable {
    private int selectedCategory = -1;

    public int getSelectedCategory() {
        return selectedCategory;
    }

    public void setSelectedCategory(int index) {
        selectedCategory = index;
    }
}
