/*
 * Chains two requests for password recovery. bitrixCheckPhone checks the typed phone, and only if
 * it succeeds does getOtp send a code tied to this device's ANDROID_ID. The loader stays up across
 * both calls and is closed by whichever callback ends the chain. Once the code is sent, a new User
 * holding only the phone goes to the confirm-code screen. The recovery id from the first response
 * goes with it, and that screen takes the recovery path for any id other than "0".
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

import ru.elvilin.northwestmedicalcenter.R;
import ru.elvilin.northwestmedicalcenter.data.api.NetworkService;
import ru.elvilin.northwestmedicalcenter.data.model.Completable;
import ru.elvilin.northwestmedicalcenter.data.model.IbAuthResponse;
import ru.elvilin.northwestmedicalcenter.data.model.User;
import ru.elvilin.northwestmedicalcenter.databinding.FragmentPassRecoverStep1Binding;
import ru.elvilin.northwestmedicalcenter.managers.Navigator;
import ru.elvilin.northwestmedicalcenter.utils.Alerts;
import ru.elvilin.northwestmedicalcenter.utils.Loader;

/**
 * First step of password recovery: a known phone gets an SMS code and goes to the confirm-code
 * screen with its recovery id; for an unknown one the server's message is shown.
 */
public class PassRecoverStep1Fragment extends Fragment {

    private FragmentPassRecoverStep1Binding binding;
    private Loader loader;

    public static PassRecoverStep1Fragment newInstance() {
        return new PassRecoverStep1Fragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        loader = new Loader(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pass_recover_step_1, container, false);
        binding.continueButton.setOnClickListener(view -> checkPhone());
        return binding.getRoot();
    }

    private void checkPhone() {
        // Read once, so both requests and the User passed on use the same text even if the field
        // changes in the meantime.
        String phone = binding.phoneField.getText().toString();
        loader.show();
        NetworkService.getInstance().getApi().bitrixCheckPhone(phone).enqueue(new Callback<Completable>() {
            @Override
            public void onResponse(Call<Completable> call, Response<Completable> response) {
                Completable result = response.body();
                // A null body shows the fixed transfer-error text, while a body with success false
                // shows the server's own error message.
                if (result == null || !result.isSuccess()) {
                    // Closed only on this early exit; on success the loader stays open for getOtp.
                    loader.close();
                    Alerts.showErrorPasswordChangeAlert(getActivity(), result == null
                            ? "Ошибка передачи данных, повторите попытку позже" : result.getErrorMessage());
                    return;
                }
                // Same ANDROID_ID that ConfirmPhoneFragment reads for checkOtp, so the code is
                // sent and checked for one device id.
                String androidID = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                // The User keeps the phone with its "+", but the OTP request strips it, e.g.
                // "+71234567890" is sent as "71234567890".
                NetworkService.getInstance().getApi().getOtp(phone.replace("+", ""), androidID).enqueue(new Callback<IbAuthResponse>() {
                    @Override
                    public void onResponse(Call<IbAuthResponse> call, Response<IbAuthResponse> response) {
                        loader.close();
                        if (response.body() == null || !response.body().isSuccess()) {
                            Alerts.showSendSMSCodeAlert(getActivity());
                            return;
                        }
                        User user = new User();
                        user.setPhone(phone);
                        // result is the outer response captured by this inner callback; its
                        // recover id decides the next screen's path.
                        Navigator.showConfirmCodeScreen(getActivity(), user, result.getRecoverId());
                    }

                    @Override
                    public void onFailure(Call<IbAuthResponse> call, Throwable t) {
                        loader.close();
                        Alerts.showSendSMSCodeAlert(getActivity());
                    }
                });
            }

            @Override
            public void onFailure(Call<Completable> call, Throwable t) {
                // A network failure on the phone check shows the same text as a missing body.
                loader.close();
                Alerts.showErrorPasswordChangeAlert(getActivity(), "Ошибка передачи данных, повторите попытку позже");
            }
        });
    }
}
