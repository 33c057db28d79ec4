/*
 * Exercises WorkActivity and its settings screens: the bottom navigation's three tabs and the
 * settings tab's buttons for profile, notification settings, support mail and log-off. It also
 * checks that the push switch in NotificationsSettingsActivity writes its state to MainPrefs at
 * once. The public static helpers workScreen and tab open the work screen and select a tab. Each
 * runs the main looper afterwards, so fragment work posted to it has finished before the test
 * looks.
 */
package ru.elvilin.northwestmedicalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ru.elvilin.northwestmedicalcenter.data.prefs.MainPrefs;
import ru.elvilin.northwestmedicalcenter.ui.notifications.NotificationsFragment;
import ru.elvilin.northwestmedicalcenter.ui.pacients.PacientsFragment;
import ru.elvilin.northwestmedicalcenter.ui.settings.NotificationsSettingsActivity;
import ru.elvilin.northwestmedicalcenter.ui.settings.ProfileActivity;
import ru.elvilin.northwestmedicalcenter.ui.settings.SettingsFragment;

/** Job 6: the work screen's tabs; job 11: settings; job 13: notification settings. */
public class WorkTest extends AppHost {

    /**
     * Builds the activity from the intent that WorkActivity.newInstance gives with false as its
     * flag. It then drains the main looper so the start-up fragments exist on return.
     */
    public static WorkActivity workScreen() {
        WorkActivity activity = Robolectric.buildActivity(WorkActivity.class,
                WorkActivity.newInstance(RuntimeEnvironment.getApplication(), false)).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Selects the tab by its menu id and idles the looper so the navigation takes place. It then
     * returns the primary navigation fragment of the nav host's child fragment manager, which is
     * the fragment the navigation has just shown.
     */
    public static Fragment tab(WorkActivity activity, int item) {
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(item);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void bottomNavigationSwitchesTabs() throws Exception {
        doctor("tabs@clinic.example", "+7 (900) 000-00-06");
        WorkActivity activity = workScreen();
        assertTrue(tab(activity, R.id.navigation_pacients) instanceof PacientsFragment);
        assertTrue(tab(activity, R.id.navigation_notifications) instanceof NotificationsFragment);
        assertTrue(tab(activity, R.id.navigation_settings) instanceof SettingsFragment);
    }

    @Test
    public void settingsOpenProfileNotificationsSupportAndLogOff() throws Exception {
        doctor("settings@clinic.example", "+7 (900) 000-00-07");
        WorkActivity activity = workScreen();
        // The settings view is taken once and reused for every button, so the test relies on the
        // tab staying in place while other activities are started from it.
        View settings = tab(activity, R.id.navigation_settings).getView();
        click(settings, R.id.profile);
        next(activity, ProfileActivity.class);
        click(settings, R.id.notifications);
        next(activity, NotificationsSettingsActivity.class);
        click(settings, R.id.support);
        // Only the chooser's inner email intent is checked; the address expected here differs from
        // the start screen's support address.
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@mail.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // Log-off must clear the stored check code to an empty string, finish this activity and
        // start MainActivity.
        click(settings, R.id.logoff);
        assertEquals("", MainPrefs.getCheckCode(activity));
        assertTrue(activity.isFinishing());
        next(activity, MainActivity.class);
    }

    @Test
    public void notificationSettingsSwitchStoresTheChoice() {
        // Built without any doctor set up. The switch must start checked, and each change to it
        // must reach MainPrefs with no further step.
        NotificationsSettingsActivity activity = Robolectric.buildActivity(NotificationsSettingsActivity.class,
                NotificationsSettingsActivity.newInstance(RuntimeEnvironment.getApplication())).setup().get();
        Switch push = activity.findViewById(R.id.pushSwitch);
        assertTrue(push.isChecked());
        push.setChecked(false);
        assertFalse(MainPrefs.isNotificationsEnabled(activity));
        push.setChecked(true);
        assertTrue(MainPrefs.isNotificationsEnabled(activity));
    }
}
