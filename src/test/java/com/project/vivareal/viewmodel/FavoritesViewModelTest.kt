package com.project.vivareal.viewmodel

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.jalderex.core.domain.interactor.favorite.FavoriteInteractor
import com.project.vivareal.VivaApplication
import com.project.vivareal.core.adapters.PropertyListAdapter
import com.project.vivareal.core.controllers.UserController
import com.project.vivareal.core.managers.UserPropertyManager
import com.project.vivareal.databinding.FragmentFavoritesBinding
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

/** The favourites tab's view model on its layout: logged out, then two favourites from the account, one removed, logged out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class FavoritesViewModelTest {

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
    fun listsTheAccountsFavouritesRemovesOneAndClearsOnLogout() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val binding = FragmentFavoritesBinding.inflate(activity.layoutInflater, activity.findViewById<ViewGroup>(android.R.id.content), true)
        val adapter = PropertyListAdapter(activity, "savedPropList") { _, _ -> }
        binding.bookmarkList.adapter = adapter
        val viewModel = KoinJavaComponent.get<FavoritesViewModel>(FavoritesViewModel::class.java)
        binding.setViewModel(viewModel)
        viewModel.start()
        waitFor { binding.notLoggedLayout.visibility == View.VISIBLE }
        assertEquals(View.GONE, binding.emptyListLayout.visibility)

        val login = KoinJavaComponent.get<LoginViewModel>(LoginViewModel::class.java)
        login.loginWithEmail("ana@example.org", "secret123")
        waitFor { login.state.value is LoginState.Success }
        listOf("1", "2").forEach { KoinJavaComponent.get<FavoriteInteractor>(FavoriteInteractor::class.java).legacyExecute(it).blockingAwait() }
        viewModel.start()
        waitFor { adapter.propertyList.size == 2 && binding.loadingProgress.visibility == View.GONE }
        assertEquals(View.GONE, binding.notLoggedLayout.visibility)
        assertEquals(setOf("1", "2"), adapter.propertyList.map { it.propertyId }.toSet())

        val removed = adapter.propertyList.first { it.propertyId == "1" }
        UserPropertyManager.getInstance().unbookmarkProperty(activity, removed)
        viewModel.removeProperty(removed)
        waitFor { adapter.propertyList.map { it.propertyId } == listOf("2") && !favouritesOnTheAccount().contains("\"1\"") }

        KoinJavaComponent.get<UserController>(UserController::class.java).logout(activity)
        viewModel.clearFavorites()
        waitFor { binding.notLoggedLayout.visibility == View.VISIBLE }
        assertTrue(adapter.propertyList.isEmpty())
        assertEquals(View.GONE, binding.emptyListLayout.visibility)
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
