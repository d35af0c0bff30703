// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.IMGLYProduct;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;

public class VideoEditorSettingsList extends SettingsList {
    public static final Parcelable.Creator<VideoEditorSettingsList> CREATOR = new Parcelable.Creator<VideoEditorSettingsList>() {
        @Override
        public VideoEditorSettingsList createFromParcel(Parcel source) {
            return new VideoEditorSettingsList(source);
        }

        @Override
        public VideoEditorSettingsList[] newArray(int size) {
            return new VideoEditorSettingsList[size];
        }
    };

    public VideoEditorSettingsList() {
        super(IMGLYProduct.VESDK);
    }

    /** The flag asks for the SDK's default assets, which are not here: the list starts empty either way. */
    public VideoEditorSettingsList(boolean withDefaultAssets) {
        this();
    }

    protected VideoEditorSettingsList(Parcel in) {
        super(IMGLYProduct.VESDK, in);
    }
}
