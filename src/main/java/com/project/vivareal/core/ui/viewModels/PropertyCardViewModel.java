/*
 * Turns one Property into the values and visibilities the property_card layout binds to. The
 * constructor fixes the business, where any id but "RENTA" counts as a sale, and keeps the list's
 * transport distances. Getters read the Property on every call, so the card follows its current
 * state. Promotion values are delegated to a PropertyDetailsViewModel for the same listing, and
 * the static binding adapters load the logo and campaign images with Picasso.
 */
package com.project.vivareal.core.ui.viewModels;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.BaseObservable;

import com.project.vivareal.core.R;
import com.project.vivareal.core.common.FavoriteClickListener;
import com.project.vivareal.core.common.Utils;
import com.project.vivareal.core.npv.extensions.ListExtKt;
import com.project.vivareal.pojos.Campaign;
import com.project.vivareal.pojos.Property;
import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.List;

/**
 * What property_card shows of one listing: the same title, price, address and facts as the list's
 * card (PropertyItemHolder), the walk to public transport the list works out, and the listing's
 * promotion, development and contact state.
 */
public class PropertyCardViewModel extends BaseObservable {
    private final Context context;
    private final Property property;
    private final boolean isSale;
    /**
     * When not null, indexes 0 and 1 are read, so the array must hold at least two entries.
     */
    private final String[] distances;
    private final FavoriteClickListener favoriteClickListener;
    /**
     * Built with contact and the simplified interface off; only its promotion getters are used
     * here.
     */
    private final PropertyDetailsViewModel details;

    /**
     * businessId is the searched business ("RENTA" shows the rent); distances are the list's
     * description and "type name,lat,lng" of the nearest station, or null.
     */
    public PropertyCardViewModel(Context context, Property property, String businessId, String[] distances,
                                 FavoriteClickListener listener) {
        this.context = context;
        this.property = property;
        // A null businessId is not "RENTA" either, so the card is priced as a sale.
        this.isSale = !"RENTA".equals(businessId);
        this.distances = distances;
        this.favoriteClickListener = listener;
        this.details = new PropertyDetailsViewModel(context, property, false, false);
    }

    private static int visibleIf(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }

