// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.linker;

import java.util.LinkedHashMap;
import java.util.Map;

import ly.img.android.pesdk.backend.model.config.AbstractAsset;

public class ConfigMap<T extends AbstractAsset> {
    private final Map<String, T> assets = new LinkedHashMap<>();

    public void add(T asset) {
        assets.put(asset.getId(), asset);
    }

    public T get(String id) {
        return assets.get(id);
    }
}
