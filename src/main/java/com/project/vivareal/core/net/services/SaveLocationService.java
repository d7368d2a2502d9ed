/*
 * Background job that stores a last-search location derived from a property, but only when the
 * stored recent location is missing or unusable. Callers enqueue work through
 * startActionSaveFromProperty, which packs the property into an intent. onHandleWork unpacks it
 * and runs the save. The property is re-fetched by id with a blocking call, which is allowed
 * because the work already runs off the main thread. A fetch failure is logged and ends the job
 * without saving anything.
 */
package com.project.vivareal.core.net.services;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;

import com.project.vivareal.core.common.ErrorHandler;
import com.project.vivareal.core.common.SystemPreferences;
import com.project.vivareal.pojos.Property;
import com.project.vivareal.pojos.SearchLocation;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.koin.core.qualifier.StringQualifier;
import org.koin.java.KoinJavaComponent;

import retrofit.RestAdapter;
import retrofit.RetrofitError;

public class SaveLocationService extends JobIntentService {

    private static final String ACTION_SAVE_FROM_PROPERTY = "com.project.vivareal.service.action.SAVE_FROM_PROPERTY";
    private static final String EXTRA_PROPERTY = "com.project.vivareal.service.extra.PROPERTY";
    /**
     * Job id passed to enqueueWork. JobIntentService expects the same id on every enqueue for this
     * service class.
     */
    static final int JOB_ID = 1000;

    /**
     * Rest adapter bound to the glue API qualifier, resolved on first use.
     */
    private Lazy<RestAdapter> glueRestApiLazy = KoinJavaComponent.inject(RestAdapter.class,
        new StringQualifier("GLUE_API_REST_ADAPTER"));

    private Lazy<SystemPreferences> systemPreferencesLazy = KoinJavaComponent.inject(SystemPreferences.class);

    private Lazy<ErrorHandler> errorHandler = KoinJavaComponent.inject(ErrorHandler.class);

    /**
     * Builds the location from the freshly fetched property rather than the passed one. The passed
     * property only supplies the id and the logging keys.
     */
    private void handleActionSaveFromProperty(Property property) {

        SystemPreferences systemPreferences = systemPreferencesLazy.getValue();
        // Only the first stored location is checked. If it is present and valid, the method does
        // nothing.
        List<SearchLocation> locations = systemPreferences.getLastSearchLocations();
        // Se não tem nenhuma localização salva
        if (locations.size() == 0 || isInvalidLocalization(locations.get(0))) {
            PropertyService propertyService = glueRestApiLazy.getValue().create(PropertyService.class);
            Property innerProperty = null;
            try {
                // Blocking network call. The result is used directly below.
                innerProperty = propertyService.getProperty(property.getPropertyId());
            } catch (RetrofitError e) {
                errorHandler.getValue().log("E/Error fetching property: " + e.getMessage() + " " + getClass().getSimpleName() + " handleActionSaveFromProperty");
                errorHandler.getValue().setCustomKey("propertyId", property.getPropertyId());
                errorHandler.getValue().setCustomKey("isDevelopment", property.isDevelopmentUnit() + "");
                errorHandler.getValue().log("E/SaveLocationService Retrofit: " + e.getMessage());
                errorHandler.getValue().recordException(e);
                // On failure the job stops here, and no location is saved.
                return;
            }
            // Monta objeto de localização
            SearchLocation location = new SearchLocation();
            location.setIsRecent(true);
            location.setIsCurrentSearch(true);
            location.setLocationId(innerProperty.getLocationId());
            location.setCountry(innerProperty.getCountryName());
            location.setCity(innerProperty.getCityName());
            location.setState(innerProperty.getStateName());
            location.setNeighborhood(innerProperty.getNeighborhoodName());
            location.setZone(innerProperty.getZoneName());
            // After the four checks, name holds the most specific non-empty part, in the order
            // state, city, zone, neighborhood.
            String name = "";
            String subTitle = "";
            // Collects the non-empty parts from broadest to narrowest.
            List<String> array = new ArrayList<>();

            if ((innerProperty.getStateName() != null) && !innerProperty.getStateName().isEmpty()) {
                name = innerProperty.getStateName();
                array.add(innerProperty.getStateName());
            }
            if ((innerProperty.getCityName() != null) && !innerProperty.getCityName().isEmpty()) {
                name = innerProperty.getCityName();
                array.add(innerProperty.getCityName());
            }
            if ((innerProperty.getZoneName() != null) && !innerProperty.getZoneName().isEmpty()) {
                name = innerProperty.getZoneName();
                array.add(innerProperty.getZoneName());
            }
            if ((innerProperty.getNeighborhoodName() != null) && !innerProperty.getNeighborhoodName().isEmpty()) {
                name = innerProperty.getNeighborhoodName();
                array.add(innerProperty.getNeighborhoodName());
            }
            location.setName(name);

            // The loop stops before the last entry, so the subtitle joins every part except the
            // one already used as the name. For example, [SP, Campinas, Centro] gives name Centro
            // and subtitle "SP, Campinas". With a single part, the subtitle stays empty.
            for (int i = 0; i < array.size() - 1; i++) {
                if (i == 0) {
                    subTitle = array.get(0);
                } else {
                    subTitle = subTitle + ", " + array.get(i);
                }
            }
            location.setSubTitle(subTitle);
            // Saved location is marked as both recent and the current search.
            systemPreferences.saveLastLocation(location);
        }
    }


    public static void startActionSaveFromProperty(Context context, Property property) {
        Intent intent = new Intent(context, SaveLocationService.class);
        intent.setAction(ACTION_SAVE_FROM_PROPERTY);
        intent.putExtra(EXTRA_PROPERTY, property);
        JobIntentService.enqueueWork(context, SaveLocationService.class, JOB_ID, intent);
    }

    /**
     * A location counts as invalid only when it is null, or when latitude, longitude and radius
     * are all zero and the location id is empty. Any one set value makes it valid.
     */
    public boolean isInvalidLocalization(SearchLocation location) {
        if (location == null) {
            return true;
        } else {
            return ((location.getLatitude() == 0.0) && (location.getLongitude() == 0.0) &&
                    (location.getRadius() == 0) && TextUtils.isEmpty(location.getLocationId()));
        }
    }

    @Override
    public void onHandleWork(Intent intent) {
        // A null intent, or any action other than the save action, does nothing.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_SAVE_FROM_PROPERTY.equals(action)) {
                Property property = intent.getParcelableExtra(EXTRA_PROPERTY);
                handleActionSaveFromProperty(property);
            }
        }
    }
}
