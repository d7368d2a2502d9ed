package com.project.vivareal.start

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalderex.core.AlfredContextProvider
import com.jalderex.core.domain.interactor.suggestions.ClearLocationSuggestionsInteractor
import com.jalderex.core.domain.repository.AccountRepository
import com.jalderex.core.domain.repository.LocationSuggestionRepository
import com.jalderex.core.domain.repository.filter.FilterParamsRepository
import com.jalderex.core.domain.repository.filter.FilterRulesRepository
import com.project.vivareal.R
import com.project.vivareal.VivaApplication
import com.project.vivareal.activity.MainActivity
import com.project.vivareal.activity.SplashActivity
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.IOException
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class StartTest {

    /**
     * The data layer's modules are not in this build yet: its repositories answer as if the
     * network were down (no rules, no profile, nothing stored).
     */
    @Before
    fun offlineDataLayer() {
        loadKoinModules(module {
            single { offline(FilterRulesRepository::class.java) }
            single { offline(FilterParamsRepository::class.java) }
            single { offline(AccountRepository::class.java) }
            single { offline(LocationSuggestionRepository::class.java) }
            single { AlfredContextProvider() }
            factory { ClearLocationSuggestionsInteractor(get()) }
        })
    }

    @Test
    fun launcherRunsTheSplashEvenOfflineAndOpensTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launcher.component!!.className)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        var next: Intent? = null
        repeat(100) {
            if (next == null) {
                shadowOf(Looper.getMainLooper()).idle()
                next = shadowOf(splash).nextStartedActivity ?: run { Thread.sleep(20); null }
            }
        }

        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun deepLinkedTabOpensAndTheBottomNavigationSwitchesTabs() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("destination", "favorites")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val toolbar = main.findViewById<Toolbar>(R.id.main_toolbar)
        val results = main.findViewById<View>(R.id.main_result_container)
        assertEquals("Favoritos", toolbar.title)
        assertEquals(View.GONE, results.visibility)

        main.findViewById<BottomNavigationView>(R.id.main_bottom_navigation).selectedItemId = R.id.main_tab_result

        assertEquals("Buscar", toolbar.title)
        assertEquals(View.VISIBLE, results.visibility)
    }

    private fun <T> offline(type: Class<T>): T = type.cast(
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            when (method.returnType) {
                Single::class.java -> Single.error<Any>(IOException("offline"))
                Observable::class.java -> Observable.error<Any>(IOException("offline"))
                List::class.java -> emptyList<Any>()
                else -> null
            }
        }
    )
}
