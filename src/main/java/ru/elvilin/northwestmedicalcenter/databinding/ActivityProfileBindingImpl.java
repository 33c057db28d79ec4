/*
 * Finds the nine profile views by id, casts each and passes them to the base class in its
 * parameter order. A single dirty bit marks a pending rebind, which only clears the bit since no
 * expressions exist.
 */
package ru.elvilin.northwestmedicalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.elvilin.northwestmedicalcenter.R;

/**
 * Concrete binding for activity_profile, as the binding compiler writes it for a layout with no
 * variables or expressions.
 */
public class ActivityProfileBindingImpl extends ActivityProfileBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 9 match the base constructor's order, from cancelButton to saveButton.
        sViewsWithIds.put(R.id.cancelButton, 1);
        sViewsWithIds.put(R.id.city, 2);
        sViewsWithIds.put(R.id.email, 3);
        sViewsWithIds.put(R.id.fullName, 4);
        sViewsWithIds.put(R.id.password, 5);
        sViewsWithIds.put(R.id.passwordRepeat, 6);
        sViewsWithIds.put(R.id.phone, 7);
        sViewsWithIds.put(R.id.position, 8);
        sViewsWithIds.put(R.id.saveButton, 9);
    }

    public ActivityProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at index 0 plus nine views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // position is cast to Spinner and the six text fields to EditText; a type mismatch in the
        // layout throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.Button) bindings[9]
            );
        // Clears the root tag read by mapBindings, then records this binding on the root view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded because a long write is not atomic across threads without a lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so any id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so nothing triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view is changed.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll leaves only 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
