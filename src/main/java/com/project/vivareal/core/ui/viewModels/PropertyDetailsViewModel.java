/*
 * Exposes one Property to the listing page's data-binding layouts as text, visibilities and click
 * handlers, and PropertyCardViewModel reuses its promotion getters. Each getter reads the Property
 * on every call. The two constructor flags hide the contact entry points and mark the simplified
 * layout. Only "VENTA" counts as a sale, which drives the per-month period, the price per square
 * metre and the legacy visit picker. Deleted listings count as inactive and lose contact. Clicks
 * build intents that go through open, and the static binding adapters load images with Picasso and
 * set heights and strikethrough.
 */
package com.project.vivareal.core.ui.viewModels;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.databinding.BaseObservable;

import com.project.vivareal.core.R;
import com.project.vivareal.core.common.FormatMoneyUtil;
import com.project.vivareal.core.common.RemoteConfigContract;
import com.project.vivareal.core.common.RemoteConfigKeys;
import com.project.vivareal.pojos.Promotion;
import com.project.vivareal.pojos.Property;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.koin.java.KoinJavaComponent;

/**
 * What the listing page's bound layouts show of one listing: photos, price and its parts, the
 * listing's facts, the development and the promotion, and the contact button.
 */
public class PropertyDetailsViewModel extends BaseObservable {
    private final Context context;
    private final Property property;
    /**
     * When true, the contact button, the lead form and the chat all stay hidden.
     */
    private final boolean hideContact;
    private final boolean simplifiedInterface;

    public PropertyDetailsViewModel(Context context, Property property, boolean hideContact, boolean simplifiedInterface) {
        this.context = context;
        this.property = property;
        this.hideContact = hideContact;
        this.simplifiedInterface = simplifiedInterface;
    }

    private static int visibleIf(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }

    private boolean isSale() {
        // Only the exact "VENTA" id is a sale; null or any other id is treated as rent.
        return "VENTA".equals(property.getBusinessId());
    }

    private boolean isInactive() {
        // Deleted is the only inactive state: it swaps the active and inactive layouts and hides
        // contact.
        return property.isDeleted();
    }

    // contact

    public String getBtnContactText() {
        return context.getString(R.string.label_contact_advertiser);
    }

    public String getBtnContactContentDescription() {
        return getBtnContactText();
    }

    public int getBottonButtonVisibility() {
        // Shown only when contact isn't hidden and the listing is still active. The lead form
        // follows the same rule, and the legacy scheduler below depends on that form.
        return visibleIf(!hideContact && !isInactive());
    }

    public int getLeadFormVisibility() {
        return visibleIf(!hideContact && !isInactive());
    }

    /**
     * The chat is offered once the advertiser was contacted.
     */
    public int getChatVisibility() {
        // Unlike the contact button, this does not check deletion: a contacted, deleted listing
        // still offers the chat unless contact is hidden.
        return visibleIf(property.isContacted() && !hideContact);
    }

    /**
     * The lead button that opens the installed app is for the instant app only.
     */
    public boolean shouldShowExternalAppLeadButton() {
        return false;
    }

    public boolean isSimplifiedInterface() {
        return simplifiedInterface;
    }

    public int getInstantAppInstallVisibility() {
        return View.GONE;
    }

    public String getInstantAppInstallText() {
        return null;
    }

    public View.OnClickListener getInstantAppInstallClickListener() {
        return null;
    }

    // photos and media

    public String getFirstImageUrl() {
        List<String> images = property.getImages();
        // Null for a null or empty list; the image adapters below treat a null URL as empty.
        return images == null || images.isEmpty() ? null : images.get(0);
    }

    public String getPhotoCounterText() {
        int count = property.getNumImages();
        // Zero photos gives null, and the photo button hides on the same count.
        return count == 0 ? null : context.getString(R.string.pdp_label_photo_counter, count);
    }

    public int photoButtonVisibility() {
        return visibleIf(property.getNumImages() > 0);
    }

