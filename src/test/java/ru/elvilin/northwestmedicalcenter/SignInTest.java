/*
 * Drives the app's sign-in and password-recovery screens under Robolectric with helpers inherited
 * from AppHost. Each test reaches the login screen from the start screen and types into fields by
 * view id. It then checks the next screen, the signed-in user and stored check code, or the text
 * of the alert that appears. The private helpers loginScreen, signIn and recoverByPhone build the
 * steps these paths share, and each later helper starts from the one before it.
 */
package ru.elvilin.northwestmedicalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import ru.elvilin.northwestmedicalcenter.data.model.User;
import ru.elvilin.northwestmedicalcenter.data.prefs.MainPrefs;
import ru.elvilin.northwestmedicalcenter.ui.main.ConfirmPhoneFragment;
import ru.elvilin.northwestmedicalcenter.ui.main.LoginFragment;
import ru.elvilin.northwestmedicalcenter.ui.main.PassRecoverStep1Fragment;
import ru.elvilin.northwestmedicalcenter.ui.main.PassRecoverStep2Fragment;

/** Job 2: sign-in; job 5: password recovery, from the login screen. */
public class SignInTest extends AppHost {

    /**
     * Returns only after the shown fragment has become a LoginFragment, so callers can type into
     * the login form's fields straight away.
     */
    private MainActivity loginScreen() {
        MainActivity activity = startScreen();
        click(shown(activity).getView(), R.id.loginButton);
        waitUntil(() -> shown(activity) instanceof LoginFragment);
        return activity;
    }

    /**
     * Takes the shown view once, so both fields and the button belong to the same login form; it
     * does not wait for the outcome, which each caller checks in its own way.
     */
    private void signIn(MainActivity activity, String email, String password) {
        View screen = shown(activity).getView();
        type(screen, R.id.email, email);
        type(screen, R.id.password, password);
        click(screen, R.id.loginButton);
    }

    @Test
    public void signInOpensTheWorkScreen() throws Exception {
        User user = doctor("login@clinic.example", "+7 (900) 000-00-02");
        MainApplication application = (MainApplication) RuntimeEnvironment.getApplication();
        MainActivity activity = loginScreen();
        signIn(activity, "login@clinic.example", "Secret123");
        // A sign-in that works must finish MainActivity and open WorkActivity. The current user
        // and the check code in MainPrefs must then match the doctor made above. The test relies
        // on Secret123 being that doctor's password.
        waitUntil(activity::isFinishing);
        next(activity, WorkActivity.class);
        assertEquals(user.getId(), application.getCurrentUser().getId());
        assertEquals(user.getCheckCode(), MainPrefs.getCheckCode(application));
    }

    @Test
    public void refusedSignInShowsAnAlert() throws Exception {
        doctor("refused@clinic.example", "+7 (900) 000-00-03");
        MainActivity activity = loginScreen();
        signIn(activity, "refused@clinic.example", "wrong");
        // A wrong password must leave MainActivity open behind the alert.
        alert("Неверный e-mail или пароль");
        assertTrue(!activity.isFinishing());
    }

    /**
     * Goes from the login screen to the first recovery step and submits the phone. It returns the
     * activity's container so the caller can reach the activity through its context, and it does
     * not wait for what the submit leads to.
     */
    private View recoverByPhone(String phone) {
        MainActivity activity = loginScreen();
        click(shown(activity).getView(), R.id.recoverButton);
        waitUntil(() -> shown(activity) instanceof PassRecoverStep1Fragment);
        type(shown(activity).getView(), R.id.phoneField, phone);
        click(shown(activity).getView(), R.id.continueButton);
        return activity.findViewById(R.id.container);
    }

    @Test
    public void passwordRecoveryChangesThePassword() throws Exception {
        doctor("recover@clinic.example", "+7 (900) 000-00-04");
        // The phone is typed in another format than the one the doctor was made with; both have
        // the digits 79000000004, the same key used below to read the SMS codes.
        View container = recoverByPhone("+79000000004");
        MainActivity activity = (MainActivity) container.getContext();
        waitUntil(() -> shown(activity) instanceof ConfirmPhoneFragment);
        // A wrong code must first bring an alert and keep the confirmation screen, so the right
        // code can then be typed on the same fragment: the first SMS code listed for this number.
        type(shown(activity).getView(), R.id.phoneCodeField, "wrong");
        click(shown(activity).getView(), R.id.registerButton);
        alert("Неверный код подтверждения").dismiss();
        type(shown(activity).getView(), R.id.phoneCodeField, backend.smsCodes("79000000004").get(0));
        click(shown(activity).getView(), R.id.registerButton);
        waitUntil(() -> shown(activity) instanceof PassRecoverStep2Fragment);

        // From here the test works on the step-two fragment that afterProcessDeath hands back, and
        // it reuses that one view through every alert below.
        View step2 = shown(afterProcessDeath(activity, PassRecoverStep2Fragment.class)).getView();
        // abcdefgh has eight characters but only lowercase letters, so it must fail the strength
        // rule. The next pair is strong but differs in its last digit, so it tests the match rule
        // on its own.
        type(step2, R.id.password, "abcdefgh");
        type(step2, R.id.confirmPassword, "abcdefgh");
        click(step2, R.id.resetPassword);
        alert("Пароль должен быть не менее 8 символов и включать буквы(разного регистра), цифры и спец. символы").dismiss();
        type(step2, R.id.password, "NewPass12");
        type(step2, R.id.confirmPassword, "NewPass13");
        click(step2, R.id.resetPassword);
        alert("Введенные пароли не совпадают").dismiss();
        type(step2, R.id.confirmPassword, "NewPass12");
        click(step2, R.id.resetPassword);
        alert("Пароль успешно изменен, теперь вы можете войти с новым паролем");
        // The backend's stored password for this doctor must now be the new one.
        assertEquals("NewPass12", backend.userByEmail("recover@clinic.example").get("PASSWORD").getAsString());
    }

    @Test
    public void unknownPhoneShowsTheServersMessage() {
        // No doctor in this test has this number, so the alert must carry the server's message
        // unchanged.
        recoverByPhone("+79990000000");
        alert("Пользователь с таким номером телефона не найден");
    }
}
