/*
 * Home screen of the setup flow. It shows a native ad, with a banner as fallback, and offers
 * start, share, rate and more-apps actions. Start opens EnableScreen. Share sends a text that
 * holds a store link built from the package name. Rate and more open the store app, or the store's
 * web page when that fails. Back opens AppsClass instead of closing this screen.
 */
package com.brarovio.keyboard;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.brarovio.keyboard.ads.TemplateView;
import com.brarovio.keyboard.apps.AppsClass;

import banner.BannerLoader;

public class HomeScreen extends Activity {

    TextView startButton;
    LinearLayout moreButton, rateButton, shareButton;
    NativeAd nativeAd;

    /**
     * super is not called, so this activity is not finished and AppsClass starts on top of it.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), AppsClass.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // On success the native ad goes into the template view and makes it visible. On failure
        // BannerLoader fills adContainer instead.
        new AdLoader.Builder(this, getString(R.string.native_id))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        HomeScreen.this.nativeAd = nativeAd;
                        TemplateView template = findViewById(R.id.my_template);
                        template.setNativeAd(nativeAd);
                        template.setVisibility(View.VISIBLE);

                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // Fall back to a banner when the native ad fails.
                        BannerLoader banner=new BannerLoader(HomeScreen.this,HomeScreen.this);
                        banner.load(findViewById(R.id.adContainer));

                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());

        shareButton = findViewById(R.id.share);
        rateButton = findViewById(R.id.rate);
        moreButton = findViewById(R.id.more);
        startButton=findViewById(R.id.start);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen is not finished, so Back from EnableScreen comes back here.
                startActivity(new Intent(getApplicationContext(),EnableScreen.class));
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/*");
                intent.putExtra(Intent.EXTRA_TITLE, "Telugu Keyboard");
                // The link ends with the running package name, so for com.brarovio.keyboard it
                // ends in "?id=com.brarovio.keyboard".
                intent.putExtra(Intent.EXTRA_TEXT, "Telugu Keyboard\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(intent, "share"));
            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A market: URI only opens when a store app can handle it; otherwise
                    // startActivity throws ActivityNotFoundException.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%1$s",
                            getPackageName())));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Without a store app, the store's web page opens instead.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });

        // The listener is set on the same view that is held in moreButton.
        findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception from the market search falls back to the store's web search for
                // the same publisher name.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://search?q=pub:" + "Sample Studio"));
                    startActivity(intent);
                } catch (Exception e) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri
                            .parse("http://play.google.com/store/search?q=" + "Sample Studio" + "&c=apps"));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The loaded native ad holds its resources until it is destroyed.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
