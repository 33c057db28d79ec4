/*
 * Shows the settings menu, where each row starts a separate screen or action. The profile and
 * notification rows navigate through Navigator, and the profile row passes the current user that
 * was read when the view was created. Log-off overwrites the stored check code and opens the start
 * screen. Support opens an email chooser with a prefilled recipient and subject.
 */
package ru.elvilin.northwestmedicalcenter.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import ru.elvilin.northwestmedicalcenter.MainApplication;
import ru.elvilin.northwestmedicalcenter.R;
import ru.elvilin.northwestmedicalcenter.data.model.User;
import ru.elvilin.northwestmedicalcenter.data.prefs.MainPrefs;
import ru.elvilin.northwestmedicalcenter.databinding.FragmentSettingsBinding;
import ru.elvilin.northwestmedicalcenter.managers.Navigator;
import ru.elvilin.northwestmedicalcenter.utils.Configurator;

public class SettingsFragment extends Fragment {

    private FragmentSettingsBinding binding;
    private User currentUser;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        ActionBar actionBar = ((AppCompatActivity)getActivity()).getSupportActionBar();
        Configurator.setupActionBar(actionBar, getContext().getApplicationContext(), "Настройки", getActivity());
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);
        // Read once each time the view is created; the profile row passes this same reference on.
        currentUser = ((MainApplication)getActivity().getApplication()).getCurrentUser();
        binding.profile.setOnClickListener(item -> Navigator.showProfileSettings(getContext(), currentUser));
        binding.notifications.setOnClickListener(item -> Navigator.showNotificationsSettings(getContext()));
        binding.logoff.setOnClickListener(item -> {
            // The stored check code is overwritten before the start screen opens.
            MainPrefs.setCheckCode("", getContext());
            Navigator.showStartActivity(getContext(), getActivity());
        });
        binding.support.setOnClickListener((item) -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // The message/rfc822 type limits the chooser to apps that handle email messages.
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[] {"support@mail.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, "Запрос поддержки");
            startActivity(Intent.createChooser(intent, ""));
        });
        return binding.getRoot();
    }
}
