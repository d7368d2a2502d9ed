/*
 * Binds the fullscreen unit item, whose only data-driven part is an included footer binding; the
 * zoomable image and progress bar are exposed as views but receive no values here. A new view
 * model or a full invalidation sets a dirty bit. executeBindings then passes the view model down
 * to the footer and flushes the footer's own pending work. Invalidation, pending checks and the
 * lifecycle owner are all forwarded to the footer, so the two behave as one unit.
 */
package com.project.vivareal.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.project.vivareal.core.BR;

public class DevelopmentUnitItemFullscreenLibBindingImpl extends DevelopmentUnitItemFullscreenLibBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots. The footer layout is included inside slot 1 (the progress layout),
        // and its binding occupies slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"development_unit_footer_lib"},
            new int[] {2},
            new int[] {com.project.vivareal.core.R.layout.development_unit_footer_lib});
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views are located by id rather than by tag, into slots 3 and 4, which the
        // constructor hands to the base class.
        sViewsWithIds.put(com.project.vivareal.core.R.id.item_progress, 3);
        sViewsWithIds.put(com.project.vivareal.core.R.id.development_unit_image, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout root;
    @NonNull
    public final android.widget.LinearLayout progressLayout;
    @NonNull
    public final com.project.vivareal.core.databinding.DevelopmentUnitFooterLibBinding footer;
    // 0x1: view model changed, 0x2: full rebind
    public long mDirtyFlags = -1L;
    public DevelopmentUnitItemFullscreenLibBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DevelopmentUnitItemFullscreenLibBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (it.sephiroth.android.library.imagezoom.ImageViewTouch) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            );
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.progressLayout = (android.widget.LinearLayout) bindings[1];
        this.progressLayout.setTag(null);
        // Slot 2 holds the footer's binding object, not a view; setContainedBinding makes it a
        // child of this binding.
        this.footer = (com.project.vivareal.core.databinding.DevelopmentUnitFooterLibBinding) bindings[2];
        setContainedBinding(this.footer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 (full rebind) and also invalidates the footer, so both layouts
                // rebind fully.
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
        // Work still waiting in the footer counts as pending here too, even when this binding's
        // flags are clear.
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
        // Only whole-object changes are observed here. Individual properties are left to the
        // footer, which registers the same view model itself when it is handed over.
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
        // Forwarded so the footer observes with the same lifecycle as this binding.
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.project.vivareal.core.common.pdp.DevelopmentUnitTypeResourceAdapterViewModel viewModel = mViewModel;

        // 0x3 matches either bit. Handing over the same object again still makes the footer mark
        // itself dirty and rebind.
        if ((dirtyFlags & 0x3L) != 0) {

            footer.setViewModel(viewModel);
        }
        // Runs on every pass, so a title change recorded only in the footer is still applied when
        // this binding had nothing dirty.
        executeBindingsOn(footer);
    }
}
