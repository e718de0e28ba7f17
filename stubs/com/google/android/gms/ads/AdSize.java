// Stand-in for the Google Mobile Ads SDK class of the same name (see MobileAds).
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(50);
    final int heightDp;

    public AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
