package com.project.vivareal.core.common.events;

/**
 * Testa propósito da classe é apenas informar que a ordenação foi realizada com sucesso tanto para quem envia
 * quanto para quem recebe o evento.
 */
public class SortAppliedEvent {
}
