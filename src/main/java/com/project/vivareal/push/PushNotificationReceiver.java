/*
 * Turns broadcast push messages into system notifications and routes taps on them back into the
 * app. onReceive dispatches on the intent action. Push broadcasts go to onPushReceived, which
 * parses the p_dl query string into a Bundle and holds a partial wake lock. It then builds the
 * notification in one of three ways: straight from the push, from a fetched listing, or after
 * similar listings are found. The notification paths end in showNotification, which turns the
 * original intent into the tap broadcast. Taps come back as ACTION_PUSH_CLICKED and go through
 * Router. Notifications are always posted under id 1, so a new push replaces the previous one.
 */
package com.project.vivareal.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.adjust.sdk.Adjust;
import com.jalderex.core.domain.entity.listing.Listing;
import com.jalderex.core.domain.entity.recommendations.RecommendationOptions;
import com.jalderex.core.domain.interactor.listing.GetListingByIdInteractor;
import com.jalderex.core.domain.interactor.recommendations.GetSimilarityRecommendationsInteractor;
import com.project.vivareal.R;
import com.project.vivareal.VivaApplication;
import com.project.vivareal.core.common.ErrorHandler;
import com.project.vivareal.core.npv.ListingPropertyMapper;
import com.project.vivareal.core.tasks.SimilarListTask;
import com.project.vivareal.legacyAnalytics.AnalyticsManager;
import com.project.vivareal.pojos.Lead;
import com.project.vivareal.pojos.Property;
import com.project.vivareal.receiver.EmailLeadSenderReceiver;
import com.project.vivareal.receiver.FavoritePropertyReceiver;
import com.project.vivareal.util.deeplinking.Router;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import unnamed.NotificationChannelFactory;
import unnamed.SimilarListingsConsumer;

public class PushNotificationReceiver extends BroadcastReceiver {

    /**
     * showNotification sets this action on the original push intent, so a tap on the notification
     * is delivered back to onReceive.
     */
    private static final String ACTION_PUSH_CLICKED =
            "com.project.vivareal.push.ACTION_PUSH_CLICKED";
    /**
     * Extra holding the notification body. An absent or empty value means no notification is
     * built.
     */
    private static final String EXTRA_PUSH_MESSAGE = "alert";
    /**
     * Holds the similar-listings subscription started in onPushReceived.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * The interactors and the error handler are resolved from Koin lazily, only when getValue is
     * first called.
     */
    private Lazy<GetSimilarityRecommendationsInteractor> getSimilarityInteractor = KoinJavaComponent.inject(GetSimilarityRecommendationsInteractor.class);
    private Lazy<GetListingByIdInteractor> listingInteractor = KoinJavaComponent.inject(GetListingByIdInteractor.class);
    private Lazy<ErrorHandler> errorHandler  = KoinJavaComponent.inject(ErrorHandler.class);

    @Override
    public void onReceive(final Context context, final Intent intent) {
        String action = intent.getAction();

        // Requires a non-null action. Any action ending with PUSHIOPUSH counts as an incoming
        // push.
        if (action.equals(ACTION_PUSH_CLICKED)) {
            this.onNotificationClicked(context, intent);
        }else if (action.endsWith("PUSHIOPUSH")) {
            this.onPushReceived(context, intent);
        }
    }

