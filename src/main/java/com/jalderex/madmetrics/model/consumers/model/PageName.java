/*
 * Maps each page constant to a slash-separated path through getValue, with all constants listed
 * once through getEntries.
 */
package com.jalderex.madmetrics.model.consumers.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PageName {
    /**
     * The first segment of each path matches a ContentGroup value, as in "/busca/filtro" starting
     * with SEARCH's "busca", or "/conta/login" with ACCOUNT's "conta".
     */
    RESULT_PAGE("/busca/resultado-pesquisa"),
    LISTING_DETAIL_PAGE("/pagina-produto/detalhe-anuncio"),
    FILTER("/busca/filtro"),
    DISCOVER("/descobrir"),
    ADVERTISE_HOME("/anuncie/homepage"),
    ACCOUNT_HOME("/conta/homepage"),
    FAVORITES("/conta/favoritos"),
    LOGIN("/conta/login");

    private static final EnumEntries<PageName> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    PageName(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    @NotNull
    public static EnumEntries<PageName> getEntries() {
        return $ENTRIES;
    }
}
