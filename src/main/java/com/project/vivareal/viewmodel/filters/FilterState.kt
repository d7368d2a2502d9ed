/*
 * Filter screen states: an idle singleton, found or recent location lists with untyped elements,
 * and a search error.
 */
package com.project.vivareal.viewmodel.filters

sealed class FilterState {
    object Normal : FilterState()
    class OnLocationsFounded(val locations: List<*>) : FilterState()
    class OnRecentSearchFounded(val locations: List<*>) : FilterState()
    class OnLocationsSearchError(val throwable: Throwable) : FilterState()
}
