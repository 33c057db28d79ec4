/*
 * Verifies an SMS one-time code tied to this device's ANDROID_ID, then continues the flow that
 * opened the screen. newInstance must run first, because it stores the user and recover id in
 * static fields that the callbacks read. The button sends checkOtp. On success, a recover id of
 * "0" leads to register, which posts the user and, if the returned user has a positive id, makes
 * it current and opens the registration settings screen. Any other id goes to step 2 of password
 * recovery. The resend link requests a fresh code for the user's phone.
 */
package ru.elvilin.northwestmedicalcenter.ui.main;

import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.elvilin.northwestmedicalcenter.MainApplication;
import ru.elvilin.northwestmedicalcenter.R;
import ru.elvilin.northwestmedicalcenter.data.api.NetworkService;
import ru.elvilin.northwestmedicalcenter.data.model.IbAuthResponse;
import ru.elvilin.northwestmedicalcenter.data.model.User;
import ru.elvilin.northwestmedicalcenter.databinding.FragmentConfirmPhoneBinding;
import ru.elvilin.northwestmedicalcenter.managers.Navigator;
import ru.elvilin.northwestmedicalcenter.utils.Alerts;
import ru.elvilin.northwestmedicalcenter.utils.Loader;

/**
 * Checks the SMS code sent to the user's phone for this device. For a registration (recover id
 * "0") a right code registers the user; for a password recovery it opens the new password step.
 */
public class ConfirmPhoneFragment extends Fragment {

    /**
     * Set through newInstance and kept in static fields, like the other screens of this activity.
     */
    private static User user;
    /**
     * Shared by all instances: each newInstance call overwrites both fields, and in a fresh
     * process they stay null until newInstance runs.
     */
    private static String recoverId;
    private FragmentConfirmPhoneBinding binding;
    private Loader loader;
    /**
     * Read once per view creation and sent with both getOtp and checkOtp, so the resend and the
     * check carry the same device id.
     */
    private String androidID;

    public static ConfirmPhoneFragment newInstance(User inUser, String inRecoverId) {
        user = inUser;
        recoverId = inRecoverId;
        return new ConfirmPhoneFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        loader = new Loader(getContext());
        androidID = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_confirm_phone, container, false);
        binding.registerButton.setOnClickListener(view -> checkCode());
        // The phone is sent without its "+", e.g. "+71234567890" becomes "71234567890". Only
        // failures are reported: an empty body, success false or a network error shows the SMS
        // alert, while success shows nothing.
        binding.repeatSendAction.setOnClickListener(view -> NetworkService.getInstance().getApi()
                .getOtp(user.getPhone().replace("+", ""), androidID)
                .enqueue(new Callback<IbAuthResponse>() {
                    @Override
                    public void onResponse(Call<IbAuthResponse> call, Response<IbAuthResponse> response) {
                        if (response.body() == null || !response.body().isSuccess()) {
                            Alerts.showSendSMSCodeAlert(getActivity());
                        }
                    }

                    @Override
                    public void onFailure(Call<IbAuthResponse> call, Throwable t) {
                        Alerts.showSendSMSCodeAlert(getActivity());
                    }
                }));
        return binding.getRoot();
    }

    private void checkCode() {
        // The loader stays up during checkOtp, and both callbacks close it before any alert or
        // navigation.
        loader.show();
        NetworkService.getInstance().getApi()
                .checkOtp(binding.phoneCodeField.getText().toString(), androidID)
                .enqueue(new Callback<IbAuthResponse>() {
                    @Override
                    public void onResponse(Call<IbAuthResponse> call, Response<IbAuthResponse> response) {
                        loader.close();
                        if (response.body() == null || !response.body().isSuccess()) {
                            Alerts.showErrorCodeAlert(getActivity());
                        } else if (recoverId.equals("0")) {
                            register();
                        } else {
                            Navigator.showScreen(getActivity(), PassRecoverStep2Fragment.newInstance(recoverId));
                        }
                    }

                    @Override
                    public void onFailure(Call<IbAuthResponse> call, Throwable t) {
                        loader.close();
                        Alerts.showErrorCodeAlert(getActivity());
                    }
                });
    }

    private void register() {
        // register opens its own loader, because checkCode's loader was closed just before this
        // call.
        loader.show();
        NetworkService.getInstance().getApi().userRegister(user).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                loader.close();
                User registered = response.body();
                // A missing body or an id of 0 or below counts as a failure; for example, id 0
                // shows the registration error alert and no user is stored.
                if (registered != null && registered.getId() > 0) {
                    ((MainApplication) getActivity().getApplication()).setCurrentUser(registered);
                    Navigator.showScreen(getActivity(), RegistrationSettingsFragment.newInstance());
                } else {
                    Alerts.showRegistrationErrorAlert(getActivity());
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                loader.close();
                Alerts.showRegistrationErrorAlert(getActivity());
            }
        });
    }
}
