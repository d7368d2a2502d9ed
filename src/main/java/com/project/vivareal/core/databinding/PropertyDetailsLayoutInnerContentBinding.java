/*
 * Declares the view references and the view model variable for the inner content of the property
 * details screen, and leaves setViewModel for a subclass to implement. The constructor receives 53
 * view references, one of them a ViewStubProxy, passes the binding component, root and
 * observed-field count to ViewDataBinding, and stores each reference in a final field.
 * PropertyDetailsLayoutCardBindingImpl holds one of these as an included binding, gives it the
 * view model and runs its passes.
 */
package com.project.vivareal.core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager.widget.ViewPager;

import com.project.vivareal.core.ui.viewModels.PropertyDetailsViewModel;

/**
 * Abstract because setViewModel has no body here; the card binding above calls it and its other
 * methods through this type.
 */
public abstract class PropertyDetailsLayoutInnerContentBinding extends ViewDataBinding {
    /**
     * The three barriers are held for layout constraints only; nothing in this class reads or
     * changes them.
     */
    @NonNull
    public final Barrier barrierBottom;
    @NonNull
    public final Barrier barrierMiddle;
    @NonNull
    public final Barrier barrierTop;
    @NonNull
    public final Button bttnLeadPrimary;
    /**
     * A ComposeView shows nothing until setContent is called on it, so its content is not reached
     * through text or visibility setters like the other fields.
     */
    @NonNull
    public final ComposeView cpvScheduledExclusiveVisit;
    /**
     * Fields typed only as View, such as linearDivider, vAreaDetails, dividerView and
     * contactDivider, offer generic calls like setVisibility without a cast.
     */
    @NonNull
    public final View linearDivider;
    @NonNull
    public final ImageView ivLeadPrimary;
    @NonNull
    public final ImageView ivLeadSecondary;
    @NonNull
    public final ImageView ivLeadTertiary;
    @NonNull
    public final View vAreaDetails;
    @NonNull
    public final Button bttnLeadSecondary;
    @NonNull
    public final LinearLayout llPropertiesContacts;
    @NonNull
    public final View dividerView;
    /**
     * The ViewPager's pages come from whatever adapter is set on it; this class only keeps the
     * reference.
     */
    @NonNull
    public final ViewPager propertyImagesPager;
    @NonNull
    public final LinearLayout proptyImagesContainer;
    /**
     * ViewStubProxy stands for a view that may not be inflated yet: isInflated tells whether it
     * has been, its root and binding are only usable after inflation, and before that the stub
     * itself is reachable through getViewStub.
     */
    @NonNull
    public final ViewStubProxy propertyThumbRedes;
    @NonNull
    public final TextView tvAreaDetails;
    @NonNull
    public final TextView tvAreaDetailsValue;
    @NonNull
    public final TextView tvContact;
    @NonNull
    public final ImageView tvContactIcon;
    @NonNull
    public final View contactDivider;
    @NonNull
    public final TextView tvContactMore;
    @NonNull
    public final ImageView dvrTier;
    @NonNull
    public final TextView detailsPropertyAddress;
    @NonNull
    public final TextView detailsPropertyCondoFee;
    @NonNull
    public final TextView detailsPropertyCondoFeeLabel;
    @NonNull
    public final TextView detailsPropertyGarage;
    @NonNull
    public final TextView detailsPropertyIptu;
    @NonNull
    public final TextView detailsPropertyIptuLabel;
    @NonNull
    public final TextView detailsPropertyPrice;
    @NonNull
    public final TextView detailsPropertyPriceLabel;
    @NonNull
    public final TextView detailsPropertyPriceSquareMeter;
    @NonNull
    public final TextView valueDetailsPropertyAddress;
    @NonNull
    public final TextView valueDetailsPropertyAddressTab;
    @NonNull
    public final TextView valueDetailsPropertyArea;
    @NonNull
    public final TextView valueDetailsPropertyAreaExtra;
    @NonNull
    public final ConstraintLayout propertyPriceDetailsLayout;
    @NonNull
    public final TextView valueDetailsPropertyBathrooms;
    @NonNull
    public final TextView valueDetailsPropertyBedrooms;
    @NonNull
    public final TextView valueDetailsPropertyFlats;
    @NonNull
    public final TextView valueDetailsPropertyFlatsTab;
    @NonNull
    public final TextView valueDetailsPropertyGaragesTab;
    /**
     * When the three RadioButtons sit inside optionsGroup, the checked one can be read per button
     * or through optionsGroup.getCheckedRadioButtonId.
     */
    @NonNull
    public final RadioButton firstOptionButton;
    @NonNull
    public final RadioButton secondOptionButton;
    @NonNull
    public final RadioButton thirdOptionButton;
    @NonNull
    public final RadioGroup optionsGroup;
    @NonNull
    public final TextView valueDetailsPropertyPricePerArea;
    @NonNull
    public final TextView valueDetailsPropertySuites;
    @NonNull
    public final View firstBottomDivider;
    @NonNull
    public final View secondBottomDivider;
    @NonNull
    public final View thirdBottomDivider;
    @NonNull
    public final FrameLayout firstFrameContainer;
    @NonNull
    public final FrameLayout secondFrameContainer;
    @Bindable
    public PropertyDetailsViewModel mViewModel;

