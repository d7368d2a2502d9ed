/*
 * Fetches the user's favorites from the server, keeps those with a listing and a listing id, and
 * stores them in FavoriteRepository. It then posts a SavedPropertiesLoadedEvent with each listing
 * marked saved and dated from the favorite's creation time. Unlike the contacted-properties job,
 * this job is not persisted and its event is not sticky.
 */
package com.project.vivareal.core.jobs;

import android.text.TextUtils;

import com.path.android.jobqueue.Params;
import com.project.vivareal.core.common.events.SavedPropertiesLoadedEvent;
import com.project.vivareal.core.data.FavoriteRepository;
import com.project.vivareal.core.net.services.FavoritesService;
import com.project.vivareal.pojos.Favorite;
import com.project.vivareal.pojos.Property;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.koin.core.qualifier.StringQualifier;
import org.koin.java.KoinJavaComponent;

import retrofit.RestAdapter;

public class LoadSavedPropertiesJob extends BaseJob {
    //region Fields
    private Lazy<FavoriteRepository> favoriteRepositoryLazy = KoinJavaComponent.inject(FavoriteRepository.class);
    private Lazy<RestAdapter> glueApiRestAdapterLazy = KoinJavaComponent.inject(RestAdapter.class, new StringQualifier("GLUE_API_REST_ADAPTER"));
    //endregion

    //region Constructor
    public LoadSavedPropertiesJob() {
        super(new Params(1)
                .requireNetwork());
    }
    //endregion

    @Override
    public void onRun() throws java.lang.Throwable {
        FavoritesService favoritesService = glueApiRestAdapterLazy.getValue().create(FavoritesService.class);
        FavoriteListResponse response = favoritesService.list();
        List<Favorite> favorites = new ArrayList<>();
        // getItems reads the field directly, so a null response throws here, and a response
        // without items throws when the loop starts.
        for (Favorite favorite : (List<Favorite>) FavoriteListResponse.getItems(response)) {
            if (favorite.getListing() == null
                    || TextUtils.isEmpty(favorite.getListing().getPropertyId())) {
                continue;
            }
            favorites.add(favorite);
        }
        // The repository receives only the filtered favorites, and the saved properties are built
        // from what it returns rather than from the local list.
        FavoriteRepository repository = favoriteRepositoryLazy.getValue();
        repository.set(favorites);

        List<Property> savedProperties = new ArrayList<>();
        for (Favorite favorite : repository.getFavorites()) {
            // Checks again for a null listing on each entry the repository returns.
            if (favorite.getListing() == null) {
                continue;
            }
            Property property = favorite.getListing();
            property.setSaved(true);
            // Without a creation time, the listing keeps its previous saved date.
            if (favorite.getCreatedAt() != null) {
                property.setSavedDate(favorite.getCreatedAt().getTimeInMillis());
            }
            savedProperties.add(property);
        }
        EventBus.getDefault().post(new SavedPropertiesLoadedEvent(savedProperties));
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onCancel() {

    }

    /**
     * Response body of favoritesService.list. getItems is static and returns a raw List, so the
     * caller casts it.
     */
    public static class FavoriteListResponse {
        private List<Favorite> items;

        public static List getItems(FavoriteListResponse response) {
            return response.items;
        }

        public void setItems(List<Favorite> items) {
            this.items = items;
        }
    }
}
