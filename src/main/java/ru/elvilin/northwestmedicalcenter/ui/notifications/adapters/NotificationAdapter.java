/*
 * Notification list adapter. It uses each notification's server id as its stable id and creates a
 * NotificationViewHolder for every row, handing each one the listener, the refresh callback and
 * the activity it was given.
 */
package ru.elvilin.northwestmedicalcenter.ui.notifications.adapters;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import ru.elvilin.northwestmedicalcenter.data.model.Notification;
import ru.elvilin.northwestmedicalcenter.ui.main.adapters.BaseAdapter;
import ru.elvilin.northwestmedicalcenter.ui.main.adapters.BaseViewHolder;
import ru.elvilin.northwestmedicalcenter.ui.pacients.adapters.PacientsViewHolder;

public class NotificationAdapter extends BaseAdapter<Notification> {

    private NotificationViewHolder.OnItemListener listener;
    private Activity activity;
    private PacientsViewHolder.OnClickRemove updater;

    public NotificationAdapter(NotificationViewHolder.OnItemListener listener, PacientsViewHolder.OnClickRemove updater) {
        this.listener = listener;
        this.updater = updater;
    }

    /**
     * This must be called before rows are created, because each view holder receives the activity
     * at creation and uses it for its delete alert.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected long getStableItemId(Notification item) {
        // The server's id, so RecyclerView can tell items apart by id.
        return item.getId();
    }

    @Override
    public BaseViewHolder<Notification, ? extends ViewDataBinding> onCreateViewHolder(
            ViewGroup parent, int viewType) {
        return new NotificationViewHolder(parent, listener, updater, activity);
    }
}
