/*
 * Notifications tab that loads the current user's notifications from the server into a
 * RecyclerView and opens the detail screen when a row is tapped. The adapter is created together
 * with the fragment, and loadData also serves as its refresh callback, so a row that deletes its
 * notification makes the list reload. A Loader is shown during each request and closed on either
 * outcome. A failed request also shows a data transfer error alert.
 */
package ru.elvilin.northwestmedicalcenter.ui.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.elvilin.northwestmedicalcenter.MainApplication;
import ru.elvilin.northwestmedicalcenter.R;
import ru.elvilin.northwestmedicalcenter.data.api.NetworkService;
import ru.elvilin.northwestmedicalcenter.data.model.Notification;
import ru.elvilin.northwestmedicalcenter.data.model.User;
import ru.elvilin.northwestmedicalcenter.databinding.FragmentNotificationsBinding;
import ru.elvilin.northwestmedicalcenter.managers.Navigator;
import ru.elvilin.northwestmedicalcenter.ui.notifications.adapters.NotificationAdapter;
import ru.elvilin.northwestmedicalcenter.utils.Alerts;
import ru.elvilin.northwestmedicalcenter.utils.Configurator;
import ru.elvilin.northwestmedicalcenter.utils.Loader;

public class NotificationsFragment extends Fragment {

    private FragmentNotificationsBinding binding;
    /**
     * The first listener does nothing; row taps are handled by the BaseAdapter listener set in
     * onCreateView. The second callback reloads the list after a row's removal request finishes.
     */
    private NotificationAdapter adapter = new NotificationAdapter(item -> {
    }, () -> loadData());
    private User currentUser;
    private Loader loader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container
            , Bundle savedInstanceState) {

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        Configurator.setupActionBar(actionBar, getContext().getApplicationContext(),
                "Уведомления", getActivity());

        loader = new Loader(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notifications, container, false);
        binding.notificationRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.notificationRecycler.setAdapter(adapter);

        // loadData reads the current user's id, so this must be set before the first load below.
        currentUser = ((MainApplication) getActivity().getApplication()).getCurrentUser();

        adapter.setListener(item -> {
            Navigator.showNotificationDetail(getContext(), item);
        });

        // The activity is passed on to each view holder, which uses it to show the removal
        // confirmation alert.
        adapter.setActivity(getActivity());

        loadData();

        return binding.getRoot();
    }

    private void loadData() {
        loader.show();
        // Each successful response replaces the adapter's whole list with the server's list.
        NetworkService.getInstance().getApi().getNotifications(currentUser.getId()).enqueue(new Callback<ArrayList<Notification>>() {

            @Override
            public void onResponse(Call<ArrayList<Notification>> call, Response<ArrayList<Notification>> response) {
                loader.close();
                ArrayList<Notification> notification = response.body();
                // An unsuccessful response has no body
                if (notification != null) {
                    adapter.setList(notification);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Notification>> call, Throwable t) {
                loader.close();
                // The fragment may be detached by the time the request fails, so the alert is
                // shown only while an activity is still attached.
                if (getActivity() != null) Alerts.showDataTransferErrorAlert(getActivity());
            }
        });
    }
}
