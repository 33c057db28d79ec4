/*
 * Handles taps on OneSignal push notifications: after a one-second delay it reads the appeal_id
 * from the notification's extra data. It then fetches that patient record with the stored check
 * code and starts WorkActivity with the result. The context given to the constructor is used both
 * for reading preferences and for launching the activity.
 */
package ru.elvilin.northwestmedicalcenter.utils;

import android.content.Context;
import android.os.Handler;

import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.elvilin.northwestmedicalcenter.WorkActivity;
import ru.elvilin.northwestmedicalcenter.data.api.NetworkService;
import ru.elvilin.northwestmedicalcenter.data.model.Pacients;
import ru.elvilin.northwestmedicalcenter.data.prefs.MainPrefs;

public class NotificationHandler implements OneSignal.OSNotificationOpenedHandler {

    Context context;
    /**
     * Overwritten on each opened notification with the appeal id taken from its data.
     */
    String appealId;

    public NotificationHandler(Context context) {
        this.context = context;
    }

    @Override
    public void notificationOpened(OSNotificationOpenedResult osNotificationOpenedResult) {
        // The Handler posts to the looper of the thread that delivered the tap, and the 1000 ms
        // delay runs before any data is read.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                JSONObject data = osNotificationOpenedResult.getNotification().getAdditionalData();
                // A push with no additional data names no appeal, so nothing opens.
                if (data == null) return;
                try {
                    // getString throws JSONException when appeal_id is absent, which skips the
                    // request and only prints the stack trace.
                    appealId = data.getString("appeal_id");
                    // The check code from MainPrefs goes with the appeal id to authorise the
                    // patient request.
                    String checkCode = MainPrefs.getCheckCode(context);
                    NetworkService.getInstance()
                            .getApi()
                            .getPacient(checkCode, appealId)
                            .enqueue(new Callback<Pacients>() {
                                @Override
                                public void onResponse(Call<Pacients> call, Response<Pacients> response) {
                                    // The response body is passed as it is, whatever the HTTP
                                    // status.
                                    context.startActivity(WorkActivity.newInstance(context, response.body()));
                                }

                                @Override
                                public void onFailure(Call<Pacients> call, Throwable t) {
                                    t.printStackTrace();
                                }
                            });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, 1000);
    }
}
