/*
 * Second setup step: the user makes this keyboard the default input method. The app's interstitial
 * is requested or shown as the screen opens, alongside a native ad with a banner as fallback. The
 * select text opens the system input-method picker unless the default already belongs to this
 * package. The set text confirms with a dialog whose OK ends the activity. onResume reveals the
 * set text once the default matches.
 */
package com.brarovio.keyboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.brarovio.keyboard.ads.TemplateView;

import banner.BannerLoader;

public class SelectScreen extends Activity {

    TextView selectText;
    TextView setText;
    NativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection);
        ((ApplicationClass) getApplication()).showInterstitial(this);
        // On success the native ad goes into the template view and makes it visible. On failure
        // BannerLoader fills adContainer instead.
        new AdLoader.Builder(this, getString(R.string.native_id))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        SelectScreen.this.nativeAd = nativeAd;
                        TemplateView template = findViewById(R.id.my_template);
                        template.setNativeAd(nativeAd);
                        template.setVisibility(View.VISIBLE);

                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // Fall back to a banner when the native ad fails.
                        BannerLoader banner=new BannerLoader(SelectScreen.this,SelectScreen.this);
                        banner.load(findViewById(R.id.adContainer));

                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
        selectText=findViewById(R.id.select);
        setText=findViewById(R.id.set);
        selectText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // DEFAULT_INPUT_METHOD holds the current default's component id in "package/class"
                // form. A substring test on this package name tells whether this keyboard is the
                // default.
                String defaultIme=Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.DEFAULT_INPUT_METHOD);
                if(defaultIme.contains(getPackageName()))
                {
                    Toast.makeText(getApplicationContext(),"Telugu Keyboard has been Set",Toast.LENGTH_LONG).show();
                }
                else
                {
                    InputMethodManager imeManager = (InputMethodManager) getApplicationContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    // The picker is a system dialog and its choice is not reported here; the next
                    // tap or onResume reads the setting again.
                    imeManager.showInputMethodPicker();
                }
            }
        });

        setText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String defaultIme=Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.DEFAULT_INPUT_METHOD);
                // The confirmation dialog opens only when this keyboard is already the default;
                // otherwise a toast asks the user to select it.
                if(defaultIme.contains(getPackageName()))
                {
                   final Dialog dialog=new Dialog(SelectScreen.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog);

                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    Window window = dialog.getWindow();
                    // The dialog window's current attributes are copied first, so only the width
                    // and height are changed. The width becomes full screen and the height wraps
                    // the content.
                    layoutParams.copyFrom(window.getAttributes());
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(layoutParams);
                    Button button=dialog.findViewById(R.id.ok);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // OK closes the dialog and finishes the whole activity, and this ends
                            // the setup flow.
                            dialog.dismiss();
                            finish();
                        }
                    });
                    dialog.show();
                }
                else
                {
                    Toast.makeText(getApplicationContext(),"Please Select Telugu Keyboard as Your Keyboard",Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        String defaultIme=Settings.Secure.getString(getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD);
        // setText is only ever made visible here; nothing shown here hides it again.
        if(defaultIme.contains(getPackageName()))
        {
            setText.setVisibility(View.VISIBLE);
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
