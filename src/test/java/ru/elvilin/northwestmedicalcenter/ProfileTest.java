/*
 * Checks the profile screen, which is opened through `newInstance` for a given User. The form is
 * prefilled from that user, saving writes the edited fields to the backend, and each failure shows
 * the same error alert. The failing cases use a mismatched password repeat and users built from
 * JSON with an unknown id or a null id.
 */
package ru.elvilin.northwestmedicalcenter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ru.elvilin.northwestmedicalcenter.data.model.User;
import ru.elvilin.northwestmedicalcenter.ui.settings.ProfileActivity;

/** Job 12: the profile. */
public class ProfileTest extends AppHost {

    private static ProfileActivity open(User user) {
        return Robolectric.buildActivity(ProfileActivity.class,
                ProfileActivity.newInstance(RuntimeEnvironment.getApplication(), user)).setup().get();
    }

    /**
     * Returns the activity's content root so that form fields can be found by id.
     */
    private static View profile(User user) {
        return open(user).findViewById(android.R.id.content);
    }

    @Test
    public void profileIsFilledAndSaved() throws Exception {
        User user = doctor("profile@clinic.example", "+7 (900) 000-00-18");
        View form = profile(((MainApplication) RuntimeEnvironment.getApplication()).getCurrentUser());
        assertEquals("Петров Петр", ((TextView) form.findViewById(R.id.fullName)).getText().toString());
        // The doctor created above is expected to show this name and position.
        assertEquals("Хирург", ((Spinner) form.findViewById(R.id.position)).getSelectedItem());
        type(form, R.id.city, "Гатчина");
        ((Spinner) form.findViewById(R.id.position)).setSelection(3);
        // Position index 3 is expected to be saved as Терапевт, and the user id must not change.
        click(form, R.id.saveButton);
        alert("Профиль сохранен");
        assertEquals("Гатчина", backend.userByEmail("profile@clinic.example").get("CITY").getAsString());
        assertEquals("Терапевт", backend.userByEmail("profile@clinic.example").get("POSITION").getAsString());
        assertEquals(user.getId(), (Integer) backend.userByEmail("profile@clinic.example").get("ID").getAsInt());

        // The screen is opened with the User returned before the save. After a simulated process
        // death it is still expected to show the saved city.
        ProfileActivity restored = afterProcessDeath(open(user), ProfileActivity.class);
        assertEquals("Гатчина", ((TextView) restored.findViewById(R.id.city)).getText().toString());
    }

    @Test
    public void refusedOrUnknownProfileShowsAnError() throws Exception {
        User user = doctor("mismatch@clinic.example", "+7 (900) 000-00-19");
        View form = profile(((MainApplication) RuntimeEnvironment.getApplication()).getCurrentUser());
        // Passwords that differ only in the last character make the save fail with the profile
        // error.
        type(form, R.id.password, "NewPass12");
        type(form, R.id.passwordRepeat, "NewPass13");
        click(form, R.id.saveButton);
        alert("Не удалось сохранить профиль, повторите попытку позже").dismiss();

        // An id the backend does not know, paired with a stale check code, also fails.
        form = profile(new Gson().fromJson("{\"ID\":99,\"CHECK_CODE\":\"stale\"}", User.class));
        click(form, R.id.saveButton);
        alert("Не удалось сохранить профиль, повторите попытку позже").dismiss();

        // A null id with the real check code fails the same way.
        form = profile(new Gson().fromJson("{\"ID\":null,\"CHECK_CODE\":\"" + user.getCheckCode() + "\"}", User.class));
        click(form, R.id.saveButton);
        alert("Не удалось сохранить профиль, повторите попытку позже");
    }
}
