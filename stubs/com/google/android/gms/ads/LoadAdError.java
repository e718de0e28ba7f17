// Stand-in for the Google Mobile Ads SDK class of the same name (see MobileAds).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
