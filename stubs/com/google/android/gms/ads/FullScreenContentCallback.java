// Stand-in for the ad SDK's FullScreenContentCallback (no registry here serves the ad SDK).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
}
