/*
 * Builds its preference screen in code: one category holding one entry whose intent opens the
 * system's subtype settings. The intent is aimed at this package's input method through the
 * input-method id extra. The two title setters use fields that only onCreate assigns, so they must
 * be called after it has run.
 */
package settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

/**
 * Settings of a keyboard: a language section whose one entry opens the system's language
 * (subtype) settings for this package's input method.
 */
public class ImeSettingsFragment extends PreferenceFragment {
    PreferenceCategory languageCategory;
    Preference selectLanguage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getActivity();
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(context);
        setPreferenceScreen(screen);
        languageCategory = new PreferenceCategory(context);
        screen.addPreference(languageCategory);
        selectLanguage = new Preference(context);
        languageCategory.addPreference(selectLanguage);

        // If no listed input method belongs to this package, the intent goes out without the id
        // extra. If several do, the last one in the list wins, since each match overwrites the
        // extra.
        Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SUBTYPE_SETTINGS);
        List<InputMethodInfo> imes = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).getInputMethodList();
        for (InputMethodInfo ime : imes) {
            if (ime.getPackageName().equals(context.getPackageName())) {
                intent.putExtra(Settings.EXTRA_INPUT_METHOD_ID, ime.getId());
            }
        }
        // A preference with an intent starts that intent itself when tapped, so no click listener
        // is needed here.
        selectLanguage.setIntent(intent);
    }

    public void setLanguageSelectionTitle(int resId) {
        languageCategory.setTitle(resId);
    }

    public void setSelectLanguageTitle(int resId) {
        selectLanguage.setTitle(resId);
    }
}
