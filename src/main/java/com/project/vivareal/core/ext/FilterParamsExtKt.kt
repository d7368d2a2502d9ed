/*
 * Gives Java callers FilterParamsExtKt as the class name; a null FilterParams passes a null
 * business type on to BusinessType.toLegacyBusinessId.
 */
@file:JvmName("FilterParamsExtKt")

package com.project.vivareal.core.ext

import com.jalderex.core.domain.entity.filters.FilterParams
import com.project.vivareal.core.enums.BusinessType

fun FilterParams?.getLegacyBusinessId(): String {
   return BusinessType.toLegacyBusinessId(this?.businessType)
}
