package com.brarovio.keyboard;

import android.view.inputmethod.InputMethodManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;

/** Records the input-method picker, which Robolectric's InputMethodManager does not show. */
@Implements(InputMethodManager.class)
public class PickerShadow extends ShadowInputMethodManager {
    static boolean shown;

    @Implementation
    protected void showInputMethodPicker() {
        shown = true;
    }
}
