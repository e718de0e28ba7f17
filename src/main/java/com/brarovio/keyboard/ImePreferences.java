/*
 * Settings screen that shows only SettingsFragment, with no header list. getIntent adds extras
 * that name that fragment. isValidFragment accepts that one class name only. The fragment sets its
 * language titles and then loads its preferences from XML.
 */
package com.brarovio.keyboard;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import settings.ImeSettingsFragment;

public class ImePreferences extends PreferenceActivity{
    @Override
    public Intent getIntent() {
        // The launch intent is copied, and the extras go on the copy.
        Intent intent = new Intent(super.getIntent());
        intent.putExtra(EXTRA_SHOW_FRAGMENT, SettingsFragment.class.getName());
        intent.putExtra(EXTRA_NO_HEADERS, true);
        return intent;
    }

    // XXX: DO NOT REMOVE THIS METHOD!
    @Override
    protected boolean isValidFragment(String fragmentName) {
        // PreferenceActivity checks a fragment name from the intent with this method before
        // building it, so only SettingsFragment passes.
        return SettingsFragment.class.getName().equals(fragmentName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.settings_name);
    }

    public static class SettingsFragment extends ImeSettingsFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // Set the titles and load the preferences from an XML resource
            setLanguageSelectionTitle(R.string.language_selection_title);
            setSelectLanguageTitle(R.string.select_language);
            addPreferencesFromResource(R.xml.ime_preferences);
        }
    }
}
