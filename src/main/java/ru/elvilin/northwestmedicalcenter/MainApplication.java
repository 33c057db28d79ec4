package ru.elvilin.northwestmedicalcenter;

import android.app.Application;

import com.onesignal.OneSignal;

import ru.elvilin.northwestmedicalcenter.data.model.User;
import ru.elvilin.northwestmedicalcenter.data.prefs.MainPrefs;
import ru.elvilin.northwestmedicalcenter.utils.NotificationHandler;

/**
 * Holds the signed-in user for the screens and sets up push notifications, whose opened pushes go
 * to NotificationHandler.
 */
public class MainApplication extends Application {

    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";

    private User currentUser;

    @Override
    public void onCreate() {
        super.onCreate();
        // OneSignal gets the context before the app id, the opened-push handler and the
        // subscription state are set.
        OneSignal.initWithContext(this);
        OneSignal.setAppId(ONESIGNAL_APP_ID);
        // Set in the application, so the handler is in place before any activity starts.
        OneSignal.setNotificationOpenedHandler(new NotificationHandler(this));
        updatePushSubscription();
    }

    /**
     * The push subscription follows the user's choice stored in MainPrefs.
     */
    public void updatePushSubscription() {
        // Passing true stops pushes while the user has them off, so call this again after the
        // setting changes.
        OneSignal.disablePush(!MainPrefs.isNotificationsEnabled(this));
    }

    public User getCurrentUser() {
        // This is null until setCurrentUser runs. It is kept only in memory, so a new process
        // starts with no user until sign-in succeeds again.
        return currentUser;
    }

    /**
     * Also stores the user's check code, so the next start signs in silently.
     */
    public void setCurrentUser(User user) {
        currentUser = user;
        // The user must not be null. Its check code replaces the stored one.
        MainPrefs.setCheckCode(user.getCheckCode(), this);
    }
}
