package ru.elvilin.northwestmedicalcenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The README's start command: the launcher activity under Robolectric against the stand-in
 * backend, printing what its screen shows. Not run by "mvn test" (its name is no test's).
 */
public class StartApp extends AppHost {

    @Test
    public void start() {
        // setup() takes the activity through create, start and resume, so its first fragment can
        // attach.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> shown(activity) != null);
        System.out.println("Shown in " + activity.getClass().getSimpleName() + ": "
                + shown(activity).getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth first and prints only visible TextViews. Buttons are TextViews, so
     * their labels print too.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
