package com.brarovio.keyboard;

import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

/**
 * The Telugu keyboard: shows the Telugu layout, or qwerty while the English subtype is current,
 * and types the keys into the editor.
 */
public class SoftKeyboard extends InputMethodService implements KeyboardView.OnKeyboardActionListener {

    LatinKeyboardView inputView;
    LatinKeyboard teluguKeyboard;
    LatinKeyboard qwertyKeyboard;

    @Override
    public View onCreateInputView() {
        teluguKeyboard = new LatinKeyboard(this, R.xml.telugu);
        qwertyKeyboard = new LatinKeyboard(this, R.xml.qwerty);
        inputView = (LatinKeyboardView) getLayoutInflater().inflate(R.layout.input, null);
        inputView.setOnKeyboardActionListener(this);
        // LatinKeyboardView draws from its keyboard, so one is set before the first draw.
        inputView.setKeyboard(teluguKeyboard);
        return inputView;
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        setSubtype(((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).getCurrentInputMethodSubtype());
    }

    @Override
    protected void onCurrentInputMethodSubtypeChanged(InputMethodSubtype subtype) {
        setSubtype(subtype);
    }

    // Telugu is the layout for te_IN and for no subtype at all; en_US gets qwerty.
    void setSubtype(InputMethodSubtype subtype) {
        boolean english = subtype != null && "en_US".equals(subtype.getLocale());
        inputView.setKeyboard(english ? qwertyKeyboard : teluguKeyboard);
        inputView.setSubtypeOnSpaceKey(subtype);
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        InputConnection ic = getCurrentInputConnection();
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            ic.deleteSurroundingText(1, 0);
        } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
            inputView.setShifted(!inputView.isShifted());
        } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
            requestHideSelf(0);
        } else if (primaryCode == -100) {
            // LatinKeyboardView sends -100 on a long press of the cancel key.
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showInputMethodPicker();
        } else {
            String text = String.valueOf((char) primaryCode);
            ic.commitText(inputView.isShifted() ? text.toUpperCase() : text, 1);
        }
    }

    @Override
    public void onText(CharSequence text) {
        getCurrentInputConnection().commitText(text, 1);
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
