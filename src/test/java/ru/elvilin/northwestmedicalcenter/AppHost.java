package ru.elvilin.northwestmedicalcenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import okhttp3.MultipartBody;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.logging.Level;
import java.util.logging.Logger;

import clinic.StandInBackend;
import ru.elvilin.northwestmedicalcenter.data.api.NetworkService;
import ru.elvilin.northwestmedicalcenter.data.model.Pacients;
import ru.elvilin.northwestmedicalcenter.data.model.User;
import ru.elvilin.northwestmedicalcenter.data.prefs.MainPrefs;
import ru.elvilin.northwestmedicalcenter.ui.main.StartFragment;

/**
 * The tests' host: the stand-in backend, Retrofit callbacks delivered on the main looper as on a
 * device, and waiting for the app's asynchronous calls.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {

    protected StandInBackend backend;

    @Before
    public void startHost() throws Exception {
        // Each test gets a freshly started backend.
        backend = StandInBackend.start();
        Logger.getLogger("okhttp3.OkHttpClient").setLevel(Level.WARNING);
        // Retrofit picks its callback executor once, by java.vm.name: "Dalvik" gives the main
        // thread executor that a device uses.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // Initialising retrofit2.Platform while the property reads "Dalvik" fixes the
            // main-thread callback executor for Retrofit.
            Class.forName("retrofit2.Platform", true, AppHost.class.getClassLoader());
        } finally {
            // The real VM name is restored even when loading the class fails.
            System.setProperty("java.vm.name", vm);
        }
    }

    /** A doctor registered through the app's Api, signed in as the current user. */
    public static User doctor(String email, String phone) throws Exception {
        User user = new User();
        user.setName("Петров Петр");
        user.setCity("Псков");
        user.setPosition("Хирург");
        user.setEmail(email);
        user.setPhone(phone);
        user.setPassword("Secret123");
        user.setConfirmPassword("Secret123");
        // execute() is synchronous on the test thread, so no looper has to run. A null body would
        // leave the current user null.
        User registered = NetworkService.getInstance().getApi().userRegister(user).execute().body();
        ((MainApplication) RuntimeEnvironment.getApplication()).setCurrentUser(registered);
        return registered;
    }

    /** A referral sent through the app's Api for this doctor; its id on the server. */
    public int referral(User user, String name, MultipartBody.Part... files) throws Exception {
        Pacients pacient = new Pacients();
        pacient.setFullName(name);
        pacient.setPhone("+7 (911) 111-22-33");
        pacient.setEmail("pacient@mail.example");
        pacient.setDiagnosis("ДТЗ");
        pacient.setExtrenalHospital(false);
        // The response is not checked; the id is read back from the backend.
        NetworkService.getInstance().getApi().sendPacient(pacient, Arrays.asList(files), user.getId()).execute();
        List<JsonObject> pacients = backend.pacientsOf(user.getId());
        // The last referral the backend lists for this doctor is taken to be the one just sent.
        return pacients.get(pacients.size() - 1).get("ID").getAsInt();
    }

    /** Runs the main looper until the condition holds, while the app's calls come back. */
    public static void waitUntil(BooleanSupplier condition) {
        // Gives the app's calls 15 seconds before the test fails.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Idling runs the Retrofit callbacks posted to the main looper. The sleep then gives
            // OkHttp's threads time to answer.
            shadowOf(Looper.getMainLooper()).idle();
                if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The launcher activity with no stored check code, once it shows the start screen. */
    public static MainActivity startScreen() {
        MainPrefs.setCheckCode("", RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> shown(activity) instanceof StartFragment);
        return activity;
    }

    public static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Waits for an alert with this message and returns it. */
    public static AlertDialog alert(String message) {
        // Only the latest dialog counts. getMessage returns a CharSequence, hence String.valueOf
        // before the comparison.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Answers "Да" (or "ОК") in the dialog. */
    public static void yes(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work that the click posted, such as the callback.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that this one started last. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Intents started through the application context are recorded on the application, not the
        // activity.
        if (intent == null) intent = shadowOf(from.getApplication()).getNextStartedActivity();
        // Fails with the name of the class that was actually started.
        if (!intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        // The new activity is built from that Intent, so the extras from newInstance arrive.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The activity as Android brings it back after its process died: the screens' static fields
     * are empty again, and the Intent and the saved state come back from a Parcel.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T afterProcessDeath(T activity, Class<?>... screens) throws Exception {
        Bundle saved = new Bundle();
        // State is saved before the statics are cleared, as Android saves before the process is
        // killed.
        new Instrumentation().callActivityOnSaveInstanceState(activity, saved);
        for (Class<?> screen : screens) {
            for (Field field : screen.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Only non-final, non-primitive statics are set to null, since primitives cannot
                // take null.
                if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers) && !field.getType().isPrimitive()) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        // A round trip through a Parcel makes anything that cannot be parcelled fail here, and the
        // objects come back as new instances.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(activity.getIntent(), 0);
        parcel.writeBundle(saved);
        parcel.setDataPosition(0);
        Intent intent = parcel.readParcelable(Intent.class.getClassLoader());
        // Reads in the order written. The activity's class loader lets app Parcelables in the
        // Bundle unpack.
        saved = parcel.readBundle(activity.getClassLoader());
        parcel.recycle();
        // setup(saved) passes the saved Bundle to the new activity's creation and restore.
        return Robolectric.buildActivity((Class<T>) activity.getClass(), intent).setup(saved).get();
    }

    /** The list's row at this position, once it is laid out. */
    public static View row(RecyclerView list, int position) {
        // A row exists only after layout, so this waits for it.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
    }
}
