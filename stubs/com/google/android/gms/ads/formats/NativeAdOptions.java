// Stand-in for the ad SDK's NativeAdOptions (no registry here serves the ad SDK): default options.
package com.google.android.gms.ads.formats;

public final class NativeAdOptions {
    public static final class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
