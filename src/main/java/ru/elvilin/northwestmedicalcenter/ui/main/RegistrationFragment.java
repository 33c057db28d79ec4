/*
 * Registration form: collects name, city, email, phone, position and password, then asks the
 * server to send a one-time code to the phone before moving on to the code confirmation screen.
 * The city field is an autocomplete fed by Kladr.searchCities on each edit, the phone field is
 * masked, and the position list is fixed. The send button first runs RegistrationValidator, then
 * sendRequestCode calls getOtp. Only a successful reply builds the User from the fields and hands
 * it to Navigator.
 */
package ru.elvilin.northwestmedicalcenter.ui.main;

import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.auth.PhoneAuthProvider;
import com.redmadrobot.inputmask.MaskedTextChangedListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.elvilin.northwestmedicalcenter.R;
import ru.elvilin.northwestmedicalcenter.data.api.NetworkService;
import ru.elvilin.northwestmedicalcenter.data.model.Cities;
import ru.elvilin.northwestmedicalcenter.data.model.City;
import ru.elvilin.northwestmedicalcenter.data.model.IbAuthResponse;
import ru.elvilin.northwestmedicalcenter.data.model.User;
import ru.elvilin.northwestmedicalcenter.databinding.FragmentRegistrationBinding;
import ru.elvilin.northwestmedicalcenter.managers.Navigator;
import ru.elvilin.northwestmedicalcenter.utils.Alerts;
import ru.elvilin.northwestmedicalcenter.utils.Kladr;
import ru.elvilin.northwestmedicalcenter.utils.Loader;
import ru.elvilin.northwestmedicalcenter.utils.OnBackPressedListener;

public class RegistrationFragment extends Fragment implements OnBackPressedListener {

    private FragmentRegistrationBinding binding;

    private ArrayAdapter<String> cityAdapter;
    private ArrayAdapter positionsAdapter;

    /**
     * Latest non-empty city suggestions; each useful search result replaces it with a new list,
     * and nothing is ever added to it.
     */
    private ArrayList<String> cityItemsList = new ArrayList<>();
    /**
     * Fixed-size list whose first entry is a prompt rather than a position; index 0 is selected on
     * start.
     */
    private List<String> positionsItemsList =
            Arrays.asList("Выберите специальность",
                    "Эндокринолог",
                    "Хирург",
                    "Терапевт",
                    "Врач УЗД",
                    "Другое");

    private Loader loader;
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;

    public static RegistrationFragment newInstance() {
        return new RegistrationFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Runs ProviderInstaller synchronously before the views are built, so this screen's
        // network calls can use the Play services security provider. If it can't be installed,
        // only a line is printed and the screen still opens.
        updateAndroidSecurityProvider();

        loader = new Loader(getContext());

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_registration, container, false);

        binding.sendButton.setOnClickListener(view -> {
            if (RegistrationValidator.validate(binding)) {
                sendRequestCode();
            } else {
                Alerts.showValidationErrorAlert(getActivity());
            }
        });


        // Each [000] or [00] group takes digits only, so the text reads like "+7 (912) 345-67-89",
        // with the prefix, brackets, space and dashes kept in the value.
        MaskedTextChangedListener.Companion.installOn(
                binding.phone,
                "+7 ([000]) [000]-[00]-[00]",
                null);

        positionsAdapter = new ArrayAdapter(getContext(), R.layout.item_autocomplete, positionsItemsList);
        positionsAdapter.setDropDownViewResource(R.layout.item_autocomplete);
        binding.position.setAdapter(positionsAdapter);
        binding.position.setSelection(0);

        binding.city.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // A city search is started on every edit, picking an item included; responses
                // may come back in any order, and only the one for the current text is shown.
                retrivedData(editable.toString());
            }
        });

        binding.city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Closes the suggestion list once an entry is picked.
                binding.city.dismissDropDown();
            }
        });

        return binding.getRoot();
    }

    /**
     * Captures the field text at call time as the query, so the callback can tell whether the
     * answer still matches what is typed.
     */
    private void retrivedData(String s) {

        String query = binding.city.getText().toString();
        Kladr.searchCities(getContext(), query, new Kladr.CitiesCompletion() {
            @Override
            public void onGetComplete(Cities cities) {
                // A failed search has no body, and an answer for older text is stale; both keep
                // the current suggestions.
                if (cities == null || !query.equals(binding.city.getText().toString())) return;
                ArrayList<String> cityItems = new ArrayList<>();
                for (City city : cities.getCities()) {
                    // Entries whose id is "Free" are left out of the suggestions.
                    if (!city.getId().equals("Free")) {
                        cityItems.add(city.getName());
                    }
                }
                // If nothing is left after filtering, the old list and adapter stay in place;
                // otherwise a new adapter replaces the old one.
                if (cityItems.size() > 0) {
                    Log.d("UpdateListAdapter", cityItemsList.toString());
                    cityItemsList = cityItems;
                    cityAdapter = new ArrayAdapter<String>(getContext(), R.layout.item_autocomplete, cityItemsList);
                    binding.city.setAdapter(cityAdapter);
                }
            }
        });
    }

    /**
     * Reads every form field when it is called, which is when the code request succeeds, so edits
     * made while the request was in flight are included. The position is the text of the selected
     * spinner entry.
     */
    private User bindingToModel() {
        User user = new User();
        user.setName(binding.fullName.getText().toString());
        user.setCity(binding.city.getText().toString());
        user.setEmail(binding.email.getText().toString());
        user.setPhone(binding.phone.getText().toString());
        user.setPosition(binding.position.getSelectedItem().toString());
        user.setEmail(binding.email.getText().toString());
        user.setPassword(binding.password.getText().toString());
        user.setConfirmPassword(binding.passwordRepeat.getText().toString());

        return user;
    }

    /**
     * Requests the one-time code; an empty phone field returns without showing the loader or any
     * alert.
     */
    private void sendRequestCode() {
        String userPhone = binding.phone.getText().toString();
        if (userPhone.length() > 0) {
            loader.show();
            String androidID = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            // Only "+" is stripped, so "+7 (912) 345-67-89" is sent as "7 (912) 345-67-89"; the
            // device's ANDROID_ID is sent with it.
            NetworkService.getInstance().getApi().getOtp(userPhone.replace("+", ""), androidID).enqueue(new Callback<IbAuthResponse>() {
                @Override
                public void onResponse(Call<IbAuthResponse> call, Response<IbAuthResponse> response) {
                    // The loader is closed first in both callbacks, so it is taken down after
                    // either a reply or a failure.
                    loader.close();
                    // A null body (non-2xx or empty reply) and a reply with isSuccess false both
                    // get the SMS alert, and the user stays on this screen.
                    if (response.body() == null || !response.body().isSuccess()) {
                        Alerts.showSendSMSCodeAlert(getActivity());
                        return;
                    }
                    User user = bindingToModel();
                    Navigator.showConfirmCodeScreen(getActivity(), user, "0");
                }

                @Override
                public void onFailure(Call<IbAuthResponse> call, Throwable t) {
                    loader.close();
                    Alerts.showSendSMSCodeAlert(getActivity());
                }
            });
        }
    }

    private void updateAndroidSecurityProvider() {
        try {
            ProviderInstaller.installIfNeeded(getContext());
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
            System.out.println("Google Play Services not available.");
        }
    }

    /**
     * Back leaves registration for the start screen, passing null as the user.
     */
    @Override
    public void onBackPressed() {
        Navigator.showStartScreen(getActivity(), null);
    }
}
