/*
 * Turns a deep-link filter Bundle into a DeepLinkedFilter and publishes it as a sticky EventBus
 * event. A path containing '>' is built locally with no network call. Any other path is resolved
 * through LocationService, and the bundle's filter values are then copied onto the server's
 * result. A missing path or a failed request posts a sticky DeepLinkedFilterErrorEvent instead, so
 * subscribers that register later still get the outcome.
 */
package com.project.vivareal.core.net.services;

import android.os.Bundle;
import android.text.TextUtils;

import com.project.vivareal.core.common.events.DeepLinkedFilterErrorEvent;
import com.project.vivareal.pojos.DeepLinkedFilter;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import kotlin.Lazy;

import org.koin.core.qualifier.StringQualifier;
import org.koin.java.KoinJavaComponent;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class LocationsRequester {

    /**
     * Resolved from the dependency container on the first getValue(), using the adapter registered
     * under the default qualifier.
     */
    private Lazy<RestAdapter> restAdapterLazy = KoinJavaComponent.inject(RestAdapter.class, new StringQualifier("DEFAULT_REST_ADAPTER"));

    public void request(Bundle bundle) {
        String location_Path = bundle.getString("location_path");
        // Business and operation type default to "" so the contentEquals calls below never run on
        // null. The other string values may still be null.
        final String operationType = bundle.getString("operation_type", "");
        final String propertyID = bundle.getString("property_type_id");
        final String business = bundle.getString("bussiness_type", "");
        // getInt returns 0 for an absent key, so every missing numeric filter becomes 0.
        final int bathrooms = bundle.getInt("bathrooms_rom");
        final int garages = bundle.getInt("garages_rom");
        final int from = bundle.getInt("rooms_rom");
        final String initialPrice = bundle.getString("initial_price");
        final String finalPrice = bundle.getString("final_price");
        final int areaFrom = bundle.getInt("area_from");
        final int areaUpTo = bundle.getInt("area_up_to");

        // A null or empty path ends the request at once with an error event.
        if (TextUtils.isEmpty(location_Path)) {
            EventBus.getDefault().postSticky((Object) new DeepLinkedFilterErrorEvent());
            return;
        }

        // Business is both sent as a query option and read back from this map inside the callback.
        final Map options = new HashMap();
        options.put("business", business);
        options.put("requireQueryLatLong", "true");

        LocationService localizationServices = this.restAdapterLazy.getValue().create(LocationService.class);
        if (location_Path.contains(">")) {
            DeepLinkedFilter filter = new DeepLinkedFilter(location_Path, null, null);
            filter.setPropertyTypeId(propertyID);
            // Any business other than exactly "sale" maps to RENTA. For example, "rent" and the ""
            // default both give RENTA.
            filter.setBussiness((business.contentEquals("sale") ? "VENTA" : "RENTA"));
            filter.setBathroomsFrom(bathrooms);
            filter.setGaragesFrom(garages);
            filter.setInitialPrice(initialPrice);
            filter.setFinalPrice(finalPrice);
            filter.setAreaFrom(areaFrom);
            filter.setAreaUpTo(areaUpTo);
            filter.setRoomsFrom(from);

            EventBus.getDefault().postSticky((Object) filter);

        } else {
            // The request is asynchronous; the callback runs later and uses the final locals it
            // captured here.
            localizationServices.getDeepLinkedList(location_Path, operationType, options, new Callback<DeepLinkedFilter>() {
                @Override
                public void success(DeepLinkedFilter deepLinkedFilter, Response response) {
                    deepLinkedFilter.setBussiness(((String) options.get("business")).contentEquals("sale") ? "VENTA" : "RENTA");
                    // The development flag is true only when the operation type is exactly
                    // "developments".
                    deepLinkedFilter.setDevelopment(operationType.contentEquals("developments"));
                    deepLinkedFilter.setPropertyTypeId(propertyID);
                    deepLinkedFilter.setBathroomsFrom(bathrooms);
                    deepLinkedFilter.setGaragesFrom(garages);
                    deepLinkedFilter.setInitialPrice(initialPrice);
                    deepLinkedFilter.setFinalPrice(finalPrice);
                    deepLinkedFilter.setAreaFrom(areaFrom);
                    deepLinkedFilter.setAreaUpTo(areaUpTo);
                    deepLinkedFilter.setRoomsFrom(from);

                    EventBus.getDefault().postSticky(deepLinkedFilter);
                }

                public void failure(RetrofitError retrofitError) {
                    // Posted as sticky, like the success event, so late subscribers also see the
                    // failure.
                    EventBus.getDefault().postSticky(new DeepLinkedFilterErrorEvent());
                }
            });
        }
    }
}
