package com.project.vivareal.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.project.vivareal.core.BR;
import com.project.vivareal.core.R;

/**
 * Binds the inner property details layout to one PropertyDetailsViewModel. Each view is set only
 * from the view model's getters and click handlers, and all of them are refreshed together
 * whenever either dirty bit is set.
 */
public class PropertyDetailsLayoutInnerStubBindingImpl extends PropertyDetailsLayoutInnerStubBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids of views that carry no binding expression to their slots in the bindings
        // array. Slots 43 to 60 follow the bound views, which take slots 0 to 42.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.project.vivareal.core.R.id.textView3, 43);
        sViewsWithIds.put(com.project.vivareal.core.R.id.view6, 44);
        sViewsWithIds.put(com.project.vivareal.core.R.id.property_details_description_label, 45);
        sViewsWithIds.put(com.project.vivareal.core.R.id.property_details_scheduling_label, 46);
        sViewsWithIds.put(com.project.vivareal.core.R.id.textView6, 47);
        sViewsWithIds.put(com.project.vivareal.core.R.id.horizontalScrollView, 48);
        sViewsWithIds.put(com.project.vivareal.core.R.id.property_details_scheduling_dates_container, 49);
        sViewsWithIds.put(com.project.vivareal.core.R.id.property_details_scheduling_button, 50);
        sViewsWithIds.put(com.project.vivareal.core.R.id.schedulerLabelView, 51);
        sViewsWithIds.put(com.project.vivareal.core.R.id.schedulerView, 52);
        sViewsWithIds.put(com.project.vivareal.core.R.id.cv_rental_scheduler_button, 53);
        sViewsWithIds.put(com.project.vivareal.core.R.id.prop_details_similar_container, 54);
        sViewsWithIds.put(com.project.vivareal.core.R.id.mortgage_banner, 55);
        sViewsWithIds.put(com.project.vivareal.core.R.id.prop_details_edit_contact_name, 56);
        sViewsWithIds.put(com.project.vivareal.core.R.id.prop_details_edit_contact_email, 57);
        sViewsWithIds.put(com.project.vivareal.core.R.id.prop_details_edit_contact_phone, 58);
        sViewsWithIds.put(com.project.vivareal.core.R.id.formChatView, 59);
        sViewsWithIds.put(com.project.vivareal.core.R.id.prop_details_text_and, 60);
    }
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;
    @Nullable
    public final android.view.View mboundView10;
    @Nullable
    public final android.view.View mboundView16;
    @Nullable
    public final android.view.View mboundView17;
    @Nullable
    public final android.view.View mboundView41;
    @NonNull
    public final android.widget.Space mboundView42;
    @Nullable
    public final android.view.View mboundView9;
    // listeners
    public OnClickListenerImpl mViewModelOnReportOfferClickedAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mViewModelOnActionCallButtonClickedAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mViewModelOnTextTermClickedAndroidViewViewOnClickListener;
    public OnClickListenerImpl3 mViewModelOnDescriptionDetailsClickedAndroidViewViewOnClickListener;
    public OnClickListenerImpl4 mViewModelOnPrivacyTextClickedAndroidViewViewOnClickListener;

    public PropertyDetailsLayoutInnerStubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 61 must cover every slot index used below, and the highest is 60.
        // Adding a view to the layout without raising this number would overflow the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    public PropertyDetailsLayoutInnerStubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 gives the view model a single observable slot, id 0, which
        // onFieldChange switches on. Each argument's array index must match that view's slot in
        // the layout, or the cast fails or the wrong view gets bound.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[34]
            , (androidx.compose.ui.platform.ComposeView) bindings[53]
            , (android.widget.TextView) bindings[12]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            , (android.widget.TextView) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.HorizontalScrollView) bindings[48]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageButton) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[55]
            , (android.widget.Button) bindings[35]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.EditText) bindings[57]
            , (com.google.android.material.textfield.TextInputLayout) bindings[32]
            , (android.widget.EditText) bindings[56]
            , (com.google.android.material.textfield.TextInputLayout) bindings[31]
            , (android.widget.EditText) bindings[58]
            , (com.google.android.material.textfield.TextInputLayout) bindings[33]
            , (android.widget.TextView) bindings[21]
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[22]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[45]
            , (com.google.android.material.tabs.TabLayout) bindings[30]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.Button) bindings[50]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[51]
            , (android.widget.Button) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[44]
            );
        // Tags on bound views are cleared after mapping so they hold no leftover binding data. The
        // root tag is set afterwards by setRootTag.
        this.buttonBack.setTag(null);
        this.titleText.setTag(null);
        this.viewPager.setTag(null);
        this.layoutTop.setTag(null);
        this.photoImage.setTag(null);
        this.buttonPlay.setTag(null);
        this.layoutMedia.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.view.View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView41 = (android.view.View) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (android.widget.Space) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.mcontactButton.setTag(null);
        this.pdspriceText.setTag(null);
        this.pdspriceInactive.setTag(null);
        this.pdsEmailInputLayout.setTag(null);
        this.pdsTelInputLayout.setTag(null);
        this.pdsMessageInputLayout.setTag(null);
        this.msourceAppText.setTag(null);
        this.mscheduleButton.setTag(null);
        this.shareButton.setTag(null);
        this.pdareaText.setTag(null);
        this.pdsAreaText.setTag(null);
        this.pdbathText.setTag(null);
        this.textCondo.setTag(null);
        this.pdgaragesText.setTag(null);
        this.pdsGaragesText.setTag(null);
        this.pdsIPTUText.setTag(null);
        this.priceBlockLayout.setTag(null);
        this.pdspriceFromText.setTag(null);
        this.pdroomsText.setTag(null);
        this.pdroomsIcon.setTag(null);
        this.pdsTabContainer.setTag(null);
        this.pdsPlayVideoIcon.setTag(null);
        this.pdsBadgeFotos.setTag(null);
        this.pdsBadgeVideos.setTag(null);
        this.pdsTabMedia.setTag(null);
        this.descriptionTxt.setTag(null);
        this.pdspriceFromLabel.setTag(null);
        this.pdscondominiumTitle.setTag(null);
        this.pdsiptuTitle.setTag(null);
        setRootTag(root);
        // Forces a full first bind, so every view gets a value even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "rebind everything". It replaces rather than ORs, because a full
                // rebind covers every other pending bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the initial all-ones value, counts as a pending bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any variable id other than viewModel, so the caller can tell the variable
     * does not belong to this layout.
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

    public void setViewModel(@Nullable com.project.vivareal.core.ui.viewModels.PropertyDetailsViewModel ViewModel) {
        // Registers in slot 0 so change notifications from the new view model reach onFieldChange.
        // Passing null drops the old registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed. executeBindings tests it together with 0x2
            // through the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is ever registered, so every other id is ignored and returns false.
                return onChangeViewModel((com.project.vivareal.core.ui.viewModels.PropertyDetailsViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(com.project.vivareal.core.ui.viewModels.PropertyDetailsViewModel ViewModel, int fieldId) {
        // Only a change of the whole object, BR._all, triggers a rebind. A change notice for a
        // single property is ignored, so the view model has to signal _all to refresh this layout.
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
            // The flags are copied and cleared under the lock, so a change arriving during the
            // bind sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.project.vivareal.core.ui.viewModels.PropertyDetailsViewModel viewModel = mViewModel;
        boolean viewModelSimplifiedInterface = false;
        int viewModelSimplifiedInterfaceViewGONEViewVISIBLE = 0;
        int viewModelLegacySchedulerVisibility = 0;
        android.view.View.OnClickListener viewModelOnReportOfferClickedAndroidViewViewOnClickListener = null;
        int viewModelLeadFormVisibility = 0;
        int viewModelAdditionalFeaturesVisibility = 0;
        android.view.View.OnClickListener viewModelOnActionCallButtonClickedAndroidViewViewOnClickListener = null;
        int viewModelChatVisibility = 0;
        java.lang.String viewModelExternalCodeText = null;
        int viewModelDevelopmentUnitsVisibility = 0;
        boolean viewModelContacted = false;
        float viewModelContactedDimensionPdpSpaceHeightPdpSpaceHeightDefault = 0f;
        android.view.View.OnClickListener viewModelOnTextTermClickedAndroidViewViewOnClickListener = null;
        int viewModelLastUpdateLabelVisibility = 0;
        boolean viewModelShouldShowExternalAppLeadButton = false;
        int viewModelShouldShowExternalAppLeadButtonViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener viewModelOnDescriptionDetailsClickedAndroidViewViewOnClickListener = null;
        android.text.Spanned viewModelDescription = null;
        int viewModelPublisherLayoutVisibility = 0;
        int viewModelSchedulerVisibility = 0;
        int viewModelPublisherContactedLayoutVisibility = 0;
        java.lang.String viewModelAccountLicenseNumber = null;
        int viewModelPhoneLayoutVisibility = 0;
        android.view.View.OnClickListener viewModelOnPrivacyTextClickedAndroidViewViewOnClickListener = null;
        java.lang.String viewModelLastUpdateLabel = null;
        java.lang.String viewModelAccountLogo = null;
        java.lang.String viewModelAccountName = null;
        java.lang.String viewModelAdditionalFeatures = null;

        // With a null view model, every local keeps its default. Visibilities become 0, which is
        // View.VISIBLE, texts become null, and listeners become null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    viewModelSimplifiedInterface = viewModel.isSimplifiedInterface();
                    viewModelLegacySchedulerVisibility = viewModel.getLegacySchedulerVisibility();
                    // read viewModel::onReportOfferClicked
                    viewModelOnReportOfferClickedAndroidViewViewOnClickListener = (((mViewModelOnReportOfferClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnReportOfferClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnReportOfferClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelLeadFormVisibility = viewModel.getLeadFormVisibility();
                    viewModelAdditionalFeaturesVisibility = viewModel.getAdditionalFeaturesVisibility();
                    // read viewModel::onActionCallButtonClicked
                    viewModelOnActionCallButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnActionCallButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnActionCallButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnActionCallButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelChatVisibility = viewModel.getChatVisibility();
                    viewModelExternalCodeText = viewModel.getExternalCodeText();
                    viewModelDevelopmentUnitsVisibility = viewModel.getDevelopmentUnitsVisibility();
                    viewModelContacted = viewModel.isContacted();
                    // read viewModel::onTextTermClicked
                    viewModelOnTextTermClickedAndroidViewViewOnClickListener = (((mViewModelOnTextTermClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnTextTermClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnTextTermClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelLastUpdateLabelVisibility = viewModel.getLastUpdateLabelVisibility();
                    viewModelShouldShowExternalAppLeadButton = viewModel.shouldShowExternalAppLeadButton();
                    // read viewModel::onDescriptionDetailsClicked
                    viewModelOnDescriptionDetailsClickedAndroidViewViewOnClickListener = (((mViewModelOnDescriptionDetailsClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnDescriptionDetailsClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelOnDescriptionDetailsClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelDescription = viewModel.getDescription();
                    viewModelPublisherLayoutVisibility = viewModel.getPublisherLayoutVisibility();
                    viewModelSchedulerVisibility = viewModel.getSchedulerVisibility();
                    viewModelPublisherContactedLayoutVisibility = viewModel.getPublisherContactedLayoutVisibility();
                    viewModelAccountLicenseNumber = viewModel.getAccountLicenseNumber();
                    viewModelPhoneLayoutVisibility = viewModel.getPhoneLayoutVisibility();
                    // read viewModel::onPrivacyTextClicked
                    viewModelOnPrivacyTextClickedAndroidViewViewOnClickListener = (((mViewModelOnPrivacyTextClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnPrivacyTextClickedAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelOnPrivacyTextClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelLastUpdateLabel = viewModel.getLastUpdateLabel();
                    viewModelAccountLogo = viewModel.getAccountLogo();
                    viewModelAccountName = viewModel.getAccountName();
                    viewModelAdditionalFeatures = viewModel.getAdditionalFeatures();
            }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelSimplifiedInterface) {
                            // Bits 0x4 through 0x80 record which branch each condition took. Only
                            // the 0x3 mask is read later, so these bits do not change which views
                            // get set.
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelContacted) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelShouldShowExternalAppLeadButton) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read viewModel.simplifiedInterface ? View.GONE : View.VISIBLE
                viewModelSimplifiedInterfaceViewGONEViewVISIBLE = (viewModelSimplifiedInterface) ? (View.GONE) : (View.VISIBLE);
                // read viewModel.contacted ? @dimen/pdp_space_height : @dimen/pdp_space_height_default
                viewModelContactedDimensionPdpSpaceHeightPdpSpaceHeightDefault = (viewModelContacted) ? (mboundView42.getResources().getDimension(com.project.vivareal.core.R.dimen.pdp_space_height)) : (mboundView42.getResources().getDimension(com.project.vivareal.core.R.dimen.pdp_space_height_default));
                // read viewModel.shouldShowExternalAppLeadButton ? View.VISIBLE : View.GONE
                viewModelShouldShowExternalAppLeadButtonViewVISIBLEViewGONE = (viewModelShouldShowExternalAppLeadButton) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Several views share one source. For example, leadFormVisibility drives eight views
            // and developmentUnitsVisibility drives six, so changing one getter affects all of
            // them.
            this.buttonBack.setVisibility(viewModelShouldShowExternalAppLeadButtonViewVISIBLEViewGONE);
            this.titleText.setVisibility(viewModelDevelopmentUnitsVisibility);
            this.viewPager.setVisibility(viewModelDevelopmentUnitsVisibility);
            this.layoutTop.setVisibility(viewModelChatVisibility);
            this.photoImage.setVisibility(viewModelPublisherContactedLayoutVisibility);
            this.buttonPlay.setOnClickListener(viewModelOnActionCallButtonClickedAndroidViewViewOnClickListener);
            this.buttonPlay.setVisibility(viewModelPublisherContactedLayoutVisibility);
            this.layoutMedia.setVisibility(viewModelLegacySchedulerVisibility);
            this.mboundView10.setVisibility(viewModelDevelopmentUnitsVisibility);
            this.mboundView16.setVisibility(viewModelSimplifiedInterfaceViewGONEViewVISIBLE);
            this.mboundView17.setVisibility(viewModelSimplifiedInterfaceViewGONEViewVISIBLE);
            this.mboundView41.setVisibility(viewModelSimplifiedInterfaceViewGONEViewVISIBLE);
            // A static helper on the view model applies the computed height to the Space view.
            com.project.vivareal.core.ui.viewModels.PropertyDetailsViewModel.setLayoutHeight(this.mboundView42, viewModelContactedDimensionPdpSpaceHeightPdpSpaceHeightDefault);
            this.mboundView9.setVisibility(viewModelDevelopmentUnitsVisibility);
            this.mcontactButton.setVisibility(viewModelLeadFormVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pdspriceText, viewModelAccountLicenseNumber);
            this.pdspriceText.setVisibility(viewModelPublisherContactedLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pdspriceInactive, viewModelAccountName);
            this.pdspriceInactive.setVisibility(viewModelPublisherContactedLayoutVisibility);
            this.pdsEmailInputLayout.setVisibility(viewModelLeadFormVisibility);
            this.pdsTelInputLayout.setVisibility(viewModelLeadFormVisibility);
            this.pdsMessageInputLayout.setVisibility(viewModelLeadFormVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.msourceAppText, viewModelExternalCodeText);
            this.mscheduleButton.setOnClickListener(viewModelOnReportOfferClickedAndroidViewViewOnClickListener);
            this.shareButton.setOnClickListener(viewModelOnActionCallButtonClickedAndroidViewViewOnClickListener);
            this.shareButton.setVisibility(viewModelPhoneLayoutVisibility);
            this.pdareaText.setVisibility(viewModelLeadFormVisibility);
            this.pdsAreaText.setOnClickListener(viewModelOnPrivacyTextClickedAndroidViewViewOnClickListener);
            this.pdbathText.setOnClickListener(viewModelOnTextTermClickedAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCondo, viewModelExternalCodeText);
            this.pdgaragesText.setOnClickListener(viewModelOnDescriptionDetailsClickedAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pdgaragesText, viewModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pdsGaragesText, viewModelAccountLicenseNumber);
            this.pdsGaragesText.setVisibility(viewModelPublisherLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pdsIPTUText, viewModelAccountName);
            this.pdsIPTUText.setVisibility(viewModelPublisherLayoutVisibility);
            this.priceBlockLayout.setVisibility(viewModelLeadFormVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pdspriceFromText, viewModelAdditionalFeatures);
            this.pdspriceFromText.setVisibility(viewModelAdditionalFeaturesVisibility);
            this.pdroomsText.setVisibility(viewModelSimplifiedInterfaceViewGONEViewVISIBLE);
            this.pdroomsIcon.setVisibility(viewModelPublisherContactedLayoutVisibility);
            // When the logo is null or fails to load, the drawable is passed as the fallback. It
            // is resolved again on every bind.
            com.project.vivareal.core.ui.viewModels.PropertyDetailsViewModel.loadImageView(this.pdroomsIcon, viewModelAccountLogo, androidx.appcompat.content.res.AppCompatResources.b(this.pdroomsIcon.getContext(), R.drawable.agent_default_big_image));
            this.pdsTabContainer.setVisibility(viewModelLeadFormVisibility);
            this.pdsPlayVideoIcon.setVisibility(viewModelPublisherLayoutVisibility);
            com.project.vivareal.core.ui.viewModels.PropertyDetailsViewModel.loadImageViewCenterInside(this.pdsPlayVideoIcon, viewModelAccountLogo, androidx.appcompat.content.res.AppCompatResources.b(this.pdsPlayVideoIcon.getContext(), R.drawable.publisher_logo_placeholder));
            this.pdsBadgeFotos.setVisibility(viewModelDevelopmentUnitsVisibility);
            this.pdsBadgeVideos.setVisibility(viewModelLeadFormVisibility);
            this.pdsTabMedia.setVisibility(viewModelSchedulerVisibility);
            this.descriptionTxt.setOnClickListener(viewModelOnDescriptionDetailsClickedAndroidViewViewOnClickListener);
            this.pdspriceFromLabel.setVisibility(viewModelAdditionalFeaturesVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pdscondominiumTitle, viewModelLastUpdateLabel);
            this.pdscondominiumTitle.setVisibility(viewModelLastUpdateLabelVisibility);
            this.pdsiptuTitle.setVisibility(viewModelLastUpdateLabelVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.project.vivareal.core.ui.viewModels.PropertyDetailsViewModel value;
        public OnClickListenerImpl setValue(com.project.vivareal.core.ui.viewModels.PropertyDetailsViewModel value) {
            this.value = value;
            // Returning null for a null target means no listener is installed, so onClick never
            // runs with a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to whichever view model was set at the last bind.
            this.value.onReportOfferClicked(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.project.vivareal.core.ui.viewModels.PropertyDetailsViewModel value;
        public OnClickListenerImpl1 setValue(com.project.vivareal.core.ui.viewModels.PropertyDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onActionCallButtonClicked(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.project.vivareal.core.ui.viewModels.PropertyDetailsViewModel value;
        public OnClickListenerImpl2 setValue(com.project.vivareal.core.ui.viewModels.PropertyDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTextTermClicked(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        public com.project.vivareal.core.ui.viewModels.PropertyDetailsViewModel value;
        public OnClickListenerImpl3 setValue(com.project.vivareal.core.ui.viewModels.PropertyDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDescriptionDetailsClicked(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        public com.project.vivareal.core.ui.viewModels.PropertyDetailsViewModel value;
        public OnClickListenerImpl4 setValue(com.project.vivareal.core.ui.viewModels.PropertyDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPrivacyTextClicked(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
