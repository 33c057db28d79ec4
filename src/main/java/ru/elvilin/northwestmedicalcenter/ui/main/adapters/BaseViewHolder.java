/*
 * Base row holder that inflates a layout, binds it through data binding and hands each non-null
 * item to the subclass's update method.
 */
package ru.elvilin.northwestmedicalcenter.ui.main.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<Model, Binding extends ViewDataBinding>
        extends RecyclerView.ViewHolder {

    private Binding binding;
    private Model item;

    public BaseViewHolder(ViewGroup parent, int layout) {
        super(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        // The layout must be a data binding layout so that bind produces the binding that
        // getBinding returns.
        binding = DataBindingUtil.bind(itemView);

    }

    protected Binding getBinding() {
        return binding;
    }

    protected Model getItem() {
        return item;
    }

    public void setItem(Model item) {
        // A null item is ignored, which leaves the previous item and its views in place.
        if (item == null) return;
        this.item = item;
        update(item);
    }

    protected abstract void update(Model item);
}
