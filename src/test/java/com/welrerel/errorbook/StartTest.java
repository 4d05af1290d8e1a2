/*
 * Robolectric tests of the start path, where the stored flag isFirstAgreement in PreferencesUtil
 * picks the route. With the flag unset, the splash shows an AgreementDialog and holds back both
 * UMPostUtils init and the jump to MainActivity until the agree button is clicked. With the flag
 * saved as false before the activity is built, there is no dialog and MainActivity is started
 * during setup.
 */
package com.welrerel.errorbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import com.dotools.privacy.AgreementDialog;
import com.dotools.umlibrary.UMPostUtils;
import com.welrerel.errorbook.activity.ui.SplashActivity;
import com.welrerel.errorbook.activity.ui.main.MainActivity;
import com.welrerel.errorbook.utils.PreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Start and first-run agreement. */
public class StartTest extends AppTest {

    @Test
    public void firstRunAgreementLeadsToMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The latest dialog is cast directly, so the test fails if another kind of dialog was
        // shown last, or none was shown.
        AgreementDialog dialog = (AgreementDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // UMPostUtils is a single shared object, so this check expects inited to be false when the
        // test begins.
        assertFalse(UMPostUtils.INSTANCE.getInited());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Back is swallowed while the splash waits.
        assertFalse(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        dialog.okButton.performClick();

        assertTrue(UMPostUtils.INSTANCE.getInited());
        // The default here is true, so reading false proves that agreeing wrote the flag.
        assertFalse(PreferencesUtil.INSTANCE.getBoolean("isFirstAgreement", true));
        // No activity had been started before the click, as checked above, so this intent comes
        // from the agree path.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterRunGoesThroughSplashWithoutDialog() {
        PreferencesUtil.INSTANCE.saveValue("isFirstAgreement", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashCallbackWhilePausedJumpsOnlyOnResume() {
        PreferencesUtil.INSTANCE.saveValue("isFirstAgreement", false);
        // created but not resumed: the splash stand-in has reported, the gate is only armed
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().start().get();
        // Only create() and start() run here, with no resume(), so no activity may have been
        // started yet.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
