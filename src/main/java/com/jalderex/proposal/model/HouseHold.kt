package com.jalderex.proposal.model

/**
 * Who the tenant will live with; value is what the proposal sends.
 */
enum class HouseHold(val value: String) {
    ALONE("ALONE"),
    FAMILY("FAMILY"),
    FRIENDS("FRIENDS"),
}
