package com.project.vivareal.core.npv.extensions

import android.view.View

/**
 * VISIBLE when the list has items, GONE when it is empty or missing.
 */
fun List<*>?.visibleIfNotEmpty(): Int = if (isNullOrEmpty()) View.GONE else View.VISIBLE
