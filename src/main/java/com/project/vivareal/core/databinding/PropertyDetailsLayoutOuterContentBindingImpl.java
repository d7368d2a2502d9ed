/*
 * Binds the outer property details layout to a PropertyDetailsViewModel. The constructors gather
 * 10 views and schedule a first bind. setViewModel and whole-object change notices set bit 0x1,
 * and invalidateAll sets 0x2. executeBindings clears those bits and writes the schedule button's
 * text, content description and visibility, plus the visibility of four other views.
 */
package com.project.vivareal.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.project.vivareal.core.BR;
import com.project.vivareal.core.R;

public class PropertyDetailsLayoutOuterContentBindingImpl extends PropertyDetailsLayoutOuterContentBinding {

    /**
     * Null because this layout has no included layouts to pass to mapBindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Places chatView at index 6, the scrim layout at 7, the status bar background at 8 and the
     * action bar background at 9. The constructor casts those indices to the matching parameter
     * types.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chatView, 6);
        sViewsWithIds.put(R.id.actionbar_scrim_layout, 7);
        sViewsWithIds.put(R.id.prop_details_statusbar_background, 8);
        sViewsWithIds.put(R.id.prop_details_actionbar_background, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Walks the root into a 10-slot array, indices 0 to 9, which covers the largest index in
     * sViewsWithIds.
     */
    public PropertyDetailsLayoutOuterContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public PropertyDetailsLayoutOuterContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives one observable slot, id 0, for the view model. A view whose type no longer
        // matches its cast fails with ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageButton) bindings[3]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[1]
            );
        // Clears tags only on the views this binding writes to. The four views mapped by id are
        // not cleared.
        this.buttonSchedule.setTag(null);
        this.layoutTop.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shareButton.setTag(null);
        this.bottomLayout.setTag(null);
        this.actionbarScrim.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned. Bit 0x2 guarantees one full bind even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; a dropped 0x1 bit is harmless, because mask 0x3 accepts
                // either bit.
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

    /**
     * Handles BR.viewModel only; any other id returns false, and a value of the wrong type throws
     * in the cast.
     */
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

    @Override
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.project.vivareal.core.ui.viewModels.PropertyDetailsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks the binding dirty; notices for a single property return false and cause
     * no rebind.
     */
    public final boolean onChangeViewModel(com.project.vivareal.core.ui.viewModels.PropertyDetailsViewModel ViewModel, int fieldId) {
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
        // Takes and clears the flags in one locked step, so changes during the bind are kept for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSimplifiedInterfaceViewGONEViewVISIBLE = 0;
        java.lang.String viewModelBtnContactText = null;
        int viewModelBottonButtonVisibility = 0;
        boolean viewModelShouldShowExternalAppLeadButton = false;
        int viewModelShouldShowExternalAppLeadButtonViewVISIBLEViewGONE = 0;
        int viewModelChatVisibility = 0;
        boolean viewModelSimplifiedInterface = false;
        // When this is null every getter is skipped. buttonSchedule, layoutTop and bottomLayout
        // then get visibility 0 (VISIBLE), the button text and description become null,
        // shareButton is GONE and actionbarScrim is VISIBLE.
        com.project.vivareal.core.ui.viewModels.PropertyDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelBtnContactContentDescription = null;
        int viewModelLeadFormVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    viewModelBtnContactText = viewModel.getBtnContactText();
                    viewModelBottonButtonVisibility = viewModel.getBottonButtonVisibility();
                    viewModelShouldShowExternalAppLeadButton = viewModel.shouldShowExternalAppLeadButton();
                    viewModelChatVisibility = viewModel.getChatVisibility();
                    viewModelLeadFormVisibility = viewModel.getLeadFormVisibility();
                    viewModelSimplifiedInterface = viewModel.isSimplifiedInterface();
                    viewModelBtnContactContentDescription = viewModel.getBtnContactContentDescription();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelShouldShowExternalAppLeadButton) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelSimplifiedInterface) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read viewModel.shouldShowExternalAppLeadButton ? View.VISIBLE : View.GONE
                viewModelShouldShowExternalAppLeadButtonViewVISIBLEViewGONE = (viewModelShouldShowExternalAppLeadButton) ? (View.VISIBLE) : (View.GONE);
                // read viewModel.simplifiedInterface ? View.GONE : View.VISIBLE
                viewModelSimplifiedInterfaceViewGONEViewVISIBLE = (viewModelSimplifiedInterface) ? (View.GONE) : (View.VISIBLE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // setContentDescription exists only from SDK level 4, so the call is guarded by the
            // SDK level the app was built for.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.buttonSchedule.setContentDescription(viewModelBtnContactContentDescription);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonSchedule, viewModelBtnContactText);
            this.buttonSchedule.setVisibility(viewModelLeadFormVisibility);
            this.layoutTop.setVisibility(viewModelChatVisibility);
            // shareButton is shown only while the view model asks for the external-app lead
            // button.
            this.shareButton.setVisibility(viewModelShouldShowExternalAppLeadButtonViewVISIBLEViewGONE);
            // The bottom bar's visibility comes straight from the view model's getter; no mapping
            // is applied to it here.
            this.bottomLayout.setVisibility(viewModelBottonButtonVisibility);
            // The scrim is hidden while the simplified interface is on and shown otherwise.
            this.actionbarScrim.setVisibility(viewModelSimplifiedInterfaceViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
