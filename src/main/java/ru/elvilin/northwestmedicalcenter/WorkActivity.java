/*
 * Hosts the bottom-navigation screen with three top-level destinations and can open one patient's
 * detail screen on top of it right away. The two static factories build a new-task intent, but
 * they pass their arguments through static fields and not through intent extras: pushPacient holds
 * the patient to show and contIsFirst keeps the boolean flag. onCreate reads pushPacient only
 * after navigation is set up. A factory therefore has to run before the activity is created for
 * its patient to be picked up.
 */
package ru.elvilin.northwestmedicalcenter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ru.elvilin.northwestmedicalcenter.data.model.Pacients;
import ru.elvilin.northwestmedicalcenter.ui.pacients.PacientDetail;

public class WorkActivity extends AppCompatActivity {

    /**
     * Shared between the factories and onCreate. Null means no detail screen should be opened.
     */
    public static Pacients pushPacient = null;
    /**
     * Only the boolean factory sets this. The patient factory leaves whatever value an earlier
     * call stored.
     */
    public static boolean contIsFirst = false;

    public static Intent newInstance(Context context, boolean isFirst) {
        Intent result = new Intent(context, WorkActivity.class);
        result.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Clearing the field here stops a patient left over from an earlier patient-factory call
        // from opening a detail screen.
        pushPacient = null;
        contIsFirst = isFirst;
        return result;
    }

    public static Intent newInstance(Context context, Pacients pacient) {
        Intent result = new Intent(context, WorkActivity.class);
        result.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        pushPacient = pacient;
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is locked to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_work);
        BottomNavigationView navView = findViewById(R.id.nav_view);
        // These three destinations count as top-level, so the action bar shows no Up arrow on any
        // of them.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_pacients, R.id.navigation_settings, R.id.navigation_notifications)
                .build();
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);

        NavigationUI.setupActionBarWithNavController(this, navController,
                appBarConfiguration);
        // Bottom-menu taps now drive the same NavController that the action bar follows.
        NavigationUI.setupWithNavController(navView, navController);

        // The detail screen is started from the application context, so PacientDetail.newInstance
        // has to set FLAG_ACTIVITY_NEW_TASK itself. The field is cleared once it is used, so
        // recreating the activity does not open the detail screen again.
        if (pushPacient != null) {
            getApplicationContext().startActivity(PacientDetail.newInstance(getApplicationContext(),
                    pushPacient));
            pushPacient = null;
        }

    }

    @Override
    public void onBackPressed() {
        // Adds nothing beyond the default back handling.
        super.onBackPressed();
    }
}
