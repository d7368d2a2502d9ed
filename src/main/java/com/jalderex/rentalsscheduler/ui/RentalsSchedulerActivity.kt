/*
 * Runs the visit booking screen on classic views, redrawn from the view model's ScheduleState as
 * collected in lifecycleScope. The form is built once, on the first GoToSelectDateScreen: day
 * buttons, time buttons for the chosen day, and masked CPF and phone inputs whose edits are copied
 * into userInfo. The picked time and the typed values live in activity fields until send validates
 * them. send then passes the view model the listing info with the picked date, plus CPF and phone
 * as digits only. A booked or existing visit switches to the info panel, which offers cancel.
 */
package com.jalderex.rentalsscheduler.ui

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import br.com.concrete.canarinho.validator.Validador
import br.com.concrete.canarinho.validator.ValidadorCPF
import br.com.concrete.canarinho.validator.ValidadorTelefone
import com.jalderex.R
import com.jalderex.rentalsscheduler.models.ScheduleDate
import com.jalderex.rentalsscheduler.models.ScheduleInfo
import com.jalderex.rentalsscheduler.models.ScheduleState
import com.jalderex.rentalsscheduler.models.SendScheduleInfo
import com.jalderex.rentalsscheduler.models.UserInfo
import com.jalderex.rentalsscheduler.ui.custom.ValidatorTextInput
import com.jalderex.rentalsscheduler.ui.extension.dayOfMonth
import com.jalderex.rentalsscheduler.ui.extension.dayOfWeek
import com.jalderex.rentalsscheduler.ui.extension.monthName
import com.jalderex.rentalsscheduler.ui.extension.toTime
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.OffsetDateTime

/**
 * Books a visit to the listing in "SCHEDULE_INFO" (a day, a time, the user's CPF and phone), or
 * shows the visit already booked, with cancel.
 */
class RentalsSchedulerActivity : AppCompatActivity() {

