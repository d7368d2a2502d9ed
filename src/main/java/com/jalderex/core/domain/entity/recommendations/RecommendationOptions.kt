/*
 * Collects recommendation request parameters as string key-value pairs. A Builder owns one
 * RecommendationOptions, and each with* call writes one key into that object's private map through
 * putNotNullOrEmpty, then returns the builder for chaining. build() hands out that same instance
 * rather than a new one.
 */
package com.jalderex.core.domain.entity.recommendations

import com.jalderex.core.Client
import com.jalderex.core.Portal
import com.jalderex.core.domain.entity.listing.Point
import com.jalderex.core.domain.ext.putNotNullOrEmpty

class RecommendationOptions private constructor() {

  private val mapParameters: MutableMap<String, String> = mutableMapOf()

  /**
   * Read-only view of the live map, not a copy, so it reflects later builder writes.
   */
  val parameters: Map<String, String>
    get() = mapParameters

  class Builder {

    private val options: RecommendationOptions = RecommendationOptions()

    constructor()

    // Starts from a copy of the given options' parameters
    constructor(newOptions: RecommendationOptions) {
      options.mapParameters.clear()
      options.mapParameters.putAll(newOptions.parameters)
    }

    /**
     * Calls on the builder after build() still change the returned options.
     */
    fun build(): RecommendationOptions = options

    fun withIdentifier(identifier: String): Builder = apply { options.mapParameters.putNotNullOrEmpty("user", identifier) }

    fun withListing(listingId: String): Builder =
      apply { options.mapParameters.putNotNullOrEmpty("listing", listingId) }

    fun withLocation(latLng: Point): Builder = apply {
      // For lat 40.4 and lon -3.7, this stores "40.4,-3.7".
      options.mapParameters.putNotNullOrEmpty("location", "${latLng.lat},${latLng.lon}")
    }

    fun withPortal(portal: Portal): Builder = apply {
      // Both withPortal overloads write the "portal" key, so the last call wins.
      options.mapParameters.putNotNullOrEmpty("portal", portal.source.uppercase())
    }

    fun withQuantity(quantity: Int): Builder =
      apply { options.mapParameters.putNotNullOrEmpty("quantity", "$quantity") }

    fun withSlots(slots: Int): Builder = apply { options.mapParameters.putNotNullOrEmpty("slots", "$slots") }

    fun withSource(source: String): Builder = apply { options.mapParameters.putNotNullOrEmpty("source", source) }

    fun withPortal(client: Client): Builder = apply {
      options.mapParameters.putNotNullOrEmpty("portal", client.portal.source.uppercase())
    }

  }
}
