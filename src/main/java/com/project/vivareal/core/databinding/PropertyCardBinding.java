/*
 * Abstract data-binding holder for a listing card. The constructor receives every view of the
 * inflated card, from the photo carousel and price texts to the save button and a Compose host for
 * lead buttons, and stores each in a public final field. setViewModel hands a
 * PropertyCardViewModel to the generated subclass, whose bindings fill those views. inflate builds
 * the card from its layout and returns that subclass as this type.
 */
package com.project.vivareal.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimeria.zap.views.imagegallery.carousel.ImageCarouselView;
import com.project.vivareal.core.ui.viewModels.PropertyCardViewModel;
import com.project.vivareal.core.ui.views.LikeButtonView;

/**
 * Base for property_card, a listing's card bound to a PropertyCardViewModel; the views are in the
 * order the generated subclass passes them.
 */
public abstract class PropertyCardBinding extends ViewDataBinding {
    /**
     * A constraint barrier only positions other views and draws nothing of its own.
     */
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final AppCompatImageView deleteButton;
    @NonNull
    public final LikeButtonView saveButton;
    @NonNull
    public final ConstraintLayout clBottomInfo;
    /**
     * Hosts Compose content inside this view-based card; its content has to be set with
     * setContent.
     */
    @NonNull
    public final ComposeView cvLeadButtons;
    @NonNull
    public final ImageView accountLogoView;
    @NonNull
    public final AppCompatImageView zapWayPlusStampView;
    @NonNull
    public final LinearLayout campaignsView;
    @NonNull
    public final LinearLayout promotionView;
    @NonNull
    public final TextView cardTitleView;
    @NonNull
    public final TextView deletedTextView;
    @NonNull
    public final TextView developmentTagView;
    @NonNull
    public final TextView areaView;
    @NonNull
    public final TextView bathroomsView;
    @NonNull
    public final TextView roomsView;
    @NonNull
    public final TextView condoPriceView;
    @NonNull
    public final TextView garagesView;
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final TextView iptuPriceView;
    @NonNull
    public final TextView addressView;
    @NonNull
    public final TextView distanceView;
    @NonNull
    public final TextView priceFromLabelView;
    @NonNull
    public final TextView priceView;
    /**
     * A carousel of the listing photos, not a single ImageView.
     */
    @NonNull
    public final ImageCarouselView propertyMainPhoto;
    @NonNull
    public final TextView promotionSoldOutView;
    @NonNull
    public final TextView contactDateView;
    @NonNull
    public final AppCompatTextView tierLabelView;

    /**
     * Holds the last PropertyCardViewModel given to setViewModel for the generated bindings to
     * read; it is null until one is set.
     */
    @Bindable
    public PropertyCardViewModel mViewModel;

    /**
     * Twenty-seven views arrive positionally, many of them TextView. A wrong order still compiles
     * and binds data to the wrong view, for example the price into the address view.
     */
    public PropertyCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier barrier
        , AppCompatImageView deleteButton
        , LikeButtonView saveButton
        , ConstraintLayout clBottomInfo
        , ComposeView cvLeadButtons
        , ImageView accountLogoView
        , AppCompatImageView zapWayPlusStampView
        , LinearLayout campaignsView
        , LinearLayout promotionView
        , TextView cardTitleView
        , TextView deletedTextView
        , TextView developmentTagView
        , TextView areaView
        , TextView bathroomsView
        , TextView roomsView
        , TextView condoPriceView
        , TextView garagesView
        , ImageView badgeView
        , TextView iptuPriceView
        , TextView addressView
        , TextView distanceView
        , TextView priceFromLabelView
        , TextView priceView
        , ImageCarouselView propertyMainPhoto
        , TextView promotionSoldOutView
        , TextView contactDateView
        , AppCompatTextView tierLabelView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.deleteButton = deleteButton;
        this.saveButton = saveButton;
        this.clBottomInfo = clBottomInfo;
        this.cvLeadButtons = cvLeadButtons;
        this.accountLogoView = accountLogoView;
        this.zapWayPlusStampView = zapWayPlusStampView;
        this.campaignsView = campaignsView;
        this.promotionView = promotionView;
        this.cardTitleView = cardTitleView;
        this.deletedTextView = deletedTextView;
        this.developmentTagView = developmentTagView;
        this.areaView = areaView;
        this.bathroomsView = bathroomsView;
        this.roomsView = roomsView;
        this.condoPriceView = condoPriceView;
        this.garagesView = garagesView;
        this.badgeView = badgeView;
        this.iptuPriceView = iptuPriceView;
        this.addressView = addressView;
        this.distanceView = distanceView;
        this.priceFromLabelView = priceFromLabelView;
        this.priceView = priceView;
        this.propertyMainPhoto = propertyMainPhoto;
        this.promotionSoldOutView = promotionSoldOutView;
        this.contactDateView = contactDateView;
        this.tierLabelView = tierLabelView;
    }

    public abstract void setViewModel(@Nullable PropertyCardViewModel viewModel);

    @NonNull
    public static PropertyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // With attachToRoot false, root only supplies layout parameters. The cast holds only if
        // this layout's generated binding extends this class.
        return (PropertyCardBinding) ViewDataBinding.inflateInternal(inflater, com.project.vivareal.core.R.layout.property_card, root, attachToRoot, null);
    }
}
