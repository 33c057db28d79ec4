/*
 * Handles screen changes for the app. The four sign-in fragments replace whatever is in the host
 * activity's R.id.container. The other screens are activities started from Intents that their own
 * classes build. Fragment swaps are committed without addToBackStack, so Back does not return to
 * the previous fragment; screens that need Back, such as LoginFragment, handle it themselves. The
 * caller supplies the activity or context, and showStartActivity also finishes the activity it is
 * given.
 */
package ru.elvilin.northwestmedicalcenter.managers;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ru.elvilin.northwestmedicalcenter.MainActivity;
import ru.elvilin.northwestmedicalcenter.R;
import ru.elvilin.northwestmedicalcenter.WorkActivity;
import ru.elvilin.northwestmedicalcenter.data.model.Notification;
import ru.elvilin.northwestmedicalcenter.data.model.Pacients;
import ru.elvilin.northwestmedicalcenter.data.model.User;
import ru.elvilin.northwestmedicalcenter.ui.main.ConfirmPhoneFragment;
import ru.elvilin.northwestmedicalcenter.ui.main.LoginFragment;
import ru.elvilin.northwestmedicalcenter.ui.main.RegistrationFragment;
import ru.elvilin.northwestmedicalcenter.ui.main.StartFragment;
import ru.elvilin.northwestmedicalcenter.ui.notifications.NotificationDetailActivity;
import ru.elvilin.northwestmedicalcenter.ui.pacients.PacientDetail;
import ru.elvilin.northwestmedicalcenter.ui.settings.NotificationsSettingsActivity;
import ru.elvilin.northwestmedicalcenter.ui.settings.ProfileActivity;

/**
 * Opens the app's screens: fragments replace the launcher activity's R.id.container without a back
 * stack, activities start through their newInstance.
 */
public class Navigator {

    /**
     * Replace removes any fragment already in the container. Commit is asynchronous, so the new
     * fragment is found in the container only after the main thread runs the transaction.
     */
    public static void showScreen(FragmentActivity activity, Fragment fragment) {
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment)
                .commit();
    }

    /**
     * user may be null, as it is when LoginFragment handles Back.
     */
    public static void showStartScreen(FragmentActivity activity, User user) {
        showScreen(activity, StartFragment.newInstance(user));
    }

    public static void showLoginScreen(FragmentActivity activity) {
        showScreen(activity, LoginFragment.newInstance());
    }

    public static void showRegisterScreen(FragmentActivity activity) {
        showScreen(activity, RegistrationFragment.newInstance());
    }

    /**
     * recoverId "0" confirms a registration; any other id confirms that password recovery.
     */
    public static void showConfirmCodeScreen(FragmentActivity activity, User user, String recoverId) {
        showScreen(activity, ConfirmPhoneFragment.newInstance(user, recoverId));
    }

    /**
     * isFirst is passed on to WorkActivity; InstructionActivity passes true and LoginFragment
     * passes false.
     */
    public static void showWorkActivity(Context context, boolean isFirst) {
        context.startActivity(WorkActivity.newInstance(context, isFirst));
    }

    /**
     * Starts the launcher activity first and then finishes the given activity, so that activity
     * does not stay beneath the new one.
     */
    public static void showStartActivity(Context context, Activity activity) {
        context.startActivity(MainActivity.newInstance(context));
        activity.finish();
    }

    public static void showPacientDetail(Context context, Pacients pacient) {
        context.startActivity(PacientDetail.newInstance(context, pacient));
    }

    public static void showNotificationDetail(Context context, Notification notification) {
        context.startActivity(NotificationDetailActivity.newInstance(context, notification));
    }

    public static void showProfileSettings(Context context, User user) {
        context.startActivity(ProfileActivity.newInstance(context, user));
    }

    public static void showNotificationsSettings(Context context) {
        context.startActivity(NotificationsSettingsActivity.newInstance(context));
    }
}
