// Stand-in for the Amazon Publisher Services (APS) SDK; the real SDK is not served here. Ads load nothing.
package com.amazon.device.ads;

public enum DTBAdNetwork {
    MAX
}
