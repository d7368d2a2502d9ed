/*
 * Binds a title-only row layout, a frame root holding one text view, and keeps pending work as
 * bits in mDirtyFlags: 0x1 for the model and 0x2 for a full rebind. setModel and onFieldChange set
 * bit 0x1, and invalidateAll sets 0x2. executeBindings takes and clears the bits under the lock,
 * then sets the title text when either bit is set.
 */
package com.project.vivareal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import unnamed.ElementHandler;

public class AdapterSelectItemTitleBindingImpl extends AdapterSelectItemTitleBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public final android.widget.FrameLayout rootLayout;
    /**
     * Begins as -1L, with all bits set; the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public AdapterSelectItemTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: index 0 is the frame root and 1 the title text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public AdapterSelectItemTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used by setModel's registration at index 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 covers the only block in executeBindings, so earlier bits need not
                // be kept.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is accepted; any other id leaves the flags untouched and returns false.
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
        // The slot 0 registration routes the model's later property changes to onFieldChange.
        updateRegistration(0, Model);
        synchronized(this) {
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
        // Only a whole-object change (fieldId 0) marks bit 0x1; any other fieldId returns false
        // and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps changes reported during binding for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // no model is held, so the default title is bound
        java.lang.String modelTitle = null;

        // Mask 0x3 matches a model change or a full rebind, and either way the title is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model._all
        flag 1 (0x2L): null
    */
}
