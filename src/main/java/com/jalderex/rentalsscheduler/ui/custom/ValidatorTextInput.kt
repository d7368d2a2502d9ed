/*
 * Builds a Material input layout that inflates its own layout and applies a numeric mask and
 * validator to the inner edit text. setupInput adds a masking watcher whose validation callbacks
 * set or clear the error on the nested layout and pass the value to onChange. It then sets the
 * initial text, a blur callback and the hint. The inner views come from ValidatorViewProvider,
 * which finds them by id inside this view.
 */
package com.jalderex.rentalsscheduler.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import br.com.concrete.canarinho.validator.Validador
import br.com.concrete.canarinho.watcher.MascaraNumericaTextWatcher
import br.com.concrete.canarinho.watcher.evento.EventoDeValidacao
import com.google.android.material.textfield.TextInputLayout
import com.jalderex.R

class ValidatorTextInput(context: Context, attrs: AttributeSet? = null) :
    TextInputLayout(context, attrs) {

    var viewProvider: ValidatorViewProvider

    init {
        inflate(context, R.layout.view_validator_text_input, this)
        // Built after inflate so its lazy lookups find the inflated children on first use.
        viewProvider = ValidatorViewProvider(this)
    }

    fun setupInput(
        mask: String,
        validator: Validador,
        textInitial: String,
        onChange: (String) -> Unit,
        hint: String,
        messageError: String,
        event: () -> Unit,
    ) {
        val editText = viewProvider.getEditText()

        editText.addTextChangedListener(
            MascaraNumericaTextWatcher.Builder()
                .paraMascara(mask)
                .comCallbackDeValidacao(
                    object : EventoDeValidacao {
                        // Invalid input only sets the error and does not call onChange, so the
                        // caller keeps the last valid or partial value.
                        override fun invalido(s: String?, masked: String?) {
                            viewProvider.getTextInputLayout().error = messageError
                        }

                        override fun totalmenteValido(s: String?) {
                            // A null value is passed on as an empty string, and the error is then
                            // cleared.
                            onChange.invoke(s ?: "")
                            viewProvider.getTextInputLayout().error = ""
                        }

                        override fun parcialmenteValido(s: String?) {
                            // Partial input reaches onChange but leaves any existing error message
                            // in place.
                            onChange.invoke(s ?: "")
                        }
                    })
                .comValidador(validator)
                .build()
        )
        // Initial text is set after the watcher is added, so it is masked and validated as typed
        // text is.
        editText.setText(textInitial)

        // This replaces any earlier focus listener, and event runs on every loss of focus,
        // whatever the current validity.
        editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                event.invoke()
            }
        }
        viewProvider.getTextInputLayout().hint = hint
    }
}
