/*
 * Covers two ways into the app from outside its own screens: a push opened through the OneSignal
 * handler the app registers, and the PDF statement viewer opened from a file intent. The push test
 * reads the registered handler by reflection and feeds it payloads. It then follows the started
 * intents by hand: the handler's intent builds the work screen, and setting that screen up starts
 * the referral detail.
 */
package ru.elvilin.northwestmedicalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import ru.elvilin.northwestmedicalcenter.data.model.User;
import ru.elvilin.northwestmedicalcenter.ui.main.WebViewActivity;
import ru.elvilin.northwestmedicalcenter.ui.pacients.PacientDetail;
import ru.elvilin.northwestmedicalcenter.utils.NotificationHandler;

/** Job 14: an opened push; job 15: the statement viewer. */
public class OutsideTest extends AppHost {

    /** Opens a push with this payload, as the push SDK does, and lets the handler's delay pass. */
    private static void open(OneSignal.OSNotificationOpenedHandler handler, JSONObject data) {
        // Only `getAdditionalData` is overridden on the notification. The second constructor
        // argument is null.
        handler.notificationOpened(new OSNotificationOpenedResult(new OSNotification() {
            @Override
            public JSONObject getAdditionalData() {
                return data;
            }
        }, null));
        // Idles the Robolectric main looper for one second of simulated time. Delayed work posted
        // by the handler then runs before the caller looks at started activities.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void openedPushOpensItsReferral() throws Exception {
        User user = doctor("push@clinic.example", "+7 (900) 000-00-20");
        int id = referral(user, "Волков Денис");
        // Reads OneSignal's private static handler field by reflection. The test therefore uses
        // exactly the handler the app registered and checks its type.
        Field registered = OneSignal.class.getDeclaredField("notificationOpenedHandler");
        registered.setAccessible(true);
        OneSignal.OSNotificationOpenedHandler handler = (OneSignal.OSNotificationOpenedHandler) registered.get(null);
        assertTrue(handler instanceof NotificationHandler);

        // A push with no additional data must start no activity.
        open(handler, null);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // The referral id is sent as a string under `appeal_id`. The started intent may appear
        // only after the delay, hence the wait.
        open(handler, new JSONObject().put("appeal_id", String.valueOf(id)));
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent work = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The captured intent builds the work screen. Setting that screen up is what starts the
        // referral detail intent read on the next line.
        ActivityController<WorkActivity> workScreen = Robolectric.buildActivity(WorkActivity.class, work).setup();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PacientDetail.class.getName(), detail.getComponent().getClassName());
        // Recreating the work screen is expected not to start the detail a second time.
        workScreen.recreate();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // The detail screen built from the forwarded intent must show the referral's patient name.
        PacientDetail screen = Robolectric.buildActivity(PacientDetail.class, detail).setup().get();
        assertEquals("Волков Денис", ((TextView) screen.findViewById(R.id.fullName)).getText().toString());
    }

    @Test
    public void statementViewerShowsThePdfView() throws Exception {
        // Only the PDF header bytes are written. The test checks the view type and the title, not
        // any rendering.
        File statement = new File(RuntimeEnvironment.getApplication().getCacheDir(), "statement.pdf");
        try (FileOutputStream out = new FileOutputStream(statement)) {
            out.write("%PDF-1.4".getBytes("UTF-8"));
        }
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                WebViewActivity.newInstance(RuntimeEnvironment.getApplication(), statement)).setup().get();
        // The view with the `webview` id is expected to be a PDFView, and the custom action-bar
        // view a Toolbar that carries the statement title.
        assertTrue(activity.findViewById(R.id.webview) instanceof PDFView);
        assertEquals("Выписка", ((Toolbar) activity.getSupportActionBar().getCustomView()).getTitle());
    }
}
