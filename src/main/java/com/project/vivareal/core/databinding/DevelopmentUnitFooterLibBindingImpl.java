/*
 * Keeps six text views of a unit footer in step with one observable view model. Setting the view
 * model, or a change reported by it, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, then reads the getters and
 * writes text and visibility. A change to only the title skips the other nine reads and writes.
 */
package com.project.vivareal.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.project.vivareal.core.BR;

public class DevelopmentUnitFooterLibBindingImpl extends DevelopmentUnitFooterLibBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // 0x1: view model changed, 0x2: title changed, 0x4: full rebind
    public long mDirtyFlags = -1L;
    public DevelopmentUnitFooterLibBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, found by tag because both lookup tables are null: index 0 is the root
        // LinearLayout and 1 to 6 are the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DevelopmentUnitFooterLibBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used by the view model registered in setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // The tags served only to find the views during mapping; clearing them leaves each view's
        // tag empty.
        this.privateArea.setTag(null);
        this.bathrooms.setTag(null);
        this.garages.setTag(null);
        this.salePrice.setTag(null);
        this.rooms.setTag(null);
        this.title.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field starts at -1 (all bits set); invalidateAll replaces that with 0x4 and
        // schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x4 alone matches both masks used in executeBindings, 0x5
                // and 0x7, so finer bits would add nothing.
                mDirtyFlags = 0x4L;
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
        // Only the viewModel id is handled; any other id returns false and leaves the binding
        // untouched.
        if (BR.viewModel == variableId) {
            setViewModel((com.project.vivareal.core.common.pdp.DevelopmentUnitTypeResourceAdapterViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.project.vivareal.core.common.pdp.DevelopmentUnitTypeResourceAdapterViewModel ViewModel) {
        // Puts the object in local field slot 0, so its change callbacks arrive in onFieldChange
        // with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.project.vivareal.core.common.pdp.DevelopmentUnitTypeResourceAdapterViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(com.project.vivareal.core.common.pdp.DevelopmentUnitTypeResourceAdapterViewModel ViewModel, int fieldId) {
        // BR._all is treated like a new view model (0x1). A developmentUnitTitle change sets only
        // 0x2. Any other property returns false, so it stays off screen until a later full bind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.developmentUnitTitle) {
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
        synchronized(this) {
            // Copying and clearing under the lock means a change made during binding sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when viewModel is null: texts become null and visibility becomes 0,
        // which is View.VISIBLE.
        int viewModelBathroomsVisibility = 0;
        java.lang.String viewModelSalePrice = null;
        java.lang.String viewModelBathrooms = null;
        int viewModelGaragesVisibility = 0;
        java.lang.String viewModelRooms = null;
        java.lang.String viewModelDevelopmentUnitTitle = null;
        int viewModelPrivateAreaVisibility = 0;
        com.project.vivareal.core.common.pdp.DevelopmentUnitTypeResourceAdapterViewModel viewModel = mViewModel;
        int viewModelRoomsVisibility = 0;
        java.lang.String viewModelGarages = null;
        java.lang.String viewModelPrivateArea = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // 0x5 is a new view model (0x1) or a full rebind (0x4). Example: after a
                // title-only change the flags are 0x2, and 0x2 & 0x5 = 0, so these nine getters
                // are skipped.
                if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                    // read viewModel.bathroomsVisibility
                    viewModelBathroomsVisibility = viewModel.getBathroomsVisibility();
                    // read viewModel.salePrice
                    viewModelSalePrice = viewModel.getSalePrice();
                    // read viewModel.bathrooms
                    viewModelBathrooms = viewModel.getBathrooms();
                    // read viewModel.garagesVisibility
                    viewModelGaragesVisibility = viewModel.getGaragesVisibility();
                    // read viewModel.rooms
                    viewModelRooms = viewModel.getRooms();
                    // read viewModel.roomsVisibility
                    viewModelRoomsVisibility = viewModel.getRoomsVisibility();
                    // read viewModel.garages
                    viewModelGarages = viewModel.getGarages();
                    // read viewModel.privateAreaVisibility
                    viewModelPrivateAreaVisibility = viewModel.getPrivateAreaVisibility();
                    // read viewModel.privateArea
                    viewModelPrivateArea = viewModel.getPrivateArea();
                }
                // The title is read on any dirty bit, since 0x7 also covers its own 0x2.
                if (viewModel != null) {
                    // read viewModel.developmentUnitTitle
                    viewModelDevelopmentUnitTitle = viewModel.getDevelopmentUnitTitle();
                }
        }
        // Same mask as the reads, so each view is written only with values just read; salePrice
        // gets text but no visibility.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.privateArea, viewModelPrivateArea);
            this.privateArea.setVisibility(viewModelPrivateAreaVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bathrooms, viewModelBathrooms);
            this.bathrooms.setVisibility(viewModelBathroomsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.garages, viewModelGarages);
            this.garages.setVisibility(viewModelGaragesVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.salePrice, viewModelSalePrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rooms, viewModelRooms);
            this.rooms.setVisibility(viewModelRoomsVisibility);
        }
        // With flags 0x2 only this block runs, and it rewrites the title alone.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelDevelopmentUnitTitle);
        }
    }
}
