/*
 * Walks the user through turning this keyboard on in the system input-method settings. The next
 * button stays hidden until one of the enabled input methods belongs to this app's package. The
 * check runs in onResume and again on return from settings. A native ad fills the template, with a
 * banner in adContainer as fallback.
 */
package com.brarovio.keyboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.brarovio.keyboard.ads.TemplateView;

import java.util.List;

import banner.BannerLoader;

public class EnableScreen extends Activity {

    TextView enableText;
    ImageView nextButton;
    NativeAd nativeAd;

    /**
     * Returns true on the first enabled input method whose package equals this app's package, and
     * false when the list is empty or has no match.
     */
    public boolean isImeEnabled() {
        boolean enable =false;
        List<InputMethodInfo> imes = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).getEnabledInputMethodList();
        for (InputMethodInfo ime : imes) {
            if (ime.getPackageName().equals(getPackageName())) {
               enable=true;
               break;
            }
        }
        return enable;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 2000 is the request code used when the input-method settings are opened from the enable
        // text.
        if (requestCode == 2000) {
            if (isImeEnabled()) {
                nextButton.setVisibility(View.VISIBLE);
                nextButton.setImageResource(R.drawable.next_png);
            }
            else
            {
               nextButton.setVisibility(View.GONE);
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enable);

        // On success the native ad goes into the template view and makes it visible. On failure
        // BannerLoader fills adContainer instead.
        new AdLoader.Builder(this, getString(R.string.native_id))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // The reference is kept only so that onDestroy can release the ad.
                        EnableScreen.this.nativeAd = nativeAd;
                        TemplateView template = findViewById(R.id.my_template);
                        template.setNativeAd(nativeAd);
                        template.setVisibility(View.VISIBLE);

                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // Fall back to a banner when the native ad fails.
                        BannerLoader banner=new BannerLoader(EnableScreen.this,EnableScreen.this);
                        banner.load(findViewById(R.id.adContainer));
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());

        enableText=findViewById(R.id.enable);
        nextButton=findViewById(R.id.next);
        // Hidden at first; onResume, which runs after onCreate, decides whether to show it.
        nextButton.setVisibility(View.GONE);

        enableText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the keyboard is already enabled, settings are skipped and the user goes
                // straight to SelectScreen.
                if(!isImeEnabled())
                {
                    startActivityForResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS),2000);
                }
                else
                {
                    startActivity(new Intent(getApplicationContext(),SelectScreen.class));
                    finish();
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(),SelectScreen.class));
                // finish removes this screen from the back stack, so Back from SelectScreen does
                // not return here.
                finish();
            }
        });
    }
   @Override
   protected void onResume() {
       // Repeating the check here covers returns from settings that do not go through
       // onActivityResult.
       if (isImeEnabled()) {
           nextButton.setVisibility(View.VISIBLE);
           nextButton.setImageResource(R.drawable.next_png);
       }
       else
       {
           nextButton.setVisibility(View.GONE);
       }
       super.onResume();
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
