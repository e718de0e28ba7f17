/*
 * Inflates its own template layout into a vertical LinearLayout when constructed. setNativeAd then
 * copies the ad's headline, body and call-to-action strings into the three text views that this
 * layout provides.
 */
package com.brarovio.keyboard.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarovio.keyboard.R;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shows a native ad's headline, body and call to action in a small layout of its own.
 */
public class TemplateView extends LinearLayout {

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.template, this);
    }

    /**
     * The views are looked up on each call in the layout inflated by the constructor, so this only
     * works once that layout holds the three ids.
     */
    public void setNativeAd(NativeAd nativeAd) {
        ((TextView) findViewById(R.id.ad_headline)).setText(nativeAd.getHeadline());
        ((TextView) findViewById(R.id.ad_body)).setText(nativeAd.getBody());
        ((TextView) findViewById(R.id.ad_call_to_action)).setText(nativeAd.getCallToAction());
    }
}
