/*
 * Shows the stored push setting in a switch and writes each change back to MainPrefs. After each
 * change it asks the application to update its push subscription.
 */
package ru.elvilin.northwestmedicalcenter.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import ru.elvilin.northwestmedicalcenter.MainApplication;
import ru.elvilin.northwestmedicalcenter.R;
import ru.elvilin.northwestmedicalcenter.data.prefs.MainPrefs;
import ru.elvilin.northwestmedicalcenter.databinding.ActivityNotificationsSettingsBinding;
import ru.elvilin.northwestmedicalcenter.utils.Configurator;

/**
 * Turns push notifications on or off; the choice is stored in MainPrefs.
 */
public class NotificationsSettingsActivity extends AppCompatActivity {

    private ActivityNotificationsSettingsBinding binding;

    public static Intent newInstance(Context context) {
        Intent intent = new Intent(context, NotificationsSettingsActivity.class);
        // NEW_TASK lets this Intent be started from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Configurator.setupActionBar(getSupportActionBar(), getApplicationContext(), "Настройка уведомлений", this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notifications_settings);
        // The stored value is set before the listener is attached, so loading it neither writes it
        // back nor updates the subscription.
        binding.pushSwitch.setChecked(MainPrefs.isNotificationsEnabled(this));
        binding.pushSwitch.setOnCheckedChangeListener((button, isChecked) -> {
            // The preference is saved first, so updatePushSubscription runs after the new value is
            // stored.
            MainPrefs.setGetNotifications(isChecked, this);
            ((MainApplication) getApplication()).updatePushSubscription();
        });
    }
}
