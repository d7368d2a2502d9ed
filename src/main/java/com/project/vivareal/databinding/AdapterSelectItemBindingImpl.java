/*
 * Binds a select-list row layout made of a check box, a title text and a constraint root. Changes
 * are recorded as bits in mDirtyFlags: 0x1 stands for the whole model, 0x2 for its checked field
 * and 0x4 for a full rebind. setModel and onFieldChange set model bits, and invalidateAll sets
 * 0x4. After requestRebind, executeBindings takes and clears the bits under the lock and updates
 * only the views whose mask matches.
 */
package com.project.vivareal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import unnamed.ElementHandler;

public class AdapterSelectItemBindingImpl extends AdapterSelectItemBinding  {

    /**
     * Both stay null because the layout needs no included-layout or id-only lookup; mapBindings
     * fills its three slots from the root and the two bound views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // inverse binding of the check box; no model is held to take the state
    public androidx.databinding.InverseBindingListener checkedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean modelChecked = checkBox.isChecked();
        }
    };
    /**
     * Starts at -1L, with all bits set, so the binding counts as pending from construction; the
     * constructor's invalidateAll then narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public AdapterSelectItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: index 0 is the root layout, 1 the check box and 2 the title text, matching
        // the casts in the other constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AdapterSelectItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, meaning one observable slot, the one setModel
        // registers at index 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Each view's tag is cleared once it has been mapped.
        this.checkBox.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks a full rebind so every view gets its first values and the check box listeners are
        // installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4 selects all three blocks of executeBindings, so
                // any bits already set would add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever any bit is still set, including the initial -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is taken; for any other id, false is returned and nothing is marked.
        if (5 == variableId) {
            ElementHandler.checkNull(variable);
            setModel(null);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(com.project.vivareal.view.dialog_check.adapter.SelectItemModel Model) {
        // Registers the model in local slot 0, so its property changes arrive in onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Model);
        synchronized(this) {
            // Bit 0x1 makes executeBindings redo the checked state, the click listener and the
            // title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                ElementHandler.checkNull(object);
                return onModelChanged(null, fieldId);
        }
        return false;
    }
    public final boolean onModelChanged(com.project.vivareal.view.dialog_check.adapter.SelectItemModel model, int fieldId) {
        // fieldId 0 marks the whole model dirty (0x1) and fieldId 8 marks only the checked field
        // (0x2); any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change reported during binding sets
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // no model is held, so the default values are bound
        boolean modelChecked = false;
        java.lang.String modelTitle = null;

        // Mask 0x7 matches any change; for example, a checked-only change (0x2) reaches this block
        // and no other.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, modelChecked);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners are set only on a full rebind (0x4), so the inverse listener is attached
            // once and not on every model change.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.rootLayout.setOnClickListener(null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model._all
        flag 1 (0x2L): model.checked
        flag 2 (0x4L): null
    */
}
