/*
 * Builds the patient list rows on top of BaseAdapter. Each view holder gets the item listener, the
 * remove callback and the activity stored here. setActivity must be called before any rows are
 * created, because onCreateViewHolder passes whatever activity is set at that moment, and rows use
 * it for alerts and for finishing.
 */
package ru.elvilin.northwestmedicalcenter.ui.pacients.adapters;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.elvilin.northwestmedicalcenter.data.model.Pacients;
import ru.elvilin.northwestmedicalcenter.ui.main.adapters.BaseAdapter;
import ru.elvilin.northwestmedicalcenter.ui.main.adapters.BaseViewHolder;

public class PacientsAdapter extends BaseAdapter<Pacients> {
    private PacientsViewHolder.OnItemListener listener;
    private PacientsViewHolder.OnClickRemove updateList;

    private Activity activity;

    /**
     * The listener and remove callback are shared by every row this adapter creates.
     */
    public PacientsAdapter(PacientsViewHolder.OnItemListener<Pacients> listener, PacientsViewHolder.OnClickRemove updateList) {
        this.listener = listener;
        this.updateList = updateList;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }


    @Override
    protected long getStableItemId(Pacients item) {
        // The server's id; the local test record has none and is the only row then.
        return item.getId() != null ? item.getId() : RecyclerView.NO_ID;
    }

    @NonNull
    @Override
    public BaseViewHolder<Pacients, ? extends ViewDataBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each new holder gets the same listener, remove callback and activity references.
        return new PacientsViewHolder(parent, listener, updateList, activity);
    }
}
