/*
 * Picks the signed-in or signed-out start screen at launch. With a stored check code it asks the
 * backend for the matching user. A reply with a positive id is stored in the application object
 * and passed to the start screen; an empty code, a failed call or any other reply shows that
 * screen with no user.
 */
package ru.elvilin.northwestmedicalcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.elvilin.northwestmedicalcenter.data.api.NetworkService;
import ru.elvilin.northwestmedicalcenter.data.model.User;
import ru.elvilin.northwestmedicalcenter.data.prefs.MainPrefs;
import ru.elvilin.northwestmedicalcenter.managers.Navigator;
import ru.elvilin.northwestmedicalcenter.utils.OnBackPressedListener;

/**
 * Launcher screen: holds the start, sign-in and registration fragments in R.id.container. A stored
 * check code is first tried with silentAuth, and the user it returns is handed to StartFragment.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * NEW_TASK with CLEAR_TASK finishes every activity already in the task, so back cannot return
     * to the screen that opened this one.
     */
    public static Intent newInstance(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs only on a fresh start; after recreation the fragment manager restores the shown
        // fragment, so the check is not repeated.
        if (savedInstanceState == null) silentAuth();
    }

    private void silentAuth() {
        String checkCode = MainPrefs.getCheckCode(this);
        // An empty code means no earlier sign-in, so no request is sent.
        if (checkCode.isEmpty()) {
            Navigator.showStartScreen(this, null);
            return;
        }
        NetworkService.getInstance().getApi().silentAuth(checkCode).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                User user = response.body();
                // Retrofit gives a null body for a non-2xx reply, and a body without ID keeps the
                // default 0; both count as signed out.
                if (user != null && user.getId() > 0) {
                    ((MainApplication) getApplication()).setCurrentUser(user);
                    Navigator.showStartScreen(MainActivity.this, user);
                } else {
                    Navigator.showStartScreen(MainActivity.this, null);
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                // Network and parsing errors also end on the signed-out screen.
                Navigator.showStartScreen(MainActivity.this, null);
            }
        });
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        // A fragment implementing OnBackPressedListener takes the key over entirely; the
        // activity's default runs only otherwise.
        if (fragment instanceof OnBackPressedListener) {
            ((OnBackPressedListener) fragment).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
