// Stand-in for the Amazon Publisher Services (APS) SDK; the real SDK is not served here. Ads load nothing.
package com.amazon.device.ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DTBAdRequest {
    private final List<DTBAdSize> sizes = new ArrayList<>();

    public void setSizes(DTBAdSize... adSizes) {
        sizes.clear();
        sizes.addAll(Arrays.asList(adSizes));
    }

    /** No ad is ever loaded: the callback is told there is no fill. */
    public void loadAd(DTBAdCallback callback) {
        callback.onFailure(new AdError(AdError.ErrorCode.NO_FILL, "No ad for " + sizes.size() + " size(s)"));
    }
}
