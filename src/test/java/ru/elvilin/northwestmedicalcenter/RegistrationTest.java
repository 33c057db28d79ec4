/*
 * Walks through registration on MainActivity, whose shown fragment changes as each step completes.
 * The steps are the registration form, phone confirmation, settings and welcome, followed by the
 * instruction screen and the work screen. After each click the test reads the current fragment
 * through `shown` and waits for its type to change, since steps finish asynchronously. City
 * suggestions are checked in a separate test.
 */
package ru.elvilin.northwestmedicalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;

import java.util.List;

import ru.elvilin.northwestmedicalcenter.data.prefs.MainPrefs;
import ru.elvilin.northwestmedicalcenter.ui.instructions.InstructionActivity;
import ru.elvilin.northwestmedicalcenter.ui.main.ConfirmPhoneFragment;
import ru.elvilin.northwestmedicalcenter.ui.main.RegistrationFragment;
import ru.elvilin.northwestmedicalcenter.ui.main.RegistrationSettingsFragment;
import ru.elvilin.northwestmedicalcenter.ui.main.WelcomeFragment;

/** Job 3: registration by SMS code; job 4: city suggestions. */
public class RegistrationTest extends AppHost {

    /**
     * Clicks register on the start fragment and waits until the registration form is shown.
     */
    private MainActivity registrationScreen() {
        MainActivity activity = startScreen();
        click(shown(activity).getView(), R.id.registerButton);
        waitUntil(() -> shown(activity) instanceof RegistrationFragment);
        return activity;
    }

    @Test
    public void registrationBySmsCodeLeadsToTheWorkScreen() {
        MainActivity activity = registrationScreen();
        View form = shown(activity).getView();
        click(form, R.id.sendButton);
        // An empty form is rejected with the fill-all-fields alert.
        alert("Заполните все поля формы").dismiss();

        type(form, R.id.fullName, "Сидоров Сидор");
        type(form, R.id.city, "Псков");
        ((Spinner) form.findViewById(R.id.position)).setSelection(2);
        type(form, R.id.email, "new@clinic.example");
        type(form, R.id.password, "Secret123");
        type(form, R.id.passwordRepeat, "Secret123");
        // Position index 2 is expected to be stored as Хирург. A six-digit phone is expected to
        // fail when the SMS code is sent, and the form stays shown.
        type(form, R.id.phone, "912345");
        click(form, R.id.sendButton);
        alert("Не удалось отправить СМС-код, повторите попытку позже").dismiss();
        assertTrue(shown(activity) instanceof RegistrationFragment);
        type(form, R.id.phone, "9123456789");
        // Ten digits are formatted as +7 followed by groups of three, three, two and two digits.
        assertEquals("+7 (912) 345-67-89", ((TextView) form.findViewById(R.id.phone)).getText().toString());
        click(form, R.id.sendButton);
        waitUntil(() -> shown(activity) instanceof ConfirmPhoneFragment);

        // Codes are looked up by the bare digits with the 7 prefix. The list is read again on each
        // poll, so a repeat send should grow it to two entries, and the second code is the one
        // typed.
        List<String> codes = backend.smsCodes("79123456789");
        click(shown(activity).getView(), R.id.repeatSendAction);
        waitUntil(() -> codes.size() == 2);
        type(shown(activity).getView(), R.id.phoneCodeField, codes.get(1));
        click(shown(activity).getView(), R.id.registerButton);
        waitUntil(() -> shown(activity) instanceof RegistrationSettingsFragment);
        MainApplication application = (MainApplication) activity.getApplication();
        assertEquals("Хирург", backend.userByEmail("new@clinic.example").get("POSITION").getAsString());
        // The check code the backend holds for the new user must be stored in MainPrefs, and the
        // current user must be set.
        assertEquals(backend.userByEmail("new@clinic.example").get("CHECK_CODE").getAsString(),
                MainPrefs.getCheckCode(application));
        assertEquals("new@clinic.example", application.getCurrentUser().getEmail());

        ((CheckBox) shown(activity).getView().findViewById(R.id.pushSubscribe)).setChecked(false);
        // Unchecking push subscription and continuing turns notifications off in MainPrefs.
        click(shown(activity).getView(), R.id.registerButton);
        waitUntil(() -> shown(activity) instanceof WelcomeFragment);
        assertFalse(MainPrefs.isNotificationsEnabled(application));
        // The welcome fragment's button also uses the `registerButton` id. It leads to the
        // instruction screen, whose continue button opens the work screen.
        click(shown(activity).getView(), R.id.registerButton);
        InstructionActivity instructions = next(activity, InstructionActivity.class);
        click(instructions.findViewById(android.R.id.content), R.id.continueButton);
        next(instructions, WorkActivity.class);
    }

    @Test
    public void citySuggestionsLeaveOutTheFreeEntry() {
        MainActivity activity = registrationScreen();
        AutoCompleteTextView city = shown(activity).getView().findViewById(R.id.city);
        // The adapter is filled asynchronously after three letters are typed. Exactly two
        // suggestions are expected, both starting with the typed text.
        city.setText("Вел");
        waitUntil(() -> city.getAdapter() != null);
        ListAdapter suggestions = city.getAdapter();
        assertEquals(2, suggestions.getCount());
        assertEquals("Великие Луки", suggestions.getItem(0));
        assertEquals("Великий Новгород", suggestions.getItem(1));
    }
}
