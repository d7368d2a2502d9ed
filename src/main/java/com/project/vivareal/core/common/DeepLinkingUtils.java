/*
 * Turns an incoming deep-link URL into a map of app navigation values and a DeepLinkValues record
 * for analytics. extrasFromUri tests the URL in a fixed order (new developments, results page,
 * account page, home, listing detail, email confirmation) and fills a destination plus its id and
 * filters. setupDeepLink reads the launch intent's data, runs that parse, starts a location
 * request for result pages, and builds a campaign query string from the launch referrer when the
 * URL has no utm_source. The helpers split the URL path on slashes or apply regexes, and most
 * catch parse errors and fall back to defaults such as 0 or an empty string.
 */
package com.project.vivareal.core.common;

import android.app.Activity;
import android.content.Intent;
import android.net.ParseException;
import android.net.Uri;
import android.os.Build;

import com.google.firebase.appindexing.AndroidAppUri;
import com.project.vivareal.core.net.services.LocationsRequester;
import com.project.vivareal.pojos.DeepLinkValues;
import com.project.vivareal.pojos.PropertyType;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("HardCodeStringLiteral")
public class DeepLinkingUtils {


    /**
     * Campaign query keys and the medium and source values that setupDeepLink writes into the
     * analytics URL; the package names decide the source for android-app referrers.
     */
    private static final String REFERRER_PARAM = "utm_source";
    private static final String MEDIUM_PARAM = "utm_medium";
    private static final String REFERRAL = "referral";
    private static final String REFERRER_NAME = "android.intent.extra.REFERRER_NAME";
    private static final String QUICK_SEARCH_BOX = "com.google.android.googlequicksearchbox";
    private static final String APP_SUPERVISOR = "com.google.android.instantapps.supervisor";
    private static final String APP_CRAWLER = "com.google.appcrawler";
    private static final String NONE = "none";
    private static final String ORGANIC = "organic";
    private static final String DIRECT = "direct";

    /**
     * Joins the path segments from index 2 up to, but not including, position, each with a leading
     * slash; position 0 means the whole path, and positions 1 or 2 give an empty string. Index 0
     * is the empty piece before the leading slash, and index 1 is skipped. Example: ["", "venda",
     * "sp", "sao-paulo", "x"] with position 4 gives "/sp/sao-paulo".
     */
    private static String buildLocationPath(String[] path, int position) {
        String location = path.length > 0 ? "" : "";
        int trail = position==0 ? path.length:position;
        for (int i = 2; i < trail; i++) {
            location += "/" + path[i];
        }
        return location;
    }