    /**
     * Handles a notification tap. It clears notification 1, closes the notification shade with
     * ACTION_CLOSE_SYSTEM_DIALOGS, and rebuilds navigation extras from the p_dl query parameters.
     */
    private void onNotificationClicked(final Context context, final Intent intent) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1);

        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        // stringUrlToBundle returns an empty Bundle when p_dl is missing. In that case the extras
        // carry only an empty channel and the source.
        Bundle bundle = this.stringUrlToBundle(intent.getStringExtra("p_dl"));
        if (bundle != null) {
            Map<String, String> extras = new HashMap<>();
            // The loop below runs after these two puts, so a channel or source key in the link
            // overwrites these values.
            extras.put("channel", bundle.containsKey("channel") ? bundle.getString("channel") : "");
            extras.put("source", "push notification");
            // The same parameters are mirrored into a vivareal URI so Adjust records the open as a
            // deep link. For example, a query of id=5&channel=c yields the extras id, channel and
            // source, and a URI carrying id=5 and channel=c.
            Uri.Builder uri = new Uri.Builder().scheme("vivareal").path("//");
            for (String key : bundle.keySet()) {
                String value = bundle.getString(key);
                extras.put(key, value);
                uri.appendQueryParameter(key, value);
            }
            Adjust.appWillOpenUrl(uri.build());
            // Router picks the screen from the extras map, not from the URI.
            new Router(context).resolveIntents(extras);
        }
    }

    private void onPushReceived(Context context, Intent intent) {
        String pushMessage = intent.getStringExtra(EXTRA_PUSH_MESSAGE);

        // Pushes with no alert text skip all notification work, but the result extras below are
        // still set.
        if (pushMessage != null && !"".equals(pushMessage)) {

            PowerManager manager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

            // The partial wake lock keeps the CPU running while the listing fetch and the image
            // download proceed. It is acquired with no timeout, so each branch below releases it
            // on its own.
            final PowerManager.WakeLock wakeLock = manager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "PushMarketingToolEventsReceiverWakeLock");
            wakeLock.acquire();

            // Every routing value comes from the p_dl query. The has*Button flags are only checked
            // for presence, so any value, even an empty one, turns a button on.
            Bundle bundle = this.stringUrlToBundle(intent.getStringExtra("p_dl"));
            String destination = bundle.getString("destination");
            final String listingId = bundle.getString("id");
            String hasLeadButton = bundle.getString("hasLeadButton");
            final String hasFavoriteButton = bundle.getString("hasFavoriteButton");
            final String hasCallButton = bundle.getString("hasCallButton");

            String channelId = "default";

            // Notification channels exist from API 26. Creating a channel again with an existing
            // id does not reset the user's settings for it.
            if (Build.VERSION.SDK_INT >= 26) {
                // criador da "Classe" do canal
                NotificationChannel channelByFactory = NotificationChannelFactory.create(channelId, "Notificações do HomeFinder", 3);

                // Configurando o Canal de notificação na API 26
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.createNotificationChannel(channelByFactory);
            }

            // On earlier API levels NotificationCompat ignores the channel id.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);

            // Three routes. Without a listing id, the push is shown with the link's title and
            // image. With destination similarListings, work continues only if recommendations come
            // back. Otherwise, the listing is fetched to fill the title, the image and the action
            // buttons.
            if (listingId == null || listingId.isEmpty()) {
                final String imageUrl = bundle.getString("p_img");

                final String title = bundle.getString("title");

                showNotification(context, builder, intent, pushMessage, title, imageUrl, wakeLock);
            } else if ("similarListings".equals(destination)) {

                // Requests up to 10 recommendations in 1 slot for this listing, tagged with the
                // push source.
                RecommendationOptions options =
                        new RecommendationOptions.Builder().
                                withListing(listingId).
                                withQuantity(10).
                                withSlots(1).
                                withSource(SimilarListTask.SIMILAR_SOURCE_PUSH).
                                build();

                // The request runs on the io scheduler and results arrive on the main thread.
                // doOnError records the failure before it reaches SimilarListingsConsumer, which
                // is given every argument needed to continue building the notification.
                disposable.add(getSimilarityInteractor.getValue().executeLegacy(options)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doOnError(e -> {
                            errorHandler.getValue().recordException(e);
                        })
                        .subscribe(new SimilarListingsConsumer(this, context, intent, pushMessage, wakeLock,
                                bundle, listingId, hasLeadButton, hasFavoriteButton,
                                hasCallButton, builder)));
            } else {
                setupPropertyInfo(context, intent, pushMessage, wakeLock, bundle, listingId,
                                  hasLeadButton, hasFavoriteButton, hasCallButton, builder);
            }

            // Tracking runs right after the asynchronous work is started, so it does not wait for
            // the notification to appear.
            this.trackPushReceivedEvent(bundle);
        }

        // getResultExtras(true) creates an empty Bundle when none exists, so an ordered broadcast
        // always gets result extras back, even for an empty push.
        Bundle resultExtras = this.getResultExtras(true);
        this.setResultExtras(resultExtras);
    }

    /**
     * Continuation for the similar-listings route. With at least one recommendation, it goes on to
     * fetch and show the original listing. With none, or a null list, it logs a hidden
     * notification and releases the wake lock without notifying.
     */
    public static void handleSimilarListings(PushNotificationReceiver pushNotificationReceiver, Context context,
                                             Intent intent, String pushMessage,
                                             PowerManager.WakeLock wakeLock, Bundle bundle, String listingId, String hasLeadButton, String hasFavoriteButton, String hasCallButton, NotificationCompat.Builder builder,
                                             List simillarListings) {
        if (simillarListings != null && simillarListings.size() > 0) {

            pushNotificationReceiver.setupPropertyInfo(context, intent, pushMessage, wakeLock, bundle, listingId, hasLeadButton, hasFavoriteButton, hasCallButton, builder);
        } else {
            AnalyticsManager.getInstance().hiddenNotification("Similar listing");
            wakeLock.release();
        }
    }

    private void setupPropertyInfo(final Context context, final Intent intent, String pushMessage,
                                   final PowerManager.WakeLock wakeLock, final Bundle bundle, String listingId,
                                   final String hasLeadButton, final String hasFavoriteButton, final String hasCallButton,
                                   final NotificationCompat.Builder builder) {
        // No subscribeOn or observeOn is set here, so the callbacks run on the thread where the
        // interactor's Single emits.
        listingInteractor.getValue().execute(listingId).subscribe(new SingleObserver<Listing>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Listing listing) {
                final Property property = ListingPropertyMapper.INSTANCE.toProperty(listing);

                // A null mapped property shows nothing and only releases the wake lock.
                if (property != null) {
                    String imageUrl = bundle.getString("p_img");

                    // The link's p_img wins. The first listing photo is used only when p_img is
                    // missing or empty and the listing has photos.
                    if ((imageUrl == null || imageUrl.isEmpty()) && property.getImages() != null && property.getImages().size() > 0) {
                        imageUrl = property.getImages().get(0);
                    }

                    String title = bundle.getString("title");

                    // The title follows the same precedence: the link's title first, otherwise the
                    // listing's main title.
                    if (title == null || title.isEmpty()) {
                        title = property.getMainTitle(context);
                    }

                    final Lead lead = VivaApplication.getInstance().getSystemPreferences().loadLead();
                    // The lead action needs both the flag and a valid stored lead. It broadcasts
                    // the Property to EmailLeadSenderReceiver.
                    if (hasLeadButton != null && lead.isValid()) {
                        Intent leadIntent = new Intent(context, EmailLeadSenderReceiver.class);
                        leadIntent.putExtra("Property", property);
                        // A random request code keeps each PendingIntent distinct. Without it,
                        // FLAG_UPDATE_CURRENT would replace the Property extra of an earlier
                        // notification's action aimed at the same receiver.
                        PendingIntent leadPendingIntent = PendingIntent.getBroadcast(context, new Random().nextInt(), leadIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.addAction(R.drawable.ic_email, context.getString(R.string.label_request_info), leadPendingIntent);
                    }

                    if (hasFavoriteButton != null) {
                        Intent favoriteIntent = new Intent(context, FavoritePropertyReceiver.class);
                        favoriteIntent.putExtra("Property", property);
                        PendingIntent favoritePendingIntent = PendingIntent.getBroadcast(context, new Random().nextInt(), favoriteIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.addAction(R.drawable.ic_detail_favorite, context.getString(R.string.save), favoritePendingIntent);
                    }

                    // The call action is added only with a non-empty phone number. The call event
                    // is logged when the action is built, not when it is tapped.
                    if (hasCallButton != null && property.getContactPhoneNumber() != null && !property.getContactPhoneNumber().isEmpty()) {
                        AnalyticsManager.getInstance().callsProperty(0, "notification");

                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse("tel:" + property.getContactPhoneNumber()));

                        int threadBehavior = PendingIntent.FLAG_UPDATE_CURRENT;
                        // From API 23 the call PendingIntent is created immutable instead of with
                        // FLAG_UPDATE_CURRENT.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            threadBehavior = PendingIntent.FLAG_IMMUTABLE;
                        }
                        PendingIntent callPendingIntent = PendingIntent.getActivity(context, new Random().nextInt(), callIntent, threadBehavior);
                        builder.addAction(R.drawable.ic_detail_call_toolbar, context.getString(R.string.label_request_info), callPendingIntent);
                    }

                    showNotification(context, builder, intent, pushMessage, title, imageUrl, wakeLock);
                } else {
                    wakeLock.release();
                }
            }

            // When the fetch fails, the notification still appears, using only the link's title
            // and image and none of the listing-based buttons.
            @Override
            public void onError(Throwable e) {
                String title = bundle.getString("title");
                String imageUrl = bundle.getString("p_img");

                showNotification(context, builder, intent, pushMessage, title, imageUrl, wakeLock);
            }
        });
    }

    /**
     * Expands the notification to show the full message text, posted under the shared id 1.
     */
    private void showBigTextNotification(final NotificationCompat.Builder builder,
                                         String pushMessage,
                                         NotificationManager notificationManager,
                                         PowerManager.WakeLock wakeLock) {
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(pushMessage));
        notificationManager.notify(1, builder.build());
    }

    private void showNotification(final Context context,
                                  final NotificationCompat.Builder builder,
                                  Intent intent,
                                  final String pushMessage,
                                  String title,
                                  String imageUrl,
                                  final PowerManager.WakeLock wakeLock) {

        // applicationInfo.labelRes supplies the app name as the fallback title.
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // hasOpenButton is read from the raw intent extras, not from the p_dl Bundle. This
        // requires the intent to carry extras.
        Bundle pushMessageExtraInfo = intent.getExtras();

        builder.setSmallIcon(R.drawable.ic_stat_notify)
                .setContentTitle(title != null ? title : context.getString(applicationInfo.labelRes))
                .setContentText(pushMessage).setDefaults(5).setTicker(pushMessage)
                .setColor(ContextCompat.getColor(context, R.color.blue_azure));

        // Reusing the incoming intent keeps its extras, including p_dl, so onNotificationClicked
        // can rebuild navigation from them when the tap broadcast arrives.
        intent.setAction(ACTION_PUSH_CLICKED);
        PendingIntent broadcastIntent = PendingIntent.getBroadcast(context, new Random().nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(broadcastIntent);
        // Auto-cancel removes the notification on tap; onNotificationClicked also cancels id 1.
        builder.setAutoCancel(true);

        if (pushMessageExtraInfo.getString("hasOpenButton") != null) {
            // The open action fires the same broadcast as tapping the notification body.
            builder.addAction(R.drawable.ic_open_in_app, context.getString(R.string.open_app), broadcastIntent);
        }

        // With an image URL, Picasso loads it asynchronously and the wake lock is released before
        // the download. When Picasso calls onPrepareLoad, a big-text version is posted first. A
        // successful load replaces it under the same id 1 with a big-picture version, and a
        // failure reposts the big-text one.
        if (imageUrl != null) {
            wakeLock.release();
            // showBigPictureNotification
            Picasso.get()
                    .load(imageUrl)
                    .into(new Target() {
                        @Override
                        public void onBitmapFailed(Exception exception, Drawable errorDrawable) {
                            showBigTextNotification(builder, pushMessage, notificationManager, wakeLock);
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {
                            showBigTextNotification(builder, pushMessage, notificationManager, wakeLock);
                        }

                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(pushMessage));
                            notificationManager.notify(1, builder.build());
                        }
                    });
        } else {
            showBigTextNotification(builder, pushMessage, notificationManager, wakeLock);
            // Without an image, the notification is posted synchronously before the lock is
            // released.
            wakeLock.release();
        }
    }

    /**
     * Copies every query parameter of the URL into string extras; for example, "x?id=5&title=Home"
     * gives id=5 and title=Home. A null url yields an empty Bundle, never null. For a repeated
     * key, getQueryParameter keeps only the first value.
     */
    private Bundle stringUrlToBundle(String url) {
        Bundle bundle = new Bundle();
        if (url != null) {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                for (String parameter : uri.getQueryParameterNames()) {
                    bundle.putString(parameter, uri.getQueryParameter(parameter));
                }
            }
        }
        return bundle;
    }

    private void trackPushReceivedEvent(Bundle bundle) {
        Map<String, String> params = new HashMap<>();

        for (String key : bundle.keySet()) {
            // String.valueOf turns a null value into the text "null" rather than skipping it.
            String value = String.valueOf(bundle.get(key));
            params.put(key, value);
        }

        // Reports the push with every parameter from the link.
        AnalyticsManager.getInstance().pushReceived(params);
    }
}
