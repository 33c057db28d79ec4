/*
 * Last registration step: saves whether the user wants push notifications, asks the application to
 * update its push subscription, and then swaps in the welcome screen.
 */
package ru.elvilin.northwestmedicalcenter.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import ru.elvilin.northwestmedicalcenter.MainApplication;
import ru.elvilin.northwestmedicalcenter.R;
import ru.elvilin.northwestmedicalcenter.data.prefs.MainPrefs;
import ru.elvilin.northwestmedicalcenter.databinding.FragmentRegistrationSettingsBinding;

public class RegistrationSettingsFragment extends Fragment {

    FragmentRegistrationSettingsBinding binding;

    public static RegistrationSettingsFragment newInstance() {
        return new RegistrationSettingsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_registration_settings, container, false);

        // The choice is written to MainPrefs before updatePushSubscription runs. The application
        // object must be a MainApplication or the cast throws. The replace has no addToBackStack,
        // so popping the fragment back stack doesn't restore this screen.
        binding.registerButton.setOnClickListener(view -> {
            MainPrefs.setGetNotifications(binding.pushSubscribe.isChecked(), getContext());
            ((MainApplication) getActivity().getApplication()).updatePushSubscription();
            getActivity()
                    .getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, WelcomeFragment.newInstance())
                    .commit();
        });

        return binding.getRoot();
    }
}
