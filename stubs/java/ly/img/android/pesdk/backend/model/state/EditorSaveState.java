// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.backend.model.state;

import android.net.Uri;

import java.io.InputStream;
import java.io.OutputStream;

import ly.img.android.IMGLY;
import ly.img.android.pesdk.backend.model.state.manager.StateObservable;
import ly.img.android.pesdk.backend.operator.rox.RoxLoadOperation;
import ly.img.android.pesdk.backend.operator.rox.RoxOperation;
import ly.img.android.pesdk.backend.operator.rox.RoxSaveOperation;

/** The export of a run. Nothing is edited here, so the export writes the source, unchanged, to the output. */
public class EditorSaveState extends StateObservable {
    private boolean inExportMode;
    private Uri resultUri;

    public boolean isInExportMode() {
        return inExportMode;
    }

    public void setInExportMode(boolean inExportMode) {
        this.inExportMode = inExportMode;
    }

    @SuppressWarnings("unchecked")
    public Class<? extends RoxOperation>[] getExportOperatorClasses() {
        return new Class[]{RoxLoadOperation.class, RoxSaveOperation.class};
    }

    /** Resolves the output (a temp file when asked for) before a headless export. */
    public void prepareOutputHeadless() {
        getStateHandler().getSettingsList().getSaveSettings().getOutputUri();
    }

    /** Copies the source to the output uri; with no output uri the source itself is the result. */
    public Uri exportUnedited() throws java.io.IOException {
        Uri source = getModel(LoadSettings.class).getSource();
        Uri output = getStateHandler().getSettingsList().getSaveSettings().getOutputUri();
        if (source == null) throw new java.io.FileNotFoundException("No source to export");
        if (output == null || output.equals(source)) {
            resultUri = source;
            return resultUri;
        }
        try (InputStream in = IMGLY.getAppContext().getContentResolver().openInputStream(source);
             OutputStream out = IMGLY.getAppContext().getContentResolver().openOutputStream(output)) {
            if (in == null || out == null) throw new java.io.FileNotFoundException("Can't open " + source + " or " + output);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
        }
        resultUri = output;
        return resultUri;
    }

    public Uri getResultUri() {
        return resultUri;
    }
}
