/*
 * Holds the scheduler's global setup and wires its layers together. The host stores a user and a
 * listener, and attach puts a screen into one of the host's containers. domain builds a
 * Retrofit-backed ScheduleInteractor and caches it for the current base URL. Every view model made
 * by viewModelFactory receives that domain. setUser must run before a screen loads, or the list
 * shows its no-user error.
 */
package com.jalderex.scheduler

import android.app.Application
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.GsonBuilder
import com.jalderex.scheduler.base.BaseSchedulerProvider
import com.jalderex.scheduler.base.SchedulerProvider
import com.jalderex.scheduler.data.ScheduleDataSource
import com.jalderex.scheduler.data.ScheduleRepository
import com.jalderex.scheduler.data.model.User
import com.jalderex.scheduler.domain.ScheduleContract
import com.jalderex.scheduler.domain.ScheduleInteractor
import com.jalderex.scheduler.features.EventProperties
import com.jalderex.scheduler.features.appointment.ui.AppointmentListFragment
import com.jalderex.scheduler.features.schedule.ui.ScheduleFragment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Entry point of the scheduler: the host sets the user, then attaches the first screen to one of
 * its containers and listens for events.
 */
object Scheduler {

    /** The scheduler server; a setting, the host points it at its environment. */
    var baseUrl: String = "http://localhost:8080/"

    /**
     * Read only when a domain is built. A domain already cached for the current URL keeps the
     * schedulers it was built with.
     */
    var schedulers: BaseSchedulerProvider = SchedulerProvider

    /**
     * Set by attach. Screens send events and errors here, and when it is null those calls are
     * skipped.
     */
    var listener: SchedulerListener? = null

    /**
     * Written only by setUser. Screens read it and skip or show an error when it is null.
     */
    var currentUser: User? = null
        private set

    /**
     * Pairs the base URL a domain was built for with that domain.
     */
    private var domain: Pair<String, ScheduleContract.Domain>? = null

    fun setUser(user: User) {
        currentUser = user
    }

    /**
     * Shows the user's visits; given a listing, shows its open days and times to book one instead.
     */
    fun attach(
        fragmentManager: FragmentManager,
        @IdRes containerId: Int,
        listener: SchedulerListener,
        listingId: String? = null,
        publisherId: String? = null
    ) {
        // Replaces any earlier listener, so only one host listens at a time.
        this.listener = listener
        // Without a listing id the visit list opens. With one, the booking screen gets the listing
        // and the publisher id, which is empty when null.
        val fragment = if (listingId == null) AppointmentListFragment()
        else ScheduleFragment.newInstance(listingId, publisherId.orEmpty())
        // replace drops whatever fragment the container held. commit is asynchronous, so the
        // fragment is added later.
        fragmentManager.beginTransaction().replace(containerId, fragment).commit()
    }

    /** The domain for the current base URL; made again when the setting changes. */
    fun domain(): ScheduleContract.Domain {
        // The cached domain is reused only when it was built for the current baseUrl. After
        // baseUrl changes, the next call builds and caches a new one.
        domain?.let { (url, domain) -> if (url == baseUrl) return domain }
        // Server dates must match this pattern, with a numeric zone offset such as +0000.
        val gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create()
        // Retrofit rejects a base URL whose path does not end in '/', so baseUrl must keep its
        // trailing slash.
        val dataSource = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ScheduleDataSource::class.java)
        // The new domain is cached together with its URL before it is returned.
        return ScheduleInteractor(ScheduleRepository(dataSource), schedulers).also { domain = baseUrl to it }
    }

    /** Makes the scheduler's view models, each taking (Application, ScheduleContract.Domain). */
    fun viewModelFactory(application: Application): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            // Uses reflection, so a view model class without a public constructor of that shape
            // makes getConstructor throw NoSuchMethodException.
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                modelClass.getConstructor(Application::class.java, ScheduleContract.Domain::class.java)
                    .newInstance(application, domain())
        }

    /**
     * Implemented by the host. onError has a default, so a host only has to implement the two
     * event methods.
     */
    interface SchedulerListener {
        fun onViewEvent(properties: EventProperties.View)
        fun onTouchEvent(properties: EventProperties.Touch)

        /** A non-null result means the host showed the error itself. */
        fun onError(message: String, callback: (() -> Unit)?): Any? = null
    }
}
