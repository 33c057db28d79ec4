/*
 * Row view for a single notification. It shows the date, sender and title, marks unread items with
 * a visible indicator, and offers a delete button. The button asks for confirmation through an
 * alert, then sends the removal request with the stored check code. When the request finishes,
 * whatever the result, it calls the updater so the owning list can reload.
 */
package ru.elvilin.northwestmedicalcenter.ui.notifications.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.elvilin.northwestmedicalcenter.R;
import ru.elvilin.northwestmedicalcenter.data.api.NetworkService;
import ru.elvilin.northwestmedicalcenter.data.model.Notification;
import ru.elvilin.northwestmedicalcenter.data.prefs.MainPrefs;
import ru.elvilin.northwestmedicalcenter.databinding.ItemNotificationBinding;
import ru.elvilin.northwestmedicalcenter.ui.main.adapters.BaseViewHolder;
import ru.elvilin.northwestmedicalcenter.ui.pacients.adapters.PacientsViewHolder;
import ru.elvilin.northwestmedicalcenter.utils.Alerts;

public class NotificationViewHolder extends BaseViewHolder<Notification, ItemNotificationBinding> {

    private OnItemListener<Notification> listener;
    private PacientsViewHolder.OnClickRemove updater;
    private Activity activity;

    public NotificationViewHolder(ViewGroup parent, OnItemListener<Notification> listener, PacientsViewHolder.OnClickRemove updater, Activity activity) {
        super(parent, R.layout.item_notification);
        this.listener = listener;
        this.activity = activity;
        this.updater = updater;
    }

    @Override
    protected void update(Notification item) {
        getBinding().dateView.setText(item.getDate());
        getBinding().sender.setText(item.getFrom());
        getBinding().title.setText(item.getTitle());

        if (item.getRead()) {
            // INVISIBLE is used instead of GONE so the indicator keeps its space and read and
            // unread rows share the same layout.
            getBinding().isUnread.setVisibility(View.INVISIBLE);
        } else {
            getBinding().isUnread.setVisibility(View.VISIBLE);
        }

        // The click handler is set again on every bind, so it always acts on the item currently
        // shown in this reused row.
        getBinding().imageButton.setOnClickListener(listener -> {
            Alerts.showRemoveElementAlert(activity, new Alerts.AlertCallBack() {
                @Override
                public void call() {
                    // The check code is read from the row view's context when the removal is
                    // confirmed, not when the row is bound.
                    String checkCode = MainPrefs.getCheckCode(getBinding()
                            .getRoot().getContext());
                    NetworkService.getInstance().getApi()
                            .removeNotification(item.getId(), checkCode).enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            // Success and failure are handled alike: the list reloads either way,
                            // so it reflects the server's current state.
                            updater.updateList();
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            updater.updateList();
                        }
                    });
                }
            });
        });
    }

    public interface OnItemListener<T> {
        void onItemClicked(T item);
    }
}
