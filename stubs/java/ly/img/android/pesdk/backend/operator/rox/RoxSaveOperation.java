// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.backend.operator.rox;

import android.util.Log;

import java.io.IOException;

import ly.img.android.opengl.textures.GlTexture;
import ly.img.android.pesdk.backend.model.state.EditorSaveState;
import ly.img.android.pesdk.backend.model.state.ProgressState;
import ly.img.android.pesdk.backend.operator.rox.models.Request;

/** Writes the result of an export: the source, unedited, to the output. */
public class RoxSaveOperation extends RoxOperation {
    /** There is no GL source texture; an empty texture stands for the requested region. */
    public GlTexture requestSourceAsTextureIfDone(Request request) {
        return new GlTexture();
    }

    @Override
    public void render(boolean export) {
        super.render(export);
        if (!export) return;
        EditorSaveState saveState = getStateHandler().getStateModel(EditorSaveState.class);
        ProgressState progressState = getStateHandler().getStateModel(ProgressState.class);
        try {
            saveState.exportUnedited();
        } catch (IOException e) {
            Log.e("IMGLY", "Export failed", e);
        }
        progressState.notifyExportFinish();
        saveState.setInExportMode(false);
    }
}
