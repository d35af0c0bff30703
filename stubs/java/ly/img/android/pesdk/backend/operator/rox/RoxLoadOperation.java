// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.backend.operator.rox;

import ly.img.android.pesdk.backend.model.state.LoadState;

/** Loads the source: reads what it is and its size. */
public class RoxLoadOperation extends RoxOperation {
    public void uploadImageToTexture() {
        flagAsDirty();
    }

    @Override
    public void render(boolean export) {
        getStateHandler().getStateModel(LoadState.class).loadSourceInfo();
        super.render(export);
    }
}
