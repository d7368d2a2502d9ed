/*
 * Adds nullable amenity flags and category to GenericItem; data-class equals, hashCode and copy
 * ignore the inherited singular, plural and deprecated fields.
 */
package com.jalderex.core.domain.entity.glossary

data class AmenityItem(
    var mustAppear: Boolean?,
    var propertyAmenity: Boolean?,
    var externalAmenity: Boolean?,
    var category: String?,
    var id: String? = null
) : GenericItem()
