package com.project.vivareal.fragment

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.project.vivareal.core.enums.PlaceTypeEnum
import com.project.vivareal.pojos.UserPOI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Naming a POI in the dialog: a name is handed to the listener, an empty one is refused. */
@RunWith(RobolectricTestRunner::class)
class AddPoiDialogFragmentTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val saved = mutableListOf<Pair<String, Int>>()

    private fun open(poi: UserPOI, position: Int): AddPoiDialogFragment {
        val fragment = AddPoiDialogFragment.newInstance(poi, position)
        fragment.setPositiveButtonClickListener { p, i -> saved.add(p.name to i) }
        fragment.show(activity.supportFragmentManager, "poi")
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    private fun confirm(fragment: AddPoiDialogFragment) {
        (fragment.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun namesAPoiThenRefusesAnEmptyName() {
        val fragment = open(UserPOI().apply { placeType = PlaceTypeEnum.PARK }, 2)
        assertEquals("Parque", fragment.addressText.text.toString())
        fragment.nameInput.setText("Casa da vó")
        assertEquals("10/30", fragment.lettersCountText.text.toString())
        confirm(fragment)
        assertEquals(listOf("Casa da vó" to 2), saved)

        val empty = open(UserPOI().apply { address = "Rua A, 10"; name = "Trabalho" }, 0)
        assertEquals("Rua A, 10", empty.addressText.text.toString())
        empty.nameInput.setText("")
        confirm(empty)
        assertNotNull(empty.nameInput.error)
        assertTrue(saved.size == 1)
    }
}
