// Stand-in for the ads LoadAdError.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
