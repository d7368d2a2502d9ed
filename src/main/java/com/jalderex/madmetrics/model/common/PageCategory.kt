/*
 * Page categories with the values they send; NONE sends the empty string.
 */
package com.jalderex.madmetrics.model.common

enum class PageCategory(val value: String) {
    NONE(""),
    RESULT_PAGE("RESULT_PAGE"),
    LISTING_DETAIL_PAGE("LISTING_DETAIL_PAGE")
}
