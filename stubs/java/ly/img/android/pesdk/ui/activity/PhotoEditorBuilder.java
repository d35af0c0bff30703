// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.ui.activity;

import android.app.Activity;

import ly.img.android.pesdk.backend.model.state.manager.SettingsList;

public class PhotoEditorBuilder extends EditorBuilder {
    public PhotoEditorBuilder(Activity activity) {
        super(activity);
    }

    public PhotoEditorBuilder setSettingsList(SettingsList settingsList) {
        setSettings(settingsList);
        return this;
    }
}
