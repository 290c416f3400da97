// Stand-in for the Audience Network SDK's Ad type: the marker interface ad objects implement and
// listeners receive.
package com.facebook.ads;

/**
 * Declares none of the SDK Ad's methods, such as destroy.
 */
public interface Ad {
}
