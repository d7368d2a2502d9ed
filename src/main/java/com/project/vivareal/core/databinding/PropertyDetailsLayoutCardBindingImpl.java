/*
 * Binds a property details card whose two included layouts, an outer and an inner content binding,
 * hold the actual views; this binding forwards one PropertyDetailsViewModel to both of them and
 * drives their passes. Invalidation, pending-binding checks and the lifecycle owner are passed
 * down to the two children, and each executeBindings pass runs both children's bindings after
 * handing them the model. The view model is observed in slot 0, but only whole-object
 * notifications mark it dirty.
 */
package com.project.vivareal.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.project.vivareal.core.BR;
import com.project.vivareal.core.R;

public class PropertyDetailsLayoutCardBindingImpl extends PropertyDetailsLayoutCardBinding {

    
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root, slot 0, includes the outer content layout, whose binding lands in
        // slot 3; the card, slot 1, includes the inner content layout in slot 2; slot 4 is the
        // scroll view found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"property_details_layout_outer_content"},
            new int[] {3},
            new int[] {R.layout.property_details_layout_outer_content});
        sIncludes.setIncludes(1, 
            new String[] {"property_details_layout_inner_content"},
            new int[] {2},
            new int[] {R.layout.property_details_layout_inner_content});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.prop_details_scroll_main, 4);
    }
    // included bindings and views
    @Nullable
    public final com.project.vivareal.core.databinding.PropertyDetailsLayoutOuterContentBinding mboundView0;
    @NonNull
    public final androidx.cardview.widget.CardView propDetailsBackgroundCard;
    @Nullable
    public final com.project.vivareal.core.databinding.PropertyDetailsLayoutInnerContentBinding mboundView1;

    public PropertyDetailsLayoutCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PropertyDetailsLayoutCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (com.project.vivareal.core.ui.views.PropertyDetailParallaxScrollView) bindings[4]
            );
        // setContainedBinding registers each included binding as a child of this one, so its work
        // runs as part of this binding's passes.
        this.mboundView0 = (com.project.vivareal.core.databinding.PropertyDetailsLayoutOuterContentBinding) bindings[3];
        setContainedBinding(this.mboundView0);
        this.propDetailsBackgroundCard = (androidx.cardview.widget.CardView) bindings[1];
        this.propDetailsBackgroundCard.setTag(null);
        this.mboundView1 = (com.project.vivareal.core.databinding.PropertyDetailsLayoutInnerContentBinding) bindings[2];
        setContainedBinding(this.mboundView1);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Children are invalidated as well, so a full rebind here also redraws everything in both
        // included layouts.
        mboundView1.invalidateAll();
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work counts as pending here, so a caller waiting for this binding
        // to settle also waits for both included bindings.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.project.vivareal.core.ui.viewModels.PropertyDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.project.vivareal.core.ui.viewModels.PropertyDetailsViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed down so the included layouts observe with the same lifecycle owner as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.project.vivareal.core.ui.viewModels.PropertyDetailsViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(com.project.vivareal.core.ui.viewModels.PropertyDetailsViewModel ViewModel, int fieldId) {
        // Only BR._all marks the card dirty; a notification for a single property id returns false
        // and schedules nothing.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.project.vivareal.core.ui.viewModels.PropertyDetailsViewModel viewModel = mViewModel;
        // When bit 0 or bit 1 is set, the same view model, possibly null, is handed to both
        // included bindings.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setViewModel(viewModel);
            this.mboundView1.setViewModel(viewModel);
        }
        // Runs on every pass, dirty or not, so changes the children picked up on their own are
        // applied here too; the inner content binding goes first, as in invalidateAll.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView0);
    }
    // dirty flags: bit 0 = view model changed, bit 1 = full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