    /**
     * Returns the last segment of the URL path, or the default city slug when java.net.URL rejects
     * the string. Because split drops trailing empty pieces, ".../imoveis-lancamento/sp/campinas/"
     * yields "campinas", and extrasFromUri maps that slug to a location id.
     */
    private static String extractCitySegment(String uri) {

        String city = "sao-paulo";
        try {
            city = getURLParts(uri)[getURLParts(uri).length - 1];

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return city;
    }

    /**
     * Parses the first path segment as the account number, so "/12345/" gives 12345. Any failure
     * is caught and gives 0, including a bad URL, a missing segment, non-numeric text or int
     * overflow. isFromAccountPage reads 0 as "not an account page".
     */
    private static int getAccountId(String fromUri) {

        int zero = 0;
        try {
            return Integer.parseInt(getURLParts(fromUri)[1]);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return zero;
    }

    /**
     * Sale is returned for sale and new-development paths, and rent for every other URL, including
     * ones that match neither. getResultPageIntent compares the result against "VENTA" to choose
     * between sale and rent.
     */
    private static String getBussiness(String uri) {

        if (uri.contains("/venda/") || uri.contains("/imoveis-lancamento/")) {
            return "VENTA";
        } else {
            return "RENTA";
        }
    }

    /**
     * Takes the digits after the last hyphen of the segment that follows imoveis-lancamento/, so
     * ".../imoveis-lancamento/residencial-azul-987/" gives 987. A segment with no hyphen, such as
     * "sp", does not match. A segment like "sao-paulo" matches with empty digits, so parseInt
     * throws and the catch returns 0, which extrasFromUri treats as a city listing.
     */
    private static Integer getDevelopmentId(String fromUri) {

        int zero = 0;
        try {
            String regex = ".*imoveis-lancamento/[^/]*-(\\d*).*";

            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(fromUri);

            if (matcher.matches()) {
                return Integer.parseInt(matcher.group(1));
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
        return zero;
    }

    /**
     * Finds the first path segment that contains a known property-type URL piece and keeps the
     * location segments before it. With no such segment the index stays 0, so buildLocationPath
     * takes every segment from index 2. A URL that fails to parse yields "".
     */
    private static String getLocationPath(String toUri) {

        String location = "";
        try {
            String[] path = getURLParts(toUri);

            int possionPath = 0;

            for (int i = 0; i < path.length; i++) {
                if (findPropertyType(path[i])){
                    possionPath = i;
                    break;
                }
            }

            location = buildLocationPath(path,possionPath);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        return location;
    }

    /**
     * Returns the id of the first PropertyType, in getAll order, whose URL piece appears anywhere
     * in the URL, or "" when none does. getResultPageIntent falls back to listingType when this is
     * empty.
     */
    private static String getPropertyType(String fromURI) {

        String propertyType = "";
        for (PropertyType t : PropertyType.getAll()) {
            if (fromURI.contains(t.getPropertyTypeUrl())) {
                propertyType = t.getPropertyTypeId();
                break;
            }
        }

        return propertyType;
    }

    /**
     * Obtenção do referrer, usando os extras da intent em API < 22
     * @param activity Activity utilizada
     * @return Uri com referrer
     */
    private static Uri getReferrer(Activity activity) {
        // Activity.getReferrer exists only from API 22.
        if (Build.VERSION.SDK_INT >= 22) {
            return activity.getReferrer();
        } else {
            return getReferrerCompatible(activity);
        }
    }

    /**
     * Prefers the EXTRA_REFERRER Uri, then the EXTRA_REFERRER_NAME string parsed as a Uri, and
     * otherwise returns null. setupDeepLink records a null referrer as a direct visit.
     */
    private static Uri getReferrerCompatible(Activity activity) {

        Intent intent = activity.getIntent();
        Uri referrer = intent.getParcelableExtra(Intent.EXTRA_REFERRER);
        if (referrer != null) return referrer;
        String referrerName = intent.getStringExtra(Intent.EXTRA_REFERRER_NAME);
        if (referrerName != null) {
            try {
                return Uri.parse(referrerName);
            } catch (ParseException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Copies the parsed map into Intent extras under the Params keys, and setupDeepLink hands
     * those extras to LocationsRequester. The map must hold a business value, since equals is
     * called on it. extrasFromUri sets no price or count keys, so for its maps the prices stay
     * null and the counts become 0.
     */
    private static Intent getResultPageIntent(Map<String, String> deepLinkMap) {

        Intent it = new Intent();
        it.putExtra(Params.EXTRA_DEEP_ACTION, "resultPage");
        it.putExtra(Params.LOCATION_PATH, deepLinkMap.get("id"));
        it.putExtra(Params.BUSSINESS_TYPE, deepLinkMap.get("business").equals("VENTA") ? "sale" : "rent");
        // Boolean.valueOf is true only for "true", ignoring case, so a missing key selects
        // "property".
        it.putExtra(Params.OPERATION_TYPE, Boolean.valueOf(deepLinkMap.get("isDevelopment")) ? "developments" : "property");
        String propertyType = deepLinkMap.get("propertyTypeId");
        it.putExtra(Params.PROPERTY_TYPE_ID, (propertyType == null || propertyType.isEmpty()) ? deepLinkMap.get("listingType") : propertyType);
        it.putExtra(Params.INITIAL_PRICE, deepLinkMap.get("initialPrice"));
        it.putExtra(Params.FINAL_PRICE, deepLinkMap.get("finalPrice"));
        Integer bathroomsFrom;
        try {
            // Integer.valueOf throws NumberFormatException for both null and non-numeric text, so
            // an absent or bad value becomes 0; the four blocks below work the same way.
            bathroomsFrom = Integer.valueOf(deepLinkMap.get("bathroomsFrom"));
        } catch (NumberFormatException e) {
            bathroomsFrom = 0;
        }
        Integer garagesFrom;
        try {
            garagesFrom = Integer.valueOf(deepLinkMap.get("garagesFrom"));
        } catch (NumberFormatException e) {
            garagesFrom = 0;
        }
        Integer roomsFrom;
        try {
            roomsFrom = Integer.valueOf(deepLinkMap.get("roomsFrom"));
        } catch (NumberFormatException e) {
            roomsFrom = 0;
        }
        Integer areaFrom;
        try {
            areaFrom = Integer.valueOf(deepLinkMap.get("areaFrom"));
        } catch (NumberFormatException e) {
            areaFrom = 0;
        }
        Integer areaUpTo;
        try {
            areaUpTo = Integer.valueOf(deepLinkMap.get("areaUpTo"));
        } catch (NumberFormatException e) {
            areaUpTo = 0;
        }
        it.putExtra(Params.BATHROOMS_ROM, bathroomsFrom);
        it.putExtra(Params.GARAGES_ROM, garagesFrom);
        it.putExtra(Params.ROOMS_ROM, roomsFrom);
        it.putExtra(Params.AREA_FROM, areaFrom);
        it.putExtra(Params.AREA_UP_TO, areaUpTo);

        return it;
    }

    /**
     * Splits only the path, so host and query are ignored. The leading slash makes index 0 an
     * empty string, and trailing empty pieces are dropped. Throws MalformedURLException for
     * strings java.net.URL cannot parse, such as ones with no known protocol.
     */
    private static String[] getURLParts(String uri) throws MalformedURLException {

        URL url = new URL(uri);
        String path = url.getPath();

        return path.split("/");
    }

    /**
     * Returns, as text, the digits after the last "id-" in the URL, or "0" when there is none.
     * Example: ".../imovel/apartamento-id-123456/" gives "123456". The digits can be empty when
     * "id-" is followed by a non-digit.
     */
    private static String getUsedId(String fromUri) {

        String publicationId = "0";
        Pattern pattern = Pattern.compile(".*id-(\\d*).*");
        Matcher matcher = pattern.matcher(fromUri);

        if (matcher.matches()) {
            return matcher.group(1);
        }

        return publicationId;
    }

    private static boolean isEmailConfirmation(String uri) {

        return uri.contains("/redirect/email/confirmation");

    }

    private static boolean isFromAccountPage(String fromUri) {

        int accountId = getAccountId(fromUri);

        return accountId > 0;
    }

    private static boolean isFromNewDevelopments(String uri) {

        if (uri.contains("/imoveis-lancamento/")) {
            return true;
        }
        return false;
    }

    private static boolean isFromResultsPage(String uri) {

        if (uri.contains("/venda/") || uri.contains("/aluguel/")) {
            return true;
        }
        return false;
    }

    /**
     * Matches only when the whole string starts with http or https and ends with the site domain
     * followed by a slash, so any path or query after that slash fails.
     */
    private static boolean isHomeScreen(String uri) {

        return uri.matches("http(s)?.*(vivareal.com.br/)");
    }

    private static boolean isPdp(String uri) {

        if (uri.contains("/imovel/")) {
            return true;
        }
        return false;
    }

    /**
     * True when the segment contains any property type's URL piece. Matching is by substring, so a
     * segment that merely includes that text also counts.
     */
    private static boolean findPropertyType(String path){
        for (PropertyType t : PropertyType.getAll()) {
            if (path.contains(t.getPropertyTypeUrl())) return true;
        }

        return false;
    }

    /**
     * Faz o parsing da uri em parametros do aplicativo
     *
     * @param uri uri a ser feito o parsing
     * @return Map de paramentros e suas respectivas chaves
     */
    public static Map<String, String> extrasFromUri(String uri) {

        Map<String, String> deepLinkMap = new HashMap<>();

        // The source entry is set before the null check, so a null URI still yields a one-entry
        // map with no destination.
        deepLinkMap.put(Params.SOURCE, "deeplink");

        if (uri == null) {
            return deepLinkMap;
        }
        deepLinkMap.put("url", uri);
        // The order of these tests decides the destination. New developments are checked first,
        // ahead of the results test that also matches /venda/. The account test runs before the
        // home and listing tests, so a URL whose first path segment is a positive number goes to
        // the account page even if it contains /imovel/.
        if (isFromNewDevelopments(uri)) {

            int propertyId = getDevelopmentId(uri);
            // A positive id means the URL names one development and opens its detail page.
            // Otherwise the last path segment is mapped to a results-page location id.
            if (propertyId > 0) {
                deepLinkMap.put(Params.DESTINATION, "pdp");
                deepLinkMap.put(Params.IS_DEVELOPMENT, "true");
                deepLinkMap.put("id", String.valueOf(propertyId));
            } else {
                deepLinkMap.put(Params.DESTINATION, "resultPage");
                deepLinkMap.put("id", new NewDevelopmentsURLMapper().map(extractCitySegment(uri)));
                deepLinkMap.put(Params.BUSSINESS, getBussiness(uri));
                deepLinkMap.put("isDevelopment", "true");
            }
        } else if (isFromResultsPage(uri)) {

            deepLinkMap.put(Params.DESTINATION, "resultPage");
            deepLinkMap.put("id", getLocationPath(uri));
            deepLinkMap.put(Params.BUSSINESS, getBussiness(uri));
            deepLinkMap.put("propertyTypeId", getPropertyType(uri));
            deepLinkMap.put(Params.IS_DEVELOPMENT, "false");
        } else if (isFromAccountPage(uri)) {

            deepLinkMap.put(Params.DESTINATION, "accountPage");
            deepLinkMap.put("id", "" + getAccountId(uri));
        } else if (isHomeScreen(uri)) {

            deepLinkMap.put(Params.DESTINATION, "home");
        } else if (isPdp(uri)) {

            deepLinkMap.put(Params.DESTINATION, "pdp");
            deepLinkMap.put(Params.IS_DEVELOPMENT, "false");
            deepLinkMap.put("id", getUsedId(uri));
        } else if (isEmailConfirmation(uri)) {

            deepLinkMap.put(Params.DESTINATION, "email");
        }

        return deepLinkMap;
    }

    /**
     * Fills DeepLinkValues only when the launch intent has data and extrasFromUri found a
     * destination; otherwise the object keeps its defaults. For result pages, the parsed filters
     * are also sent as a LocationsRequester request.
     */
    public static DeepLinkValues setupDeepLink(Activity activity) {

        DeepLinkValues deepLinkValues = new DeepLinkValues();
        Intent intent = activity.getIntent();

        if (intent.getDataString() != null) {

            String uri = intent.getDataString();
            Map<String, String> deepLinkMap = extrasFromUri(uri);
            String destination = deepLinkMap.get(Params.DESTINATION);

            if (destination != null) {

                if (destination.equals("resultPage")) {

                    Intent resultIntent = getResultPageIntent(deepLinkMap);
                    new LocationsRequester().request(resultIntent.getExtras());

                }

                String deepUrl = uri.replaceAll("(^\\w+://www.vivareal.com.br)", "");
                deepLinkValues.setUrlClear(deepUrl);

                // When the link already carries utm_source, its full text becomes the analytics
                // URL. Otherwise uri is replaced by a bare "?utm_medium=...&utm_source=..." query
                // chosen from the referrer.
                if (!uri.contains(REFERRER_PARAM)) {
                    Uri referrer = getReferrer(activity);
                    // A referrer with no scheme leaves uri as the original deep link.
                    if (referrer == null) {
                        // No referrer at all is recorded as medium none, source direct.
                        uri = String.format("?%s=%s&%s=%s",
                                MEDIUM_PARAM,
                                NONE,
                                REFERRER_PARAM,
                                DIRECT);
                    } else if ("http".equals(referrer.getScheme()) || "https".equals(referrer.getScheme())) {
                        String host = referrer.getHost();
                        if (host.contains("www.google.com")) {
                            uri = String.format("?%s=%s&%s=%s",
                                    MEDIUM_PARAM,
                                    ORGANIC,
                                    REFERRER_PARAM,
                                    "google");
                        } else {
                            uri = String.format("?%s=%s&%s=%s",
                                    MEDIUM_PARAM,
                                    REFERRAL,
                                    REFERRER_PARAM,
                                    host);
                        }
                    } else if ("android-app".equals(referrer.getScheme())) {
                        // The package name picks the source. The search app and the instant-apps
                        // supervisor count as organic, the crawler package leaves uri unchanged,
                        // and any other package is a referral named by that package.
                        String packageName = AndroidAppUri.newAndroidAppUri(referrer).getPackageName();
                        if (QUICK_SEARCH_BOX.equals(packageName)) {
                            uri = String.format("?%s=%s&%s=%s",
                                    MEDIUM_PARAM,
                                    ORGANIC,
                                    REFERRER_PARAM,
                                    "google_app");
                        } else if (APP_SUPERVISOR.equals(packageName)) {
                            uri = String.format("?%s=%s&%s=%s",
                                    MEDIUM_PARAM,
                                    ORGANIC,
                                    REFERRER_PARAM,
                                    "google");
                        } else if (!APP_CRAWLER.equals(packageName)) {
                            uri = String.format("?%s=%s&%s=%s",
                                    MEDIUM_PARAM,
                                    REFERRAL,
                                    REFERRER_PARAM,
                                    packageName);
                        }

                    }
                }

                deepLinkValues.setUrlGA(uri);

                deepLinkValues.setValid(true);
            }
        }
        return deepLinkValues;
    }

    /**
     * Keys shared by extrasFromUri and getResultPageIntent. BUSSINESS and IS_DEVELOPMENT equal the
     * literal "business" and "isDevelopment" keys that getResultPageIntent reads back, so each
     * pair must stay in step.
     */
    private interface Params {
        String EXTRA_DEEP_ACTION = "extra_deep_action";
        String LOCATION_PATH = "location_path";

        String BUSSINESS_TYPE = "bussiness_type";
        String BUSSINESS = "business";
        String OPERATION_TYPE = "operation_type";
        String PROPERTY_TYPE_ID = "property_type_id";
        String INITIAL_PRICE = "initial_price";
        String FINAL_PRICE = "final_price";
        String BATHROOMS_ROM = "bathrooms_rom";
        String GARAGES_ROM = "garages_rom";
        String AREA_FROM = "area_from";
        String AREA_UP_TO = "area_up_to";
        String ROOMS_ROM = "rooms_rom";

        String SOURCE = "source";
        String DESTINATION = "destination";
        String IS_DEVELOPMENT = "isDevelopment";

    }
}
