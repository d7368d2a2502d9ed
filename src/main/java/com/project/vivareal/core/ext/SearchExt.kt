/*
 * Turns query strings and result pages into analytics values. The list helpers treat a null list
 * as empty and keep groups in the order in which their first listing appears, because groupBy
 * builds a LinkedHashMap.
 */
package com.project.vivareal.core.ext

import com.jalderex.madmetrics.model.consumers.ExpandedResultsOnPage
import com.project.vivareal.pojos.Property

/**
 * A link's parameters: "a=1&b=2" gives {a=1, b=2}; a key without "=" maps to "".
 */
fun String.getQueryParams(): Map<String, String> =
    split("&").filter { it.isNotEmpty() }.associate {
        // Only the first "=" splits, so "q=a=b" gives q to "a=b"; a repeated key keeps its last
        // value because associate overwrites.
        it.substringBefore("=") to it.substringAfter("=", "")
    }

/**
 * The filter rule's unit type for analytics, "" when the rule has none.
 */
fun String?.getUnitTypeOrUnitSubType(): String = this.orEmpty()

/**
 * The filter rule's sub types joined by commas, "" when it has none.
 */
fun List<String>?.getUnitSubType(): String = this.orEmpty().joinToString(",")

/**
 * The page's listings grouped by listing type (used or development).
 */
fun List<Property>?.toExpandedResultsOnPage(): List<ExpandedResultsOnPage?> =
    this.orEmpty().groupBy { it.listingType.orEmpty() }
        .map { (type, properties) -> ExpandedResultsOnPage(type, properties.map { it.propertyId }) }

/**
 * Distinct non-null listing types in first-seen order; unlike the grouping above, listings with a
 * null type are left out rather than grouped under "".
 */
fun List<Property>?.toExpandedResultsAvailableTypes(): List<Any> =
    this.orEmpty().mapNotNull { it.listingType }.distinct()

/**
 * The page's listings grouped by their advertiser's tier.
 */
fun List<Property>?.toExpandedResultsTiersOnPage(): List<ExpandedResultsOnPage?> =
    this.orEmpty().groupBy { it.metadata?.accountTier.orEmpty() }
        .map { (tier, properties) -> ExpandedResultsOnPage(tier, properties.map { it.propertyId }) }

/**
 * Same as the type list, but for account tiers; listings without metadata or without a tier are
 * skipped.
 */
fun List<Property>?.toExpandedResultsTiersAvailableTypes(): List<Any> =
    this.orEmpty().mapNotNull { it.metadata?.accountTier }.distinct()
