/*
 * Edits the current user's profile. onCreate takes the user from the static field or the Intent
 * and fills the form through loadData. On save, bindingToModel copies the form back into the same
 * User object, which is sent to the server, and an alert reports success or failure from the
 * reply. The position spinner is filled from a fixed list whose first entry is a prompt.
 */
package ru.elvilin.northwestmedicalcenter.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.elvilin.northwestmedicalcenter.R;
import ru.elvilin.northwestmedicalcenter.data.api.NetworkService;
import ru.elvilin.northwestmedicalcenter.data.model.User;
import ru.elvilin.northwestmedicalcenter.databinding.ActivityProfileBinding;
import ru.elvilin.northwestmedicalcenter.utils.Alerts;
import ru.elvilin.northwestmedicalcenter.utils.Configurator;

public class ProfileActivity extends AppCompatActivity {

    /**
     * Static so newInstance can hand the User to the activity and its edits reach the same object;
     * the Intent also carries it, for when the process is recreated and this is null again.
     */
    private static User user;
    private Activity activity;
    private ActivityProfileBinding binding;

    private ArrayAdapter positionsAdapter;
    /**
     * Index 0 is the prompt, and getIndex falls back to it when the stored position matches no
     * entry.
     */
    private List<String> positionsItemsList = Arrays.asList("Выберите специальность", "Эндокринолог", "Хирург", "Терапевт", "Врач УЗД", "Другое");

    // Methods

    public static Intent newInstance(Context context, User userModel) {
        Intent intent = new Intent(context, ProfileActivity.class);
        // NEW_TASK allows the activity to start from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("user", userModel);
        user = userModel;
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Configurator.setupActionBar(getSupportActionBar(), getApplicationContext(), "Настройка профиля", this);
        activity = this;
        // The Intent copy is used only when the static field is empty, so a user set by
        // newInstance takes precedence.
        if (user == null) user = (User) getIntent().getSerializableExtra("user");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile);
        binding.cancelButton.setOnClickListener(item -> {
            onBackPressed();
        });
        positionsAdapter = new ArrayAdapter(getBaseContext(), R.layout.item_autocomplete, positionsItemsList);
        positionsAdapter.setDropDownViewResource(R.layout.item_autocomplete);
        binding.position.setAdapter(positionsAdapter);
        // Selects the prompt first; loadData then picks the stored position, if it matches an
        // entry.
        binding.position.setSelection(0);
        binding.saveButton.setOnClickListener(item -> {
            // The form values overwrite the user's fields before sending, including both password
            // fields, which are sent exactly as typed even when empty.
            bindingToModel();
            NetworkService.getInstance().getApi().editProfile(user).enqueue(new Callback<User>() {
                @Override
                public void onResponse(Call<User> call, Response<User> response) {
                    // For example, a 404 gives the error alert, a 200 whose body has id 5 gives
                    // the success alert, and any reply without a body gives the error alert.
                    if(response.code() != 404) {
                        // An id of 0 or less in the body, or no body at all, counts as a failed
                        // save.
                        if (response.body() != null && response.body().getId() > 0) {
                            Alerts.showUpdateProfileSuccessAlert(activity);
                        } else {
                            Alerts.showUpdateProfileErrorAlert(activity);
                        }
                    } else {
                        Alerts.showUpdateProfileErrorAlert(activity);
                    }
                }

                @Override
                public void onFailure(Call<User> call, Throwable t) {
                    Alerts.showUpdateProfileErrorAlert(activity);
                }
            });

        });
        loadData();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts like the cancel button.
        onBackPressed();
        return true;
    }

    private void loadData() {
        binding.fullName.setText(user.getName());
        binding.city.setText(user.getCity());
        binding.email.setText(user.getEmail());
        binding.position.setSelection(getIndex(binding.position, user.getPosition()));
        binding.phone.setText(user.getPhone());
    }

    private void bindingToModel() {
        user.setCity(binding.city.getText().toString());
        user.setName(binding.fullName.getText().toString());
        user.setPosition(binding.position.getSelectedItem().toString());
        user.setPhone(binding.phone.getText().toString());
        user.setEmail(binding.email.getText().toString());
        user.setPassword(binding.password.getText().toString());
        user.setConfirmPassword(binding.passwordRepeat.getText().toString());
    }

    /**
     * A linear scan in which the last match wins: "Хирург" gives 2, and a null or unknown position
     * gives 0.
     */
    private int getIndex(Spinner spinner, String myString) {

        int index = 0;

        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(myString)) {
                index = i;
            }
        }
        return index;
    }
}
