/*
 * Keeps settings, the signed-in user, its token, lead contact data, consent and recent search
 * locations in one private SharedPreferences file, with objects serialized to JSON by a shared
 * Gson. read and write are the common path for object values: a missing key reads as null, and
 * writing null removes the key. Every change goes through apply, so it reaches disk asynchronously
 * but is visible at once to later reads of these preferences. loadUser and loadLead replace a
 * missing entry with a new object, so their callers never get null.
 */
package com.project.vivareal.core.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.project.vivareal.pojos.AccountToken;
import com.project.vivareal.pojos.Lead;
import com.project.vivareal.pojos.LocalUserConsent;
import com.project.vivareal.pojos.SearchLocation;
import com.project.vivareal.pojos.User;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * The app's small settings and the signed-in user, kept in shared preferences; objects are stored
 * as JSON.
 */
public class SystemPreferences {

    /**
     * Existing installs have their data in a file of this name; a different name would start from
     * empty preferences.
     */
    private static final String FILE = "vivareal_preferences";
    /**
     * These key strings are what installed apps already have on disk; renaming one makes its
     * stored value unreadable.
     */
    private static final String USER = "user";
    private static final String TOKEN = "accountToken";
    private static final String LEAD = "lead";
    private static final String LEAD_COUNT = "leadCount";
    private static final String SEARCH_LOCATIONS_MIGRATED = "searchLocationsMigrated";
    private static final String UNIT_TYPE_MIGRATED = "unitTypeMigrated";
    private static final String CONSENT_DIALOG_SHOWN = "updateUserConsentDialogShown";
    private static final String USER_CONSENT = "localUserConsent";
    private static final String BUSINESS_TYPE_CONTEXT = "businessTypeContext";
    private static final String LAST_LOCATIONS = "lastSearchLocations";
    private static final String PROPERTY_SORT = "propertySort";
    private static final String SIMILAR_GAME_NOTIFICATION_READ = "similarGameSendNotificationRead";
    private static final String ONE_CLICK_LEAD_ALERT = "oneClickLeadScreenAlert";
    private static final String ANONYMOUS_ID = "anonymousId";
    private static final String NPS_DONE = "npsDone";

