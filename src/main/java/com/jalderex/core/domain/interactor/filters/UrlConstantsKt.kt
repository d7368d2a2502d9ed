/*
 * Holds the query keys that search filters use in site URLs as constants, and getOrderedUrlKeys
 * lists all of them in one fixed order. JvmName fixes the file class name, so Java callers reach
 * these members as UrlConstantsKt.
 */
@file:JvmName("UrlConstantsKt")

package com.jalderex.core.domain.interactor.filters

const val URL_WHERE_KEY: String = "onde"

const val URL_TYPE_KEY: String = "tipo"

const val URL_TYPES_KEY: String = "tipos"

const val URL_TRANSACTION_KEY: String = "transacao"

const val URL_AMENITIES_KEY: String = "amenities"

const val URL_PRICE_MIN_KEY: String = "precoMinimo"

const val URL_PRICE_MAX_KEY: String = "precoMaximo"

const val URL_PRICE_TOTAL_MAX_KEY: String = "precoTotalMaximo"

const val URL_BEDROOMS_KEY: String = "quartos"

const val URL_BATHROOMS_KEY: String = "banheiros"

const val URL_PARKING_SPACES_KEY: String = "vagas"

const val URL_AREA_MIN_KEY: String = "areaMinima"

const val URL_AREA_MAX_KEY: String = "areaMaxima"

const val URL_PAGE_KEY: String = "pagina"

const val URL_NEAR_TO_SUBWAY_KEY: String = "proximoAoMetro"

const val URL_STAMPS_KEY: String = "stamps"

const val URL_WARRANTIES_KEY: String = "warranties"

const val URL_VIRTUAL_TOUR_KEY: String = "visitaVirtual"

/**
 * The list spells the key values out as literals instead of using the constants, so changing a
 * constant's value means editing the list too. For example, the keys tipos, onde and pagina come
 * out as onde, tipos, pagina.
 */
fun getOrderedUrlKeys(): List<String> {
    // The order of this list defines the key order in built URLs, so reordering changes
    // generated URLs. Every URL_*_KEY constant appears exactly once, and a new key must be
    // added here as well.
    return listOf("onde", "transacao", "tipo", "amenities", "precoMinimo", "precoMaximo", "precoTotalMaximo", "quartos", "banheiros", "areaMinima", "areaMaxima", "vagas", "warranties", "proximoAoMetro", "tipos", "pagina", "stamps", "visitaVirtual")
}
