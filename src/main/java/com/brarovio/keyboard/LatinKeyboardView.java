/*
 * Keyboard view that draws small number hints "1" to "5" over the keys labelled q, w, e, r and t
 * after the normal key drawing. It turns a long press on the cancel key into code -100 for the
 * action listener. A subtype change only triggers a redraw of all keys.
 */
package com.brarovio.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodSubtype;

import java.util.List;

public class LatinKeyboardView extends KeyboardView {

    public LatinKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<Keyboard.Key> keys = getKeyboard().getKeys();
        // A new Paint is built on each draw. Its centre alignment places each hint centred on the
        // x given to drawText.
        Paint paint=new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(28);
        paint.setColor(Color.LTGRAY);
        // Draw number hints in the top-right corner of the first five letter keys.
        for (Keyboard.Key key : keys) {
            String text="";
            if(key.label!=null) {
                if (key.label.equals("q")) {
                    text = "1";
                    // Example: a key at x=0 with width 100 gets its hint centred at x=75, with its
                    // baseline 40 pixels below the key's top.
                    canvas.drawText(text, key.x + (key.width-25), key.y+40, paint);

                }
                else if(key.label.equals("w")){
                    text = "2";
                    canvas.drawText(text, key.x + (key.width-25), key.y+40, paint);

                }
                else if(key.label.equals("e")){
                    text = "3";
                    canvas.drawText(text, key.x + (key.width-25), key.y+40, paint);
                }
               else if(key.label.equals("r")){
                    text = "4";
                    canvas.drawText(text, key.x + (key.width-25), key.y+40, paint);
                }
                else if(key.label.equals("t")){
                    text = "5";
                    canvas.drawText(text, key.x + (key.width-25), key.y+40, paint);
                }
            }
        }
    }

    @Override
    protected boolean onLongPress(Keyboard.Key popupKey) {
        // Long-pressing the cancel key sends -100 to the listener instead of opening the default
        // popup.
        if (popupKey.codes[0] == Keyboard.KEYCODE_CANCEL) {
            // The listener receives -100 with a null key-code array, so its onKey must accept
            // both.
            getOnKeyboardActionListener().onKey(-100, null);
            return true;
        } else {
            return super.onLongPress(popupKey);
        }
    }

    /**
     * The subtype argument is not used; every key is only marked for redraw.
     */
    void setSubtypeOnSpaceKey(final InputMethodSubtype subtype) {
        invalidateAllKeys();
    }

}
