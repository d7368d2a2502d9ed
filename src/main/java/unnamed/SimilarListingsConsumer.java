/*
 * An RxJava Consumer that stores, when it is built, all the state a push notification needs. When
 * the similar-listings list arrives, it passes that state and the list to
 * PushNotificationReceiver.handleSimilarListings. The fields are final and set once in the
 * constructor. So every list this instance accepts is handled with the same receiver, context,
 * intent, wake lock, bundle and notification builder.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;

import androidx.core.app.NotificationCompat;

import com.jalderex.core.domain.entity.recommendations.Recommender;
import com.project.vivareal.push.PushNotificationReceiver;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Takes the similar-listings answer of a marketing push and hands it, with the push's state, to
 * PushNotificationReceiver.handleSimilarListings.
 */
public final class SimilarListingsConsumer implements Consumer<List<Recommender>> {

    private final PushNotificationReceiver receiver;
    private final Context context;
    private final Intent intent;
    private final String pushMessage;
    /**
     * This class never acquires or releases the wake lock; it only passes it on with the rest of
     * the state.
     */
    private final PowerManager.WakeLock wakeLock;
    private final Bundle bundle;
    private final String listingId;
    /**
     * The three button flags stay as the strings they were given and are passed on without
     * parsing.
     */
    private final String hasLeadButton;
    private final String hasFavoriteButton;
    private final String hasCallButton;
    private final NotificationCompat.Builder builder;

    public SimilarListingsConsumer(PushNotificationReceiver receiver, Context context, Intent intent,
                                   String pushMessage, PowerManager.WakeLock wakeLock, Bundle bundle,
                                   String listingId, String hasLeadButton, String hasFavoriteButton,
                                   String hasCallButton, NotificationCompat.Builder builder) {
        this.receiver = receiver;
        this.context = context;
        this.intent = intent;
        this.pushMessage = pushMessage;
        this.wakeLock = wakeLock;
        this.bundle = bundle;
        this.listingId = listingId;
        this.hasLeadButton = hasLeadButton;
        this.hasFavoriteButton = hasFavoriteButton;
        this.hasCallButton = hasCallButton;
        this.builder = builder;
    }

    @Override
    public void accept(List<Recommender> recommenders) {
        // The arguments keep the constructor's order, with the receiver first and the accepted
        // list added last.
        PushNotificationReceiver.handleSimilarListings(receiver, context, intent, pushMessage, wakeLock, bundle,
                listingId, hasLeadButton, hasFavoriteButton, hasCallButton, builder, recommenders);
    }
}
