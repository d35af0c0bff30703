// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.backend.model.state;

import java.util.HashMap;
import java.util.Map;

import ly.img.android.pesdk.backend.model.config.AbstractAsset;
import ly.img.android.pesdk.linker.ConfigMap;

/** The assets of an editor run, by asset type. */
public class AssetConfig {
    private final Map<Class<?>, ConfigMap<?>> maps = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends AbstractAsset> ConfigMap<T> getAssetMap(Class<T> type) {
        ConfigMap<T> map = (ConfigMap<T>) maps.get(type);
        if (map == null) {
            map = new ConfigMap<>();
            maps.put(type, map);
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    public void addAsset(AbstractAsset asset) {
        ((ConfigMap<AbstractAsset>) getAssetMap((Class<AbstractAsset>) asset.getConfigType())).add(asset);
    }
}
