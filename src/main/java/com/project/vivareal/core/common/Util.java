/*
 * Static helpers for map geometry, day counting, distance and phone formatting, lead and
 * scheduling message text, screen metrics, connectivity, and opening pages in a browser tab or a
 * share chooser. Two pieces of static state are shared across calls. The first is a lazily
 * injected filter-params interactor; getBusinessId reads it, and getLeadMessage and isVenta depend
 * on it through getBusinessId. The second is a pair of cached screen dimensions, filled on first
 * use. The page-opening methods all go through customIntentTab.
 */
package com.project.vivareal.core.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.SphericalUtil;
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor;
import com.project.vivareal.core.R;
import com.project.vivareal.core.analytics.enums.LeadSubjectOption;
import com.project.vivareal.core.common.pdp.adapter.DevelopmentUnitGroupAdapter;
import com.project.vivareal.core.common.pdp.adapter.DevelopmentUnitGroupAdapterImpl;
import com.project.vivareal.core.ext.FilterParamsExtKt;
import com.project.vivareal.pojos.DevelopmentUnitGroup;
import com.project.vivareal.pojos.Promotion;
import com.project.vivareal.pojos.Property;
import com.project.vivareal.pojos.PropertyFilter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class Util {

    /**
     * Koin's inject returns a Lazy, so the interactor is resolved only on the first getValue,
     * inside getBusinessId. Koin must be started before that call, but loading this class does not
     * need it.
     */
    private static Lazy<LoadFilterParamsInteractor> loadFilterParamsInteractorLazy = KoinJavaComponent.inject(LoadFilterParamsInteractor.class);

    /**
     * Zero means the dimension has not been measured yet. Once set, the values are never
     * refreshed, so a later rotation or window change keeps the first measurement.
     */
    private static int screenWidth =0;
    private static int screenHeight =0;

    public static LatLngBounds circleToBounds(LatLng center, double radius)
    {
        // The corners sit radius·√2 away along bearings 225° (south-west) and 45° (north-east),
        // which gives the square that encloses the circle. For example, a 1000 m radius puts each
        // corner about 1414 m from the center.
        LatLng southwestCorner = SphericalUtil.computeOffset(center, radius * Math.sqrt(2.0), 225.0);
        LatLng northeastCorner = SphericalUtil.computeOffset(center, radius * Math.sqrt(2.0), 45.0);
        return new LatLngBounds(southwestCorner, northeastCorner);
    }

    public static void customIntentTab(Context context, String url) {
        Uri uri = Uri.parse(url);

        // The builder has no session; the toolbar uses the app's primary color and shows the page
        // title.
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
        builder.setToolbarColor(ContextCompat.getColor(context, R.color.material_primary));
        builder.setShowTitle(true);
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.launchUrl(context, uri);
    }

    /**
     * Counts the one-day steps needed before the first instant is no longer before the second.
     * Times are not truncated, so partial days round up. For example, 10:00 on day 1 to 09:00 on
     * day 3 gives day 2 10:00 (1), then day 3 10:00 (2), and returns 2. A second time at or before
     * the first returns 0.
     */
    public static int daysBetween(final long timeMillisecondsOne, final long timeMillisecondsTwo) {
        Calendar startDay = Calendar.getInstance();
        startDay.setTimeInMillis(timeMillisecondsOne);
        Calendar endDay = Calendar.getInstance();
        endDay.setTimeInMillis(timeMillisecondsTwo);

        int days = 0;
        while(startDay.before(endDay)){
            startDay.add(Calendar.DAY_OF_MONTH, 1);
            days++;
        }
        return days;
    }

    public static String formatDistance(float distanceInMeters) {
        return formatDistance((double) distanceInMeters);
    }

    public static String formatDistance(double distanceInMeters) {
        // Joins the number and unit with a space, so 1500 gives "1.5 km". The decimal separator
        // follows the default locale.
        String formattedDistance[] = getFormattedDistance(distanceInMeters);
        return formattedDistance[0] + " " +formattedDistance[1];
    }

    public static String formatPhone(String phoneNumber) {
        // Null and empty input come back unchanged.
        if(TextUtils.isEmpty(phoneNumber)) {
            return phoneNumber;
        }

        // getCountry() on this locale yields "BR", which is passed as the region for formatting.
        return PhoneNumberUtils.formatNumber(phoneNumber, new Locale("PT","BR").getCountry());
    }

    public static String getBusinessId() {
        // Runs the interactor synchronously on every call and takes the legacy business id from
        // the returned filter params.
        String legacyBusinessId = FilterParamsExtKt.getLegacyBusinessId(loadFilterParamsInteractorLazy.getValue().execute());

        return legacyBusinessId;
    }

    public static List<DevelopmentUnitGroupAdapter> getDevelopmentUnitGroupAdapterList(Property property) {
        // Stays null, not an empty list, when the property has no group list, so callers must
        // handle null. Otherwise each group is wrapped in its own adapter, keeping the list order.
        List<DevelopmentUnitGroupAdapter> developmentUnitGroupAdapterList = null;
        if(property.getDevelopmentUnitGroupList() != null) {
            developmentUnitGroupAdapterList = new ArrayList<>();

            for (DevelopmentUnitGroup developmentUnitGroup : property.getDevelopmentUnitGroupList()) {
                DevelopmentUnitGroupAdapterImpl developmentUnitGroupAdapter =
                        new DevelopmentUnitGroupAdapterImpl(developmentUnitGroup);
                developmentUnitGroupAdapterList.add(developmentUnitGroupAdapter);
            }
        }
        return developmentUnitGroupAdapterList;
    }

    /**
     * method get first char of user name and the first char of user last name
     * @param name String
     * @return charactere
     */
    public static String getFirstCharNameAndFirstCharLastName(String name) {
        // Null, empty or whitespace-only input is returned as is, so null can come back.
        if(TextUtils.isEmpty(name) || name.trim().isEmpty())
            return name;

        // Leading and repeated whitespace are skipped, so no token is empty.
        String[] userNameSplit = name.trim().split("\\s+");
        // With two or more tokens, middle names are ignored and case is kept: "Ana Maria Souza"
        // gives "AS". A single token gives one character.
        if(userNameSplit.length > 1) {
            return new StringBuilder().append(Character.toString(userNameSplit[0].charAt(0)))
                    .append(Character.toString(userNameSplit[userNameSplit.length - 1].charAt(0))).toString();
        }else {
            return Character.toString(userNameSplit[0].charAt(0));
        }
    }

    /**
     * Method get formatted distance.
     * @param distanceInMeters distance in meters.
     * @return array with distance formatted.
     */
    public static String[] getFormattedDistance(double distanceInMeters) {
        String[] distanceInfo = new String[2];

        // The threshold is checked before rounding, so 999.6 m becomes "1000" m. From 1000 m up
        // the value is shown in km with one decimal and grouping: 12345 gives "12.3" km.
        if (distanceInMeters < 1000) {
            distanceInfo[0] = String.format("%d", Math.round(distanceInMeters));
            distanceInfo[1] = "m";
        } else {
            distanceInfo[0] = String.format("%,.1f", (distanceInMeters / 1000));
            distanceInfo[1] = "km";
        }
        return distanceInfo;
    }

    public static String getLeadMessage(Context context, Property property, LeadSubjectOption leadSubjectOption) {
        // Picks one of three messages in a fixed order. A null property gets the generic message.
        // The FULL_ADDRESS_ON_MAP option wins over any promotion. A promotion whose status is not
        // FINISHED, ignoring case, gets promotion text. Everything else gets the generic message.
        if(property == null)
            return context.getString(R.string.label_lead_message);

        Promotion promotion = property.getPromotion();

        if(leadSubjectOption == LeadSubjectOption.FULL_ADDRESS_ON_MAP) {
            return context.getString(R.string.label_lead_address_request_message,
                    property.getSiteUrl(),
                    property.getPropertyId());
        } else if(promotion != null && !Promotion.Status.FINISHED.toString().equalsIgnoreCase(promotion.getStatus())) {
            String firstSpecificString = context.getString(R.string.label_lead_message_promotion,
                    promotion.getPromotionName());
            String secondSpecificString = "";

            // The current business id decides whether the sale or the rental price is read.
            boolean isSale = PropertyFilter.getBusinessVenta().equalsIgnoreCase(getBusinessId());
            double doublePriceValue = property.getDoublePriceValue(isSale);
            boolean isDevelopmentUnitAndPriceNonVisible = property.isDevelopmentUnit() && !property.isPriceVisible();
            // Development units with a hidden price get no price part. Otherwise a development
            // unit uses its from-price, and any other property uses the business-dependent price.
            if(!isDevelopmentUnitAndPriceNonVisible) {
                double normalPrice = property.isDevelopmentUnit() ? property.getPriceFrom() : doublePriceValue;
                secondSpecificString = context.getString(R.string.label_promotion_price,
                        FormatMoneyUtil.formatMoney(normalPrice),
                        FormatMoneyUtil.formatMoney(promotion.getPromotionPrice()));
            }
            // The two parts are joined with no separator; the price part may be empty.
            return firstSpecificString + secondSpecificString;
        } else {
            return context.getString(R.string.label_lead_message);
        }
    }

    /**
     * Method used in order to replace the properties lat longs with a randomized one
     * close to the original value
     *
     * @param lat original lat value
     * @param lng original lng value
     * @return a randomized lat/lng combination
     */
    public static LatLng getRandomizedLatLng(double lat, double lng) {
        // A new unseeded Random is made on each call, so repeated calls with the same input give
        // different points.
        Random r = new Random();

        // n is in [0, 499], so deltaLat is (n + [0, 999]) / 10⁶ degrees, at most 0.001498.
        int  n = r.nextInt(500);
        double deltaLat = (n + r.nextInt(1000))/ 1000000.0;
        double newLat;

        // The direction of each offset is chosen at random.
        if(r.nextBoolean()) {
            newLat =  lat + deltaLat;
        } else {
            newLat =  lat - deltaLat;
        }


        // n becomes 500 − n, in [1, 500], so the two base offsets always add up to 500
        // micro-degrees. For example, n = 120 gives a latitude base of 120 and a longitude base of
        // 380, each plus its own random 0–999.
        n = 500 - n;

        double deltaLng = (n + r.nextInt(1000))/ 1000000.0;
        double newLng;

        if(r.nextBoolean()) {
            newLng =  lng + deltaLng;
        } else {
            newLng =  lng - deltaLng;
        }


        return new LatLng(newLat, newLng);
    }

    public static String getSchedulingMessage(Context context, Calendar selectedDate,
                                              String note, int hour, int minute) {
        // The date uses dd/MM/yyyy. An hour of −1 leaves out the time part; hour 9, minute 5 adds
        // "09:05h". The note, with its short label, is appended only when it is non-empty.
        String date = new SimpleDateFormat("dd/MM/yyyy").format(selectedDate.getTime());
        String message = new StringBuilder().append(context.getString(R.string.label_scheduling_message))
                .append(" ")
                .append(date)
                .append(hour != -1 ? " " + context.getString(R.string.label_as) + " " + VivaDateUtils.formatHourAndMinute(hour, minute) : "")
                .append(". ")
                .append(context.getString(R.string.label_scheduling_message_end))
                .append(!TextUtils.isEmpty(note) ? String.format(" %1$s %2$s",
                        context.getString(R.string.label_short_note),
                        note) : ""
                ).toString();

        return message;
    }

    public static int getScreenHeight(Context context) {
        // The first call measures the default display and caches the result; later calls ignore
        // the context.
        if(Util.screenHeight == 0) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            Util.screenHeight = size.y;
        }
        return Util.screenHeight;
    }

    public static int getScreenWidth(Context context) {
        if(Util.screenWidth == 0) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            Util.screenWidth = size.x;
        }
        return Util.screenWidth;
    }

    public static int getStatusBarHeight(Window window) {
        Rect rectangle = new Rect();
        Window win = window;
        win.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        // The top of the visible display frame marks where the status bar ends. Subtracting the
        // content view's top from it gives the result.
        int statusBarHeight = rectangle.top;
        int contentViewTop = win.findViewById(Window.ID_ANDROID_CONTENT).getTop();
        return (statusBarHeight - contentViewTop);
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // From API 29 on, this returns true without checking. Below that, it is true only when an
        // active network is connected or connecting. A missing ConnectivityManager is treated as
        // online.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }

        if (cm != null) {
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            return netInfo != null && netInfo.isConnectedOrConnecting();
        }

        return true;
    }


    public static boolean isValidPhone(String phoneNumber) {
        String phoneNormalized = normalizePhone(phoneNumber);
        // Null and empty input pass through normalizePhone unchanged and both fail here. Otherwise
        // at least 8 normalized characters are needed.
        return phoneNormalized != null && phoneNormalized.length() >= 8;
    }

   public static boolean isVenta(Property property,Context context){
        // && binds tighter than ||. The result is true for a VENTA property, or for a VENTA_RENTA
        // property while the current business id is VENTA.
        return "VENTA".equals(property.getBusinessId()) ||
        "VENTA_RENTA".equals(property.getBusinessId()) && "VENTA".equals(getBusinessId());
   }

    public static boolean isYesterday(Calendar selectedDate) {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        // Compares year, month and day of month with now minus one day in the default time zone.
        // Calendar.add moves the comparison day correctly across month and year boundaries.
        return selectedDate.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) &&
                selectedDate.get(Calendar.MONTH) == yesterday.get(Calendar.MONTH) &&
                selectedDate.get(Calendar.DATE) == yesterday.get(Calendar.DATE);
    }

    public static String normalizePhone(String phoneNumber) {
        if(TextUtils.isEmpty(phoneNumber)) {
            return phoneNumber;
        }

        // Reduces the number to its dialable characters, dropping formatting such as spaces and
        // dashes.
        return PhoneNumberUtils.normalizeNumber(phoneNumber);
    }

    public static void shareTextContent(Context context, String url) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, url);
        sendIntent.setType("text/plain");

        // Sends the given text as plain text through a chooser, with a title taken from resources.
        context.startActivity(Intent.createChooser(sendIntent, context.getResources().getString(R.string.title_share_chooser_title)));
    }

    public static void showHelpCenterTab(Context context) {
        // Each of the three methods below opens a fixed page through customIntentTab.
        customIntentTab(context, "https://www.realty-portal.example/ajuda");
    }

    public static void showPrivacPolicyTab(Context context) {
        customIntentTab(context, "https://www.realty-group.example/v2/privacy.html");
    }

    public static void showTermsOfUseTab(Context context) {
        customIntentTab(context, "https://www.realty-group.example/v2/terms.html");
    }
}
