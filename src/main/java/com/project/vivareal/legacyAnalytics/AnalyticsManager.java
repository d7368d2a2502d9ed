/*
 * Every IAnalyticsManager call becomes one Firebase Analytics event through track(): the method
 * supplies an event name and a lambda, and track runs the lambda, merges the shared globalTraits
 * and the returned JSONObject into a Bundle of string params, and logs it under a cleaned-up name.
 * Larger payloads come from the single AnalyticsJSONBuilder field, small ones from the json()
 * pairs helper. Koin must be running, since the Context for Firebase and the user-id objects are
 * fetched from it at call time. setUserId and getCuid don't go through track.
 */
package com.project.vivareal.legacyAnalytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.project.vivareal.analytics.Analytics;
import com.project.vivareal.core.analytics.enums.ScreenOption;
import com.project.vivareal.core.common.IAnalyticsManager;
import com.project.vivareal.core.common.SystemLog;
import com.project.vivareal.core.enums.PlaceTypeEnum;
import com.project.vivareal.pojos.AgentRating;
import com.project.vivareal.pojos.ChatAnswerProperties;
import com.project.vivareal.pojos.ChatOpenProperties;
import com.project.vivareal.pojos.ChatStartProperties;
import com.project.vivareal.pojos.Lead;
import com.project.vivareal.pojos.Property;
import com.project.vivareal.pojos.PropertyCount;
import com.project.vivareal.pojos.PropertyFilter;
import com.project.vivareal.pojos.User;
import com.project.vivareal.pojos.UserPOI;

import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

/**
 * Legacy screen and action events: each payload is built by AnalyticsJSONBuilder (or here, for the
 * small ones) and logged to Firebase Analytics under the event name; the user id also goes to the
 * MadMetrics providers.
 */
public class AnalyticsManager implements IAnalyticsManager {

    /**
     * Created on the first getInstance() call and then kept for the rest of the process.
     */
    private static AnalyticsManager instance;

    /**
     * One builder shared by every event; its payload methods are called only from inside track's
     * try block.
     */
    private final AnalyticsJSONBuilder builder = new AnalyticsJSONBuilder();
    /**
     * Its keys go into every event before the payload's, so a payload key of the same name
     * replaces the trait's value for that event.
     */
    private final JSONObject globalTraits = new JSONObject();

    /**
     * Lets the event lambdas throw the checked JSONException, which a plain Supplier couldn't;
     * track catches it.
     */
    private interface Payload {
        JSONObject build() throws JSONException;
    }

    /**
     * synchronized, so two threads calling it first at the same time still end up with one
     * instance.
     */
    public static synchronized AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    /**
     * The Context is looked up in Koin on every call, so Koin must be started before any event is
     * tracked.
     */
    private FirebaseAnalytics firebase() {
        return FirebaseAnalytics.getInstance(KoinJavaComponent.<Context>get(Context.class));
    }

    /**
     * Logs the event with the global traits and its payload as text params; a payload that can't
     * be built is logged and the event dropped.
     */
    private void track(String event, Payload payload) {
        JSONObject properties;
        try {
            // The payload is built here, not by the caller, so a JSONException or any
            // RuntimeException, such as a ClassCastException from json(), drops only this event
            // and never reaches the caller.
            properties = payload.build();
        } catch (JSONException | RuntimeException e) {
            SystemLog.showLog(getClass().getName(), e.getMessage());
            return;
        }
        Bundle params = new Bundle();
        // Traits first, payload second: Bundle.putString replaces an existing key, so the payload
        // wins on a clash.
        putAll(params, globalTraits);
        putAll(params, properties);
        // After trimming, each run of characters other than ASCII letters, digits and underscore
        // becomes one underscore; for example " visit-scheduled now " becomes
        // "visit_scheduled_now". This matters for schedulerEventLegacy, whose names come from its
        // caller.
        firebase().logEvent(event.trim().replaceAll("[^A-Za-z0-9_]+", "_"), params);
    }