    /**
     * Listings carry no video or virtual tour here, so their buttons and thumbnail stay out.
     */
    public int videoButtonVisibility() {
        return View.GONE;
    }

    public int virtualTourButtonVisibility() {
        return View.GONE;
    }

    public String getYoutubeVideoThumbnail() {
        return null;
    }

    public int isHideLayoutOfNotActiveListing() {
        // This and the next getter are always opposite: active listings show the normal layout,
        // deleted ones the inactive layout.
        return visibleIf(!isInactive());
    }

    public int isShowLayoutOfInactiveProperty() {
        return visibleIf(isInactive());
    }

    // price

    public String getPriceText() {
        // A hidden price shows the no-price label instead of the number.
        return property.isPriceVisible() ? property.getPriceValue(isSale())
                : context.getString(R.string.pdp_label_no_price);
    }

    public int getPriceFromVisibility() {
        // Shown for every development, whatever its price state.
        return visibleIf(property.isDevelopmentUnit());
    }

    public String getPricePeriodText() {
        return context.getString(R.string.pdp_label_per_month);
    }

    public int getPricePeriodVisibility() {
        // The per-month suffix is for rent only, and only beside a visible price.
        return visibleIf(!isSale() && property.isPriceVisible());
    }

    public String getPricePerM2() {
        // Developments use their lower area. A non-positive area returns null, which avoids
        // dividing by zero and hides the line. For example, a price of 500000 over an area of 50
        // gives 10000 per square metre before formatting.
        int area = property.isDevelopmentUnit() ? property.getAreaFrom() : property.getArea();
        if (area <= 0) {
            return null;
        }
        return context.getString(R.string.pdp_label_price_per_m2,
                FormatMoneyUtil.formatMoney(property.getDoublePriceValue(true) / area));
    }

    public int getPricePerM2Visibility() {
        // Calls getPricePerM2 again just to test for null.
        return visibleIf(isSale() && property.isPriceVisible() && getPricePerM2() != null);
    }

    public String getCondoHeaderPriceText() {
        // The raw condo string fills the label; the visibility hides it when the string is null,
        // empty or "0".
        return context.getString(R.string.pdp_label_condo, property.getCondominiumPrice());
    }

    public int getCondoVisibility() {
        return visibleIf(hasAmount(property.getCondominiumPrice()));
    }

    public String getIptuHeaderPriceText() {
        return context.getString(R.string.pdp_label_iptu, property.getIptu());
    }

    public int getIptuVisibility() {
        return visibleIf(hasAmount(property.getIptu()));
    }

    private static boolean hasAmount(String amount) {
        return !TextUtils.isEmpty(amount) && !"0".equals(amount);
    }

    // facts

    public String getAreaText() {
        StringBuilder area = new StringBuilder();
        if (property.isDevelopmentUnit()) {
            area.append(property.getAreaFrom());
            // A range appears only when the upper area exceeds the lower one: 50 and 70 give "50 -
            // 70", while 50 and 50, or an upper bound of 0, give "50".
            if (property.getAreaTo() > property.getAreaFrom()) {
                area.append(" - ").append(property.getAreaTo());
            }
        } else {
            area.append(property.getArea());
        }
        return area.append(context.getString(R.string.pdp_label_m_2)).toString();
    }

    public int getAreaVisibility() {
        // Developments test only the lower bound and other listings their own value; rooms, baths
        // and garages repeat the same rule.
        return visibleIf(property.isDevelopmentUnit() ? property.getAreaFrom() > 0 : property.getArea() > 0);
    }

    public String getRoomsText() {
        return property.getRoomsText();
    }

    public int getRoomsVisibility() {
        return visibleIf(property.isDevelopmentUnit() ? property.getRoomsFrom() > 0 : property.getRooms() > 0);
    }

    public String getBathText() {
        return property.getBathroomsText();
    }

    public int getBathVisibility() {
        return visibleIf(property.isDevelopmentUnit() ? property.getBathroomsFrom() > 0 : property.getBathrooms() > 0);
    }

