package com.jalderex.rentalsscheduler

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import com.google.android.material.textfield.TextInputLayout
import com.jalderex.R
import com.jalderex.core.domain.entity.scheduler.GetScheduleResponse
import com.jalderex.core.domain.entity.scheduler.Result
import com.jalderex.core.domain.entity.scheduler.ScheduleBody
import com.jalderex.core.domain.entity.scheduler.ScheduleDateResponse
import com.jalderex.core.domain.entity.scheduler.ScheduleResponse
import com.jalderex.core.domain.repository.scheduler.SchedulerRepository
import com.jalderex.rentalsscheduler.domain.UserPreferencesRepository
import com.jalderex.rentalsscheduler.models.ScheduleInfo
import com.jalderex.rentalsscheduler.models.UserInfo
import com.jalderex.rentalsscheduler.ui.RentalsSchedulerActivity
import com.jalderex.rentalsscheduler.ui.ScheduleButton
import com.jalderex.rentalsscheduler.utils.CoroutineContextProvider
import com.project.vivareal.propertyDetails.rentalsscheduler.TransactionComposableResourceProviderImpl
import com.project.vivareal.propertyDetails.rentalsscheduler.rentalsSchedulerModule
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The rental visit card and scheduler over the core scheduler interactors, with an in-memory scheduler backend. */
@RunWith(RobolectricTestRunner::class)
class RentalsSchedulerFlowTest {

    private val booked = mutableListOf<ScheduleBody>()
    private var saved = UserInfo("", "", "ana@test.com", true)

    private val backend = object : SchedulerRepository {
        override suspend fun getDates(startDate: String, endDate: String) = ScheduleDateResponse(
            listOf("2030-03-05T10:00:00-03:00", "2030-03-05T14:30:00-03:00", "2030-03-06T09:00:00-03:00")
        )

        override suspend fun schedule(body: ScheduleBody): ScheduleResponse {
            booked.add(body)
            return ScheduleResponse("v${booked.size}")
        }

        override suspend fun getSchedules(listingId: String) =
            GetScheduleResponse(booked.filter { it.listingId == listingId }.mapIndexed { i, b -> Result("v${i + 1}", b.date) }, booked.size)

        override suspend fun cancelSchedule(scheduleId: String) = ScheduleResponse(scheduleId)
    }

    private val info = ScheduleInfo(
        "acc-1", "adv-1", "Ana", "ana@test.com", "ext-1", "L1", "VIVAREAL", "ZAP", "RENTAL",
        "Rua A, 10", "", "", false
    )

    @Before
    fun start() {
        startKoin {
            modules(rentalsSchedulerModule, module {
                single<SchedulerRepository> { backend }
                single<UserPreferencesRepository> {
                    object : UserPreferencesRepository {
                        override fun getUserInfo() = saved
                        override fun isLogged() = true
                        override fun saveUserInfo(user: UserInfo) { saved = user }
                    }
                }
                single<CoroutineContextProvider> {
                    object : CoroutineContextProvider() { override fun getContext() = Dispatchers.Unconfined }
                }
            })
        }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun schedulesAVisitFromTheCardAfterAnInvalidCpf() {
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        host.setContent {
            ScheduleButton(
                scheduleInfo = mutableStateOf(info),
                shouldLoadScheduleInfo = mutableStateOf(false),
                resourceProvider = TransactionComposableResourceProviderImpl()
            )
        }
        idle()
        val root = (host.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest
        root.semanticsOwner.getAllSemanticsNodes(true).first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()

        val intent = shadowOf(host).nextStartedActivityForResult.intent
        assertNull(shadowOf(host).nextStartedActivityForResult)
        val scheduler = Robolectric.buildActivity(RentalsSchedulerActivity::class.java, intent).setup().get()
        idle()
        scheduler.findViewById<LinearLayout>(R.id.rentals_scheduler_times).getChildAt(1).performClick()
        val cpf = scheduler.findViewById<View>(R.id.rentals_scheduler_cpf)
        cpf.findViewById<EditText>(R.id.edit_text).setText("52998224726")
        scheduler.findViewById<View>(R.id.rentals_scheduler_phone).findViewById<EditText>(R.id.edit_text).setText("11987654321")
        assertEquals("529.982.247-26", cpf.findViewById<EditText>(R.id.edit_text).text.toString())
        assertEquals("CPF inválido", cpf.findViewById<TextInputLayout>(R.id.text_input_layout).error)

        scheduler.findViewById<View>(R.id.rentals_scheduler_send).performClick()
        idle()
        assertTrue(booked.isEmpty())

        cpf.findViewById<EditText>(R.id.edit_text).setText("52998224725")
        scheduler.findViewById<View>(R.id.rentals_scheduler_send).performClick()
        idle()
        assertEquals(1, booked.size)
        assertEquals("52998224725", booked[0].contact.document)
        assertEquals("11987654321", booked[0].contact.phoneNumber)
        assertEquals("2030-03-05T14:30:00-03:00", booked[0].date)
        assertEquals("52998224725", saved.cpf)
        assertEquals(View.VISIBLE, scheduler.findViewById<View>(R.id.rentals_scheduler_info).visibility)
        assertEquals("terça-feira, 5 de março às 14:30",
            scheduler.findViewById<TextView>(R.id.rentals_scheduler_info_date).text.toString())
        assertEquals(Activity.RESULT_OK, shadowOf(scheduler).resultCode)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}
