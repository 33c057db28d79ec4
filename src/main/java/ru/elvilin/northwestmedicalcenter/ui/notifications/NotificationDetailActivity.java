/*
 * Full-screen view of a single notification. It shows the date, sender, title and message, marks
 * an unread notification as read on the server, and lets the user delete it after a confirmation
 * alert. The notification comes from a static field that newInstance sets, so newInstance must be
 * called before the activity is created; the Intent itself carries no data. Both server calls are
 * asynchronous Retrofit requests that send the check code stored in MainPrefs.
 */
package ru.elvilin.northwestmedicalcenter.ui.notifications;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.elvilin.northwestmedicalcenter.R;
import ru.elvilin.northwestmedicalcenter.data.api.NetworkService;
import ru.elvilin.northwestmedicalcenter.data.model.Notification;
import ru.elvilin.northwestmedicalcenter.data.prefs.MainPrefs;
import ru.elvilin.northwestmedicalcenter.databinding.ActivityNotificationDetailBinding;
import ru.elvilin.northwestmedicalcenter.utils.Alerts;
import ru.elvilin.northwestmedicalcenter.utils.Configurator;

public class NotificationDetailActivity extends AppCompatActivity {

    private ActivityNotificationDetailBinding binding;
    private Activity activity;
    private static Notification notification;

    public static Intent newInstance(Context context, Notification notificationModel) {
        Intent intent = new Intent(context, NotificationDetailActivity.class);
        // The notification is stored in the static field instead of the Intent, so onCreate reads
        // whichever notification was passed last.
        notification = notificationModel;
        // NEW_TASK allows the Intent to be started from a non-activity context, such as an
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Configurator.setupActionBar(getSupportActionBar(), getApplicationContext(),
                notification.getTitle(), this);
        // This reference is kept for the nested callbacks, where this refers to the anonymous
        // class.
        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_detail);
        binding.date.setText(notification.getDate());
        binding.from.setText(notification.getFrom());
        binding.title.setText(notification.getTitle());
        binding.message.setText(notification.getMessage());
        binding.removeButton.setOnClickListener(item -> {
            Alerts.showRemoveElementAlert(NotificationDetailActivity.this,
                    new Alerts.AlertCallBack() {
                        @Override
                        public void call() {
                            String checkCode = MainPrefs.getCheckCode(activity);
                            // The screen closes through onBackPressed whether the removal request
                            // succeeds or fails.
                            NetworkService.getInstance().getApi().removeNotification(notification.getId(), checkCode).enqueue(new Callback<String>() {
                                @Override
                                public void onResponse(Call<String> call, Response<String> response) {
                                    onBackPressed();
                                }

                                @Override
                                public void onFailure(Call<String> call, Throwable t) {
                                    onBackPressed();
                                }
                            });
                        }
                    });
        });
        // Only unread notifications trigger the read request. Both its response and any failure
        // are ignored.
        if (!notification.getRead()) readNotification();
    }

    /**
     * Sends the read request for the notification on screen, authorised by the stored check code.
     */
    private void readNotification() {
        String checkCode = MainPrefs.getCheckCode(activity);
        NetworkService.getInstance().getApi().readNotification(notification.getId(),
                checkCode).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }
}
