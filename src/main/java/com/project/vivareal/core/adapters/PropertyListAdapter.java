/*
 * Builds the mixed rows of a property results list on a RecyclerView. Optional header, promotion
 * header and recommendations cards lead, followed by listings from mPropertyList. A filter card
 * sits at adapter position 9, a nearby-expansion card follows the first mListingsCount listings
 * when mMixCount is positive, and a loading or footer row comes last. getItemViewType,
 * getItemCount, getPropertyAdapterPosition and getItemPosition all derive this layout from the
 * same flags and counts, so they must change together. None of the add, set or clear methods
 * notifies the RecyclerView, so callers must trigger the refresh.
 */
package com.project.vivareal.core.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor;
import com.project.vivareal.core.R;
import com.project.vivareal.core.common.FavoriteClickListener;
import com.project.vivareal.core.common.FileReader;
import com.project.vivareal.core.common.IAnalyticsManager;
import com.project.vivareal.core.databinding.AdapterNearbyExpansionBinding;
import com.project.vivareal.core.ext.FilterParamsExtKt;
import com.project.vivareal.core.ui.holders.CardNearbyExpansionViewHolder;
import com.project.vivareal.core.ui.holders.FilterViewHolder;
import com.project.vivareal.core.ui.holders.HeaderViewHolder;
import com.project.vivareal.core.ui.holders.LoadingViewHolder;
import com.project.vivareal.core.ui.holders.PromotionHeaderViewHolder;
import com.project.vivareal.core.ui.holders.PropertyItemHolder;
import com.project.vivareal.core.ui.holders.RecommendationsViewHolder;
import com.project.vivareal.core.ui.views.SimilarListingsView;
import com.project.vivareal.pojos.DistanceBetween;
import com.project.vivareal.pojos.Pagination;
import com.project.vivareal.pojos.Property;
import com.project.vivareal.pojos.PublicTransport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Custom adapter to manage {@link androidx.recyclerview.widget.RecyclerView} of {@link
 * com.project.vivareal.pojos.Property} item.
 */
