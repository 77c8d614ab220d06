// Stand-in for the ads AdError.
package com.google.android.gms.ads;

/**
 * Carries no code, message or domain, unlike the ads SDK's AdError, which exposes them through
 * getters.
 */
public class AdError {
}
