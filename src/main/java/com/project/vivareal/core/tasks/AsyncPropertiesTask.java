/*
 * Loads one page of property listings in the background from the stored filter params and hands
 * the result to a callback on the main thread. executeListLocationSearch sets the page and starts
 * the task. doInBackground loads the filters, sets the offset and size, runs the listings search,
 * and fills the list and count fields. onPostExecute then reports list or map results, or an
 * error, provided the task wasn't cancelled and the activity isn't finishing. Because an AsyncTask
 * runs only once, each search needs a new instance.
 */
package com.project.vivareal.core.tasks;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Pair;

import com.google.android.gms.maps.model.LatLng;
import com.jalderex.core.domain.entity.filters.FilterParams;
import com.jalderex.core.domain.entity.listing.PaginatedSearch;
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor;
import com.jalderex.core.domain.interactor.listing.GetListingsInteractor;
import com.project.vivareal.core.common.ErrorHandler;
import com.project.vivareal.core.common.IAnalyticsManager;
import com.project.vivareal.core.common.SystemLog;
import com.project.vivareal.core.npv.ListingPropertyMapper;
import com.project.vivareal.pojos.Property;
import com.project.vivareal.pojos.PropertyCount;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

@SuppressWarnings("deprecation")
public class AsyncPropertiesTask extends AsyncTask<String, Void, Exception> {

    private Activity mActivity;
    private PropertyTaskCallBack mCallBack;

    private List<Property> mMixList;
    private List<Property> mPropertyList;
    private PropertyCount mPropertyCount;
    private boolean mIsMapRequest;
    private int mPage = 0;
    private Exception mSearchError;
    /**
     * Page size and offset unit. For example, page 2 requests from item 70 with size 35.
     */
    private static final int PAGE_SIZE = 35;

    private Lazy<IAnalyticsManager> analyticsManagerLazy = KoinJavaComponent.inject(IAnalyticsManager.class);

    private Lazy<GetListingsInteractor> getListingsInteractorLazy = KoinJavaComponent.inject(GetListingsInteractor.class);

    private Lazy<LoadFilterParamsInteractor> loadFilterParamsInteractor = KoinJavaComponent.inject(LoadFilterParamsInteractor.class);

    private Lazy<ErrorHandler> errorHandler = KoinJavaComponent.inject(ErrorHandler.class);

    /**
     * Holds the search subscription until onPostExecute disposes it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public AsyncPropertiesTask(Activity activity, PropertyTaskCallBack callBack) {
        mActivity = activity;
        mCallBack = callBack;
    }

    // The extra argument is accepted but not used.
    public AsyncPropertiesTask(Activity activity, PropertyTaskCallBack callBack, int ignored) {
        mActivity = activity;
        mCallBack = callBack;
    }

    /**
     * Page and map flag are stored before the task starts, so doInBackground and onPostExecute
     * read them.
     */
    private void executeLocationSearch(LatLng swBoundsLatLng, LatLng neBoundsLatLng, int page, boolean isMapRequest, int zoomLevel) {
        mPage = page;
        mIsMapRequest = isMapRequest;
        // Uses the shared thread pool, so several tasks can run in parallel.
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // Pagination analytics are sent only for pages after the first, right after the task is
        // started.
        if (mPage > 0) {
            analyticsManagerLazy.getValue().paginationApplied(mPage);
        }
    }

    /**
     * Cancels with interruption. AsyncTask then calls onCancelled instead of onPostExecute, so no
     * callback method fires.
     */
    public void destroy() {
        cancel(true);
    }

    /**
     * Starts a list (non-map) search for the given page, so results go to onListPropertiesLoaded.
     */
    public void executeListLocationSearch(int page, boolean isMapRequest, boolean force) {
        executeLocationSearch(null, null, page, false, 35);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        SystemLog.showLog(getClass().getSimpleName(), "START onPreExecute()");
    }

