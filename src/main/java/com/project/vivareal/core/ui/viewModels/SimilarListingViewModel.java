/*
 * Supplies display text, view visibility flags and click actions for one listing card, reading
 * every value from the single Property given at construction along with the Context and screen
 * source. Text getters choose between a development unit's range fields and an ordinary listing's
 * single values. The area, bathroom, garage and room visibility getters hide a field only when all
 * of its related numbers are zero or below. The sale-filter flag fixed in the constructor feeds
 * the price and price period rules. A save click goes through the injected user controller:
 * logged-in users save through FavoriteUtil, while others are sent toward login, have the button
 * state inverted back and have the click reported to analytics.
 */
package com.project.vivareal.core.ui.viewModels;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Checkable;

import com.project.vivareal.core.R;
import com.project.vivareal.core.common.FavoriteUtil;
import com.project.vivareal.core.common.FormatMoneyUtil;
import com.project.vivareal.core.common.IAnalyticsManager;
import com.project.vivareal.core.common.RemoteConfigContract;
import com.project.vivareal.core.controllers.UserController;
import com.project.vivareal.core.npv.extensions.ListExtKt;
import com.project.vivareal.pojos.Property;
import com.project.vivareal.pojos.PropertyFilter;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class SimilarListingViewModel {
    private Context context;
    private Property property;
    private String screenSource;
    /**
     * Set only in the constructor and stays false unless the filter business id matches the sale
     * business.
     */
    private boolean isVENTAFiltered;

    /**
     * Koin resolves each dependency on the first getValue() call, which happens only inside the
     * click handlers, so the text and visibility getters never trigger injection.
     */
    private Lazy<UserController> userControllerLazy = KoinJavaComponent.inject(UserController.class);
    private Lazy<IAnalyticsManager> analyticsManagerLazy = KoinJavaComponent.inject(IAnalyticsManager.class);
    private Lazy<RemoteConfigContract> remoteConfigLazy = KoinJavaComponent.inject(RemoteConfigContract.class);

    /**
     * View Model responsible for the functions of Similar Listing View
     */
    public SimilarListingViewModel(Context context, Property property, String filterBusinessId, String screenSource) {
        this.context = context;
        this.property = property;
        this.screenSource = screenSource;

        // equalsIgnoreCase returns false for a null argument, so a null filter id leaves the flag
        // false.
        if (PropertyFilter.getBusinessVenta().equalsIgnoreCase(filterBusinessId)) {
            this.isVENTAFiltered = true;
        }
    }

    /**
     * Return text of field address (neighborhood and city)
     */
    public String getAddressText() {
        return property.getNeighborhoodAndCity();
    }

    /**
     * Return text of field area
     */
    public String getAreaText() {
        StringBuilder area = new StringBuilder();

        // Development units show a range, for example areaFrom 50 and areaTo 80 give "50 - 80"
        // followed by the pdp_label_m_2 string; an areaTo of 0 leaves just "50".
        if (property.isDevelopmentUnit()) {
            area.append(property.getAreaFrom());

            if (property.getAreaTo() > 0) {
                area.append(" - " + property.getAreaTo());
            }
        } else {
            // The double area is truncated toward zero, so 72.9 becomes "72".
            area.append(Double.valueOf(property.getArea()).intValue());
        }

        area.append(context.getString(R.string.pdp_label_m_2));

        return area.toString();
    }

    /**
     * Return visibility of field area
     */
    public int getAreaVisibility() {
        // The negated comparison also treats a NaN area as absent; any one positive value among
        // the three shows the field.
        if (!(property.getArea() > 0.0) && property.getAreaFrom() <= 0 && property.getAreaTo() <= 0) {
            return View.GONE;
        } else {
            return View.VISIBLE;
        }
    }

    /**
     * Return visibility of field bathrooms
     */
    public int getBathVisibility() {
        if (property.getBathrooms() <= 0 && property.getBathroomsFrom() <= 0 && property.getBathroomsUpTo() <= 0) {
            return View.GONE;
        } else {
            return View.VISIBLE;
        }
    }

    /**
     * Return full text of field bathrooms
     */
    public String getBathroomsFullText() {
        int bathrooms;

        // The number only selects the plural form; the displayed figure comes from
        // getBathroomsText(), and development units pick the form from the upper bound. The garage
        // and room getters follow the same pattern.
        if (property.isDevelopmentUnit()) {
            bathrooms = property.getBathroomsUpTo();
        } else {
            bathrooms = property.getBathrooms();
        }

        return context.getResources()
                .getQuantityString(R.plurals.bathrooms, bathrooms, property.getBathroomsText());
    }

    /**
     * Return full text of field garages
     */
    public String getGaragesFullText() {
        int garages;

        if (property.isDevelopmentUnit()) {
            garages = property.getParkingSpotsTo();
        } else {
            garages = property.getGarages();
        }

        return context.getResources().getQuantityString(R.plurals.garages_short, garages, property.getGaragesText());
    }

    /**
     * Return visibility of field garages
     */
    public int getGaragesVisibility() {
        if (property.getGarages() <= 0 && property.getParkingSpotsFrom() <= 0 && property.getParkingSpotsTo() <= 0) {
            return View.GONE;
        } else {
            return View.VISIBLE;
        }
    }

    /**
     * Return text of field price period
     */
    public String getPricePeriodText() {
        return "/ " + property.getRentPeriod();
    }

    /**
     * Return visibility of field price period
     */
    public int getPricePeriodVisibility() {
        // Sale listings always hide the period, and with the sale filter on, so does any listing
        // that is not a rental. For example, a listing whose business id is neither rent nor sale
        // hides it only under the sale filter. This check runs before the empty-period check.
        if ((isVENTAFiltered && !PropertyFilter.getBusinessRenta().equals(property.getBusinessId())) ||
                PropertyFilter.getBusinessVenta().equals(property.getBusinessId())) {
            return View.GONE;
        }

        // TextUtils.isEmpty treats null and "" alike, so getPricePeriodText is never shown with an
        // absent period.
        if (TextUtils.isEmpty(property.getRentPeriod())) {
            return View.GONE;
        }

        return View.VISIBLE;
    }

    /**
     * Return text of field price
     */
    public String getPriceText() {
        String price;

        // A positive promotion price overrides every other rule; a promotion price of zero or
        // below falls through to the branches below.
        if (property.getPromotion() != null && property.getPromotion().getPromotionPrice() > 0) {
            price = FormatMoneyUtil.formatMoney(property.getPromotion().getPromotionPrice());
        } else if (property.isDevelopmentUnit()) {
            // Development units show their formatted starting price only when it is flagged
            // visible, otherwise the pdp_label_no_price text.
            if (property.isPriceVisible()) {
                price = FormatMoneyUtil.formatMoney(property.getPriceFrom());
            } else {
                price = context.getString(R.string.pdp_label_no_price);
            }
        } else {
            // Ordinary listings leave formatting to the Property, passing the sale-filter flag.
            price = property.getPriceValue(isVENTAFiltered);
        }

        return price;
    }

    /**
     * Return text of field property type
     */
    public String getPropertyTypeText() {
        return property.getPropertyTypeName();
    }

    /**
     * Return full text of field rooms
     */
    public String getRoomsFullText() {
        int rooms;

        if (property.isDevelopmentUnit()) {
            rooms = property.getRoomsTo();
        } else {
            rooms = property.getRooms();
        }

        return context.getResources().getQuantityString(R.plurals.rooms, rooms, property.getRoomsText());
    }

    /**
     * Return visibility of field rooms
     */
    public int getRoomsVisibility() {
        if (property.getRooms() <= 0 && property.getRoomsFrom() <= 0 && property.getRoomsTo() <= 0) {
            return View.GONE;
        } else {
            return View.VISIBLE;
        }
    }

    /**
     * Return visibility of field save property button
     */
    public int getSavePropertyButtonVisibility() {
        if (property.isDeleted()) {
            return View.GONE;
        }

        return View.VISIBLE;
    }

    /* Return visibility of ZapWayPlus stamp*/
    public int getZapWayPlusStampVisibility() {
        // The visibility comes from whether the warranties list has entries, through
        // visibleIfNotEmpty.
        return ListExtKt.visibleIfNotEmpty(property.getMetadata().getWarranties());
    }

    /**
     * Return status of field save property
     */
    public boolean isSavePropertyChecked() {
        return property.isSaved();
    }

    /**
     * Action to redirect user to login
     */
    public void redirectToLogin() {
        // An implicit intent by action string; startActivity throws ActivityNotFoundException if
        // no activity declares that action.
        Intent intent = new Intent("com.project.vivareal.LOGIN");
        context.startActivity(intent);
    }

    /**
     * Action to restore like button state
     */
    public void restoreLikeButtonState(View view) {
        // Inverts the current checked state, undoing one earlier toggle; views that are not
        // Checkable are left untouched.
        if (view instanceof Checkable) {
            Checkable checkable = (Checkable) view;
            checkable.setChecked(!checkable.isChecked());
        }
    }

    /**
     * Action do Save Property Button click listener
     */
    public void savePropertyButtonClickListener(View view) {
        if (userControllerLazy.getValue().isUserLogged()) {
            FavoriteUtil.saveFavorite(property, context, view, screenSource);
        } else {
            handleNotLoggedUserBookmark(
                    context,
                    screenSource,
                    userControllerLazy.getValue(),
                    view
            );
        }
    }

    /**
     * Action to handle user not logged when bookmark is clicked
     */
    private void handleNotLoggedUserBookmark(Context context, String screenSource, UserController userController, View view) {
        // A remote toggle decides between a confirming dialog and an immediate redirect; the
        // negative button has a null listener, so it only dismisses the dialog.
        if (remoteConfigLazy.getValue().getToggle("favorite_login_dialog_enabled")) {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.login_title)
                    .setMessage(R.string.login_needed_body)
                    .setPositiveButton(R.string.yes_lets_go, (dialog, which) -> redirectToLogin())
                    .setNegativeButton(R.string.not_yet, null)
                    .show();
        } else {
            redirectToLogin();
        }
        // Runs right after the dialog is shown, without waiting for an answer, so the button is
        // reverted here whatever the answer.
        restoreLikeButtonState(view);
        // Reported with the fixed source label "similarListings" after the button state is
        // restored.
        analyticsManagerLazy.getValue().clicksFavorite(property, userController.getUser(), "similarListings", screenSource);
    }
}
