/*
 * Shows the signed-in user's patients in a list fetched from the server. onCreateView sets up the
 * RecyclerView, the add button and a back-press handler, reads the current user from the
 * application object, then calls loadData. loadData shows a loader, requests the patients with the
 * user's id and check code, and hands the result to the adapter. When the server returns an empty
 * list and the stored flag says the test record was not removed, a locally built record flagged as
 * test is shown instead. The adapter's remove callback calls loadData, so a deletion in any row
 * refreshes the whole list.
 */
package ru.elvilin.northwestmedicalcenter.ui.pacients;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.elvilin.northwestmedicalcenter.MainApplication;
import ru.elvilin.northwestmedicalcenter.R;
import ru.elvilin.northwestmedicalcenter.data.api.NetworkService;
import ru.elvilin.northwestmedicalcenter.data.model.Pacients;
import ru.elvilin.northwestmedicalcenter.data.model.User;
import ru.elvilin.northwestmedicalcenter.data.prefs.MainPrefs;
import ru.elvilin.northwestmedicalcenter.databinding.FragmentPacientsBinding;
import ru.elvilin.northwestmedicalcenter.managers.Navigator;
import ru.elvilin.northwestmedicalcenter.ui.pacients.adapters.PacientsAdapter;
import ru.elvilin.northwestmedicalcenter.utils.Alerts;
import ru.elvilin.northwestmedicalcenter.utils.Configurator;
import ru.elvilin.northwestmedicalcenter.utils.Loader;

public class PacientsFragment extends Fragment {

    private FragmentPacientsBinding binding;
    private Loader loader;
    /**
     * The second lambda is the OnClickRemove callback that every row receives; rows call it after
     * a deletion so the list is fetched again.
     */
    private PacientsAdapter adapter = new PacientsAdapter(
            item -> {
                Navigator.showPacientDetail(getContext(), item);
                System.exit(0);
            },
            () -> loadData()
    );

    private User currentUser;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        ActionBar actionBar = ((AppCompatActivity)getActivity()).getSupportActionBar();
        Configurator.setupActionBar(actionBar, getContext().getApplicationContext(), "Информация о пациентах", getActivity());
        loader = new Loader(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pacients, container, false);
        binding.pacientsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.pacientsRecycler.setAdapter(adapter);
        binding.pacientsRecycler.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // Row taps open the patient detail screen for the tapped item.
        adapter.setListener(item -> Navigator.showPacientDetail(getContext(), item));
        adapter.setActivity(getActivity());
        // The add button opens the detail screen with a new, empty Pacients and finishes the host
        // activity, so this screen is not kept on the back stack.
        binding.addButton.setOnClickListener(item ->
        {
            Pacients pacients = new Pacients();
            Navigator.showPacientDetail(getContext(), pacients);
            getActivity().finish();
        });
        // getCurrentUser must return a user here: the log line below and loadData both dereference
        // it.
        currentUser = ((MainApplication)getActivity().getApplication()).getCurrentUser();
        Log.d("USER_ID", currentUser.getLastName());
        // onResume also calls loadData, so the first display sends the request twice.
        loadData();
        rewriteBackPressed();
        return binding.getRoot();
    }

    private void loadData()
    {
        loader.show();
        // The request runs asynchronously, and its callbacks use the binding and loader as they
        // are when the reply arrives; both callbacks close the loader.
        NetworkService.getInstance().getApi().getPacients(currentUser.getId(), currentUser.getCheckCode()).enqueue(new Callback<ArrayList<Pacients>>() {
            @Override
            public void onResponse(Call<ArrayList<Pacients>> call, Response<ArrayList<Pacients>> response) {
                // body() is null on a non-2xx response, which is shown as an error.
                ArrayList<Pacients> pacients = response.body();
                if (pacients == null) {
                    loader.close();
                    if (getActivity() != null) Alerts.showDataTransferErrorAlert(getActivity());
                    return;
                }
                // Three cases: a non-empty reply hides the empty label; an empty reply with the
                // test record not removed gets one local record and also hides the label; an empty
                // reply after the test record was removed shows the label over an empty list.
                if (pacients.size() > 0) {
                    binding.emptyLabel.setVisibility(View.GONE);
                } else if (!MainPrefs.isPatientRemoved(getActivity())) {
                    // This record has no server id, so the adapter gives it NO_ID, and its test
                    // flag makes the row delete it locally instead of calling the server.
                    Pacients pacient = new Pacients();
                    pacient.setDiagnosis("Токсическая аденома ЩЖ");
                    pacient.setFullName("Иванов Иван Иванович");
                    pacient.setPhone("+7(111)111-11-11");
                    pacient.setEmail("example@example.com");
                    pacient.setMobileCreated(true);
                    pacient.setStatus("Тестовая запись");
                    pacient.setExtrenalHospital(false);
                    pacient.setFiles(new ArrayList<>());
                    pacient.setTest(true);
                    pacients.add(pacient);
                    binding.emptyLabel.setVisibility(View.GONE);
                }  else {
                    binding.emptyLabel.setVisibility(View.VISIBLE);
                }
                // The list handed over is the server's list, with the test record appended only in
                // the second case above.
                adapter.setList(pacients);
                loader.close();
            }

            @Override
            public void onFailure(Call<ArrayList<Pacients>> call, Throwable t) {
                // The list and the empty label keep their previous state, and an alert tells why.
                Log.d("Pacients", String.valueOf(t.getMessage()));
                loader.close();
                if (getActivity() != null) Alerts.showDataTransferErrorAlert(getActivity());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment comes back to the foreground, for example after returning
        // from another screen.
        loadData();
    }

    /**
     * The callback is tied to the view lifecycle, so it is removed when the view is destroyed;
     * while it is registered, Back shows an exit confirmation instead of the default back
     * behaviour.
     */
    public void rewriteBackPressed() {
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                Alerts.showExitAlert(getActivity());
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
    }

}
