// Stand-in for the Amazon Publisher Services (APS) SDK; the real SDK is not served here. Ads load nothing.
package com.amazon.device.ads;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

public final class DTBAdUtil {
    private DTBAdUtil() {
    }

    /** A response carries no bid here, so the request has no custom targeting. */
    public static PublisherAdRequest.Builder createPublisherAdRequestBuilder(DTBAdResponse response) {
        return new PublisherAdRequest.Builder();
    }
}
