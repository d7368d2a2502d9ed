/*
 * Binds a SearchHeaderModel to the header layout, whose only bound view is the title text. Model
 * changes set bits in mDirtyFlags under a lock and request a rebind. executeBindings takes and
 * clears those bits and, when the model or invalidate-all bit is set, copies the model's title
 * into the TextView. It writes null when there is no model.
 */
package com.project.vivareal.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.project.vivareal.core.BR;
import com.project.vivareal.pojos.SearchHeaderModel;

 public class AdapterSearchResultHeaderBindingImpl extends  AdapterSearchResultHeaderBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): invalidate all
    flag mapping end*/

    public  AdapterSearchResultHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent  bindingComponent, @NonNull View root) {
        // Uses two slots, 0 for the LinearLayout root and 1 for the title text. Both are found by
        // tag, since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public  AdapterSearchResultHeaderBindingImpl(androidx.databinding.DataBindingComponent  bindingComponent, View root, Object[] bindings) {
        // The title view goes to the base constructor. The 1 is the single observable slot, used
        // for the model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        android.widget.LinearLayout linearLayout1 = (android.widget.LinearLayout) bindings[0];
        rootLayout = linearLayout1;
        rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Forces a first pass so the title is written, as null, even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them. 0x2 still passes the 0x3 test
                // in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((SearchHeaderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable SearchHeaderModel Model) {
        // Moves the slot-0 observation from the previous model to this one.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((SearchHeaderModel) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChanged(SearchHeaderModel Model, int fieldId) {
        // A whole-object notification marks the model dirty and returns true. Any other property
        // id returns false and changes nothing.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Taking a snapshot and clearing it under the lock keeps bits set during the pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelGetTitle = null;
        com.project.vivareal.pojos.SearchHeaderModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {


                if (model != null) {
                    // read model.getTitle()
                    modelGetTitle = model.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs after setModel (0x1) and invalidateAll (0x2) alike. For example, flags of 0x2
            // give 0x2 & 0x3 = 2, so the title is rewritten.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelGetTitle);
        }
    }
}
