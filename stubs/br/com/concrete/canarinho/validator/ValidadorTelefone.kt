// Stand-in for canarinho's ValidadorTelefone (br.com.concrete:canarinho): a Brazilian phone, area code then 8 digits (landline) or 9 starting with 9 (mobile).
package br.com.concrete.canarinho.validator

import android.text.Editable

class ValidadorTelefone private constructor() : Validador {

    override fun ehValido(valor: Editable, resultadoParcial: Validador.ResultadoParcial): Validador.ResultadoParcial {
        val digitos = valor.filter { it.isDigit() }
        if (digitos.startsWith("0") || (digitos.length > 1 && digitos[1] == '0') || digitos.length > 11) {
            return resultadoParcial.invalido(MENSAGEM)
        }
        val primeiro = digitos.getOrNull(2)
        return when {
            primeiro != null && primeiro !in '2'..'5' && primeiro != '9' -> resultadoParcial.invalido(MENSAGEM)
            digitos.length < 10 -> resultadoParcial.parcialmenteValido(true).totalmenteValido(false)
            digitos.length == 10 && primeiro in '2'..'5' -> resultadoParcial.parcialmenteValido(true).totalmenteValido(true)
            // Ten digits of a mobile number still wait for the eleventh
            digitos.length == 10 && primeiro == '9' -> resultadoParcial.parcialmenteValido(true).totalmenteValido(false)
            digitos.length == 11 && primeiro == '9' -> resultadoParcial.parcialmenteValido(true).totalmenteValido(true)
            else -> resultadoParcial.invalido(MENSAGEM)
        }
    }

    companion object {
        private const val MENSAGEM = "Telefone inválido"
        private val instancia = ValidadorTelefone()

        @JvmStatic
        fun getInstance(): ValidadorTelefone = instancia
    }
}
