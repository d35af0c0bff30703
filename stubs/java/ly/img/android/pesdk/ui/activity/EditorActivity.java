// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import ly.img.android.pesdk.backend.model.state.EditorSaveState;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.ProgressState;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.operator.rox.RoxOperator;

/**
 * The editor. There is no editing UI here: the editor exports at once, and the result is the photo or video it
 * was given, unedited (copied to the output uri of the save settings when one is set).
 */
public class EditorActivity extends Activity {
    private StateHandler stateHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsList settingsList = getIntent().getParcelableExtra(ImgLyIntent.SETTINGS_LIST);
        if (settingsList == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        stateHandler = new StateHandler(this, settingsList);
        internalStartExport(stateHandler);
    }

    public StateHandler getStateHandler() {
        return stateHandler;
    }

    public void internalStartExport(StateHandler stateHandler) {
        EditorSaveState saveState = stateHandler.getStateModel(EditorSaveState.class);
        saveState.setInExportMode(true);
        stateHandler.getStateModel(ProgressState.class).notifyExportStart();
        RoxOperator operator = new RoxOperator(stateHandler, true);
        operator.setExportOperationArray(saveState.getExportOperatorClasses());
        operator.render(false);
        operator.onRelease();
        Uri result = saveState.getResultUri();
        Uri source = stateHandler.getStateModel(LoadSettings.class).getSource();
        if (result != null) {
            setResult(RESULT_OK, new Intent()
                    .putExtra(ImgLyIntent.RESULT_IMAGE_URI, result)
                    .putExtra(ImgLyIntent.SOURCE_IMAGE_URI, source));
        } else {
            setResult(RESULT_CANCELED, new Intent().putExtra(ImgLyIntent.SOURCE_IMAGE_URI, source));
        }
        finish();
    }
}