public class PropertyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; onCreateViewHolder treats an unknown id as a property card.
     */
    private static final int VIEW_TYPE_PROPERTY_CARD = 0;
    private static final int VIEW_TYPE_FILTER_CARD = 1;
    private static final int VIEW_TYPE_HEADER_CARD = 2;
    private static final int VIEW_TYPE_FOOTER_CARD = 3;
    private static final int VIEW_TYPE_LOADING_CARD = 4;
    private static final int VIEW_TYPE_PROMOTION_HEADER = 5;
    private static final int VIEW_TYPE_RECOMMENDATIONS_CARD = 6;
    private static final int VIEW_TYPE_NEARBY_INDEX = 7;

    private ArrayList<Object> mList;
    /**
     * Listings behind the property cards; its size drives getItemCount and hasFilterCard, and
     * while it is empty every other card is hidden too.
     */
    private ArrayList<Property> mPropertyList;
    /**
     * When non-empty, the recommendations add one recommendations card after the headers, not one
     * row each.
     */
    private ArrayList<Property> mRecommendationList;
    /**
     * Properties keyed by property id, used by addOrRemoveBookmark to carry contact state over to
     * a newer instance of the same listing.
     */
    private Map<String, Property> contactedSaved;
    private FragmentActivity mActivity;
    private View.OnClickListener mOnFilterClickListener;
    private PromotionHeaderViewHolder.PromotionHeaderListener mPromotionHeaderClickListener;
    private Pagination mPagination;
    private String mRecommenderType;
    private String mRecommenderVersion;

    /**
     * Controls the header card, and through hasFilterCard and hasFooter also the filter card and
     * the footer row.
     */
    private boolean isHeaderVisible;
    private String mScreenSource;
    private String businessId;

    /**
     * Any positive value inserts the nearby-expansion card after the first mListingsCount listings
     * and shifts every later row by one; getTotalCount adds it to mListingsCount.
     */
    private int mMixCount;
    /**
     * Number of listings placed before the nearby-expansion card; the header card and the nearby
     * card are also given this value on bind.
     */
    private int mListingsCount;
    private int promotionsCount = 0;

    /**
     * Keeps the footer row present and makes it a loading card instead of the footer card.
     */
    private boolean isLoading;
    private FavoriteClickListener favoriteClickListener;
    private boolean hasEnded;
    private boolean hasPromotionHeader;
    private boolean clickablePromotionHeader;
    /**
     * Only the second constructor sets this; combined with ROOFTOP location precision it turns on
     * the walking-distance text for property cards.
     */
    private boolean showDistanceToPublicTransport;

    /**
     * Stops loaded by the second constructor; while null, getDistanceFromPublicTransport returns
     * null.
     */
    private List<PublicTransport> publicTransports;

    // minimum number of properties needed to show the filter card
    private static final int MINIMUM_TO_SHOW_FILTER = 11;

    /**
     * Resolved through Koin when the constructor calls getValue, so a LoadFilterParamsInteractor
     * definition must be available before the adapter is built.
     */
    private Lazy<LoadFilterParamsInteractor> loadFilterParamsInteractor =
            KoinJavaComponent.inject(LoadFilterParamsInteractor.class);

    //analytics
    private Lazy<IAnalyticsManager> analyticsManagerLazy =
            KoinJavaComponent.inject(IAnalyticsManager.class);

    /**
     * Reads the stored filter parameters once to derive businessId, so later filter changes reach
     * the adapter only through setBusinessId. Distance text stays off with this constructor.
     */
    public PropertyListAdapter(FragmentActivity activity, String origin, FavoriteClickListener listener) {
        this.mList = new ArrayList<>();
        this.mPropertyList = new ArrayList<>();
        this.mRecommendationList = new ArrayList<>();
        this.contactedSaved = new HashMap<>();
        this.favoriteClickListener = listener;
        this.mActivity = activity;
        this.promotionsCount = 0;
        this.mScreenSource = origin;
        LoadFilterParamsInteractor load = loadFilterParamsInteractor.getValue();
        this.businessId = FilterParamsExtKt.getLegacyBusinessId(load.execute());
    }

    /**
     * Turns on transport distance text only when origin is "listScreen" and showDistance is true,
     * and loads the stop list once. origin must be non-null because equals is called on it.
     */
    public PropertyListAdapter(FragmentActivity activity, String origin,
                               boolean clickPromotionHeader, boolean showDistance, FavoriteClickListener listener) {
        this(activity, origin,listener);
        this.clickablePromotionHeader = clickPromotionHeader;
        if (mScreenSource.equals("listScreen") && showDistance) {
            this.showDistanceToPublicTransport = true;
            publicTransports = FileReader.INSTANCE.getPublicTransports(activity);
        }
    }

    /**
     * Produces "<duration> <type> <location>" joined by single spaces.
     */
    private String getDistanceBetweenDescription(String type, String location, String duration) {
        return String.format(Locale.getDefault(), "%s %s %s", duration, type, location);
    }

    /**
     * Produces "<type> <location>,<lat>,<lng> " with a trailing space; %s prints the doubles with
     * Double.toString, so the default locale does not change the coordinates.
     */
    private String getDistanceBetweenDescriptionAndLocation(String type, String location,
                                                            double lat, double lng) {
        return String.format(Locale.getDefault(), "%s %s,%s,%s ", type, location, lat, lng);
    }

    /**
     * Measures each stop's great-circle distance in meters with SphericalUtil and drops stops
     * beyond 1500 m. It sorts the rest and takes the first, converts its distance to walking
     * minutes, and returns two strings only when that is at most 15. Null comes back when there is
     * no stop list, no stop within range, or too long a walk. With this formula only a chosen stop
     * closer than about 1031 m produces text.
     */
    private String[] getDistanceFromPublicTransport(Context context, Property property) {
        if (publicTransports != null) {
            List<DistanceBetween> distances = new ArrayList<>();
            LatLng gPropertyLatLng = new LatLng(property.getLatitude(), property.getLongitude());
            for (PublicTransport transport : publicTransports) {
                LatLng gPublicTransportLatLng =
                        new LatLng(transport.getLatitude(), transport.getLongitude());
                double distance = SphericalUtil.computeDistanceBetween(gPropertyLatLng, gPublicTransportLatLng);
                // This prefilter is looser than the later 15-minute check, because 1500 m already
                // converts to 23 minutes.
                if (distance <= 1500) {
                    DistanceBetween distanceBetween =
                            new DistanceBetween(transport.getName(), distance,
                                    gPublicTransportLatLng.latitude, gPublicTransportLatLng.longitude,
                                    transport.getType());
                    distances.add(distanceBetween);
                }
            }
            if (distances.size() > 0) {
                // The arguments are swapped, so the order is the reverse of DistanceBetween's own
                // compareTo, and index 0 is the last element of that natural order.
                Collections.sort(distances,
                        (distanceBetween1, distanceBetween2) ->
                                distanceBetween2.compareTo(distanceBetween1));
                DistanceBetween transport = distances.get(0);
                int walkingMinutes = transformDistanceFromMetersToWalkingMinutes(transport.getDistance());
                if (walkingMinutes <= 15) {
                    // Index 0 holds the duration with the full type description; index 1 holds the
                    // short type with the stop's coordinates.
                    String[] distance = new String[2];
                    String duration = context.getResources().getQuantityString(R.plurals.minute,
                            walkingMinutes, walkingMinutes);
                    String location = transport.getName();
                    PublicTransport.Type type = transport.getType();
                    distance[0] = getDistanceBetweenDescription(
                            type.getFullDescription(), location, duration);
                    distance[1] = getDistanceBetweenDescriptionAndLocation(type.getShortDescription(),
                            location, transport.getLatitude(), transport.getLongitude());
                    return distance;
                }
            }
        }
        return null;
    }

    /**
     * The footer row exists while loading or whenever the header is visible, so a visible header
     * always costs one extra row at the end.
     */
    private boolean hasFooter() {
        return isLoading() || isHeaderVisible;
    }

    /**
     * Scales meters by 1.15 × 0.81 = 0.9315, divides by 60 and floors. For example, 500 m gives
     * 465.75 / 60 = 7.76, so 7 minutes, and 1000 m gives 15.5, so 15.
     */
    private int transformDistanceFromMetersToWalkingMinutes(double distance) {
        return (int) Math.floor((distance * 1.15 * 0.81) / 60.0);
    }

    /**
     * If an entry with the same id exists, copies its contacted flag, feedback flag, contact date
     * and lead id onto the given property. The given property then replaces that entry, or is
     * stored fresh on the first call for the id. Entries are never removed here.
     */
    public void addOrRemoveBookmark(Property property) {
        Property favourite = contactedSaved.get(property.getPropertyId());

        if (favourite != null) {
            property.setContacted(favourite.isContacted());
            property.setFeedbackGiven(favourite.isFeedbackGiven());
            property.setContactDate(favourite.getContactDate());
            property.setLeadId(favourite.getLeadId());
        }

        contactedSaved.put(property.getPropertyId(), property);
    }

    /**
     * Appends without notifying and without touching mListingsCount, so the caller must update the
     * counts and refresh the list.
     */
    public void addPropertyList(List<Property> list) {
        this.mPropertyList.addAll(list);
    }

    public void addRecommendationList(List<Property> list) {
        this.mRecommendationList.addAll(list);
    }

    /**
     * Clear properties on adapter and restart counts
     */
    public void clear() {
        // Recommendations, saved contact state and the visibility flags are left as they are;
        // clearRecommendations must be called separately.
        this.mPropertyList.clear();
        this.mMixCount = 0;
        this.mListingsCount = 0;
    }

    /**
     * Clear recommendations on adapter
     */
    public void clearRecommendations() {
        this.mRecommendationList.clear();
    }

    /**
     * Fixed adapter position of the filter card, counted with the leading cards included; the card
     * only appears when hasFilterCard holds.
     */
    public int getFilterCardPosition() {
        return 9;
    }

    /**
     * Return {@link #mPropertyList} item according to the current {@link #getItemViewType(int)}
     *
     * @param position of the current item
     * @return null if multiple view is not of {@link #VIEW_TYPE_PROPERTY_CARD}
     * otherwise return the corresponding {@link com.project.vivareal.pojos.Property}
     */
    public Property getItem(int position) {
        // Returns null both for rows that are not property cards and for positions beyond the end
        // of mPropertyList.
        Property property = null;
        int viewType = getItemViewType(position);

        if (viewType == VIEW_TYPE_PROPERTY_CARD &&
                mPropertyList.size() > getPropertyAdapterPosition(position)) {
            property = mPropertyList.get(getPropertyAdapterPosition(position));
        }

        return property;
    }

    @Override
    public int getItemCount() {
        // An empty property list yields 0 even when headers or recommendations are set. Otherwise
        // each present optional card adds one row to the listing count.
        int itemCount = mPropertyList.size();
        if (mPropertyList.size() > 0) {
            if (hasHeader()) {
                itemCount++;
            }
            if (hasFilterCard()) {
                itemCount++;
            }
            if (hasFooter()) {
                itemCount++;
            }
            if (hasPromotionHeader) {
                itemCount++;
            }
            if (mRecommendationList.size() > 0) {
                itemCount++;
            }
            if (mMixCount > 0) {
                itemCount++;
            }
        }
        return itemCount;
    }


    /**
     * Maps a listing index to its adapter position, the reverse of getPropertyAdapterPosition.
     * Leading cards shift it first, then the filter card once the shifted value reaches 9, then
     * the nearby card whenever mMixCount is positive. With a header and a filter card, index 8
     * becomes 9 and then 10.
     */
    public int getItemPosition(int position) {
        if (hasHeader()) {
            position++;
        }
        if (hasPromotionHeader) {
            position++;
        }
        if (mRecommendationList.size() > 0) {
            position++;
        }
        if (hasFilterCard() && position >= getFilterCardPosition()) {
            position++;
        }
        if (mMixCount > 0) {
            position++;
        }

        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change whenever rows shift and do not identify a listing.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in order: leading cards by position, the filter card at 9, the footer at the
        // last position, then the nearby card; anything else is a property card. The leading-card
        // list is rebuilt from the current flags on every call.
        List<Integer> defaultItemViewTypes = new ArrayList<>();

        if (hasHeader()) {
            defaultItemViewTypes.add(VIEW_TYPE_HEADER_CARD);
        }
        if (hasPromotionHeader) {
            defaultItemViewTypes.add(VIEW_TYPE_PROMOTION_HEADER);
        }
        if (mRecommendationList.size() > 0) {
            defaultItemViewTypes.add(VIEW_TYPE_RECOMMENDATIONS_CARD);
        }
        if (position < defaultItemViewTypes.size()) {
            return defaultItemViewTypes.get(position);
        }
        if (hasFilterCard() && position == getFilterCardPosition()) {
            return VIEW_TYPE_FILTER_CARD;
        }
        // The footer check comes after the filter check, so a last row at position 9 is shown as
        // the filter card.
        if (hasFooter() && position == getItemCount() - 1) {
            if (isLoading)
                return VIEW_TYPE_LOADING_CARD;
            else
                return VIEW_TYPE_FOOTER_CARD;
        }

        // The nearby expansion card follows directly after the last listing: with a header, no
        // filter card and 20 listings it sits at 21.
        int nearbyPosition = mListingsCount + defaultItemViewTypes.size();
        if (hasFilterCard() && nearbyPosition >= getFilterCardPosition())
            nearbyPosition++;
        // position > 0 stops row 0 from becoming the nearby card when there are no leading cards
        // and mListingsCount is 0.
        if (position > 0 && mMixCount > 0 && position == nearbyPosition)
            return VIEW_TYPE_NEARBY_INDEX;

        return VIEW_TYPE_PROPERTY_CARD;
    }

    public int getListingsCount() {
        return mListingsCount;
    }

    public int getMixCount() {
        return mMixCount;
    }

    public Pagination getPagination() {
        return mPagination;
    }

    /**
     * Calculate the position of the actual property according to {@link #hasHeader()}
     * or {@link #hasFilterCard()} etc..
     *
     * @param position of the item
     * @return the position to get the precise property
     */
    public int getPropertyAdapterPosition(int position) {
        // Takes one off for each leading card, one for rows after the filter card, and one once
        // pos passes mListingsCount. With only a header and a filter card, position 10 gives 10 -
        // 1 - 1 = 8, right after position 8, which maps to index 7.
        int pos = position;
        if (hasHeader())
            pos--;
        if (hasPromotionHeader)
            pos--;
        if (mRecommendationList.size() > 0)
            pos--;

        if (hasFilterCard() && position > getFilterCardPosition())
            pos--;

        // Here pos already excludes the leading and filter cards, so the nearby card sits at pos
        // == mListingsCount and only rows after it step back.
        if (mMixCount > 0 && pos > mListingsCount)
            pos--;

        return pos;
    }

    public ArrayList<Property> getPropertyList() {
        return mPropertyList;
    }

    public int getTotalCount() {
        return mMixCount + mListingsCount;
    }

    public boolean hasEnded() {
        return this.hasEnded;
    }

    /**
     * Needs the visible header and at least MINIMUM_TO_SHOW_FILTER listings, so 10 listings show
     * no filter card and 11 do.
     */
    public boolean hasFilterCard() {
        return isHeaderVisible && mPropertyList.size() >= MINIMUM_TO_SHOW_FILTER;
    }

    public boolean hasHeader() {
        return isHeaderVisible;
    }

    public boolean isEmpty() {
        return mPropertyList.size() == 0;
    }

    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        switch (viewType) {
            case VIEW_TYPE_PROPERTY_CARD:
                // Distance strings are computed only when the feature is on and the location
                // precision is ROOFTOP; otherwise null is passed. The property is passed as both
                // of bind's first two arguments.
                Property property = getItem(position);
                if (property != null) {
                    String[] distances = null;
                    if (showDistanceToPublicTransport &&
                            "ROOFTOP".equals(property.getPrecisionOfLocation()))
                        distances = getDistanceFromPublicTransport(holder.itemView.getContext(),
                                getItem(position));
                    ((PropertyItemHolder) holder).bind(property, property, businessId,
                            distances, mPagination, this);
                }
                break;
            case VIEW_TYPE_FILTER_CARD:
            // These rows receive no data on bind; their holders are set up entirely in
            // onCreateViewHolder.
            case VIEW_TYPE_FOOTER_CARD:
            case VIEW_TYPE_LOADING_CARD:
                break;
            case VIEW_TYPE_HEADER_CARD:
                ((HeaderViewHolder) holder).bind(mListingsCount, mPropertyList.size(), isLoading);
                break;
            case VIEW_TYPE_PROMOTION_HEADER:
                PromotionHeaderViewHolder promoHolder = (PromotionHeaderViewHolder) holder;
                promoHolder.bind(clickablePromotionHeader, promotionsCount);
                // Animations restart on every bind of the promotion header.
                promoHolder.startAnimations();
                break;
            case VIEW_TYPE_RECOMMENDATIONS_CARD:
                ((RecommendationsViewHolder) holder).bind(mRecommendationList, businessId,
                        mRecommenderType, mRecommenderVersion);
                break;
            // The click is forwarded to the listener from setNewSearch and ignored while none is
            // set. The field is read at click time, so a later setNewSearch still takes effect.
            case VIEW_TYPE_NEARBY_INDEX:
                ((CardNearbyExpansionViewHolder) holder).setup(mListingsCount, mMixCount, view -> {
                    if(mOnFilterClickListener != null){
                        mOnFilterClickListener.onClick(view);
                    }
                });
                break;
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            // Property holders capture mPagination and the distance flag when created, in addition
            // to what bind passes.
            case VIEW_TYPE_PROPERTY_CARD:
            default:
                holder = new PropertyItemHolder(inflater.inflate(R.layout.property_list_item,
                        parent, false), mActivity, this, mScreenSource,
                        showDistanceToPublicTransport, mPagination, favoriteClickListener);
                break;
            // Filter and footer rows share FilterViewHolder and differ only by layout and the
            // label string passed in.
            case VIEW_TYPE_FILTER_CARD:
                holder = new FilterViewHolder(inflater.inflate(R.layout.property_filter_list_item,
                        parent, false), mActivity, "midListButton");
                break;
            case VIEW_TYPE_FOOTER_CARD:
                holder = new FilterViewHolder(inflater.inflate(R.layout.property_listview_footer,
                        parent, false), mActivity, "footerButton");
                break;
            case VIEW_TYPE_HEADER_CARD:
                holder = new HeaderViewHolder(mActivity);
                break;
            case VIEW_TYPE_LOADING_CARD:
                holder = new LoadingViewHolder(mActivity, parent);
                break;
            case VIEW_TYPE_PROMOTION_HEADER:
                holder = new PromotionHeaderViewHolder(mActivity, mPromotionHeaderClickListener);
                break;
            case VIEW_TYPE_RECOMMENDATIONS_CARD:
                holder = new RecommendationsViewHolder(new SimilarListingsView(parent.getContext()));
                break;
            case VIEW_TYPE_NEARBY_INDEX:
                holder = new CardNearbyExpansionViewHolder(AdapterNearbyExpansionBinding.inflate(inflater, parent, false));
                break;
        }

        return holder;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // Each attach of a bound property card logs an impression, so a card scrolled back into
        // view is logged again. The position reported is the listing index, and only the
        // listScreen and savedPropList sources are tracked.
        if (holder instanceof PropertyItemHolder) {
            PropertyItemHolder pHolder = (PropertyItemHolder) holder;
            Property aux = pHolder.getProperty();
            if (aux != null) {

                int position = getPropertyAdapterPosition(pHolder.getAdapterPosition());

                // track analytics items
                if ("listScreen".equals(mScreenSource)) {

                    analyticsManagerLazy.getValue()
                            .addPropertyEEImpression(aux, position, "Result Page");

                } else if ("savedPropList".equals(mScreenSource)) {

                    analyticsManagerLazy.getValue()
                            .addPropertyEEImpression(aux, position, "Favorites Page");
                }
            }
            // Runs for every property holder, even one without a property.
            pHolder.restartAnimationIfNecessary();
        }
    }

    /**
     * Changes the header, filter card and footer rows at once; the caller must refresh the list.
     */
    public void seHeaderVisibility(boolean isVisible) {
        this.isHeaderVisible = isVisible;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setEnded(boolean isEnded) {
        this.hasEnded = isEnded;
    }

    public void setHasPromotionHeader(boolean hasPromotionHeader) {
        this.hasPromotionHeader = hasPromotionHeader;
    }

    /**
     * Together with setMixCount, this decides where the nearby card appears and the counts shown
     * by the header.
     */
    public void setListingCount(int listingCount) {
        this.mListingsCount = listingCount;
    }

    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public void setMixCount(int count) {
        this.mMixCount = count;
    }

    /**
     * Stores the listener that clicks on the nearby-expansion card are forwarded to.
     */
    public void setNewSearch(View.OnClickListener clickListener) {
        this.mOnFilterClickListener = clickListener;
    }

    public void setOnPromotionClickListener(PromotionHeaderViewHolder.PromotionHeaderListener promotionHeaderClickListener) {
        this.mPromotionHeaderClickListener = promotionHeaderClickListener;
    }

    /**
     * New holders receive this at creation, and each property bind passes the current value.
     */
    public void setPagination(Pagination pagination) {
        this.mPagination = pagination;
    }

    /**
     * The promotion header shows this count on its next bind.
     */
    public void setPromotionsCount(int count) {
        this.promotionsCount = count;
    }

    /**
     * Handed to the recommendations card, together with the list, on each bind.
     */
    public void setRecommenderType(String recommenderType) { this.mRecommenderType = recommenderType; }

    public void setRecommenderVersion(String recommenderVersion) { this.mRecommenderVersion = recommenderVersion; }

}
