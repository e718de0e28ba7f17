/*
 * Checks that ImePreferences hosts a settings fragment whose first category and first entry carry
 * the expected string titles. It also checks that tapping the entry starts the subtype-settings
 * action with the id of this package's input method, and that the activity rejects a foreign
 * fragment name.
 */
package com.brarovio.keyboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ImePreferencesTest {

    @Test
    public void languageEntryOpensThisKeyboardsSubtypeSettings() {
        Application app = RuntimeEnvironment.getApplication();
        // Registering one input method for this package gives the fragment an id to put in the
        // intent. With an empty list, the extra would be absent and the last assertion would fail.
        InputMethodInfo ime = new InputMethodInfo(app.getPackageName(), SoftKeyboard.class.getName(), "Telugu", null);
        shadowOf((InputMethodManager) app.getSystemService(Application.INPUT_METHOD_SERVICE))
                .setInputMethodInfoList(Collections.singletonList(ime));
        ImePreferences activity = Robolectric.buildActivity(ImePreferences.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The cast relies on the settings fragment being the first one in the manager's list.
        ImePreferences.SettingsFragment fragment = (ImePreferences.SettingsFragment) activity.getFragmentManager().getFragments().get(0);
        PreferenceCategory languages = (PreferenceCategory) fragment.getPreferenceScreen().getPreference(0);
        assertEquals(app.getString(R.string.language_selection_title), languages.getTitle());
        Preference entry = languages.getPreference(0);
        assertEquals(app.getString(R.string.select_language), entry.getTitle());
        // Clicking with the screen as parent starts the preference's intent through the activity.
        // Robolectric records that intent instead of launching anything.
        entry.performClick(fragment.getPreferenceScreen());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_INPUT_METHOD_SUBTYPE_SETTINGS, started.getAction());
        assertEquals(ime.getId(), started.getStringExtra(Settings.EXTRA_INPUT_METHOD_ID));

        // An arbitrary framework class name must not pass the activity's fragment check.
        assertFalse(activity.isValidFragment(Preference.class.getName()));
    }
}
