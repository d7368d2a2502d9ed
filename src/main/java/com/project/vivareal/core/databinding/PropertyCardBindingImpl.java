/*
 * Fills a property card from a PropertyCardViewModel, writing text, visibility, click listeners,
 * colors and the tier label into the views it captured from a 29-slot view array. setViewModel,
 * invalidateAll and whole-object change notifications from the view model set bits in mDirtyFlags
 * and ask for a rebind. executeBindings later takes and clears those bits under the same lock and
 * refreshes every bound view together, not only the changed ones. The view model is observed
 * through local slot 0, and onFieldChange routes that slot to onChangeViewModel. The constructor
 * ends with invalidateAll, so the first pass binds even before any view model is set.
 */
package com.project.vivareal.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.project.vivareal.core.BR;
import com.project.vivareal.core.R;

/**
 * Concrete binding for the card: the superclass holds most view fields and mViewModel, while this
 * class adds the root ConstraintLayout, the promotion discount view and all of the binding logic.
 */
public class PropertyCardBindingImpl extends PropertyCardBinding {

    
    /**
     * Null because the card layout includes no other binding layouts, so mapBindings has no nested
     * bindings to create.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id are placed after the bound views, in slots 25 to 28; each of the 25
        // views in slots 0 to 24 has its tag cleared in the constructor and is written in
        // executeBindings, while slots 25 to 28 are only handed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.property_main_photo, 25);
        sViewsWithIds.put(R.id.cl_bottom_info, 26);
        sViewsWithIds.put(R.id.cv_lead_buttons, 27);
        sViewsWithIds.put(R.id.barrier, 28);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView promotionDiscountView;

    public PropertyCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into a 29-slot array, indexes 0 to 28, and hands it to the
        // constructor below; the count must exceed the highest index, 28, used by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    public PropertyCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, the single slot 0 that setViewModel
        // registers the view model in; the casts bind array slots to superclass fields by
        // position, so reordering either side puts views in the wrong fields or fails a cast.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.project.vivareal.core.ui.views.LikeButtonView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.compose.ui.platform.ComposeView) bindings[27]
            , (android.widget.ImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.brimeria.zap.views.imagegallery.carousel.ImageCarouselView) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            );
        // Clears the tag each captured view carried for mapBindings; after this the tags are free,
        // and distanceView's tag is reused in executeBindings for the transit location.
        this.deleteButton.setTag(null);
        this.saveButton.setTag(null);
        this.accountLogoView.setTag(null);
        this.zapWayPlusStampView.setTag(null);
        this.campaignsView.setTag(null);
        this.promotionView.setTag(null);
        // Slots 0 and 11 are the only captured slots not handed to the superclass; this class
        // keeps them as mboundView0, whose background gets the tier card color, and
        // promotionDiscountView.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.promotionDiscountView = (android.widget.TextView) bindings[11];
        this.promotionDiscountView.setTag(null);
        this.cardTitleView.setTag(null);
        this.deletedTextView.setTag(null);
        this.developmentTagView.setTag(null);
        this.areaView.setTag(null);
        this.bathroomsView.setTag(null);
        this.roomsView.setTag(null);
        this.condoPriceView.setTag(null);
        this.garagesView.setTag(null);
        this.badgeView.setTag(null);
        this.iptuPriceView.setTag(null);
        this.addressView.setTag(null);
        this.distanceView.setTag(null);
        this.priceFromLabelView.setTag(null);
        this.priceView.setTag(null);
        this.promotionSoldOutView.setTag(null);
        this.contactDateView.setTag(null);
        this.tierLabelView.setTag(null);
        // setRootTag ties the root view to this binding; invalidateAll then sets the full-rebind
        // bit and schedules the first pass, so a card with no view model yet is still bound once
        // with default values.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x2 instead of OR-ing, dropping bit 0; that loses nothing because
        // executeBindings treats bits 0 and 1 alike with the mask 0x3. The lock is the same one
        // setViewModel and onChangeViewModel use on this field.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, that is, from a setViewModel or invalidateAll until the
        // executeBindings call that clears the flags; this card has no included bindings to ask as
        // well.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted, and the object is cast, so anything other than a
     * PropertyCardViewModel throws ClassCastException; any other id returns false and changes
     * nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.project.vivareal.core.ui.viewModels.PropertyCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.project.vivareal.core.ui.viewModels.PropertyCardViewModel ViewModel) {
        // Order matters: updateRegistration moves the change listener of slot 0 from the old model
        // to the new one, and a null argument only unregisters. The field is stored, bit 0 is set
        // under the lock, observers of this binding are told the variable changed, and only then
        // is a pass requested, so that pass reads the new model.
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
        // Slot 0 is the only observed slot, so a notification for any other local field id returns
        // false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.project.vivareal.core.ui.viewModels.PropertyCardViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(com.project.vivareal.core.ui.viewModels.PropertyCardViewModel ViewModel, int fieldId) {
        // Only a whole-object notification with fieldId BR._all marks the card dirty and returns
        // true; a notification for a single property id returns false, so a view model that
        // reports changes only per property will not refresh the card this way.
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
        // Reads and clears the flags in one locked step, so a change that arrives while the views
        // are being written sets a bit again and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what gets written when no view model is set: null text, tag and
        // listeners, false for the save button's checked state and 0 for every int, which as a
        // visibility is View.VISIBLE and as a color is fully transparent.
        java.lang.String viewModelAccountLogoUrl = null;
        android.graphics.drawable.Drawable viewModelTierIconDrawable = null;
        int viewModelDeleteButtonVisibility = 0;
        int viewModelIptuPriceVisibility = 0;
        int viewModelSavePropertyButtonVisibility = 0;
        java.lang.String viewModelPromotionDiscount = null;
        android.text.Spannable viewModelCondoPriceText = null;
        int viewModelDevelopmentTagVisibility = 0;
        android.text.Spannable viewModelGaragesText = null;
        int viewModelCondoPriceVisibility = 0;
        java.lang.String viewModelContactDateText = null;
        java.lang.String viewModelTierText = null;
        int viewModelCardTitleVisibility = 0;
        java.lang.String viewModelCardTitleText = null;
        int viewModelAddressVisibility = 0;
        boolean viewModelIsSavePropertyChecked = false;
        int viewModelGaragesVisibility = 0;
        int viewModelContactDateVisibility = 0;
        int viewModelPriceVisibility = 0;
        int viewModelTierLabelVisibility = 0;
        android.text.Spannable viewModelBathroomsText = null;
        int viewModelBadgeDistanceBetweenPublicTransportVisibility = 0;
        int viewModelDeletedTextVisibility = 0;
        java.lang.String viewModelPriceText = null;
        int viewModelAccountLogoVisibility = 0;
        java.util.List<com.project.vivareal.pojos.Campaign> viewModelCampaigns = null;
        android.text.Spannable viewModelRoomsText = null;
        int viewModelAreaVisibility = 0;
        android.text.Spannable viewModelIptuPriceText = null;
        android.text.Spannable viewModelAreaText = null;
        int viewModelTierTextColorDrawable = 0;
        java.lang.String viewModelAddressText = null;
        java.lang.String viewModelDevelopmentTagText = null;
        int viewModelBathroomsVisibility = 0;
        int viewModelDistanceBetweenPublicTransportVisibility = 0;
        int viewModelPromotionVisibility = 0;
        int viewModelRoomsVisibility = 0;
        int viewModelTierLabelBackgroundColorDrawable = 0;
        int viewModelTierCardBackgroundColorDrawable = 0;
        android.view.View.OnClickListener viewModelSaveButtonOnClickListener = null;
        int viewModelPromotionSoldOutVisibility = 0;
        int viewModelPromotionDiscountVisibility = 0;
        int viewModelPriceFromLabelVisibility = 0;
        java.lang.String viewModelDistanceBetweenPublicTransportLocation = null;
        java.lang.String viewModelDistanceBetweenPublicTransport = null;
        int viewModelZapWayPlusStampVisibility = 0;
        android.view.View.OnClickListener viewModelDeleteButtonOnClickListener = null;
        // Read once so every getter below is called on the same object even if setViewModel
        // replaces mViewModel while this pass runs.
        com.project.vivareal.core.ui.viewModels.PropertyCardViewModel viewModel = mViewModel;

        // Mask 0x3 covers both dirty bits, so a view model change and a full invalidation lead to
        // the same work: every getter is called once.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the whole read block is skipped and the defaults above
                // reach the views.
                if (viewModel != null) {
                    // read viewModel.accountLogoUrl
                    viewModelAccountLogoUrl = viewModel.getAccountLogoUrl();
                    // read viewModel.tierIconDrawable
                    viewModelTierIconDrawable = viewModel.getTierIconDrawable();
                    // read viewModel.deleteButtonVisibility
                    viewModelDeleteButtonVisibility = viewModel.getDeleteButtonVisibility();
                    // read viewModel.iptuPriceVisibility
                    viewModelIptuPriceVisibility = viewModel.getIptuPriceVisibility();
                    // read viewModel.savePropertyButtonVisibility
                    viewModelSavePropertyButtonVisibility = viewModel.getSavePropertyButtonVisibility();
                    // read viewModel.promotionDiscount
                    viewModelPromotionDiscount = viewModel.getPromotionDiscount();
                    // read viewModel.condoPriceText
                    viewModelCondoPriceText = viewModel.getCondoPriceText();
                    // read viewModel.developmentTagVisibility
                    viewModelDevelopmentTagVisibility = viewModel.getDevelopmentTagVisibility();
                    // read viewModel.garagesText
                    viewModelGaragesText = viewModel.getGaragesText();
                    // read viewModel.condoPriceVisibility
                    viewModelCondoPriceVisibility = viewModel.getCondoPriceVisibility();
                    // read viewModel.contactDateText
                    viewModelContactDateText = viewModel.getContactDateText();
                    // read viewModel.tierText
                    viewModelTierText = viewModel.getTierText();
                    // read viewModel.cardTitleVisibility
                    viewModelCardTitleVisibility = viewModel.getCardTitleVisibility();
                    // read viewModel.cardTitleText
                    viewModelCardTitleText = viewModel.getCardTitleText();
                    // read viewModel.addressVisibility
                    viewModelAddressVisibility = viewModel.getAddressVisibility();
                    // read viewModel.isSavePropertyChecked()
                    viewModelIsSavePropertyChecked = viewModel.isSavePropertyChecked();
                    // read viewModel.garagesVisibility
                    viewModelGaragesVisibility = viewModel.getGaragesVisibility();
                    // read viewModel.contactDateVisibility
                    viewModelContactDateVisibility = viewModel.getContactDateVisibility();
                    // read viewModel.priceVisibility
                    viewModelPriceVisibility = viewModel.getPriceVisibility();
                    // read viewModel.tierLabelVisibility
                    viewModelTierLabelVisibility = viewModel.getTierLabelVisibility();
                    // read viewModel.bathroomsText
                    viewModelBathroomsText = viewModel.getBathroomsText();
                    // read viewModel.badgeDistanceBetweenPublicTransportVisibility
                    viewModelBadgeDistanceBetweenPublicTransportVisibility = viewModel.getBadgeDistanceBetweenPublicTransportVisibility();
                    // read viewModel.deletedTextVisibility
                    viewModelDeletedTextVisibility = viewModel.getDeletedTextVisibility();
                    // read viewModel.priceText
                    viewModelPriceText = viewModel.getPriceText();
                    // read viewModel.accountLogoVisibility
                    viewModelAccountLogoVisibility = viewModel.getAccountLogoVisibility();
                    // read viewModel.campaigns
                    viewModelCampaigns = viewModel.getCampaigns();
                    // read viewModel.roomsText
                    viewModelRoomsText = viewModel.getRoomsText();
                    // read viewModel.areaVisibility
                    viewModelAreaVisibility = viewModel.getAreaVisibility();
                    // read viewModel.iptuPriceText
                    viewModelIptuPriceText = viewModel.getIptuPriceText();
                    // read viewModel.areaText
                    viewModelAreaText = viewModel.getAreaText();
                    // read viewModel.tierTextColorDrawable
                    viewModelTierTextColorDrawable = viewModel.getTierTextColorDrawable();
                    // read viewModel.addressText
                    viewModelAddressText = viewModel.getAddressText();
                    // read viewModel.developmentTagText
                    viewModelDevelopmentTagText = viewModel.getDevelopmentTagText();
                    // read viewModel.bathroomsVisibility
                    viewModelBathroomsVisibility = viewModel.getBathroomsVisibility();
                    // read viewModel.distanceBetweenPublicTransportVisibility
                    viewModelDistanceBetweenPublicTransportVisibility = viewModel.getDistanceBetweenPublicTransportVisibility();
                    // read viewModel.promotionVisibility
                    viewModelPromotionVisibility = viewModel.getPromotionVisibility();
                    // read viewModel.roomsVisibility
                    viewModelRoomsVisibility = viewModel.getRoomsVisibility();
                    // read viewModel.tierLabelBackgroundColorDrawable
                    viewModelTierLabelBackgroundColorDrawable = viewModel.getTierLabelBackgroundColorDrawable();
                    // read viewModel.tierCardBackgroundColorDrawable
                    viewModelTierCardBackgroundColorDrawable = viewModel.getTierCardBackgroundColorDrawable();
                    // read viewModel.saveButtonOnClickListener
                    viewModelSaveButtonOnClickListener = viewModel.getSaveButtonOnClickListener();
                    // read viewModel.promotionSoldOutVisibility
                    viewModelPromotionSoldOutVisibility = viewModel.getPromotionSoldOutVisibility();
                    // read viewModel.promotionDiscountVisibility
                    viewModelPromotionDiscountVisibility = viewModel.getPromotionDiscountVisibility();
                    // read viewModel.priceFromLabelVisibility
                    viewModelPriceFromLabelVisibility = viewModel.getPriceFromLabelVisibility();
                    // read viewModel.distanceBetweenPublicTransportLocation
                    viewModelDistanceBetweenPublicTransportLocation = viewModel.getDistanceBetweenPublicTransportLocation();
                    // read viewModel.distanceBetweenPublicTransport
                    viewModelDistanceBetweenPublicTransport = viewModel.getDistanceBetweenPublicTransport();
                    // read viewModel.zapWayPlusStampVisibility
                    viewModelZapWayPlusStampVisibility = viewModel.getZapWayPlusStampVisibility();
                    // read viewModel.deleteButtonOnClickListener
                    viewModelDeleteButtonOnClickListener = viewModel.getDeleteButtonOnClickListener();
                }
        }
        // Writes use the same mask as the reads, so every bound view is updated on every pass; for
        // example after setViewModel only bit 0 is set, 0x1 & 0x3 = 0x1 is non-zero, and all 25
        // bound views are written.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener from the view model removes any click handler from the delete
            // button.
            this.deleteButton.setOnClickListener(viewModelDeleteButtonOnClickListener);
            this.deleteButton.setVisibility(viewModelDeleteButtonVisibility);
            // Checked state is rewritten on every pass from isSavePropertyChecked, and becomes
            // false when no view model is set.
            this.saveButton.setChecked(viewModelIsSavePropertyChecked);
            this.saveButton.setOnClickListener(viewModelSaveButtonOnClickListener);
            this.saveButton.setVisibility(viewModelSavePropertyButtonVisibility);
            this.accountLogoView.setVisibility(viewModelAccountLogoVisibility);
            // Logo loading goes through a static helper on PropertyCardViewModel and runs on every
            // pass, with a null URL when no view model is set.
            com.project.vivareal.core.ui.viewModels.PropertyCardViewModel.loadDevelopmentLogoUri(this.accountLogoView, viewModelAccountLogoUrl);
            this.zapWayPlusStampView.setVisibility(viewModelZapWayPlusStampVisibility);
            // The campaign list is handed to another static helper on PropertyCardViewModel, with
            // null when no view model is set.
            com.project.vivareal.core.ui.viewModels.PropertyCardViewModel.loadCampaigns(this.campaignsView, viewModelCampaigns);
            this.promotionView.setVisibility(viewModelPromotionVisibility);
            // The tier card color is an int that Converters wraps into a ColorDrawable for the
            // root's background; with no view model it is color 0, transparent.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelTierCardBackgroundColorDrawable));
            // TextViewBindingAdapter.setText skips the write when the new contents match the
            // current text and treats null as equal to empty text, so passes that repeat the same
            // strings do not reset the views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promotionDiscountView, viewModelPromotionDiscount);
            this.promotionDiscountView.setVisibility(viewModelPromotionDiscountVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardTitleView, viewModelCardTitleText);
            this.cardTitleView.setVisibility(viewModelCardTitleVisibility);
            this.deletedTextView.setVisibility(viewModelDeletedTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.developmentTagView, viewModelDevelopmentTagText);
            this.developmentTagView.setVisibility(viewModelDevelopmentTagVisibility);
            // Area, bathrooms, rooms, condo, garages and IPTU texts arrive as Spannable, so their
            // styling spans are kept; for spanned text setText compares with equals before
            // writing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.areaView, viewModelAreaText);
            this.areaView.setVisibility(viewModelAreaVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bathroomsView, viewModelBathroomsText);
            this.bathroomsView.setVisibility(viewModelBathroomsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomsView, viewModelRoomsText);
            this.roomsView.setVisibility(viewModelRoomsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.condoPriceView, viewModelCondoPriceText);
            this.condoPriceView.setVisibility(viewModelCondoPriceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.garagesView, viewModelGaragesText);
            this.garagesView.setVisibility(viewModelGaragesVisibility);
            // badgeView only receives a visibility; none of its content is bound here.
            this.badgeView.setVisibility(viewModelBadgeDistanceBetweenPublicTransportVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.iptuPriceView, viewModelIptuPriceText);
            this.iptuPriceView.setVisibility(viewModelIptuPriceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, viewModelAddressText);
            this.addressView.setVisibility(viewModelAddressVisibility);
            // The transit location goes into the view's tag, not its text, where it can be read
            // back with getTag; every pass overwrites it, with null when no view model is set.
            this.distanceView.setTag(viewModelDistanceBetweenPublicTransportLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceView, viewModelDistanceBetweenPublicTransport);
            this.distanceView.setVisibility(viewModelDistanceBetweenPublicTransportVisibility);
            // priceFromLabelView and promotionSoldOutView are only shown or hidden; their text is
            // not bound.
            this.priceFromLabelView.setVisibility(viewModelPriceFromLabelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, viewModelPriceText);
            this.priceView.setVisibility(viewModelPriceVisibility);
            this.promotionSoldOutView.setVisibility(viewModelPromotionSoldOutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactDateView, viewModelContactDateText);
            this.contactDateView.setVisibility(viewModelContactDateVisibility);
            // The tier label takes background, start icon, text, text color and visibility from
            // five separate getters, all read in the same pass so they stay consistent.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tierLabelView, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelTierLabelBackgroundColorDrawable));
            // With a null icon no start drawable is shown on the label.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.tierLabelView, viewModelTierIconDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tierLabelView, viewModelTierText);
            // The int goes straight to setTextColor, so it must be an ARGB color value, not a
            // color resource id; with no view model it is 0, which gives transparent text.
            this.tierLabelView.setTextColor(viewModelTierTextColorDrawable);
            this.tierLabelView.setVisibility(viewModelTierLabelVisibility);
        }
    }
    // dirty flags: bit 0 = view model changed, bit 1 = full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
