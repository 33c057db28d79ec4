/*
 * Checks the patients tab of the work screen. Cases are the built-in test record shown when the
 * doctor has no referrals, a referral row with its status, answer download, edit and remove
 * actions, and the alerts when removal or loading is refused. Referrals, their status and their
 * answer are set in the backend before the screen is built. Results are confirmed in both the list
 * and the backend.
 */
package ru.elvilin.northwestmedicalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import ru.elvilin.northwestmedicalcenter.data.model.User;
import ru.elvilin.northwestmedicalcenter.data.prefs.MainPrefs;
import ru.elvilin.northwestmedicalcenter.ui.pacients.PacientDetail;

/** Job 7: the patients list. */
public class PacientsTest extends AppHost {

    /**
     * Takes the recycler from the view of the fragment that `WorkTest.tab` returns for the
     * patients menu id.
     */
    private static RecyclerView list(WorkActivity activity) {
        return WorkTest.tab(activity, R.id.navigation_pacients).getView().findViewById(R.id.pacientsRecycler);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void emptyListShowsTheTestRecordUntilItIsRemoved() throws Exception {
        doctor("empty@clinic.example", "+7 (900) 000-00-08");
        WorkActivity activity = WorkTest.workScreen();
        RecyclerView list = list(activity);
        View emptyLabel = activity.findViewById(R.id.emptyLabel);
        // With no referrals, the first row is the test record, and the empty label stays hidden
        // while that record is shown.
        View row = row(list, 0);
        assertEquals("Иванов Иван Иванович", text(row, R.id.fullName));
        assertEquals("Тестовая запись", text(row, R.id.status));
        assertEquals(View.GONE, emptyLabel.getVisibility());

        click(row, R.id.removeButton);
        yes(alert("Удалить запись?"));
        // Removing the test record is stored in MainPrefs. The list then empties and the empty
        // label becomes visible.
        assertTrue(MainPrefs.isPatientRemoved(activity));
        waitUntil(() -> list.getAdapter().getItemCount() == 0 && emptyLabel.getVisibility() == View.VISIBLE);
    }

    @Test
    public void referralRowShowsStatusDownloadsAnswerAndIsRemoved() throws Exception {
        User user = doctor("rows@clinic.example", "+7 (900) 000-00-09");
        int id = referral(user, "Смирнова Анна");
        backend.setStatus(id, "Дата подтверждена", "20.12.2026");
        backend.setAnswer(id, "answer.pdf", "%PDF-1.4".getBytes(StandardCharsets.UTF_8));
        WorkActivity activity = WorkTest.workScreen();
        RecyclerView list = list(activity);
        View row = row(list, 0);
        assertEquals("Смирнова Анна", text(row, R.id.fullName));
        // A confirmed status with a date shows as the hospitalisation label followed by the date
        // set above.
        assertEquals("Госпитализация: 20.12.2026", text(row, R.id.status));

        assertEquals(View.VISIBLE, row.findViewById(R.id.viewAnswer).getVisibility());
        click(row, R.id.viewAnswer);
        // Viewing the answer must queue exactly one DownloadManager request, whose URI equals the
        // ANSWER value stored for the referral.
        DownloadManager downloads = activity.getSystemService(DownloadManager.class);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(backend.pacientsOf(user.getId()).get(0).get("ANSWER").getAsString(),
                shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());

        // The edit button opens PacientDetail.
        click(row, R.id.editButton);
        next(activity, PacientDetail.class);

        click(row, R.id.removeButton);
        yes(alert("Удалить запись?"));
        waitUntil(() -> backend.pacientsOf(user.getId()).isEmpty());
        // Once the only referral is deleted, the list falls back to a single row holding the test
        // record.
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && text(row(list, 0), R.id.fullName).equals("Иванов Иван Иванович"));
    }

    @Test
    public void removingAReferralThatIsGoneShowsAnAlert() throws Exception {
        User user = doctor("gone@clinic.example", "+7 (900) 000-00-10");
        int id = referral(user, "Козлов Олег");
        WorkActivity activity = WorkTest.workScreen();
        View row = row(list(activity), 0);
        // The referral is removed directly through the API after the row is shown. The row's
        // remove action then targets a referral the server no longer has.
        ru.elvilin.northwestmedicalcenter.data.api.NetworkService.getInstance().getApi()
                .removePacient(id, user.getCheckCode()).execute();
        click(row, R.id.removeButton);
        yes(alert("Удалить запись?"));
        alert("Обращение не найдено на сервере");
    }

    @Test
    public void listThatTheServerRefusesShowsAnAlert() throws Exception {
        // The current user is replaced by one with the real id but a wrong check code. Loading the
        // list is expected to end in the transfer alert.
        User user = doctor("stale@clinic.example", "+7 (900) 000-00-21");
        ((MainApplication) RuntimeEnvironment.getApplication()).setCurrentUser(new Gson().fromJson(
                "{\"ID\":" + user.getId() + ",\"CHECK_CODE\":\"stale\"}", User.class));
        WorkTest.workScreen();
        alert("Ошибка передачи данных, повторите попытку позже");
    }

    @Test
    public void addButtonOpensAnEmptyReferral() throws Exception {
        doctor("add@clinic.example", "+7 (900) 000-00-11");
        WorkActivity activity = WorkTest.workScreen();
        click(WorkTest.tab(activity, R.id.navigation_pacients).getView(), R.id.addButton);
        // The add button closes the work screen and opens PacientDetail with an empty name field.
        assertTrue(activity.isFinishing());
        PacientDetail detail = next(activity, PacientDetail.class);
        assertEquals("", ((TextView) detail.findViewById(R.id.fullName)).getText().toString());
    }
}
