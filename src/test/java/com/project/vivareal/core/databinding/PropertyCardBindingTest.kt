/*
 * Inflates the property card layout through data binding, with no activity, and binds a
 * PropertyCardViewModel over a saved sale listing. executePendingBindings must follow
 * setViewModel, because bindings are applied later and the views would still be empty when read.
 * The click lambda ignores its first argument and collects each property it is handed.
 */
package com.project.vivareal.core.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.project.vivareal.core.R
import com.project.vivareal.core.ui.viewModels.PropertyCardViewModel
import com.project.vivareal.pojos.Property
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The listing card binds a saved sale listing's title, price and address, and hands a save click to its listener. */
@RunWith(RobolectricTestRunner::class)
class PropertyCardBindingTest {

    @Test
    fun cardShowsTheListingAndPassesTheSaveClick() {
        val context = RuntimeEnvironment.getApplication()
        val listing = Property().apply {
            propertyId = "1"; title = "Apartment in Copacabana"; neighborhoodName = "Copacabana"; cityName = "Rio de Janeiro"
            businessId = "VENTA"; salePrice = 850000.0; isPriceVisible = true; area = 80; rooms = 2; isSaved = true
        }
        val clicked = mutableListOf<Property>()
        val binding = DataBindingUtil.inflate<PropertyCardBinding>(LayoutInflater.from(context), R.layout.property_card, null, false)
        binding.setViewModel(PropertyCardViewModel(context, listing, "VENTA", null) { _, property -> clicked += property })
        binding.executePendingBindings()

        assertEquals("Apartment in Copacabana", binding.cardTitleView.text.toString())
        // 850000.0 prints with dot thousands separators and no decimals.
        assertEquals("R$ 850.000", binding.priceView.text.toString())
        assertEquals("Copacabana, Rio de Janeiro", binding.addressView.text.toString())
        assertEquals("2 quartos", binding.roomsView.text.toString())
        // The listing sets no bathrooms and has no distance, so both views are hidden.
        assertEquals(View.GONE, binding.bathroomsView.visibility)
        assertEquals(View.GONE, binding.distanceView.visibility)
        assertTrue(binding.saveButton.isChecked)

        binding.saveButton.performClick()
        assertEquals(listOf(listing), clicked)
        // The click leaves the button checked. It only reaches the listener, which records the
        // listing and changes nothing.
        assertTrue(binding.saveButton.isChecked)
    }
}
