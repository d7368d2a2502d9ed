/*
 * Declares the analytics event contract: each void method records one user or app event from the
 * arguments it receives, and getCuid is the only member that returns a value, reading an
 * identifier through an Android Context. Parameters marked @NotNull must never be null, while
 * @Nullable ones may be, so callers can pass partial data to most events. Calls such as setUserId
 * and removeGlobalTraits sit beside the events, and the interface itself imposes no order of
 * calls.
 */
package com.project.vivareal.core.common;

import android.content.Context;

import com.project.vivareal.core.analytics.enums.ScreenOption;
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
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * Interface for handling analytics events.
 */
public interface IAnalyticsManager {
    /**
     * Loan figures arrive as whole numbers except the interest rate, which is a float; bankId is a
     * numeric identifier and origin may be null.
     */
    void sendMortgageClicked(@Nullable String origin, int propertyPrice, int valueFinance, int years,
                             int amortization, float interestRate, int bankId);
    void paginationApplied(int currentPage);
    /**
     * Every argument except the total count may be null; numTotalProperties is a primitive int, so
     * a search with no results is passed as 0 rather than null.
     */
    void userAppliesFilter(@Nullable PropertyFilter filter,
                                  @Nullable String campaignSource,
                                  @Nullable String cuid,
                                  @Nullable Map<String, String> extraProperties,
                                  int numTotalProperties,
                                  @Nullable String ordenationMode);
    void userUpdateDeclinedClicked(@Nullable User user);
    void userUpdateDialogDisplayed(@Nullable User user);
    void userUpdateAcceptedClicked(@Nullable User user);
    void userClicksMapPropertyPopup(@Nullable Property property);
    void userClicksOnPropertyMap(@Nullable Property property);
    void userSendsLeadFromProperty(@NotNull Property property, @NotNull ScreenOption screenOption, @NotNull String source,
                                   @NotNull String medium, @NotNull String campaign,
                                   boolean isRegistered,
                                   @NotNull String consentText,
                                   boolean consentIsChecked,
                                   @NotNull String cuid, @NotNull Lead lead);
    void clicksPublisher(@Nullable String url, @Nullable Property property);
    void clicksFavorite(@Nullable Property property, @Nullable User user, @Nullable String origin, @Nullable String favoriteType);
    void userClicksOnShowMoreInDetails(@Nullable Property property);
    void accountTabClicked();
    void favoriteTabClicked();
    void rankingTabClicked();
    void advertiseTabClicked();
    void discoverTabClicked();
    /**
     * Takes a raw event name and a JSONObject payload, both required, instead of typed parameters;
     * only the user may be null.
     */
    void schedulerEventLegacy(@NotNull String event, @NotNull JSONObject jsonObject, @Nullable User user);
    /**
     * The push data comes as a string-to-string map, which may be null.
     */
    void pushReceived(@Nullable Map<String, String> data);
    void userOpenDiscoverSimilar(@Nullable User user);
    void userOpenDiscoverList(@Nullable User user);
    void userOpenSavedPropertyList(@Nullable User user);
    void userClicksOnAvalieApp(@Nullable User user);
    void userCreatesAccount(@Nullable User user, @Nullable String method);
    /**
     * Both the campaign name and its data map are required.
     */
    void sendInAppMessaging(@NotNull String campName, @NotNull Map<String, String> data);
    void openPropertyLocationMap(boolean propertyDetails);
    void userClicksOnSearchBar(@Nullable String from);
    void sendReportOffer(@Nullable String property,
                                 @Nullable String campaign,
                                 boolean isRegistered,
                                 @Nullable String cuid,
                                 @NotNull String reason);
    /**
     * This is the only method that returns a value; both the Context argument and the result may
     * be null, so callers must check the returned cuid.
     */
    @Nullable String getCuid(@Nullable Context context);

    void loginSuccess();
    void loginGoogleSuccess();
    void userSubmitsForgotPassword();
    void accountScreenOpened(@Nullable String method);

    void facebookEmailChanged(boolean value);

    void failedSendingLead(@Nullable String errorMessage, @Nullable String leadType);
    void undoLeadSending();
    void userClicksLeadRetry();
    void sendAdvertiseButtonClicked(@Nullable User user);

    void advertiseClicked(@Nullable String source);
    void saveLocal(@Nullable UserPOI userPOI);
    void deleteLocal(@Nullable UserPOI userPOI);
    /**
     * Overload of deleteLocal keyed by a primitive id, for callers that hold only the id and not
     * the UserPOI.
     */
    void deleteLocal(int poiId);
    void clickPOI(@Nullable UserPOI userPOI, @Nullable String type, @Nullable Property property);
    void clickCategory(@Nullable PlaceTypeEnum type, @Nullable Property property);