    /**
     * The text with its value (the number) in bold.
     */
    private static Spannable boldValue(String text, String value) {
        SpannableString spannable = new SpannableString(text);
        // An empty or null value leaves the text plain, and null never reaches indexOf, which
        // would throw on it. Only the first occurrence is bolded: for example, "500" in "Condo
        // 500" starts at 6 and the span runs to 9. A value missing from the text gives -1 and also
        // leaves it plain.
        int start = TextUtils.isEmpty(value) ? -1 : text.indexOf(value);
        if (start >= 0) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start, start + value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Null, empty and the exact string "0" all count as no amount; the condo and iptu lines hide
     * on these.
     */
    private static boolean hasAmount(String amount) {
        return !TextUtils.isEmpty(amount) && !"0".equals(amount);
    }

    // title, address and price

    public String getCardTitleText() {
        // Developments take their development title and other listings the main title; the
        // visibility below hides the line when this is empty.
        return property.isDevelopmentUnit() ? property.getDevelopmentMainTitle(context) : property.getMainTitle(context);
    }

    public int getCardTitleVisibility() {
        return visibleIf(!TextUtils.isEmpty(getCardTitleText()));
    }

    public String getAddressText() {
        return property.getNeighborhoodAndCity();
    }

    public int getAddressVisibility() {
        return visibleIf(!TextUtils.isEmpty(getAddressText()));
    }

    private boolean hasPrice() {
        // Needs both the visible flag and a positive number for the chosen business; a hidden or
        // zero price falls back to the consult-price label.
        return property.getPriceVisible() && property.getDoublePriceValue(isSale) > 0;
    }

    public String getPriceText() {
        return hasPrice() ? property.getPriceValue(isSale) : context.getString(R.string.label_consult_price);
    }

    public int getPriceVisibility() {
        // Always shown, because getPriceText falls back to a label instead of going empty.
        return View.VISIBLE;
    }

    public int getPriceFromLabelVisibility() {
        // The from label shows only for a development with a real price, never beside the
        // consult-price label.
        return visibleIf(property.isDevelopmentUnit() && hasPrice());
    }

    public Spannable getCondoPriceText() {
        // The same condo string is formatted into the label and then bolded inside it.
        return boldValue(context.getString(R.string.pdp_label_condo, property.getCondominiumPrice()), property.getCondominiumPrice());
    }

    public int getCondoPriceVisibility() {
        return visibleIf(hasAmount(property.getCondominiumPrice()));
    }

    public Spannable getIptuPriceText() {
        return boldValue(context.getString(R.string.pdp_label_iptu, property.getIptu()), property.getIptu());
    }

    public int getIptuPriceVisibility() {
        return visibleIf(hasAmount(property.getIptu()));
    }

    // facts

    public Spannable getAreaText() {
        // Developments with an upper bound read as a range: from 50 to 70 gives "50 - 70", while
        // an upper bound of 0 gives just "50". Other listings use their own area. The number part
        // is bolded before the unit text.
        String area = property.isDevelopmentUnit() && property.getAreaTo() > 0
                ? property.getAreaFrom() + " - " + property.getAreaTo()
                : String.valueOf(property.isDevelopmentUnit() ? property.getAreaFrom() : property.getArea());
        return boldValue(area + context.getString(R.string.pdp_label_m_2), area);
    }

    public int getAreaVisibility() {
        return visibleIf(property.getArea() > 0 || property.getAreaFrom() > 0 || property.getAreaTo() > 0);
    }

    public Spannable getRoomsText() {
        // Developments pick the plural form by their upper room count and other listings by their
        // own count; the number shown and bolded is always getRoomsText.
        int rooms = property.isDevelopmentUnit() ? property.getRoomsTo() : property.getRooms();
        return boldValue(context.getResources().getQuantityString(R.plurals.rooms, rooms, property.getRoomsText()), property.getRoomsText());
    }

    public int getRoomsVisibility() {
        return visibleIf(property.getRooms() > 0 || property.getRoomsFrom() > 0 || property.getRoomsTo() > 0);
    }

    public Spannable getBathroomsText() {
        // Same pattern as rooms: the plural form comes from the upper count for developments, and
        // bold goes on the text form.
        int bathrooms = property.isDevelopmentUnit() ? property.getBathroomsUpTo() : property.getBathrooms();
        return boldValue(context.getResources().getQuantityString(R.plurals.bathrooms, bathrooms, property.getBathroomsText()), property.getBathroomsText());
    }

    public int getBathroomsVisibility() {
        return visibleIf(property.getBathrooms() > 0 || property.getBathroomsFrom() > 0 || property.getBathroomsUpTo() > 0);
    }

    public Spannable getGaragesText() {
        int garages = property.isDevelopmentUnit() ? property.getParkingSpotsTo() : property.getGarages();
        return boldValue(context.getResources().getQuantityString(R.plurals.garages_short, garages, property.getGaragesText()), property.getGaragesText());
    }

    public int getGaragesVisibility() {
        return visibleIf(property.getGarages() > 0 || property.getParkingSpotsFrom() > 0 || property.getParkingSpotsTo() > 0);
    }

    // public transport (worked out by the list)

    public String getDistanceBetweenPublicTransport() {
        // distances[0] is the list's transport description; with null distances the text is null
        // and both transport lines are hidden.
        return distances == null ? null : distances[0];
    }

    public String getDistanceBetweenPublicTransportLocation() {
        // distances[1] is the "type name,lat,lng" string, passed on as it is without being split
        // here.
        return distances == null ? null : distances[1];
    }

    public int getDistanceBetweenPublicTransportVisibility() {
        return visibleIf(distances != null);
    }

    public int getBadgeDistanceBetweenPublicTransportVisibility() {
        return visibleIf(distances != null);
    }

    // development, promotion and warranties

    public String getDevelopmentTagText() {
        return context.getString(R.string.label_lancamento);
    }

    public int getDevelopmentTagVisibility() {
        return visibleIf(property.isDevelopmentUnit());
    }

    public String getAccountLogoUrl() {
        return property.getAccountLogo();
    }

    public int getAccountLogoVisibility() {
        return visibleIf(!TextUtils.isEmpty(property.getAccountLogo()));
    }

    // the promotion reads as on the listing page

    public int getPromotionVisibility() {
        // Promotion state comes from the listing page: an unfinished promotion shows, and a
        // finished one shows as sold out instead.
        return details.getPromotionVisibility();
    }

    public String getPromotionDiscount() {
        return details.getPromotionDiscount();
    }

    public int getPromotionDiscountVisibility() {
        return details.getPromotionDiscountVisibility();
    }

    public int getPromotionSoldOutVisibility() {
        return details.getPromotionSoldOutVisibility();
    }

    public int getZapWayPlusStampVisibility() {
        // Missing metadata hands null to the list check instead of calling getWarranties on it.
        return ListExtKt.visibleIfNotEmpty(property.getMetadata() == null ? null : property.getMetadata().getWarranties());
    }

    /**
     * Property carries no campaigns (the listing's are not mapped onto it), so none are shown.
     */
    public List<Campaign> getCampaigns() {
        return Collections.emptyList();
    }

    // advertiser tier: the tier names are remote strings that RemoteConfigContract doesn't read, so
    // no tier label shows and the card keeps its plain background

    public int getTierLabelVisibility() {
        return View.GONE;
    }

    public String getTierText() {
        return null;
    }

    public Drawable getTierIconDrawable() {
        return null;
    }

    public int getTierTextColorDrawable() {
        return Color.TRANSPARENT;
    }

    public int getTierLabelBackgroundColorDrawable() {
        return Color.TRANSPARENT;
    }

    public int getTierCardBackgroundColorDrawable() {
        return Color.WHITE;
    }

    // contact, removal and saving

    public String getContactDateText() {
        // Null when the listing was not contacted; otherwise Utils formats the elapsed time since
        // the contact date.
        return property.isContacted() ? Utils.getElapsedTimeFormatted(context, property.getContactDate()) : null;
    }

    public int getContactDateVisibility() {
        // Also needs a positive contact date, so a contacted listing with date 0 shows no line
        // even though the text is built.
        return visibleIf(property.isContacted() && property.getContactDate() > 0);
    }

    public int getDeletedTextVisibility() {
        return visibleIf(property.isDeleted());
    }

    /**
     * No list removes a card yet, so the delete button stays out.
     */
    public int getDeleteButtonVisibility() {
        return View.GONE;
    }

    public View.OnClickListener getDeleteButtonOnClickListener() {
        return null;
    }

    public int getSavePropertyButtonVisibility() {
        // Always the opposite of the deleted text: a deleted listing shows that text and loses the
        // save button.
        return visibleIf(!property.isDeleted());
    }

    public boolean isSavePropertyChecked() {
        // Read from the Property each time, so it follows the saved flag once the favourite
        // completes.
        return property.isSaved();
    }

    /**
     * As on the list's card: the button keeps showing the saved state, which changes only when the
     * favourite is done.
     */
    public View.OnClickListener getSaveButtonOnClickListener() {
        return v -> {
            // A Checkable such as a CompoundButton has already toggled itself before onClick runs;
            // setting it back to the stored flag undoes that toggle.
            if (v instanceof Checkable) {
                ((Checkable) v).setChecked(property.isSaved());
            }
            // With a null listener, the click does nothing beyond the reset above.
            if (favoriteClickListener != null) {
                favoriteClickListener.onFavoriteClick(v, property);
            }
        };
    }

    // binding adapters

    public static void loadDevelopmentLogoUri(ImageView view, String url) {
        // An empty URL clears the image, so a reused view shows no earlier logo.
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(null);
            return;
        }
        Picasso.get().load(url).into(view);
    }

    /**
     * One image per campaign (its first), in the given order; no campaigns hide the row.
     */
    public static void loadCampaigns(LinearLayout view, List<Campaign> campaigns) {
        // Cleared first, so rebinding replaces the images instead of adding to them.
        view.removeAllViews();
        if (campaigns != null) {
            for (Campaign campaign : campaigns) {
                // A campaign without images adds no view, so it does not count toward the row's
                // visibility.
                if (campaign.getImages().isEmpty()) {
                    continue;
                }
                ImageView image = new ImageView(view.getContext());
                // The campaign's name becomes the image's accessibility description.
                image.setContentDescription(campaign.getCampaign());
                view.addView(image);
                Picasso.get().load(campaign.getImages().get(0)).into(image);
            }
        }
        // Visible only when at least one image view was added; a null or empty list hides the row.
        view.setVisibility(visibleIf(view.getChildCount() > 0));
    }
}