    public String getGaragesText() {
        return property.getGaragesText();
    }

    public int getGaragesVisibility() {
        return visibleIf(property.isDevelopmentUnit() ? property.getParkingSpotsFrom() > 0 : property.getGarages() > 0);
    }

    // development

    public int getDevelopmentDetailsVisibility() {
        return visibleIf(property.isDevelopmentUnit());
    }

    public String getDevelopmentName() {
        return property.getProjectName();
    }

    public String getDevelopmentStatus() {
        return property.getConstructionStatus();
    }

    public String getDevelopmentLogo() {
        return property.getProjectUrlLogo();
    }

    // promotion

    private Promotion activePromotion() {
        Promotion promotion = property.getPromotion();
        // Any status but FINISHED counts as active, so the promotion and the sold-out marker never
        // show together.
        return promotion != null && Promotion.Status.from(promotion.getStatus()) != Promotion.Status.FINISHED
                ? promotion : null;
    }

    public int getPromotionVisibility() {
        return visibleIf(activePromotion() != null);
    }

    public String getPromotionName() {
        Promotion promotion = activePromotion();
        return promotion == null ? null : promotion.getPromotionName();
    }

    public String getPromotionDiscount() {
        Promotion promotion = activePromotion();
        // The discount is cast to int, dropping any fraction: for example, 12.5 becomes 12.
        return promotion == null ? null : context.getString(R.string.pdp_label_discount, (int) promotion.getDiscount());
    }

    public int getPromotionDiscountVisibility() {
        Promotion promotion = activePromotion();
        // Needs the promotion's own show flag as well as a positive discount.
        return visibleIf(promotion != null && promotion.isShowDiscount() && promotion.getDiscount() > 0);
    }

    /**
     * The price before the promotion, struck through above the promotion's price.
     */
    public String getPromotionStrikePrice() {
        // Formatted from the numeric price for the listing's business, not from the display
        // string.
        return FormatMoneyUtil.formatMoney(property.getDoublePriceValue(isSale()));
    }

    public int getPromotionPriceLayoutVisibility() {
        Promotion promotion = activePromotion();
        // Needs a positive promotion price and a visible regular price.
        return visibleIf(promotion != null && promotion.getPromotionPrice() > 0 && property.isPriceVisible());
    }

    public int getPromotionSoldOutVisibility() {
        Promotion promotion = property.getPromotion();
        // Reads the raw promotion, because activePromotion drops finished ones.
        return visibleIf(promotion != null && Promotion.Status.from(promotion.getStatus()) == Promotion.Status.FINISHED);
    }

    // description and advertiser