    private val viewModel: RentalsSchedulerViewModel by viewModel()
    private lateinit var info: ScheduleInfo
    private var userInfo = UserInfo("", "", "", false)
    /**
     * ISO date-time of the picked slot. It resets to null whenever a day is picked, so a time from
     * another day is never sent.
     */
    private var time: String? = null
    /**
     * Guards showForm, so later form states only reshow the panel and never add the day buttons a
     * second time.
     */
    private var formReady = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rentals_scheduler)
        info = intent.getParcelableExtra(SCHEDULE_INFO)!!
        findViewById<TextView>(R.id.rentals_scheduler_address).text = info.address
        findViewById<View>(R.id.rentals_scheduler_send).setOnClickListener { send() }
        lifecycleScope.launch { viewModel.scheduleState.collect { render(it) } }
        viewModel.start(info)
    }

    private fun render(state: ScheduleState) {
        // Every render hides the message first, so a message shows only for the state that set it.
        show(R.id.rentals_scheduler_loading, state is ScheduleState.Loading)
        show(R.id.rentals_scheduler_message, false)
        when (state) {
            is ScheduleState.GoToSelectDateScreen -> showForm(state.schedulerDate, state.userInfo)
            is ScheduleState.GoToSchedulerInfo -> showInfo(state.info)
            is ScheduleState.SuccessCancel -> {
                setResult(RESULT_OK)
                finish()
            }
            is ScheduleState.ScheduleDateEmpty -> message(R.string.rentals_scheduler_no_dates)
            is ScheduleState.FetchDatesError -> message(R.string.rentals_scheduler_dates_error)
            is ScheduleState.SendSchedulerError -> message(R.string.rentals_scheduler_send_error)
            is ScheduleState.CancelError -> message(R.string.rentals_scheduler_cancel_error)
            is ScheduleState.Loading -> Unit
        }
    }

    private fun showForm(dates: List<ScheduleDate>, saved: UserInfo) {
        show(R.id.rentals_scheduler_form, true)
        // Only the first call fills the form; the dates and saved user info of later calls are
        // ignored.
        if (formReady) return
        formReady = true
        userInfo = saved
        val days = findViewById<LinearLayout>(R.id.rentals_scheduler_dates)
        dates.forEach { date ->
            days.addView(choice("${date.dayOfWeekInitialFirstThreeChars} ${date.day}") { showTimes(date) })
        }
        // Expects at least one date; the first day starts selected, with its times shown.
        days.getChildAt(0).isSelected = true
        showTimes(dates.first())
        // Each edit replaces userInfo with a copy holding the masked text; digits are extracted
        // only when sending.
        input(R.id.rentals_scheduler_cpf).setupInput(
            CPF_MASK, ValidadorCPF.getInstance(), saved.cpf, { userInfo = userInfo.copy(cpf = it) },
            getString(R.string.rentals_scheduler_cpf), getString(R.string.rentals_scheduler_cpf_error)
        ) {}
        input(R.id.rentals_scheduler_phone).setupInput(
            PHONE_MASK, ValidadorTelefone.getInstance(), saved.phoneNumber, { userInfo = userInfo.copy(phoneNumber = it) },
            getString(R.string.rentals_scheduler_phone), getString(R.string.rentals_scheduler_phone_error)
        ) {}
    }

    private fun showTimes(date: ScheduleDate) {
        val times = findViewById<LinearLayout>(R.id.rentals_scheduler_times)
        // Clearing the old times leaves only the new day's slots, and the pick prompt returns
        // until a time is chosen.
        times.removeAllViews()
        time = null
        show(R.id.rentals_scheduler_pick, true)
        date.times.forEach { iso ->
            times.addView(choice(OffsetDateTime.parse(iso).toTime()) {
                time = iso
                // A day and a time are picked: the prompt and its reminder go.
                show(R.id.rentals_scheduler_pick, false)
                show(R.id.rentals_scheduler_message, false)
            })
        }
    }

    /**
     * A day or time button; the picked one in its row is selected, which its colours show.
     */
    private fun choice(text: String, onClick: () -> Unit) = Button(this).apply {
        this.text = text
        setBackgroundResource(R.drawable.rentals_scheduler_choice)
        setTextColor(ContextCompat.getColorStateList(context, R.color.rentals_scheduler_choice_text))
        setOnClickListener { view ->
            (view.parent as LinearLayout).let { row -> (0 until row.childCount).forEach { row.getChildAt(it).isSelected = false } }
            view.isSelected = true
            onClick()
        }
    }

    /**
     * Sends only with a time picked and a complete, valid CPF and phone; a field that fails shows
     * its error.
     */
    private fun send() {
        // Both fields are checked before the time, so their errors show even when a missing time
        // stops the send.
        val cpfValid = valid(ValidadorCPF.getInstance(), userInfo.cpf, R.id.rentals_scheduler_cpf, R.string.rentals_scheduler_cpf_error)
        val phoneValid = valid(ValidadorTelefone.getInstance(), userInfo.phoneNumber, R.id.rentals_scheduler_phone, R.string.rentals_scheduler_phone_error)
        val date = time ?: return message(R.string.rentals_scheduler_pick_time)
        if (!cpfValid || !phoneValid) return
        // Masked values reach the view model as digits only; for example, "(12) 34567-8901"
        // becomes "12345678901".
        viewModel.send(
            info.copy(date = date),
            userInfo.copy(cpf = userInfo.cpf.filter { it.isDigit() }, phoneNumber = userInfo.phoneNumber.filter { it.isDigit() })
        )
    }

    private fun valid(validador: Validador, value: String, inputId: Int, error: Int): Boolean {
        // A new Validador.ResultadoParcial is passed on each check, and only isValido is read from
        // the result.
        val valid = validador.ehValido(SpannableStringBuilder(value), Validador.ResultadoParcial()).isValido
        // Only an invalid field gets an error set here; an error already on a valid field is not
        // cleared by this method.
        if (!valid) input(inputId).viewProvider.getTextInputLayout().error = getString(error)
        return valid
    }

    private fun showInfo(sent: SendScheduleInfo) {
        show(R.id.rentals_scheduler_form, false)
        show(R.id.rentals_scheduler_info, true)
        // A visit just booked sends the card back to reload
        if (!sent.isViewInfoMode) setResult(RESULT_OK)
        findViewById<TextView>(R.id.rentals_scheduler_info_title).setText(
            if (sent.isViewInfoMode) R.string.rentals_scheduler_your_visit else R.string.scheduler_scheduled
        )
        // sent.date must be an ISO offset date-time string; OffsetDateTime.parse throws on
        // anything else.
        val date = OffsetDateTime.parse(sent.date)
        val day = getString(R.string.schedule_full_date, date.dayOfWeek(), date.dayOfMonth(), date.monthName())
        findViewById<TextView>(R.id.rentals_scheduler_info_date).text =
            getString(R.string.rentals_scheduler_visit_at, day, date.toTime())
        // Cancel uses this visit's id; success arrives later as SuccessCancel, which sets
        // RESULT_OK and closes the screen.
        findViewById<View>(R.id.rentals_scheduler_cancel).setOnClickListener { viewModel.cancel(sent.id) }
    }

    private fun message(text: Int) {
        findViewById<TextView>(R.id.rentals_scheduler_message).setText(text)
        show(R.id.rentals_scheduler_message, true)
    }

    private fun input(id: Int) = findViewById<ValidatorTextInput>(id)

    private fun show(id: Int, visible: Boolean) {
        // GONE rather than INVISIBLE, so hidden panels take no space in the layout.
        findViewById<View>(id).visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        const val SCHEDULE_INFO = "SCHEDULE_INFO"
        /**
         * Each mask has 11 # positions, the same 11-character limit that the proposal form gives
         * its CPF and phone fields.
         */
        private const val CPF_MASK = "###.###.###-##"
        private const val PHONE_MASK = "(##) #####-####"
    }
}
