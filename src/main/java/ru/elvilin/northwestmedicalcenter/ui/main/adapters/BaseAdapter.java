/*
 * Generic RecyclerView adapter that keeps a list of models, binds each one to a BaseViewHolder and
 * passes row taps to an ItemListener. Subclasses supply the view holders and a stable id for each
 * item. Replacing the list through setList or setData redraws every row.
 */
package ru.elvilin.northwestmedicalcenter.ui.main.adapters;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseAdapter<Model> extends RecyclerView.Adapter<BaseViewHolder<Model, ? extends ViewDataBinding>> {

    protected List<Model> data = new ArrayList<>();
    private ItemListener<Model> listener;

    /**
     * With stable ids turned on, RecyclerView depends on getStableItemId giving each item a
     * distinct id that stays the same.
     */
    public BaseAdapter() {
        setHasStableIds(true);
    }


    public void setListener(ItemListener<Model> listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<Model, ? extends ViewDataBinding> holder,
                                 int position) {
        holder.setItem(getItem(position));
        // The position is read again at click time because the row may have moved after binding.
        // NO_POSITION means the row has left the adapter, so the click is dropped.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onItemClicked(getItem(holder.getAdapterPosition()));
            }
        });
    }

    public Model getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return getStableItemId(getItem(position));
    }

    protected abstract long getStableItemId(
            Model item);

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setList(List<Model> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void setData(Model[] list) {
        data.clear();
        Collections.addAll(data, list);
        notifyDataSetChanged();
    }

    public interface ItemListener<T> {
        void onItemClicked(T item);
    }
}
