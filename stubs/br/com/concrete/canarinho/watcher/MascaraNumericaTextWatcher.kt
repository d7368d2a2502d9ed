// Stand-in for canarinho's MascaraNumericaTextWatcher (br.com.concrete:canarinho): keeps the digits typed, lays them on a '#' mask and reports the validator's verdict.
package br.com.concrete.canarinho.watcher

import android.text.Editable
import android.text.TextWatcher
import br.com.concrete.canarinho.validator.Validador
import br.com.concrete.canarinho.watcher.evento.EventoDeValidacao

class MascaraNumericaTextWatcher private constructor(
    private val mascara: String,
    private val callback: EventoDeValidacao?,
    private val validador: Validador?
) : TextWatcher {

    private var mudancaInterna = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        if (mudancaInterna) return
        val mascarado = aplicaMascara(s.filter { it.isDigit() }.take(mascara.count { it == '#' }).toString())
        if (mascarado != s.toString()) {
            mudancaInterna = true
            s.replace(0, s.length, mascarado)
            mudancaInterna = false
        }
        if (validador == null || callback == null) return
        val resultado = validador.ehValido(s, Validador.ResultadoParcial())
        when {
            !resultado.isParcialmenteValido -> callback.invalido(s.toString(), resultado.mensagem)
            !resultado.isValido -> callback.parcialmenteValido(s.toString())
            else -> callback.totalmenteValido(s.toString())
        }
    }

    // Mask characters other than '#' are written only while digits remain to follow them
    private fun aplicaMascara(digitos: String): String {
        val saida = StringBuilder()
        var i = 0
        for (c in mascara) {
            if (i == digitos.length) break
            if (c == '#') saida.append(digitos[i++]) else saida.append(c)
        }
        return saida.toString()
    }

    class Builder {
        private var mascara = ""
        private var callback: EventoDeValidacao? = null
        private var validador: Validador? = null

        fun paraMascara(mascara: String) = apply { this.mascara = mascara }

        fun comCallbackDeValidacao(callback: EventoDeValidacao) = apply { this.callback = callback }

        fun comValidador(validador: Validador) = apply { this.validador = validador }

        fun build() = MascaraNumericaTextWatcher(mascara, callback, validador)
    }
}
