/*
 * Fetches the user's lead history from the server and turns each lead's listing into a contacted
 * property with its contact date and lead id. Those properties are stored in ContactedRepository,
 * read back, and marked saved where a favorite has the same property id. The result is posted as a
 * sticky ContactedPropertiesLoadedEvent, so subscribers that register later still receive the
 * latest list. The job requires network and is persisted; the whole flow runs in onRun.
 */
package com.project.vivareal.core.jobs;

import android.text.TextUtils;

import com.path.android.jobqueue.Params;
import com.project.vivareal.core.common.events.ContactedPropertiesLoadedEvent;
import com.project.vivareal.core.data.ContactedRepository;
import com.project.vivareal.core.data.FavoriteRepository;
import com.project.vivareal.core.net.responses.UserLeadResponse;
import com.project.vivareal.core.net.services.UserInterestService;
import com.project.vivareal.pojos.Favorite;
import com.project.vivareal.pojos.Property;
import com.project.vivareal.pojos.UserLead;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.koin.core.qualifier.StringQualifier;
import org.koin.java.KoinJavaComponent;

import retrofit.RestAdapter;

public class LoadContactedPropertiesJob extends BaseJob {
    //region Fields
    private Lazy<FavoriteRepository> favoriteRepositoryLazy = KoinJavaComponent.inject(FavoriteRepository.class);
    private Lazy<RestAdapter> glueApiRestAdapterLazy = KoinJavaComponent.inject(RestAdapter.class, new StringQualifier("GLUE_API_REST_ADAPTER"));
    private Lazy<ContactedRepository> contactedRepositoryLazy = KoinJavaComponent.inject(ContactedRepository.class);
    //endregion

    //region Constructor
    public LoadContactedPropertiesJob() {
        super(new Params(1)
                .requireNetwork()
                .persist());
    }
    //endregion

    @Override
    public void onRun() throws java.lang.Throwable {
        // Builds the service from the RestAdapter qualified as GLUE_API_REST_ADAPTER on every run.
        UserInterestService userInterestService = glueApiRestAdapterLazy.getValue().create(UserInterestService.class);
        UserLeadResponse response = userInterestService.list();
        // A missing response or item list ends the run without touching the repository or posting,
        // so the previously stored list stays.
        if (response == null || response.getItems() == null) {
            return;
        }
        List<UserLead> userLeads = response.getItems();
        List<Property> contactedProperties = new ArrayList<>();
        for (UserLead userLead : userLeads) {
            Property property = userLead.getListing();
            // Skips leads with no listing or no listing id, so only identifiable properties are
            // stored.
            if (property == null || TextUtils.isEmpty(property.getPropertyId())) {
                continue;
            }
            property.setContacted(true);
            // A lead with no creation time leaves the property's contact date unchanged.
            if (userLead.getCreatedAt() != null) {
                property.setContactDate(userLead.getCreatedAt().getTimeInMillis());
            }
            property.setLeadId(userLead.getTraceId());
            contactedProperties.add(property);
        }
        ContactedRepository repository = contactedRepositoryLazy.getValue();
        repository.set(contactedProperties);
        List<Favorite> favorites = favoriteRepositoryLazy.getValue().getFavorites();
        // Saved flags are set on the list read back from the repository, not on the local
        // contactedProperties list.
        List<Property> contacted = repository.getContactedProperties();
        // Compares every contacted property with every favorite by property id. For example, a
        // contacted property "A1" and a favorite whose listing is "A1" make that property saved,
        // with the favorite listing's saved date.
        for (Property property : contacted) {
            for (Favorite favorite : favorites) {
                if (TextUtils.equals(property.getPropertyId(), favorite.getListing().getPropertyId())) {
                    property.setSaved(true);
                    property.setSavedDate(favorite.getListing().getSavedDate());
                }
            }
        }
        EventBus.getDefault().postSticky(new ContactedPropertiesLoadedEvent(contacted));
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onCancel() {

    }
}
