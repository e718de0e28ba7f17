// Stand-in for the Google Mobile Ads SDK's banner view (see MobileAds): shows a placeholder text.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize size) {
        setMinHeight((int) (size.heightDp * getResources().getDisplayMetrics().density));
    }

    public void loadAd(AdRequest request) {
        MobileAds.answer(getContext(), () -> setText("Test banner ad"), error -> setText(""));
    }
}
