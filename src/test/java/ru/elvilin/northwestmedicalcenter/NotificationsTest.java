/*
 * Drives the notifications tab of the work screen and checks the results in `backend`.
 * Notifications are sent through `backend.sendNotification` and the list is read from the tab's
 * RecyclerView. Rows and the detail screen are then clicked to check opening, the read flag and
 * deletion. Each test creates its own doctor and work screen, and after each UI step it checks the
 * server-side state.
 */
package ru.elvilin.northwestmedicalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;

import ru.elvilin.northwestmedicalcenter.data.model.User;
import ru.elvilin.northwestmedicalcenter.ui.notifications.NotificationDetailActivity;

/** Job 9: the notifications list; job 10: one notification. */
public class NotificationsTest extends AppHost {

    /**
     * Takes the fragment that `WorkTest.tab` returns for the notifications menu id and looks up
     * the recycler in that fragment's view.
     */
    private static RecyclerView list(WorkActivity activity) {
        return WorkTest.tab(activity, R.id.navigation_notifications).getView().findViewById(R.id.notificationRecycler);
    }

    @Test
    public void listOpensANotificationAndDeletesAfterAsking() throws Exception {
        User user = doctor("list@clinic.example", "+7 (900) 000-00-16");
        backend.sendNotification(user.getId(), "Пациент госпитализирован", "Смирнова Анна поступила в отделение");
        backend.sendNotification(user.getId(), "Новый ответ", "Готов ответ по обращению");
        WorkActivity activity = WorkTest.workScreen();
        RecyclerView list = list(activity);
        // Rows arrive asynchronously, so the item count is polled. The first notification sent is
        // expected at position 0.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        View first = row(list, 0);
        assertEquals("Пациент госпитализирован", ((TextView) first.findViewById(R.id.title)).getText().toString());
        // A newly sent notification is expected to show its unread marker.
        assertEquals(View.VISIBLE, first.findViewById(R.id.isUnread).getVisibility());

        first.performClick();
        next(activity, NotificationDetailActivity.class);

        // The same row view is clicked again after the detail screen was opened. Pressing the
        // negative button in the confirmation must leave both notifications on the server.
        click(first, R.id.imageButton);
        alert("Удалить запись?").getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(2, backend.notificationsOf(user.getId()).size());
        click(first, R.id.imageButton);
        // Confirming deletes only the first row. The one left on the server must therefore be the
        // second notification sent.
        yes(alert("Удалить запись?"));
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Новый ответ", backend.notificationsOf(user.getId()).get(0).get("TITLE").getAsString());
    }

    @Test
    public void detailShowsTheNotificationMarksItReadAndDeletes() throws Exception {
        User user = doctor("detail@clinic.example", "+7 (900) 000-00-17");
        backend.sendNotification(user.getId(), "Дата госпитализации", "Пациент ждет вас 20.12.2026");
        WorkActivity activity = WorkTest.workScreen();
        row(list(activity), 0).performClick();
        NotificationDetailActivity detail = next(activity, NotificationDetailActivity.class);
        assertEquals("Пациент ждет вас 20.12.2026", ((TextView) detail.findViewById(R.id.message)).getText().toString());
        assertEquals("Администрация клиники «Пример»", ((TextView) detail.findViewById(R.id.from)).getText().toString());
        JsonObject stored = backend.notificationsOf(user.getId()).get(0);
        // The JsonObject fetched once above is read again on every poll. The read flag is expected
        // to change on that same object after the detail screen opens.
        waitUntil(() -> stored.get("IS_READ").getAsBoolean());

        // The remove button is found inside the activity's content view. After confirming, the
        // screen should close and the server list should be empty.
        click(detail.findViewById(android.R.id.content), R.id.removeButton);
        yes(alert("Удалить запись?"));
        waitUntil(detail::isFinishing);
        assertTrue(backend.notificationsOf(user.getId()).isEmpty());
    }
}
