/*
 * Keeps two interstitial ad slots, each with its own load callback, full-screen callback and
 * loading flag, so one ad can be ready while the other reloads. onCreate builds the callbacks and
 * starts one request per slot, and each slot requests a replacement as soon as its ad is
 * dismissed. showInterstitial shows the first ready slot, or else starts a request on a slot that
 * is not already loading. It relies on onCreate having run first, because the callbacks it passes
 * are only assigned there.
 */
package com.brarovio.keyboard;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class ApplicationClass extends Application {
    /**
     * Non-null only from onAdLoaded until the ad is dismissed or fails to show.
     */
    private InterstitialAd interstitialAd;
    InterstitialAdLoadCallback loadCallback;
    FullScreenContentCallback fullScreenCallback;
    private InterstitialAd secondInterstitialAd;
    InterstitialAdLoadCallback secondLoadCallback;
    FullScreenContentCallback secondFullScreenCallback;
    /**
     * True while a request for the first slot is in flight, so showInterstitial does not start a
     * second request on the same slot.
     */
    boolean firstAdLoading=false;
    boolean secondAdLoading=false;

    // Shows whichever preloaded interstitial is ready, otherwise starts loading one.
    public void showInterstitial(Activity context)
    {
        if(interstitialAd!=null)
        {
            interstitialAd.show(context);
        }
        else if(secondInterstitialAd!=null)
        {
            secondInterstitialAd.show(context);
        }
        else
        {
            // Example: both slots are empty, the first is loading and the second is not, so the
            // second slot gets a request. If both are loading, nothing happens.
            if(!firstAdLoading)
            {
                InterstitialAd.load(getApplicationContext(), getString(R.string.inter_id), new AdRequest.Builder().build(), loadCallback);
                firstAdLoading=true;
            }
            else if(!secondAdLoading)
            {
                InterstitialAd.load(getApplicationContext(), getString(R.string.inter_id), new AdRequest.Builder().build(), secondLoadCallback);
                secondAdLoading=true;
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The completion listener is empty, and the loads below start without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // onAdLoaded reads fullScreenCallback when the ad arrives, so it attaches the object
        // assigned just below rather than the field's value at this point.
        loadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
                firstAdLoading=false;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                interstitialAd.setFullScreenContentCallback(fullScreenCallback);
                firstAdLoading=false;
            }
        };
        fullScreenCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Dismissal empties the slot and requests a replacement right away.
                interstitialAd = null;
                InterstitialAd.load(getApplicationContext(), getString(R.string.inter_id), new AdRequest.Builder().build(), loadCallback);
                firstAdLoading=true;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                // A show failure empties the slot without reloading, so the next showInterstitial
                // call requests one.
                interstitialAd = null;
                firstAdLoading=false;
            }
        };


        // This load is issued only after loadCallback is assigned, because the callback object is
        // passed at the call.
        InterstitialAd.load(getApplicationContext(), getString(R.string.inter_id), new AdRequest.Builder().build(), loadCallback);
        firstAdLoading=true;

        secondLoadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                secondInterstitialAd = null;
                secondAdLoading=false;
            }



            @Override
            public void onAdLoaded(InterstitialAd ad) {
                super.onAdLoaded(ad);
                secondInterstitialAd = ad;
                secondInterstitialAd.setFullScreenContentCallback(secondFullScreenCallback);
                secondAdLoading=false;
            }
        };

        secondFullScreenCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                secondInterstitialAd = null;
                InterstitialAd.load(getApplicationContext(), getString(R.string.inter_id), new AdRequest.Builder().build(), secondLoadCallback);
                secondAdLoading=true;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                secondInterstitialAd = null;
                secondAdLoading=false;
            }
        };

        // Preloading the second slot as well lets two ads be ready at once.
        InterstitialAd.load(getApplicationContext(), getString(R.string.inter_id), new AdRequest.Builder().build(), secondLoadCallback);
        secondAdLoading=true;
    }
}
