/*
 * Base activity that makes its view model through Scheduler's factory and renders each state the
 * view model posts. Subclasses pass their view model class and implement render. The hooks let
 * them read intent data and set up views before the view model exists, then start work once it is
 * observed.
 */
package com.jalderex.scheduler.base

import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.jalderex.scheduler.Scheduler

/**
 * Runs the hooks in order: onInitData, onInitViews, then the view model is made, observed through
 * render, and onViewModelCreated is called.
 */
abstract class BaseViewModelActivity<VM : BaseViewModel<S>, S : BaseState>(
    private val viewModelClass: Class<VM>
) : AppCompatActivity() {

    /**
     * Assigned partway through onCreate. Reading it in onInitData or onInitViews throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onInitData()
        // Views are ready before observing starts, so render never meets uninitialised views.
        onInitViews()
        // After a configuration change the provider returns the existing instance, so its last
        // state is kept and rendered again.
        viewModel = ViewModelProvider(this, Scheduler.viewModelFactory(application))[viewModelClass]
        viewModel.liveData().observe(this) { render(it) }
        onViewModelCreated()
    }

    /**
     * Throws IllegalArgumentException naming the key when the extra is absent. The suppression
     * covers the deprecated getParcelableExtra.
     */
    @Suppress("DEPRECATION")
    protected fun <T : Parcelable> requiredExtra(key: String): T =
        requireNotNull(intent.getParcelableExtra(key)) { "Missing extra $key" }

    open fun onInitData() = Unit

    open fun onInitViews() = Unit

    open fun onViewModelCreated() = Unit

    abstract fun render(state: S)
}
