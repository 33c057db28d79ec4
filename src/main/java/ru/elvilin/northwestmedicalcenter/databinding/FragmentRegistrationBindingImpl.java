/*
 * Concrete registration binding. mapBindings fills a 17-slot array using the view-id table, and
 * the private constructor casts each slot for FragmentRegistrationBinding. invalidateAll,
 * hasPendingBindings and executeBindings set, test and clear mDirtyFlags under the instance lock.
 * No variables or observable fields are bound, so a rebind only clears the flags.
 */
package ru.elvilin.northwestmedicalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.elvilin.northwestmedicalcenter.R;

public class FragmentRegistrationBindingImpl extends FragmentRegistrationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.labeled, 1);
        sViewsWithIds.put(R.id.fullNameField, 2);
        sViewsWithIds.put(R.id.fullName, 3);
        sViewsWithIds.put(R.id.cityField, 4);
        sViewsWithIds.put(R.id.city, 5);
        sViewsWithIds.put(R.id.positionField, 6);
        sViewsWithIds.put(R.id.position, 7);
        sViewsWithIds.put(R.id.phoneField, 8);
        sViewsWithIds.put(R.id.phone, 9);
        sViewsWithIds.put(R.id.emailField, 10);
        sViewsWithIds.put(R.id.email, 11);
        sViewsWithIds.put(R.id.passwordField, 12);
        sViewsWithIds.put(R.id.password, 13);
        sViewsWithIds.put(R.id.passwordRepeatField, 14);
        sViewsWithIds.put(R.id.passwordRepeat, 15);
        sViewsWithIds.put(R.id.sendButton, 16);
    }

    public FragmentRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count: the root at index 0 plus the sixteen ids mapped to slots 1 through
        // 16 in sViewsWithIds. Adding an id without raising this number would leave its slot
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, city is
        // slot 5 but comes first, and cityField is slot 4 but comes second. The 0 means no
        // observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.AutoCompleteTextView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.Spinner) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.Button) bindings[16]
            );
        // Slot 0 holds the root ScrollView. Its tag is cleared, and setRootTag then stores this
        // binding on root so the library can find the binding from the view.
        this.scrollyear.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and the result is true for any id or value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change report never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and zeroed in one synchronized block. An invalidateAll from another
        // thread therefore lands either before the snapshot or after the clear, and then requests
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll lowers it to 1 before any pass
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
