// Stand-in for canarinho's EventoDeValidacao (br.com.concrete:canarinho): what a masked field reports after each change.
package br.com.concrete.canarinho.watcher.evento

interface EventoDeValidacao {
    fun invalido(valorAtual: String?, mensagem: String?)

    fun parcialmenteValido(valorAtual: String?)

    fun totalmenteValido(valorAtual: String?)
}
