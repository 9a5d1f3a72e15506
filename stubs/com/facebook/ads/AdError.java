// Stand-in for the Facebook Audience Network SDK: ad services are not rebuilt here.
package com.facebook.ads;

/**
 * Holds no code or message here, unlike the SDK's AdError with getErrorCode.
 */
public class AdError {
}
