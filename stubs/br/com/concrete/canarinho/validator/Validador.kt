// Stand-in for canarinho's Validador (br.com.concrete:canarinho): a check that says whether a value typed so far is invalid, partly valid or valid.
package br.com.concrete.canarinho.validator

import android.text.Editable

interface Validador {
    fun ehValido(valor: Editable, resultadoParcial: ResultadoParcial): ResultadoParcial

    /**
     * Partly valid: nothing wrong yet but not complete; valid: complete and right.
     */
    class ResultadoParcial {
        var isParcialmenteValido = true
            private set
        var isValido = false
            private set
        var mensagem: String? = null
            private set

        fun parcialmenteValido(valido: Boolean) = apply { isParcialmenteValido = valido }

        fun totalmenteValido(valido: Boolean) = apply { isValido = valido }

        fun mensagem(mensagem: String?) = apply { this.mensagem = mensagem }
    }
}

internal fun Validador.ResultadoParcial.invalido(mensagem: String) =
    parcialmenteValido(false).totalmenteValido(false).mensagem(mensagem)