    /**
     * Every value is stored as text through String.valueOf: numbers and booleans become "12" or
     * "true", nested objects their JSON text, and JSONObject.NULL the word "null".
     */
    private static void putAll(Bundle params, JSONObject json) {
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            params.putString(key, String.valueOf(json.opt(key)));
        }
    }

    /**
     * Builds an object from alternating keys and values: json("tab", "account") gives
     * {"tab":"account"}. A last key with no value is ignored because of the i + 1 bound, a key
     * that isn't a String throws ClassCastException, and a null value is stored as JSONObject.NULL
     * because org.json's put would otherwise remove the key.
     */
    private static JSONObject json(Object... keyValues) throws JSONException {
        JSONObject json = new JSONObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            json.put((String) keyValues[i], keyValues[i + 1] == null ? JSONObject.NULL : keyValues[i + 1]);
        }
        return json;
    }

    @Override
    public void sendMortgageClicked(String origin, int propertyPrice, int valueFinance, int years,
                                    int amortization, float interestRate, int bankId) {
        // The ints and the float are boxed into the varargs, so they reach the Bundle as text such
        // as "300000" or "9.5".
        track("mortgage_clicked", () -> json("origin", origin, "propertyPrice", propertyPrice,
                "valueFinance", valueFinance, "years", years, "amortization", amortization,
                "interestRate", interestRate, "bankId", bankId));
    }

    @Override
    public void paginationApplied(int currentPage) {
        track("pagination_applied", () -> builder.listScreenEvent(currentPage));
    }

    @Override
    public void userAppliesFilter(PropertyFilter filter, String campaignSource, String cuid,
                                  Map<String, String> extraProperties, int numTotalProperties,
                                  String ordenationMode) {
        track("filter_applied", () -> {
            // A null extraProperties is replaced by an empty map before it reaches the builder;
            // cuid, count and ordenationMode are put afterwards, replacing any builder key of the
            // same name.
            JSONObject json = builder.filterSearchEvent(filter, campaignSource, "apply",
                    extraProperties == null ? Collections.emptyMap() : extraProperties, 0);
            json.put("cuid", cuid);
            json.put("count", numTotalProperties);
            json.put("ordenationMode", ordenationMode);
            return json;
        });
    }

    @Override
    public void userUpdateDeclinedClicked(User user) {
        // The three update-dialog events send the same payload and differ only in event name.
        track("user_update_declined", () -> builder.baseScreenEvent("userUpdateDialog", null));
    }

    @Override
    public void userUpdateDialogDisplayed(User user) {
        track("user_update_displayed", () -> builder.baseScreenEvent("userUpdateDialog", null));
    }

    @Override
    public void userUpdateAcceptedClicked(User user) {
        track("user_update_accepted", () -> builder.baseScreenEvent("userUpdateDialog", null));
    }

    @Override
    public void userClicksMapPropertyPopup(Property property) {
        track("map_property_popup_clicked", () -> builder.mapPropertyFullEvent(property));
    }

    @Override
    public void userClicksOnPropertyMap(Property property) {
        track("map_property_clicked", () -> builder.mapPropertyBriefEvent(property));
    }

    @Override
    public void userSendsLeadFromProperty(Property property, ScreenOption screenOption, String source,
                                          String medium, String campaign, boolean isRegistered,
                                          String consentText, boolean consentIsChecked, String cuid,
                                          Lead lead) {
        track("lead_sent", () -> {
            // screenOption.name() is called inside the lambda, so a null screenOption throws there
            // and track drops the event instead of the caller failing.
            JSONObject json = builder.putOptIn(builder.mediumEvent("lead", screenOption.name(), property, medium), lead);
            json.put("source", source);
            json.put("campaign", campaign);
            json.put("registered", isRegistered);
            json.put("consentText", consentText);
            json.put("consentChecked", consentIsChecked);
            json.put("cuid", cuid);
            return json;
        });
    }

    @Override
    public void clicksPublisher(String url, Property property) {
        // A null property gives propertyId JSONObject.NULL, which is sent as the text "null".
        track("publisher_clicked", () -> json("url", url, "propertyId", property == null ? null : property.getPropertyId()));
    }

    @Override
    public void clicksFavorite(Property property, User user, String origin, String favoriteType) {
        track("favorite_clicked", () -> {
            JSONObject json = builder.propertyEvent(property, user, "favorite", origin);
            json.put("type", favoriteType);
            return json;
        });
    }

    @Override
    public void userClicksOnShowMoreInDetails(Property property) {
        track("show_more_clicked", () -> builder.propertyDetailEvent(property));
    }

    @Override
    public void accountTabClicked() {
        // All five tab methods log the same tab_clicked name and differ only in the tab param, so
        // reports have to split on that value.
        track("tab_clicked", () -> json("tab", "account"));
    }

    @Override
    public void favoriteTabClicked() {
        track("tab_clicked", () -> json("tab", "favorite"));
    }

    @Override
    public void rankingTabClicked() {
        track("tab_clicked", () -> json("tab", "ranking"));
    }

    @Override
    public void advertiseTabClicked() {
        track("tab_clicked", () -> json("tab", "advertise"));
    }

    @Override
    public void discoverTabClicked() {
        track("tab_clicked", () -> json("tab", "discover"));
    }

    @Override
    public void schedulerEventLegacy(String event, JSONObject jsonObject, User user) {
        // Both the name and the payload come from the caller; the name is cleaned up in track, and
        // the object is read as given.
        track(event, () -> jsonObject);
    }

    @Override
    public void pushReceived(Map<String, String> data) {
        // mapToJson turns the push data map into the payload, and each value then reaches the
        // Bundle as text.
        track("push_received", () -> builder.mapToJson(data));
    }

    @Override
    public void userOpenDiscoverSimilar(User user) {
        // screen_view is shared by several screens; the screen name passed to baseScreenEvent is
        // what tells them apart.
        track("screen_view", () -> builder.baseScreenEvent("discoverSimilarScreen", null));
    }

    @Override
    public void userOpenDiscoverList(User user) {
        track("screen_view", () -> builder.baseScreenEvent("discoverListScreen", null));
    }

    @Override
    public void userOpenSavedPropertyList(User user) {
        track("screen_view", () -> builder.baseScreenEvent("savedPropertyListScreen", null));
    }

    @Override
    public void userClicksOnAvalieApp(User user) {
        track("rate_app_clicked", () -> builder.baseScreenEvent("rateApp", null));
    }

    @Override
    public void userCreatesAccount(User user, String method) {
        track("sign_up", () -> builder.signUpEvent(user, method));
    }

    @Override
    public void sendInAppMessaging(String campName, Map<String, String> data) {
        track("in_app_messaging", () -> {
            JSONObject json = builder.mapToJson(data);
            // campaign is put after the map is converted, so a data key named campaign is replaced
            // by campName.
            json.put("campaign", campName);
            return json;
        });
    }

    @Override
    public void openPropertyLocationMap(boolean propertyDetails) {
        // The boolean picks the location: true gives "propertyDetail", false gives "list".
        track("property_location_map", () -> builder.whereEvent(propertyDetails ? "propertyDetail" : "list"));
    }

    @Override
    public void userClicksOnSearchBar(String from) {
        track("search_bar_clicked", () -> builder.searchScreenEvent(from));
    }

    @Override
    public void sendReportOffer(String property, String campaign, boolean isRegistered, String cuid, String reason) {
        track("report_offer", () -> {
            // The property argument here is the id string, sent under propertyId alongside the
            // reason event.
            JSONObject json = builder.reasonEvent(reason);
            json.put("propertyId", property);
            json.put("campaign", campaign);
            json.put("registered", isRegistered);
            json.put("cuid", cuid);
            return json;
        });
    }

    /**
     * The app instance id: the anonymous id that MadMetrics sends with every event.
     */
    @Override
    public String getCuid(Context context) {
        // Fetched from Koin on every call, so it returns whatever anonymous id that object holds
        // at the time.
        return KoinJavaComponent.<com.jalderex.madmetrics.MadMetrics>get(com.jalderex.madmetrics.MadMetrics.class).getUserData().getAnonymousId();
    }

    @Override
    public void loginSuccess() {
        // Email and Google sign-ins share the login event name and are told apart only by the
        // method param.
        track("login", () -> json("method", "email"));
    }

    @Override
    public void loginGoogleSuccess() {
        track("login", () -> json("method", "google"));
    }

    @Override
    public void userSubmitsForgotPassword() {
        track("forgot_password", () -> builder.loginScreenEvent());
    }

    @Override
    public void accountScreenOpened(String method) {
        track("screen_view", () -> builder.accountScreenEvent(method));
    }

    @Override
    public void facebookEmailChanged(boolean value) {
        track("facebook_email_changed", () -> json("changed", value));
    }

    @Override
    public void failedSendingLead(String errorMessage, String leadType) {
        track("lead_failed", () -> {
            JSONObject json = builder.typeEvent(leadType);
            // error is put after typeEvent builds the object, so it replaces any error key the
            // builder set.
            json.put("error", errorMessage);
            return json;
        });
    }

    @Override
    public void undoLeadSending() {
        // Undo and retry send the same lead animation payload under different event names.
        track("lead_undone", () -> builder.leadAnimationEvent());
    }

    @Override
    public void userClicksLeadRetry() {
        track("lead_retry", () -> builder.leadAnimationEvent());
    }

    @Override
    public void sendAdvertiseButtonClicked(User user) {
        track("advertise_button_clicked", () -> builder.baseScreenEvent("advertise", null));
    }

    @Override
    public void advertiseClicked(String source) {
        track("advertise_clicked", () -> builder.advertiseClickedEvent(source));
    }

    @Override
    public void saveLocal(UserPOI userPOI) {
        track("poi_saved", () -> builder.poiEvent(userPOI));
    }

    @Override
    public void deleteLocal(UserPOI userPOI) {
        track("poi_deleted", () -> builder.poiEvent(userPOI));
    }

    @Override
    public void deleteLocal(int poiId) {
        // This overload logs only the numeric id, while the UserPOI overload above uses poiEvent;
        // both share the poi_deleted name.
        track("poi_deleted", () -> json("id", poiId));
    }

    @Override
    public void clickPOI(UserPOI userPOI, String type, Property property) {
        track("poi_clicked", () -> builder.poiPropertyEvent(userPOI, type, property));
    }

    @Override
    public void clickCategory(PlaceTypeEnum type, Property property) {
        track("place_category_clicked", () -> builder.placeCategoryEvent(type, property));
    }

    @Override
    public void settingsOpened() {
        track("screen_view", () -> builder.baseScreenEvent("settingsScreen", null));
    }

    @Override
    public void settingsUpdated(User newUser) {
        track("settings_updated", () -> builder.settingsEvent(newUser));
    }

    @Override
    public void removeGlobalTraits(String key) {
        // Affects only events tracked after this call.
        globalTraits.remove(key);
    }

    @Override
    public void setUserId(String cuid) {
        // Sets the id directly, outside track, so the same cuid goes to Firebase and to the
        // Analytics object from Koin with no payload step that could drop it.
        firebase().setUserId(cuid);
        KoinJavaComponent.<Analytics>get(Analytics.class).setUserId(cuid);
    }

    @Override
    public void dontRateTheApp() {
        track("rate_app_declined", () -> builder.baseScreenEvent("rateApp", null));
    }

    @Override
    public void agentRating(AgentRating agent, String source) {
        track("agent_rating", () -> builder.ratingEvent(agent, source));
    }

    @Override
    public void agentRatingGivenUp() {
        track("agent_rating_given_up", () -> builder.baseScreenEvent("agentRating", null));
    }

    @Override
    public void callsProperty(int propertyId, String caller) {
        // The id goes as a number, unlike clicksPublisher, which sends getPropertyId() as it is
        // returned.
        track("property_called", () -> json("propertyId", propertyId, "caller", caller));
    }

    @Override
    public void rateTheApp(String source) {
        // Only this rateApp call passes a source; the click and decline events pass null.
        track("rate_app", () -> builder.baseScreenEvent("rateApp", source));
    }

    @Override
    public void similarPropertiesSendLead(String source) {
        track("similar_properties_lead", () -> builder.baseScreenEvent("similarProperties", source));
    }

    @Override
    public void switchResultsVisualizationMode(String from) {
        track("visualization_mode_switched", () -> builder.chosenModeEvent(from));
    }

    @Override
    public void showInstallBanner(String from) {
        track("install_banner_shown", () -> builder.whereEvent(from));
    }

    @Override
    public void hiddenNotification(String from) {
        track("notification_hidden", () -> builder.whereEvent(from));
    }

    @Override
    public void openNotification() {
        // An empty payload, so the params are only the global traits.
        track("notification_opened", () -> new JSONObject());
    }

    @Override
    public void oneClickLeadAlertAccepted(boolean accept) {
        track("one_click_lead_alert", () -> json("accepted", accept));
    }

    @Override
    public void clickPromotionBanner() {
        track("promotion_banner_clicked", () -> new JSONObject());
    }

    @Override
    public void sendAdvertisePhoneClicked(User user) {
        track("advertise_phone_clicked", () -> builder.baseScreenEvent("advertise", null));
    }

    @Override
    public void addPropertyEEImpression(Property property, int propertyIndex, String screenName) {
        track("property_impression", () -> {
            // index is put after the builder's object is made, so it replaces any index key the
            // builder set; propertyEvent gets no user here.
            JSONObject json = builder.propertyEvent(property, null, "impression", screenName);
            json.put("index", propertyIndex);
            return json;
        });
    }

    @Override
    public void userOpensApp(String source, String cuid, String medium, String campaign, String url,
                             Map<String, String> extraProperties) {
        track("app_opened", () -> {
            // The map goes in first and the five fixed fields after, so a map key such as source
            // is replaced by the argument.
            JSONObject json = builder.mapToJson(extraProperties);
            json.put("source", source);
            json.put("cuid", cuid);
            json.put("medium", medium);
            json.put("campaign", campaign);
            json.put("url", url);
            return json;
        });
    }

    @Override
    public void npsDismiss() {
        track("nps_dismissed", () -> new JSONObject());
    }

    @Override
    public void npsRating(int rating, boolean feedbackGiven, String feedback) {
        // A null feedback is sent as the text "null" rather than left out.
        track("nps_rating", () -> json("rating", rating, "feedbackGiven", feedbackGiven, "feedback", feedback));
    }

    @Override
    public void chatOpened(ChatOpenProperties properties, User user) {
        track("chat_opened", () -> builder.chatOpenEvent(properties));
    }

    @Override
    public void chatAnswered(ChatAnswerProperties properties, User user) {
        track("chat_answered", () -> builder.chatAnswerEvent(properties));
    }

    @Override
    public void chatStarted(ChatStartProperties properties, User user) {
        track("chat_started", () -> builder.chatStartEvent(properties));
    }

    @Override
    public void chatListViewed(User user) {
        track("screen_view", () -> builder.baseScreenEvent("chatListScreen", null));
    }

    @Override
    public void userClicksOnRequestMoreInfo(String listingId) {
        track("request_more_info_clicked", () -> json("listingId", listingId));
    }

    @Override
    public void userOpenFullScreenGallery(Property property) {
        track("full_screen_gallery", () -> builder.propertyDetailViewEvent(property));
    }

    @Override
    public void userOpenFullScreenDevelopmentUnits(Property property, int index) {
        track("full_screen_development_units", () -> builder.unitsDetailEvent(property, index));
    }

    @Override
    public void trackPermission(String permission, boolean isGranted) {
        track("permission", () -> json("permission", permission, "granted", isGranted));
    }

    @Override
    public void swipesNextProperty(Property property) {
        track("next_property_swiped", () -> builder.propertyDetailEvent(property));
    }

    @Override
    public void sendResult(Map<String, String> extraProperties, PropertyCount propertyCount) {
        track("search_result", () -> {
            JSONObject json = builder.mapToJson(extraProperties);
            // A null count is sent as 0, so a missing result count and an empty result look the
            // same.
            json.put("count", propertyCount == null ? 0 : propertyCount.getTotalCount());
            return json;
        });
    }

    @Override
    public void tinderTestDialogueLike(boolean like, String from) {
        track("similar_dialogue_like", () -> json("like", like, "from", from));
    }

    @Override
    public void tinderTestPropertyDisliked(Property property, String from, int propertiesCount, String traitsCount,
                                           String action, boolean excluded, String reason, String selection) {
        track("similar_property_disliked", () -> {
            // propertyEvent gets no user and "similarProperties" as its action; count, traits and
            // the choice fields then replace any same-named keys.
            JSONObject json = builder.propertyEvent(property, null, "similarProperties", from);
            json.put("count", propertiesCount);
            json.put("traits", traitsCount);
            json.put("action", action);
            json.put("excluded", excluded);
            json.put("reason", reason);
            json.put("selection", selection);
            return json;
        });
    }

    @Override
    public void similarListingDialog(boolean liked, String from, String ldpId) {
        track("similar_listing_dialog", () -> json("liked", liked, "from", from, "ldpId", ldpId));
    }

    @Override
    public void userOpenContactedPropertyList() {
        track("screen_view", () -> builder.baseScreenEvent("contactedPropertyListScreen", null));
    }

    @Override
    public void exitSimilarListings(String origin, String liked, String ldpId) {
        // liked is a String here while similarListingDialog takes a boolean; both arrive in the
        // Bundle as text.
        track("similar_listings_exit", () -> json("origin", origin, "liked", liked, "ldpId", ldpId));
    }

    @Override
    public void userSendsShare(String propertyType, String placeTerm, Property property) {
        track("share", () -> {
            JSONObject json = builder.propertyEvent(property, null, "share", null);
            // propertyEvent gets no user and no origin; propertyType and placeTerm are added after
            // it.
            json.put("propertyType", propertyType);
            json.put("placeTerm", placeTerm);
            return json;
        });
    }

    @Override
    public void manageAdvertisesClicked(String from) {
        track("manage_advertises_clicked", () -> builder.manageAdvertisesEvent(from));
    }

    @Override
    public void schedulingButtonClicked(String countdown, String ref) {
        // countdown and ref pass through json() unchanged and are sent as text.
        track("scheduling_clicked", () -> json("countdown", countdown, "ref", ref));
    }

    @Override
    public void schedulingButtonNextClicked(String countdown, String ref) {
        track("scheduling_next_clicked", () -> json("countdown", countdown, "ref", ref));
    }

    @Override
    public void schedulingDaySelected(Calendar date, String scheduleType, String ref) {
        // The date is sent as epoch milliseconds from getTimeInMillis, or as JSONObject.NULL when
        // there is no date.
        track("scheduling_day_selected", () -> json("date", date == null ? null : date.getTimeInMillis(),
                "type", scheduleType, "ref", ref));
    }

    @Override
    public void schedulingAvailableAllDay(String scheduleType, String ref) {
        track("scheduling_all_day", () -> json("type", scheduleType, "ref", ref));
    }

    @Override
    public void schedulingButtonSendClicked(Calendar date, String scheduleType, Lead lead, String tel, String ddd,
                                            String origin) {
        track("scheduling_sent", () -> {
            // The base object holds date, type and origin before putOptIn adds the lead's opt-in
            // data to it.
            JSONObject json = builder.putOptIn(json("date", date == null ? null : date.getTimeInMillis(),
                    "type", scheduleType, "origin", origin), lead);
            // Plain string concatenation: ddd "12" and tel "3456" give "123456", and a null part
            // appears as the text "null".
            json.put("phone", ddd + tel);
            return json;
        });
    }

    @Override
    public void filterButtonClicked(String countdown, String ref) {
        // Clicking filter and clearing it send the same filterButtonEvent payload; only the event
        // name differs.
        track("filter_clicked", () -> builder.filterButtonEvent(countdown, ref));
    }

    @Override
    public void userClicksClearInFilter(String countdown, String ref) {
        track("filter_cleared", () -> builder.filterButtonEvent(countdown, ref));
    }
}
