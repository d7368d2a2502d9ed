/*
 * Receives the broadcast that the share chooser sends after the user picks a target. It reads the
 * chosen component and the listing data from the extras and tracks one share event with the picked
 * app's package name. The extras are keyed by the names of the Params constants, so the sender
 * must use Params.X.name() as keys.
 */
package com.project.vivareal.core.common.receivers;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.jalderex.madmetrics.MadMetrics;
import com.jalderex.madmetrics.events.consumers.listing.ShareClickedEvent;
import com.jalderex.madmetrics.model.common.BusinessType;
import com.jalderex.madmetrics.model.common.PageCategory;

import org.koin.java.KoinJavaComponent;

/**
 * Told by the share chooser which app the user picked; sends that choice as a share event of the
 * listing in the extras.
 */
public class ShareOptionBroadcastReceiver extends BroadcastReceiver {

    /**
     * Each constant's name() is used as an extra key, so renaming a constant changes the key the
     * sender must use.
     */
    public enum Params {
        BUSINESS_TYPE,
        LISTING_ID,
        DEVELOPMENT_UNIT
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The system chooser fills EXTRA_CHOSEN_COMPONENT only when it was started with a callback
        // IntentSender.
        ComponentName chosen = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
        String listingId = intent.getStringExtra(Params.LISTING_ID.name());
        // A share without a listing has nothing to report.
        if (chosen == null || listingId == null) {
            return;
        }
        // The metrics tracker is looked up from Koin on each broadcast. The page category is
        // always the listing detail page, whatever screen started the share.
        KoinJavaComponent.<MadMetrics>get(MadMetrics.class).track(new ShareClickedEvent(
                listingId,
                toBusinessType(intent.getStringExtra(Params.BUSINESS_TYPE.name())),
                chosen.getPackageName(),
                PageCategory.LISTING_DETAIL_PAGE), null);
    }

    private static BusinessType toBusinessType(String businessType) {
        for (BusinessType type : BusinessType.values()) {
            // The match ignores case, so "sale" and "SALE" map to the same constant. A null input
            // never matches, because equalsIgnoreCase(null) is false.
            if (type.getValue().equalsIgnoreCase(businessType)) {
                return type;
            }
        }
        // Any unknown or missing business type maps to NONE instead of failing.
        return BusinessType.NONE;
    }
}
