/*
 * Second step of password recovery: takes a new password twice, checks it locally and asks the
 * server to set it for the user id passed in through newInstance. The id travels in the fragment
 * arguments and is read back in onCreateView. The reset button runs the checks and, if they pass
 * and the id is positive, enqueues bitrixChangePassword. Retrofit runs the callback on the main
 * thread, and it reports the outcome through Alerts.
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.elvilin.northwestmedicalcenter.R;
import ru.elvilin.northwestmedicalcenter.data.api.NetworkService;
import ru.elvilin.northwestmedicalcenter.data.model.Completable;
import ru.elvilin.northwestmedicalcenter.databinding.FragmentPassRecoverStep2Binding;
import ru.elvilin.northwestmedicalcenter.utils.Alerts;
import ru.elvilin.northwestmedicalcenter.utils.Loader;

public class PassRecoverStep2Fragment extends Fragment {

    /**
     * Set only through newInstance, in the fragment's arguments, so each instance keeps its own id
     * and a fragment recreated by the system gets it back.
     */
    private String recoverUserId;
    FragmentPassRecoverStep2Binding binding;
    private Loader loader;
    private Boolean passwordValid;

    /**
     * Builds the fragment with the id stored under the "recoverUserId" key, which onCreateView
     * reads back.
     */
    public static PassRecoverStep2Fragment newInstance(String inRecoverUserId) {
        PassRecoverStep2Fragment fragment = new PassRecoverStep2Fragment();
        Bundle arguments = new Bundle();
        arguments.putString("recoverUserId", inRecoverUserId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        loader = new Loader(getContext());
        recoverUserId = getArguments().getString("recoverUserId");

        binding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_pass_recover_step_2, container, false);

        binding.resetPassword.setOnClickListener(view -> {
            // Reset on every click so a failure from an earlier attempt doesn't block this one;
            // both checks below always run, so one click can make two alert calls.
            passwordValid = true;
            // The whole text must match: at least one lowercase letter, one uppercase letter, one
            // digit or one of @#$%, and eight or more characters in all. For example, "Abcdefg1"
            // passes, "abcdefg1" fails for lack of an uppercase letter, and "Abc1" fails on
            // length.
            String passwordPattern = "(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9@#$%]).{8,}";
            if (!binding.password.getText().toString().matches(passwordPattern)) {
                Alerts.showErrorPasswordChangeAlert(getActivity(), "Пароль должен быть не менее 8 символов и включать буквы(разного регистра), цифры и спец. символы");
                passwordValid = false;
            }
            if (!binding.password.getText().toString().equals(binding.confirmPassword.getText().toString())) {
                Alerts.showErrorPasswordChangeAlert(getActivity(), "Введенные пароли не совпадают");
                passwordValid = false;
            }

            // A zero or negative id sends nothing and shows no alert.
            if (passwordValid && Integer.parseInt(recoverUserId) > 0) {
                NetworkService.getInstance().getApi().bitrixChangePassword(
                        binding.password.getText().toString(),
                        binding.confirmPassword.getText().toString(),
                        recoverUserId)
                        .enqueue(new Callback<Completable>() {
                            @Override
                            public void onResponse(Call<Completable> call, Response<Completable> response) {
                                // Retrofit leaves the body null for a non-2xx reply or an empty
                                // body, so these get the same message as a transport failure.
                                if (response.body() == null) {
                                    Alerts.showErrorPasswordChangeAlert(getActivity(), "Ошибка передачи данных, повторите попытку позже");
                                    return;
                                }
                                // isSuccess decides between the success alert and the server's own
                                // error message.
                                if (response.body().isSuccess())
                                    Alerts.showSuccessPasswordChangeAlert(getActivity());
                                else {
                                    Alerts.showErrorPasswordChangeAlert(getActivity(), response.body().getErrorMessage());
                                }
                            }

                            @Override
                            public void onFailure(Call<Completable> call, Throwable t) {
                                Alerts.showErrorPasswordChangeAlert(getActivity(), "Ошибка передачи данных, повторите попытку позже");
                            }
                        });
            }
        });
        return binding.getRoot();
    }
}
