/*
 * Binds one patient row: text fields, an edit button, an optional answer download button and a
 * remove button. Removing asks for confirmation first. A server record is then deleted through the
 * API with the stored check code, while a record flagged as test only sets a preference. Both
 * paths finish by calling the OnClickRemove callback, which makes the owner reload the list.
 */
package ru.elvilin.northwestmedicalcenter.ui.pacients.adapters;

import android.app.Activity;
import android.app.DownloadManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.elvilin.northwestmedicalcenter.R;
import ru.elvilin.northwestmedicalcenter.data.api.NetworkService;
import ru.elvilin.northwestmedicalcenter.data.model.Pacients;
import ru.elvilin.northwestmedicalcenter.data.prefs.MainPrefs;
import ru.elvilin.northwestmedicalcenter.databinding.ItemPacientBinding;
import ru.elvilin.northwestmedicalcenter.managers.Navigator;
import ru.elvilin.northwestmedicalcenter.ui.main.adapters.BaseViewHolder;
import ru.elvilin.northwestmedicalcenter.utils.Alerts;
import ru.elvilin.northwestmedicalcenter.utils.FileUtils;

public class PacientsViewHolder extends BaseViewHolder<Pacients, ItemPacientBinding> {

    public interface OnItemListener<T>
    {
        void onItemClicked(T item);
    }

    /**
     * Called after a row removes its record, so the owner can fetch the list again.
     */
    public interface OnClickRemove {
        void updateList();
    }

    private OnItemListener<Pacients> listener;
    private OnClickRemove updateList;
    private DownloadManager dm;
    private Activity activity;


    public PacientsViewHolder(@NonNull ViewGroup parent, OnItemListener<Pacients> listener, OnClickRemove updateList, Activity activity) {
        super(parent, R.layout.item_pacient);
        this.listener = listener;
        this.updateList = updateList;
        this.activity = activity;
    }



    @Override
    protected void update(Pacients pacients) {
        getBinding().dateView.setText(pacients.getDateCreate());
        getBinding().fullName.setText(pacients.getFullName());
        getBinding().diagnosys.setText(pacients.getDiagnosis());
        getBinding().status.setText(pacients.getStatus());
        // When the status is exactly "Дата подтверждена", the hospitalisation date replaces the
        // status text.
        if (pacients.getDateHospital() != null &&  "Дата подтверждена".equals(pacients.getStatus())) {
            getBinding().status.setText("Госпитализация: " + pacients.getDateHospital());
        }
        // The activity passed in must be non-null, because opening the detail screen also finishes
        // it.
        getBinding().editButton.setOnClickListener(item -> {
            Navigator.showPacientDetail(getBinding().getRoot().getContext(), pacients);
            activity.finish();
        });
        // Without an answer the button is INVISIBLE rather than GONE, so it keeps its space and
        // the row layout stays the same.
        if (pacients.getAnswer() != null) {
            getBinding().viewAnswer.setVisibility(View.VISIBLE);
            getBinding().viewAnswer.setOnClickListener(item -> {
                // This cast works only when the row was inflated with an Activity context.
                FileUtils fileUtils = FileUtils.getInstance((Activity) getBinding().getRoot().getContext());
                fileUtils.startDownload(pacients.getAnswer());
                });
        } else {
            getBinding().viewAnswer.setVisibility(View.INVISIBLE);
        }
        getBinding().removeButton.setOnClickListener(item -> {
            // The check code is read when the button is tapped, before the confirmation dialog
            // opens.
            String checkCode = MainPrefs.getCheckCode(getBinding().getRoot().getContext());
            Alerts.showRemoveElementAlert(activity, new Alerts.AlertCallBack() {
                @Override
                public void call() {
                    // A test record exists only on the device, so it never goes to the server.
                    if(!pacients.isTest()) {
                        NetworkService.getInstance().getApi().removePacient(pacients.getId(), checkCode).enqueue(new Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                // Only a successful answer reloads the list; 404 means the record
                                // is gone, and any other error is shown as such.
                                if (response.isSuccessful()) {
                                    updateList.updateList();
                                } else if (response.code() == 404) {
                                    Alerts.showPacientErrorAlert(activity);
                                } else {
                                    Alerts.showDataTransferErrorAlert(activity);
                                }
                            }

                            @Override
                            public void onFailure(Call<String> call, Throwable t) {
                                Alerts.showDataTransferErrorAlert(activity);
                            }
                        });
                    } else {
                        // With this flag set, loadData stops adding the test record when the
                        // server list is empty.
                        MainPrefs.setTestPatientRemoved(true, activity);
                        updateList.updateList();
                    }
                }
            });
        });

    }
}
