/*
 * Binds a SearchItemModel to a search-result row: title and subtitle texts, a delete icon whose
 * visibility and click come from the model, and a click on the whole row. Two listener holders are
 * kept. One routes taps on the delete icon to the model's delete, and the other routes taps on the
 * root layout to its onClick. Setters and model notifications set bits in mDirtyFlags under a lock
 * and request a rebind. executeBindings takes and clears the bits before writing every bound view.
 */
package com.project.vivareal.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.project.vivareal.core.BR;
import com.project.vivareal.core.R;
import com.project.vivareal.pojos.SearchItemModel;

 public class AdapterSearchResultItemBindingImpl extends  AdapterSearchResultItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the image is found by id, into slot 4. Slots 0 to 3 are the root, title, subtitle
        // and delete icon, all found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_view, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
        // holder for onClick listeners
    @Nullable
    public OnClickListenerImpl onDeleteClickListener;
    @Nullable
    public OnClickListenerImpl1 onItemClickListener;

    public  AdapterSearchResultItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent  bindingComponent, @NonNull View root) {
        // Uses five slots, 0 through 4, one for each view the constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public  AdapterSearchResultItemBindingImpl(androidx.databinding.DataBindingComponent  bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, used for the model. The image view is passed on but
        // never written in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags mapBindings used on the bound views; the image view, mapped by id, is
        // left alone.
        this.deleteButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Forces the first pass so every bound view gets a value, defaults included, before a
        // model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 check, so every view write in executeBindings runs.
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
            setModel((SearchItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable SearchItemModel Model) {
        // Re-registers slot 0 on the new model, so only its notifications reach onFieldChange.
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
                return onModelChanged((SearchItemModel) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChanged(SearchItemModel Model, int fieldId) {
        // Reacts only to whole-object notifications. A change to a single property id returns
        // false and does not cause a rebind.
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
            // Reads and clears the flags in one locked step, so bits set mid-pass trigger another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelGetTitle = null;
        com.project.vivareal.core.databinding.AdapterSearchResultItemBindingImpl.OnClickListenerImpl androidViewViewOnClickListenerModelDeleteAndroidViewViewOnClickListener = null;
        java.lang.String modelGetSubtitle = null;
        com.project.vivareal.pojos.SearchItemModel model = mModel;
        // The default of 0 is View.VISIBLE, so with a null model the delete icon is shown but has
        // no click listener.
        int modelIsShowBtnDelete = 0;
        com.project.vivareal.core.databinding.AdapterSearchResultItemBindingImpl.OnClickListenerImpl1 androidViewViewOnClickListenerModelOnClickAndroidViewViewOnClickListener = null;

        // For example, after setModel the flags are 0x1, and 0x1 & 0x3 = 1, so every model value
        // and both listeners are read.
        if ((dirtyFlags & 0x3L) != 0) {


                if (model != null) {
                    // read model.getTitle()
                    modelGetTitle = model.getTitle();
                    // read model.getSubtitle()
                    modelGetSubtitle = model.getSubtitle();
                }
                // isShowBtnDelete returns an int passed straight to setVisibility, so it must be a
                // View visibility constant.
                if (model != null) {
                    // read model.isShowBtnDelete()
                    modelIsShowBtnDelete = model.isShowBtnDelete();
                }
                // Each listener holder is created once and then retargeted, so later passes
                // allocate no new listener.
                if (model != null) {
                    // read (model)::delete
                    androidViewViewOnClickListenerModelDeleteAndroidViewViewOnClickListener = (((onDeleteClickListener == null) ? (onDeleteClickListener = new com.project.vivareal.core.databinding.AdapterSearchResultItemBindingImpl.OnClickListenerImpl()) : onDeleteClickListener).setModel(model));
                }
                if (model != null) {
                    // read (model)::onClick
                    androidViewViewOnClickListenerModelOnClickAndroidViewViewOnClickListener = (((onItemClickListener == null) ? (onItemClickListener = new com.project.vivareal.core.databinding.AdapterSearchResultItemBindingImpl.OnClickListenerImpl1()) : onItemClickListener).setModel(model));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.deleteButton.setOnClickListener(androidViewViewOnClickListenerModelDeleteAndroidViewViewOnClickListener);
            this.deleteButton.setVisibility(modelIsShowBtnDelete);
            // The row click sits on the root layout. With a null model both this listener and the
            // delete listener are cleared.
            this.rootLayout.setOnClickListener(androidViewViewOnClickListenerModelOnClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, modelGetSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelGetTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public SearchItemModel value;
        public OnClickListenerImpl setModel(SearchItemModel value) {
            this.value = value;
            // Returns null for a null model, so no delete listener is installed that would call
            // delete on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.delete(arg0); 
        }
    }
    /**
     * A separate holder class lets the row click call onClick while the delete holder calls delete
     * on the same model.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public SearchItemModel value;
        public OnClickListenerImpl1 setModel(SearchItemModel value) {
            this.value = value;
            // Null in gives null out, so a missing model leaves the root layout without a click
            // listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because this holder is attached only after setModel received
            // a model.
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
