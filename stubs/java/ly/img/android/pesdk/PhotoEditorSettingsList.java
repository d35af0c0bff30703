// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.IMGLYProduct;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;

public class PhotoEditorSettingsList extends SettingsList {
    public static final Parcelable.Creator<PhotoEditorSettingsList> CREATOR = new Parcelable.Creator<PhotoEditorSettingsList>() {
        @Override
        public PhotoEditorSettingsList createFromParcel(Parcel source) {
            return new PhotoEditorSettingsList(source);
        }

        @Override
        public PhotoEditorSettingsList[] newArray(int size) {
            return new PhotoEditorSettingsList[size];
        }
    };

    public PhotoEditorSettingsList() {
        super(IMGLYProduct.PESDK);
    }

    /** The flag asks for the SDK's default assets, which are not here: the list starts empty either way. */
    public PhotoEditorSettingsList(boolean withDefaultAssets) {
        this();
    }

    protected PhotoEditorSettingsList(Parcel in) {
        super(IMGLYProduct.PESDK, in);
    }
}
