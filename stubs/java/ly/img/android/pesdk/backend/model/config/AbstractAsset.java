// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.backend.model.config;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbstractAsset implements Parcelable {
    private final String id;

    protected AbstractAsset(String id) {
        this.id = id;
    }

    protected AbstractAsset(Parcel in) {
        this.id = in.readString();
    }

    public String getId() {
        return id;
    }

    public abstract Class<? extends AbstractAsset> getConfigType();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
