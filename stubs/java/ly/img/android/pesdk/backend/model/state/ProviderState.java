// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.backend.model.state;

import java.util.HashMap;
import java.util.Map;

import ly.img.android.pesdk.backend.model.state.manager.StateObservable;

/** How often each data provider (e.g. weather) reported new data. */
public class ProviderState extends StateObservable {
    private final Map<String, Integer> updates = new HashMap<>();

    public void updateProvider(String name) {
        Integer count = updates.get(name);
        updates.put(name, count == null ? 1 : count + 1);
    }
}
