/*
 * Binds a SearchButtonModel to a layout holding a single button inside a frame. The button shows
 * the model's title and calls the model's onClick when tapped. setModel, invalidateAll and model
 * notifications set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits and, when the model or invalidate-all bit is set, rewrites the button's text
 * and click listener. A null model leaves the button with null text and no listener.
 */
package com.project.vivareal.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.project.vivareal.core.BR;
import com.project.vivareal.pojos.SearchButtonModel;

 public class AdapterSearchResultButtonMoreBindingImpl extends  AdapterSearchResultButtonMoreBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id, so every slot of the bindings array comes from tags on bound
        // views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootFrame;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton moreButton;
        // holder for onClick listeners
    @Nullable
    public OnClickListenerImpl onClickListener;

    public  AdapterSearchResultButtonMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent  bindingComponent, @NonNull View root) {
        // Uses two slots: 0 for the frame root and 1 for the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public  AdapterSearchResultButtonMoreBindingImpl(androidx.databinding.DataBindingComponent  bindingComponent, View root, Object[] bindings) {
        // The views are assigned in this class rather than passed to the base constructor. The 1
        // is the single observable slot, used for the model.
        super(bindingComponent, root, 1
            );
        android.widget.FrameLayout frameLayout1 = (android.widget.FrameLayout) bindings[0];
        rootFrame = frameLayout1;
        // Clears the mapping tags once the views are held in fields.
        rootFrame.setTag(null);
        this.moreButton = (androidx.appcompat.widget.AppCompatButton) bindings[1];
        this.moreButton.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first pass writes the button even before any model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 test in executeBindings, so the button's text and
                // listener are both rewritten.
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
        // Returns false for any id other than BR.model, so the caller can tell the variable was
        // not taken.
        if (BR.model == variableId) {
            setModel((SearchButtonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable SearchButtonModel Model) {
        // Moves observation slot 0 to the new model, so notifications from a replaced model no
        // longer arrive.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Runs under the lock so this update cannot race with executeBindings clearing the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((SearchButtonModel) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChanged(SearchButtonModel Model, int fieldId) {
        // Only whole-object changes (BR._all) mark the model dirty. A single-property change
        // returns false, so a new title reaches the button only after a whole-object notification
        // or a new setModel.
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
            // Reads and clears the flags together under the lock; a bit set after this is handled
            // in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelGetTitle = null;
        com.project.vivareal.core.databinding.AdapterSearchResultButtonMoreBindingImpl.OnClickListenerImpl androidViewViewOnClickListenerModelOnClickAndroidViewViewOnClickListener = null;
        com.project.vivareal.pojos.SearchButtonModel model = mModel;

        // For example, flags of 0x1 from setModel give 0x1 & 0x3 = 1, so the title and listener
        // are read. With flags of 0 the pass changes nothing.
        if ((dirtyFlags & 0x3L) != 0) {


                if (model != null) {
                    // read model.getTitle()
                    modelGetTitle = model.getTitle();
                }
                // The listener is created on first use and then reused; its setModel swaps the
                // target model.
                if (model != null) {
                    // read (model)::onClick
                    androidViewViewOnClickListenerModelOnClickAndroidViewViewOnClickListener = (((onClickListener == null) ? (onClickListener = new com.project.vivareal.core.databinding.AdapterSearchResultButtonMoreBindingImpl.OnClickListenerImpl()) : onClickListener).setModel(model));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing null when there is no model removes the click listener.
            this.moreButton.setOnClickListener(androidViewViewOnClickListenerModelOnClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moreButton, modelGetTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public SearchButtonModel value;
        public OnClickListenerImpl setModel(SearchButtonModel value) {
            this.value = value;
            // Null in gives null out, so no listener is attached that would call onClick on a
            // missing model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is set here, because this listener is attached only after setModel received a
            // non-null model.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
