/*
 * Shows a fixed set of promoted properties in a vertical list and loads further pages as the user
 * scrolls. The starting properties come from the argument bundle built by newInstance and fill the
 * adapter in onViewCreated. Two scroll listeners then run side by side. One asks an
 * AsyncPropertiesTask for the next page near the end of the list, and the task's callbacks append
 * results and set the adapter's loading and ended flags. The other moves the first card in
 * parallax and fades the toolbar in or out as that card passes under it.
 */
package com.project.vivareal.core.ui.fragments;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.vivareal.core.R;
import com.project.vivareal.core.adapters.PropertyListAdapter;
import com.project.vivareal.core.common.FavoriteClickListener;
import com.project.vivareal.core.common.FavoriteUtil;
import com.project.vivareal.core.common.Navigation;
import com.project.vivareal.core.common.Utils;
import com.project.vivareal.core.tasks.AsyncPropertiesTask;
import com.project.vivareal.core.ui.activities.TrackableActionBarActivity;
import com.project.vivareal.core.ui.holders.PromotionHeaderViewHolder;
import com.project.vivareal.core.ui.views.PropertiesRecyclerViewDecoration;
import com.project.vivareal.pojos.Property;
import com.project.vivareal.pojos.PropertyCount;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment representing a list of Items.
 * <p/>
 */
public class PromotionPropertyListFragment extends BaseFragment implements AsyncPropertiesTask.PropertyTaskCallBack, PromotionHeaderViewHolder.PromotionHeaderListener {

    /**
     * Bundle key under which newInstance stores the initial property list and onViewCreated reads
     * it back.
     */
    public static final String PROPERTIES_EXTRA = "PromotionPropertyListFragment.property_extra";

    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private PropertyListAdapter mPropertyAdapter;

    private Toolbar mToolbar;
    /**
     * True once the toolbar has faded in. Each fade animator then starts once per crossing instead
     * of on every scroll event.
     */
    private boolean collapsed;
    private AsyncPropertiesTask mPropertiesTask;
    /**
     * Last requested page number. It starts at 0, so the first pagination request asks for page 1.
     */
    private int mPage = 0;
    private FavoriteClickListener navigationCallback;

    public PromotionPropertyListFragment() {
        // The lambda calls requireContext() only when a favorite is clicked, so building it before
        // the fragment is attached is fine.
        navigationCallback = (view, property) -> FavoriteUtil.saveFavorite(property, requireContext(), view, "promotionPropertiesScreen");
    }

    public static PromotionPropertyListFragment newInstance(ArrayList<Property> parcelableArrayList) {

        PromotionPropertyListFragment fragment = new PromotionPropertyListFragment();
        Bundle arguments = new Bundle();
        // The list goes into the arguments bundle so the fragment can read it again when the
        // framework recreates it.
        arguments.putParcelableArrayList(PROPERTIES_EXTRA, parcelableArrayList);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_staggered_property_list;
    }

    @Override
    public void onCloseButtonClicked() {
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        // Calls destroy on any outstanding page task before the view goes away, because its
        // callbacks write into this view's adapter.
        if (mPropertiesTask != null) {
            mPropertiesTask.destroy();
        }
        super.onDestroyView();
    }

    /**
     * Called on {@link com.project.vivareal.core.tasks.AsyncPropertiesTask} loaded properties
     *
     * @param listProperties properties of the page
     * @param propertyCount  total count of listings
     */
    @Override
    public void onListPropertiesLoaded(List<Property> listProperties, List<Property> subListProperties, PropertyCount propertyCount) {
        // A null page adds nothing but still reaches the end check below.
        if (listProperties != null) {
            mPropertyAdapter.setListingCount(propertyCount.getListingsCount());
            mPropertyAdapter.getPropertyList().addAll(listProperties);
        }

        // The list counts as ended on a null or empty page, or when the adapter holds every
        // listing. For example, a total of 40 with 40 items after the append sets ended. If the
        // first test is true, propertyCount is not read.
        if (listProperties == null || listProperties.size() == 0 || propertyCount.getListingsCount() == mPropertyAdapter.getPropertyList().size()) {
            mPropertyAdapter.setEnded(true);
        } else {
            mPropertyAdapter.setEnded(false);
        }
        afterPropertiesLoaded();
    }

    /**
     * Called on {@link com.project.vivareal.core.tasks.AsyncPropertiesTask} loaded properties for
     * map results
     *
     * @param listProperties properties of the map
     */
    @Override
    public void onMapPropertiesLoaded(List<Property> listProperties, int propertyCount) {
        // Not applied
    }

