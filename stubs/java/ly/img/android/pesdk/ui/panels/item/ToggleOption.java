// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import ly.img.android.pesdk.backend.decoder.ImageSource;

/** An option that is on or off; its view shows the state as selected. */
public class ToggleOption extends OptionItem {
    public static final Parcelable.Creator<ToggleOption> CREATOR = new Parcelable.Creator<ToggleOption>() {
        @Override
        public ToggleOption createFromParcel(Parcel source) {
            return new ToggleOption(source);
        }

        @Override
        public ToggleOption[] newArray(int size) {
            return new ToggleOption[size];
        }
    };

    private boolean toggled;
    private final int layoutRes;

    public ToggleOption(int id, int name, ImageSource thumbnail, boolean toggled, int layoutRes) {
        super(id, name, thumbnail);
        this.toggled = toggled;
        this.layoutRes = layoutRes;
    }

    protected ToggleOption(Parcel in) {
        super(in);
        this.toggled = in.readInt() == 1;
        this.layoutRes = in.readInt();
    }

    public boolean isToggled() {
        return toggled;
    }

    public void setToggled(boolean toggled) {
        this.toggled = toggled;
    }

    @Override
    public int getLayout() {
        return layoutRes;
    }

    @Override
    public void onBind(View view) {
        super.onBind(view);
        view.setSelected(toggled);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(toggled ? 1 : 0);
        dest.writeInt(layoutRes);
    }
}
