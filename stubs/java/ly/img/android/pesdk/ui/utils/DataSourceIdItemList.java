// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.ui.utils;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;
import ly.img.android.pesdk.utils.DataSourceArrayList;

public class DataSourceIdItemList<T extends AbstractIdItem> extends DataSourceArrayList<T> {
    public DataSourceIdItemList() {
    }

    public DataSourceIdItemList(List<T> list) {
        super(list);
    }

    public T findById(String id) {
        for (T item : this) {
            if (item.getId().equals(id)) return item;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends AbstractIdItem> DataSourceIdItemList<T> createTypedDataSourceIdItemList(Parcel in, ClassLoader loader) {
        ArrayList<T> list = in.readArrayList(loader);
        return list == null ? null : new DataSourceIdItemList<>(list);
    }
}
