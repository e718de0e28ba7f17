/*
 * Builds an AdView with the banner unit id from the app's string resources and the standard banner
 * size, adds it to the given container and only then requests an ad. The container therefore gains
 * its child at once, before any load answers, and keeps it even if the load fails.
 */
package banner;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import com.brarovio.keyboard.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Puts a banner ad into a screen's container, the fallback when its native ad fails.
 */
public class BannerLoader {
    Activity activity;
    Context context;

    public BannerLoader(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public void load(RelativeLayout container) {
        AdView adView = new AdView(context);
        adView.setAdUnitId(activity.getString(R.string.banner_id));
        adView.setAdSize(AdSize.BANNER);
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
