/*
 * Drives SoftKeyboard as the input method of a real EditText. Keys are found by label on the
 * view's current keyboard and fed to onKey with their codes, as a tap would deliver them. The test
 * covers the Telugu and qwerty layouts, shift, a key's popup characters, what the view draws, and
 * the long press that opens the picker.
 */
package com.brarovio.keyboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PickerShadow.class)
public class SoftKeyboardTest {

    /**
     * Returns the first key on the current keyboard whose label equals the text. If there is none,
     * it fails with that label as the message, so a missing key shows up by name.
     */
    static Keyboard.Key key(LatinKeyboardView view, String label) {
        for (Keyboard.Key key : view.getKeyboard().getKeys()) {
            if (label.equals(String.valueOf(key.label))) {
                return key;
            }
        }
        throw new AssertionError(label);
    }

    // The service is the listener that it gives its view; LatinKeyboardView's long press reaches it too.
    static void type(SoftKeyboard service, LatinKeyboardView view, String... labels) {
        for (String label : labels) {
            Keyboard.Key key = key(view, label);
            // onKey reads only the primary code and commits it as a single character, apart from
            // the special codes it handles separately.
            service.onKey(key.codes[0], key.codes);
        }
    }

    @Test
    public void keysTypeIntoTheEditorOnBothLayouts() {
        SoftKeyboard service = Robolectric.setupService(SoftKeyboard.class);
        EditText editor = new EditText(Robolectric.buildActivity(Activity.class).setup().get());
        EditorInfo info = new EditorInfo();
        // Starting input binds the editor's connection, so getCurrentInputConnection in onKey
        // writes into this EditText.
        service.onCreateInputMethodInterface().startInput(editor.onCreateInputConnection(info), info);
        LatinKeyboardView view = (LatinKeyboardView) service.onCreateInputView();
        service.onStartInputView(info, false);
        assertTrue(view.getKeyboard() instanceof LatinKeyboard);

        // Del removes the vowel sign just typed, so క, ా, Del, ి, Space, Enter leave కి followed
        // by a space and a newline.
        type(service, view, "క", "ా", "Del", "ి", "Space", "Enter");
        assertEquals("కి \n", editor.getText().toString());

        // Changing to an en_US subtype goes through onCurrentInputMethodSubtypeChanged and puts
        // qwerty on the view.
        service.onCreateInputMethodInterface().changeInputMethodSubtype(
                new InputMethodSubtype.InputMethodSubtypeBuilder().setSubtypeLocale("en_US").build());
        // Shift toggles, so Shift, q gives Q, then the second Shift turns it off and w stays w.
        type(service, view, "Shift", "q", "Shift", "w");
        assertEquals("కి \nQw", editor.getText().toString());
        assertEquals("1", key(view, "q").popupCharacters);
        view.measure(0, 0);
        // The view is measured and laid out before drawing so its keys have a size. The text
        // assertion then reads the fifth drawn text event, at index 4.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Canvas canvas = new Canvas();
        view.draw(canvas);
        assertEquals("5", shadowOf(canvas).getDrawnTextEvent(4).text);

        PickerShadow.shown = false;
        // The flag is reset first so only this long press on Hide can set it.
        view.onLongPress(key(view, "Hide"));
        assertTrue(PickerShadow.shown);
    }
}
