/*
 * Entry screen with login, fingerprint, register and support buttons. The user given to
 * newInstance is kept in a static field shared by every instance. The login button uses it to
 * choose between the work activity and the login screen, and back shows an exit alert.
 */
package ru.elvilin.northwestmedicalcenter.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import ru.elvilin.northwestmedicalcenter.R;
import ru.elvilin.northwestmedicalcenter.data.model.User;
import ru.elvilin.northwestmedicalcenter.databinding.FragmentStartBinding;
import ru.elvilin.northwestmedicalcenter.managers.Navigator;
import ru.elvilin.northwestmedicalcenter.utils.Alerts;
import ru.elvilin.northwestmedicalcenter.utils.OnBackPressedListener;

public class StartFragment extends Fragment implements OnBackPressedListener {

    /**
     * Static, so each newInstance call replaces the user for all instances, and the value outlives
     * any one fragment.
     */
    private static User currentUser;
    FragmentStartBinding binding;

    public static StartFragment newInstance(User inUser) {
        currentUser = inUser;
        return new StartFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_start, container, false);

        binding.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user with an id above 0 counts as signed in: the work activity opens and this
                // activity finishes, so back doesn't return here. A null user or an id of 0 or
                // below goes to login.
                if (currentUser != null && currentUser.getId() > 0) {
                    Navigator.showWorkActivity(getContext(), false);
                    getActivity().finish();
                } else {
                    Navigator.showLoginScreen(getActivity());
                }
            }
        });

        // The fingerprint button only ever shows the not-supported alert.
        binding.fingerPrintButton.setOnClickListener(view -> Alerts.showFingerPrintNotSupportAlert(getActivity()));
        binding.registerButton.setOnClickListener(view -> Navigator.showRegisterScreen(getActivity()));

        binding.support.setOnClickListener(view -> {
            // The message/rfc822 type makes the chooser offer apps that handle email messages.
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("message/rfc822");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@clinic.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Запрос поддержки");
            startActivity(Intent.createChooser(emailIntent, ""));
        });

        return binding.getRoot();
    }


    @Override
    public void onBackPressed() {
        Alerts.showExitAlert(getActivity());
    }

}