    void settingsOpened();
    void settingsUpdated(@Nullable User newUser);
    void removeGlobalTraits(@Nullable String key);
    void setUserId(@Nullable String cuid);
    void dontRateTheApp();
    void agentRating(@Nullable AgentRating agent, @Nullable String source);
    void agentRatingGivenUp();
    /**
     * propertyId is a primitive int here, whereas other events pass the whole Property.
     */
    void callsProperty(int propertyId, @Nullable String caller);
    void rateTheApp(@Nullable String source);
    void similarPropertiesSendLead(@Nullable String source);
    void switchResultsVisualizationMode(@Nullable String from);
    void showInstallBanner(@Nullable String from);
    void hiddenNotification(@Nullable String from);
    void openNotification();
    void oneClickLeadAlertAccepted(boolean accept);
    void clickPromotionBanner();
    void sendAdvertisePhoneClicked(@Nullable User user);
    /**
     * propertyIndex is an int and so is always present, unlike the property and the screen name,
     * which may be null.
     */
    void addPropertyEEImpression(@Nullable Property property, int propertyIndex, @Nullable String screenName);

    void userOpensApp(@Nullable String source,
                             @Nullable String cuid,
                             @Nullable String medium,
                             @Nullable String campaign,
                             @Nullable String url,
                             @Nullable Map<String, String> extraProperties);

    void npsDismiss();
    /**
     * The annotations do not tie feedback to feedbackGiven, so implementations should not assume
     * the text is present when the flag is true.
     */
    void npsRating(int rating, boolean feedbackGiven, @Nullable String feedback);
    void chatOpened(@Nullable ChatOpenProperties properties, @Nullable User user);
    void chatAnswered(@Nullable ChatAnswerProperties properties, @Nullable User user);
    void chatStarted(@Nullable ChatStartProperties properties, @Nullable User user);
    void chatListViewed(@Nullable User user);
    void userClicksOnRequestMoreInfo(@Nullable String listingId);
    void userOpenFullScreenGallery(@Nullable Property property);
    void userOpenFullScreenDevelopmentUnits(@Nullable Property property, int index);

    /**
     * The permission name is required; isGranted carries the outcome.
     */
    void trackPermission(@NotNull String permission, boolean isGranted);

    void swipesNextProperty(@Nullable Property property);
    void sendResult(@Nullable Map<String, String> extraProperties, @Nullable PropertyCount propertyCount);
    void tinderTestDialogueLike(boolean like, @Nullable String from);
    /**
     * Carries eight values for a dislike: counts arrive as an int propertiesCount and a nullable
     * String traitsCount, and excluded is a boolean.
     */
    void tinderTestPropertyDisliked(@Nullable Property property, @Nullable String from, int propertiesCount, @Nullable String traitsCount, @Nullable String action, boolean excluded, @Nullable String reason, @Nullable String selection);
    void similarListingDialog(boolean liked, @Nullable String from, @Nullable String ldpId);

    void userOpenContactedPropertyList();

    /**
     * Logs that the user exited the similar listings.
     */
    void exitSimilarListings(@Nullable String origin, @Nullable String liked, @Nullable String ldpId);

    void userSendsShare(@Nullable String propertyType, @Nullable String placeTerm, @Nullable Property property);
    void manageAdvertisesClicked(@Nullable String from);

    void schedulingButtonClicked(@Nullable String countdown, @Nullable String ref);
    void schedulingButtonNextClicked(@Nullable String countdown, @Nullable String ref);
    /**
     * Dates arrive as nullable Calendar instances, so implementations must handle a missing date.
     */
    void schedulingDaySelected(@Nullable Calendar date, @Nullable String scheduleType, @Nullable String ref);
    void schedulingAvailableAllDay(@Nullable String scheduleType, @Nullable String ref);
    /**
     * Takes the same Calendar date as schedulingDaySelected plus the lead and the phone split into
     * tel and ddd; all of them are nullable.
     */
    void schedulingButtonSendClicked(@Nullable Calendar date, @Nullable String scheduleType, @Nullable Lead lead,
                                     @Nullable String tel, @Nullable String ddd, @Nullable String origin);

    /**
     * countdown and ref are Strings here, matching the scheduling events above.
     */
    void filterButtonClicked(@Nullable String countdown, @Nullable String ref);
    void userClicksClearInFilter(@Nullable String countdown, @Nullable String ref);
}
