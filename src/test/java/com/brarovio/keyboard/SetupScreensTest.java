/*
 * Robolectric walk-through of the setup screens. It covers the launcher's home screen and its
 * buttons, the enable screen that follows whether this keyboard is enabled, the select screen that
 * follows whether it is the default input method, and the apps screen's Exit button. PickerShadow
 * records when the input-method picker is shown. The tests set the default input method by writing
 * the secure setting directly.
 */
package com.brarovio.keyboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.brarovio.keyboard.apps.AppsClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PickerShadow.class)
public class SetupScreensTest {
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the next intent the activity started, or null if none was started. Each call
     * consumes one recorded intent, so the checks must follow the clicks in order.
     */
    Intent clickAndGetStarted(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    void setDefaultIme(String id) {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, id);
    }

    @Test
    public void launcherStartsHomeWhoseButtonsOpenTheirScreens() throws Exception {
        assertTrue(app instanceof ApplicationClass);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The home class is taken from the manifest's launcher intent rather than named, so this
        // also checks which activity the launcher opens.
        Activity home = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();

        assertEquals(EnableScreen.class.getName(), clickAndGetStarted(home, R.id.start).getComponent().getClassName());
        // Share goes through a chooser, so the send intent with its text is read from the
        // chooser's EXTRA_INTENT.
        Intent share = clickAndGetStarted(home, R.id.share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.brarovio.keyboard"));
        assertEquals("market://details?id=com.brarovio.keyboard", clickAndGetStarted(home, R.id.rate).getDataString());
        // Without a store app, More falls back to the web page, which a browser opens.
        ComponentName browser = new ComponentName("browser", "Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("http");
        web.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        // From here on, Robolectric throws ActivityNotFoundException for intents that nothing
        // resolves, as a device does. The market link then fails, and the http link resolves to
        // the browser registered above.
        shadowOf(app).checkActivities(true);
        assertTrue(clickAndGetStarted(home, R.id.more).getDataString().startsWith("http://play.google.com/store/search"));

        // Back neither finishes home nor closes the app; it starts AppsClass instead.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals(AppsClass.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void enableOpensSettingsUntilEnabledAndNextFollowsIt() {
        // setup runs create through resume. Nothing is enabled yet, so Next starts out hidden.
        ActivityController<EnableScreen> controller = Robolectric.buildActivity(EnableScreen.class).setup();
        EnableScreen enable = controller.get();
        View next = enable.findViewById(R.id.next);
        assertEquals(View.GONE, next.getVisibility());
        enable.findViewById(R.id.enable).performClick();
        ShadowActivity.IntentForResult request = shadowOf(enable).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, request.intent.getAction());
        // receiveResult later matches this intent to request code 2000 when it delivers the
        // result.
        assertEquals(2000, request.requestCode);

        shadowOf((InputMethodManager) enable.getSystemService(Activity.INPUT_METHOD_SERVICE)).setEnabledInputMethodInfoList(
                Collections.singletonList(new InputMethodInfo(app.getPackageName(), SoftKeyboard.class.getName(), "Telugu", null)));
        // The keyboard is enabled only in the shadow's list before the result arrives, so Next
        // turning visible shows that the screen rechecks the enabled list when the result comes
        // back.
        shadowOf(enable).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, next.getVisibility());
        // Once the keyboard is enabled, the enable button itself starts SelectScreen and finishes
        // this screen.
        assertEquals(SelectScreen.class.getName(), clickAndGetStarted(enable, R.id.enable).getComponent().getClassName());
        assertTrue(enable.isFinishing());

        shadowOf((InputMethodManager) enable.getSystemService(Activity.INPUT_METHOD_SERVICE)).setEnabledInputMethodInfoList(
                Collections.emptyList());
        // Pausing and resuming reruns the check, so disabling the keyboard elsewhere hides Next
        // again.
        controller.pause().resume();
        assertEquals(View.GONE, next.getVisibility());
    }

    @Test
    public void selectAndSetFollowTheCurrentKeyboard() {
        // With another package's id as the default, Select only opens the picker, and Set shows a
        // reminder toast and stays hidden.
        setDefaultIme("com.other/.Ime");
        SelectScreen select = Robolectric.buildActivity(SelectScreen.class).setup().get();
        PickerShadow.shown = false;
        select.findViewById(R.id.select).performClick();
        assertTrue(PickerShadow.shown);
        select.findViewById(R.id.set).performClick();
        assertEquals("Please Select Telugu Keyboard as Your Keyboard", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, select.findViewById(R.id.set).getVisibility());

        // With this package's keyboard as the default, Set is visible and Select reports the
        // keyboard as set.
        setDefaultIme(app.getPackageName() + "/.SoftKeyboard");
        select = Robolectric.buildActivity(SelectScreen.class).setup().get();
        assertEquals(View.VISIBLE, select.findViewById(R.id.set).getVisibility());
        select.findViewById(R.id.select).performClick();
        assertEquals("Telugu Keyboard has been Set", ShadowToast.getTextOfLatestToast());
        select.findViewById(R.id.set).performClick();
        // Set opens a dialog whose OK button finishes the screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ok).performClick();
        assertTrue(select.isFinishing());
    }

    @Test
    public void appsExitClosesTheApp() {
        Activity apps = Robolectric.buildActivity(AppsClass.class).setup().get();
        apps.findViewById(R.id.exit).performClick();
        assertTrue(apps.isFinishing());
    }
}
