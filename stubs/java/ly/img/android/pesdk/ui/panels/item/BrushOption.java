// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

/** An option of the brush tool. */
public class BrushOption extends OptionItem {
    public static final Parcelable.Creator<BrushOption> CREATOR = new Parcelable.Creator<BrushOption>() {
        @Override
        public BrushOption createFromParcel(Parcel source) {
            return new BrushOption(source);
        }

        @Override
        public BrushOption[] newArray(int size) {
            return new BrushOption[size];
        }
    };

    public BrushOption(int id, int name) {
        super(id, name);
    }

    protected BrushOption(Parcel in) {
        super(in);
    }
}