    /**
     * Called on after {@link com.project.vivareal.core.tasks.AsyncPropertiesTask} loaded properties
     * to update all UI components
     */
    private void afterPropertiesLoaded() {
        // Clears the flag that isReachingTheBottom checks, so scrolling can trigger the next page
        // again.
        mPropertyAdapter.setLoading(false);
        mPropertyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPropertiesLoadError() {
        // Marking the list ended makes isReachingTheBottom return false, so no more pages are
        // requested after a failure.
        mPropertyAdapter.setEnded(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        mToolbar = (Toolbar) view.findViewById(R.id.toolbar);

        // The host activity must be a TrackableActionBarActivity, or this cast fails.
        TrackableActionBarActivity trackableActionBarActivity = ((TrackableActionBarActivity) getActivity());
        trackableActionBarActivity.setSupportActionBar(mToolbar);
        trackableActionBarActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        trackableActionBarActivity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu_close);

        trackableActionBarActivity.setTitle(R.string.label_black_friday);

        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new PropertiesRecyclerViewDecoration((int) Utils.dpToPx(getContext(), 4)));

        ArrayList<Property> propertyList = getArguments().getParcelableArrayList(PROPERTIES_EXTRA);
        mPropertyAdapter = new PropertyListAdapter(getActivity(), "promotionPropertiesScreen", false, false, navigationCallback);
        // RecyclerView only accepts setHasStableIds before the adapter has observers, so it must
        // come before setAdapter below.
        mPropertyAdapter.setHasStableIds(true);
        mPropertyAdapter.setHasPromotionHeader(true);
        mPropertyAdapter.setOnPromotionClickListener(this);
        if (propertyList != null) {
            mPropertyAdapter.getPropertyList().addAll(propertyList);
            // The initial arguments set the promotion count, which stays fixed while later pages
            // are appended.
            mPropertyAdapter.setPromotionsCount(propertyList.size());
        }
        // Priced by the business of the list that opened this one, when it names one.
        String businessId = requireActivity().getIntent().getStringExtra(Navigation.EXTRA_BUSINESS_ID);
        if (businessId != null) {
            mPropertyAdapter.setBusinessId(businessId);
        }
        mRecyclerView.setAdapter(mPropertyAdapter);
        // Both scroll listeners are added only after the adapter is set, because both read it and
        // the layout manager.
        mRecyclerView.addOnScrollListener(new PaginationScrollListener());
        setupScrollBehavior();
    }

    private void setupScrollBehavior() {
        final ValueAnimator animatorFadeIn = new ValueAnimator();
        animatorFadeIn.setFloatValues(0f, 1f);
        animatorFadeIn.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (mToolbar != null) {
                    // Both animators write the toolbar alpha, so the toolbar has to exist before
                    // the first scroll.
                    mToolbar.setAlpha((float) animation.getAnimatedValue());
                }
            }
        });

        final ValueAnimator animatorFadeOut = new ValueAnimator();
        animatorFadeOut.setFloatValues(1f, 0f);
        animatorFadeOut.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (mToolbar != null) {
                    mToolbar.setAlpha((float) animation.getAnimatedValue());
                }
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                View firstCardView = recyclerView.getChildAt(0);

                // Runs only while the fragment is visible and the list has at least one child on
                // screen.
                if (isVisible() && firstCardView != null) {

                    int pos = recyclerView.getChildAdapterPosition(firstCardView);
                    // Only the item at adapter position 0 is moved. Other items never get a
                    // translation from this listener.
                    if (pos == 0) {
                        // Moves the first card by half its offset, in the opposite direction, so
                        // it scrolls at half speed. For example, a top of -100 gives a translation
                        // of 50.
                        int adjust = -(firstCardView.getTop() / 2);
                        firstCardView.setTranslationY(adjust);
                        // The toolbar fades in once the first card's bottom rises above the
                        // toolbar's bottom, and fades out once it drops back below.
                        if (!collapsed && firstCardView.getBottom() < mToolbar.getBottom()) {
                            animatorFadeIn.start();
                            collapsed = true;
                        } else if (collapsed && firstCardView.getBottom() > mToolbar.getBottom()) {
                            animatorFadeOut.start();
                            collapsed = false;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onHeaderClicked() {
        // Nothing to do here
    }

    public class PaginationScrollListener extends RecyclerView.OnScrollListener {

        /**
         * The next page is requested once fewer than this many items remain past the visible
         * window.
         */
        private int visibleThreshold = 5;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Only downward scrolls are checked, so scrolling back up never triggers a request.
            if (dy > 0) {
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                if (isReachingTheBottom(firstVisibleItemPosition, visibleItemCount, totalItemCount)) {
                    requestPagination();
                }
            }
        }

        private boolean isReachingTheBottom(int firstVisibleItemPosition, int visibleItemCount, int totalItemCount) {
            // The loading and ended flags stop duplicate or useless requests. For example, with
            // first visible 10, 6 visible and 20 total, 10+6+5=21 > 20, so a page is requested.
            return !mPropertyAdapter.hasEnded() && !mPropertyAdapter.isLoading() &&
                    totalItemCount > 0 && firstVisibleItemPosition + visibleItemCount + visibleThreshold > totalItemCount;
        }
    }

    private void requestPagination() {
        mPage++;
        // Loading is set before the task starts, so scroll events that arrive in the meantime do
        // not start a second request.
        mPropertyAdapter.setLoading(true);
        mPropertyAdapter.setEnded(false);
        // Any earlier task is destroyed before it is replaced, so only the newest request can
        // deliver results.
        if (mPropertiesTask != null) {
            mPropertiesTask.destroy();
        }
        mPropertiesTask = new AsyncPropertiesTask(getActivity(), this, 2);
        mPropertiesTask.executeListLocationSearch(mPage, true, true);
    }
}
