/*
 * Checks MainActivity's start screen. The fingerprint button must bring a notice, the support
 * button must start a chooser for an email, and back must ask before the app exits. The login and
 * registration buttons must open their fragments, and back must return to the start screen. A
 * check code already stored in MainPrefs must sign the doctor in without typing, so that the login
 * button goes on to WorkActivity.
 */
package ru.elvilin.northwestmedicalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ru.elvilin.northwestmedicalcenter.data.model.User;
import ru.elvilin.northwestmedicalcenter.data.prefs.MainPrefs;
import ru.elvilin.northwestmedicalcenter.ui.main.LoginFragment;
import ru.elvilin.northwestmedicalcenter.ui.main.RegistrationFragment;
import ru.elvilin.northwestmedicalcenter.ui.main.StartFragment;

/** Job 1: the start screen. */
public class StartTest extends AppHost {

    @Test
    public void startScreenButtonsAndBack() {
        MainActivity activity = startScreen();

        click(shown(activity).getView(), R.id.fingerPrintButton);
        alert("Вход по отпечатку пальца пока не поддерживается").dismiss();

        click(shown(activity).getView(), R.id.support);
        // The support button is expected to start a chooser; the email intent is inside it as
        // EXTRA_INTENT, and only its first recipient is checked.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@clinic.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        activity.onBackPressed();
        // Back on the start screen must ask first; confirming must finish the activity.
        yes(alert("Выйти из приложения?"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownUserGoesToLoginAndRegisterScreens() {
        MainActivity activity = startScreen();
        click(shown(activity).getView(), R.id.loginButton);
        waitUntil(() -> shown(activity) instanceof LoginFragment);
        activity.onBackPressed();
        waitUntil(() -> shown(activity) instanceof StartFragment);
        click(shown(activity).getView(), R.id.registerButton);
        waitUntil(() -> shown(activity) instanceof RegistrationFragment);
    }

    @Test
    public void storedCheckCodeSignsInSilently() throws Exception {
        User user = doctor("silent@clinic.example", "+7 (900) 000-00-01");
        MainApplication application = (MainApplication) RuntimeEnvironment.getApplication();
        assertEquals(user.getCheckCode(), MainPrefs.getCheckCode(application));

        // Built only after the check code is stored, so the activity starts with it already in
        // MainPrefs.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Requiring a current user other than the object doctor returned means the wait ends only
        // once the app has set a user of its own. That user must then have the same id.
        waitUntil(() -> shown(activity) instanceof StartFragment
                && application.getCurrentUser() != user && application.getCurrentUser() != null);
        assertEquals(user.getId(), application.getCurrentUser().getId());
        // With that user signed in, the login button must open WorkActivity and finish
        // MainActivity.
        click(shown(activity).getView(), R.id.loginButton);
        next(activity, WorkActivity.class);
        assertTrue(activity.isFinishing());
    }
}
