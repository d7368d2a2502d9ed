/*
 * Gives each flow constant a fixed slug through getValue, with the constants also listed once, in
 * declaration order, through getEntries.
 */
package com.jalderex.madmetrics.model.consumers.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FlowType {
    SALE("compra"),
    RENTAL("aluguel"),
    /**
     * This value begins with SALE's value "compra", so code matching values by prefix would match
     * both constants.
     */
    DEVELOPMENT("compra-lancamentos");

    private static final EnumEntries<FlowType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    FlowType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    @NotNull
    public static EnumEntries<FlowType> getEntries() {
        return $ENTRIES;
    }
}
