/*
 * Defines the two mortgage-offer analytics events and the screen tag that one of them carries.
 * Both fix version 1 and null extra attributes, and both take the page category from the caller.
 * They share the page_id and mortgage_id attributes. The click event adds "screen" from
 * MortgageScreen.value, so a click on a suggestion card sends screen="CARD_SUGESTION".
 */
package com.jalderex.madmetrics.events.consumers.marketplace

import com.jalderex.madmetrics.events.common.Event
import com.jalderex.madmetrics.model.common.EventVersion
import com.jalderex.madmetrics.model.common.PageCategory

/**
 * Where a mortgage offer was shown.
 */
enum class MortgageScreen(val value: String) {
    /**
     * The value string is sent verbatim as the "screen" attribute. Renaming the constant leaves it
     * unchanged, but editing the string changes what is sent.
     */
    CARD_SUGESTION("CARD_SUGESTION")
}

/**
 * A mortgage simulation offer came fully into view on a page.
 */
class SimulationObjectRenderedEvent(
    override val pageCategory: PageCategory,
    private val pageId: String,
    private val mortgageId: String
) : Event() {
    override val name: String get() = "SimulationObjectRendered"
    override val type: String get() = "RENDER"
    override val eventVersion: EventVersion get() = EventVersion(1)
    override val attributes: Map<String, Any?> get() = mapOf("page_id" to pageId, "mortgage_id" to mortgageId)
    override val extraAttributes: Map<String, Any?>? get() = null
}

/**
 * A mortgage simulation offer was clicked.
 */
class MortgageClickedEvent(
    override val pageCategory: PageCategory,
    private val pageId: String,
    private val mortgageId: String,
    private val mortgageScreen: MortgageScreen
) : Event() {
    override val name: String get() = "MortgageClicked"
    override val type: String get() = "CLICK"
    override val eventVersion: EventVersion get() = EventVersion(1)
    override val attributes: Map<String, Any?>
        get() = mapOf("page_id" to pageId, "mortgage_id" to mortgageId, "screen" to mortgageScreen.value)
    override val extraAttributes: Map<String, Any?>? get() = null
}
