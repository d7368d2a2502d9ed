/*
 * Tests the scheduler's rules without the backend. One repository fake reads three mutable fields,
 * so each step sets logged, schedule or failure and then calls the ViewModel again.
 * Dispatchers.Unconfined lets each call finish before its assert. The last test drives
 * ValidatorTextInput with a CPF mask inside a bare Robolectric activity.
 */
package com.jalderex.rentalsscheduler

import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import br.com.concrete.canarinho.validator.ValidadorCPF
import com.google.android.material.textfield.TextInputLayout
import com.jalderex.R
import com.jalderex.core.domain.entity.scheduler.exception.DateAlreadyScheduledException
import com.jalderex.rentalsscheduler.domain.RentalsSchedulerRepository
import com.jalderex.rentalsscheduler.domain.UserPreferencesRepository
import com.jalderex.rentalsscheduler.models.CardState
import com.jalderex.rentalsscheduler.models.ScheduleDate
import com.jalderex.rentalsscheduler.models.ScheduleInfo
import com.jalderex.rentalsscheduler.models.ScheduleState
import com.jalderex.rentalsscheduler.models.SendScheduleInfo
import com.jalderex.rentalsscheduler.models.UserInfo
import com.jalderex.rentalsscheduler.ui.RentalsCardViewModel
import com.jalderex.rentalsscheduler.ui.RentalsSchedulerViewModel
import com.jalderex.rentalsscheduler.ui.custom.ValidatorTextInput
import com.jalderex.rentalsscheduler.utils.CoroutineContextProvider
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RentalsSchedulerRulesTest {

    /**
     * The three mutable fields drive the fakes. JUnit creates a new instance for each test, so
     * changes never carry over between tests.
     */
    private var logged = true
    private var schedule: Pair<String, String>? = null
    private var failure: Throwable? = null

    private val repository = object : RentalsSchedulerRepository {
        override suspend fun cancel(scheduleId: String) = Unit
        override suspend fun getDates(startDate: String, endDate: String) = emptyList<ScheduleDate>()
        // A set failure takes precedence and is thrown. Otherwise the current schedule is
        // returned, which may be null.
        override suspend fun getSchedules(listingId: String) = failure?.let { throw it } ?: schedule
        // sendScheduler always throws the current failure, so a test calls send only after setting
        // failure.
        override suspend fun sendScheduler(info: ScheduleInfo?, userInfo: UserInfo): SendScheduleInfo = throw failure!!
    }
    private val preferences = object : UserPreferencesRepository {
        override fun getUserInfo() = UserInfo("", "", "", false)
        override fun isLogged() = logged
        override fun saveUserInfo(user: UserInfo) = Unit
    }
    private val context = object : CoroutineContextProvider() { override fun getContext() = Dispatchers.Unconfined }
    /**
     * The base info has no id and no date, and tests derive the booked case from it with copy.
     */
    private val info = ScheduleInfo("a", "b", "Ana", "e", "x", "L1", "o", "o", "RENTAL", "Rua A", null, null, false)

    @Test
    fun cardStateFollowsLoginAndTheListingsVisit() {
        val card = RentalsCardViewModel(repository, preferences, context)
        // logged is changed after the ViewModel is built, and the assert shows that the login
        // check is read on each loadCardState.
        logged = false
        card.loadCardState("L1")
        assertEquals(CardState.UserNotLogged, card.cardState.value)

        logged = true
        // With a visit present the card state is UserScheduleState(true).
        schedule = "v1" to "2030-03-05T10:00:00-03:00"
        card.loadCardState("L1")
        assertEquals(CardState.UserScheduleState(true), card.cardState.value)

        // A failing lookup still yields UserScheduleState(false) rather than an error state.
        failure = RuntimeException("offline")
        card.loadCardState("L1")
        assertEquals(CardState.UserScheduleState(false), card.cardState.value)
    }

    @Test
    fun schedulerShowsABookedVisitAndMapsFailures() {
        val scheduler = RentalsSchedulerViewModel(repository, preferences, context)
        // Info that already carries an id and a date opens straight on the scheduled-visit info,
        // with the address taken from the info and the flag true.
        scheduler.start(info.copy(id = "v1", date = "2030-03-05T10:00:00-03:00"))
        assertEquals(ScheduleState.GoToSchedulerInfo(SendScheduleInfo("2030-03-05T10:00:00-03:00", "Rua A", true, "v1")),
            scheduler.scheduleState.value)

        // Without an id and a date, start reports ScheduleDateEmpty.
        scheduler.start(info)
        assertEquals(ScheduleState.ScheduleDateEmpty, scheduler.scheduleState.value)

        // DateAlreadyScheduledException maps to the generic SendSchedulerError state.
        failure = DateAlreadyScheduledException("taken")
        scheduler.send(info, preferences.getUserInfo())
        assertEquals(ScheduleState.SendSchedulerError, scheduler.scheduleState.value)
    }

    @Test
    fun validatorTextInputMasksACpfAndFlagsOnlyAnInvalidOne() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val input = ValidatorTextInput(activity)
        val changes = mutableListOf<String>()
        // Each # in the mask takes one digit. The lambda collects every masked text passed to the
        // change callback.
        input.setupInput("###.###.###-##", ValidadorCPF.getInstance(), "", { changes.add(it) }, "CPF", "CPF inválido") {}
        val text = input.findViewById<EditText>(R.id.edit_text)
        val layout = input.findViewById<TextInputLayout>(R.id.text_input_layout)

        // Seven digits fill the mask only up to where they reach, and an incomplete CPF shows no
        // error yet.
        text.setText("5299822")
        assertEquals("529.982.2", text.text.toString())
        assertEquals(null, layout.error)
        assertEquals("529.982.2", changes.last())

        // A complete eleven-digit value that the validator rejects sets the error.
        text.setText("11111111111")
        assertEquals("CPF inválido", layout.error)

        text.setText("52998224725")
        // After a valid CPF the error may be null or empty, and orEmpty makes both pass.
        assertEquals("", layout.error?.toString().orEmpty())
        assertEquals("529.982.247-25", changes.last())
    }
}
