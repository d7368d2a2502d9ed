package com.project.vivareal.fragment

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalderex.core.domain.interactor.favorite.FavoriteInteractor
import com.project.vivareal.R
import com.project.vivareal.VivaApplication
import com.project.vivareal.account.StandInAppTest
import com.project.vivareal.activity.MainActivity
import com.project.vivareal.core.adapters.PropertyListAdapter
import com.project.vivareal.core.controllers.UserController
import com.project.vivareal.core.data.FavoriteRepository
import com.project.vivareal.core.mainlist.MainListFragment
import com.project.vivareal.login.LoginActivity
import de.greenrobot.event.EventBus
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The main screen's favourites tab: logged out, then logged in with two favourites; one removed; logged out from the account tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class BookmarkedPropertiesFragmentTest : StandInAppTest() {

    @Test
    fun listsTheFavouritesRemovesOneAndClearsOnLogout() {
        // Keeps the controller so the activity can be paused, stopped and destroyed at the end.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val tabs = main.get().findViewById<BottomNavigationView>(R.id.main_bottom_navigation)
        tabs.selectedItemId = R.id.main_tab_bookmarks
        lateinit var fragment: BookmarkedPropertiesFragment
        // The fragment is created asynchronously after the tab switch, so it is captured only once
        // it is resumed.
        until { main.get().supportFragmentManager.fragments.filterIsInstance<BookmarkedPropertiesFragment>().firstOrNull()?.also { fragment = it }?.isResumed == true }
        assertEquals(View.VISIBLE, fragment.binding.notLoggedLayout.visibility)
        assertEquals(View.GONE, fragment.binding.emptyListLayout.visibility)

        fragment.binding.loginButton.performClick()
        // The login intent is kept so that the same intent can come back as the result below.
        val login = shadowOf(main.get()).nextStartedActivityForResult.intent
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        signIn()
        // blockingAwait makes sure both favourites exist on the account before the result triggers
        // the reload.
        listOf("1", "2").forEach { KoinJavaComponent.get<FavoriteInteractor>(FavoriteInteractor::class.java).legacyExecute(it).blockingAwait() }
        // Delivering RESULT_OK for the login request is what makes the tab reload with the
        // signed-in user.
        shadowOf(main.get()).receiveResult(login, Activity.RESULT_OK, null)
        val list = fragment.binding.bookmarkList
        val adapter = list.adapter as PropertyListAdapter
        until { adapter.propertyList.size == 2 && fragment.binding.loadingProgress.visibility == View.GONE }
        assertEquals(View.GONE, fragment.binding.notLoggedLayout.visibility)
        // Compared as a set because the load order is not fixed.
        assertEquals(setOf("1", "2"), adapter.propertyList.map { it.propertyId }.toSet())

        // The row is looked up by id, since "1" may be in either position.
        val row = adapter.propertyList.indexOfFirst { it.propertyId == "1" }
        // Waits until the RecyclerView has laid out and bound that position.
        until { list.findViewHolderForAdapterPosition(row) != null }
        // The save toggle asks for confirmation; the positive button confirms the removal.
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.property_card_save).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits for both the local list and the server copy; the raw JSON body is searched for the
        // quoted id "1".
        until { adapter.propertyList.map { it.propertyId } == listOf("2") && !favouritesOnTheAccount().contains("\"1\"") }

        tabs.selectedItemId = R.id.main_tab_account
        until { main.get().findViewById<View?>(R.id.card_view_logout)?.isShown == true }
        main.get().findViewById<View>(R.id.card_view_logout).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until { !KoinJavaComponent.get<UserController>(UserController::class.java).isUserLogged }
        tabs.selectedItemId = R.id.main_tab_bookmarks
        // Returning to the tab after logout shows the not-logged layout again.
        until { fragment.binding.notLoggedLayout.visibility == View.VISIBLE }
        assertTrue(adapter.propertyList.isEmpty())
        assertTrue(KoinJavaComponent.get<FavoriteRepository>(FavoriteRepository::class.java).favorites.isEmpty())

        // The list tab never leaves EventBus by itself; the next tests' events are not for it.
        main.get().supportFragmentManager.fragments.filterIsInstance<MainListFragment>().forEach { EventBus.getDefault().unregister(it) }
        // Tears down the activity so nothing from it runs into the next test.
        main.pause().stop().destroy()
    }

    private fun favouritesOnTheAccount(): String {
        val token = KoinJavaComponent.get<UserController>(UserController::class.java).accountToken.accessToken
        return OkHttpClient().newCall(Request.Builder().url("${server.url}/user-interest/favorites")
            .header("Authorization", "Bearer $token").build()).execute().body!!.string()
    }
}
