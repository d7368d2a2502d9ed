/*
 * Keeps its argument list private and exposes it only as joined text.
 */
package com.jalderex.core.domain.entity.filters

data class FilterOrder(
    private val arguments: List<String>
) {
    /**
     * For example, ["price", "desc"] becomes "price+desc".
     */
    override fun toString() = arguments.joinToString("+")
}