    /**
     * A consent given while signed out is asked again after this long.
     */
    private static final long USER_CONSENT_LIFETIME = TimeUnit.DAYS.toMillis(365);
    /**
     * Upper bound that saveLastLocation trims the recent-locations list to.
     */
    private static final int MAX_LAST_LOCATIONS = 10;
    /**
     * Returned by getPropertySort when no sort was saved or clearPropertySort removed it.
     */
    public static final int NO_SORT = -1;

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public SystemPreferences(Context context) {
        // MODE_PRIVATE makes the file accessible only to this app.
        preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * Returns null for a missing key; a stored string that is not valid JSON for type makes Gson
     * throw.
     */
    private <T> T read(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    /**
     * putString with null removes the key, so writing null makes a later read return null.
     */
    private void write(String key, Object value) {
        preferences.edit().putString(key, value == null ? null : gson.toJson(value)).apply();
    }

    public void saveUser(User user) {
        write(USER, user);
    }

    /**
     * The signed-in user, or an anonymous one.
     */
    public User loadUser() {
        User user = read(USER, User.class);
        return user == null ? new User() : user;
    }

    public String userAccountProvider() {
        // Parses the stored user on every call; with no user stored, the provider comes from a
        // newly built User.
        return loadUser().getProvider();
    }

    public void saveToken(AccountToken token) {
        write(TOKEN, token);
    }

    public AccountToken loadToken() {
        return read(TOKEN, AccountToken.class);
    }

    /**
     * Forgets the user and the session.
     */
    public void clearUser() {
        // Both removals are in one editor, so the user and the token disappear together; the
        // anonymous id is not touched.
        preferences.edit().remove(USER).remove(TOKEN).apply();
    }

    /**
     * An id for this install that stays the same until the app data is cleared.
     */
    public String getAnonymousId() {
        // The id is created on the first call and then persisted, so later calls return the same
        // random UUID until the app data is cleared.
        String id = preferences.getString(ANONYMOUS_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(ANONYMOUS_ID, id).apply();
        }
        return id;
    }

    public void saveLead(Lead lead) {
        write(LEAD, lead);
    }

    /**
     * The contact data of the last lead, or an empty lead.
     */
    public Lead loadLead() {
        Lead lead = read(LEAD, Lead.class);
        return lead == null ? new Lead() : lead;
    }

    public void clearSavedLead() {
        preferences.edit().remove(LEAD).apply();
    }

    /**
     * Read, change and write back: the other fields of the stored lead are kept, and with no lead
     * stored a new Lead gets only phone and cpf.
     */
    public void updateUserInfo(String phone, String cpf) {
        Lead lead = loadLead();
        lead.setPhoneNumber(phone);
        lead.setCpf(cpf);
        saveLead(lead);
    }

    public boolean isFirstLead() {
        // A count rather than a flag; an absent key reads as 0, so a fresh install counts as the
        // first lead.
        return preferences.getInt(LEAD_COUNT, 0) == 0;
    }

    public void incrementLeadCount() {
        // Reads the current count, adds one and writes it back, so 2 becomes 3.
        preferences.edit().putInt(LEAD_COUNT, preferences.getInt(LEAD_COUNT, 0) + 1).apply();
    }

    /**
     * A one-way flag: the setter only ever writes true and nothing in this class resets it.
     */
    public boolean isSearchLocationsMigrated() {
        return preferences.getBoolean(SEARCH_LOCATIONS_MIGRATED, false);
    }

    public void setSearchLocationsMigrated() {
        preferences.edit().putBoolean(SEARCH_LOCATIONS_MIGRATED, true).apply();
    }

    public boolean isUnitTypeMigrated() {
        return preferences.getBoolean(UNIT_TYPE_MIGRATED, false);
    }

    public void setUnitTypeMigrated() {
        preferences.edit().putBoolean(UNIT_TYPE_MIGRATED, true).apply();
    }

    public boolean hasShowUpdateUserConsentToPrivacyTermsDialog() {
        return preferences.getBoolean(CONSENT_DIALOG_SHOWN, false);
    }

    /**
     * Unlike the migration flags, this one can be set back to false.
     */
    public void setHasShowUpdateUserConsentToPrivacyTermsDialog(boolean shown) {
        preferences.edit().putBoolean(CONSENT_DIALOG_SHOWN, shown).apply();
    }

    public void saveLocalUserConsent(boolean consent) {
        // Stamps the answer with the current wall-clock time, which
        // expiresLocalUserConsentIfNeeded later compares with USER_CONSENT_LIFETIME.
        write(USER_CONSENT, new LocalUserConsent(consent, System.currentTimeMillis()));
    }

    public boolean userHasAlreadyConsentedToPrivacyTerms() {
        LocalUserConsent consent = read(USER_CONSENT, LocalUserConsent.class);
        // A consent that is absent, or that was dropped on expiry, counts as not given.
        return consent != null && consent.getConsent();
    }

    /**
     * Drops a consent older than its lifetime, so the user is asked again.
     */
    public void expiresLocalUserConsentIfNeeded() {
        LocalUserConsent consent = read(USER_CONSENT, LocalUserConsent.class);
        // Age is now minus the creation time, and only an age strictly greater than 365 days drops
        // the consent: at 366 days it is removed, at exactly 365 it is kept. Expiry happens only
        // when this method runs; userHasAlreadyConsentedToPrivacyTerms does not check age.
        if (consent != null && System.currentTimeMillis() - consent.getCreatedAtInMillis() > USER_CONSENT_LIFETIME) {
            preferences.edit().remove(USER_CONSENT).apply();
        }
    }

    /**
     * The business type (SALE or RENTAL) the user is searching in.
     */
    public String getBusinessTypeContext() {
        // Falls back to SALE when nothing is stored; the setter stores any string without checking
        // it.
        return preferences.getString(BUSINESS_TYPE_CONTEXT, "SALE");
    }

    public void setBusinessTypeContext(String businessType) {
        preferences.edit().putString(BUSINESS_TYPE_CONTEXT, businessType).apply();
    }

    /**
     * Newest first.
     */
    public List<SearchLocation> getLastSearchLocations() {
        String json = preferences.getString(LAST_LOCATIONS, null);
        // A missing key yields a new mutable list, which saveLastLocation needs for its removals
        // and insert.
        if (json == null) {
            return new ArrayList<>();
        }
        // The TypeToken makes Gson build an ArrayList of SearchLocation objects that the caller
        // can modify.
        return gson.fromJson(json, new TypeToken<ArrayList<SearchLocation>>() { }.getType());
    }

    /**
     * Puts the location first; an older entry for the same place is dropped.
     */
    public void saveLastLocation(SearchLocation location) {
        List<SearchLocation> locations = getLastSearchLocations();
        // Walks backwards so that removing index i does not shift entries still to be checked;
        // every match is removed, not only the first.
        for (int i = locations.size() - 1; i >= 0; i--) {
            String id = locations.get(i).getLocationId();
            // A stored entry with a null id never matches, so locations without an id are never
            // deduplicated.
            if (id != null && id.equals(location.getLocationId())) {
                locations.remove(i);
            }
        }
        // The newest entry goes to index 0 and the oldest are cut from the end. With 10 stored and
        // a new place added, 11 entries become 10 by dropping the last. Saving a place that is
        // already stored moves it to the front without growing the list.
        locations.add(0, location);
        while (locations.size() > MAX_LAST_LOCATIONS) {
            locations.remove(locations.size() - 1);
        }
        write(LAST_LOCATIONS, locations);
    }

    public int getPropertySort() {
        // Returns NO_SORT (-1) when nothing was saved or the sort was cleared.
        return preferences.getInt(PROPERTY_SORT, NO_SORT);
    }

    public void savePropertySort(int sort) {
        preferences.edit().putInt(PROPERTY_SORT, sort).apply();
    }

    public void clearPropertySort() {
        preferences.edit().remove(PROPERTY_SORT).apply();
    }

    public boolean isSimilarGameSendNotificationRead() {
        // Defaults to false when the key is absent.
        return preferences.getBoolean(SIMILAR_GAME_NOTIFICATION_READ, false);
    }

    public boolean hasOneClickLeadScreenAlertSeen() {
        return preferences.getBoolean(ONE_CLICK_LEAD_ALERT, false);
    }

    public void setOneClickLeadScreenAlert(boolean seen) {
        preferences.edit().putBoolean(ONE_CLICK_LEAD_ALERT, seen).apply();
    }

    /**
     * Whether the user has answered or dismissed the satisfaction survey.
     */
    public boolean isNpsDone() {
        return preferences.getBoolean(NPS_DONE, false);
    }

    public void setNpsDone() {
        // Only ever writes true; nothing in this class clears it.
        preferences.edit().putBoolean(NPS_DONE, true).apply();
    }
}
