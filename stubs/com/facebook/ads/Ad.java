// Stand-in for the Facebook Audience Network SDK, which is not served: only what the app calls.
package com.facebook.ads;

/**
 * Declares no methods, unlike the SDK's Ad, which has destroy.
 */
public interface Ad {
}
