/*
 * Binds the list unit item: an image loaded from the view model's URL, and an included footer that
 * shows the unit's text. A new view model or a full invalidation marks the binding dirty.
 * executeBindings then reads the image URL and fullscreen flag, passes them to the view model
 * class's static loadImage, and hands the view model to the footer before flushing it.
 * Invalidation, pending checks and the lifecycle owner are forwarded to the footer.
 */
package com.project.vivareal.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.project.vivareal.core.BR;

public class DevelopmentUnitItemLibBindingImpl extends DevelopmentUnitItemLibBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots. The footer layout is included inside slot 2 (the content layout), its
        // binding takes slot 3, and no view is looked up by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(2, 
            new String[] {"development_unit_footer_lib"},
            new int[] {3},
            new int[] {com.project.vivareal.core.R.layout.development_unit_footer_lib});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout root;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final com.project.vivareal.core.databinding.DevelopmentUnitFooterLibBinding footer;
    // 0x1: view model changed, 0x2: full rebind
    public long mDirtyFlags = -1L;
    public DevelopmentUnitItemLibBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DevelopmentUnitItemLibBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the image view, handed to the base class.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        this.image.setTag(null);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        // Slot 3 holds the footer's binding object; setContainedBinding makes it a child of this
        // binding.
        this.footer = (com.project.vivareal.core.databinding.DevelopmentUnitFooterLibBinding) bindings[3];
        setContainedBinding(this.footer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind bit by assignment, and the footer is invalidated along with
                // it.
                mDirtyFlags = 0x2L;
        }
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the footer alone still makes this return true.
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.project.vivareal.core.common.pdp.DevelopmentUnitTypeResourceAdapterViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.project.vivareal.core.common.pdp.DevelopmentUnitTypeResourceAdapterViewModel ViewModel) {
        // Registered in slot 0 so that whole-object change notices come back through
        // onFieldChange.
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
        // Only BR._all is observed here; property-level changes such as the title are tracked by
        // the footer's own registration.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model, loadImage still runs, with a null URL and false.
        java.lang.String viewModelImageUrl = null;
        com.project.vivareal.core.common.pdp.DevelopmentUnitTypeResourceAdapterViewModel viewModel = mViewModel;
        boolean viewModelIsFullScreen = false;

        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                    // read viewModel.fullScreen
                    viewModelIsFullScreen = viewModel.isFullScreen();
                }
        }
        // Same 0x3 mask as the reads, so the image is loaded and the footer updated only when the
        // view model was replaced or everything was invalidated. A property change on the view
        // model does not reload the image.
        if ((dirtyFlags & 0x3L) != 0) {

            com.project.vivareal.core.common.pdp.DevelopmentUnitTypeResourceAdapterViewModel.loadImage(this.image, viewModelImageUrl, viewModelIsFullScreen);
            footer.setViewModel(viewModel);
        }
        // Runs unconditionally, so the footer's own dirty bits, such as a title change, are
        // applied on every pass.
        executeBindingsOn(footer);
    }
}
