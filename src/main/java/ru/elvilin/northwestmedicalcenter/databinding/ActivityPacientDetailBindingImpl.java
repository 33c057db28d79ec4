/*
 * Finds the thirteen views of the form by id in the inflated tree, casts each to its widget type
 * and passes them to the base class in its parameter order. A single dirty bit tracks whether a
 * rebind is pending, and executing one only clears it because the layout has no expressions.
 */
package ru.elvilin.northwestmedicalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.elvilin.northwestmedicalcenter.R;

/**
 * Concrete binding for activity_pacient_detail, as the binding compiler writes it for a layout
 * with no variables or expressions.
 */
public class ActivityPacientDetailBindingImpl extends ActivityPacientDetailBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 13 follow the base constructor's parameter order, which is alphabetical by id
        // here; adding a view means updating this map, the array size and the cast list together.
        sViewsWithIds.put(R.id.cameraButton, 1);
        sViewsWithIds.put(R.id.cancelButton, 2);
        sViewsWithIds.put(R.id.diagnosys, 3);
        sViewsWithIds.put(R.id.discharge, 4);
        sViewsWithIds.put(R.id.email, 5);
        sViewsWithIds.put(R.id.extrenal, 6);
        sViewsWithIds.put(R.id.fullName, 7);
        sViewsWithIds.put(R.id.imagesGrid, 8);
        sViewsWithIds.put(R.id.loadImage, 9);
        sViewsWithIds.put(R.id.phone, 10);
        sViewsWithIds.put(R.id.sendButton, 11);
        sViewsWithIds.put(R.id.status, 12);
        sViewsWithIds.put(R.id.viewAnswer, 13);
    }

    public ActivityPacientDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: index 0 for the root and 13 for the listed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ActivityPacientDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast that disagrees with the layout, such as imagesGrid not being a GridLayout, throws
        // ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.GridLayout) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[13]
            );
        // Removes the tag mapBindings consumed and stores this binding on the root, so a later
        // lookup from the view returns it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps the 64-bit flag consistent between the thread that invalidates and the UI
        // thread that executes.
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
        // No variables are declared; true is returned for every id and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones until invalidateAll in the constructor narrows it to 0x1; executeBindings then
     * clears it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