    public Spanned getDescription() {
        String description = property.getDescription();
        // A null description becomes an empty string; legacy mode separates block elements with
        // blank lines.
        return HtmlCompat.fromHtml(description == null ? "" : description, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    public String getAdditionalFeatures() {
        List<String> features = property.getAdditionalFeatures();
        // A null list gives null and an empty one gives an empty string; the visibility below
        // hides both.
        return features == null ? null : TextUtils.join(", ", features);
    }

    public int getAdditionalFeaturesVisibility() {
        return visibleIf(!TextUtils.isEmpty(getAdditionalFeatures()));
    }

    public String getExternalCodeText() {
        String code = property.getExternalId();
        // Null when there is no external code, instead of a label with nothing in it.
        return TextUtils.isEmpty(code) ? null : context.getString(R.string.pdp_label_external_code, code);
    }

    public String getLastUpdateLabel() {
        // Built even when the date is empty; the visibility below hides it then.
        return context.getString(R.string.pdp_label_updated_at, property.getUpdatedAt());
    }

    public int getLastUpdateLabelVisibility() {
        return visibleIf(!TextUtils.isEmpty(property.getUpdatedAt()));
    }

    public int getDevelopmentUnitsVisibility() {
        // Both a null and an empty group list hide the units section.
        return visibleIf(property.getDevelopmentUnitGroupList() != null && !property.getDevelopmentUnitGroupList().isEmpty());
    }

    public boolean isContacted() {
        return property.isContacted();
    }

    public String getAccountName() {
        return property.getAccountName();
    }

    public String getAccountLogo() {
        return property.getAccountLogo();
    }

    public String getAccountLicenseNumber() {
        return property.getAccountLicenseNumber();
    }

    /**
     * The advertiser before the lead; after it, the advertiser with the call button.
     */
    public int getPublisherLayoutVisibility() {
        // With an account name, exactly one of the two publisher layouts shows, chosen by the
        // contacted flag; without a name, neither does.
        return visibleIf(!property.isContacted() && !TextUtils.isEmpty(property.getAccountName()));
    }

    public int getPublisherContactedLayoutVisibility() {
        return visibleIf(property.isContacted() && !TextUtils.isEmpty(property.getAccountName()));
    }

    public int getPhoneLayoutVisibility() {
        return visibleIf(!TextUtils.isEmpty(property.getContactPhoneNumber()));
    }

    /**
     * Listings carry no visit agenda here, so this scheduler never shows.
     */
    public int getSchedulerVisibility() {
        return View.GONE;
    }

    /**
     * The day picker that asks for a visit by lead: a sale listing that can be contacted, while
     * the visit scheduler that replaces it is off.
     */
    public int getLegacySchedulerVisibility() {
        return visibleIf(isSale() && getLeadFormVisibility() == View.VISIBLE
                && !KoinJavaComponent.<RemoteConfigContract>get(RemoteConfigContract.class).getToggle(RemoteConfigKeys.schedulerAndroid));
    }

    // clicks

    public void onActionCallButtonClicked(View view) {
        String phone = property.getContactPhoneNumber();
        if (!TextUtils.isEmpty(phone)) {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call;
            // an empty number does nothing.
            open(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        }
    }

    public void onDescriptionDetailsClicked(View view) {
        // Any view that is not a TextView is ignored; a TextView loses its line limit so the whole
        // description shows.
        if (view instanceof TextView) {
            ((TextView) view).setMaxLines(Integer.MAX_VALUE);
        }
    }

    public void onTextTermClicked(View view) {
        open(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.url_terms_of_use))));
    }

    public void onPrivacyTextClicked(View view) {
        open(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.url_privacy_policy))));
    }

    public void onReportOfferClicked(View view) {
        // The listing id is added as a query parameter: for example, id 123 adds listingId=123 to
        // the report URL.
        open(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.url_report_offer))
                .buildUpon().appendQueryParameter("listingId", property.getPropertyId()).build()));
    }

    private void open(Intent intent) {
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or the platform refuses it.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // binding adapters

    public static void setLayoutHeight(View view, float height) {
        // The view must already have layout params, since their height is replaced in place. The
        // float is truncated to whole pixels: for example, 120.7 gives 120.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = (int) height;
        // The params are set again so the new height triggers a layout pass.
        view.setLayoutParams(params);
    }

    public static void loadImageViewCenterInside(ImageView view, String url, Drawable placeholder) {
        // An empty URL shows the placeholder at once; the same drawable also covers loading and
        // failure.
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(placeholder);
            return;
        }
        // fit waits for the view's size and scales the image into it; centerInside keeps the whole
        // image visible.
        Picasso.get().load(url).placeholder(placeholder).error(placeholder).fit().centerInside().into(view);
    }

    public static void loadImageView(ImageView view, String url, Drawable placeholder) {
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(placeholder);
            return;
        }
        Picasso.get().load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    public static void loadImageView(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            // Without a placeholder, an empty URL clears the view.
            view.setImageDrawable(null);
            return;
        }
        Picasso.get().load(url).into(view);
    }

    public static void strike(TextView view, String text) {
        view.setText(text);
        // The strike flag is ORed into the existing paint flags, so the others are kept.
        view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
