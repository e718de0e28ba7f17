/*
 * Robolectric tests of the application's two interstitial slots and of the fallback from native ad
 * to banner, run against the stub ad SDK, which answers on the main looper and fails when no
 * network is active. ApplicationClass's firstAdLoading and secondAdLoading flags show which slot
 * has a load in flight. Idling the main looper delivers the answers still pending.
 */
package com.brarovio.keyboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    final ApplicationClass app = (ApplicationClass) RuntimeEnvironment.getApplication();

    void offline() {
        // Removing the active network makes every later stub answer a failure, including answers
        // already posted but not yet run, because the stub checks the network only when it runs.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void preloadedAdShowsAndIsReloadedWhenDismissed() {
        // Application startup has already asked for both slots, but the answers wait on the main
        // looper until it is idled.
        assertTrue(app.firstAdLoading && app.secondAdLoading);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(app.firstAdLoading || app.secondAdLoading);

        Robolectric.buildActivity(SelectScreen.class).create();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.dismiss();
        // The slot's reload starts once the dismissal reaches its callback, before the load answers.
        while (!app.firstAdLoading && !shadowOf(Looper.getMainLooper()).isIdle()) {
            // Tasks are run one at a time so the loop stops as soon as the reload begins. Idling
            // fully would also deliver that reload's answer and clear the flag again.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(app.firstAdLoading);
        assertFalse(app.secondAdLoading);
    }

    @Test
    public void failedLoadsLetTheNextShowStartOneLoadPerSlot() {
        offline();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(app.firstAdLoading || app.secondAdLoading);
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // With both slots empty after failed loads, the first show starts a load only for the
        // first slot and the second show only for the second. Neither show opens a dialog, since
        // nothing was loaded.
        app.showInterstitial(activity);
        assertTrue(app.firstAdLoading);
        assertFalse(app.secondAdLoading);
        app.showInterstitial(activity);
        assertTrue(app.secondAdLoading);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void nativeAdFillsTemplateOrBannerTakesItsPlace() {
        Activity home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // When online, the native ad fills the template and the banner container stays empty. When
        // offline, the template is hidden and exactly one banner view is added in its place.
        assertEquals(View.VISIBLE, home.findViewById(R.id.my_template).getVisibility());
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.adContainer)).getChildCount());

        offline();
        Activity enable = Robolectric.buildActivity(EnableScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, enable.findViewById(R.id.my_template).getVisibility());
        assertEquals(1, ((ViewGroup) enable.findViewById(R.id.adContainer)).getChildCount());
    }
}
