// Stand-in for canarinho's ValidadorCPF (br.com.concrete:canarinho): CPF check digits over the digits typed so far.
package br.com.concrete.canarinho.validator

import android.text.Editable

class ValidadorCPF private constructor() : Validador {

    override fun ehValido(valor: Editable, resultadoParcial: Validador.ResultadoParcial): Validador.ResultadoParcial {
        val digitos = valor.filter { it.isDigit() }.map { it - '0' }
        if (digitos.size < TAMANHO) return resultadoParcial.parcialmenteValido(true).totalmenteValido(false)
        if (digitos.size > TAMANHO || digitos.all { it == digitos[0] }) return resultadoParcial.invalido(MENSAGEM)
        val valido = digitos[9] == digito(digitos, 9) && digitos[10] == digito(digitos, 10)
        return if (valido) resultadoParcial.parcialmenteValido(true).totalmenteValido(true) else resultadoParcial.invalido(MENSAGEM)
    }

    // Weights n+1 down to 2 over the first n digits; a remainder under 2 gives 0
    private fun digito(digitos: List<Int>, n: Int): Int {
        val resto = (0 until n).sumOf { digitos[it] * (n + 1 - it) } % 11
        return if (resto < 2) 0 else 11 - resto
    }

    companion object {
        private const val TAMANHO = 11
        private const val MENSAGEM = "CPF inválido"
        private val instancia = ValidadorCPF()

        @JvmStatic
        fun getInstance(): ValidadorCPF = instancia
    }
}
