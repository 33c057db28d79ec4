/*
 * Signs a user in through userAuth with the e-mail and password fields. A loader is shown while
 * the request runs, and each callback closes it before acting. On success, the returned user is
 * stored on the application and the work activity starts with isFirst false, then the host
 * activity finishes. A missing body, a non-positive id or a network failure shows the auth alert
 * instead. The recovery link swaps in the first password-recovery step, and onBackPressed from
 * OnBackPressedListener returns to the start screen.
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

import ru.elvilin.northwestmedicalcenter.MainApplication;
import ru.elvilin.northwestmedicalcenter.R;
import ru.elvilin.northwestmedicalcenter.data.api.NetworkService;
import ru.elvilin.northwestmedicalcenter.data.model.User;
import ru.elvilin.northwestmedicalcenter.databinding.FragmentLoginBinding;
import ru.elvilin.northwestmedicalcenter.managers.Navigator;
import ru.elvilin.northwestmedicalcenter.utils.Alerts;
import ru.elvilin.northwestmedicalcenter.utils.Loader;
import ru.elvilin.northwestmedicalcenter.utils.OnBackPressedListener;

/**
 * Sign-in by e-mail and password. A user with a positive id becomes the current user and the work
 * screen opens; anything else shows an alert.
 */
public class LoginFragment extends Fragment implements OnBackPressedListener {

    private FragmentLoginBinding binding;
    private Loader loader;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        loader = new Loader(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        binding.loginButton.setOnClickListener(view -> login());
        binding.recoverButton.setOnClickListener(view ->
                Navigator.showScreen(getActivity(), PassRecoverStep1Fragment.newInstance()));
        return binding.getRoot();
    }

    private void login() {
        loader.show();
        // Field text is sent as typed, without trimming, so empty fields still reach the server.
        NetworkService.getInstance().getApi().userAuth(
                binding.email.getText().toString(),
                binding.password.getText().toString())
                .enqueue(new Callback<User>() {
                    @Override
                    public void onResponse(Call<User> call, Response<User> response) {
                        loader.close();
                        User user = response.body();
                        // A null body, which Retrofit gives for an error status, fails here just
                        // like a body with id 0.
                        if (user != null && user.getId() > 0) {
                            ((MainApplication) getActivity().getApplication()).setCurrentUser(user);
                            Navigator.showWorkActivity(getContext(), false);
                            // Finishing the host activity after starting the work activity removes
                            // the sign-in flow from the back stack.
                            getActivity().finish();
                        } else {
                            Alerts.showAuthErrorAlert(getActivity());
                        }
                    }

                    @Override
                    public void onFailure(Call<User> call, Throwable t) {
                        loader.close();
                        Alerts.showAuthErrorAlert(getActivity());
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // No user is passed to the start screen.
        Navigator.showStartScreen(getActivity(), null);
    }
}