    /**
     * Views are matched to fields by position, and many neighbouring parameters share a type such
     * as TextView, View or ImageView, so a caller passing them in a different order compiles yet
     * binds the wrong views.
     */
    public PropertyDetailsLayoutInnerContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Barrier barrierBottom, Barrier barrierMiddle, Barrier barrierTop, Button bttnLeadPrimary,
        ComposeView cpvScheduledExclusiveVisit, View linearDivider,
        ImageView ivLeadPrimary, ImageView ivLeadSecondary, ImageView ivLeadTertiary,
        View vAreaDetails, Button bttnLeadSecondary, LinearLayout llPropertiesContacts,
        View dividerView, ViewPager propertyImagesPager, LinearLayout proptyImagesContainer,
        ViewStubProxy propertyThumbRedes, TextView tvAreaDetails, TextView tvAreaDetailsValue,
        TextView tvContact, ImageView tvContactIcon, View contactDivider, TextView tvContactMore,
        ImageView dvrTier, TextView detailsPropertyAddress, TextView detailsPropertyCondoFee,
        TextView detailsPropertyCondoFeeLabel, TextView detailsPropertyGarage,
        TextView detailsPropertyIptu, TextView detailsPropertyIptuLabel,
        TextView detailsPropertyPrice, TextView detailsPropertyPriceLabel,
        TextView detailsPropertyPriceSquareMeter, TextView valueDetailsPropertyAddress,
        TextView valueDetailsPropertyAddressTab, TextView valueDetailsPropertyArea,
        TextView valueDetailsPropertyAreaExtra, ConstraintLayout propertyPriceDetailsLayout,
        TextView valueDetailsPropertyBathrooms, TextView valueDetailsPropertyBedrooms,
        TextView valueDetailsPropertyFlats, TextView valueDetailsPropertyFlatsTab,
        TextView valueDetailsPropertyGaragesTab, RadioButton firstOptionButton,
        RadioButton secondOptionButton, RadioButton thirdOptionButton, RadioGroup optionsGroup,
        TextView valueDetailsPropertyPricePerArea, TextView valueDetailsPropertySuites,
        View firstBottomDivider, View secondBottomDivider, View thirdBottomDivider,
        FrameLayout firstFrameContainer, FrameLayout secondFrameContainer) {
        // _localFieldCount sizes the base class's table of observed slots that updateRegistration
        // indexes into; every slot number later registered must be below it.
        super(_bindingComponent, _root, _localFieldCount);
        // Each reference is stored once into a final field, so a view that is later replaced in
        // the hierarchy is not picked up here.
        this.barrierBottom = barrierBottom;
        this.barrierMiddle = barrierMiddle;
        this.barrierTop = barrierTop;
        this.bttnLeadPrimary = bttnLeadPrimary;
        this.cpvScheduledExclusiveVisit = cpvScheduledExclusiveVisit;
        this.linearDivider = linearDivider;
        this.ivLeadPrimary = ivLeadPrimary;
        this.ivLeadSecondary = ivLeadSecondary;
        this.ivLeadTertiary = ivLeadTertiary;
        this.vAreaDetails = vAreaDetails;
        this.bttnLeadSecondary = bttnLeadSecondary;
        this.llPropertiesContacts = llPropertiesContacts;
        this.dividerView = dividerView;
        this.propertyImagesPager = propertyImagesPager;
        this.proptyImagesContainer = proptyImagesContainer;
        // The proxy is stored, not an inflated view, so code reaching this view goes through the
        // proxy's inflation state.
        this.propertyThumbRedes = propertyThumbRedes;
        this.tvAreaDetails = tvAreaDetails;
        this.tvAreaDetailsValue = tvAreaDetailsValue;
        this.tvContact = tvContact;
        this.tvContactIcon = tvContactIcon;
        this.contactDivider = contactDivider;
        this.tvContactMore = tvContactMore;
        this.dvrTier = dvrTier;
        this.detailsPropertyAddress = detailsPropertyAddress;
        this.detailsPropertyCondoFee = detailsPropertyCondoFee;
        this.detailsPropertyCondoFeeLabel = detailsPropertyCondoFeeLabel;
        this.detailsPropertyGarage = detailsPropertyGarage;
        this.detailsPropertyIptu = detailsPropertyIptu;
        this.detailsPropertyIptuLabel = detailsPropertyIptuLabel;
        this.detailsPropertyPrice = detailsPropertyPrice;
        this.detailsPropertyPriceLabel = detailsPropertyPriceLabel;
        this.detailsPropertyPriceSquareMeter = detailsPropertyPriceSquareMeter;
        this.valueDetailsPropertyAddress = valueDetailsPropertyAddress;
        this.valueDetailsPropertyAddressTab = valueDetailsPropertyAddressTab;
        this.valueDetailsPropertyArea = valueDetailsPropertyArea;
        this.valueDetailsPropertyAreaExtra = valueDetailsPropertyAreaExtra;
        this.propertyPriceDetailsLayout = propertyPriceDetailsLayout;
        this.valueDetailsPropertyBathrooms = valueDetailsPropertyBathrooms;
        this.valueDetailsPropertyBedrooms = valueDetailsPropertyBedrooms;
        this.valueDetailsPropertyFlats = valueDetailsPropertyFlats;
        this.valueDetailsPropertyFlatsTab = valueDetailsPropertyFlatsTab;
        this.valueDetailsPropertyGaragesTab = valueDetailsPropertyGaragesTab;
        this.firstOptionButton = firstOptionButton;
        this.secondOptionButton = secondOptionButton;
        this.thirdOptionButton = thirdOptionButton;
        this.optionsGroup = optionsGroup;
        this.valueDetailsPropertyPricePerArea = valueDetailsPropertyPricePerArea;
        this.valueDetailsPropertySuites = valueDetailsPropertySuites;
        this.firstBottomDivider = firstBottomDivider;
        this.secondBottomDivider = secondBottomDivider;
        this.thirdBottomDivider = thirdBottomDivider;
        this.firstFrameContainer = firstFrameContainer;
        this.secondFrameContainer = secondFrameContainer;
    }

    /**
     * PropertyDetailsLayoutCardBindingImpl calls this on each dirty pass with the model it holds,
     * which may be null.
     */
    public abstract void setViewModel(@Nullable PropertyDetailsViewModel viewModel);
}
