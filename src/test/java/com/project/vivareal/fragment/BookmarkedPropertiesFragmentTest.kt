package com.project.vivareal.fragment

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.jalderex.core.domain.interactor.favorite.FavoriteInteractor
import com.project.vivareal.R
import com.project.vivareal.VivaApplication
import com.project.vivareal.core.adapters.PropertyListAdapter
import com.project.vivareal.core.controllers.UserController
import com.project.vivareal.core.data.FavoriteRepository
import com.project.vivareal.login.LoginViewModel
import com.project.vivareal.stub.StandInServer
import com.project.vivareal.user.LoginState
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The favourites tab as a user meets it: logged out, then logged in with two favourites; one removed; logged out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class BookmarkedPropertiesFragmentTest {

    private val server = StandInServer()

    @Before
    fun start() {
        server.start()
        System.setProperty("backend.host", server.url)
        RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
    }

    @After
    fun stop() {
        RxAndroidPlugins.reset()
        server.shutdown()
        System.clearProperty("backend.host")
    }

    @Test
    fun listsTheFavouritesRemovesOneAndClearsOnLogout() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = BookmarkedPropertiesFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.setMenuVisibility(true)
        waitFor { fragment.binding.notLoggedLayout.visibility == View.VISIBLE }
        assertEquals(View.GONE, fragment.binding.emptyListLayout.visibility)

        val login = KoinJavaComponent.get<LoginViewModel>(LoginViewModel::class.java)
        login.loginWithEmail("ana@example.org", "secret123")
        waitFor { login.state.value is LoginState.Success }
        listOf("1", "2").forEach { KoinJavaComponent.get<FavoriteInteractor>(FavoriteInteractor::class.java).legacyExecute(it).blockingAwait() }
        fragment.reloadFavorites()
        val adapter = fragment.binding.bookmarkList.adapter as PropertyListAdapter
        waitFor { adapter.propertyList.size == 2 && fragment.binding.loadingProgress.visibility == View.GONE }
        assertEquals(View.GONE, fragment.binding.notLoggedLayout.visibility)
        assertEquals(setOf("1", "2"), adapter.propertyList.map { it.propertyId }.toSet())

        val removed = adapter.propertyList.first { it.propertyId == "1" }
        fragment.favoriteClickListener.onFavoriteClick(fragment.binding.bookmarkList, removed)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { adapter.propertyList.map { it.propertyId } == listOf("2") && !favouritesOnTheAccount().contains("\"1\"") }

        KoinJavaComponent.get<UserController>(UserController::class.java).logout(activity)
        fragment.onLogoutClicked()
        waitFor { fragment.binding.notLoggedLayout.visibility == View.VISIBLE }
        assertTrue(adapter.propertyList.isEmpty())
        assertTrue(KoinJavaComponent.get<FavoriteRepository>(FavoriteRepository::class.java).favorites.isEmpty())
    }

    private fun favouritesOnTheAccount(): String {
        val token = KoinJavaComponent.get<UserController>(UserController::class.java).accountToken.accessToken
        return OkHttpClient().newCall(Request.Builder().url("${server.url}/user-interest/favorites")
            .header("Authorization", "Bearer $token").build()).execute().body!!.string()
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}
