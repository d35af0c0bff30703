// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.utils;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public class DataSourceArrayList<T> extends ArrayList<T> {
    public DataSourceArrayList() {
    }

    public DataSourceArrayList(List<T> list) {
        super(list);
    }

    public void set(List<T> list) {
        clear();
        if (list != null) addAll(list);
    }

    @SuppressWarnings("unchecked")
    public static <T> DataSourceArrayList<T> createTypedDataSourceArrayList(Parcel in, ClassLoader loader) {
        ArrayList<T> list = in.readArrayList(loader);
        return list == null ? null : new DataSourceArrayList<>(list);
    }
}
