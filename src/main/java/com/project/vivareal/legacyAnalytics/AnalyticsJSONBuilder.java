/*
 * Builds the org.json payloads attached to legacy analytics events. Most builders start from
 * baseScreenEvent, which adds an optional header and screenSource plus a logged flag read from the
 * lazily injected UserController. The rest start from an empty JSONObject and carry no login
 * state. propertyLeadEvent is the largest builder and is reused by swipedPhotosEvent; it adds the
 * opt-in flag through putOptIn, using the lead saved in SystemPreferences. Apart from the injected
 * controller, the builders keep no state between calls, so they can be called in any order.
 */
package com.project.vivareal.legacyAnalytics;

import android.content.Context;
import android.text.TextUtils;

import com.project.vivareal.core.common.SystemLog;
import com.project.vivareal.core.common.SystemPreferences;
import com.project.vivareal.core.controllers.UserController;
import com.project.vivareal.core.enums.PlaceTypeEnum;
import com.project.vivareal.pojos.AgentRating;
import com.project.vivareal.pojos.CharacteristicsModel;
import com.project.vivareal.pojos.ChatAnswerProperties;
import com.project.vivareal.pojos.ChatOpenProperties;
import com.project.vivareal.pojos.ChatStartProperties;
import com.project.vivareal.pojos.Lead;
import com.project.vivareal.pojos.Property;
import com.project.vivareal.pojos.PropertyFilter;
import com.project.vivareal.pojos.User;
import com.project.vivareal.pojos.UserPOI;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class AnalyticsJSONBuilder {

    /**
     * Resolved through Koin the first time a builder reads the login state or the current user.
     */
    public Lazy<UserController> userController = KoinJavaComponent.inject(UserController.class);

    /**
     * The three methods below only fix the header; a null or empty screenSource leaves that key
     * out of the result.
     */
    public JSONObject accountScreenEvent(String screenSource) throws JSONException {
        return baseScreenEvent("accountScreen", screenSource);
    }

    public JSONObject advertiseClickedEvent(String screenSource) throws JSONException {
        return baseScreenEvent("advertise_clicked", screenSource);
    }

    public JSONObject manageAdvertisesEvent(String screenSource) throws JSONException {
        return baseScreenEvent("manage_advertises_clicked", screenSource);
    }

    /**
     * Values are copied unchanged except the derived household income, which is a float: a first
     * payment of 900 gives about 3000. A NaN or infinite interest rate makes put throw
     * JSONException, because org.json rejects non-finite numbers.
     */
    public JSONObject mortgageCalculateEvent(String screen, String listingId, int salePrice,
                                             int downPayment, int firstMonthPayments,
                                             int lastMonthPayments, float annualInterestRate,
                                             int loanTerm) throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("listing_id", listingId);
        jsonObject.put("action", "CALCULATE");
        jsonObject.put("screen", screen);
        jsonObject.put("sale_price", salePrice);
        jsonObject.put("down_payment", downPayment);
        jsonObject.put("annual_interest_rates", annualInterestRate);
        jsonObject.put("loan_term", loanTerm);
        jsonObject.put("first_month_payments", firstMonthPayments);
        jsonObject.put("last_month_payments", lastMonthPayments);

        // Income estimated from the first monthly payment at a 30% ratio.
        jsonObject.put("gross_monthly_household_incomes", (firstMonthPayments/0.3f));

        // The borrower fields are always sent as empty strings and are never filled from a user.
        jsonObject.put("borrower_name", "");
        jsonObject.put("borrower_id", "");
        jsonObject.put("borrower_email", "");
        jsonObject.put("borrower_phone", "");

        return jsonObject;
    }

    /**
     * A plain object without the logged flag; a null action or message simply leaves that key out.
     */
    public JSONObject chatStartEvent(ChatStartProperties chatStartProperties) throws JSONException {
        JSONObject chatJSON = new JSONObject();
        chatJSON.put("action", chatStartProperties.getAction());
        chatJSON.put("message", chatStartProperties.getMessage());
        return chatJSON;
    }

    /**
     * The position is zero-based and is sent one-based, so position 0 becomes 1; a null position
     * omits the key. getSubject() must not be null, or getDisplay() throws.
     */
    public JSONObject chatAnswerEvent(ChatAnswerProperties chatAnswerProperties) throws JSONException {
        JSONObject chatJSON = new JSONObject();
        chatJSON.put("listing_id", chatAnswerProperties.getListingId());
        chatJSON.put("advertiser_id", chatAnswerProperties.getPublisherId());
        if(chatAnswerProperties.getPosition()!=null) {
            chatJSON.put("messages_list_position", chatAnswerProperties.getPosition() + 1);
        }
        chatJSON.put("unread_messages_count", chatAnswerProperties.getUnreadMessages());
        chatJSON.put("subject", chatAnswerProperties.getSubject().getDisplay());
        chatJSON.put("answer_message", chatAnswerProperties.getMessage());
        chatJSON.put("answer_timestamp", chatAnswerProperties.getTime());
        chatJSON.put("last_message_timestamp", chatAnswerProperties.getLastTime());
        return chatJSON;
    }

    /**
     * The same fields as chatAnswerEvent, without the answer text and the timestamps.
     */
    public JSONObject chatOpenEvent(ChatOpenProperties chatOpenProperties) throws JSONException {
        JSONObject chatJSON = new JSONObject();
        chatJSON.put("listing_id", chatOpenProperties.getListingId());
        chatJSON.put("advertiser_id", chatOpenProperties.getPublisherId());
        if(chatOpenProperties.getPosition()!=null) {
            chatJSON.put("messages_list_position", chatOpenProperties.getPosition() + 1);
        }
        chatJSON.put("unread_messages_count", chatOpenProperties.getUnreadMessages());
        chatJSON.put("subject", chatOpenProperties.getSubject().getDisplay());
        return chatJSON;
    }

    /**
     * showAddress is sent as the text true or false, whereas defaultContactEvent below sends a
     * JSON boolean.
     */
    public JSONObject showAddressEvent(boolean showAddress) throws JSONException{
        String strShowAddress = showAddress ? "true" : "false";

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("showAddress", strShowAddress);
        return jsonObject;
    }

    public JSONObject defaultContactEvent(boolean defaultEnabled) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("defaultContactInfo", defaultEnabled);
        return jsonObject;
    }

    /**
     * The lead must not be null. Only its name and phone are read, and the calendar comment is
     * sent under message.
     */
    public JSONObject scheduleLeadEvent(String day, String hour, Lead lead, String calendarComment, String screenSource, String buttonSource) throws JSONException{
        JSONObject jsonObject = new JSONObject();

        // Schedule
        jsonObject.put("day", day);
        jsonObject.put("hour", hour);

        // UserInfo with this scheduled day and hour
        jsonObject.put("name", lead.getName());
        jsonObject.put("phone", lead.getPhoneNumber());
        jsonObject.put("message", calendarComment);

        jsonObject.put("screenSource", screenSource);
        jsonObject.put("buttonSource", buttonSource);

        return jsonObject;
    }

    public JSONObject dayEvent(String day, String screenSource, String buttonSource) throws JSONException{
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("day", day);

        jsonObject.put("screenSource", screenSource);
        jsonObject.put("buttonSource", buttonSource);
        return jsonObject;
    }

    /**
     * Header propertyDetailScreen with no screenSource, plus the property id and the given unit
     * count.
     */
    public JSONObject unitsDetailEvent(Property property, int numberOfUnits) throws JSONException {
        JSONObject unitsDetailJSON = baseScreenEvent("propertyDetailScreen", null);
        unitsDetailJSON.put("propertyId", property.getPropertyId());
        unitsDetailJSON.put("numberOfUnits", numberOfUnits);
        return unitsDetailJSON;
    }

    public JSONObject leadAnimationEvent() throws JSONException {
        return baseScreenEvent("leadAnimation", "leadAnimation");
    }

    /**
     * changed carries the new login state as a JSON boolean, while the inherited logged key is the
     * yes or no text read from UserController at the time of the call.
     */
    public JSONObject loginChangedEvent(boolean logged) throws JSONException {
        JSONObject loginChangedJSON = baseScreenEvent("loginScreen", null);
        loginChangedJSON.put("changed", logged);
        return loginChangedJSON;
    }

    /**
     * Passing empty strings to baseScreenEvent leaves only the logged key. Null arguments are
     * skipped, and nth is always written. The map entries go in last, so a key such as source or
     * logged in the map overwrites the value set above, and a null map value removes that key.
     */
    public JSONObject trackingEvent(String campaign, String source, String destination, String channel, String tag, int nth, Map miscellaneousFields) throws JSONException {

        JSONObject trackingJSON = baseScreenEvent("", "");

        if(source!=null){
            trackingJSON.put("source", source);
        }
        if(campaign!=null){
            trackingJSON.put("campaign", campaign);
        }
        if(destination!=null){
            trackingJSON.put("destination", destination);
        }
        if(channel!=null){
            trackingJSON.put("channel", channel);
        }
        if(tag!=null){
            trackingJSON.put("tag", tag);
        }

        trackingJSON.put("nth", nth);

        if(miscellaneousFields != null) {
            Set<String> keys = miscellaneousFields.keySet();
            // Keys are cast to String as the loop reads them, so a map with another key type
            // throws ClassCastException.
            for (String key : keys) {
                trackingJSON.put(key, miscellaneousFields.get(key));
            }
        }

        return trackingJSON;
    }

    /**
     * Header and screen pass through baseScreenEvent unchanged, and only the property id is added.
     */
    public JSONObject propertyEvent(Property property, User user, String header, String screen) throws JSONException {
        JSONObject propertyJSON = baseScreenEvent(header, screen);
        propertyJSON.put("propertyId", property.getPropertyId());
        return propertyJSON;
    }

    /**
     * Uses the key source, unlike sourceButtonEvent below, which writes screenSource.
     */
    public JSONObject sourceButtonClick(String source, String button) throws JSONException {
        JSONObject sourceButtonJSON = new JSONObject();
        sourceButtonJSON.put("source", source);
        sourceButtonJSON.put("buttonSource", button);
        return sourceButtonJSON;
    }

    public JSONObject headerTypeEvent(String header, String type) throws JSONException {
        JSONObject headerJSON = baseScreenEvent(header, null);
        headerJSON.put("type", type);
        return headerJSON;
    }

    public JSONObject loginScreenEvent() throws JSONException {
        return baseScreenEvent("loginScreen", null);
    }

    /**
     * Delegates to loginMediumEvent with the fixed header signUpScreen, so the result also carries
     * medium.
     */
    public JSONObject signUpEvent(User user, String source) throws JSONException {
        return loginMediumEvent(user, "signUpScreen", source);
    }

    public JSONObject reasonEvent(String reason) throws JSONException {
        JSONObject reasonJSON = new JSONObject();
        reasonJSON.put("reason", reason);
        return reasonJSON;
    }

    public JSONObject countEvent(int count) throws JSONException {
        JSONObject countJSON = new JSONObject();
        countJSON.put("count", count);
        return countJSON;
    }

    /**
     * sizeOfDescription is the legend's length, or 0 when the legend is null or empty: a
     * 120-character legend gives 120. The same expression recurs in propertyDetailViewEvent,
     * mediumEvent and the map builders.
     */
    public JSONObject propertyDetailEvent(Property property) throws JSONException {
        JSONObject propertyDetailJSON = baseScreenEvent("propertyDetailScreen", null);
        propertyDetailJSON.put("propertyId", property.getPropertyId());
        propertyDetailJSON.put("numberOfPhotos", property.getNumImages());
        propertyDetailJSON.put("sizeOfDescription", property.getLegend() != null && property.getLegend().length() > 0?property.getLegend().length():0);
        return propertyDetailJSON;
    }

    /**
     * Produces the same payload as propertyDetailEvent.
     */
    public JSONObject propertyDetailViewEvent(Property property) throws JSONException {
        JSONObject propertyDetailViewJSON = baseScreenEvent("propertyDetailScreen", null);
        propertyDetailViewJSON.put("propertyId", property.getPropertyId());
        propertyDetailViewJSON.put("numberOfPhotos", property.getNumImages());
        propertyDetailViewJSON.put("sizeOfDescription", property.getLegend() != null && property.getLegend().length() > 0?property.getLegend().length():0);
        return propertyDetailViewJSON;
    }

    /**
     * Reuses propertyLeadEvent with a null source, an empty button and choice, and visit false, so
     * screenSource and buttonSource are absent and type becomes the given lead type. The swipe
     * count and the source are then added under their own keys.
     */
    public JSONObject swipedPhotosEvent(Property property,
                                        String propertyType,
                                        int numberPhotosSwiped,
                                        String source,
                                        String type,
                                        boolean lastProperty,
                                        SystemPreferences systemPreferences,
                                        String leadID) throws JSONException {
        JSONObject swipeEvent = propertyLeadEvent(property, null, propertyType, type, "", lastProperty, "", systemPreferences, false, leadID);
        swipeEvent.put("numberofPhotosSwipedandViewed", numberPhotosSwiped);
        swipeEvent.put("source", source);
        swipeEvent.put("lastProperty", lastProperty);
        return swipeEvent;
    }

    public JSONObject whereEvent(String where)throws JSONException{
        JSONObject whereJSON = new JSONObject();
        whereJSON.put("where", where);
        return whereJSON;
    }

    /**
     * Header unknown with no screenSource; the mode goes under the key choosenMode.
     */
    public JSONObject chosenModeEvent(String mode)throws JSONException{
        JSONObject modeJSON = baseScreenEvent("unknown", null);
        modeJSON.put("choosenMode", mode);
        return modeJSON;
    }

    /**
     * The enum is stored as an object and is not converted to a string first; the property must
     * not be null.
     */
    public JSONObject placeCategoryEvent(PlaceTypeEnum category, Property property) throws JSONException{
        JSONObject placeCategoryJSON = new JSONObject();
        placeCategoryJSON.put("category", category);
        placeCategoryJSON.put("propertyId", property.getPropertyId());
        return placeCategoryJSON;
    }

    /**
     * place_type is always put, and a null type leaves it out because org.json drops null values.
     * placeType repeats the same value only when it is non-null. poiToJson below writes the type's
     * types field under placeType instead.
     */
    public JSONObject poiEvent(UserPOI poi) throws JSONException {
        JSONObject poiJSON = new JSONObject();
        poiJSON.put("name", poi.getName());
        poiJSON.put("address", poi.getAddress());
        poiJSON.put("latitude", poi.getLatitude());
        poiJSON.put("longitude", poi.getLongitude());
        poiJSON.put("place_type", poi.getPlaceType());
        poiJSON.put("placeName", poi.getPlaceName());
        if (poi.getPlaceType() != null) {
            poiJSON.put("placeType", poi.getPlaceType());
        }
        return poiJSON;
    }

    /**
     * Like poiEvent without the placeType key, plus the property id and the action under source.
     */
    public JSONObject poiPropertyEvent(UserPOI poi, String action, Property property) throws JSONException {
        JSONObject poiJSON = new JSONObject();
        poiJSON.put("name", poi.getName());
        poiJSON.put("address", poi.getAddress());
        poiJSON.put("latitude", poi.getLatitude());
        poiJSON.put("longitude", poi.getLongitude());
        poiJSON.put("place_type", poi.getPlaceType());
        poiJSON.put("placeName", poi.getPlaceName());
        poiJSON.put("propertyId", property.getPropertyId());
        poiJSON.put("source", action);
        return poiJSON;
    }

    /**
     * has_comment is the given flag and comment is the text from comment_source; the code does not
     * check the two against each other.
     */
    public JSONObject reportIssueEvent(String propertyId, String advertiserId, boolean comment, String comment_source, String category) throws JSONException {
        JSONObject infoJson = new JSONObject();
        infoJson.put("property_id", propertyId);
        infoJson.put("advertiser_id", advertiserId);

        infoJson.put("has_comment", comment);
        infoJson.put("comment", comment_source);
        infoJson.put("issue", category);

        return infoJson;
    }

    /**
     * report is added only when the reason description is non-null and non-empty, as
     * TextUtils.isEmpty decides.
     */
    public JSONObject ratingEvent(AgentRating rating, String id) throws JSONException {
        JSONObject ratingJson = new JSONObject();

        ratingJson.put("score", rating.getRating());
        if (!TextUtils.isEmpty(rating.getReasonDescription())) {
            ratingJson.put("report", rating.getReasonDescription());
        }
        ratingJson.put("publisherId", id);

        return ratingJson;
    }


    /**
     * comment is skipped when null or empty; rating and lead are always written.
     */
    public JSONObject ratingFeedbackEvent(int rating, boolean hasLead, String comment) throws
            JSONException {
        JSONObject feedbackJSON = new JSONObject();
        feedbackJSON.put("rating", rating);
        feedbackJSON.put("lead", hasLead);
        if (!TextUtils.isEmpty(comment)) {
            feedbackJSON.put("comment", comment);
        }
        return feedbackJSON;
    }

    public JSONObject typeEvent(String type) throws JSONException {
        JSONObject typeJSON = new JSONObject();
        typeJSON.put("type", type);
        return typeJSON;
    }

    public JSONObject selectedTypeEvent(String type) throws JSONException {
        JSONObject typeJSON = new JSONObject();
        typeJSON.put("type", type);
        return typeJSON;
    }

    /**
     * propertyId and screenSource are added only when non-empty. listingCategory is newDevelopment
     * only for listing type DEVELOPMENT and used for anything else, null included. phoneNumber is
     * always false. firstLead comes from SystemPreferences, so systemPreferences must not be null.
     */
    public JSONObject propertyLeadEvent(Property property,
                                        String source,
                                        String propertyType,
                                        String callOrLead,
                                        String button,
                                        boolean lastProperty,
                                        String choice,
                                        SystemPreferences systemPreferences,
                                        boolean visit, String lead) throws JSONException {
        JSONObject propertyLeadJSON = baseScreenEvent("propertyDetailScreen", null);

        if (property.getPropertyId() != null && property.getPropertyId().length() > 0) {
            propertyLeadJSON.put("propertyId", property.getPropertyId());
        }
        if (!TextUtils.isEmpty(source)) {
            propertyLeadJSON.put("screenSource", source);
        }
        propertyLeadJSON.put("numberOfPhotos", property.getNumImages());
        propertyLeadJSON.put("lancamento", property.isDevelopmentUnit());
        propertyLeadJSON.put("publisherId", property.getAccount());
        propertyLeadJSON.put("listingCategory", "DEVELOPMENT".equals(property.getListingType()) ? "newDevelopment" : "used");
        propertyLeadJSON.put("businessType", property.getBusinessId());
        propertyLeadJSON.put("type", callOrLead);
        propertyLeadJSON.put("firstLead", systemPreferences.isFirstLead());
        propertyLeadJSON.put("lastProperty", lastProperty);
        propertyLeadJSON.put("phoneNumber", false);
        propertyLeadJSON.put("choice", choice);
        propertyLeadJSON.put("visit", visit);
        propertyLeadJSON.put("leadid", lead);

        if (button != null && !button.isEmpty()) {
            propertyLeadJSON.put("buttonSource", button);
        }

        // With a non-empty propertyType, optin is added only when there is no current user or the
        // user has no email. With a null or empty propertyType it is always attempted. For
        // example, propertyType apartment and a signed-in user with an email give no optin key.
        if (propertyType != null && !propertyType.equals("")) {
            if (userController.getValue().getUser() == null || userController.getValue().getUser().getEmail() == null) {
                putOptIn(propertyLeadJSON, systemPreferences.loadLead());
            }
        } else {
            putOptIn(propertyLeadJSON, systemPreferences.loadLead());
        }

        return propertyLeadJSON;
    }

    /**
     * Any exception, such as one from a null lead, is swallowed, and the object comes back without
     * optin. The given object is changed in place and returned.
     */
    public final JSONObject putOptIn(JSONObject propertyLeadJSON, Lead lead) {
        try {
            propertyLeadJSON.put("optin", lead.isMoreInfoOptIn());
        } catch (Exception ex) {
        }

        return propertyLeadJSON;
    }

    /**
     * medium is left out when null; the other fields match propertyDetailEvent, with the caller's
     * header and screen.
     */
    public JSONObject mediumEvent(String header, String screen, Property property, String medium) throws JSONException {
        JSONObject mediumJSON = baseScreenEvent(header, screen);
        if (medium != null) {
            mediumJSON.put("medium", medium);
        }
        mediumJSON.put("propertyId", property.getPropertyId());
        mediumJSON.put("numberOfPhotos", property.getNumImages());
        mediumJSON.put("sizeOfDescription", property.getLegend() != null && property.getLegend().length() > 0?property.getLegend().length():0);
        return mediumJSON;
    }

    /**
     * A null map gives an empty object. Keys are cast to String, and a null value adds nothing
     * because org.json drops null values.
     */
    public JSONObject mapToJson(Map map) throws JSONException {
        JSONObject json = new JSONObject();
        if (map != null) {
            Set set = map.keySet();
            for (Object key : set) {
                json.put((String) key, map.get(key));
            }
        }
        return json;
    }

    public JSONObject filterSearchEvent(PropertyFilter propertyFilter, String source, String button, Map sortParams, int countLocations) throws JSONException {
        JSONObject filterSearchJSON = baseScreenEvent("filterScreen", null);
        // Only VENTA maps to Venda; every other business id maps to Aluguel, and a null id throws
        // NullPointerException.
        filterSearchJSON.put("businessType", propertyFilter.getBusinessId().equals("VENTA") ? "Venda" : "Aluguel");
        filterSearchJSON.put("lancamento", propertyFilter.isDevelopmentUnit());
        filterSearchJSON.put("propertyType", propertyFilter.getUnityTypeIds());
        filterSearchJSON.put("minPrice", propertyFilter.getInitialPrice());
        filterSearchJSON.put("maxPrice", propertyFilter.getFinalPrice());
        filterSearchJSON.put("minArea", propertyFilter.getInitialArea());
        filterSearchJSON.put("maxArea", propertyFilter.getFinalArea());
        filterSearchJSON.put("bathrooms", propertyFilter.getBathrooms());
        filterSearchJSON.put("bedrooms", propertyFilter.getRooms());
        filterSearchJSON.put("garages", propertyFilter.getGarages());
        filterSearchJSON.put("screenSource", source);
        filterSearchJSON.put("buttonSource", button);
        // sortParams must not be null. A missing orderBy or orderType gets null from the map and
        // so adds no key.
        filterSearchJSON.put("orderBy", sortParams.get("orderBy"));
        filterSearchJSON.put("orderType", sortParams.get("orderType"));
        filterSearchJSON.put("saveSearch", propertyFilter.isAutoSaveSearch());
        filterSearchJSON.put("numberOfLocations", countLocations);

        // Context comes from Koin to build the characteristics list. Each selected characteristic
        // adds a top-level key, named by its value, set to true, and appends its name to
        // amenities. The filter's own amenity strings follow, and amenities is written even when
        // empty.
        ArrayList<CharacteristicsModel> characteristicsModels = propertyFilter.getCharacteristicsModels(KoinJavaComponent.<Context>get(Context.class));
        JSONArray amenities = new JSONArray();

        for (CharacteristicsModel characteristicModel : characteristicsModels) {
            if (characteristicModel.isSelected()) {
                filterSearchJSON.put(characteristicModel.getValue(), true);
                amenities.put(characteristicModel.getName());
            }
        }

        for (String amenity : propertyFilter.getAmenities()) {
            amenities.put(amenity);
        }

        filterSearchJSON.putOpt("amenities", amenities);

        return filterSearchJSON;
    }

    /**
     * screenSource goes through baseScreenEvent here, so an empty source is dropped;
     * filterButtonEvent below writes it directly and keeps an empty string.
     */
    public JSONObject filterScreenEvent(String source, String button) throws JSONException {
        JSONObject filterScreenJSON = baseScreenEvent("filterScreen", source);
        filterScreenJSON.put("buttonSource", button);
        return filterScreenJSON;
    }

    public JSONObject filterButtonEvent(String source, String button) throws JSONException {
        JSONObject eventSourceJSON = baseScreenEvent("filterScreen", null);
        eventSourceJSON.put("screenSource", source);
        eventSourceJSON.put("buttonSource", button);
        return eventSourceJSON;
    }

    /**
     * The page is sent as a string: page 2 becomes the text 2.
     */
    public JSONObject listScreenEvent(int page) throws JSONException {
        JSONObject listScreenJSON = baseScreenEvent("listScreen", null);
        listScreenJSON.put("page", page + "");
        return listScreenJSON;
    }

    public JSONObject searchScreenEvent(String source) throws JSONException {
        return baseScreenEvent("searchScreen", source);
    }

    /**
     * sideMenuEvent, sideMenuClickEvent and sideMenuShowEvent return identical payloads.
     */
    public JSONObject sideMenuEvent() throws JSONException {
        return baseScreenEvent("sideMenu", null);
    }

    public JSONObject sideMenuClickEvent() throws JSONException {
        return baseScreenEvent("sideMenu", null);
    }

    public JSONObject sideMenuShowEvent() throws JSONException {
        return baseScreenEvent("sideMenu", null);
    }

    /**
     * This method and the next two build the same two-key object without the logged flag; a null
     * argument leaves its key out.
     */
    public JSONObject sourceButtonEvent(String source, String button) throws JSONException {
        JSONObject eventSourceJSON = new JSONObject();
        eventSourceJSON.put("screenSource", source);
        eventSourceJSON.put("buttonSource", button);
        return eventSourceJSON;
    }

    public JSONObject buttonSourceEvent(String source, String button) throws JSONException {
        JSONObject eventSourceJSON = new JSONObject();
        eventSourceJSON.put("screenSource", source);
        eventSourceJSON.put("buttonSource", button);
        return eventSourceJSON;
    }

    public JSONObject screenButtonEvent(String source, String button) throws JSONException {
        JSONObject eventSourceJSON = new JSONObject();
        eventSourceJSON.put("screenSource", source);
        eventSourceJSON.put("buttonSource", button);
        return eventSourceJSON;
    }

    /**
     * The same as mapPropertyBriefEvent plus listingCategory and businessType, with
     * listingCategory derived as in propertyLeadEvent.
     */
    public JSONObject mapPropertyFullEvent(Property property) throws JSONException {
        JSONObject mapPropertyJSON = baseScreenEvent("mapScreen", null);
        mapPropertyJSON.put("propertyId", property.getPropertyId());
        mapPropertyJSON.put("propertyType", property.getPropertyTypeName());
        mapPropertyJSON.put("numberOfPhotos", property.getNumImages());
        mapPropertyJSON.put("sizeOfDescription", property.getLegend() != null && property.getLegend().length() > 0?property.getLegend().length():0);
        mapPropertyJSON.put("listingCategory", "DEVELOPMENT".equals(property.getListingType()) ? "newDevelopment" : "used");
        mapPropertyJSON.put("businessType", property.getBusinessId());
        return mapPropertyJSON;
    }

    public JSONObject mapPropertyBriefEvent(Property property) throws JSONException {
        JSONObject mapPropertyJSON = baseScreenEvent("mapScreen", null);
        mapPropertyJSON.put("propertyId", property.getPropertyId());
        mapPropertyJSON.put("propertyType", property.getPropertyTypeName());
        mapPropertyJSON.put("numberOfPhotos", property.getNumImages());
        mapPropertyJSON.put("sizeOfDescription", property.getLegend() != null && property.getLegend().length() > 0?property.getLegend().length():0);
        return mapPropertyJSON;
    }

    /**
     * Header unknown, with screenSource mapScreen.
     */
    public JSONObject mapPropertyTypeEvent(Property property) throws JSONException {
        JSONObject mapPropertyTypeJSON = baseScreenEvent("unknown", "mapScreen");
        mapPropertyTypeJSON.put("propertyId", property.getPropertyId());
        mapPropertyTypeJSON.put("propertyType", property.getPropertyTypeName());
        return mapPropertyTypeJSON;
    }

    /**
     * Here placeType holds the type's types field, while place_type holds the type object itself.
     */
    public JSONObject poiToJson(UserPOI poi) throws JSONException {
        JSONObject poiJson = new JSONObject();
        poiJson.put("name", poi.getName());
        poiJson.put("address", poi.getAddress());
        poiJson.put("latitude", poi.getLatitude());
        poiJson.put("longitude", poi.getLongitude());
        poiJson.put("place_type", poi.getPlaceType());
        poiJson.put("placeName", poi.getPlaceName());
        if (poi.getPlaceType() != null) {
            poiJson.put("placeType", poi.getPlaceType().types);
        }
        return poiJson;
    }

    /**
     * option is yes or no from the flag; abVariation is the order string as given.
     */
    public JSONObject similarListingsEvent(boolean selected, String similarListingsOrder) throws JSONException {
        JSONObject similarListingsJSON = baseScreenEvent("similarListings", null);
        similarListingsJSON.put("option", selected ? "yes" : "no");
        similarListingsJSON.put("abVariation", similarListingsOrder);
        return similarListingsJSON;
    }

    /**
     * option is written only for 1 or 2: option 0 or 3 gives an object holding just source.
     */
    public JSONObject optionEvent(int option, String source) throws JSONException {
        JSONObject optionJSON = new JSONObject();
        optionJSON.put("source", source);
        if (option == 1 || option == 2) {
            optionJSON.put("option", option);
        }
        return optionJSON;
    }

    /**
     * location and phone are added only when non-null and non-empty. sex is female when isFemale
     * is true and male otherwise, so it is always present.
     */
    public JSONObject settingsEvent(User user) throws JSONException {
        JSONObject settingsJSON = baseScreenEvent("settings", null);
        settingsJSON.put("name", user.getName());
        if (user.getUserLocation() != null && !user.getUserLocation().equals("")) {
            settingsJSON.put("location", user.getUserLocation());
        }
        if (user.getPhoneNumber() != null && !user.getPhoneNumber().equals("")) {
            settingsJSON.put("phone", user.getPhoneNumber());
        }
        settingsJSON.put("sex", user.isFemale() ? "female" : "male");
        return settingsJSON;
    }

    /**
     * Toggled maps to cancel and untoggled to send.
     */
    public JSONObject similarListingsToggle(boolean isToggled) throws JSONException {
        JSONObject infoJSON = baseScreenEvent("similarListings", "similarListings");
        infoJSON.put("type", isToggled ? "cancel" : "send");
        return infoJSON;
    }

    /**
     * header and screenSource are omitted when null or empty, while logged is always yes or no
     * from UserController. Every builder based on this method therefore reads the login state at
     * call time. The method is final, so no subclass can change these shared fields.
     */
    public final JSONObject baseScreenEvent(String header, String screenSource) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        if (!TextUtils.isEmpty(header)) {
            jsonObject.put("header", header);
        }
        jsonObject.put("logged", userController.getValue().isUserLogged() ? "yes" : "no");

        if (screenSource != null && !screenSource.equals("")) {
            jsonObject.put("screenSource", screenSource);
        }

        return jsonObject;
    }

    /**
     * logged is written again from the same controller call. Provider FACEBOOK gives medium fb and
     * anything else gives email. A null provider throws NullPointerException, which the
     * JSONException catch does not cover.
     */
    public final JSONObject loginMediumEvent(User user, String header, String screenSource) throws JSONException {
        JSONObject loginJSON = baseScreenEvent(header, screenSource);
        loginJSON.put("logged", userController.getValue().isUserLogged() ? "yes" : "no");
        try {
            if (user.getProvider().equals("FACEBOOK")) {
                loginJSON.put("medium", "fb");
            } else {
                loginJSON.put("medium", "email");
            }
        } catch (JSONException e) {
            SystemLog.showLog(getClass().getName(), e.getMessage());
        }
        return loginJSON;
    }

}
