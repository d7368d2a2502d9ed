/*
 * Splash screen that waits for its view model to report the start-up steps done. It then hands off
 * to a deep-link target or to MainActivity and closes itself. The loads start once, on first
 * creation, and nothing here waits on the unit-type glossary fetch.
 */
package com.project.vivareal.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jalderex.core.domain.interactor.unittype.GetUnitTypeUrlGlossaryInteractor
import com.project.vivareal.R
import com.project.vivareal.core.common.DeepLinkingUtils
import com.project.vivareal.core.common.ErrorHandler
import com.project.vivareal.loader.DeeplinkFilterGlossaryLoader
import com.project.vivareal.loader.MortgageRulesLoader
import com.project.vivareal.provider.DeeplinkNavigationProvider
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The launcher: runs the start-up steps, then opens the main screen. The deep-link filter and
 * unit-type URL glossaries and the mortgage rules load alongside, into the caches that the result
 * list and the listing page read. A tapped push (its extras) or a web link that opened it goes,
 * after the steps, where it points instead.
 */
class SplashActivity : AppCompatActivity() {

    /**
     * Resolved through Koin on first use; the view model outlives rotation, so its state survives
     * a recreated activity.
     */
    private val viewModel: SplashViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash)
        // Observed before start() so the proceed state is never missed; LiveData also replays the
        // last state to a recreated activity, which then proceeds at once.
        viewModel.state.observe(this) { state ->
            if (state is SplashViewState.StateProceed) {
                if (!openDeepLink()) startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
        if (savedInstanceState == null) {
            get<DeeplinkFilterGlossaryLoader>().loadGlossary()
            get<MortgageRulesLoader>().loadRules()
            val unitTypeUrlGlossary = get<GetUnitTypeUrlGlossaryInteractor>()
            // Own scope, not tied to the activity, so the fetch outlives finish(); a failure is
            // recorded rather than crashing the launch.
            CoroutineScope(SupervisorJob()).launch {
                runCatching { unitTypeUrlGlossary.execute(true) }.onFailure { ErrorHandler.recordException(it) }
            }
            viewModel.start()
        }
    }

    private fun openDeepLink(): Boolean {
        val provider = get<DeeplinkNavigationProvider>()
        // Taken when the extras form a handled push, or when the action is a handled URL with data
        // present; otherwise the caller opens the main screen.
        if (!provider.canHandleBundle(intent.extras) && !(provider.canHandleUrl(intent.action) && intent.data != null)) return false
        // A result page's link also asks for its location (LocationsRequester).
        DeepLinkingUtils.setupDeepLink(this)
        provider.navigateFromIntent(intent, this)
        return true
    }
}
