/*
 * Puts fragment_pass_recover_step_1's continueButton, phoneField and textView5 into
 * FragmentPassRecoverStep1Binding. The id table tells mapBindings where each view goes. The
 * private constructor passes slots 1 to 3 up, tags the root and flags a rebind. With no variables,
 * executeBindings only zeroes the flag.
 */
package ru.elvilin.northwestmedicalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.elvilin.northwestmedicalcenter.R;

/**
 * Concrete binding for fragment_pass_recover_step_1, as the binding compiler writes it for a
 * layout with no variables or expressions.
 */
public class FragmentPassRecoverStep1BindingImpl extends FragmentPassRecoverStep1Binding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.continueButton, 1);
        sViewsWithIds.put(R.id.phoneField, 2);
        sViewsWithIds.put(R.id.textView5, 3);
    }

    public FragmentPassRecoverStep1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 4 is slot 0 for the tagged root plus the three ids numbered 1 to 3 in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentPassRecoverStep1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0, the one flag this binding uses. requestRebind then schedules
     * executeBindings to clear it.
     */
    @Override
    public void invalidateAll() {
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to write to the views, so the only work is resetting the flag that
     * invalidateAll set.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
