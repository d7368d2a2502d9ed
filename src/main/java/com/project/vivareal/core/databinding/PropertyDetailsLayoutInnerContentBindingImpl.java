/*
 * Binds a PropertyDetailsViewModel to the property details content layout. The constructor pulls
 * 55 views out of the inflated hierarchy, hands most of them to the base class, and makes the view
 * model the one observed field. Setting the view model, or a change it reports, sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings later reads those bits, pulls texts,
 * visibilities, image URLs and a click listener from the view model, and pushes them onto the
 * views. A photo counter change touches only its own text, while a new view model or a full rebind
 * refreshes every view, and an inflated view stub's binding gets the same view model in the same
 * pass.
 */
package com.project.vivareal.core.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.project.vivareal.core.BR;
import com.project.vivareal.core.R;
import com.project.vivareal.core.ui.viewModels.PropertyDetailsViewModel;

/**
 * After construction, mDirtyFlags is changed only inside synchronized(this) blocks. Setters
 * running on other threads and the binding pass therefore never overwrite each other's bits,
 * except invalidateAll, which replaces them on purpose.
 */
public class PropertyDetailsLayoutInnerContentBindingImpl extends PropertyDetailsLayoutInnerContentBinding  {

    /**
     * Null tells mapBindings that this layout has no included layouts that need bindings of their
     * own.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots, 38 to 54, in the 55-entry bindings array; the constructor
     * reads each view back from its slot.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers must match the indices the constructor reads; moving one would cast the
        // wrong view or leave a null in its place.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.prop_details_stub, 38);
        sViewsWithIds.put(R.id.view_tour, 39);
        sViewsWithIds.put(R.id.button_virtual_tour, 40);
        sViewsWithIds.put(R.id.view_youtube_video, 41);
        sViewsWithIds.put(R.id.iv_play_youtube, 42);
        sViewsWithIds.put(R.id.barrier, 43);
        sViewsWithIds.put(R.id.rg_video_tour, 44);
        sViewsWithIds.put(R.id.barrier2, 45);
        sViewsWithIds.put(R.id.view2, 46);
        sViewsWithIds.put(R.id.barrier3, 47);
        sViewsWithIds.put(R.id.divider, 48);
        sViewsWithIds.put(R.id.prop_details_address_background, 49);
        sViewsWithIds.put(R.id.prop_details_text_address_title, 50);
        sViewsWithIds.put(R.id.prop_details_text_address_subtitle, 51);
        sViewsWithIds.put(R.id.cv_map, 52);
        sViewsWithIds.put(R.id.prop_details_map_overlay, 53);
        sViewsWithIds.put(R.id.view3, 54);
    }
    // views
    public final TextView textPromotionPriceLayout;
    /**
     * These two views are declared here rather than on the base class, so this constructor assigns
     * them itself from slots 17 and 25.
     */
    public final TextView textPricePerM2;
    // The base's views under the names the bindings below use (assigned once super has set them).
    private final ImageView centerImage = ivLeadSecondary;
    private final ImageView rightImage = ivLeadTertiary;
    private final android.widget.Button secondaryButton = bttnLeadSecondary;
    private final android.widget.LinearLayout containerLayout = llPropertiesContacts;
    private final androidx.viewpager.widget.ViewPager viewPager = propertyImagesPager;
    private final android.widget.LinearLayout linearContainer = proptyImagesContainer;
    /**
     * The proxy wraps the ViewStub from slot 38 so this binding can tell whether it has been
     * inflated and reach the inflated layout's binding.
     */
    private final androidx.databinding.ViewStubProxy viewStubHolder = propertyThumbRedes;
    private final TextView valueText = tvContact;
    private final ImageView photoImage = tvContactIcon;
    private final View sectionView = contactDivider;
    private final TextView labelText = tvContactMore;
    private final ImageView arrowImage = dvrTier;
    private final TextView captionOneText = detailsPropertyAddress;
    private final TextView captionTwoText = detailsPropertyCondoFee;
    private final TextView captionThreeText = detailsPropertyCondoFeeLabel;
    private final TextView captionFourText = detailsPropertyGarage;
    private final TextView detailOneText = detailsPropertyIptu;
    private final TextView detailTwoText = detailsPropertyIptuLabel;
    private final TextView detailThreeText = detailsPropertyPrice;
    private final TextView detailFourText = detailsPropertyPriceLabel;
    private final TextView detailFiveText = detailsPropertyPriceSquareMeter;
    private final TextView detailSixText = valueDetailsPropertyAddress;
    private final TextView detailSevenText = valueDetailsPropertyAddressTab;
    private final TextView detailEightText = valueDetailsPropertyArea;
    private final TextView detailNineText = valueDetailsPropertyAreaExtra;
    /**
     * This alias points at slot 0, which is the layout's root ConstraintLayout.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout constraintContainer = propertyPriceDetailsLayout;
    private final TextView detailTenText = valueDetailsPropertyBathrooms;
    private final TextView detailElevenText = valueDetailsPropertyBedrooms;
    private final TextView detailTwelveText = valueDetailsPropertyFlats;
    private final TextView detailThirteenText = valueDetailsPropertyFlatsTab;
    private final TextView detailFourteenText = valueDetailsPropertyGaragesTab;
    private final android.widget.RadioButton optionOneRadio = firstOptionButton;
    private final android.widget.RadioButton optionTwoRadio = secondOptionButton;
    private final android.widget.RadioButton optionThreeRadio = thirdOptionButton;
    private final TextView footerOneText = valueDetailsPropertyPricePerArea;
    private final TextView footerTwoText = valueDetailsPropertySuites;
    private final View topSeparator = thirdBottomDivider;

    public PropertyDetailsLayoutInnerContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and fills a 55-slot array; the second constructor then
        // reads views from it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    public PropertyDetailsLayoutInnerContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots: slot 0 holds the view model, matching
        // updateRegistration(0, …) and case 0 in onFieldChange. The casts follow the base
        // constructor's parameter order, not slot order, so each index must stay paired with its
        // parameter.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[43]
            , (androidx.constraintlayout.widget.Barrier) bindings[45]
            , (androidx.constraintlayout.widget.Barrier) bindings[47]
            , (android.widget.Button) bindings[40]
            , (androidx.compose.ui.platform.ComposeView) bindings[52]
            , (android.view.View) bindings[48]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[49]
            , (android.widget.Button) bindings[36]
            , (android.widget.LinearLayout) bindings[37]
            , (android.view.View) bindings[53]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[38])
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioGroup) bindings[44]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[46]
            , (android.view.View) bindings[54]
            , (android.view.View) bindings[3]
            , (android.widget.FrameLayout) bindings[39]
            , (android.widget.FrameLayout) bindings[41]
            );
        // The aliases are non-null here because instance initializers run right after super
        // returns. Clearing each tag frees the view tag that mapBindings used to find the view.
        this.centerImage.setTag(null);
        this.rightImage.setTag(null);
        this.textPromotionPriceLayout = (android.widget.TextView) bindings[17];
        this.textPromotionPriceLayout.setTag(null);
        this.textPricePerM2 = (android.widget.TextView) bindings[25];
        this.textPricePerM2.setTag(null);
        this.secondaryButton.setTag(null);
        this.containerLayout.setTag(null);
        this.viewPager.setTag(null);
        this.linearContainer.setTag(null);
        // Linking the proxy to this binding lets the stub's binding, once inflated, be tied to
        // this one.
        this.viewStubHolder.setContainingBinding(this);
        this.valueText.setTag(null);
        this.photoImage.setTag(null);
        this.sectionView.setTag(null);
        this.labelText.setTag(null);
        this.arrowImage.setTag(null);
        this.captionOneText.setTag(null);
        this.captionTwoText.setTag(null);
        this.captionThreeText.setTag(null);
        this.captionFourText.setTag(null);
        this.detailOneText.setTag(null);
        this.detailTwoText.setTag(null);
        this.detailThreeText.setTag(null);
        this.detailFourText.setTag(null);
        this.detailFiveText.setTag(null);
        this.detailSixText.setTag(null);
        this.detailSevenText.setTag(null);
        this.detailEightText.setTag(null);
        this.detailNineText.setTag(null);
        this.constraintContainer.setTag(null);
        this.detailTenText.setTag(null);
        this.detailElevenText.setTag(null);
        this.detailTwelveText.setTag(null);
        this.detailThirteenText.setTag(null);
        this.detailFourteenText.setTag(null);
        this.optionOneRadio.setTag(null);
        this.optionTwoRadio.setTag(null);
        this.optionThreeRadio.setTag(null);
        this.footerOneText.setTag(null);
        this.footerTwoText.setTag(null);
        this.topSeparator.setTag(null);
        // Ties the root view to this binding so it can be looked up from the view.
        setRootTag(root);
        // Runs last so the first rebind is scheduled only after every field above is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 is the full-rebind bit, and it falls inside both
                // the 0x5 and 0x7 masks in executeBindings, so the next pass refreshes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change not yet pushed to the views; only this binding's own
            // flags are checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable this binding accepts; any other id returns false so the
        // caller can tell it was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((com.project.vivareal.core.ui.viewModels.PropertyDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.project.vivareal.core.ui.viewModels.PropertyDetailsViewModel ViewModel) {
        // Moves the observer in slot 0 from the previous view model to this one, so later property
        // changes arrive through onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs so bits already pending from earlier changes are kept until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is registered, so every other id falls through to
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.project.vivareal.core.ui.viewModels.PropertyDetailsViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(com.project.vivareal.core.ui.viewModels.PropertyDetailsViewModel ViewModel, int fieldId) {
        // BR._all means the whole object changed, which is handled like setting a new view model
        // (bit 0x1).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.photoCounterText) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Returning false for other properties schedules no rebind, because no view here depends
        // on them.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and clearing them under the lock means a change arriving during this
        // pass sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works on a single instance even if setViewModel runs
        // meanwhile.
        PropertyDetailsViewModel viewModel = mViewModel;
        // These defaults are what the views receive when the view model is null: texts become null
        // and every visibility stays 0, which is View.VISIBLE.
        String viewModelPhotoCounterText = null;
        String viewModelGetFirstImageUrl = null;
        int viewModelPromotionDiscountVisibility = 0;
        String viewModelAreaText = null;
        int viewModelVirtualTourButtonVisibility = 0;
        String viewModelRoomsText = null;
        int viewModelGaragesVisibility = 0;
        String viewModelCondoHeaderPriceText = null;
        int viewModelPhotoButtonVisibility = 0;
        String viewModelPromotionDiscount = null;
        int viewModelCondoVisibility = 0;
        int viewModelInstantAppInstallVisibility = 0;
        int viewModelVideoButtonVisibility = 0;
        String viewModelDevelopmentStatus = null;
        int viewModelAreaVisibility = 0;
        int viewModelRoomsVisibility = 0;
        String viewModelGaragesText = null;
        int viewModelHideLayoutOfNotActiveListing = 0;
        int viewModelPromotionPriceLayoutVisibility = 0;
        int viewModelPromotionVisibility = 0;
        String viewModelPriceText = null;
        String viewModelIptuHeaderPriceText = null;
        String viewModelPromotionName = null;
        int viewModelIptuVisibility = 0;
        int viewModelPromotionSoldOutVisibility = 0;
        String viewModelDevelopmentName = null;
        String viewModelPromotionStrikePrice = null;
        int viewModelBathVisibility = 0;
        int viewModelPriceFromVisibility = 0;
        int viewModelDevelopmentDetailsVisibility = 0;
        String viewModelYoutubeVideoThumbnail = null;
        String viewModelBathText = null;
        String viewModelPricePeriodText = null;
        String viewModelInstantAppInstallText = null;
        String viewModelPricePerM2 = null;
        int viewModelPricePerM2Visibility = 0;
        int viewModelPricePeriodVisibility = 0;
        int viewModelShowLayoutOfInactiveProperty = 0;
        String viewModelDevelopmentLogo = null;
        View.OnClickListener viewModelInstantAppInstallClickListener = null;

        // For example, after only a photo counter change the flags are 0x2: 0x2 & 0x7 is nonzero,
        // but 0x2 & 0x5 is 0. Only the counter is read and set. After setViewModel the flags are
        // 0x1, and 0x1 & 0x5 is nonzero, so everything below is read.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                viewModelPromotionDiscountVisibility = viewModel.getPromotionDiscountVisibility();
                viewModelGetFirstImageUrl = viewModel.getFirstImageUrl();
                viewModelAreaText = viewModel.getAreaText();
                viewModelVirtualTourButtonVisibility = viewModel.virtualTourButtonVisibility();
                viewModelRoomsText = viewModel.getRoomsText();
                viewModelGaragesVisibility = viewModel.getGaragesVisibility();
                viewModelCondoHeaderPriceText = viewModel.getCondoHeaderPriceText();
                viewModelPhotoButtonVisibility = viewModel.photoButtonVisibility();
                viewModelPromotionDiscount = viewModel.getPromotionDiscount();
                viewModelCondoVisibility = viewModel.getCondoVisibility();
                viewModelInstantAppInstallVisibility = viewModel.getInstantAppInstallVisibility();
                viewModelVideoButtonVisibility = viewModel.videoButtonVisibility();
                viewModelDevelopmentStatus = viewModel.getDevelopmentStatus();
                viewModelAreaVisibility = viewModel.getAreaVisibility();
                viewModelRoomsVisibility = viewModel.getRoomsVisibility();
                viewModelGaragesText = viewModel.getGaragesText();
                viewModelHideLayoutOfNotActiveListing = viewModel.isHideLayoutOfNotActiveListing();
                viewModelPromotionPriceLayoutVisibility = viewModel.getPromotionPriceLayoutVisibility();
                viewModelPromotionVisibility = viewModel.getPromotionVisibility();
                viewModelPriceText = viewModel.getPriceText();
                viewModelIptuHeaderPriceText = viewModel.getIptuHeaderPriceText();
                viewModelPromotionName = viewModel.getPromotionName();
                viewModelIptuVisibility = viewModel.getIptuVisibility();
                viewModelPromotionSoldOutVisibility = viewModel.getPromotionSoldOutVisibility();
                viewModelDevelopmentName = viewModel.getDevelopmentName();
                viewModelPromotionStrikePrice = viewModel.getPromotionStrikePrice();
                viewModelBathVisibility = viewModel.getBathVisibility();
                viewModelPriceFromVisibility = viewModel.getPriceFromVisibility();
                viewModelDevelopmentDetailsVisibility = viewModel.getDevelopmentDetailsVisibility();
                viewModelYoutubeVideoThumbnail = viewModel.getYoutubeVideoThumbnail();
                viewModelBathText = viewModel.getBathText();
                viewModelPricePeriodText = viewModel.getPricePeriodText();
                viewModelInstantAppInstallText = viewModel.getInstantAppInstallText();
                viewModelPricePerM2 = viewModel.getPricePerM2();
                viewModelPricePerM2Visibility = viewModel.getPricePerM2Visibility();
                viewModelPricePeriodVisibility = viewModel.getPricePeriodVisibility();
                viewModelShowLayoutOfInactiveProperty = viewModel.isShowLayoutOfInactiveProperty();
                viewModelDevelopmentLogo = viewModel.getDevelopmentLogo();
                viewModelInstantAppInstallClickListener = viewModel.getInstantAppInstallClickListener();
            }
            // Read on any dirty bit, so both a counter-only change and a full pass refresh it.
            if (viewModel != null) {
                // read viewModel.photoCounterText
                viewModelPhotoCounterText = viewModel.getPhotoCounterText();
            }
        }
        // Same 0x5 mask as the reads above, so each value set here was just read, or is still its
        // default when the view model is null.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageView centerImage = this.centerImage;
            Context context = centerImage.getContext();
            // One placeholder drawable id serves both images; each is resolved against its own
            // view's context.
            int placeholderDeleted = R.drawable.placeholder_deleted;
            PropertyDetailsViewModel.loadImageView(centerImage, viewModelGetFirstImageUrl, AppCompatResources.getDrawable(context, placeholderDeleted));
            ImageView rightImage = this.rightImage;
            PropertyDetailsViewModel.loadImageView(rightImage, viewModelYoutubeVideoThumbnail,
                    AppCompatResources.getDrawable(rightImage.getContext(), placeholderDeleted));
            this.textPromotionPriceLayout.setVisibility(viewModelPromotionPriceLayoutVisibility);
            TextViewBindingAdapter.setText(this.textPricePerM2, viewModelPricePerM2);
            this.textPricePerM2.setVisibility(viewModelPricePerM2Visibility);
            this.secondaryButton.setOnClickListener(viewModelInstantAppInstallClickListener);
            TextViewBindingAdapter.setText(this.secondaryButton, viewModelInstantAppInstallText);
            this.secondaryButton.setVisibility(viewModelInstantAppInstallVisibility);
            // The int from isHideLayoutOfNotActiveListing is passed straight to setVisibility, and
            // several views below share it.
            this.viewPager.setVisibility(viewModelHideLayoutOfNotActiveListing);
            this.linearContainer.setVisibility(viewModelShowLayoutOfInactiveProperty);
            // Once inflated, the stub is no longer in the view hierarchy, so visibility is set on
            // it only before inflation. After inflation, the stub's own binding takes over.
            if (!this.viewStubHolder.isInflated()) {
                this.viewStubHolder.getViewStub().setVisibility(viewModelHideLayoutOfNotActiveListing);
            }
            this.valueText.setVisibility(viewModelHideLayoutOfNotActiveListing);
            this.photoImage.setVisibility(viewModelHideLayoutOfNotActiveListing);
            this.sectionView.setVisibility(viewModelHideLayoutOfNotActiveListing);
            TextViewBindingAdapter.setText(this.labelText, viewModelDevelopmentStatus);
            this.labelText.setVisibility(viewModelDevelopmentDetailsVisibility);
            this.arrowImage.setVisibility(viewModelDevelopmentDetailsVisibility);
            // The logo uses the two-argument loadImageView, so no placeholder is passed, unlike
            // the two images above.
            PropertyDetailsViewModel.loadImageView(this.arrowImage, viewModelDevelopmentLogo);
            TextViewBindingAdapter.setText(this.captionOneText, viewModelDevelopmentName);
            this.captionOneText.setVisibility(viewModelDevelopmentDetailsVisibility);
            TextViewBindingAdapter.setText(this.captionTwoText, viewModelAreaText);
            this.captionTwoText.setVisibility(viewModelAreaVisibility);
            this.captionThreeText.setVisibility(viewModelAreaVisibility);
            TextViewBindingAdapter.setText(this.captionFourText, viewModelBathText);
            this.captionFourText.setVisibility(viewModelBathVisibility);
            this.detailOneText.setVisibility(viewModelBathVisibility);
            TextViewBindingAdapter.setText(this.detailTwoText, viewModelCondoHeaderPriceText);
            this.detailTwoText.setVisibility(viewModelCondoVisibility);
            TextViewBindingAdapter.setText(this.detailThreeText, viewModelGaragesText);
            this.detailThreeText.setVisibility(viewModelGaragesVisibility);
            this.detailFourText.setVisibility(viewModelGaragesVisibility);
            TextViewBindingAdapter.setText(this.detailFiveText, viewModelIptuHeaderPriceText);
            this.detailFiveText.setVisibility(viewModelIptuVisibility);
            TextViewBindingAdapter.setText(this.detailSixText, viewModelPriceText);
            this.detailSevenText.setVisibility(viewModelPriceFromVisibility);
            TextViewBindingAdapter.setText(this.detailEightText, viewModelRoomsText);
            this.detailEightText.setVisibility(viewModelRoomsVisibility);
            this.detailNineText.setVisibility(viewModelRoomsVisibility);
            TextViewBindingAdapter.setText(this.detailTenText, viewModelPromotionDiscount);
            this.detailTenText.setVisibility(viewModelPromotionDiscountVisibility);
            TextViewBindingAdapter.setText(this.detailElevenText, viewModelPromotionName);
            this.detailElevenText.setVisibility(viewModelPromotionVisibility);
            TextViewBindingAdapter.setText(this.detailTwelveText, viewModelPricePeriodText);
            this.detailTwelveText.setVisibility(viewModelPricePeriodVisibility);
            this.detailThirteenText.setVisibility(viewModelPromotionPriceLayoutVisibility);
            // Visibility is set before strike, so the text is updated even when the view is
            // hidden.
            PropertyDetailsViewModel.strike(this.detailThirteenText, viewModelPromotionStrikePrice);
            this.detailFourteenText.setVisibility(viewModelPromotionSoldOutVisibility);
            this.optionOneRadio.setVisibility(viewModelPhotoButtonVisibility);
            this.optionTwoRadio.setVisibility(viewModelVideoButtonVisibility);
            this.optionThreeRadio.setVisibility(viewModelVirtualTourButtonVisibility);
            this.footerOneText.setVisibility(viewModelPromotionPriceLayoutVisibility);
            this.footerTwoText.setVisibility(viewModelShowLayoutOfInactiveProperty);
            this.topSeparator.setVisibility(viewModelHideLayoutOfNotActiveListing);
        }
        // Uses the wider 0x7 mask so the counter text is rewritten on a counter-only change as
        // well as on a full pass.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, viewModelPhotoCounterText);
        }
        // An inflated stub's binding gets the same view model and is run in the same pass so its
        // views stay in step with this one; with no inflation there is nothing to run.
        if (this.viewStubHolder.getBinding() != null) {
            // The stub binding is told about the view model on every pass, so a stub inflated
            // after setViewModel still receives it.
            this.viewStubHolder.getBinding().setVariable(BR.viewModel, viewModel);
            executeBindingsOn(this.viewStubHolder.getBinding());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.photoCounterText
        flag 2 (0x4L): full rebind
    */
}