    @Override
    public Exception doInBackground(String... params) {
        SystemLog.showLog(getClass().getSimpleName(), "START doInBackground()");

        // Saved filters. When none are stored (null), empty defaults are used.
        FilterParams filters = loadFilterParamsInteractor.getValue().execute();

        if (filters == null) {
            filters = new FilterParams();
        }

        if (!isCancelled()) {
            // Offset is the page times PAGE_SIZE, e.g. page 0 starts at 0 and page 3 at 105.
            filters = new FilterParams.Builder(filters).withFrom(mPage * PAGE_SIZE).withSize(PAGE_SIZE).build();
            final FilterParams filterParams = filters;
            try {

                // The search runs on this background thread, so the fields set inside are filled
                // before onPostExecute runs.
                disposables.add(getListingsInteractorLazy.getValue().
                        legacyExecute(filters, false).
                        subscribe(
                                search -> {
                                    // The mix list is always a new empty list here.
                                    mMixList = new ArrayList<>();
                                    mPropertyCount = new PropertyCount();
                                    mPropertyCount.setListingsCount(search.getPage().getUriPagination().getTotal());
                                    mPropertyList = ListingPropertyMapper.INSTANCE.toPropertyList(search.getListings());

                                    // Result analytics are sent only when getTotalCount() reports
                                    // zero.
                                    if (mPropertyCount.getTotalCount() == 0) {
                                        analyticsManagerLazy.getValue().sendResult(filterParams.toQueryMap(), mPropertyCount);
                                    }
                                }, throwable -> {
                                    errorHandler.getValue().recordException(throwable);
                                    // Throwables that aren't Exceptions are wrapped, so
                                    // doInBackground can return them.
                                    mSearchError = throwable instanceof Exception ? (Exception) throwable : new Exception(throwable);
                                }
                        ));

                SystemLog.showLog(getClass().getSimpleName(), "---> Get Property Result");
                if (mSearchError != null) {
                    return mSearchError;
                }

            } catch (Exception ex) {
                // Any exception thrown while starting the search is logged, recorded and returned
                // as the task result.
                SystemLog.showLog(getClass().getName(), ex.getMessage());
                this.errorHandler.getValue().recordException(ex);
                return ex;
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Exception exception) {
        super.onPostExecute(exception);

        // Ends the subscription whether or not the task was cancelled.
        disposables.dispose();
        if (!isCancelled()) {
            // The success path needs no exception, a callback, and a live activity. Otherwise the
            // error branch runs if the activity is still alive.
            if (exception == null && mCallBack != null && mActivity != null && !mActivity.isFinishing()) {
                if (mIsMapRequest) {
                    mCallBack.onMapPropertiesLoaded(mPropertyList, mPropertyCount.getListingsCount());
                } else {
                    mCallBack.onListPropertiesLoaded(mPropertyList, mMixList, mPropertyCount);
                }
            } else if (mActivity != null && !mActivity.isFinishing()) {
                if (mCallBack != null) {
                    mCallBack.onPropertiesLoadError();
                }
                String errorMessage = "";
                if (exception != null) {
                    errorMessage = exception.getMessage();
                    // Messages longer than 99 characters are cut to their first 99. For example, a
                    // 150-character message keeps characters 0 to 98.
                    if (errorMessage != null && errorMessage.length() > 99) {
                        errorMessage = errorMessage.substring(0, 99);
                    }
                }

                Pair<String, String> classPair = new Pair<>("class", getClass().getSimpleName());

                // The Pair is appended through its toString form.
                this.errorHandler.getValue().log("E/Error Running Job: " + errorMessage + " " + getClass().getSimpleName() + " " + classPair);
            }
        }
    }

    /**
     * Receives results on the main thread: list results with the mix list and counts, map results
     * with only the listings count, or a bare error signal.
     */
    public interface PropertyTaskCallBack {

        void onListPropertiesLoaded(List<Property> propertyList, List<Property> mixList, PropertyCount propertyCount);

        void onMapPropertiesLoaded(List<Property> propertyList, int total);

        void onPropertiesLoadError();
    }
}
