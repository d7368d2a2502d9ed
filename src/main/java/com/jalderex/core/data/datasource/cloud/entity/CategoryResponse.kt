/*
 * Wraps a single domain AmenityCategory under the category field.
 */
package com.jalderex.core.data.datasource.cloud.entity

import com.jalderex.core.domain.entity.listing.AmenityCategory

data class CategoryResponse(val category: AmenityCategory)
