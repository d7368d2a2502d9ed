package com.project.vivareal.adapter

import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.Pair
import com.google.firebase.analytics.FirebaseAnalytics
import com.project.vivareal.R
import com.project.vivareal.analytics.di.AnalyticsSdkModuleImpl
import com.project.vivareal.core.common.SystemPreferences
import com.project.vivareal.core.controllers.UserController
import com.project.vivareal.pojos.Property
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The map card: a development with a hidden price says so, and a tap opens the listing. */
@RunWith(RobolectricTestRunner::class)
class PropertyPagerAdapterTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun hiddenDevelopmentPriceAndTapOpensTheListing() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        startKoin {
            androidContext(activity.application)
            modules(AnalyticsSdkModuleImpl().module() + module { single { UserController(SystemPreferences(activity)) } })
        }
        val property = Property().apply { propertyId = "p1"; isDevelopmentUnit = true; isPriceVisible = false }
        val adapter = PropertyPagerAdapter(activity, null, listOf(Pair(property, null)))
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 0)

        assertEquals("Preço sob consulta", holder.itemView.findViewById<TextView>(R.id.map_property_text_price).text.toString())
        holder.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(400, started.requestCode)
        assertEquals("mapScreen", started.intent.getStringExtra("source"))
        assertEquals("map_property_popup_clicked", FirebaseAnalytics.getInstance(activity).loggedEvents.last().name)
    }
}
