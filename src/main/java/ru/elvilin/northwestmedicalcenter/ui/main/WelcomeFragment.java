/*
 * Welcome screen: its button opens the instructions and closes the current activity, while back
 * doesn't leave but shows an alert.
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

import ru.elvilin.northwestmedicalcenter.R;
import ru.elvilin.northwestmedicalcenter.databinding.FragmentWelcomeBinding;
import ru.elvilin.northwestmedicalcenter.ui.instructions.InstructionActivity;
import ru.elvilin.northwestmedicalcenter.utils.Alerts;
import ru.elvilin.northwestmedicalcenter.utils.OnBackPressedListener;

public class WelcomeFragment extends Fragment implements OnBackPressedListener {

    private FragmentWelcomeBinding binding;

    /**
     * Takes no arguments; the fragment keeps no state besides its binding.
     */
    public static WelcomeFragment newInstance() {
        return new WelcomeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_welcome, container, false);

        binding.registerButton.setOnClickListener(view -> {
            // The host activity is finished after starting InstructionActivity, so back from the
            // instructions doesn't come back here.
            getContext().startActivity(InstructionActivity.newInstance(getContext()));
            getActivity().finish();
        });
        return binding.getRoot();
    }

    @Override
    public void onBackPressed() {
        // Back is intercepted: instead of navigating, it shows the alert from
        // Alerts.showErrorCodeAlert.
        Alerts.showErrorCodeAlert(getActivity());
    }


}
