/*
 * Finds the phone confirmation fragment's code field, register button and two text views by id and
 * passes them to the base class in its parameter order. A single dirty bit marks a pending rebind,
 * which only clears the bit because the layout has no expressions.
 */
package ru.elvilin.northwestmedicalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.elvilin.northwestmedicalcenter.R;

/**
 * Concrete binding for fragment_confirm_phone, as the binding compiler writes it for a layout
 * with no variables or expressions.
 */
public class FragmentConfirmPhoneBindingImpl extends FragmentConfirmPhoneBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 must match the base constructor's order: phoneCodeField, registerButton,
        // repeatSendAction, textView5.
        sViewsWithIds.put(R.id.phoneCodeField, 1);
        sViewsWithIds.put(R.id.registerButton, 2);
        sViewsWithIds.put(R.id.repeatSendAction, 3);
        sViewsWithIds.put(R.id.textView5, 4);
    }

    public FragmentConfirmPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at index 0 plus four views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentConfirmPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // repeatSendAction and textView5 are both TextViews, so swapping their slots compiles but
        // binds each name to the other view.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Drops the root tag mapBindings used, then stores this binding on the root view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 stays set until executeBindings runs, so hasPendingBindings reports true in
                // between.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock makes the 64-bit read consistent with writes from another thread.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for every change, since nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts at all ones; invalidateAll in the constructor narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
