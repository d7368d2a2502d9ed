package com.jalderex.core.domain.interactor.listing.ext;

import com.jalderex.core.domain.entity.listing.SeasonalCampaign;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class CampaignsExtensionsKt {
    
    /**
     * Never returns null: a null list yields an empty map. Campaigns with the same stamp overwrite
     * each other, so the last one wins, while iteration keeps the first-insertion order of stamps.
     */
    public static final @NotNull Map<String, SeasonalCampaign> toCampaignMap(@Nullable List<SeasonalCampaign> campaigns) {
        Map<String, SeasonalCampaign> result;
        if (campaigns == null) {
            result = null;
        } else {
            Iterable<SeasonalCampaign> iterable = campaigns;
            // Capacity sized the same way as Kotlin's associateBy
            Map<String, SeasonalCampaign> destination = new LinkedHashMap<>(RangesKt.d(MapsKt.e(CollectionsKt.u(iterable, 10)), 16));
            for (SeasonalCampaign campaign : iterable) {
                destination.put(campaign.getStamp(), campaign);
            }

            result = destination;
        }

        return result != null ? result : MapsKt.i();
    }
}
