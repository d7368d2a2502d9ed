/*
 * Follows a listing from a notification's save action to its removal. FavoritePropertyReceiver
 * stores the parcelled listing. Saving an already-saved listing again through FavoriteUtil asks
 * for confirmation, and confirming it removes the listing. Each FavoriteRepositoryImpl created
 * here reads the same store, so new instances see what the earlier steps wrote.
 */
package com.project.vivareal.receiver

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.project.vivareal.VivaApplication
import com.project.vivareal.core.common.FavoriteUtil
import com.project.vivareal.database.FavoriteRepositoryImpl
import com.project.vivareal.pojos.Property
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A listing saved from a notification's action, then removed from the saved list after the
 * confirmation FavoriteUtil asks for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class FavoriteTest {

    @Test
    fun savesFromTheNotificationThenRemovesAfterConfirmation() {
        // The receiver is called directly with only the listing extra, the same extra the push
        // notification's favourite action carries.
        FavoritePropertyReceiver().onReceive(
            RuntimeEnvironment.getApplication(),
            Intent().putExtra("Property", Property().apply { propertyId = "1" })
        )
        val saved = FavoriteRepositoryImpl().favorites.single().listing
        assertEquals("1", saved.propertyId)
        // The stored entry comes back already marked as saved. The next saveFavorite call depends
        // on that to act as a removal.
        assertTrue(saved.isSaved)

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A listing that is already saved makes FavoriteUtil show a confirmation dialog. The
        // positive button confirms the removal.
        FavoriteUtil.saveFavorite(saved, activity, null, "test")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The removal runs after the click, so the looper runs before the store is read again.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(FavoriteRepositoryImpl().favorites.isEmpty())
    }
}
