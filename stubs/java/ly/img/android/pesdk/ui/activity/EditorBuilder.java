// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.ui.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import ly.img.android.pesdk.backend.model.state.manager.SettingsList;

/** Starts the editor for a settings list. */
public class EditorBuilder {
    private final Activity activity;
    private SettingsList settingsList;

    public EditorBuilder(Activity activity) {
        this.activity = activity;
    }

    protected void setSettings(SettingsList settingsList) {
        this.settingsList = settingsList;
    }

    protected Intent createIntent() {
        return new Intent(activity, EditorActivity.class).putExtra(ImgLyIntent.SETTINGS_LIST, settingsList);
    }

    public void startActivityForResult(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(createIntent(), requestCode);
    }

    public void startActivityForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(createIntent(), requestCode);
    }
}
