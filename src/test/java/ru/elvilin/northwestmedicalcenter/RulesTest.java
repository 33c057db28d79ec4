/*
 * Checks the two form validators and the MainPrefs defaults directly, without going through a full
 * flow. Each validator gets a data-binding form inflated without a parent and filled field by
 * field. The result is checked after one change at a time, so each assertion isolates one rule.
 */
package ru.elvilin.northwestmedicalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import ru.elvilin.northwestmedicalcenter.data.prefs.MainPrefs;
import ru.elvilin.northwestmedicalcenter.databinding.ActivityPacientDetailBinding;
import ru.elvilin.northwestmedicalcenter.databinding.FragmentRegistrationBinding;
import ru.elvilin.northwestmedicalcenter.ui.main.RegistrationValidator;
import ru.elvilin.northwestmedicalcenter.ui.pacients.PacientValidator;

/** The form rules and stored defaults that the jobs rest on. */
public class RulesTest extends AppHost {

    /**
     * Index 0 is a placeholder and index 1 a real choice. Index 0 is expected to fail validation
     * and index 1 to pass.
     */
    private static ArrayAdapter<String> choices(MainActivity activity) {
        return new ArrayAdapter<>(activity, R.layout.item_autocomplete, Arrays.asList("Выберите", "Хирург"));
    }

    @Test
    public void registrationNeedsEveryFieldAChoiceAndTheSamePasswords() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentRegistrationBinding form = DataBindingUtil.inflate(activity.getLayoutInflater(),
                R.layout.fragment_registration, null, false);
        form.position.setAdapter(choices(activity));
        form.fullName.setText("Иванов Иван");
        form.city.setText("Псков");
        form.phone.setText("9000000000");
        form.email.setText("ivanov@mail.example");
        form.password.setText("Secret123");
        form.passwordRepeat.setText("Secret123");
        // Every text field is filled, but the position is still the placeholder.
        assertFalse(RegistrationValidator.validate(form));
        form.position.setSelection(1);
        assertTrue(RegistrationValidator.validate(form));
        // A repeated password that differs in one character fails.
        form.passwordRepeat.setText("Secret124");
        assertFalse(RegistrationValidator.validate(form));
        form.passwordRepeat.setText("Secret123");
        // A city made of only a space counts as unfilled.
        form.city.setText(" ");
        assertFalse(RegistrationValidator.validate(form));
    }

    @Test
    public void referralNeedsNamePhoneEmailAndADiagnosis() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityPacientDetailBinding form = DataBindingUtil.inflate(activity.getLayoutInflater(),
                R.layout.activity_pacient_detail, null, false);
        form.diagnosys.setAdapter(choices(activity));
        form.fullName.setText("Орлова Мария");
        form.phone.setText("9000000000");
        form.email.setText("orlova@mail.example");
        // Without a chosen diagnosis the referral fails, even though name, phone and email are
        // set.
        assertFalse(PacientValidator.validate(form));
        form.diagnosys.setSelection(1);
        assertTrue(PacientValidator.validate(form));
        // An empty email fails the referral.
        form.email.setText("");
        assertFalse(PacientValidator.validate(form));
    }

    @Test
    public void storedDefaultsAreNotificationsOnAndNoCheckCode() {
        // With nothing stored, notifications are enabled, there is no check code, and the test
        // record is not marked removed.
        assertTrue(MainPrefs.isNotificationsEnabled(RuntimeEnvironment.getApplication()));
        assertEquals("", MainPrefs.getCheckCode(RuntimeEnvironment.getApplication()));
        assertFalse(MainPrefs.isPatientRemoved(RuntimeEnvironment.getApplication()));
    }
}
