/*
 * Binds a CardNearbyExpansionModel to the nearby-expansion card. It finds the card's views once
 * and watches the model. On each rebind it copies the model's two visibility values and mix-count
 * text into the views and points the new-search button at the model. State flows through
 * mDirtyFlags: setModel, invalidateAll and model callbacks set bits under a lock, and
 * requestRebind schedules executeBindings. executeBindings takes and clears the bits before
 * writing to the views. The constructor must call invalidateAll so the first pass binds
 * everything.
 */
package com.project.vivareal.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.project.vivareal.core.BR;
import com.project.vivareal.core.R;
import com.project.vivareal.core.ui.viewModels.CardNearbyExpansionModel;

 public class AdapterNearbyExpansionBindingImpl extends  AdapterNearbyExpansionBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of views with no binding expression to slots 5 through 9 of the bindings
        // array. Slots 0 to 4 hold the root and the four bound views, which are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_empty_search, 5);
        sViewsWithIds.put(R.id.txt_empty_search, 6);
        sViewsWithIds.put(R.id.icon_home, 7);
        sViewsWithIds.put(R.id.line_left, 8);
        sViewsWithIds.put(R.id.line_right, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
        // holder for onClick listeners
    @Nullable
    public OnClickListenerImpl onClickListener;

    public  AdapterNearbyExpansionBindingImpl(@Nullable androidx.databinding.DataBindingComponent  bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and fills a 10-slot array, one slot for
        // each view the constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public  AdapterNearbyExpansionBindingImpl(androidx.databinding.DataBindingComponent  bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the model and is registered in
        // setModel. Each cast must match the slot mapBindings filled, for example bindings[2] is
        // the new-search button and bindings[7] the home icon.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags mapBindings relied on, now that these views are held in fields.
        this.newSearchButton.setTag(null);
        this.emptySearchGroup.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nearbyEmptyText.setTag(null);
        this.mixCountText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes every bound view, with
        // default values if no model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending model bit. That does no harm,
                // because 0x2 alone passes the 0x3 mask in executeBindings (0x2 & 0x3 = 2).
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether the model bit or the invalidate-all bit, means a pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.model == variableId) {
            setModel((CardNearbyExpansionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable CardNearbyExpansionModel Model) {
        // Moves the slot-0 observation to the new model, so notifications from a replaced model
        // stop reaching onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Sets bit 0x1 under the same lock executeBindings uses to read and clear the flags,
            // so a change made during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of running it here, so several setter calls in a row
        // lead to a single pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onModelChanged((CardNearbyExpansionModel) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChanged(CardNearbyExpansionModel Model, int fieldId) {
        // Only a whole-object change (BR._all) marks the model dirty and returns true so a rebind
        // follows. A change to one named property returns false and leaves the views as they are.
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
            // Takes a snapshot and clears it in one locked step, so bits set after this point
            // belong to the next pass and are neither lost nor applied twice.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the model is null. Both visibilities are 0,
        // which is View.VISIBLE, and the text and listener are null.
        int modelShowEmptySearch = 0;
        int modelShowNearbyEmptyText = 0;
        java.lang.String modelGetMixCount = null;
        com.project.vivareal.core.databinding.AdapterNearbyExpansionBindingImpl.OnClickListenerImpl androidViewViewOnClickListenerModelOnNewSearchAndroidViewViewOnClickListener = null;
        com.project.vivareal.core.ui.viewModels.CardNearbyExpansionModel model = mModel;

        // 0x3 covers both the model bit and the invalidate-all bit. For example, after setModel
        // the flags are 0x1, and 0x1 & 0x3 = 1, so the model is read.
        if ((dirtyFlags & 0x3L) != 0) {


                if (model != null) {
                    // read model.showEmptySearch
                    modelShowEmptySearch = model.getShowEmptySearch();
                    // read model.showNearbyEmptyText
                    modelShowNearbyEmptyText = model.getShowNearbyEmptyText();
                    // read model.getMixCount(getRoot().getContext())
                    modelGetMixCount = model.getMixCount(getRoot().getContext());
                }
                // A single listener object is created on first use and reused on later passes; its
                // setModel only retargets it at the current model.
                if (model != null) {
                    // read (model)::onNewSearch
                    androidViewViewOnClickListenerModelOnNewSearchAndroidViewViewOnClickListener = (((onClickListener == null) ? (onClickListener = new com.project.vivareal.core.databinding.AdapterNearbyExpansionBindingImpl.OnClickListenerImpl()) : onClickListener).setModel(model));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model the listener local stays null, so the button loses its click
            // listener instead of keeping one tied to an old model.
            this.newSearchButton.setOnClickListener(androidViewViewOnClickListenerModelOnNewSearchAndroidViewViewOnClickListener);
            // The model's int values go straight to setVisibility, so its getters must return View
            // visibility constants.
            this.emptySearchGroup.setVisibility(modelShowEmptySearch);
            this.nearbyEmptyText.setVisibility(modelShowNearbyEmptyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mixCountText, modelGetMixCount);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public CardNearbyExpansionModel value;
        /**
         * Returns null for a null model, so the caller installs no listener rather than one whose
         * onClick would dereference null.
         */
        public OnClickListenerImpl setModel(CardNearbyExpansionModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because this listener is only installed after setModel
            // received a model.
            this.value.onNewSearch(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
